package hp.obam.dialog;

/**
 * Layout options for a component laid out by TaskDialogLayout; if the
 * component's container does not use TaskDialogLayout, they are ignored.
 */
public class TaskDialogLayoutConstraints {

    public TaskDialogLayoutConstraints() {
        super();
    }

    /**
     * if >0, the object is shifted that many grid cell widths to the right within its column.
     * if <0, the object is shifted to the left.
     */
    public int indent = 0;

    /**
     * This stretches the object horizontally as much as possible within the constraints of the grid or tabletext cell.
     */
    public boolean resizableHorizontal = false;

    /**
     * This stretches the object vertically as much as possible within the constraints of the grid or tabletext cell.
     */
    public boolean resizableVertical = false;

    /**
     * This makes the height/width of the the cell to be that exactly of the component.
     */
    public boolean tight = false;

}
