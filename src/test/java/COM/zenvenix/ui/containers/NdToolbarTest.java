package COM.zenvenix.ui.containers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import COM.zenvenix.ui.base.NdSeparator;
import COM.zenvenix.ui.controls.NdButton;

import java.awt.Rectangle;

import org.junit.BeforeClass;
import org.junit.Test;

public class NdToolbarTest {

    @BeforeClass
    public static void licence() {
        hp.obam.TestLicence.begin();
    }

    @Test
    public void laysOutButtonsAndSeparatorsInARow() {
        NdToolbar bar = new NdToolbar();
        NdButton open = new NdButton();
        open.setLabel("Open");
        NdSeparator gap = new NdSeparator(3, 12, 0);
        NdButton close = new NdButton();
        close.setLabel("Close");
        bar.add(open);
        bar.add(gap);
        bar.add(close);
        bar.setSize(bar.getPreferredSize());
        bar.doLayout();

        Rectangle b1 = open.getBounds();
        Rectangle s = gap.getBounds();
        Rectangle b2 = close.getBounds();
        assertTrue(b1.width > 0);
        assertEquals(0, b1.x);
        assertEquals(12, s.width);
        assertTrue(s.x > b1.x + b1.width);
        assertTrue(b2.x > s.x + s.width);
        assertEquals(b1.y, b2.y);
        assertEquals(b1.height, s.height);
        assertEquals(b2.x + b2.width, bar.getSize().width);
    }
}
