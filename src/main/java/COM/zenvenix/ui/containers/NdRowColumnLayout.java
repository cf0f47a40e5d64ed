/*
 * Arranges a container's children in rows or columns, in child order. layoutInRows and
 * layoutInColumns do the work for both the size queries and layoutContainer. A first pass places
 * every child relative to (0,0) and records each row height or column width in an IntList. When a
 * target rectangle is given, a second pass shifts every child by the point computeAnchorPoint
 * derives from the alignment, then sets its bounds. Without a rectangle only the content size is
 * returned, and computeLayoutSize adds the insets to it.
 */
package COM.zenvenix.ui.containers;

import COM.zenvenix.ui.base.NdSeparator;
import COM.zenvenix.util.IntList;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;

public class NdRowColumnLayout implements LayoutManager {

    /**
     * Pixels between neighbouring components and between consecutive rows or columns; it counts
     * toward the content size.
     */
    private int gap;
    private boolean wrap = false;
    /**
     * Value 1 to 9, decoded by computeAnchorPoint.
     */
    private int alignment;
    /**
     * 0 rows, 1 columns, 2 chooses by the container's shape at layout time.
     */
    private int style;

    /**
     *
     * @param c the evaluated component
     * @return true if c is an NdSeparator reporting itself disabled;
     *         such a separator starts a new row or column
     */
    private boolean isCollapsedSeparator(Component c) {
        if (c instanceof NdSeparator && ((NdSeparator) c).isDisabled()) {
            return true;
        }
        return false;
    }

    /**
     * Constructs a new <code>NdRowColumnLayout</code> with default values 
     * (i.e. style=0 (rows), alignment=4, gap=4)
     */
    public NdRowColumnLayout() {
        this(0, 4, 4);
    }

    /**
     * Creates a new <code>NdRowColumnLayout</code> manager with the specified gap
     * between the components and the specified alignment.
     *
     * @param 	style	specify the direction of the layout: 0 rows, 1 columns,
     *                  2 rows when the container is at least as wide as tall, else columns.
     * @param 	alignment	specify the alignment of the components (1 to 9).
     * @param 	gap	specify the gap in pixels separating components.
     */
    public NdRowColumnLayout(int style, int alignment, int gap) {
        this.alignment = alignment;
        this.gap = gap;
        this.style = style;
        wrap = false;
    }

// LayoutManager methods
    /**
     * Does nothing; this layout keeps no per-component state.
     */
    public void addLayoutComponent(String name, Component comp) {
        /* Not needed in this layout. */
    }

    /**
     * Does nothing; this layout keeps no per-component state.
     *
     * @param comp the component to be removed
     */
    public void removeLayoutComponent(Component comp) {
        /* Not needed in this layout. */
    }

    /**
     * Measures with each child's preferred size without placing anything, then adds the
     * container's insets.
     */
    public Dimension preferredLayoutSize(Container parent) {
        return computeLayoutSize(parent, 1);
    }

    /**
     * Same measurement, but using each child's minimum size.
     */
    public Dimension minimumLayoutSize(Container parent) {
        return computeLayoutSize(parent, 2);
    }

    private Dimension computeLayoutSize(Container parent, int layoutType) {
        int l_gap;
        int l_style;
        int l_alignment;
        Dimension l_dim;
        Insets l_insets;

    	// Copies the settings under the instance lock so one measurement sees a consistent style,
    	// gap and alignment.
    	synchronized(this) {
    	    l_gap = gap;
    	    l_style = style;
    	    l_alignment = alignment;
    	}
        // Only style 1 measures as columns; styles 0 and 2, and any other value, measure as rows,
        // because no container shape is consulted here.
        if (l_style == 1)
            l_dim = layoutInColumns(parent,null, l_gap, l_alignment,layoutType);
        else
            l_dim = layoutInRows(parent, null, l_gap, l_alignment,layoutType);

    	// The content size excludes insets, so they are added here.
    	l_insets = parent.getInsets();
    	l_dim.width += l_insets.left + l_insets.right;
    	l_dim.height += l_insets.top + l_insets.bottom;
    	return l_dim;
    }


    /**
     * Layout types: 0 current size, 1 preferred, 2 minimum, 3 maximum.
     */
    private Dimension getComponentSize(Component comp, int layoutType){

            switch (layoutType) {
                case 0:
                    return comp.getSize();
                case 1:
                    return comp.getPreferredSize();
                case 2:
                    return comp.getMinimumSize();
                case 3:
                    return comp.getMaximumSize();
                }
            // Any other layout type yields an empty size.
            return new Dimension(0,0);
    }

    /**
     * Lays out the specified container using this layout.
     * @param target the container in which to do the layout
     */
    public void layoutContainer(Container target) {
    	int l_gap;
        int l_alignment;
        Rectangle l_availRect;
        boolean  l_rows;

        synchronized(this) {
    	    l_gap = gap;
    	    int l_style = style;
    	    l_alignment = alignment;
    	}
    	// Starts from the full container size at (0,0); the insets are subtracted below to get the
    	// area the content is aligned in.
    	l_availRect = new Rectangle(target.getSize());
        // Style 2 picks rows when the container is at least as wide as tall, e.g. 200x100 gives
        // rows and 100x200 gives columns.
        if (style == 0 ||
            (style == 2 && l_availRect.width >= l_availRect.height))
            l_rows = true;
        else
            l_rows = false;

    	Insets l_insets = target.getInsets();
    	l_availRect.x += l_insets.left;
        l_availRect.y += l_insets.top;
    	l_availRect.width -= (l_insets.left + l_insets.right);
        l_availRect.height -= (l_insets.top + l_insets.bottom);

    	// Children are placed at their preferred sizes and then stretched to the row height or
    	// column width.
    	if (l_rows == true)
    	    layoutInRows(target, l_availRect, l_gap, l_alignment,1);
    	else
            layoutInColumns(target, l_availRect, l_gap, l_alignment,1);
    }



    /**
     * With anchorBox null this only measures; otherwise it also sets every child's bounds. Example
     * with gap 4 and preferred sizes 30x10 and 20x15: the first child goes at (0,0) and the second
     * at (34,0), giving content 54x15 and a row height of 15.
     */
    private Dimension layoutInRows(Container target, Rectangle anchorBox, int gap, int alignment, int layoutType){
    	Component[] component;

        Rectangle[] rect;
        Dimension contentDim = new Dimension(0,0);

        IntList l_rowSize = new IntList();
        component = target.getComponents();
        rect = new Rectangle[component.length];

        int currX = 0;
    	int currY = 0;
    	int rowHeight = 0;
        int contentWidth = 0;

    	for (int i=0 ; i<component.length ; i++) {
    	    rect[i] = new Rectangle(getComponentSize(component[i], layoutType));
    	    // The gap goes only between components, never before the first one of a row.
    	    if (currX > 0)
    		currX += gap;
    	    if (isCollapsedSeparator(component[i]) || (wrap &&
                        currX>0 && anchorBox!=null &&
    	            ((anchorBox.width-currX) < rect[i].width))) {
                    // Keeps the widest row finished so far before the x cursor is reset for the
                    // next row.
                    if(currX > contentWidth) contentWidth = currX;
                    currX = 0;
    		    // Row heights are appended in row order so the second pass can fetch them by row
    		    // number.
    		    l_rowSize.add(rowHeight);
    		    currY += rowHeight + gap;
    		    rowHeight = 0;
            }
    	    if (rect[i].height > rowHeight)
    		rowHeight = rect[i].height;
    	    // Positions stay relative to the content's top-left corner until the second pass.
    	    rect[i].setLocation(new Point(currX,currY));
    	    currX += rect[i].width;
    	}

        // Records the last row, which the loop never closes itself.
        l_rowSize.add(rowHeight);
        contentDim.width  = (currX>contentWidth)?currX:contentWidth;
        contentDim.height = currY+rowHeight;


    	if (anchorBox != null) {
    	    // Continuing the example with alignment 5 in a 100x50 box at (0,0): o is ((100-54)/2,
    	    // 0) = (23,0).
    	    Point o = computeAnchorPoint(contentDim,anchorBox,alignment);
            int currRow = -1;
    	    int rHeight = -1;
            int rNumber = -1;

    	    for (int i=0 ; i<component.length ; i++) {
                    // A change in y marks the next row, so rNumber steps through the heights in
                    // the order they were recorded.
                    if(rect[i].y != currRow) {
    		      rNumber++;
                      rHeight = l_rowSize.get(rNumber);
                      currRow = rect[i].y;
                    }
                   rect[i].translate(o.x,o.y);
                  // Every child in a row takes the row's height while keeping its preferred width,
                  // so in the example both children end up 15 tall.
                  rect[i].height = rHeight;
                  component[i].setBounds(rect[i]);
    	    }
        }
        return contentDim;
    }

    /**
     * Mirrors layoutInRows with x and y swapped: children stack downward, a break starts a new
     * column to the right, and each child is widened to its column's width.
     */
    private Dimension layoutInColumns(Container target, Rectangle anchorBox, int gap, int alignment, int layoutType){
    	int i;
    	Component[] component;
    	Rectangle[] rect;
        Dimension contentDim = new Dimension(0,0);
        IntList l_colSize = new IntList();

        component = target.getComponents();
        rect = new Rectangle[component.length];

        int currX = 0;
    	int currY = 0;
        int maxY = 0;
    	int colWidth = 0;

    	for (i=0 ; i<component.length ; i++) {
    	    rect[i] = new Rectangle(getComponentSize(component[i], layoutType));
    	    if (currY > 0)
    		currY += gap;
    	    if (isCollapsedSeparator(component[i]) || (wrap &&
                    currY >0 && anchorBox!=null &&
    	         ((anchorBox.height-currY) < rect[i].height))) {
                    // Keeps the tallest column finished so far before the y cursor is reset.
                    if((currY)>maxY) maxY = currY;
                    currY = 0;
    		    l_colSize.add(colWidth);
    		    currX += colWidth + gap;
    		    colWidth = 0;
                }
              rect[i].setLocation(new Point(currX,currY));
    	    if (rect[i].width > colWidth)
    		colWidth = rect[i].width;
    	    currY += rect[i].height;
        }
        // Records the last column, which the loop never closes itself.
        l_colSize.add(colWidth);
    	// Width is the x of the last column plus that column's width; height is the tallest
    	// column's height.
    	contentDim.width = currX + colWidth;
        contentDim.height = (currY>maxY)?currY:maxY;

    	if (anchorBox != null) {
            Point o =  computeAnchorPoint(contentDim,anchorBox, alignment);
    	    int currColumn = -1;
            int cWidth = -1;
            int cNumber = -1;
    	    for (i=0 ; i<component.length ; i++) {
    		// A change in x marks the next column, so cNumber steps through the recorded widths in
    		// order.
    		if (rect[i].x != currColumn) {
    	            cNumber++;
                    cWidth = l_colSize.get(cNumber);
    		    currColumn = rect[i].x;

    		}
                rect[i].translate(o.x,o.y);
    		rect[i].width = cWidth;
    		component[i].setBounds(rect[i]);
    	    }
    	}
        return contentDim;
    }

    /**
     * Alignment 1 to 9: 1, 4, 7 align left, 2, 5, 8 center horizontally,
     * 3, 6, 9 align right; 1 to 3 center vertically, 4 to 6 align top,
     * 7 to 9 align bottom.
     */
    private Point computeAnchorPoint(Dimension contentDimension, Rectangle anchorBox,int alignment){

        // Each axis is set on its own; an alignment outside 1 to 9 matches no case and leaves that
        // coordinate at 0. When the content is larger than the box the difference is negative, so
        // centred content overflows on both sides.
        Point o = new Point(0,0);
        switch (alignment) {
            case 1 :
            case 4 :
            case 7 : o.x = anchorBox.x;
                 break;
            case 2 :
            case 5 :
            case 8 : o.x = anchorBox.x +
                        ((anchorBox.width - contentDimension.width) / 2);
                break;
            case 3 :
            case 6 :
            case 9 : o.x = anchorBox.x +
                        anchorBox.width - contentDimension.width;
                 break;
        }

         switch (alignment) {
            case 1 :
            case 2 :
            case 3 : o.y = anchorBox.y +
                            ((anchorBox.height - contentDimension.height) / 2);

                     break;
            case 4 :
            case 5 :
            case 6 : o.y = anchorBox.y ;
                         break;
            case 7 :
            case 8 :
            case 9 : o.y = anchorBox.y + anchorBox.height -
                                        contentDimension.height;
                         break;
        }
    return o;
    }

    /**
     * Returns the values of the layout.
     */
    public String toString() {
        
        // Reads the settings under the same lock the layout code uses.
        String str = getClass().getName();
        synchronized (this) {
            str += "[style=" + style
                + ",alignment=" + alignment
                + ",gap=" + gap
                + "]";
                }
            return str;
        }
}
