package hp.obam.dialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.LayoutManager2;
import java.util.Hashtable;

public class TaskDialogLayout implements LayoutManager, LayoutManager2 {

    private Hashtable constraintsTable = new Hashtable();
    private boolean center = false;

    private final static int GUTTER = 1;
    private final static int COL_CHUNK = 3;

    public TaskDialogLayout() {
        super();
    }

    public TaskDialogLayout(boolean center) {
        super();
        this.center = center;
    }

    public void addLayoutComponent(String _str, Component _comp) {
        // do nothing: we'll use addLayoutComponent(Component comp, Object constraints)
        // for handling components having TaskDialogLayoutConstraints.
        // Components which do not have constraints are laid out without any.
    }

    public void removeLayoutComponent(Component _comp) {
        constraintsTable.remove(_comp);
    }

    public Dimension preferredLayoutSize(Container _cont) {
        return doLayout(_cont, false);
    }

    public Dimension minimumLayoutSize(Container _cont) {
        // see preferredLayoutSize()
        return doLayout(_cont, false);
    }

    public void layoutContainer(Container _cont) {
        doLayout(_cont, true);
    }

    public void addLayoutComponent(Component comp, Object constraint) {
        if (constraint != null)
            constraintsTable.put(comp, constraint);
    }

    public Dimension maximumLayoutSize(Container target) {
        return preferredLayoutSize(target);
    }

    public float getLayoutAlignmentX(Container target) {
        return 0F;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0F;
    }

    public void invalidateLayout(Container target) {
    }

    private Dimension doLayout(Container _cont, boolean layout) {
        // figure out basic unit of measure for this container
        Font font = _cont.getFont();
        int m, d, a;
        if (font == null) {
            m = 6;
            d = 13;
            a = 2;
        } else {
            FontMetrics fm = _cont.getFontMetrics(font);
            // the width of an 'S' is used as the horizontal grid unit
            int wd = fm.charWidth('S');
            m = wd;
            d = fm.getMaxAscent() + fm.getMaxDescent();
            a = fm.getMaxAscent();
        }
        Insets i = _cont.getInsets();

        // make a list of components separated by Columns
        TaskDialogLayoutColumn[] columns = new TaskDialogLayoutColumn[COL_CHUNK];
        int columnCount = 1;
        columns[0] = new TaskDialogLayoutColumn(m, d, a, 0);
        Component[] comps = _cont.getComponents();
        for (int c = 0; c < comps.length; c++) {
            if (comps[c] instanceof NewColumn) {
                if (columnCount == columns.length) {
                    TaskDialogLayoutColumn[] nc = new TaskDialogLayoutColumn[columnCount + COL_CHUNK];
                    System.arraycopy(columns, 0, nc, 0, columnCount);
                    columns = nc;
                }
                int min = ((NewColumn) comps[c]).getLayoutWidth();
                columns[columnCount] = new TaskDialogLayoutColumn(m, d, a, min * m);
                columnCount++;
            } else
                columns[columnCount - 1].add(comps[c], (TaskDialogLayoutConstraints) constraintsTable.get(comps[c]));
        }

        // sum up the size of each column
        Dimension dim = new Dimension(i.left, i.top);
        int resizableColumns = 0;
        for (int c = 0; c < columnCount; c++) {
            if (c > 0) {
                dim.width += m;
            }
            dim.width += columns[c].width;
            dim.height = Math.max(columns[c].height + i.top, dim.height);
            if (columns[c].isResizableHorizontal)
                resizableColumns++;
        }
        dim.width += i.right;
        dim.height += i.bottom;

         // NOTE: unlike the Java layout functions, we are going to layout the
         // components AND return an appropriate size in one shot.  we don't really
         // have a choice since different layout components are negotiating (i.e. space-filling)
         // widths and heights for each other.

         if (layout) {
             Dimension cd = _cont.getSize();
             int excessWidth = cd.width - dim.width;
             int excessHeight = cd.height - dim.height;

             // leftover pixels of the integer division, handed out one
             // at a time to the first resizable columns
             int width_remainder = 0;
                  
             // now actually lay the components out
             int xpos = i.left, ypos = i.top;
             int resize_h = 0;
             if (resizableColumns > 0) {
                 width_remainder = (excessWidth % resizableColumns);
                 resize_h = excessWidth / resizableColumns;
             } else if (center && excessWidth > 0) {
                 xpos += excessWidth / 2;
             }
             // now, go through the columns to lay them out
             for (int c = 0; c < columnCount; c++) {
                 // check to see whether this is an 'resizable column' and, 
                 // if so then stretch out the grid cell a bit
                 int xlen = 0;
                 if (columns[c].isResizableHorizontal) {
                     if (excessWidth > 0) {
                         xlen = resize_h;
                         if (width_remainder > 0) {
                             width_remainder--;
                             xlen++;
                         }
                     }
                 }

                 if (c > 0) 
                     xpos += m;
                 columns[c].reshape(xpos, ypos, xlen, excessHeight);
                 xpos += columns[c].width;
             }
         }

         return dim;
    }
}
