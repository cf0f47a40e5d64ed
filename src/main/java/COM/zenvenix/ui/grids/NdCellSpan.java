/*
 * Grid cell span that adds only Serializable to its parent.
 */
package COM.zenvenix.ui.grids;

import java.io.Serializable;

public class NdCellSpan extends NdGridCellSpan implements Serializable {}
