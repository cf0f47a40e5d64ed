/*
 * Creates object-list UI components and describes them in network records for a remote AppContext.
 * Each createComponent builds a new ObjectList and its ObjectListAdaptor, takes its subarea and
 * level either from an explicit Subarea or from the parent adaptor's list, and writes an Info
 * record into the caller's InfoHolder. packObjectListInfo and packLevelInfo flatten a Subarea into
 * an ObjectListInfo, turning each attribute's class and integer filter code into network enum
 * values. All instances share one ObjectListUIServer, which is created on the first call to either
 * server getter.
 */
package hp.obam.browser;

import hp.obam.AppContext;
import hp.obam.ComponentFactory;
import hp.obam.ComponentInfo;
import hp.obam.Debug;
import hp.obam.Obaptor;
import hp.obam.UIServerImpl;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.CBServerPackage.AttributeDataType;
import hp.obam.network.CBServerPackage.AttributeInfo;
import hp.obam.network.CBServerPackage.FilterOpType;
import hp.obam.network.CBServerPackage.HandleBinding;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.CBServerPackage.InfoHolder;
import hp.obam.network.CBServerPackage.InfoUnion;
import hp.obam.network.CBServerPackage.LevelInfo;
import hp.obam.network.CBServerPackage.ObjectListInfo;

import java.rmi.Remote;

public class ObjectListComponentInfo extends ComponentInfo implements ComponentFactory
{
    public static long TRACE_LEVEL = Debug.OBJECT_LIST_TRACE;
    public static final String TYPESTRING = "ObjectList";

    /**
     * Static, so every ObjectListComponentInfo returns the same server, and both getters below
     * lazily create it on whichever call comes first.
     */
    private static ObjectListUIServer uiServer = null;
    
    private int type; 
    
    public ObjectListComponentInfo()
    {
        super(TYPESTRING);
    }
    
    /**
     * Returns the impl inside the shared server, so local callers use the same ObjectListUIImpl
     * that remote calls are forwarded to.
     */
    public UIServerImpl getUIServerImpl()
    {
        if (uiServer == null)
            uiServer = new ObjectListUIServer();
        return uiServer.impl;
    }
    
    public Remote getUIServer()
    {
        if (uiServer == null)
            uiServer = new ObjectListUIServer();
        return uiServer;
    }

    /**
     * The class acts as its own factory, so the component info and the factory are the same
     * object.
     */
    public ComponentFactory getComponentFactory()
    {
        return (ComponentFactory)this;
    }
    
    /**
     * Builds a list that starts from the parent's list when the parent is an ObjectListAdaptor,
     * and from a null source otherwise. It returns the adaptor and leaves the description in
     * infoHolder.value.
     */
    public Obaptor createComponent(AppContext context, Obaptor parent, ComponentDef componentDef, InfoHolder infoHolder)
    {
        Obaptor obaptor = null;
        ObjectList objectListSource = null;
        ObjectList objectList = null;
        ObjectListInfo objectListInfo = null;
        AppContext.componentStringToType(TYPESTRING);
        
        /*
         * If the parentObaptor is an ObjectListAdaptor, then clone the source object list.
         */
        if (parent instanceof ObjectListAdaptor)
        {
            ObjectListAdaptor olAdaptor = (ObjectListAdaptor)parent;

            objectListSource = olAdaptor.getObjectList();
            
            olAdaptor.getType();
        }
        
        /*
         * If the parent is not an objectListAdaptor or the source object list is null, 
         * the new object list has no sub area yet and is to be populated later.
         */
        
        objectList = new ObjectList(objectListSource,context.getImageManager());
        // The adaptor is built around the list before the subarea and level are set, so it wraps
        // the same object that the next lines fill in.
        obaptor = new ObjectListAdaptor(context,objectList,parent);
        
        // Without a source list nothing is copied and objectListInfo stays null, so the InfoUnion
        // below carries null and the list is filled in later.
        if(objectListSource!=null)
        {
        	objectList.setSubarea(objectListSource.getSubarea());
        	objectList.setLevel(objectListSource.getLevel());
            // The source must have a level, because getName() is called on it; a source with a
            // subarea but no level throws NullPointerException here.
            objectListInfo = packObjectListInfo(objectList.getSubarea(),objectList.getLevel().getName());
        }
        
        InfoUnion infoUnion = new InfoUnion();
        infoUnion.dataValue(objectListInfo);
     
        int pHandle;
        int pType;
        
        // With no parent, the context's own handle and type stand in as the parent fields of the
        // Info record.
        if(parent!=null)
        {
        	pHandle = parent.getHandle();
        	pType = parent.getType();
        }
        else
        {
        	pHandle = context.getHandle();
        	pType = context.getType();
        }
        
        HandleBinding[] handleBindings = new HandleBinding[1];
        handleBindings[0] = new HandleBinding(0,0);
        // Info records the type string, the new adaptor's handle, the fixed value 3, the parent
        // handle and type, empty binding and child arrays, and the union holding the packed list
        // info.
        infoHolder.value = new Info(getTypeString(),obaptor.getHandle(),3,pHandle,pType,new HandleBinding[0],
                new Info[0],infoUnion);
        
        return obaptor;
    }
    
    /**
     * An explicit subarea takes precedence over the parent's, and the level then defaults to the
     * subarea's first level.
     */
    public Obaptor createComponent(AppContext context, Obaptor parent, Subarea subarea, InfoHolder infoHolder)
    {
        Obaptor obaptor = null;
        ObjectList objectListSource = null;
        ObjectList objectList = null;
        ObjectListInfo objectListInfo = null;
        AppContext.componentStringToType(TYPESTRING);
        

        if(parent!=null && parent instanceof ObjectListAdaptor)
        {
        	objectListSource = ((ObjectListAdaptor)parent).getObjectList();
        }
        
        objectList = new ObjectList(objectListSource,context.getImageManager());
        obaptor = new ObjectListAdaptor(context,objectList,parent);
            
        if(subarea!=null)
        {
	        objectList.setSubarea(subarea);
	        // The subarea must have at least one level; an empty level array throws
	        // ArrayIndexOutOfBoundsException here.
	        objectList.setLevel(subarea.getLevels()[0]);
	        objectListInfo = packObjectListInfo(objectList.getSubarea(),objectList.getLevel().getName());
        }
        else if(objectListSource!=null)
        {
        	objectList.setSubarea(objectListSource.getSubarea());
        	objectList.setLevel(objectListSource.getLevel());
            objectListInfo = packObjectListInfo(objectList.getSubarea(),objectList.getLevel().getName());
            
        }
        
        InfoUnion infoUnion = new InfoUnion();
        infoUnion.dataValue(objectListInfo);
        
        int pHandle;
        int pType;
        
        if(parent!=null)
        {
        	pHandle = parent.getHandle();
        	pType = parent.getType();
        }
        else
        {
        	pHandle = context.getHandle();
        	pType = context.getType();
        }
        
        HandleBinding[] handleBindings = new HandleBinding[1];
        handleBindings[0] = new HandleBinding(0,0);
        infoHolder.value = new Info(getTypeString(),obaptor.getHandle(),3,pHandle,pType,new HandleBinding[0],
                new Info[0],infoUnion);
        
        return obaptor;
    }

    /**
     * This method parses a Level object and turns it into a LevelInfo object. 
     * This may be sent to a remote AppContext.
     */
    public static LevelInfo packLevelInfo(Level level)
    {
        Attribute[] attributes = null;
        AttributeInfo[] attributeInfoList = null;
        AttributeDataType attributeDataType = AttributeDataType.ATTR_STRING;
        FilterOpType filterOp = FilterOpType.F_ANY;
     
        attributes = level.getAttributes();
        attributeInfoList = new AttributeInfo[attributes.length];
        for(int i=0; i< attributes.length; i++)
        {
            // The attribute's runtime class picks the data type. Any class other than the three
            // checked is sent as a string.
            if(attributes[i] instanceof AttributeString)
            {
                attributeDataType = AttributeDataType.ATTR_STRING;
            }
            else if(attributes[i] instanceof AttributePointer)
            {
                attributeDataType = AttributeDataType.ATTR_POINTER;
            }
            else if(attributes[i] instanceof AttributeInteger)
            {
                attributeDataType = AttributeDataType.ATTR_INTEGER;
            }
            else 
            {
                attributeDataType = AttributeDataType.ATTR_STRING;
            }
            
            // Integer codes 0 to 4 map in order to F_ANY, F_MATCHES, F_NOT, F_LESS_THAN and
            // F_GREATER_THAN. Any other code, for example 7, falls back to F_ANY, the same as 0.
            if(attributes[i].filterOp == 0)
            	filterOp = FilterOpType.F_ANY;
            else if(attributes[i].filterOp == 1)
            	filterOp = FilterOpType.F_MATCHES;
            else if(attributes[i].filterOp == 2)
            	filterOp = FilterOpType.F_NOT;
            else if(attributes[i].filterOp == 3)
            	filterOp = FilterOpType.F_LESS_THAN;
            else if(attributes[i].filterOp == 4)
            	filterOp = FilterOpType.F_GREATER_THAN;
            else
            	filterOp = FilterOpType.F_ANY;
 
            
        	// Every other attribute field is copied as it is, so attributeInfoList[i] keeps the
        	// position of attributes[i].
        	attributeInfoList[i] = new AttributeInfo( attributes[i].name, attributes[i].compareCbHandle, 
        			                  attributes[i].keyAttribute, attributeDataType, attributes[i].disabled, 
        			                  attributes[i].column, filterOp, attributes[i].filterValue, 
        			                  attributes[i].filterFNMatchValue, attributes[i].sortPriority, attributes[i].sortAscending
        			                  );
            
        }
        
        LevelInfo levelInfo = new LevelInfo(level.getName(), attributeInfoList);
        return levelInfo;
    }
    
    /**
     * This method parses a Subarea object and turns it into an ObjectListInfo object. 
     * This may be sent to a remote AppContext.
     */
    private ObjectListInfo packObjectListInfo(Subarea subarea, String defaultLevel)
    {
        Level[] levels = null;
        int cbHandle = 0;
        LevelInfo[] levelInfoList = null;
     
        // Levels are packed in their subarea order. The defaultLevel name is passed through
        // without checking that it appears among them.
        levels = subarea.getLevels();
        cbHandle = subarea.getInitCbHandle();
        levelInfoList = new LevelInfo[levels.length];

        for(int j=0; j<levels.length; j++)
        {
            levelInfoList[j] = packLevelInfo(levels[j]);
        }
        
        ObjectListInfo objectListInfo = new ObjectListInfo(cbHandle, subarea.getBrowserName(), defaultLevel, levelInfoList);
        return objectListInfo;
    }
}
