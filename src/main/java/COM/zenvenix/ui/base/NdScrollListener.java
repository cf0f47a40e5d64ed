package COM.zenvenix.ui.base;

import java.io.Serializable;
import java.util.EventListener;

/**
 * NdScrollListener provides new-style event callback.
 * NdScrollListener instances listen for scrolling-related events
 * on some Ndui component. When activated, the registered
 * callback receives an NdScrollEvent instance describing the requested
 * action.
 */

public interface NdScrollListener
    extends EventListener, Serializable
{
    /**
     * Process the scrolling action that occured on a GUI object.
     * @param e the NdScrollEvent instance describing the scrolling action.
     */
    public void handleScroll(NdScrollEvent e);
}
