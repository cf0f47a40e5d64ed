/*
 * Callbacks for hierarchy selection changes and for containers opening and closing, each given a
 * HierarchyViewEvent.
 */
package hp.obam.browser;

import java.util.EventListener;

public interface HierarchyViewListener extends EventListener {
	public void hierarchyViewSelectionChanged(HierarchyViewEvent evt);
	public void hierarchyViewContainerOpened(HierarchyViewEvent evt);
	public void hierarchyViewContainerClosed(HierarchyViewEvent evt);
}
