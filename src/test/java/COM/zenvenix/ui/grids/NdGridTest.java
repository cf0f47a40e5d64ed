package COM.zenvenix.ui.grids;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import COM.zenvenix.ui.controls.NdLabel;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class NdGridTest {

    @BeforeClass
    public static void licence() {
        hp.obam.TestLicence.begin();
    }

    /** 100 body rows of 20 pixels, two columns of 60, optionally a header row. */
    static class Rows implements NdGridContentProvider, NdGridColResizeHandler {
        int headerRows;
        int[] widths = {60, 60};
        /**
         * Each resize is recorded as "type/index=width".
         */
        List<String> resized = new ArrayList<String>();
        NdLabel label = new NdLabel();

        Rows(int headerRows) {
            this.headerRows = headerRows;
        }

        public NdGridDimension getGridDimension() {
            return new NdGridDimension(headerRows, 100, 2);
        }

        public int getRowHeight(NdGridRowPos pos) {
            return 20;
        }

        public int getColWidth(NdGridColPos pos) {
            return widths[pos.getIndex()];
        }

        public Component getCellComponent(NdGridCellPos pos, NdGridCellInfo info) {
            // Header cells read "H" plus the column; body cells read "row,column".
            label.setText(pos.getRowType() == 0 ? "H" + pos.getColIndex() : pos.getRowIndex() + "," + pos.getColIndex());
            return label;
        }

        public void setColWidth(NdGridColPos pos, int width) {
            resized.add(pos.getType() + "/" + pos.getIndex() + "=" + width);
            widths[pos.getIndex()] = width;
        }
    }

    private static NdGrid grid(NdGrid grid, Rows rows, final List<NdGridEvent> events) {
        grid.setGridContentProvider(rows);
        grid.setGridColResizeHandler(rows);
        grid.addNdGridListener(new NdGridListener() {
            public void onGridEvent(NdGridEvent e) {
                events.add(e);
            }
        });
        // At 20 pixels a row, a height of 120 shows exactly 6 rows.
        grid.setSize(200, 120);
        grid.bind();
        return grid;
    }

    private static void mouse(NdGrid grid, int id, int x, int y, int modifiers) {
        grid.dispatchEvent(new MouseEvent(grid, id, System.currentTimeMillis(),
                modifiers | InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
    }

    // the grid is not shown, so key events go straight to it rather than through the focus manager
    private static void key(NdGrid grid, int keyCode, int times) {
        // Calls processKeyEvent directly, once per press.
        for (int i = 0; i < times; i++) {
            grid.processKeyEvent(new KeyEvent(grid, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                    0, keyCode, KeyEvent.CHAR_UNDEFINED));
        }
    }

    @Test
    public void paintsTheTextOfTheVisibleCells() throws Exception {
        final List<String> painted = new ArrayList<String>();
        NdGrid grid = grid(new NdGrid() {
            protected void drawCell(Graphics g, NdGridCellPos pos, Component control, Rectangle r) {
                painted.add(((NdLabel) control).getText());
                super.drawCell(g, pos, control, r);
            }
        }, new Rows(0), new ArrayList<NdGridEvent>());

        BufferedImage image = new BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        grid.paint(g);
        g.dispose();

        // 6 visible rows (0..5) times 2 columns make 12 cells. Row 6 starts at y 120 and is not
        // painted.
        assertEquals(12, painted.size());
        assertEquals("0,0", painted.get(0));
        assertEquals("5,1", painted.get(11));
        assertFalse(painted.contains("6,0"));
        // bind() places the scrollbars on the event thread
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        assertTrue(grid.getVerticalScrollbar().isVisible());
    }

    @Test
    public void aClickSelectsARowAndShiftClickExtendsIt() {
        List<NdGridEvent> events = new ArrayList<NdGridEvent>();
        NdGrid grid = grid(new NdGrid(), new Rows(0), events);
        grid.setType(5);

        // y 45 falls in row 2 (pixels 40..59).
        mouse(grid, MouseEvent.MOUSE_PRESSED, 10, 45, 0);
        mouse(grid, MouseEvent.MOUSE_RELEASED, 10, 45, 0);
        assertEquals(2, grid.getSelectedRow());
        assertEquals(2011, events.get(events.size() - 1).getID());

        events.clear();
        // y 105 falls in row 5, so shift extends the selection from 2 through 5.
        mouse(grid, MouseEvent.MOUSE_PRESSED, 10, 105, InputEvent.SHIFT_DOWN_MASK);
        assertArrayEquals(new int[] {2, 3, 4, 5}, grid.getSelectedRows());
        assertEquals(2011, events.get(events.size() - 1).getID());

        // a row removed from inside the range: the rows before and after stay selected
        grid.rowsRemoved(3, 1);
        assertArrayEquals(new int[] {2, 3, 4}, grid.getSelectedRows());
    }

    @Test
    public void arrowKeysMoveTheFocusAndScroll() {
        List<NdGridEvent> events = new ArrayList<NdGridEvent>();
        NdGrid grid = grid(new NdGrid(), new Rows(0), events);

        // After 11 presses the focus is on row 10. The grid scrolls just enough to show it as the
        // last visible row: rows 5..10.
        key(grid, KeyEvent.VK_DOWN, 11);
        NdGridEvent focus = null;
        for (NdGridEvent e : events) {
            // Keeps the last event with this ID.
            if (e.getID() == 2013) focus = e;
        }
        assertEquals(10, focus.getRow());
        assertEquals(10, grid.getSelectedRow());
        assertEquals(5, grid.getScrollRow());
        assertEquals(10, grid.getVisibleRange().getLastRow());

        // Seven presses up reach row 3, above scroll row 5, so the grid scrolls to put row 3 at
        // the top.
        key(grid, KeyEvent.VK_UP, 7);
        assertEquals(3, grid.getSelectedRow());
        assertEquals(3, grid.getScrollRow());
    }

    @Test
    public void aColumnResizeDragReachesTheHandler() {
        Rows rows = new Rows(1);
        NdGrid grid = grid(new NdGrid(), rows, new ArrayList<NdGridEvent>());
        grid.setAllowColResize(true);

        // x 60 is the border between columns 0 and 1 in the header row (y 10 lies in 0..19).
        // Dragging it to 80 makes column 0 80 pixels wide, so column 1 starts at x 80.
        mouse(grid, MouseEvent.MOUSE_PRESSED, 60, 10, 0);
        mouse(grid, MouseEvent.MOUSE_DRAGGED, 80, 10, 0);
        mouse(grid, MouseEvent.MOUSE_RELEASED, 80, 10, 0);

        assertEquals("[1/0=80]", rows.resized.toString());
        assertEquals(80, grid.rectForCell(1, 0, 1, 1, false).x);
    }
}
