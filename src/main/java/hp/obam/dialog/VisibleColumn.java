package hp.obam.dialog;

/**
 *  Pairs a column's information with its index among the
 *  visible columns.
 */
public class VisibleColumn {
  public int index;
  public ColumnInfo info;
  
  public VisibleColumn(int index, ColumnInfo info) {
    this.index = index;
    this.info = info;
  }
}
