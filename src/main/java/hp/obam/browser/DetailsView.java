/*
 * Shows the nodes of a DisplayList as grid rows and its visible attributes as columns, keeps the
 * grid's row selection and a shared SelectedList in step, forwards user input to listeners, and
 * prints the list page by page. A display-list change calls updateView, which recomputes row and
 * header heights and rebinds the grid; the grid then pulls its size, column widths and cell
 * renderers back through the provider and resize-handler callbacks. Selection flows both ways:
 * grid select events rebuild the SelectedList while selection_flag mutes the echo in
 * selectedListChanged, and list events select or deselect grid rows. updateView takes the AWT tree
 * lock first, then busySemaphore.
 */
package hp.obam.browser;

import COM.zenvenix.ui.controls.NdLabel;
import COM.zenvenix.ui.grids.NdCellRange;
import COM.zenvenix.ui.grids.NdGrid;
import COM.zenvenix.ui.grids.NdGridCellInfo;
import COM.zenvenix.ui.grids.NdGridCellPos;
import COM.zenvenix.ui.grids.NdGridColPos;
import COM.zenvenix.ui.grids.NdGridColResizeHandler;
import COM.zenvenix.ui.grids.NdGridContentProvider;
import COM.zenvenix.ui.grids.NdGridDimension;
import COM.zenvenix.ui.grids.NdGridEvent;
import COM.zenvenix.ui.grids.NdGridListener;
import COM.zenvenix.ui.grids.NdGridRowPos;

import hp.obam.ImageManager;
import hp.obam.Printable;
import hp.obam.Util;
import hp.obam.dialog.ColumnHeader;
import hp.obam.dialog.Table;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class DetailsView  extends Table implements ObjectListView,
                          DisplayListListener,SelectedListListener,NdGridListener,NdGridContentProvider,
                          NdGridColResizeHandler,ComponentListener, Printable
{
	/**
	 * The left 3 and right 12 insets add up to MARGINS_SIZE below; getColWidth adds and
	 * setColWidth subtracts that sum, so the two values must change together.
	 */
	private static final Insets MARGINS = new Insets(0,3,0,12);
	private static final int MARGINS_SIZE = 15; // Left and right margins.

	/**
	 * Holds ObjectListViewListener entries; sendUserEvent iterates it while holding the Vector's
	 * own lock.
	 */
	private Vector objectViewListeners;

	/**
	 * One renderer shared by all data cells: getCellComponent resets its text, image and alignment
	 * on every call, and its preferred height becomes rowHeight.
	 */
	private NdLabel label;
	/**
	 * Width returned for every column while no font is set.
	 */
	private static final int COLUMN_INSETS = 10;
	/**
	 * One renderer shared by all header cells, reconfigured per call like the label.
	 */
	private ColumnHeader colheader;

	private DisplayList displayList;
	private SelectedList selectedList;
	/**
	 * True while this view rewrites selectedList itself, so selectedListChanged skips changes it
	 * already shows.
	 */
	private boolean selection_flag;
	/**
	 * Grid column i renders visibleAttributes[i]; the column at index length is an extra filler
	 * column with no attribute.
	 */
	private Attribute[] visibleAttributes;
	/**
	 * Full attribute list; setColWidth searches it by column number when saving widths.
	 */
	private Attribute[] main_AttrList;
	/**
	 * Set by getVisibleColumns when any visible label parses into more than one line; it doubles
	 * headerHeight and switches every header cell to two-line text.
	 */
	private boolean hasHeaderSecondLine = false;
	private int rowHeight;
	private int headerHeight;
	private int bindNum;

	/**
	 * While getBufferColumnWidth runs, a nested getColWidth call for the filler column returns 0
	 * instead of entering it again.
	 */
	private boolean widthLock = false;
	/**
	 * Set when the display list changes while the view is not showing; addNotify then runs the
	 * skipped updateView.
	 */
	private boolean update_delayed = false;
	private boolean rightClick = false;

	/**
	 * A single event object whose fields are overwritten on each sendUserEvent.
	 */
	private ObjectListViewEvent objectListViewEvent= new ObjectListViewEvent(this);

	/**
	 * Taken inside the tree lock by updateView and handed out by getBusySemaphore so other code
	 * can exclude a refresh.
	 */
	private Object busySemaphore= new Object();

	public DetailsView()
	{
		super();

		label = new NdLabel();
		label.setText(" ");
		label.setVerticalGap( 5 );
		Color sysColor;
		sysColor = SystemColor.window;
		label.setBackground( sysColor );
		// and the foreground to System windowText.
		sysColor = SystemColor.windowText;
		label.setForeground( sysColor );

		// And our blank color.
		sysColor = SystemColor.window;
		setBlankColor( sysColor );
		colheader = new ColumnHeader();
		// Set margins for label and colheader.
		label.setMargins(MARGINS);
		colheader.setMargins(MARGINS);
		// Registers this object for its own resize events, its column resizes, grid events and
		// cell content, so the grid calls back into this class for everything it draws.
		addComponentListener(this);
		setAllowColResize(true);
		setGridColResizeHandler(this);
		objectViewListeners= new Vector();
		addNdGridListener(this);
		setGridContentProvider(this);
	}
	/**
	 * Returns true only for function types 0, 1 and 2; any other value gives false.
	 */
	public boolean supportsInteraction( int func_type )
	{
		if( (func_type == 0)|| (func_type == 1) || (func_type == 2) )
			return( true );
		return( false );
	}
	public void addObjectListViewListener( ObjectListViewListener listener )
	{
		objectViewListeners.addElement( listener );
	}
	public void removeObjectListViewListener( ObjectListViewListener listener )
	{
		objectViewListeners.removeElement( listener );
	}
	/**
	 * Only captures the attributes; the grid is not rebuilt until updateView runs. A null list
	 * keeps the previous attribute arrays.
	 */
	public void setDisplayList( DisplayList displayList )
	{
		this.displayList = displayList;
		if( this.displayList != null )
		{
			main_AttrList = displayList.getAttributes();
			visibleAttributes = Attribute.getVisibleAttributes(main_AttrList);
		}
	}
	public DisplayList getDisplayList()
	{
		return( displayList );
	}
	public void setSelectedList( SelectedList selectedList )
	{
	 	// Re-applying at once means a new list's selection shows without waiting for its events.
	 	this.selectedList = selectedList;
		updateSelections();
	}
	public SelectedList getSelectedList()
	{
		return( selectedList );
	}
	/**
	 * Does nothing while there is no display list. Heights must be set before bind, since the grid
	 * asks getRowHeight while binding; the grid type chosen here (5 for multi-selection subareas,
	 * 4 otherwise) is what onGridEvent tests.
	 */
	public void updateView()
	{
		synchronized(getTreeLock()) {
			synchronized(busySemaphore) {
				if( getDisplayList() != null)
				{
					rowHeight = (label.preferredSize()).height;
					getVisibleColumns();
					if(hasHeaderSecondLine)
						headerHeight = 2*rowHeight;
					else
						headerHeight = rowHeight;
					bind();
					if(displayList.getSubarea().isMultiSelection())
						setType( 5 );
					else
						setType( 4 );
					updateSelections();
				}
			}
		}
	}
	public void updateSelections()
	{
		ObjectNode[] objectNodes;
		int row_num;

		// A null or empty list returns before deselectAll, so rows already selected in the grid
		// stay selected.
		if( selectedList == null || selectedList.isEmpty() )
			return;
		deselectAll();
		objectNodes = selectedList.getSelectedObjects();
		for (int i=0;i<objectNodes.length;i++)
		{
			row_num = displayList.getNodeIndex(objectNodes[i] );
			selectRow(row_num);
			redrawRow( 1,row_num );
		}
	}
	public ObjectNode[] getObjectsBetween(ObjectNode start,ObjectNode end)
	{
		return( null );
	}
	public void scroll(int deltaX,int deltaY)
	{
	}
	//
	// DisplayListListener implementation
	//
	public void displayListChanged(DisplayListEvent e)
	{
		// A null attribute array leaves the columns as they are. When the view is not showing, the
		// refresh waits for addNotify; otherwise the grid is rebuilt immediately.
		Attribute[] tmp;
		// Get new attributes list of display list.
		tmp = e.getAttributes();
		if( tmp != null)
		{
			main_AttrList = DisplayList.cloneAttributes( tmp );
			visibleAttributes = Attribute.getVisibleAttributes(main_AttrList);
		}
		if(!this.isShowing())
		{
			update_delayed = true;
		}
		else
			updateView();
	}
	public void selectedListChanged(SelectedListEvent e)
	{
		ObjectNode[] removed;
		ObjectNode[] added;
		// After both loops row holds the last index computed, which for a single added node is
		// that node's row.
		int row = 0;
		if( selection_flag )
			return;
		removed = e.getRemovedObjects();
		added = e.getAddedObjects();
		// Removals run before additions, so a node in both arrays ends selected; nodes absent from
		// the display list (index -1) are skipped.
		for (int i=0;i<removed.length;i++)
		{
			row = displayList.getNodeIndex(removed[i] );
			if( row == -1 )
				continue;
			deselectRow(row);
			redrawRow( 1,row );
		}
		for (int i=0;i<added.length;i++)
		{
			row = displayList.getNodeIndex( added[i] );
			if( row == -1 )
				continue;
			selectRow(row);
			redrawRow( 1,row );
		}
		// If added objects, change scrolling to them:
		if( added.length == 1 )
		{
			makeSelectedNodeVisible( row );
		}
	}
	public void selectedListObjectChanged( SelectedListEvent e )
	{
	}
	/**
	 * Rows inside the visible range cause no scroll. A row below it becomes the last visible row:
	 * with rows 10 to 29 visible and row 40, the scroll row is 40 - 19 + 1 = 22.
	 */
	private void makeSelectedNodeVisible( int row )
	{
		NdCellRange r;
		int start_row,stop_row;
		r = getVisibleRange();
		start_row = r.getFirstRow();
		stop_row = r.getLastRow();

		if( row < start_row )
			setScrollRow( row );
		else
		if( row > stop_row )
			setScrollRow(row-(stop_row - start_row)+1);
	}
	//
	// Table stuff
	//
	public void onGridEvent(NdGridEvent gevent)
	{
			// Only event 2011 is handled. The SelectedList is cleared and refilled from the grid,
			// under its lock and with selection_flag set so the resulting list events are not
			// applied back to the grid; selectedList must be set, as synchronizing on null throws
			// NullPointerException.
			NdGrid grid = (NdGrid)gevent.getSource();
			int r;
			int[] rows;

			int type = gevent.getID();
			if(type == 2011)
			{
				synchronized(selectedList ) {
				selectedList.setQueuingEvents( true );
				selection_flag = true;
				selectedList.clear();
				// Type 5 copies every selected row; otherwise only the single selected row is
				// added, and none when it is -1.
				if( getType( )== 5 )
				{
					rows = getSelectedRows();
					if( rows != null )
					{
						for( int i = 0; i < rows.length; i++ )
							selectedList.add( displayList.getNode( rows[i] ) );
					}
				}
				else // single selection
				{
					r = getSelectedRow();
					if( r != -1 )
						selectedList.add( displayList.getNode(r) );
				}
				selectedList.setQueuingEvents( false );
				selection_flag = false;
				}
			}

	}
	public Component getCellComponent(NdGridCellPos cellPos,NdGridCellInfo cacheFlags)
	{
		int row_type = cellPos.getRowType();
		int row_index = cellPos.getRowIndex();
		int col_index = cellPos.getColIndex();
		String str = "";
		ObjectNode node;
		int align;

		Image image = null;

		// With no visible attributes every cell, header or data, is a blank label.
		if( visibleAttributes.length == 0 )
		{
			label.setText( "" );
			return( label );
		}
		// Get alignment from attributes list.
		align = 0;
		// The filler column keeps align 0 because it has no attribute.
		if( col_index < visibleAttributes.length )
			align = visibleAttributes[col_index].getJustify();

		if( row_type == 1 )
		{
			node = displayList.getNode(row_index);
			if( node == null )
			{
				return(  null );
			}
			// For the filler column the attribute lookup throws and is caught, so str stays empty
			// and the cell shows nothing.
			try {
				str = (String)node.getData( visibleAttributes[col_index].getDataIndex() );
			}
			catch( ArrayIndexOutOfBoundsException e )
			{
			}
			// Newlines become spaces so each value renders on one line.
			str = Util.replaceChars(str,"\n"," ");
			// Only set image to first column.
			if( col_index == 0 )
			{
				image = node.getSmallImage();
				label.setImage( image );
			}
			else
				label.setImage((Image)null);

			// Justify 0 gets alignment 1, any other justify gets alignment 3.
			if( align == 0)
				label.setAlignment(1);
			else
				label.setAlignment(3);
			label.setText( str );

			return( label );
		}
		else
		if( row_type == 0 )
		{
			if( col_index == visibleAttributes.length )
			{
				colheader.setText( "" );
				return( colheader );
			}
			if( align == 0)
				colheader.setAlignment( 1 );
			else
				colheader.setAlignment( 3 );
			// Get parsed header label lines.
			String[] label_arr = visibleAttributes[col_index].getParsedLabel();
			// In two-line mode a one-line label gets a leading newline so its text sits on the
			// second line, level with the second lines of other headers.
			if( !hasHeaderSecondLine )
				colheader.setText( label_arr[0] );
			else
			{
			if( label_arr.length == 1)
					colheader.setText( "\n"+label_arr[0] );
				else
					colheader.setText( label_arr[0]+"\n"+label_arr[1] );
			}
			return( colheader );
		}
		// Row types other than 0 and 1 get the label with whatever it held from the previous call.
		return( label );
	}
	public NdGridDimension getGridDimension()
	{
		int hive_rows = 0;
		int hive_cols = 0;

		// Refreshes hasHeaderSecondLine before the grid reads header heights.
		getVisibleColumns();
		// The column count is the visible attributes plus the filler column; the row count comes
		// from the display list, which must be set.
		return( new NdGridDimension( 1,
																 hive_rows,displayList.getSize(),
																 visibleAttributes.length+1,
																 hive_cols,0 ) );
	}
	public int getRowHeight(NdGridRowPos rowPos)
	{
		// Row type 0 is the header row; both heights come from updateView.
		if( rowPos.getType() == 0)
			return( headerHeight );
		else
			return( rowHeight );

	}
	/**
	 * Stored widths count characters and are scaled by the width of 'W': width 10 with an 11-pixel
	 * 'W' gives 110 + 15 = 125. Width 0 means auto: the widest of the header lines and every data
	 * cell, plus the icon width and label gap in column 0. An index past the filler column throws
	 * and is caught, returning 0.
	 */
	public int getColWidth(NdGridColPos colPos)
	{
		colPos.getType();
		int column = colPos.getIndex();
		int width = 0;
		boolean plain_width = false;

		Font font = getFont();
		if( font == null )
			return( COLUMN_INSETS );
		FontMetrics fm = getFontMetrics(font);

		if (column==visibleAttributes.length)
		{
			if(widthLock==true)
				return(0);
			widthLock = true;
			int w = getBufferColumnWidth();
			widthLock = false;
			return(w);
		}
		try {
			String[] label = visibleAttributes[column].getParsedLabel();
			width = visibleAttributes[column].getWidth() * fm.charWidth('W');
			// Use values if width specified.
			// Otherwise set 'row' width.
			if(width==0)
			{
				plain_width = true;
				width = fm.stringWidth(label[0]);
				if( label.length > 1 )
					width = Math.max( width, fm.stringWidth( label[1] ));
				width = Math.max(width,getWidestColumnLength(column,fm));
			}
		} catch (ArrayIndexOutOfBoundsException e)
		{
		}
		if (width==0)
			return(0);
		else
		{
			// Margins
			width += MARGINS_SIZE;
			// Take care of icon of COLUMN 0:
			if(column==0 && plain_width==true)
				width += ImageManager.getScaleWidth( 1 ) + label.getVerticalGap();
			return(width);
		}
	}
	/**
	 * Inverts getColWidth: 125 pixels with an 11-pixel 'W' stores (125 - 15) / 11 = 10 characters,
	 * while 20 pixels gives 0 and is raised to 1. Only type-1 positions are saved and the filler
	 * column is ignored.
	 */
	public void setColWidth(NdGridColPos colPos, int width)
	{
		int w = 0;
		int type = colPos.getType();
		int column = colPos.getIndex();

		FontMetrics fm = getFontMetrics(getFont());
		if( type!=1 )
			return;

		if (width<3)
			width = 3;

		if (column==visibleAttributes.length)
			return;
		try {
			w = (width - MARGINS_SIZE)/ fm.charWidth('W');
			if(w<=0)
				w = 1;
			visibleAttributes[column].setWidth( w );
		} catch (ArrayIndexOutOfBoundsException e)
		{
		}
		// Finds the attribute whose 1-based column number matches; if none does, i ends equal to
		// the array length and that value is passed on.
		int i = 0;
		for(i = 0;i<main_AttrList.length;i++)
		{
			if(main_AttrList[i].getColumn() == column+1)
				break;
		}
		displayList.setAttributesWidths( main_AttrList,i );
	}
	/**
	 * Despite the name, only recomputes hasHeaderSecondLine; resetting it first lets the second
	 * header line disappear once no label needs it.
	 */
	private void getVisibleColumns()
	{
		hasHeaderSecondLine = false;
		int column_count;

		if(visibleAttributes!=null)
		{
			try {
			for( column_count=0;column_count < visibleAttributes.length; column_count++ )
			{
				String[] label_arr = visibleAttributes[column_count].getParsedLabel();
				if( label_arr.length > 1)
					hasHeaderSecondLine = true;
			}
			} catch ( ArrayIndexOutOfBoundsException e)
			{}
		}
	}
	/**
	 * Points outside any cell or on the header row give null.
	 */
	public ObjectNode getObjectAt(int x,int y)
	{

		NdGridCellPos cellPos;
		cellPos = cellAtXY( x,y );
		if( cellPos != null )
		{
			if( cellPos.getRowType() != 0 )
			{
				int msf = cellPos.getRowPos().getIndex();
				return( displayList.getNode( msf ) );
			}
		}
		return(null);

	}
	/**
	 * Unlike the x/y form, this does not check the row type.
	 */
	public ObjectNode getObjectAt(NdGridCellPos cellPos)
		{

			if( cellPos != null )
			{
				int msf = cellPos.getRowPos().getIndex();
				return( displayList.getNode( msf ) );
			}
			return(null);

		}

	//
	//Implementation of xxxxListViewEvent
	//
	public void sendUserEvent( AWTEvent e,ObjectNode node,Point location,boolean is_object )
	{
		// Broadcast the event
		objectListViewEvent.event = e;
		// Every field of the shared event is replaced per send, so a listener must copy anything
		// it needs before returning.
		objectListViewEvent.objectNode = node;
		objectListViewEvent.screenLocation = location;
		objectListViewEvent.isSelectable = is_object;

		synchronized( objectViewListeners )
		{
			// The size is read once, under the same lock that add and remove on the Vector take.
			int s = objectViewListeners.size();
			for( int i=0;i < s;i++ )
				( ( ObjectListViewListener)(objectViewListeners.elementAt(i) ) ).objectListViewUserEvent( objectListViewEvent );
		}

	}
	protected void processFocusEvent(FocusEvent event)
	{
	   // Listeners see focus and key events before the grid does, with no node and isSelectable
	   // false.
	   processMyEvent(event,null);
	   super.processFocusEvent(event);
	}

	protected void processMouseEvent(MouseEvent event)
	{
		NdGridCellPos cellPos;
		int modifiers;
		ObjectNode objectNode;

		Point p = event.getPoint();
		cellPos = cellAtXY(p.x,p.y);
		modifiers = event.getModifiers();
		// If click on empty area when one or more selected objects,
		// deselect them.
		if( cellPos == null && event.getID() == MouseEvent.MOUSE_PRESSED )
		{
			// A press outside every cell clears the grid and the list, with selection_flag muting
			// the echo.
			synchronized( selectedList ) {
				deselectAll();
				selectedList.setQueuingEvents( true );
				selection_flag = true;
				selectedList.clear();
				selectedList.setQueuingEvents( false );
				selection_flag = false;
			}
		}
		// Special handling for right click:
		if( event.getID() == MouseEvent.MOUSE_PRESSED && cellPos != null && (( modifiers & InputEvent.BUTTON3_MASK ) != 0) )
		{
			//Selecting right clicked row and event will be sent.
			objectNode = getObjectAt(cellPos);
			if( objectNode != null )
			{
				// Change selection.
				selectedList.setQueuingEvents( true );
				selectedList.clear();
				selectedList.add( objectNode );
				selectedList.setQueuingEvents( false );
			}
		}
		// On a press, call parent only for an unselected cell or when
		// neither button 2 nor button 3 is down.
		if( event.getID() != MouseEvent.MOUSE_PRESSED || ( cellPos != null && !cellIsSelected(cellPos) ) ||
				( ( ( modifiers & InputEvent.BUTTON2_MASK ) == 0 ) && ( (modifiers & InputEvent.BUTTON3_MASK ) == 0 ) ))
		{
			super.processMouseEvent(event);
		}
		// Runs after the grid for every mouse event, passing the node under the pointer if any.
		processMyEvent(event,p);
	}
	protected void processKeyEvent(KeyEvent event)
	{
	   processMyEvent(event,null);
	   super.processKeyEvent(event);
	}
	/**
	 * Only mouse events pass a point, so only they resolve a node. The point sent on is the
	 * component's screen origin, or (0,0) when it is not showing, not the pointer position.
	 */
	private  void processMyEvent(AWTEvent event,Point location)
	{
			// Send an object listview event (if not null)
		   ObjectNode node = null;

		 if( location != null )
		 {
			node = getObjectAt( location.x,location.y);
			// Convert point location:
			location = isShowing() ? getLocationOnScreen() : new Point(0,0);
		}

		sendUserEvent( event,node,location,node != null );
	}
	/**
	 * Scans every node, so each auto-width getColWidth call costs time in proportion to the row
	 * count; null nodes are skipped.
	 */
	int getWidestColumnLength( int column,FontMetrics fm )
	{
		int width = 0;
		String str;
		ObjectNode obj;
		for( int i = 0; i < displayList.getSize(); i++ )
		 {
			obj = displayList.getNode(i);
			if( obj == null )
				continue;
			str = (String)obj.getData( visibleAttributes[column].getDataIndex() );

			str = Util.replaceChars(str,"\n"," ");
			if( fm.stringWidth( str ) > width )
				width = fm.stringWidth( str );
		}
		return( width );
	}
	/**
	 * Leftover width is view width minus full grid width minus scrollbar width plus 4, floored at
	 * 0: 600 - 450 - 16 + 4 = 138. Views 50 pixels wide or less get 0.
	 */
	private int getBufferColumnWidth()
	{
		int w = 0;
		int bufferWidth = 0;

		Dimension sd = getFullSize();

		w = sd.width;
		bufferWidth = getSize().width;
		getInsets();
		if( bufferWidth > 50)
			bufferWidth = bufferWidth - w - getVerticalScrollbar().getSize().width + 4;
		else
			bufferWidth = 0;
		if(bufferWidth < 0)
			bufferWidth = 0;
		return(bufferWidth);
	}

	public void componentResized(ComponentEvent evt)
	{
		// a view being swapped in or out by another thread has no display list
		if( displayList != null )
			bind();
	}
	public void componentHidden(ComponentEvent evt)
	{
	}
	public void componentMoved(ComponentEvent evt)
	{
	}
	public void componentShown(ComponentEvent evt)
	{
	}
	/**
	 * Serializes binds on this object, so a resize-triggered bind and updateView's bind do not
	 * overlap.
	 */
	public synchronized void bind()
	{
		super.bind();
	}
	/**
	 * Never returns null; falls back to the default cursor.
	 */
	public Cursor getCursor()
	{
		Cursor cur = super.getCursor();
        if ( cur == null )
            cur = Cursor.getDefaultCursor();
        return( cur );
	}
	public void addNotify()
	{
		// The deferred refresh runs before the peer is created.
		if( update_delayed )
		{
			updateView();
			update_delayed = false;
		}
		super.addNotify();

	}
	// Printable interface
	public void print( PrintJob printJob, String pageTitle )
	{
		// The margin is half the page resolution. With resolution 72 and a 612x792 page, bounds
		// are 540x720; a 30-pixel header and 15-pixel rows give 46 rows per page, so 100 rows need
		// 3 pages. An empty list prints no pages.
		int pageResolution,startX,startY;
		int pageNumber;
		Font font;
		Rectangle bounds;
		FontMetrics fm;
		Dimension size;
		PrintColumns pc;
		Image image;

		pageResolution = printJob.getPageResolution( );
		startX = startY = pageResolution / 2;

		size = printJob.getPageDimension( );
		int numRows = displayList.getSize( );
		pc = new PrintColumns( );
		bounds = new Rectangle( 0,0,
			size.width-2*startX,
			size.height-2*startX );

		font = new Font("SansSerif", Font.PLAIN, 12);
		fm = getFontMetrics(font);
		// The print font's height; it hides the screen rowHeight field.
		int rowHeight = fm.getHeight();
		int rowsPerPage = (bounds.height-pc.headerHeight) / rowHeight;
		int pageCount = (int)Math.ceil((double)numRows / (double)rowsPerPage);

		for ( pageNumber = 0; pageNumber < pageCount; pageNumber++)
		{
			Graphics g = newPrintPage(printJob, startX, pageTitle, "Page " + (pageNumber + 1));
			g.translate(startX, startY);
			g.setClip(bounds);
			// Draw column headers
			pc.drawHeaders(g);
			// set the font, color
			g.setFont(font);
			g.setColor(Color.black);
			int y = pc.headerHeight;
			int startRow = pageNumber * rowsPerPage;
			int endRow = Math.min((pageNumber + 1) * rowsPerPage, numRows);

			for (int rowNumber = 0; (startRow + rowNumber) < endRow; rowNumber++)
			{
				int x = 0;
				ObjectNode objectNode = displayList.getNode( startRow + rowNumber );
				// set up rendering of text to limit to the column width
				final Rectangle rect = new Rectangle();
				rect.height= rowHeight;
				for (int col = 0; col < visibleAttributes.length; col++)
				{
					String str = (String)objectNode.getData( visibleAttributes[col].getDataIndex() );
					str = Util.replaceChars(str,"\n"," ");
					int stringX = x + pc.pad;
					rect.x = stringX;
					rect.y = y;
					// Column widths come from getColWidth measured in the screen font, while cells
					// print in SansSerif 12, and the clip keeps text inside its column.
					rect.width = pc.colWidths[col];
					g.setClip(rect);
					// An image in column 0 shifts the text right by its width plus 2 and takes
					// precedence over right justification there.
					if( col == 0 && objectNode.containsImage() )
					{
						image = objectNode.getSmallImage();
						g.drawImage(image, stringX, y, null);
						stringX += image.getWidth( null )+2;
					}
					else
					if( visibleAttributes[col].getJustify() == 1 )
					{
						stringX += pc.colWidths[col] - fm.stringWidth(str);
					}

					g.drawString(str, stringX, y + fm.getAscent());
					// Advancing by the header box width (column width plus twice the pad) keeps
					// cells under their headers.
					x += pc.headerRects[col].width;
				}
				y += rowHeight;
			}
			g.dispose();
		} // for each page
	}
	/**
	 * Draws the footer in the bottom margin: the caller's page title at the left and the page
	 * label right-aligned. The caller must dispose the returned Graphics.
	 */
	private Graphics newPrintPage(PrintJob printJob, int pageMargin,
		String jobTitle, String pageTitle)
	{
		Dimension size;

		Graphics g = printJob.getGraphics();
		g.setColor( Color.black );
		g.setFont(new Font("Serif", Font.PLAIN, 8));
		size =  printJob.getPageDimension( );
		int stringWidth;

		FontMetrics fm = g.getFontMetrics();
		int stringHeight = fm.getAscent() + fm.getDescent();
		g.drawString( jobTitle,pageMargin, size.height - pageMargin/2 - stringHeight  + fm.getAscent());
		stringWidth = fm.stringWidth(pageTitle);
		g.drawString( pageTitle,size.width - pageMargin - stringWidth, size.height - pageMargin/2 - stringHeight + fm.getAscent());
		return g;
	}
	/**
	 * Column widths, header boxes and label lines for printing, fixed from visibleAttributes at
	 * construction.
	 */
	class PrintColumns
	{
		String[][] headerLabels;
		Rectangle[] headerRects;
		Font font;
		FontMetrics fm;
		int headerHeight;
		int[] colWidths;
		int pad = 4;

		public PrintColumns()
		{
			colWidths = new int[visibleAttributes.length];
			for (int col = 0; col < visibleAttributes.length; col++)
				colWidths[col] = getColWidth(new NdGridColPos(col));

			font = new Font("SansSerif", Font.BOLD, 12);
			fm = getFontMetrics(font);
			int stringHeight = fm.getAscent() + fm.getDescent();
			// header rectangle height
			int tmpHeaderHeight = 0;
			headerLabels = new String[visibleAttributes.length][];
			for (int i = 0; i < visibleAttributes.length; i++)
			{
				headerLabels[i] = visibleAttributes[i].getParsedLabel();
				tmpHeaderHeight = Math.max(headerLabels[i].length, tmpHeaderHeight);
			}
			// Lines times text height, plus leading between lines, plus padding: two lines at 14
			// pixels with leading 2 give 28 + 2 + 8 = 38.
			headerHeight = tmpHeaderHeight * stringHeight + ((tmpHeaderHeight > 0) ? tmpHeaderHeight - 1 : 0) * fm.getLeading() + pad * 2;
			headerRects = new Rectangle[visibleAttributes.length];
			int x = 0;
			for (int col = 0; col < visibleAttributes.length; col++)
			{
				headerRects[col] = new Rectangle(x, 0, colWidths[col] + pad * 2, headerHeight);
				x += headerRects[col].width;
			}
		}

		/**
		 * Outlines and fills every box light gray before any text so fills do not cover labels,
		 * then draws lines bottom-up so labels with fewer lines share the bottom baseline. The
		 * last column's clip stays set afterward.
		 */
		void drawHeaders(Graphics g)
		{
			for (int i = 0; i < headerRects.length; i++)
			{
				g.setColor(Color.black);
				g.drawRect(headerRects[i].x, headerRects[i].y,
					headerRects[i].width, headerRects[i].height);
				g.setColor(Color.lightGray);
				g.fillRect(headerRects[i].x + 1, headerRects[i].y + 1,
					headerRects[i].width - 2, headerRects[i].height - 2);
			}
			g.setColor(Color.black);
			g.setFont(font);
			Rectangle rect = new Rectangle();

			for (int col = 0; col < headerRects.length; col++)
			{
				rect.x = headerRects[col].x + pad;
				rect.y = headerRects[col].y + pad;
				rect.width = headerRects[col].width - 2 * pad;
				rect.height = headerRects[col].height - 2 * pad;
				g.setClip(rect);
				int startY = rect.y + rect.height - fm.getDescent();
				for (int i = headerLabels[col].length - 1; i >= 0; i--)
				{
				   String text = headerLabels[col][i];
					   int startX = 0;
					if( visibleAttributes[col].getJustify() == 1 )
						startX = rect.x + rect.width - fm.stringWidth(text);
					else
						startX = rect.x;
					g.drawString(text, startX, startY);
					startY -= fm.getAscent() + fm.getLeading();
				}
			}
		}
	}
	protected void addImpl( Component comp, Object constraints, int index )
	{
		super.addImpl( comp,constraints,index );
		// getClass equality matches java.awt.Panel itself, not subclasses; the class is resolved
		// once and cached in panelClass.
		if( comp.getClass() == ( panelClass != null ? panelClass : (panelClass = classForName("java.awt.Panel"))))
			validate( );
	}
    public Object getBusySemaphore()
    {
        return busySemaphore;
    }
	static Class panelClass;
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so callers need no try
	 * block.
	 */
	static Class classForName( String className )
	{
		try {
			return Class.forName( className );
		}
		catch( ClassNotFoundException e )
		{
			throw new NoClassDefFoundError( e.getMessage( ) );
		}
	}
}
