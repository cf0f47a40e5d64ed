/*
 * Builds the Tracing tab of the diagnostics window as a scrollable grid of checkboxes. Each trace
 * checkbox edits one bit of the shared static mask Debug.theirPattern, one bit per debugTraces
 * entry. It reads its starting state from that mask only when the panel is built. The top row
 * instead sends a trace file name to the AppContext callback server reached through
 * getAppContextCBServer.
 */
package hp.obam;

import hp.obam.network.AppContextCB;

import java.awt.Checkbox;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

//----------------------------------------------------------------------
// Title:         DiagTrace.java
//
// Project:       ObAMjdc ObAptor Access Methods, UI client portion
// Program:       ObAdmin Obaptor framework prototype development
// Classes
// defined:       DiagTrace
//
// Description:   UI tracing controls for the diagnostics panel
//
//----------------------------------------------------------------------

class DiagTrace extends ScrollPane
{
    /**
     * Array position is the bit number in Debug.theirPattern, so BEAN_TRACE at index 4 is 1L << 4
     * = 16. Reordering or inserting entries remaps every later bit, and the list must stay under
     * 64 entries to fit in a long.
     */
    public static String[] debugTraces = {
        "OBJECT_LIST_TRACE",
        "OBAPTOR_EVENT_TRACE",
        "TD_LAYOUT_TRACE",
        "SERVER_INIT_TRACE",
        "BEAN_TRACE",
        "BROWSER_TRACE",
        "EVENT_TRACE",
        "STARTUP_TRACE",
        "UISEND_TRACE",
        "SERVER_IOR_TRACE",
        "PROXY_CREATE_TRACE",
        "TD_FIELDVALIDATION_TRACE",
        "DISPLAY_LIST_TRACE",
        "SYMBOL_TRACE",
        "VIEW_TRACE",
        "IMAGE_HANDLING_TRACE",
        "SYMBOL_DETAIL_TRACE",
        "DRAGDROP_TRACE",
        "PAINT_TRACE",
        "HIERVIEW_TRACE",
        "MENU_TRACE",
        "PREFERENCE_TRACE",
        "LOGFILEMONITOR_TRACE",
        "DO_LATER_TRACE",
        "TOOLTIP_TRACE",
        "REM_CON_TRACE",
        "X_DIS_TRACE",
        "APPLET_TRACE",
    };

    private Checkbox uilibToggle;
    private TextField text;

    public DiagTrace() {
        Panel pan = new Panel();
        add(pan);

        GridBagConstraints c = new GridBagConstraints();
        GridBagLayout gbl = new GridBagLayout();
        pan.setLayout(gbl);

        // Counts the fixed rows above the trace list; it is 2 once both are placed, so the trace
        // checkboxes start at row 2.
        int numEntries = 0;
        c.anchor = GridBagConstraints.WEST;

        c.gridx = 0;
        c.gridy = numEntries++;

        uilibToggle = new Checkbox("Trace UILIB and Callbacks to file");
        uilibToggle.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // Checking sends the field's current text as the file name; unchecking sends null,
                // which setUilibTrace turns into an empty string.
                setUilibTrace((e.getStateChange() == ItemEvent.SELECTED)?
                              text.getText():null);
            }
        });
        gbl.setConstraints(uilibToggle, c);
        pan.add(uilibToggle);

        c.gridx = 1;
        text = new TextField(20);
        gbl.setConstraints(text, c);
        pan.add(text);

        text.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Pressing Enter resends the name only while the box is checked; with the box
                // clear, an edited name goes out the next time the box is checked.
                if (uilibToggle.getState() == true)
                    setUilibTrace(((TextField) e.getSource()).getText());
            }
        });

        c.gridx = 0;
        c.gridy = numEntries++;

        Checkbox jvmTraceToggle = new Checkbox("Trace Java Method Calls");
        gbl.setConstraints(jvmTraceToggle, c);
        pan.add(jvmTraceToggle);
        // JDK 17 can no longer switch method call tracing on at run time
        // (Runtime.traceMethodCalls is gone), so the toggle stays off.
        jvmTraceToggle.setEnabled(false);


        for (int i = 0; i < debugTraces.length; i++) {
            // Final so each listener captures its own bit; for i = 3 the box touches only the bit
            // worth 8.
            final long mask = 1L << i;
            Checkbox checkbox =
                new Checkbox(debugTraces[i], ((mask & Debug.theirPattern) != 0));
            // With numEntries at 2, debugTraces[0] sits on row 2 and the 28th entry on row 29, all
            // in column 0.
            c.gridy = numEntries + i;
            gbl.setConstraints(checkbox, c);
            pan.add(checkbox);
            checkbox.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        Debug.theirPattern |= mask;
                    }
                    else {
                        Debug.theirPattern &= ~mask;
                    }
                }
            });
        }
    }

    /**
     * The server receives an empty string when tracing is switched off. Any exception from the
     * lookup or the remote call is caught here and nothing further happens.
     */
    private void setUilibTrace(String file) {
        try {
            AppContextCB appContextCB = getAppContextCBServer();
            if (file == null) {
                file = "";
            }
            appContextCB.setTraceFile(file);
        } catch (Exception e) {
        }
    }

    private void setDebugMask(long mask) {
        try {
            AppContextCB appContextCB = getAppContextCBServer();
            appContextCB.setDebugMask(Debug.theirPattern);
        } catch (Exception e) {
        }
    }

    /**
     * Yields 0, the mask with every category off, if the server lookup or the call throws.
     */
    private long getDebugMask() {
        long mask = 0;
        try {
            AppContextCB appContextCB = getAppContextCBServer();
            mask = appContextCB.getDebugMask();
        } catch (Exception e) {
        }
        return mask;
    }

    /**
     * Follows the component info registered under 1 to its UI server, then the object that server
     * looks up under 0, then that object's "AppContext" callback server. Failures propagate to the
     * callers, which catch Exception.
     */
    private AppContextCB getAppContextCBServer()
        throws ComponentInfoNotFoundException {

        ComponentInfo info =
            AppContext.getComponentInfo(1);
        UIServerImpl server = info.getUIServerImpl();
        AppContext appContext = (AppContext) server.lookup(0);
        AppContextCB appContextCB = (AppContextCB)
            appContext.getCBServer("AppContext");
        return appContextCB;
    }
}
