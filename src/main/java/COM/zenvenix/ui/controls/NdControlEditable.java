/*
 * Declares three edit calls an editable control implements: start, commit, cancel.
 */
package COM.zenvenix.ui.controls;

public interface NdControlEditable {
public void startEdit2();

public void commitEdit();

public void cancelEdit();
} /* interface NdControlEditable */
