package hp.obam;

import hp.obam.network.SwitchableUI;
import hp.obam.network.UIException;

/**
 * Remote server for switchables; an RMI wrapper around SwitchableUIImpl.
 * The Selector calls are inherited from GroupUIServer.
 */
public class SwitchableUIServer
    extends GroupUIServer
    implements SwitchableUI {

    public SwitchableUIServer() {
        impl = new SwitchableUIImpl();
    }

    /**
     * Show the named group of the switchable.
     * @param id The Switchable instance id.
     * @param name The name of the group to show.
     */
    public void setGroup(int id, String name) throws UIException {
        ((SwitchableUIImpl) impl).setGroup(id, name);
    }
}
