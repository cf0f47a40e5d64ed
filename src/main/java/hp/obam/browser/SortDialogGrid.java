/*
 * Builds a sort-settings grid with one row per attribute: a label, a choice of sort priority (the
 * ignore label or a rank from 1), and an ascending or descending choice. paintNew creates the rows
 * from attrList and setChoices fills each priority choice. When the user picks an item,
 * itemStateChanged writes the change into attrList, renumbers the other attributes and enables the
 * apply button, and bind refreshes every row from attrList.
 */
package hp.obam.browser;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

public class SortDialogGrid extends AttributeDialogGrid
                            implements ItemListener {

   /**
    * Priority choice for each row, indexed like attrList; col2 holds the direction choice the same
    * way.
    */
   private Choice[] col1;
   private Choice[] col2;
   /**
    * Hold the choices last built or rebound, not state for any one row.
    */
   private Choice option1;
   private Choice option2;
   private String str_IGNORE;
   private String str_ASCENDING;
   private String str_DESCENDING;
   /**
    * True while priorities are counted from attrList; itemStateChanged clears it so setChoices
    * counts the selections shown in col1 instead.
    */
   private boolean initial;


   public SortDialogGrid(DisplayList displayList, Frame frame,
			  GridBagConstraints lcgb, ResourceBundle bundle) {
      super(displayList, frame, lcgb);
      str_IGNORE = bundle.getString("IgnoreColumnLabel");
      str_ASCENDING = bundle.getString("AscendingSortLabel");
      str_DESCENDING = bundle.getString("DescendingSortLabel");
      initial = true;
      paintNew();
   }
   /**
    * Offers the ignore item and ranks 1 to the number of occupied slots, with one extra slot when
    * row i is ignored so it can take the next free rank. It then drops higher ranks left from
    * earlier fills and selects the row's priority. With priorities 1, 2 and 0, the ranked rows
    * offer ignore, 1 and 2, and the ignored row offers ignore, 1, 2 and 3.
    */
   private void setChoices(Choice choice, int i) {

      String oldStr = "";
      int old = 0;
      int numOccupiedSlots = 0;
      if (initial) {
         for (int j = 0; j < attrList.length; j++) {
            if ( attrList[j].getPriority() > 0 ) {
               ++numOccupiedSlots;
            }
         }
      } else {
         for (int j = 0; j < col1.length; j++) {
            oldStr = col1[j].getSelectedItem();
            try {
               // The ignore item is not a number, so it counts as 0 and occupies no slot.
               old = Integer.valueOf(oldStr).intValue();
            }
            catch (NumberFormatException exc) { old = 0; }
            if ( old > 0 ) {
               ++numOccupiedSlots;
            }
         }
      }
      if (!choiceContains(choice, str_IGNORE))
              choice.insert(str_IGNORE, 0);
      if ( attrList[i].getPriority() == 0 ) {
	      ++numOccupiedSlots;
      }

      int j;
      for (j = 1; j <= numOccupiedSlots; j++) {
	 String numAsStr = String.valueOf(j);
	 if (!choiceContains(choice, numAsStr)) {
	         choice.addItem(numAsStr);
	 }
      }
      // After the loop, j is one past the highest wanted rank.
      if ( choice.getItemCount() > j ) {
	 for (int k = j; k < choice.getItemCount(); k++) {
	    String numAsStr = String.valueOf(k);
	    if (choiceContains(choice, numAsStr)) {
		choice.remove(String.valueOf(k));
	    }
	 }
      }

      choice.setEnabled(true);
      int pri = attrList[i].getPriority();
      String currentChoice;
      if ( pri > 0 ) {
	 currentChoice = String.valueOf(pri);
      } else {
	 currentChoice = str_IGNORE;
      }
      choice.select(currentChoice);
    }
    /**
     * Rebuilds the rows from scratch; for a SubareaList object list the grid is left empty.
     */
    public void paintNew() {
      initial = true;
      if (grid != null) { grid.removeAll(); }
      else {grid = new Panel(); add(grid); lyt
= new GridBagLayout(); grid.setLayout(lyt); }
      if (displayList.getObjectList() instanceof SubareaList) {
	  grid.getParent().validate();
	  return;
      }
      col1 = new Choice[attrList.length];
      col2 = new Choice[attrList.length];
      for (int i = 0; i < attrList.length; i++) {
        // Each attribute goes on grid row i, and gridx picks column 0, 1 or 2; itemStateChanged
        // reads these constraints back to find the row and column.
        c1.gridy=i;
        attrName=new Label();
        attrName.setEnabled(true);
        attrName.setText(attrList[i].getParsedOneLineLabel());
        c1.gridx=0;
        lyt.setConstraints(attrName,c1);
        grid.add(attrName);

        option1=new Choice();
        setChoices(option1, i);
        option1.addItemListener(this);
        c1.gridx=1;
        lyt.setConstraints(option1,c1);
        grid.add(option1);


        option2=new Choice();
        option2.add(str_ASCENDING);
        option2.add(str_DESCENDING);
        option2.addItemListener(this);
        if ( attrList[i].getSortAscending() ) {
           option2.select(str_ASCENDING);
        } else {
           option2.select(str_DESCENDING);
        }
        option2.setEnabled(true);
        c1.gridx=2;
        lyt.setConstraints(option2,c1);
        grid.add(option2);

        col1[i] = option1;
        col2[i] = option2;
      }
      grid.getParent().validate();
   }
    /**
     * Returns the inherited main_AttrList, not the attrList edited here.
     */
    public Attribute[] getAttributes() {
       return main_AttrList;
    }
   /**
    * Re-fills each row's choices from attrList after priorities change; does nothing until
    * paintNew has built the column arrays.
    */
   public void bind(int num){
      if ( col1 == null  ||  col2 == null  ) { return; }
      for (int i = 0; i < attrList.length; i++) {
         option1 = col1[i];

	 setChoices(option1, i);

         option2 = col2[i];
	 if ( attrList[i].getSortAscending() ) {
	    option2.select(str_ASCENDING);
	 } else {
	    option2.select(str_DESCENDING);
	 }
      }
   }
   /**
    * Despite the names, row holds gridx (1 for priority, 2 for direction) and col holds gridy, the
    * attribute index.
    */
   public void itemStateChanged(ItemEvent evt) {
      GridBagConstraints cst = null;
      Object evtSrc = evt.getSource();
      cst = lyt.getConstraints((Component)evtSrc);
      initial = false;
      int row = cst.gridx;
      int col = cst.gridy;
      int selectedPri;
      String selectedChoice = ((Choice)(evt.getSource())).getSelectedItem();
      if ( row == 1 ) {
	 try {
	    // Selecting the ignore item fails to parse and becomes priority 0.
	    selectedPri = Integer.valueOf(selectedChoice).intValue();
	 } catch (NumberFormatException exc) { selectedPri = 0; }
	 int oldPri = attrList[col].getPriority();
	 if ( oldPri != selectedPri ) {
	    if (getApplyButton() != null) {
		getApplyButton().setEnabled(true);
	    }
	    // Other ranks shift first; the conditions there skip this attribute's old rank, and
	    // setPriority then overwrites it.
	    updateColumnNumbers(selectedPri, oldPri);
	    attrList[col].setPriority(selectedPri);
	    bind(1);
	 }
      } else if ( row == 2 ) {
	 boolean oldChoiceBool = attrList[col].getSortAscending();
	 if ( selectedChoice.equals(str_ASCENDING) ) {
	    if ( !oldChoiceBool ) {
	       attrList[col].setSortAscending(true);
	       if (getApplyButton() != null) {
	       		getApplyButton().setEnabled(true);
	       }
	    }
	 } else {
	    if ( oldChoiceBool ) {
	       attrList[col].setSortAscending(false);
	       if (getApplyButton() != null) {
	       		getApplyButton().setEnabled(true);
	       }
	    }
	 }
      }
   }

   /**
    * Keeps ranks contiguous when one attribute moves from oldPriority to selectedPriority. With
    * A1, B2, C3, moving C to 1 raises ranks 1 and 2 to give A2, B3; moving A to 3 lowers ranks 2
    * and 3 to give B1, C2. The caller then sets the moved attribute's rank.
    */
   private void updateColumnNumbers(int selectedPriority, int oldPriority) {
      if ( selectedPriority == oldPriority ) { return; }

      // Leaving the ranking closes the gap above the old rank.
      if ( selectedPriority == 0 ) {
	 for (int i = 0; i < attrList.length; i++) {
	    int rank = attrList[i].getPriority();
	    if ( rank > 0 ) {
	       if ( rank > oldPriority ) {
		  attrList[i].setPriority(rank - 1);
	       }
	    }
	 }
      } else if ( oldPriority == 0 ) {
	 for (int i = 0; i < attrList.length; i++) {
	    int rank = attrList[i].getPriority();
	    if ( rank > 0  &&  rank >= selectedPriority ) {
	       attrList[i].setPriority(rank + 1);
	    }
	 }
      } else if ( selectedPriority > oldPriority ) {
	 for (int i = 0; i < attrList.length; i++) {
	    int rank = attrList[i].getPriority();
	    if ( rank > 0  &&  rank > oldPriority  &&
		 rank <= selectedPriority ) {
	       attrList[i].setPriority(rank - 1);
	    }
	 }
      } else if ( selectedPriority < oldPriority ) {
	 for (int i = 0; i < attrList.length; i++) {
	    int rank = attrList[i].getPriority();
	    if ( rank > 0  &&  rank < oldPriority  &&
		 rank >= selectedPriority ) {
	       attrList[i].setPriority(rank + 1);
	    }
	 }
      }
   }
}
