/*
 * Re-divides a grid between its header, body and footer regions: the offsets move that many body
 * rows or columns into the header at the start and into the footer at the end. mapDimension
 * reports the resized regions and remembers the unshifted dimension; mapEvent, mapCellPos and the
 * row and column mappers convert positions in the reported layout back to the unshifted one, so
 * mapDimension must run before them.
 */
package COM.zenvenix.ui.grids;

public class GridOffsetMapper
{
  private int headerRowOffset;
  private int footerRowOffset;
  private int headerColOffset;
  private int footerColOffset;
  /**
   * Unshifted dimension from the last mapDimension call; all zero until then.
   */
  private NdGridDimension currentDimension = new NdGridDimension(0, 0, 0, 0, 0, 0);

  public void setHeaderRowOffset(int offset)
  {
    this.headerRowOffset = offset;
  }

  public void setFooterRowOffset(int offset)
  {
    this.footerRowOffset = offset;
  }

  public void setHeaderColOffset(int offset)
  {
    this.headerColOffset = offset;
  }

  public void setFooterColOffset(int offset)
  {
    this.footerColOffset = offset;
  }

  /**
   * Rebuilds the event with its cell position converted, keeping its source and ID.
   */
  public NdGridEvent mapEvent(NdGridEvent event)
  {
    NdGridCellPos cellPos = new NdGridCellPos(event.getRowType(), event.getRowIndex(), event.getColType(), event.getCol());
    cellPos = mapCellPos(cellPos);
    return new NdGridEvent(event.getSource(), event.getID(), cellPos);
  }

  public NdGridDimension mapDimension(NdGridDimension dimension)
  {
    this.currentDimension = dimension;
    return new NdGridDimension(dimension.getHeaderRows() + this.headerRowOffset, dimension.getHeaderCols() + this.headerColOffset, dimension.getBodyRows() - this.headerRowOffset - this.footerRowOffset, dimension.getBodyCols() - this.headerColOffset - this.footerColOffset, dimension.getFooterRows() + this.footerRowOffset, dimension.getFooterCols() + this.footerColOffset);
  }

  NdGridCellPos mapCellPos(NdGridCellPos cellPos)
  {
    return new NdGridCellPos(mapRowPos(cellPos.getRowPos()), mapColPos(cellPos.getColPos()));
  }

  /**
   * E.g. 1 unshifted header row and headerRowOffset 2: reported header row 2 becomes body row 1,
   * and reported body row 0 becomes body row 2.
   */
  NdGridRowPos mapRowPos(NdGridRowPos rowPos)
  {
    int type = rowPos.getType();
    int index = rowPos.getIndex();
    switch (rowPos.getType())
    {
    case NdGridCellType.HEADER:
      if (rowPos.getIndex() >= this.currentDimension.getHeaderRows())
      {
        type = NdGridCellType.BODY;
        index -= this.currentDimension.getHeaderRows();
      }
      break;
    case NdGridCellType.BODY:
      index += this.headerRowOffset;
      break;
    case NdGridCellType.FOOTER:
      if (rowPos.getIndex() < this.footerRowOffset)
      {
        type = NdGridCellType.BODY;
        // Leading footer rows come from the end of the unshifted body: with 50 body rows and
        // footerRowOffset 3, footer row 1 becomes body row 48.
        index = this.currentDimension.getBodyRows() - this.footerRowOffset + rowPos.getIndex();
      }
      break;
    }
    return new NdGridRowPos(type, index);
  }

  /**
   * Mirrors mapRowPos for columns, using the column offsets and counts.
   */
  NdGridColPos mapColPos(NdGridColPos colPos)
  {
    int type = colPos.getType();
    int index = colPos.getIndex();
    switch (colPos.getType())
    {
    case NdGridCellType.HEADER:
      if (colPos.getIndex() >= this.currentDimension.getHeaderCols())
      {
        type = NdGridCellType.BODY;
        index -= this.currentDimension.getHeaderCols();
      }
      break;
    case NdGridCellType.BODY:
      index += this.headerColOffset;
      break;
    case NdGridCellType.FOOTER:
      if (colPos.getIndex() < this.footerColOffset)
      {
        type = NdGridCellType.BODY;
        index = this.currentDimension.getBodyCols() - this.footerColOffset + colPos.getIndex();
      }
      break;
    }
    return new NdGridColPos(type, index);
  }
}
