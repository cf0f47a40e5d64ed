package hp.obam;

import hp.obam.dialog.PushButton;
import hp.obam.dialog.SelectorEvent;
import hp.obam.dialog.StepMenu;
import hp.obam.dialog.TaskDialog;
import hp.obam.network.AppContextUIPackage.CallbackDef;
import hp.obam.network.AppContextUIPackage.CallbackType;
import hp.obam.network.AppContextUIPackage.PushButtonDef;
import hp.obam.network.PushButtonCB;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;

/**
 * An adaptor between a pushbutton construct and UI.
 *
 */
public class PushButtonAdaptor
    extends SelectorAdaptor implements PropertyChangeListener {

    private PushButton pb;
    private PushButtonCB cbRef;
    private PushButtonDef def;
    private CallbackDef cb;

    public PushButtonAdaptor(AppContext ac, Obaptor parent,
                             PushButton comp,
                             PushButtonDef def, CallbackDef cb) {
        super(ac, parent, comp, PushButtonComponentInfo.TYPESTRING);

        this.pb = comp;
        this.def = def;
        this.cb = cb;
        this.cbRef = (PushButtonCB) getCBServer();

        // Add a property change listener so we will receive the pushbutton
        // property changes. This will enable us to enable/disable
        // the continue button on step menu.
        pb.addPropertyChangeListener(this);
    }

    /* SelectorListener override(s) */

    public void selectorReset(SelectorEvent ev) {
        super.selectorReset(ev);

        pb.setVisible(def.core.visible);
        pb.setEnabled(! def.core.dim);
        // A step button that isn't optional starts out invalid after a reset, so it has to be
        // validated again before the step can be left.
        pb.setValid(!def.step || def.core.optional);
    }

    /* SelectorAdaptor method overrides */

    protected boolean doFieldValidation() {
        boolean valid = true;

        // With no callback, or a handle of -1, validation passes without contacting anything.
        if (cb != null && cb.handle != -1) {
            if (cb.type.value() == CallbackType._CALLBACK_WINDOW) {
                try {
                    int ret = getAppContext().invokeTaskDialog(cb.callback,
                                                               getTaskDialog(),
                                                               false);
                    // If the window did not complete, the button's own validated state decides; a
                    // completed window instead marks the task dialog modified.
                    if ((ret & TaskDialog.COMPLETED) == 0) {
                        valid = pb.isValidated();
                    } else {
                        TaskDialog td = getTaskDialog();
                        if (td != null) {
                          td.setModified(true);
                        }
                    }
                } catch (TaskDialogNotFoundException tnfe) {
                    valid = false;
                }
            } else {
                try {
                    // Busy is set before the remote call and cleared below on every path,
                    // including failures.
                    getTaskDialog().setBusy(true);
                    // Any nonzero result from the callback counts as a failed validation.
                    if (cbRef.callback(getHandle()) != 0) {
                        valid = false;
                    }
                } catch (RemoteException e) {
                    valid = false;
                    // Remote failures go to the app context as fatal; other exceptions only fail
                    // this validation.
                    getAppContext().fatal(e);
                } catch (Exception e2) {
                    valid = false;
                    e2.printStackTrace();
                }
            }
        }

        TaskDialog td = getTaskDialog();
        td.transientMessageDone();
        td.setBusy(false);
        return valid;
    }

    /**
     * Listens to property changes of the pushbutton. If the button is a
     * step button, the parent StepMenu object is told to update its
     * navigation buttons.
     *
     * @param evt the property change event object.
     */
    public void propertyChange(PropertyChangeEvent evt) {

        // Check if we are on a stepMenu. That's the only place we need to
        // manage the navigation buttons.
        if (def.step) {
            // We need to update the stepmenu buttons.
            TaskDialog tdlg = getTaskDialog();
            // Only a StepMenu has navigation buttons to refresh; other dialogs ignore the change.
            if (tdlg instanceof StepMenu) {
                StepMenu smu = (StepMenu)tdlg;
                smu.updateButtons();
            }
        }
    }
}
