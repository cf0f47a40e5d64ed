package hp.obam.dialog;

import java.util.EventListener;

/**
 * Listeners interested in active Tab change will implement this.
 */
public interface TabSetListener extends EventListener {

	void onTabSetEvent(TabSetEvent evt);
}
