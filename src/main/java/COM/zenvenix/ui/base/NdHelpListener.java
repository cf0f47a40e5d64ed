package COM.zenvenix.ui.base;

import java.io.Serializable;
import java.util.EventListener;

/**
 * NdHelpListener provides new-style event callback.
 * NdHelpListener instances listen for help events on attached
 * Ndui components. When activated, the registered callback receives
 * an NdHelpEvent instance describing the requested action.
 */

public interface NdHelpListener
    extends EventListener, Serializable
{
    /**
     * Provide help regarding a GUI object.
     * @param evt the NdHelpEvent instance describing the requested help.
     */
    public void handleHelp(NdHelpEvent evt);
}
