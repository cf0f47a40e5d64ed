/*
 * A form control that pairs a single-selection list with an input region of editing fields and a
 * panel of Add, Modify and Remove buttons. Each list column can be tied to a DataProvider, which
 * supplies cell values when rows are added or modified and receives the row's cells whenever a row
 * is selected or the list is rebound. Button clicks run on a new thread, validate the input
 * region, change the list, and then ask the registered AddonListListeners; a refusal rolls the
 * change back. Components added to this control go into the input region, not beside the list.
 */
package hp.obam.dialog;

import COM.zenvenix.ui.grids.NdGridEvent;
import COM.zenvenix.ui.grids.NdGridListener;

import hp.obam.ImageManager;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class AddonList extends ListBox {
  // component suffixes
  public static final String REMOVE_BUTTON_SUFFIX = "__REM";
  /**
   * Appended to getName() to name the buttons and input region, so each child name is unique per
   * list.
   */
  public static final String MODIFY_BUTTON_SUFFIX = "__MOD";
  public static final String ADD_BUTTON_SUFFIX = "__ADD";
  public static final String IR_SUFFIX = "__IR";

  // general layout constants
  private static final int COLUMN_PADDING = 3;
  /**
   * Only RIGHT is tested; any other value places the buttons below the input region.
   */
  public static final int BOTTOM = 1;
  public static final int RIGHT = 2;

  // component instances
  private BasicList list;
  private Group inputRegion;
  private ControlButtonPanel buttonsGrp;

  // ivars
  private int buttonLocation = BOTTOM;
  private int btnWidth = -1;
  private boolean modifyOnly = false;
  private GridBagLayout layout;
  private PushButton btnAdd, btnModify, btnRemove;
  /**
   * DataProviders by column index; slots without a provider hold null and may be shorter than the
   * row width.
   */
  private Vector columns = new Vector();
  private Vector addonListListeners = new Vector();
  private Locale locale = Locale.getDefault();
  private ImageManager imageManager;
  /**
   * Built on the first failed empty-list validation and reused after that.
   */
  private MessageFormat nullMsgFormat;

  // --------------------------------------------------------------------------
  // Constructor
  // --------------------------------------------------------------------------
  public AddonList(String name, String label, boolean opt, Locale locale) {
    super(name, label, opt);
    if (locale != null)
      setLocale(locale);
    // The layout is kept in a field because updateConstraints reapplies constraints to it whenever
    // the button location changes.
    layout = new GridBagLayout();
    setLayout(layout);

    // create components and add to container
    this.list = getBasicList();
    this.inputRegion = new Group(getName() + IR_SUFFIX);
    createControlButtons();

    // add this as a grid listener
    addNdGridListener(new NdGridListener() {
      public void onGridEvent(NdGridEvent evt) {
        if (evt.getID() == 2013) {
          updateButtons();
          fillInDataProviders(evt.getRow());
        }
      }
    });

    // set simple data
    setMultiSelection(false);
    setType(4);

    // super.addImpl is needed because this class overrides addImpl to put every added child into
    // the input region; calling add here would nest the region inside itself.
    super.addImpl(inputRegion, null, -1);
    super.addImpl(buttonsGrp, null, -1);

    // apply layout constraints
    updateConstraints();
  }

  // --------------------------------------------------------------------------
  // Constructor
  // --------------------------------------------------------------------------
  public AddonList(String name, String label) {
    this(name, label, false, null);
  }

  // --------------------------------------------------------------------------
  // Constructor
  // --------------------------------------------------------------------------
  public AddonList(String name) {
    this(name, "", false, null);
  }

  public AddonList() {
    this("", "", false, null);
  }

  // --------------------------------------------------------------------------
  // setImageManager
  // --------------------------------------------------------------------------
  public void setImageManager(ImageManager imgMngr) {
    this.imageManager = imgMngr;
  }

  // --------------------------------------------------------------------------
  // updateConstraints
  // --------------------------------------------------------------------------
  private void updateConstraints() {
    // The list takes cell (0,0) and absorbs all spare space in both directions.
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    c.fill = GridBagConstraints.BOTH;
    c.weightx = 1;
    c.weighty = 1;
    layout.setConstraints(list, c);

    // place the input region
    GridBagConstraints b = new GridBagConstraints();
    b.gridx = 0;
    b.gridy = 1;
    b.fill = GridBagConstraints.HORIZONTAL;
    b.weightx = 1;
    b.anchor = GridBagConstraints.NORTHWEST;
    b.gridwidth = GridBagConstraints.REMAINDER; // make us fill whole area
    layout.setConstraints(inputRegion, b);

    GridBagConstraints constraintsBtn = new GridBagConstraints();
    // RIGHT puts the buttons in column 1 beside the list and stretches them vertically; otherwise
    // they sit in row 2 under the input region and stretch horizontally.
    if (buttonLocation == RIGHT) {
      constraintsBtn.gridx = 1;
      constraintsBtn.gridy = 0;
      constraintsBtn.fill = GridBagConstraints.VERTICAL;
      constraintsBtn.weighty = 1;
    } else {
      constraintsBtn.gridx = 0;
      constraintsBtn.gridy = 2;
      constraintsBtn.fill = GridBagConstraints.HORIZONTAL;
      constraintsBtn.weightx = 1;
    }
    layout.setConstraints(buttonsGrp, constraintsBtn);
  }

  // --------------------------------------------------------------------------
  // createControlButtons
  // --------------------------------------------------------------------------
  private void createControlButtons() {
    buttonsGrp = new ControlButtonPanel(0);
    if (getButtonLocation() == RIGHT)
      buttonsGrp.setLayoutStyle(2);

    // get resource bundle
    ResourceBundle rBundle = getResources();
    int width = -1;
    String addText = rBundle.getString("AddButton");
    String modifyText = rBundle.getString("ModifyButton");
    String removeText = rBundle.getString("RemoveButton");
    // All three buttons get the width of the longest label in characters, e.g. label lengths 3, 6
    // and 6 give 6.
    width = Math.max(addText.length(), Math.max(modifyText.length(), removeText.length()));

    btnAdd = buttonsGrp.addButton(getName() + ADD_BUTTON_SUFFIX, addText, width);
    btnModify = buttonsGrp.addButton(getName() + MODIFY_BUTTON_SUFFIX, modifyText, width);
    btnRemove = buttonsGrp.addButton(getName() + REMOVE_BUTTON_SUFFIX, removeText, width);

    // add listeners to buttons
    btnAdd.addActionListener(new ButtonHandler() {
      public void run() {
        addItem();
      }
    });

    btnModify.addActionListener(new ButtonHandler() {
      public void run() {
        modifyItem();
      }
    });

    btnRemove.addActionListener(new ButtonHandler() {
      public void run() {
        removeItem();
      }
    });

    // Modify and Remove start disabled, since nothing is selected yet.
    updateButtons();
  }

  /**
   * Indicate which side the control button panel should be placed on.
   * 
   * @param where the desired location should be either BOTTOM or RIGHT
   */
  public void setButtonLocation(int where) {
    if (where != buttonLocation) {
      buttonLocation = where;
      // Constraints must be reapplied because the button panel's grid cell and fill depend on the
      // location.
      updateConstraints();

      // lay out buttons according to location
      if (getButtonLocation() == RIGHT)
        buttonsGrp.setLayoutStyle(2);
      else
        buttonsGrp.setLayoutStyle(1);
    }
  }

  public int getButtonLocation() {
    return buttonLocation;
  }

  /**
   * Indicate if this component may only modify existing entries (add and remove hidden).
   */
  public void setModifyOnly(boolean opt) {
    // Visibility changes only on a real change; Modify stays visible in both modes.
    if (opt != modifyOnly) {
      modifyOnly = opt;

      btnAdd.setVisible(!opt);
      btnRemove.setVisible(!opt);
    }
  }

  public boolean getModifyOnly() {
    return modifyOnly;
  }

  /**
   * Associate a data provider with a column of the list box. Zero based index of the column.
   */
  public void setColumnSelector(DataProvider provider, int index) {
    // Grows the vector with null slots so a provider can be set for a high column first, e.g.
    // index 4 on an empty vector gives size 5 with slots 0 to 3 null.
    if (columns.size() <= index)
      columns.setSize(index + 1);
    columns.setElementAt(provider, index);
  }

  /**
   * Associate a data provider with a column of the list box, looked up by column name.
   */
  public void setColumnSelector(DataProvider provider, String column) {
    // An unknown column name gives a negative index and is ignored.
    int i = getColumnIndex(column);
    if (i >= 0)
      setColumnSelector(provider, i);
  }

  // --------------------------------------------------------------------------
  // addItem
  // --------------------------------------------------------------------------
  private void addItem() {
    // A null result from validation means no field failed; otherwise nothing is added.
    if (inputRegion.doFieldValidation() == null) {
      AddonListEvent alEvent = new AddonListEvent(this, AddonListEvent.ADD);

      // add table data from columns into a string array
      Vector data = new Vector(Math.min(columns.size(), COLUMN_PADDING));
      DataProvider column;
      boolean hasData = false;
      // Columns without a provider get an empty string, e.g. providers at 0 and 2 of three columns
      // give {data0, "", data2}.
      for (int i = 0; i < columns.size(); i++) {
        column = (DataProvider) columns.elementAt(i);
        if (column != null) {
          data.addElement(column.getData());
          hasData = true;
        } else {
          data.addElement("");
        }
      }

      // add content to table
      if (hasData) {
        addRow(data);
        bind();

        // select new addition to list box
        setItemSelected(true, getNumItems() - 1);
      }

      // insure list event is ok (0 means accepted)
      if (onAddonListEvent(alEvent) == 0) {
        focusFirstIRComp();
      } else {
        // remove added item
        if (hasData) {
          // The new row was appended last, so the last index is the one to undo.
          removeRow(getNumItems() - 1);
          bind();
        }
      }
    }
  }

  // --------------------------------------------------------------------------
  // modifyItem
  // --------------------------------------------------------------------------
  private void modifyItem() {
    if (inputRegion.doFieldValidation() == null) {
      AddonListEvent alEvent = new AddonListEvent(this, AddonListEvent.MODIFY);

      // get selected row
      int index = getSelectedItem();
      if (index >= 0) {
        // get table data and form a string array
        String[] sRow = (String[]) getRow(index);
        // The copy is at least as wide as the column vector, e.g. a 2-cell row with 3 column slots
        // becomes 3 cells with the last one "" unless a provider fills it.
        String[] data = new String[Math.max(sRow.length, columns.size())];
        System.arraycopy(sRow, 0, data, 0, sRow.length);

        // insure we fill all columns by padding with empty string
        for (int i = sRow.length; i < data.length; i++)
          data[i] = "";

        // now override array with new data
        DataProvider column;
        for (int i = 0; i < columns.size(); i++) {
          column = (DataProvider) columns.elementAt(i);
          // Columns without a provider keep their current cell value.
          if (column != null)
            data[i] = column.getData();
        }

        // update list box
        setRow(data, index);
        bind();

        // insure list event is ok (0 means accepted)
        if (onAddonListEvent(alEvent) == 0) {
          focusFirstIRComp();
        } else {
          // bring modification back to last known state
          setRow(sRow, index);
          bind();
        }
      }
    }
  }

  // --------------------------------------------------------------------------
  // removeItem
  // --------------------------------------------------------------------------
  private void removeItem() {
    // Remove does no field validation, and listeners are asked before the row is removed, so a
    // refusal leaves the list untouched.
    AddonListEvent alEvent = new AddonListEvent(this, AddonListEvent.REMOVE);

    int index = getSelectedItem();
    if (index >= 0 && onAddonListEvent(alEvent) == 0) {
      removeRow(index);
      bind();

      // Focus moves to the input region only when the last row is gone.
      if (getNumRows() == 0)
        focusFirstIRComp();
    }
  }

  // --------------------------------------------------------------------------
  // focusFirstIRComp
  // --------------------------------------------------------------------------
  private void focusFirstIRComp() {
    // Gives focus to the first visible, enabled child of the input region; if none qualifies,
    // focus is left as it is.
    Component[] components = inputRegion.getComponents();
    for (int i = 0; i < components.length; i++) {
      if (components[i].isVisible() && components[i].isEnabled()) {
        components[i].requestFocus();
        return;
      }
    }
  }

  // --------------------------------------------------------------------------
  // updateButtons
  // --------------------------------------------------------------------------
  private void updateButtons() {
    // Modify and Remove need a selected row; getSelectedItem returns a negative value when none is
    // selected.
    boolean enable = getSelectedItem() >= 0;
    btnRemove.setEnabled(enable);
    btnModify.setEnabled(enable);
  }

  // --------------------------------------------------------------------------
  // onAddonListEvent
  // --------------------------------------------------------------------------
  public int onAddonListEvent(AddonListEvent e) {
    boolean accept = true;
    AddonListListener[] targets;

    // Listeners are copied under the vector's lock, so listeners may register or unregister during
    // dispatch without disturbing this loop.
    synchronized (addonListListeners) {
      targets = new AddonListListener[addonListListeners.size()];
      addonListListeners.copyInto(targets);
    }

    // Every listener is called even after one refuses; once the shared event reports a false
    // result after any listener, the whole event counts as refused.
    for (int i = 0; i < targets.length; i++) {
      int etype = e.getType();
      if (etype == AddonListEvent.MODIFY)
        targets[i].addonListModify(e);
      else if (etype == AddonListEvent.REMOVE)
        targets[i].addonListRemove(e);
      else if (etype == AddonListEvent.ADD)
        targets[i].addonListAdd(e);

      // any refusal rejects the event
      if (!e.getResult())
        accept = e.getResult();
    }

    // 0 = accepted, 1 = refused
    return accept ? 0 : 1;
  }

  // --------------------------------------------------------------------------
  // fillInDataProviders
  // --------------------------------------------------------------------------
  private void fillInDataProviders(int row) {
    // fill in fields from list to input region
    String[] rowContent = (String[]) getRow(row);
    // Copies cells into providers for the columns that exist in both the row and the vector; a
    // null row does nothing.
    DataProvider provider = null;
    if (rowContent != null) {
      for (int i = 0; i < Math.min(rowContent.length, columns.size()); i++) {
        // An exception from one provider is swallowed so the remaining columns are still filled.
        try {
          provider = (DataProvider) columns.elementAt(i);
          if (provider != null)
            provider.setData(rowContent[i]);
        } catch (Exception e) {
        }
      }
    }
  }

  // --------------------------------------------------------------------------
  // selectItem
  // --------------------------------------------------------------------------
  public void selectItem(boolean yes, int idx) {
    // Delegates to the overriding setItemSelected, so providers are filled too.
    setItemSelected(yes, idx);
  }

  // --------------------------------------------------------------------------
  // setItemSelected
  // --------------------------------------------------------------------------
  public void setItemSelected(boolean yes, int idx) {
    // Providers receive the row's cells even when yes is false.
    super.setItemSelected(yes, idx);
    fillInDataProviders(idx);
  }

  public void setItemSelected(boolean yes, String item) {
    super.setItemSelected(yes, item);
    // The row is found by item value after selection to decide which cells to load.
    fillInDataProviders(getRowIndex(item));
  }

  // --------------------------------------------------------------------------
  // bind
  // --------------------------------------------------------------------------
  public void bind() {
    // After rebinding, buttons and providers are resynchronized with whatever row is still
    // selected.
    super.bind();
    updateButtons();

    int selected = getSelectedItem();
    if (selected >= 0)
      fillInDataProviders(selected);
  }

  // --------------------------------------------------------------------------
  // addImpl
  // --------------------------------------------------------------------------
  public void addImpl(Component c, Object constraints, int i) {
    // Every child added to this control goes into the input region, which is how callers populate
    // the editing fields.
    inputRegion.add(c, constraints, i);
  }

  // --------------------------------------------------------------------------
  // addNotify
  // --------------------------------------------------------------------------
  public void addNotify() {
    // Once the control is displayable, the selected row, if any, is loaded into the providers.
    super.addNotify();

    int selected = getSelectedItem();
    if (selected >= 0)
      fillInDataProviders(selected);
  }

  // --------------------------------------------------------------------------
  // addAddonListListener
  // --------------------------------------------------------------------------
  public void addAddonListListener(AddonListListener listener) {
    addonListListeners.addElement(listener);
  }

  // --------------------------------------------------------------------------
  // removeAddonListListener
  // --------------------------------------------------------------------------
  public void removeAddonListListener(AddonListListener listener) {
    addonListListeners.removeElement(listener);
  }

  // --------------------------------------------------------------------------
  // doFieldValidation
  // --------------------------------------------------------------------------
  public Component doFieldValidation() {
    // An empty list fails only when the field is not optional; the list's label is passed as the
    // message argument.
    if (getNumItems() == 0 && !isOptional()) {
      ResourceBundle rBundle;

      if (nullMsgFormat == null) {
        rBundle = getResources();
        nullMsgFormat = new MessageFormat(rBundle.getString("AddonListEmpty"));
        // The format keeps the locale current when it is first built; later locale changes do not
        // affect it.
        nullMsgFormat.setLocale(getLocale());
      }

      Object[] args = { getLabel() };

      // display warning but do not leave the field
      new ErrorDialog(getParentFrame(), nullMsgFormat.format(args), getLocale(), imageManager).setVisible(true);

      // indicate we should stay focused here
      return this;
    } else
      return super.doFieldValidation();
  }

  // --------------------------------------------------------------------------
  // slowValidate
  // --------------------------------------------------------------------------
  public Component slowValidate(Component comp) {
    // nothing to validate
    return null;
  }

  // --------------------------------------------------------------------------
  // reset
  // --------------------------------------------------------------------------
  public void reset() {
    // iterate through components and reset selectors
    Component c[] = getComponents();
    // Only direct children that are Selectors are reset; fields inside the input region are not
    // visited here.
    for (int i = 0; i < c.length; i++) {
      if (c[i] instanceof Selector)
        ((Selector) c[i]).reset();
    }

    // Listeners receive selectorReset only when getReset() is true.
    if (getReset()) {
      SelectorListener[] targets = getSelectorListeners();

      SelectorEvent evt = new SelectorEvent(this);
      for (int i = 0; i < targets.length; i++)
        targets[i].selectorReset(evt);
    }
  }

  // --------------------------------------------------------------------------
  // InnerClass ButtonHandler
  // --------------------------------------------------------------------------
  public class ButtonHandler implements ActionListener, Runnable {
    /**
     * Empty by default; each button's anonymous subclass overrides it with its action.
     */
    public void run() {
    }

    public void actionPerformed(ActionEvent evt) {
      // The thread is created on each click, so quick repeated clicks can run actions at the same
      // time.
      new Thread(this, "AddonListButtonHandler").start();
    }
  }
}
