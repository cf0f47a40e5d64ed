package hp.obam;

import hp.obam.dialog.SelectorEvent;
import hp.obam.dialog.TaskDialog;
import hp.obam.dialog.TextEdit;
import hp.obam.dialog.TextEditEvent;
import hp.obam.dialog.TextEditListener;
import hp.obam.network.AppContextUIPackage.CallbackDef;
import hp.obam.network.AppContextUIPackage.TextEditDef;
import hp.obam.network.TextEditCB;

import java.awt.event.MouseEvent;
import java.rmi.RemoteException;

/**
 * An adaptor between a text edit and the application: the TextEditCB
 * callback takes part in the field validation, and the Choices button
 * opens the named task dialog.
 */
public class TextEditAdaptor
    extends SelectorAdaptor implements TextEditListener {

    private TextEdit te;
    private TextEditCB cbRef;
    private TextEditDef def;
    private CallbackDef cb;

    public TextEditAdaptor(AppContext ac, Obaptor parent,
                           TextEdit comp,
                           TextEditDef def, CallbackDef cb) {
        super(ac, parent, comp, TextEditComponentInfo.TYPESTRING);

        this.te = comp;
        this.def = def;
        this.cb = cb;
        // The callback server must be a TextEditCB. Any other type fails this cast while the
        // adaptor is built, not later during validation.
        this.cbRef = (TextEditCB) getCBServer();

        te.addTextEditListener(this);
    }

    /* SelectorListener override(s) */

    public void selectorReset(SelectorEvent ev) {
        super.selectorReset(ev);

        te.setText(def.defText);
        te.setVisible(def.core.visible);
        te.setEnabled(! def.core.dim);
    }

    /* SelectorAdaptor method overrides */

    /**
     * Calls the application with the text; a non-zero answer means
     * the text is not valid.
     */
    protected boolean doFieldValidation() {
        boolean valid = true;

        // With no callback definition, or a handle of -1, the application is never asked and the
        // text counts as valid.
        if (cb != null && cb.handle != -1) {
            try {
                getTaskDialog().setBusy(true);
                // Any non-zero answer from the application rejects the text. Zero is the only
                // accepting value.
                if (cbRef.callback(getHandle(), te.getText()) != 0) {
                    valid = false;
                }
            } catch (RemoteException e) {
                // A remote failure is passed to the application context as fatal. Other exceptions
                // are only printed. Both reject the text.
                valid = false;
                getAppContext().fatal(e);
            } catch (Exception e2) {
                valid = false;
                e2.printStackTrace();
            }
        }

        // This runs on every path, including when no callback was made or it threw, so busy mode
        // set above is always cleared.
        TaskDialog td = getTaskDialog();
        td.transientMessageDone();
        td.setBusy(false);
        return valid;
    }

    /* TextEditListener implementation */

    /**
     * Opens the choices dialog named by the event.
     */
    public void choicesAction(TextEditEvent e) {
        try {
            int ret = getAppContext().invokeTaskDialog(e.getDialogName(),
                                                       getTaskDialog(),
                                                       false);
            // Only a completed dialog marks the task dialog modified. A cancelled one leaves it
            // unchanged.
            if ((ret & TaskDialog.COMPLETED) != 0) {
                TaskDialog td = getTaskDialog();
                if (td != null) {
                    td.setModified(true);
                }
            }
        } catch (TaskDialogNotFoundException tnfe) {
            // An unknown dialog name is reported to the text edit through the event result instead
            // of being thrown.
            e.result = false;
        }
    }

    public void textEditMouseReleased(MouseEvent e) {
    }
}
