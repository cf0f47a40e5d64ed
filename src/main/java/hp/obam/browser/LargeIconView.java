/*
 * Lays out node symbols as large icons on a flowing canvas and finds which displayed objects lie
 * between two chosen ones in reading order. render fills the canvas with one symbol per node of
 * the display list. doLayout sizes the canvas to the viewport minus the scrollbars and sets
 * justification before the inherited layout runs. getObjectsBetween walks the canvas components by
 * their positions. The layout manager field is shared: the constructor installs it on the canvas
 * and doLayout adjusts it on each pass.
 */
package hp.obam.browser;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class LargeIconView extends NodeSymbolView {

  private final static int DEFAULT_VGAP = 5;
  private final static int DEFAULT_HGAP = 5;

  protected boolean justifyIcons = true;

  /**
   * Icons are spaced 5 pixels apart horizontally and vertically.
   */
  MultiFlowLayout layoutMgr = new MultiFlowLayout(DEFAULT_HGAP, DEFAULT_VGAP);

  public LargeIconView() {
    layoutMgr.setFlowDirection(1);
    canvas.setLayout(layoutMgr);
  }

  public void render() {
    // Clears the previous symbols first; nodes for which getNodeSymbol yields null are skipped, so
    // the canvas may hold fewer components than the list has nodes.
    resetNodeSymbolList();

    ObjectNode node = null;
    NodeSymbol nodeSymbol = null;
    DisplayList displayListUnderRender = getDisplayList();
    int displayListSupplied = displayListUnderRender.getSize();

    if(displayListUnderRender != null) {
      for(int i=0; i < displayListSupplied; i++) {
        node = displayListUnderRender.getNode(i);
        nodeSymbol = getNodeSymbol(node);
        if (nodeSymbol != null) {
          nodeSymbol.setLabelBboxWidth(node.getLabelWidth());
          nodeSymbol.setScaleCode(0);
          canvas.add(nodeSymbol);
        }

      }
    }
  }


  public void doLayout() {
    Dimension viewPortSize = getViewportSize();
    int vscrollWidth = getVScrollbarWidth();
    int hscrollHeight = getHScrollbarHeight();

    // Set the MultiFlowLayout Justification 
    if(justifyIcons) {
      // Runs only when justifyIcons is set: center justification in the object list maps to 0,
      // anything else to 1.
      if(getDisplayList().getObjectList().getIconJustification() == 
	 Level.ICON_JUSTIFY_CENTER)
	layoutMgr.setJustification(0);
      else 
	layoutMgr.setJustification(1);
    }

    // Exclude the scroll panes
    canvas.setSize(viewPortSize.width - vscrollWidth, 
		   viewPortSize.height - hscrollHeight);

    // The canvas is shrunk before super.doLayout so the flow wraps within the visible area rather
    // than under the scrollbars.
    super.doLayout();
  }


  /**
   * Returns null rather than an empty array when either node has no symbol or when no component
   * matches.
   */
  public ObjectNode[] getObjectsBetween(ObjectNode imagin,
					ObjectNode imagax) {
    int i;
    Component[] component = null;

    Vector objList = new Vector();

    ObjectNode[] node = null;
    ObjectNode marker = null;
    ObjectNode objectLocation = null;
    NodeSymbol firstSymbol = null;
    NodeSymbol lastSymbol = null;
    Rectangle bbox = null;
    Point pm = null;
    Point px = null;

    // determine which component is associated with imagin and imagax
    firstSymbol = lookupNodeSymbol(imagin);
    lastSymbol = lookupNodeSymbol(imagax);

    if(firstSymbol != null && lastSymbol != null) {
      pm = minHeightLocation(firstSymbol, lastSymbol);
      px = maxHeightLocation(firstSymbol, lastSymbol);

      component = canvas.getComponents();

      for(i=0; i < component.length; i++) {
	bbox = component[i].getBounds();
	
        /* compare rows by the bottom edge of each component */
        bbox.y += bbox.height;

	// pm and px give the first and last row bottoms and the column limits. For example, with
	// pm=(10,40) and px=(60,80), a component with bottom 40 and x 30 is kept as the rest of the
	// first row, and one with bottom 80 and x 70 is dropped for lying right of the last marker.
	if(bbox.y < pm.y || bbox.y > px.y) {
	  // not in the selected range
	  continue;
	} else if(pm.y == px.y && bbox.x >= pm.x && bbox.x <= px.x) {
	  // by same row
	} else if (pm.y != px.y && bbox.y == pm.y && bbox.x >= pm.x) {
	  // include rest of first row
	} else if (pm.y != px.y && bbox.y == px.y && bbox.x <= px.x) {
	  // include only those at left of last marker
	} else if (pm.y != px.y && bbox.y > pm.y && bbox.y < px.y) {
	  // rows between first and last row
	} else {
	  continue;
	}
	
	try {
	  // Components that are not a NodeSymbol are skipped, and firstSymbol is reused here as a
	  // scratch variable.
	  firstSymbol = (NodeSymbol)component[i];
	} catch(ClassCastException c) {
	  continue;
	}

	objList.addElement(firstSymbol.getObjectNode());
      }

    }

    if( objList.size() > 0 ) {
      node = new ObjectNode[objList.size()];
      objList.copyInto(node);
    }

    return node;
  }

}
