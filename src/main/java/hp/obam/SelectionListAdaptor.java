/*
 * Binds a SelectionList widget to a definition that supplies its label, column data, initial
 * selections, visibility and dim state, plus validation and double-click callbacks. On each
 * selector reset it does four things: it relabels the list, applies column headings, refills the
 * rows and restores the selections. Rows come from column-oriented definitions that are transposed
 * once into a cached row array. Cells are resolved through FieldVariable only when one holds a
 * field variable. Validation and double-click both send the list's data to the callback server
 * through cbRef, keep the task dialog busy during the call, and treat a nonzero result or any
 * exception as failure.
 */
package hp.obam;

import hp.obam.dialog.ListBox;
import hp.obam.dialog.OptionButtonList;
import hp.obam.dialog.SelectionList;
import hp.obam.dialog.SelectionListEvent;
import hp.obam.dialog.SelectionListListener;
import hp.obam.dialog.SelectorEvent;
import hp.obam.dialog.TaskDialog;
import hp.obam.dialog.TransferList;
import hp.obam.network.AppContextUIPackage.CallbackDef;
import hp.obam.network.AppContextUIPackage.SelAttributeDef;
import hp.obam.network.AppContextUIPackage.SelCoreDef;
import hp.obam.network.AppContextUIPackage.SelectedItemDef;
import hp.obam.network.AppContextUIPackage.SelectionListDef;
import hp.obam.network.ExceptionContainer;
import hp.obam.network.SelectionListCB;

import java.awt.Container;
import java.rmi.RemoteException;

public class SelectionListAdaptor extends SelectorAdaptor implements SelectionListListener {

    private SelectionList sl;
    private SelectionListCB cbRef;
    private SelCoreDef coreDef;
    /**
     * Column-oriented definitions: each entry's data holds that column's cells and its label holds
     * the column heading.
     */
    private SelAttributeDef columnDefs[];
    private SelectedItemDef selectionDefs[];
    private String label;
    private String colLabels[];
    /**
     * Row-oriented cache filled on the first call to getInitialContents and reused afterwards, so
     * the transpose runs only once.
     */
    private String initialContents[][];
    /**
     * Set while the cache is built, so it is only meaningful after getInitialContents has run.
     */
    private boolean containsVars = false;
    private CallbackDef callback;
    private CallbackDef dbclickCB;

    public SelectionListAdaptor(AppContext ac, Obaptor myParent, SelectionList list, SelectionListDef def, CallbackDef cb, CallbackDef dbclick) {
        this(ac, myParent, list, "SelectionList", def.core, def.columns, def.selectedItems);
        callback = cb;
        dbclickCB = dbclick;
    }

    public SelectionListAdaptor(AppContext ac, Obaptor myParent, SelectionList list, String opcode, SelCoreDef core, SelAttributeDef columns[], SelectedItemDef selections[]) {
        super(ac, myParent, list, opcode);

        sl = list;
        coreDef = core;
        columnDefs = columns;
        selectionDefs = selections;
        label = core.label;
        list.addSelectionListListener(this);
        // The cast throws ClassCastException if the callback server is not a SelectionListCB.
        cbRef = (SelectionListCB) getCBServer();
    }

    public void setCallback(CallbackDef cb) {
        callback = cb;
    }

    public void selectorReset(SelectorEvent theEvent) {
        super.selectorReset(theEvent);
        if ((label != null) && (label.length() > 0)) {
            // The label is resolved again on every reset, so any field variables in it show their
            // current values.
            sl.setLabelWithOptional(FieldVariable.resolveFieldVariables(
                    getTaskDialog(), label));
        }

        resetHeadings();
        resetContents();

        sl.setVisible(coreDef.visible);
        sl.setEnabled(!coreDef.dim);
        
        // If the parent component is a TransferList, update its move buttons explicitly.
        Container parent = sl.getParent();
        if(parent instanceof TransferList)
            ((TransferList)parent).checkButtons();
    }

    protected boolean doFieldValidation() {
        CallbackDef cb = callback;
        boolean success = true;

        // A handle of -1 means no callback is bound; the remote call is skipped and validation
        // succeeds.
        if ((cb != null) && (cb.handle != -1)) {
            try {
                getTaskDialog().setBusy(true);
                int result = cbRef.callback(getHandle(), sl.getData());
                if (result != 0) {
                    success = false;
                }
            } catch (ExceptionContainer e) {
                // ExceptionContainer only fails validation, while a RemoteException is also passed
                // to the application context's fatal handler.
                success = false;
            } catch (RemoteException e) {
                success = false;
                getAppContext().fatal(e);
            } catch (Exception e) {
                success = false;
                e.printStackTrace();
            }
            
        }
        // Runs on every path, including when no callback was made, so the busy state and transient
        // message are always cleared.
        TaskDialog taskDialog = getTaskDialog();
        taskDialog.transientMessageDone();
        taskDialog.setBusy(false);
        return success;
    }

    public void selectionListDoubleClick(SelectionListEvent theEvent) {
        CallbackDef cb = dbclickCB;
        boolean success = true;

        if ((cb != null) && (cb.handle != -1)) {
            try {
                getTaskDialog().setBusy(true);
                int result = cbRef.dbclickCB(getHandle(), sl.getData());
                if (result != 0) {
                    success = false;
                }
            } catch (ExceptionContainer d) {
                success = false;
            } catch (RemoteException e) {
                success = false;
                getAppContext().fatal(e);
            } catch (Exception e) {
                success = false;
                e.printStackTrace();
            } 
        }
        TaskDialog taskDialog = getTaskDialog();
        taskDialog.setBusy(false);
        // The event result is set only on failure; on success it is left as it was.
        if (!success)
            theEvent.setResult(success);
    }

    public void initContents() {
        String contents[][] = getResolvedContents();



        // Non-ListBox widgets receive only the first cell of each row. Empty rows are skipped, and
        // because addRow gets no index, they leave no gap.
        if (!(sl instanceof ListBox)) {

            for (int i = 0; i < contents.length; i++) {
                if (contents[i].length > 0)
                    sl.addRow(contents[i][0]);
            }

        } else {
            ListBox lb = (ListBox) sl;
            lb.setContents(contents);
            lb.bind();
        }

        resetSelections();

    }

    private void resetContents() {
        String contents[][] = getResolvedContents();

        if (!(sl instanceof ListBox)) {
            if (sl instanceof OptionButtonList) {
                OptionButtonList obl = (OptionButtonList) sl;
                // An OptionButtonList is emptied and rebuilt, with each row placed at its source
                // index i.
                while (obl.getNumItems() > 0) {
                    obl.removeRow(0);
                }
                for (int i = 0; i < contents.length; i++) {
                    if (contents[i].length > 0)
                        sl.addRow(contents[i][0], i);
                }
            } else {
                // Other lists are updated in place by index. A skipped empty row leaves that index
                // unchanged, and rows beyond contents.length are not touched.
                for (int i = 0; i < contents.length; i++) {
                    if (contents[i].length > 0)
                        sl.setRow(contents[i][0], i);
                }
            }

        } else {
            ListBox lb = (ListBox) sl;
            lb.setContents(contents);
            lb.bind();
        }
        
        resetSelections();
    }

    private void resetHeadings() {
        if (sl instanceof ListBox) {
            ListBox lb = (ListBox) sl;
            // Labels are computed once. An empty label becomes null, so no heading is set for that
            // column.
            if (colLabels == null) {
                colLabels = new String[columnDefs.length];
                for (int i = 0; i < colLabels.length; i++) {
                    String l = columnDefs[i].label;
                    colLabels[i] = (l.equals("") ? null : l);
                }
            }
            for (int i = 0; i < colLabels.length; i++) {
                if (colLabels[i] != null)
                    lb.setHeading(colLabels[i], i);
            }
        }
    }

    private String[][] getInitialContents() {
        if (initialContents != null) {
            return initialContents;
        }

        int numCols = columnDefs.length;
        int maxRows = 0;
        String colData[][] = new String[numCols][]; // our copy of column-oriented data
        
        for (int i = 0; i < numCols; i++) {
            colData[i] = columnDefs[i].data;
            // The row count is the longest column's length. For example, with columns of lengths 3
            // and 1 there are 3 rows, and rows 1 and 2 of the second column are padded with "".
            maxRows = Math.max(maxRows, colData[i].length);
        }

        // allocate and initialize an array for transposed row-oriented data
        initialContents = new String[maxRows][];
        for (int i = 0; i < maxRows; i++)
            initialContents[i] = new String[numCols];


    
        for (int c = 0; c < numCols; c++) {
            for (int r = 0; r < maxRows; r++) {
                if (r < colData[c].length) {
                    String value = colData[c][r];
                    initialContents[r][c] = value;
                    // One cell containing field variables is enough to make every later call
                    // resolve the whole table.
                    if (FieldVariable.containsFieldVariables(value))
                        containsVars = true;
                } else {
                    initialContents[r][c] = ""; /* pad shorter columns with empty strings */
                }
            }
        }


        return initialContents;
    }

    private String[][] getResolvedContents() {
        String contents[][] = getInitialContents();
        // Without variables the cached array itself is returned, not a copy.
        if (!containsVars) {
            return contents;
        }
        TaskDialog taskDialog = getTaskDialog();
        /* resolve the variables in copy of the initialized content array: */
        String resolvedContent[][] = new String[contents.length][];
        for (int r = 0; r < contents.length; r++) {
            int numCols = contents[r].length;
            resolvedContent[r] = new String[numCols];
            for (int c = 0; c < numCols; c++) {
                resolvedContent[r][c] = FieldVariable.resolveFieldVariables(taskDialog,
                        contents[r][c]);
            }
        }
        return resolvedContent;
    }

    public void resetSelections() {
        // first unselect any currently selected rows
        if (sl.getMultiSelection())
            sl.setAllSelected(false);
        for (int i = 0; i < selectionDefs.length; i++) {
            try {
                // Discriminator 0 selects the item whose resolved name matches, and 1 selects by a
                // 1-based position, so pos 3 selects index 2. Other discriminator values are
                // ignored.
                switch (selectionDefs[i].discriminator().value()) {
                    case 0:
                        String name = selectionDefs[i].str();
                        name = FieldVariable.resolveFieldVariables(getTaskDialog(), name);
                        sl.setItemSelected(true, name);
                        break;
                    case 1:
                        sl.setItemSelected(true, selectionDefs[i].pos() - 1);
                        break;
                }
            } catch (IndexOutOfBoundsException ignore) {
            }
        }
    }
}
