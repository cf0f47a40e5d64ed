/*
 * Contract for a view showing a hierarchy from a root object list, with a current path and
 * listeners.
 */
package hp.obam.browser;

public interface HierarchyView extends ObjectListConsumerListener {
	public void addHierarchyViewListener(HierarchyViewListener listener);
	public void removeHierarchyViewListener(HierarchyViewListener listener);
	public void setCurrentPath(ObjectNodePath path);
	public void setRootObjectList(ObjectListBase list);
}
