package hp.obam.dialog;

import COM.zenvenix.ui.grids.NdGridEvent;
import COM.zenvenix.ui.grids.NdGridListener;

import hp.obam.ImageManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 *  Creates component for transferring items from
 *  a source list to a target list.
 */
public class TransferList extends Group 
  implements ActionListener, NdGridListener {

  private PushButton btnAdd, btnRemove;
  private ListBox tgt, src;
  public static final String REMOVE_BUTTON_SUFFIX = "__REM";
  public static final String ADD_BUTTON_SUFFIX = "__ADD";
  private int SRC_LIST_INDEX = 5;
  private int TGT_LIST_INDEX = 0;
  private Locale locale = Locale.getDefault();
  private ImageManager imageManager;
  private MessageFormat nullMsgFormat;
  // resource management
  private boolean localizeAddBtn = true;
  private boolean localizeRemBtn = true;


  public TransferList() { this("", "", null); }

  public TransferList(String name) { this(name, "", null); }

  public TransferList(String name, String label) { this(name, label, null); }

  public TransferList(String name, String label, Locale locale) {
    super(name, label);
    if (locale != null) setLocale(locale);
    btnAdd = new SimpleButton(new StringBuffer(String.valueOf(name))
                              .append(ADD_BUTTON_SUFFIX).toString(),
                              "AddToList");
    btnRemove = new SimpleButton(new StringBuffer(String.valueOf(name))
                                 .append(REMOVE_BUTTON_SUFFIX).toString(),
                                 "RemoveFromList");
    btnAdd.addActionListener(this);
    btnRemove.addActionListener(this);
    btnAdd.setEnabled(false);  // nothing selected initially
    btnRemove.setEnabled(false);  // nothing selected initially
    super.add(new NewColumn());
    super.add((Component) btnAdd);
    super.add((Component) btnRemove);
    super.add(new NewColumn());
  }

  public void setImageManager(ImageManager manager) {
    imageManager = manager;
  }

  public void setTargetLabel(String l) {
    localizeAddBtn = false;
    btnAdd.setLabel(l);
    adjustButtonWidths();
  }
  public String getTargetLabel() { return btnAdd.getLabel(); }

  public void setSourceLabel(String l) {
    localizeRemBtn = false;
    btnRemove.setLabel(l);
    adjustButtonWidths();
  }
  public String getSourceLabel() { return btnRemove.getLabel(); }

  public void setTargetList(ListBox list) {
    if (tgt != null) remove(tgt);
    tgt = list;
    tgt.addNdGridListener(this);
    tgt.addKeyListener(this);
    TaskDialogLayoutConstraints c = new TaskDialogLayoutConstraints();
    c.resizableHorizontal = true;
    c.resizableVertical = true;
    super.addImpl(list,c,TGT_LIST_INDEX);
    adjustListDimensions();
  }
  public ListBox getTargetList() { return tgt; }

  public void setSourceList(ListBox list) {
    if (src != null) remove(src);
    src = list;
    src.addNdGridListener(this);
    src.addKeyListener(this);
    TaskDialogLayoutConstraints c = new TaskDialogLayoutConstraints();
    c.resizableHorizontal = true;
    c.resizableVertical = true;
    if (getTargetList() == null) 
      super.addImpl(list, c, SRC_LIST_INDEX-1);
    else 
      super.addImpl(list, c, SRC_LIST_INDEX);
    adjustListDimensions();
  }
  public ListBox getSourceList() { return src; }

  public void adjustButtonWidths() {
    if (btnAdd.getLayoutWidth() > btnRemove.getLayoutWidth())
      btnRemove.setLayoutWidth(btnAdd.getLayoutWidth());
    else btnAdd.setLayoutWidth(btnRemove.getLayoutWidth());
  }
  public void adjustListDimensions() {
    if (tgt == null || src == null) return;

    if (tgt.getLayoutHeight() > src.getLayoutHeight()) src.setLayoutHeight(tgt.getLayoutHeight());
    else tgt.setLayoutHeight(src.getLayoutHeight());

    if (tgt.getLayoutWidth() > src.getLayoutWidth()) src.setLayoutWidth(tgt.getLayoutWidth());
    else tgt.setLayoutWidth(src.getLayoutWidth());
  }

  /**
   *  Move selected items from source to target.
   */
  public void transfer(ListBox from, ListBox to) {
    int i;

    // save rows into a temp array
    int[] selected = from.getSelectedItems();
    int size = selected.length;
    String[][] r = new String[size][];
    for (i = size - 1; i >= 0; i--) {
      r[i] = (String[]) from.removeRow(selected[i], false);
    }
    from.bind();

    // add rows from temp storage to target list
    for (i = 0; i < size; i++) {
      to.addRow(r[i], false);
    }
    to.bind();

    from.setAllSelected(false);		// deselect everything

    if (from.getMultiSelection() == false && from.getNumRows() > 0)
      from.setItemSelected(true,0);	// pick top one, if single selection
    to.setAllSelected(false);
    checkButtons();	// selection may have changed on both lists
    if (size > 0) setModified(true);
  }
  public void checkButtons() {
    btnRemove.setEnabled(tgt.getNumSelectedItems() > 0);
    btnAdd.setEnabled(src.getNumSelectedItems() > 0);
  }
  public void mouseClicked(java.awt.event.MouseEvent e) {}
  public void mousePressed(java.awt.event.MouseEvent e) {}
  public void actionPerformed(ActionEvent e) {
    Object o = e.getSource();
    if (o == btnAdd) transfer(src, tgt);
    else if (o == btnRemove) transfer(tgt, src);
  }
  public void mouseReleased(java.awt.event.MouseEvent e) {}
  public void mouseEntered(java.awt.event.MouseEvent e) {}
  public void mouseExited(java.awt.event.MouseEvent e) {}
  public void onGridEvent(COM.zenvenix.ui.grids.NdGridEvent g) {
    if (g.getID() == 2013) {
      // string compare to decide which to clear
      if (g.toString().lastIndexOf(tgt.getListString()) >= 0)
        src.setAllSelected(false);
      else tgt.setAllSelected(false);
    }
    if (g.getID() == 2011) checkButtons();
  }

  /**
   *  Overridden so that the first ListBox added becomes the target list
   *  and the second becomes the source list.
   */
  public void addImpl(Component comp, Object constr, int idx) {
    if (comp instanceof ListBox) {
      ListBox a = (ListBox) comp;
      if (getTargetList() == null) {
        setTargetList(a);
        return;
      } else if (getSourceList() == null) {
        setSourceList(a);
        return;
      }
    }
    super.addImpl(comp, constr, idx);
  }

  /**
   *  Return preferred size, first localizing the button labels
   *  that have not been set explicitly.
   */
  public Dimension getPreferredSize() {
    // refresh label with latest language string
    if (localizeAddBtn || localizeRemBtn) {
      ResourceBundle tr = getResources();
      if (localizeAddBtn) btnAdd.setLabel(tr.getString("AddToList"));
      if (localizeRemBtn) btnRemove.setLabel(tr.getString("RemoveFromList"));
      localizeAddBtn = false;
      localizeRemBtn = false;
    }
    return super.getPreferredSize();
  }

  /**
   *  Fails field validation if the target list is empty and this
   *  component is not optional.  In that case an error dialog is
   *  shown, the valid flag is cleared and this component is returned;
   *  otherwise null is returned.
   */
  public Component doFieldValidation() {
    // Check whether anything has been added to the target list
    ListBox l = getTargetList();
    if (l != null && l.getNumItems() == 0 && !isOptional()) {
      if (nullMsgFormat == null) {
        nullMsgFormat = new MessageFormat(getResources()
                                          .getString("TransferListNoItemAdded"));
        nullMsgFormat.setLocale(getLocale());
      }
      Object[] objs = new Object[1];
      objs[0] = l.getLabel();
      ErrorDialog ed = new ErrorDialog(getParentFrame(),
                                       nullMsgFormat.format(objs),
                                       getLocale(),
                                       imageManager);
      ed.setVisible(true);
      setValid(false);
      return this;
    }
    return null;
  }

  /**
   *  Invalidates both lists before laying out this component.
   */
  public void doLayout() {
    if (src != null) src.invalidate();
    if (tgt != null) tgt.invalidate();
    super.doLayout();
  }
}
