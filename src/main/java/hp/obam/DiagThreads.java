/*
 * Panel with a button and a monospaced text area listing live threads, one per line with name,
 * priority, daemon flag and thread group. The list is filled once at construction and again on
 * each button press.
 */
package hp.obam;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Font;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Show all alive threads.
 */
class DiagThreads extends Panel {

    private TextArea threadList;

    public DiagThreads() {

        setLayout(new BorderLayout());

        Button threadListButton =
            new Button("Press to update the list of threads below");

        add(threadListButton, BorderLayout.NORTH);
        threadListButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateThreads();
            }
        });
        threadList = new TextArea(10, 60);
        threadList.setFont(new Font("monospaced", Font.PLAIN, 12));
        add(threadList, BorderLayout.CENTER);
        updateThreads();
    }

    /**
     * Enumerate the currently active threads.
     */
    private void updateThreads() {
        // Thread.enumerate copies at most 200 threads from the current thread's group and its
        // subgroups; any beyond that are left out.
        Thread[] buf = new Thread[200];
        int count = Thread.enumerate(buf);
        StringBuffer sb = new StringBuffer(count * 60);
        sb.append("Number of" + " threads = ");
        sb.append(count);
        sb.append("\n");
        for (int i = 0; i < count; i++) {
            String name = buf[i].getName();
            sb.append(name);
            // Names are padded to 40 columns so the priority column lines up in the monospaced
            // font; longer names are not cut, and they shift their row.
            for (int j = name.length(); j < 40; j++)
                sb.append(" ");
            sb.append("  ");
            sb.append(buf[i].getPriority());
            sb.append("  ");
            // Non-daemon threads are labelled "main", padded to the width of "daemon".
            sb.append(buf[i].isDaemon()? "daemon" : "main  ");
            sb.append("  ");
            sb.append(buf[i].getThreadGroup().getName());
            sb.append("\n");
        }
        threadList.setText(sb.toString());
    }
}
