/*
 * Keeps a transfer-list widget in line with its definition when the selector resets: after the
 * base reset, it reapplies the visibility, enabled state and label from the stored
 * TransferListDef.
 */
package hp.obam;

import hp.obam.dialog.SelectorEvent;
import hp.obam.dialog.TransferList;
import hp.obam.network.AppContextUIPackage.TransferListDef;

public class TransferListAdaptor extends SelectorAdaptor {
  private TransferList tl;
  private TransferListDef def;
  private String label;
  
  public TransferListAdaptor(AppContext parent, Obaptor owner,
                             TransferList list, TransferListDef def) {
    super(parent, owner, list, "TransferList");
    tl = list;
    this.def = def;
    // An empty label is stored as null, so selectorReset then leaves the widget's current label
    // alone instead of blanking it.
    label = def.core.label;
    if (label != null && label.length() == 0) {
      label = null;
    }
  }
  
  public void selectorReset(SelectorEvent e) {
    super.selectorReset(e);
    tl.setVisible(def.core.visible);
    tl.setEnabled(!def.core.dim);
    if (label != null &&
        !label.equals(tl.getLabel())) {
      tl.setLabel(label);
    }
  };
  
}
