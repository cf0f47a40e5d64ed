package hp.obam.dialog;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

/**
 *  An intersection of a SelectionList and a Toggle, a ToggleList behaves 
 *  like a SelectionList except that it shows all rows as toggles.
 *  Multiple selection of rows is enabled.
 *
 *  @see Toggle
 *  @see SelectionList
 */
public class ToggleList extends SelectionList
  implements ItemListener {

  private TaskDialogLayoutConstraints constraints;
  private static int BAD_INDEX = -1;
  
  /**
   *  Creates a toggle list with the given name, label, and whether or not
   *  a label should be displayed for a label/value presentation.
   */
  public ToggleList(String name, String label, boolean showLabel) {
    super(name,label,showLabel);
    setMultiSelection(true);
    setRepresentation(SelectionList.TOGGLE);
    setNoTopMargin(true);
    constraints = new TaskDialogLayoutConstraints();
    constraints.tight = true;
  }

  /**
   *  Creates a toggle list with the given name and no label, 
   *  not using a label/value presentation.
   */
  public ToggleList(String name) { this(name,"",false); }

  /**
   *  Creates a toggle list with an empty name and no label,
   *  not using a label/value presentation.
   */
  public ToggleList() { this("","",false); }

  public synchronized Vector getVectorSelectedItems() {
    Vector answer = new Vector();
    int n = getComponentCount();
    for (int i = 0 ; i < n ; i++)
      if (((Checkbox) getComponent(i)).getState())
        answer.addElement(new Integer(i));
    return answer;
  }

  /**
   *  Return row index for a given row object.  BAD_INDEX is returned
   *  if the there is no subcomponent with the given label.  Only
   *  Strings are checked for direct label matches, so testing this
   *  function for an arbitrary row Object can only be done with a
   *  String.
   */
  public synchronized int getRowIndex(String row) {
    int i, n;
    n = getComponentCount();
    for (i = 0 ; i < n ; i++)
      if (((Checkbox)getComponent(i)).getLabel().equals(row)) return i;
    return BAD_INDEX;
  }

  public synchronized int[] getSelectedItems() {
    Vector sel = getVectorSelectedItems();
    int l = sel.size();
    int[] answer = new int[l];
    for (int i = 0 ; i < l ; i++)
      answer[i] = ((Integer) sel.elementAt(i)).intValue();
    return answer;
  }

  public synchronized void setItemSelected(boolean selected, int row)
    throws IndexOutOfBoundsException {
    if (row < 0 || row >= getNumItems()) throw new IndexOutOfBoundsException();
    ((Checkbox) getComponent(row)).setState(selected);
  }

  public synchronized void setItemSelected(boolean selected, String row)
    throws IndexOutOfBoundsException {
    setItemSelected(selected, getRowIndex(row));
  }
    
  public int getNumItems() { return getComponentCount(); }

  public int getNumSelectedItems() { return getVectorSelectedItems().size(); }

  public synchronized void setAllSelected(boolean selected) {
    for (int i = 0 ;  i < getNumItems() ; i++)
      setItemSelected(selected, i);
  }

  public void setItemEnabled(boolean isEnabled, int row)
    throws IndexOutOfBoundsException {
    if (row < 0 || row >= getNumItems()) throw new IndexOutOfBoundsException();
    ((Checkbox) getComponent(row)).setEnabled(isEnabled);
  }

  public boolean isItemEnabled(int row)
    throws IndexOutOfBoundsException {
    if (row < 0 || row >= getNumItems()) throw new IndexOutOfBoundsException();
    Component low = ((Checkbox) getComponent(row));
    if (low != null) return low.isEnabled();
    return false;
  }

  public void setItemVisible(boolean isVisible, int row)
    throws IndexOutOfBoundsException {
    if (row < 0 || row >= getNumItems()) throw new IndexOutOfBoundsException();
    ((Checkbox) getComponent(row)).setVisible(isVisible);
  }

  public boolean isItemVisible(int row)
    throws IndexOutOfBoundsException {
    if (row < 0 || row >= getNumItems()) throw new IndexOutOfBoundsException();
    Component low = ((Checkbox) getComponent(row));
    if (low != null) return low.isVisible();
    return false;
  }

  /**
   *  Return label of selected toggle.  If no toggles are selected, the
   *  empty string is returned.
   */
  public String getData() {
    int id[] = getSelectedItems();
    if (id.length == 0) return "";
    return ((Checkbox) getComponent(id[0])).getLabel();
  }

  /**
   *  Selects the toggle whose label equals the given data.
   *  Other toggles are not deselected.
   *  @see #getRowIndex(String)
   */
  public void setData(String data) {
      setItemSelected(true, data);
  }

  /**
   *  Add a row at the given index.  Only String rows are added; the
   *  String is used as the label of a new Toggle in this list.
   */
  public synchronized void addRow(Object row, int i) {
      if (row instanceof String) {
	  String label = (String)row;
	  Toggle toggle = new Toggle(label);
	  toggle.addItemListener(this);
	  toggle.addKeyListener(this);
	  add(toggle, constraints, i);
      }
  }

  /**
   *  Add a row at the end of this list.  Only String rows are added; the
   *  String is used as the label of a new Toggle in this list.
   */
  public synchronized void addRow(Object row) {
      if (row instanceof String) {
	  String label = (String)row;
	  Toggle toggle = new Toggle(label);
	  toggle.addItemListener(this);
	  toggle.addKeyListener(this);
	  add(toggle,constraints);
      }
  }

  /**
   * Replace row with new row data Object.  
   * Only Strings are allowed for row indexes.
   */
  public void setRow(Object row, int i) throws IndexOutOfBoundsException {
    if (i < 0 || i >= getNumItems()) throw new IndexOutOfBoundsException();
    if (row instanceof String) {
      String label = (String) row;
      ((Toggle) getComponent(i)).setLabel(label);
    }
  }
  
  /**
   * Return row data Object from row index.
   * For example, the third toggle is at index 2
   * and its data obtained from <CODE>getRow(2)</CODE>.<p>
   * @see #getRowIndex(String)
   * @see #setRow(Object,int)
   */
  public Object getRow(int i) throws IndexOutOfBoundsException {
    if (i < 0 || i >= getNumItems()) throw new IndexOutOfBoundsException();
    Checkbox toggle = (Toggle) getComponent(i);
    if (toggle != null) return toggle.getLabel();
    return null;
  }

  /**
   * Removes a row by index.  For example, the third toggle is at
   * index 2 and is removed by calling <CODE>removeRow(2)</CODE>.
   * <P>The label of the removed toggle is returned, or an empty
   * String if there is no component at that index.<P>
   * @see #getRow(int)
   */
  public Object removeRow(int i) throws IndexOutOfBoundsException {
    if(i < 0 || i >= getNumItems()) throw new IndexOutOfBoundsException();
    Checkbox toggle = (Toggle) getComponent(i);
    String label = "";
    if(toggle != null) {
      label = toggle.getLabel();
    }
    remove(i);
    return label;
  }
  
  public void itemStateChanged(ItemEvent e){
    selectAction(new SelectionListEvent(this,0));
  }

}

// end of class ToggleList
