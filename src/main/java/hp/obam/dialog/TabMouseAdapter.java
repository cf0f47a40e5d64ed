/*
 * Makes a mouse press on a tab activate that tab in its set and repaint the set.
 */
package hp.obam.dialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 *    MouseAdapter that makes a pressed tab active
 */
final class TabMouseAdapter extends MouseAdapter {

	private final TabSet tabSet;

	public void mousePressed(MouseEvent evt) {
		// The cast requires this listener to be registered only on Tab components.
		tabSet.setActiveTab((Tab) evt.getSource(), true);
		tabSet.repaint();
	}


	TabMouseAdapter(TabSet tabSet) {
		this.tabSet = tabSet;
	}
}
