/*
 * A label used as a column header, with a one-pixel black border on each side, system control
 * colors, and a raised 3D rectangle drawn over its normal painting.
 */
package hp.obam.dialog;

import COM.zenvenix.ui.controls.NdLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.SystemColor;

/**
 * Column Header
 *
 */
public class ColumnHeader extends NdLabel {
    /**
     * Default constructor.
     */
	public ColumnHeader(){
		super();
        setBottomWidth(1);
        setTopWidth(1);
        setLeftWidth(1);
        setRightWidth(1);
        
        setBottomBorderColor(Color.black);
        setTopBorderColor(Color.black);
        setLeftBorderColor(Color.black);
        setRightBorderColor(Color.black);
        
        // set the label's colors
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
	}

	public void paint(Graphics g) {
		// The label paints first so the 3D rectangle lands on top of it.
		super.paint(g);
		
		Dimension size = getSize();
		
		// draw 3D rectangle around the label
        g.setColor(getBackground());
        // Subtracting one keeps the outline inside the component: an 80x20 header is outlined from
        // (0,0) to (79,19).
        g.draw3DRect(0, 0, size.width - 1, size.height - 1, true);
	}
}
