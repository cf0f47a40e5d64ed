/*
 * Calls made on a hosted control to edit, refresh or mark it selected.
 */
package COM.zenvenix.ui.controls;

public interface NdVirtualControl 
{
  void startEdit();
  void endEdit();
  void refresh();
  void setSelected(boolean flag);
}
