package hp.obam;

import hp.obam.dialog.Group;
import hp.obam.dialog.PushButton;
import hp.obam.dialog.TaskDialog;
import hp.obam.dialog.Wizard;
import hp.obam.network.ExceptionContainer;
import hp.obam.network.TaskDialogUI;

import java.awt.Component;
import java.awt.Container;

/**
 * UI delegate (server side) for task dialogs. A subselector is a
 * component of the dialog found by its name (a wizard page, a step,
 * any group or push button).
 */
public class TaskDialogUIImpl
    extends UIServerImpl {

    /**
     * Maps TaskDialog state bits to the TD_* bits of TaskDialogUI
     * (they have the same values).
     */
    public static int toIDL(int state) {
        return state & (TaskDialogUI.TD_SHOWING | TaskDialogUI.TD_ALREADY_SHOWING
                        | TaskDialogUI.TD_COMPLETED | TaskDialogUI.TD_OK_PRESSED
                        | TaskDialogUI.TD_CLOSE_PRESSED | TaskDialogUI.TD_CANCELLED
                        | TaskDialogUI.TD_SUCCESSFUL_APPLY | TaskDialogUI.TD_VETO_REFRESH);
    }

    /**
     * Shows the dialog; flag TaskDialog.NO_REFRESH vetoes the refresh
     * of the parent browser, modal waits until the dialog is closed.
     * @return the TD_* state bits.
     */
    public int invoke(int id, int flags, boolean modal) throws ExceptionContainer {
        try {
            TaskDialog td = (TaskDialog)lookup(id);
            return toIDL(td.invoke(null, modal, null,
                                   (flags & TaskDialog.NO_REFRESH) != 0));
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public void dismiss(int id) throws ExceptionContainer {
        try {
            ((TaskDialog)lookup(id)).dismiss(TaskDialog.COMPLETED);
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public void reset(int id) throws ExceptionContainer {
        try {
            ((TaskDialog)lookup(id)).reset();
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public void raise(int id) throws ExceptionContainer {
        try {
            ((TaskDialog)lookup(id)).toFront();
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public boolean isVisible(int id) throws ExceptionContainer {
        try {
            return ((TaskDialog)lookup(id)).isShowing();
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public boolean isModified(int id) throws ExceptionContainer {
        try {
            return ((TaskDialog)lookup(id)).isModified();
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public void transientMessage(int id, String str) throws ExceptionContainer {
        try {
            ((TaskDialog)lookup(id)).transientMessage(str);
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public void setTitle(int id, String str) throws ExceptionContainer {
        try {
            ((TaskDialog)lookup(id)).setTitle(str);
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public String getTitle(int id) throws ExceptionContainer {
        try {
            return ((TaskDialog)lookup(id)).getTitle();
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    /**
     * Sets the label of a subselector that is a group or a push button.
     */
    public void setSubselectorLabel(int id, String name, String label)
        throws ExceptionContainer {
        try {
            Component c = findSubselector(id, name);
            if (c instanceof Group) {
                ((Group)c).setLabel(label);
            } else {
                ((PushButton)c).setLabel(label);
            }
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public String getSubselectorLabel(int id, String name) throws ExceptionContainer {
        try {
            Component c = findSubselector(id, name);
            if (c instanceof Group) {
                return ((Group)c).getLabel();
            }
            return ((PushButton)c).getLabel();
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public void setSubselectorVisible(int id, String name, boolean state)
        throws ExceptionContainer {
        try {
            findSubselector(id, name).setVisible(state);
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public boolean isSubselectorVisible(int id, String name) throws ExceptionContainer {
        try {
            return findSubselector(id, name).isVisible();
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public void setSubselectorDim(int id, String name, boolean state)
        throws ExceptionContainer {
        try {
            findSubselector(id, name).setEnabled(!state);
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public boolean isSubselectorDim(int id, String name) throws ExceptionContainer {
        try {
            return !findSubselector(id, name).isEnabled();
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    /**
     * @return the current page of a wizard, "" for other dialogs.
     */
    public String getCurrentPage(int id) throws ExceptionContainer {
        try {
            Object td = lookup(id);
            if (td instanceof Wizard) {
                return ((Wizard)td).getCurrentPage();
            }
            return "";
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    /**
     * Sets the page a wizard shows next and gives the named
     * subselector the focus.
     */
    public void setNextPage(int id, String name) throws ExceptionContainer {
        try {
            Component c = findSubselector(id, name);
            Object td = lookup(id);
            if (td instanceof Wizard) {
                ((Wizard)td).setNextPage(name);
            }
            c.requestFocus();
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public String resolveFieldVariables(int id, String input) throws ExceptionContainer {
        try {
            TaskDialog td = (TaskDialog)lookup(id);
            return FieldVariable.resolveFieldVariables(td, input);
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    private Component findSubselector(int id, String name) {
        Component c = findComponent((Container)lookup(id), name);
        if (c == null) {
            throw new IllegalArgumentException("no subselector called " + name);
        }
        return c;
    }

    private static Component findComponent(Container cont, String name) {
        Component[] comps = cont.getComponents();
        for (int i = 0; i < comps.length; i++) {
            if (name.equals(comps[i].getName())) {
                return comps[i];
            }
            if (comps[i] instanceof Container) {
                Component c = findComponent((Container)comps[i], name);
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }
}
