package hp.obam;

import hp.obam.network.ExceptionContainer;
import hp.obam.network.TaskDialogUI;
import hp.obam.network.UIException;

import java.rmi.server.RemoteServer;

/**
 * Remote server for task dialogs; an RMI wrapper around TaskDialogUIImpl.
 */
public class TaskDialogUIServer
    extends RemoteServer
    implements TaskDialogUI {

    public TaskDialogUIImpl impl = new TaskDialogUIImpl();

    public int invoke(int id, int flags, boolean modal) throws ExceptionContainer {
        return impl.invoke(id, flags, modal);
    }
    public void dismiss(int id) throws ExceptionContainer {
        impl.dismiss(id);
    }
    public void reset(int id) throws ExceptionContainer {
        impl.reset(id);
    }
    public void raise(int id) throws ExceptionContainer {
        impl.raise(id);
    }
    public boolean isVisible(int id) throws ExceptionContainer {
        return impl.isVisible(id);
    }
    public boolean isModified(int id) throws ExceptionContainer {
        return impl.isModified(id);
    }
    public void transientMessage(int id, String str) throws ExceptionContainer {
        impl.transientMessage(id, str);
    }
    public void setTitle(int id, String str) throws ExceptionContainer {
        impl.setTitle(id, str);
    }
    public String getTitle(int id) throws ExceptionContainer {
        return impl.getTitle(id);
    }
    public void setSubselectorLabel(int id, String name, String label)
        throws ExceptionContainer {
        impl.setSubselectorLabel(id, name, label);
    }
    public String getSubselectorLabel(int id, String name) throws ExceptionContainer {
        return impl.getSubselectorLabel(id, name);
    }
    public void setSubselectorVisible(int id, String name, boolean state)
        throws ExceptionContainer {
        impl.setSubselectorVisible(id, name, state);
    }
    public boolean isSubselectorVisible(int id, String name) throws ExceptionContainer {
        return impl.isSubselectorVisible(id, name);
    }
    public void setSubselectorDim(int id, String name, boolean state)
        throws ExceptionContainer {
        impl.setSubselectorDim(id, name, state);
    }
    public boolean isSubselectorDim(int id, String name) throws ExceptionContainer {
        return impl.isSubselectorDim(id, name);
    }
    public String getCurrentPage(int id) throws ExceptionContainer {
        return impl.getCurrentPage(id);
    }
    public void setNextPage(int id, String name) throws ExceptionContainer {
        impl.setNextPage(id, name);
    }
    public String resolveFieldVariables(int id, String input) throws ExceptionContainer {
        return impl.resolveFieldVariables(id, input);
    }
    public byte[][] UISendData(int id, String name, byte[][] data) throws UIException {
        return impl.UISendData(id, name, data);
    }
}
