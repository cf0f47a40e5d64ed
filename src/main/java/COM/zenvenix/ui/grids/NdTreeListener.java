package COM.zenvenix.ui.grids;

import java.io.Serializable;
import java.util.EventListener;

public interface NdTreeListener extends EventListener, Serializable {

    /**
     * Is raised when events coming from NdTree occur
     *
     * @param e NdTreeEvent
     */
    public void onTreeEvent(NdTreeEvent e);

}
