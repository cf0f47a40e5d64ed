/*
 * Two callbacks through which listeners receive SelectedListEvents from a SelectedList.
 */
package hp.obam.browser;

import java.util.EventListener;

public interface SelectedListListener extends EventListener {
	void selectedListChanged(SelectedListEvent evt);

	void selectedListObjectChanged(SelectedListEvent evt);
}
