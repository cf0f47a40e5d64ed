package hp.obam.dialog;

import COM.zenvenix.ui.grids.NdGridColPos;
import COM.zenvenix.ui.grids.NdGridContentProvider;
import COM.zenvenix.ui.grids.NdGridRowPos;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

/**
 * Base class for all list views.
 *
 */
public class BasicList extends Table  {
	/** Default number of header rows */
	public static final int DEFAULT_HEADER_HEIGHT = 1;

	/** Size of inner panel border (in pixels)*/
	public static final int BORDER_SIZE = 2;

	/** Pad for scrollbar (in pixels) */
	public static final int SCROLLBAR_PAD = 2;

	/** Default number of rows in table */
	public static final int DEFAULT_HEIGHT = 8;
	/** Default number of columns in table */
	public static final int DEFAULT_WIDTH  = 5;
	
	/** Indicates if list auto-scrolls when selection changes */
	private boolean				autoScroll;

	/** Width that list should be */
	private int					width;

	/** Height that list should be */
	private int					height;

	/** Number of header rows */
	private int					numHeaderRows;

	/**
	 * Construct a list view.
	 */
	public BasicList() 
	{
		this("");
	}
	
	public BasicList(String name){
		super();
		setScrollByRow(true);
		setScrollByCol(false);
		
        width = DEFAULT_WIDTH;
	    height = DEFAULT_HEIGHT;
	    numHeaderRows = DEFAULT_HEADER_HEIGHT;

		//hack to allow a preferredSize() to override setSize().
		setSize(0,0);
	}

	// Public methods
    
	/**
	 * Sets width of list (measured in columns of text).
	 * The default is 5 columns.
	 * @param width width of list in columns
	 */
	public void setLayoutWidth(int width) 
	{
		this.width = width;
	}
    
	/**
	 * Gets width of list (measured in columns of text)
	 * @return the list's desired width in columns
	 */
	public int getLayoutWidth() 
	{
		return width;
	}
    
	/**
	 * Sets autoscrolling.
	 * This allows the list to automatically scroll to the view the 
	 * currently selected item.
	 * @param autoScroll if true, make list auto-scroll.
	 */
	public void setAutoScroll(boolean autoScroll) 
	{
		this.autoScroll = autoScroll;
	}
    
	/**
	 * Gets autoscroll mode (default: false)
	 * @return true if list auto-scrolls on changing selection
	 */
	public boolean getAutoScroll() 
	{
		return autoScroll;
	}
    
	/**
	 * Sets height in rows of text.
	 * The default height is 8 rows.
	 * @param height the list's desired height in rows.
	 */
	public void setLayoutHeight(int height) 
	{
		this.height = height;
	}
    
	/**
	 * Gets height in rows of text.
	 * @return the list's desired height in rows.
	 */
	public int getLayoutHeight() 
	{
		return height;
	}
    
	/**
	 * Sets number of heading rows
	 * This should be set to either 1 or number of dimensions (whichever
	 * is greater) so that the header is wide enough to accomodate all
	 * dimension names.
	 * @param numHeaderRows number of header rows
	 */
	public void setNumHeaderRows(int numHeaderRows) 
	{
		this.numHeaderRows = numHeaderRows;
	}
    
	/**
	 * Get number of heading rows
	 * @return number of heading rows
	 */
	public int getNumHeaderRows() 
	{
		return numHeaderRows;
	}
	
	

	public int getBodyPreferredWidth() {
		int w = 0;
		int fw = 6;			//some default font width
		Font f = getFont();

		if(f != null){
			FontMetrics fm = getFontMetrics(f);
			fw = fm.charWidth('S');  //average character width
		}
		
		if (width == -1) {
			NdGridContentProvider cp = getGridContentProvider();
			
			int numcols = cp.getGridDimension().getBodyCols();
			for (int x = 0; x < numcols; x++) {
				w += cp.getColWidth(new NdGridColPos(x));
			}
			
			int min_w = DEFAULT_WIDTH * fw;

			if (w < min_w) 
				w = min_w;
		}
        else w = width * fw;
        
		return w;
	}

	/**
	 * Height of a row: one text line, or numHeaderRows lines for the header.
	 */
	public int getRowHeight(NdGridRowPos rp) {
		int rh;
		int lineheight;
		int base = 6;
		int below = 6;
		
		Font f = getFont();
		if(f != null){
			FontMetrics fm = getFontMetrics(f);
			base = fm.getMaxAscent();
			below = fm.getMaxDescent();
		}
		
		lineheight = base+below;
		
		// position type 0 is the header
		if (rp.getType() == 0)
			rh = lineheight * numHeaderRows;
		else
			rh = lineheight;
			
		return rh;			
	}

	/**
	 * Get the preferred size on the list.
	 * @return the preferred size
	 */
	public Dimension getPreferredSize() 
	{
		Dimension d = super.getPreferredSize();

		NdGridContentProvider  cp = getGridContentProvider();

		int rowheight = getRowHeight(new NdGridRowPos(0));

		if (height != -1)
			d.height = height * rowheight;
		else
			d.height = cp.getGridDimension().getBodyRows() * rowheight;

		d.height += getNumHeaderRows() * rowheight + BORDER_SIZE*2;
		
		Component scrollbar = getHorizontalScrollbar();
		d.height += scrollbar.getPreferredSize().height + SCROLLBAR_PAD;

		d.width = getBodyPreferredWidth() + getNonBodyWidth();

		return d;
	}

	public int getNonBodyWidth() {
		Component scrollbar = getVerticalScrollbar();

		return BORDER_SIZE*2 + scrollbar.getPreferredSize().width + SCROLLBAR_PAD;  
	}

}
