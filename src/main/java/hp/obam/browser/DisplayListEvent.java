package hp.obam.browser;

import java.util.EventObject;

/**
 * This class represents an event to be passed from a
 * <code>DisplayList</code> to all interested listener objects when
 * something about the <code>DisplayList</code> changes.
 *
 * @see       hp.obam.browser.DisplayList
 * @see       hp.obam.browser.DisplayListListener
 */
public class DisplayListEvent extends EventObject
{

    public static final int ADD = 0;
    public static final int INSERT = 1;
    public static final int REMOVE = 2;
    public static final int MODIFY = 3;
    public static final int REFRESH = 4;
    public static final int ATTR_WIDTHS_CHANGED = 5;

    int type;
    private int columnNumber;
    private int[] changeList;
    private Level level;
    private Attribute[] attrList;

    /**
     * Constructs a prototypical DisplayListEvent.
     *
     * @param	source	The DisplayList that is the source of this event.
     */
    public DisplayListEvent(Object source)
    {
        this(source, REFRESH, null);
    }

    /**
     * Constructs a prototypical DisplayListEvent.
     *
     * @param	source	The DisplayList that is the source of this event.
     * @param	type	The type of event. (ADD/INSERT/REMOVE/MODIFY/REFRESH)
     */
    public DisplayListEvent(Object source, int type, int[] changeList)
    {
        super(source);
        this.type = type;
        this.changeList = changeList;
        level = null;
        attrList = null;
        columnNumber = -1;
    }

    public DisplayListEvent(Object source, int column)
    {
        super(source);
        this.type = ATTR_WIDTHS_CHANGED;
        this.columnNumber = column;
    }

    /**
     * Get the type of the DisplayListEvent.
     *
     * @return int	The type of change.
     */
    public int getType()
    {
        return this.type;
    }

    /**
     * Gets the change list indicating which objects were
     * added, removed or modified.
     *
     * @return int[] 	An array of indices (in
     *				<code>DisplayList</code> coordinates).
     *
     */
    public int[] getChangeList()
    {
        return this.changeList;
    }

    public Level getLevel()
    {
        return this.level;
    }

    public void setLevel(Level level)
    {
        this.level = level;
    }

    public void setAttributes(Attribute[] attrList)
    {
        this.attrList = attrList;
    }

    public Attribute[] getAttributes()
    {
        return this.attrList;
    }

    public int getColumnNumber()
    {
        return this.columnNumber;
    }

}
