package COM.zenvenix.ui.containers;

import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.BeforeClass;
import org.junit.Test;

public class NdSplitPanelTest {

    @BeforeClass
    public static void licence() {
        hp.obam.TestLicence.begin();
    }

    private static void mouse(NdSplitPanel split, int id, int x) {
        split.dispatchEvent(new MouseEvent(split, id, System.currentTimeMillis(),
                InputEvent.BUTTON1_DOWN_MASK, x, 50, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    public void sizesPanesByWeightAndMovesTheDividerOnADrag() {
        Frame frame = new Frame();
        frame.setLayout(null);
        NdSplitPanel split = new NdSplitPanel();
        Panel west = new Panel();
        Panel east = new Panel();
        split.setDividerWidth(5);
        split.addPane(west, 1.0f);
        split.addPane(east, 2.0f);
        frame.add(split);
        // Creates the peers without showing the frame.
        frame.addNotify();
        try {
            // 305 pixels minus the 5-pixel divider leaves 300, split 1:2 into 100 and 200. East
            // starts at 100 + 5 = 105.
            split.setBounds(0, 0, 305, 100);
            frame.validate();
            assertEquals(0, west.getX());
            assertEquals(100, west.getWidth());
            assertEquals(105, east.getX());
            assertEquals(200, east.getWidth());
            assertEquals(100, east.getHeight());

            // drag the divider (x 100..104) 50 pixels to the right
            mouse(split, MouseEvent.MOUSE_PRESSED, 102);
            mouse(split, MouseEvent.MOUSE_DRAGGED, 152);
            mouse(split, MouseEvent.MOUSE_RELEASED, 152);
            // The 50-pixel drag moves 50 pixels from east to west: 150 and 150, with east starting
            // at 155.
            assertEquals(150, west.getWidth());
            assertEquals(155, east.getX());
            assertEquals(150, east.getWidth());

            // a negative weight holds the west pane at its width on a resize
            split.setPaneWeight(0, -1.0f);
            // All of the extra 100 pixels go to east (150 to 250), since west's weight is
            // negative.
            split.setBounds(0, 0, 405, 100);
            frame.validate();
            assertEquals(150, west.getWidth());
            assertEquals(250, east.getWidth());
        } finally {
            frame.dispose();
        }
    }
}
