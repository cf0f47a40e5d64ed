package hp.obam.dialog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

/**
 * We use this class to manage elements which have to be laid out
 * in a column (not in a row) by a TaskDialogLayout.
 */
class TaskDialogLayoutColumn  {

    private Component[] comps;
    private Dimension[] dims;
    private Point[] pos;
    private TaskDialogLayoutConstraints[] cons;
    // for each component, flags indicating whether it can be vertically
    // and/or horizontally 'resized' (stretched)
    private boolean[] resizeh, resizev;
    private int numComps, nextx, nexty, baseline, minWidth;
    private int gridw, gridh; 
    private double d_gridw, d_gridh; // used for rounding purposes
    private int numResizableVertical;
    private final static int COMP_CHUNK = 8;

    public TaskDialogLayoutColumn(int m, int d, int a, int min) {
        super();
        comps = new Component[COMP_CHUNK];
        dims = new Dimension[COMP_CHUNK];
        pos = new Point[COMP_CHUNK];
        resizeh = new boolean[COMP_CHUNK];
        resizev = new boolean[COMP_CHUNK];
        cons = new TaskDialogLayoutConstraints[COMP_CHUNK];
        gridw = m;
        gridh = d;
        d_gridw = (double) gridw;
        d_gridh = (double) gridh;
        baseline = a;
        minWidth = min;
    }

    public void add(Component c, TaskDialogLayoutConstraints con) {
        // resize our array if necessary
        int id = numComps;
        boolean doResolve = true;
        if (numComps == comps.length) {
            Component[] newC = new Component[numComps + COMP_CHUNK];
            System.arraycopy(comps, 0, newC, 0, numComps);
            comps = newC;

            Dimension[] newD = new Dimension[numComps + COMP_CHUNK];
            System.arraycopy(dims, 0, newD, 0, numComps);
            dims = newD;

            Point[] newP = new Point[numComps + COMP_CHUNK];
            System.arraycopy(pos, 0, newP, 0, numComps);
            pos = newP;

            boolean[] newBH = new boolean[numComps + COMP_CHUNK];
            System.arraycopy(resizeh, 0, newBH, 0, numComps);
            resizeh = newBH;

            boolean[] newBV = new boolean[numComps + COMP_CHUNK];
            System.arraycopy(resizev, 0, newBV, 0, numComps);
            resizev = newBV;

            TaskDialogLayoutConstraints[] newCT = new TaskDialogLayoutConstraints[numComps + COMP_CHUNK];
            System.arraycopy(cons, 0, newCT, 0, numComps);
            cons = newCT;
        }
        
        // add the component to our various handles
        numComps++;
        comps[id] = c;
        dims[id] = c.getPreferredSize();
        pos[id] = new Point(nextx, nexty);
        cons[id] = con;

        // grab layout info from the constraints
        int px = nextx;
        if (con != null) {
            resizeh[id] = con.resizableHorizontal;
            if (con.resizableHorizontal)
                isResizableHorizontal = true;

            resizev[id] = con.resizableVertical;
            if (con.resizableVertical) {
                isResizableVertical = true;
                numResizableVertical++;
            }

            // tight components are not rounded up to the grid
            if (con.tight)
                doResolve = false;

            // handle any indent we may need.
            px += con.indent * gridw;
            pos[id].x = px;
        } else {
            resizeh[id] = false;
            resizev[id] = false;
        }

        Dimension g = snap(c, pos[id], dims[id], doResolve);
        width = Math.max(px + g.width, width);
        width = Math.max(minWidth, width);
        height = Math.max(nexty + g.height, height);
        nexty += g.height;
    }

    // this performs two things: layout the components, and
    // update the width, height data members.
    public void reshape(int x, int y, int xsize, int ysize) {
        int add_y = 0;
        if (xsize < 0)
            xsize = 0;
        if (ysize < 0)
            ysize = 0;

        // calculate vertical resizing
        int resize_v = 0;
        int h_remainder = 0;
        if (numResizableVertical > 0 && ysize > 0) {
            resize_v = ysize / numResizableVertical;
            h_remainder = ysize % numResizableVertical;
        }

        for (int c = 0; c < numComps; c++) {
            int ylen = 0;
            if (resizeh[c]) {
                dims[c].width += xsize;
            }
            if (resizev[c]) {
                ylen = resize_v;
                dims[c].height += resize_v;
                if (h_remainder > 0) {
                    h_remainder--;
                    ylen++;
                    dims[c].height += 1;
                }
            }
            // shift the component down by the extra height given to the
            // components above it, then place it
            pos[c].y += add_y;
            comps[c].setBounds(x + pos[c].x, y + pos[c].y, dims[c].width, dims[c].height);
            add_y += ylen;
        }

        // finally, grow the column by the space handed out
        if (isResizableHorizontal)
            width += xsize;
        if (isResizableVertical)
            height += ysize;
    }

    // ComponentPeers align the text differently in a line.  That is, the
    // top of the text might start at x pixels from the top of the given 
    // component, whereas other components might consider the top of the
    // line to be y pixels (where y <> x).  We therefore use the baseline
    // whenever we detect that the component edge may be some arbitrary
    // height/width away from the actual start of the text.
    // Unless doSnap is false, the size is also rounded up to whole grid cells.
    private Dimension snap(Component comp, Point pos, Dimension elem, boolean doSnap) {
        double dx, dy;
        Dimension snapTo = new Dimension(elem);

        if (comp instanceof Selector) {
            Point bp = ((Selector) comp).getBaseline();
            if (bp != null) {
                // get delta between baseline of comp and the baseline
                // of the text area it is in
                int py = pos.y;
                int dbase = bp.y - baseline;
                pos.y += dbase;
                // round up in the v direction
                dy = (double) pos.y;
                dy = Math.ceil(dy / d_gridh);
                dy *= gridh;
                pos.y = (int) dy;
                // change snapTo to account for any change
                // in pos.y
                pos.y -= dbase;
                snapTo.height += pos.y - py;
                // now round up in the horizontal
                dx = (double) bp.x;
                dx = Math.ceil(dx / d_gridw);
                dx = d_gridw * dx;
                int ix = (int) dx;
                pos.x += ix;
                snapTo.width += ix;
            }
        } 
        if (doSnap) {
            dx = snapTo.width;
            dy = snapTo.height;
            dx = Math.ceil(dx / d_gridw);
            dy = Math.ceil(dy / d_gridh);
            snapTo = new Dimension((int)(dx * gridw),
                                   (int)(dy * gridh));
        }
        return snapTo;
    }

    public int width, height;
    public boolean isResizableHorizontal = false;
    public boolean isResizableVertical = false;
}
