/*
 * Keeps a single diagnostics Frame that hosts five tabs: memory, properties, tracing, dialogs and
 * threads. Each tab is a Group holding one diagnostic panel. showWindow builds the frame on first
 * use and redisplays the same instance afterward. Closing only hides the frame, so the panels and
 * their state survive between openings.
 */
package hp.obam;

import hp.obam.dialog.Group;
import hp.obam.dialog.TabbedSwitchable;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//----------------------------------------------------------------------
// Title:         DiagWindow.java
//
// Project:       ObAMjdc ObAptor Access Methods, UI client portion
// Program:       ObAdmin Obaptor framework prototype development
// Classes
// defined:       DiagWindow
//
// Description:   A window with tabs for configuring ObAM diagnostics
//
//----------------------------------------------------------------------
public class DiagWindow extends Frame {
    /**
     * The one instance, created lazily under showWindow's class lock and never cleared.
     */
    private static DiagWindow win = null;

    /**
     * Private so that showWindow is the only way in; construction also packs and shows the frame.
     */
    private DiagWindow() {
        super("ObAM Diagnostics");

        TabbedSwitchable tsw = new TabbedSwitchable("tsw");

        Group grp = new Group("memory", "Memory");
        grp.add(new DiagMemory());
        tsw.add(grp);

        grp = new Group("properties", "Properties");
        grp.setLayout(new BorderLayout());
        grp.add(new DiagProps(), BorderLayout.CENTER);
        tsw.add(grp);

        grp = new Group("trace", "Tracing");
        grp.setLayout(new BorderLayout());
        grp.add(new DiagTrace(), BorderLayout.CENTER);
        tsw.add(grp);

        grp = new Group("dialogs", "Dialogs");
        grp.setLayout(new BorderLayout());
        grp.add(new DiagDialog(), BorderLayout.CENTER);
        tsw.add(grp);

        grp = new Group("threads", "Threads");
        grp.setLayout(new BorderLayout());
        grp.add(new DiagThreads(), BorderLayout.CENTER);
        tsw.add(grp);

        add(tsw, BorderLayout.CENTER);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                setVisible(false);
            }
        });
        pack();
        show();
    }

    /**
     * Create a new diagnostic window, or make the existing window visible.
     */
    public static synchronized void showWindow() {
        // The constructor already shows a new window. An existing window that is still showing is
        // hidden first and then shown again, while a hidden one is just shown.
        if (win == null) {
            win = new DiagWindow();
        }
        else {
            if (win.isShowing()) {
                win.setVisible(false);
            }
            win.show();
        }
    }
}
