/*
 * Serves the ObjectListUI remote interface by forwarding each call, with the same arguments, to
 * one ObjectListUIImpl held in impl. It does no work of its own, so behaviour and exceptions come
 * from the impl.
 */
package hp.obam.browser;

import hp.obam.network.ExceptionContainer;
import hp.obam.network.ObjectListUI;
import hp.obam.network.UIException;

import java.rmi.server.RemoteServer;

/**
 * Server class for implementing the ObjectListUI Remote interface.
 */
public class ObjectListUIServer extends RemoteServer
    implements ObjectListUI
{
    /**
     * This field is public because ObjectListComponentInfo.getUIServerImpl returns it, so local
     * and remote callers share one impl.
     */
    public ObjectListUIImpl impl = new ObjectListUIImpl();
    
    public void objectListAdd(int oHandle, hp.obam.network.ObjectNode objectNode)
       throws UIException
    {
        impl.objectListAdd(oHandle,objectNode);
    }
    
    public void objectListRemove(int oHandle, hp.obam.network.ObjectNode objectNode)
       throws UIException
    {
        impl.objectListRemove(oHandle,objectNode);
    }

    public void objectListModify(int oHandle, hp.obam.network.ObjectNode objectNode)
       throws UIException
    {
        impl.objectListModify(oHandle,objectNode);
    }

    public void objectListDestroy(int oHandle)
       throws UIException
    {
        impl.objectListDestroy(oHandle);
    }

    public void objectListSynchronize(int oHandle, hp.obam.network.ObjectNode[] combinedList)
       throws ExceptionContainer
    {
        impl.objectListSynchronize(oHandle,combinedList);
    }

    public byte[][] UISendData(int oHandle, String eCompName, byte[][] dataNodes)
       throws UIException
    {
        // ObjectListUIImpl does not declare UISendData, so this call resolves to the version it
        // inherits from UIServerImpl.
        return impl.UISendData(oHandle,eCompName,dataNodes);
    }

}
