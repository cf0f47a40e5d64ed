package hp.obam;

import hp.obam.network.ExceptionContainer;
import hp.obam.network.GroupUI;

/**
 * Remote server for groups; an RMI wrapper around GroupUIImpl.
 * The Selector calls are inherited from SelectorUIServer.
 */
public class GroupUIServer
    extends SelectorUIServer
    implements GroupUI {

    public GroupUIServer() {
        impl = new GroupUIImpl();
    }

    /**
     * @param id The Group instance id
     * @param label The new label.
     * @exception ExceptionContainer
     */
    public void setLabel(int id, String label) throws ExceptionContainer {
        ((GroupUIImpl) impl).setLabel(id, label);
    }

    /**
     * Retrieve the current label.
     *
     * @param id The Group instance id.
     * @return The label.
     */
    public String getLabel(int id) throws ExceptionContainer {
        return ((GroupUIImpl) impl).getLabel(id);
    }
}
