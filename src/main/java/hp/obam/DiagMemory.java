/*
 * Diagnostic panel showing the JVM's total heap bytes and its free bytes, with free also given as
 * a whole-number percentage, plus buttons that request garbage collection and finalization. The
 * constructor lays out the labels and buttons on a grid and fills the labels once. It then starts
 * a thread that refreshes them about every five seconds in an endless loop.
 */
package hp.obam;

import java.awt.Button;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiagMemory extends Panel {

    private Label totalLabel;
    private Label freeLabel;

	public DiagMemory() {

		// find the number of bytes of memory, and amount still free, percent
		GridBagConstraints c = new GridBagConstraints();
		GridBagLayout g = new GridBagLayout();
		setLayout(g);

        Label totalLabel1 = new Label("Total Memory:");
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.WEST;
		g.setConstraints(totalLabel1, c);
		add(totalLabel1);

        totalLabel = new Label();
		c.gridx = 1;
		c.gridy = 0;
		g.setConstraints(totalLabel, c);
		add(totalLabel);

        Label freeLabel1 = new Label("Free Memory:");
		c.gridx = 0;
		c.gridy = 1;
		g.setConstraints(freeLabel1, c);
		add(freeLabel1);

        freeLabel = new Label();
		c.gridx = 1;
		c.gridy = 1;
		g.setConstraints(freeLabel, c);
		add(freeLabel);

		// add button for GC
		Button gc = new Button("Garbage Collect");
		c.gridx = 2;
		c.gridy = 0;
		// Column 2 takes all extra horizontal width and anchors east, which pushes both buttons to
		// the right edge.
		c.weightx = 1;
		c.anchor = GridBagConstraints.EAST;
		g.setConstraints(gc, c);
		add(gc);
		gc.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
        		Runtime.getRuntime().gc();
			}
		});


		// add button for running finalizers

		Button runFinal = new Button("Run Finalizers");
		c.gridx = 2;
		c.gridy = 1;
		c.weightx = 1;
		c.anchor = GridBagConstraints.EAST;
		g.setConstraints(runFinal, c);
		add(runFinal);
		runFinal.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
	       		Runtime.getRuntime().runFinalization();
			}
		});

		// and a thread to run it periodically, with cheesy update of labels

		updateValues();

		new Thread("MemUpdater") {
			public void run() {
				while (true) {
					// wait needs the thread's own monitor, so the thread locks itself; the call
					// serves only as a five-second pause, and an interrupt just brings the next
					// refresh forward.
					synchronized (this) {
						try {
							wait(5000);		// five seconds
						} catch (InterruptedException e) {}
					}

					updateValues();
				}
			}
		}.start();

	}

	final void updateValues() {
		Runtime r = Runtime.getRuntime();
		long total = r.totalMemory();
		long free = r.freeMemory();
        totalLabel.setText(Long.toString(total));
        freeLabel.setText(Long.toString(free) + " [" +
			Long.toString(free * 100 / total) + "%]");
	}

}
