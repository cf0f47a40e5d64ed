/*
 * Shows a status-bar label whose text is the label followed by the value, optionally held to a
 * width of chars times the width of 'n' in the current font.
 */
package hp.obam.browser;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.SystemColor;

public class StatusLineItem extends Label
{
    String label = "";
    String value = "";
    int    chars;
    int    width;
    public StatusLineItem()
    {
	setBackground(SystemColor.control);
	setForeground(SystemColor.controlText);
    }
    public void setLabel(String label)
    {
	this.label = label;
	setText(label + value);
    }
    public String getLabel() { return label; }
    public void setValue(String value)
    {
	this.value = value;
	setText(label + value);
    }
    public String getValue() { return value; }
    public void setCharacterWidth(int chars) { this.chars = chars; }
    public int getCharacterWidth() { return chars; }
    public void paint(Graphics g)
    {
	// With chars 10 and an 'n' 7 pixels wide, width becomes 70; invalidate makes the layout ask
	// getPreferredSize again, which then reports that width.
	if (chars != 0) {
	    int charWidth = g.getFontMetrics().charWidth('n');
	    Dimension size = getSize();
	    if (size.width != chars * charWidth) {
		width = chars * charWidth;
		invalidate();
	    }
	}
	super.paint(g);
    }
    public Dimension getPreferredSize()
    {
	Dimension size = super.getPreferredSize();
	if (width != 0) size.width = width;
	return size;
    }
}
