package hp.obam;

import hp.obam.dialog.ErrorDialog;
import hp.obam.dialog.HelpEvent;
import hp.obam.dialog.Selector;
import hp.obam.dialog.SelectorEvent;
import hp.obam.dialog.SelectorListener;
import hp.obam.dialog.TaskDialog;

import java.awt.Component;
import java.awt.Frame;

/**
 * <p>Title: SelectorAdaptor</p>
 * <p>Description: This is the adaptor class of the Selector class.</p>
 */
public class SelectorAdaptor extends Obaptor
    implements SelectorListener
{
  private Selector sel;
  private TaskDialog dialog;

  public SelectorAdaptor(AppContext appContext, Obaptor parentObaptor,
      Selector selector, String taskName)
  {
    super(appContext, parentObaptor, selector, taskName);

    sel = selector;
    sel.addSelectorListener(this);
  }

  public void selectorReset(SelectorEvent e)
  {
    // On a reset the selector is invalidated and its modified flag cleared.
    sel.setValid(false);
    sel.setModified(false);
  }

  public void selectorFieldValidation(SelectorEvent e)
  {
    TaskDialog dialog = getTaskDialog();
    Component errorField = dialog.slowValidate((Component) sel);

    if (errorField != null) {
      e.cancelled = true;
      e.cancelTrigger = errorField;
      e.result = false;
    }
    else {
      e.result = doFieldValidation();
      dialog.transientMessageDone();
    }

    sel.setValid(e.result);
  }

  // Mark the owning task dialog as modified.
  public void selectorModified(SelectorEvent e)
  {
    getTaskDialog().setModified(true);
  }

  // Forward action events to the owning task dialog.
  public void selectorActionPerformed(SelectorEvent e)
  {
    getTaskDialog().selectorActionPerformed(e);
  }

/**
 * Shows the help for the event.  If that fails an error dialog is displayed.
 *
 */
  public void showHelp (HelpEvent e)
  {
    TaskDialog dialog = getTaskDialog();
    try {
      getAppContext().showHelp(e.help, (Frame) dialog.getParent());
    }
    catch (Exception ex) {
      ErrorDialog dlog = new ErrorDialog((Frame) dialog.getParent(),
          "Error initializing help.", dialog.getLocale(),
          dialog.getImageManager());
      dlog.setModal(false);
      dlog.setVisible(true);
    }
  }

  protected boolean doFieldValidation()
  {
    // default - sel is always valid
    return true;
  }

  public TaskDialog getTaskDialog()
  {
    if (dialog == null) {
      Obaptor parent = getParent();
      while (parent != null) {
        Object c = parent.getComponent();
        if (c instanceof TaskDialog) {
          dialog = (TaskDialog) c;
          break;
        }
        parent = parent.getParent();
      }
    }
    return dialog;
  }

}
