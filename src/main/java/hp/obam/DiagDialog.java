/*
 * Panel with one checkbox that reads and writes the static BasicDialog.alwaysNonModal flag, so
 * toggling it changes that shared setting directly.
 */
package hp.obam;

import hp.obam.dialog.BasicDialog;

import java.awt.Checkbox;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DiagDialog extends Panel {

    public DiagDialog() {
        setLayout(new FlowLayout());
        Checkbox cb = new Checkbox("Always create non-modal dialogs",
                                    BasicDialog.alwaysNonModal);
        add(cb);
        cb.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                // Checked sets the flag true; unchecked sets it false.
                BasicDialog.alwaysNonModal =
                    (evt.getStateChange() == ItemEvent.SELECTED);
            }
		});

    }
}
