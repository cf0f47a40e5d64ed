package COM.zenvenix.ui.grids;

/**
 * How a cell joins its neighbours: a spanned cell extends right or down
 * into the cells that continue it from the left or from above.
 */
public class NdGridCellSpan
{
  private boolean extendsRight;
  private boolean extendsDown;
  private boolean continuesFromLeft;
  private boolean continuesFromAbove;

  public NdGridCellSpan()
  {
    this(false, false, false, false);
  }

  public NdGridCellSpan(boolean extendsRight, boolean extendsDown,
                        boolean continuesFromLeft, boolean continuesFromAbove)
  {
    this.extendsRight = extendsRight;
    this.extendsDown = extendsDown;
    this.continuesFromLeft = continuesFromLeft;
    this.continuesFromAbove = continuesFromAbove;
  }

  public boolean extendsRight()
  {
    return extendsRight;
  }

  public boolean extendsDown()
  {
    return extendsDown;
  }

  public boolean continuesFromLeft()
  {
    return continuesFromLeft;
  }

  public boolean continuesFromAbove()
  {
    return continuesFromAbove;
  }
}
