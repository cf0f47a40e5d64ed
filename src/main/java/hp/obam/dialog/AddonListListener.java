package hp.obam.dialog;

import java.util.EventListener;

public interface AddonListListener extends EventListener {
  /**
   * Data added to the AddonList.
   */
  public int addonListAdd(AddonListEvent e);

  /**
   * Data modified; object must be set to new state. Content in the AddonList has already been updated but a
   * change in state must be reported before the next read request.
   */
  public int addonListModify(AddonListEvent e);

  /**
   * Data removed from the AddonList.
   */
  public int addonListRemove(AddonListEvent e);
}
