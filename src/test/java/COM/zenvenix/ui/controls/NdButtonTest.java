package COM.zenvenix.ui.controls;

import static org.junit.Assert.assertEquals;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.BeforeClass;
import org.junit.Test;

public class NdButtonTest {

    @BeforeClass
    public static void licence() {
        hp.obam.TestLicence.begin();
    }

    /**
     * A press and a release at the same point make one click. The release carries no button-down
     * modifier.
     */
    private static void click(NdButton button) {
        long when = System.currentTimeMillis();
        button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_PRESSED, when,
                InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
        button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, when,
                0, 5, 5, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    public void toggleButtonChangesStateOnAClickAndFiresItsAction() {
        // An array lets the anonymous listener increment the count.
        final int[] actions = new int[1];
        NdButton button = new NdButton();
        button.setLabel("Bold");
        // In toggle mode 2, each click flips the push state between 1 and 2 and fires one action.
        button.setToggleMode(2);
        button.setBounds(0, 0, 60, 20);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                actions[0]++;
            }
        });
        assertEquals(1, button.getPushState());

        click(button);
        assertEquals(2, button.getPushState());
        assertEquals(1, actions[0]);

        click(button);
        assertEquals(1, button.getPushState());
        assertEquals(2, actions[0]);
    }
}
