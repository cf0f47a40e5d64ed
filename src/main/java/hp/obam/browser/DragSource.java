/*
 * Declares a single check for whether a browser object node may be dragged.
 */
package hp.obam.browser;

public interface DragSource
{

    public boolean isDraggable(ObjectNode node);

}
