package hp.obam;

import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.ExtensionPropertyDef;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.CBServerPackage.InfoHolder;
import hp.obam.network.ObaptorException;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.Remote;

/**
 * Even though there is a BeanObaptor class, the primary business of creating
 * beans is in this class instead of in the Obaptor.  This is mainly because
 * creating a Bean is more like a factory than actually taking of an AWT Button
 * line does.
 * 
 */
public abstract class BeanComponentInfo extends ComponentInfo implements ComponentFactory
{
	/**
	 * general constructor
	 * 
	 * @param name
	 *            name of this component
	 */
	public BeanComponentInfo(String name)
	{
		super(name);
	}

	/**
	 * Get the UIServerImpl
	 * 
	 * @return UIServerImpl which servers this component.
	 */
	public abstract UIServerImpl getUIServerImpl();

	/**
	 * Get the UIServer
	 * 
	 * @return UIServer proxy of this ComponentInfo's UIServerImpl
	 */
	public abstract Remote getUIServer();

	/**
	 * Get the ComponentFactory.
	 * 
	 * @return the ComponentFactory which knows how to create this component.
	 */
	public ComponentFactory getComponentFactory()
	{
		return this;
	}

	/**
	 * Creates a new component in the UI system. This is called by the Obaptor
	 * system when a new component is required. This method should be
	 * subclassed by components utilizing community beans, so that they may be
	 * initialized to values specified in the .ui file.
	 * 
	 * @param ac
	 *            framework AppContext
	 * @param parent
	 *            The parent Obaptor that this component will be displayed on.
	 * @param cd
	 *            The ComponentDef used to create this component.
	 * @param infoHolder
	 *            a holder for the component's Info structure. When the new
	 *            component is created, this holder's value field is set to the
	 *            Info structure filled in by the new component.
	 * @return the Obaptor of the newly created bean, or null if the bean
	 *         class could not be found
	 * @exception ObaptorException
	 *                Thrown if creating or initializing the bean failed.
	 */
	public Obaptor createComponent(AppContext ac, Obaptor parent, ComponentDef cd, InfoHolder infoHolder)
			throws ObaptorException
	{
		Class theBeanClass = null;
		Obaptor beanObaptor = null;
		Object theBean = null;
		Info compomentInfo = null;

		try
		{
			theBeanClass = Class.forName(getExtensionClassName(cd));
			theBean = theBeanClass.newInstance();
			beanObaptor = new BeanObaptor(theBean, ac, parent, cd, this);

			initBean(getExtensionProperties(cd), theBean, beanObaptor);

			addAWTBeanToParent(theBean, parent, cd);

			compomentInfo = beanObaptor.getInfo(cd);
			compomentInfo.children = beanObaptor.createChildren(cd.children);
			infoHolder.value = compomentInfo;

		}
		catch (ClassNotFoundException cnfe)
		{
			Debug.devError("This class doesn't exist in the class path.  Remember to explicitly give the entire package name with the class name in the .ui file" + cnfe.toString());
		}
		catch (ObaptorException oe)
		{
			System.out.println(oe.description);
		}
		catch (Exception ee)
		{
			throw new ObaptorException(ee.toString());
		}

		return beanObaptor;

	}

	/**
	 * Given a PropertyDef, attempts to set the Bean's property equal to the
	 * DataHolder.
	 * 
	 * @param props
	 *            to be set
	 * @param bean
	 *            to be alterred
	 * @param ob
	 *            the bean's obaptor
	 * @excpetion InvocationTargetException
	 * @excpetion IllegalAccessException
	 * @excpetion IntrospectionException
	 * @excpetion ClassNotFoundException
	 * @excpetion IOException
	 */
	private void initBean(ExtensionPropertyDef[] props, Object bean, Obaptor ob)
			throws InvocationTargetException, IllegalAccessException, IntrospectionException, ClassNotFoundException,
			IOException
	{
		Method setMethod = null;
		java.beans.PropertyDescriptor propDesc = null;
		Class beanClass = bean.getClass();

		for (int i = 0; i < props.length; i++)
		{
			try
			{
				propDesc = new java.beans.PropertyDescriptor(props[i].name, beanClass);

				setMethod = propDesc.getWriteMethod();
				if (setMethod == null)
				{
					// the property name is non-empty here, PropertyDescriptor rejects empty names
					throw new NoSuchMethodError(
							"BeanComponentInfo::initBean: couldn't find a set method for property " + props[i].name
									+ ".  The method signature should be set"
									+ props[i].name.substring(0, 1).toUpperCase() + props[i].name.substring(1)
									+ " in class " + beanClass.getName() + ". \n This "
									+ "property appears to be read only");
				}
				setMethod.invoke(bean, ObamDataHelper.getObjects(props[i].value));
			}
			catch (IllegalArgumentException iae)
			{
			}
			catch (NoSuchMethodError nsme)
			{
				System.err.println(nsme);
			}
			catch (IntrospectionException ie)
			{
			}
		}
	}

	/**
	 * Get the class name to be used from the given ComponentDef
	 * 
	 * @param cd
	 *            given ComponentDef
	 * @return class name for this component
	 */
	protected abstract String getExtensionClassName(ComponentDef cd);

	/**
	 * Put the given Java AWT Bean onto the specified Obaptor, using the
	 * ComponentDef as guidance.
	 * 
	 * @param bean
	 *            AWT bean to add to Obaptor
	 * @param o
	 *            the Obaptor to add bean to
	 * @param cd
	 *            guidance for making this add. For instance, layout manager
	 *            constraints
	 */
	protected void addAWTBeanToParent(Object bean, Obaptor o, ComponentDef cd)
	{
		// Canonical implementation does nothing. For plain "Java Beans" it is
		// necessary for the bean creation process to add the newly created
		// bean to its parent, but for AWT beans the Obaptor does this (and can
		// do a much better job than this thread). This will most likely be true
		// for Swing components also.
	}

	/**
	 * Get the extension properties from the given ComponentDef
	 * 
	 * @param cd
	 *            given ComponentDef to grab properties from
	 * @return Extension properties (usually specified in .ui file)
	 */
	protected abstract ExtensionPropertyDef[] getExtensionProperties(ComponentDef cd);
}
