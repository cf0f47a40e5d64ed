/*
 * Applies object-list updates that arrive over the network to the adaptor and list registered
 * under a handle. Each method resolves oHandle through the inherited lookup and lookupObaptor and
 * then delegates the change. Add, remove, modify and destroy wrap any failure in a UIException
 * whose text names the method and the original exception. Synchronize instead serializes the
 * throwable into an ExceptionContainer.
 */
package hp.obam.browser;

import hp.obam.ObamDataHelper;
import hp.obam.UIServerImpl;
import hp.obam.network.ExceptionContainer;
import hp.obam.network.UIException;

public class ObjectListUIImpl extends UIServerImpl
{
    /**
     * The key attribute index comes from the list's current level and is passed on, so the adaptor
     * can place the node by its key.
     */
    public void objectListAdd(int oHandle, hp.obam.network.ObjectNode objectNode) throws UIException
    {
        int keyAttributeIndex = -1;
        
    	try
        { 
            ObjectListAdaptor oAdaptor = (ObjectListAdaptor)lookupObaptor(oHandle);
    		
           // If the handle maps to something other than an ObjectList, the ClassCastException is
           // reported by the outer catch as a UIException.
           ObjectListBase objectList = (ObjectList)lookup(oHandle);
       		
			// A level with no key attribute, or a null list or level, becomes an
			// IllegalStateException. The outer catch then wraps it, so callers see it inside a
			// UIException.
			try
			{
			    keyAttributeIndex = objectList.getLevel().getKeyAttributeIndex();
			}
			catch(KeyAttributeNotFoundException e)
			{
			   // This is a fatal error...
			   throw new IllegalStateException();
			}
			catch(NullPointerException e)
			{
			   // This is a fatal error...
			   throw new IllegalStateException();
			}
            
			// The node's link flag chooses between adding it as a link and adding it as an
			// ordinary node.
			if(objectNode.link)
			{
                oAdaptor.addObjectLink(objectNode,keyAttributeIndex);
            }
            else
            {
                oAdaptor.addObjectNode(objectNode,keyAttributeIndex);
            }
        }
        catch(Exception e)
        {
            throw new UIException("ObjectListUI.objectListAdd(): "+e.toString());    
        }
    }

    public void objectListRemove(int oHandle, hp.obam.network.ObjectNode objectNode) throws UIException
    {
        try
        {
           // The cast fails for a handle that does not hold an ObjectList before the adaptor is
           // touched, and the failure surfaces as a UIException.
           ObjectListBase objectList = (ObjectList)lookup(oHandle);
           
           ((ObjectListAdaptor)lookupObaptor(oHandle)).removeObjectNode(objectNode);
        }
        catch(Exception e)
        {
            throw new UIException("ObjectListUI.objectListRemove(): "+e.toString());    
        }
    }
    
    public void objectListModify(int oHandle, hp.obam.network.ObjectNode objectNode) throws UIException
    {
        try
        {
           ObjectListBase objectList = (ObjectList)lookup(oHandle);
           
           ((ObjectListAdaptor)lookupObaptor(oHandle)).modifyObjectNode(objectNode);
        }
        catch(Exception e)
        {
            throw new UIException("ObjectListUI.objectListModify(): "+e.toString());    
        }
    }
    
    public void objectListDestroy(int oHandle) throws UIException
    {
        try
        {
           ObjectList objectList = (ObjectList)lookup(oHandle);
           // A list nested in another list is removed through its parent. Only a list with no
           // parent destroys itself.
           ObjectList parent = (ObjectList)objectList.getParent();
           
           if(parent!=null)
           {
                parent.removeObjectNode(objectList);
           }
           else
           {
                objectList.destroyObjectList();
            }
        }
        catch(Exception e)
        {
            throw new UIException("ObjectListUI.objectListDestroy(): "+e.toString());    
        }
    }

    public void objectListSynchronize(int oHandle, hp.obam.network.ObjectNode[] combinedList)
       throws ExceptionContainer
    {
        try
        {
           ObjectListAdaptor oAdaptor = (ObjectListAdaptor)lookupObaptor(oHandle);

       	   // recieve and reset the list of nodes
			oAdaptor.receiveObjectNodeListFromNetwork(combinedList);
        }
        catch(Throwable t)
        {
            // Throwable is caught, so Errors are sent back to the caller as bytes too and not only
            // Exceptions.
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));    
        }
    }
}
