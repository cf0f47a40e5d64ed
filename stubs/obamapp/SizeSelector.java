/*
 * Stand-in for an ObAM application (a separate program that cannot be had
 * here): the selector it ships as an extension selector bean (the size in
 * its dialog "minsize"). A choice of sizes; choosing one fires an action
 * (its command the size in bytes), which the UI passes to the application.
 */
package obamapp;

import java.awt.Choice;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class SizeSelector extends Choice {

    private final Vector<ActionListener> listeners = new Vector<>();

    public SizeSelector() {
        for (String size : new String[] { "0", "100", "1000", "10000", "100000" })
            add(size);
        addItemListener(e -> {
            for (ActionListener l : new Vector<>(listeners))
                l.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getSelectedItem()));
        });
    }

    public void addActionListener(ActionListener l) {
        listeners.addElement(l);
    }

    public void removeActionListener(ActionListener l) {
        listeners.removeElement(l);
    }
}
