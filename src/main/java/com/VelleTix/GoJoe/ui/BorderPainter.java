package com.VelleTix.GoJoe.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

/**
	Draws a bevelled border inside a component in the current colour:
	style 0 raised, style 1 sunken.
 */

final class BorderPainter
{
	static void drawBorder(Component c, Graphics g, int thickness, byte style)
	{
		Dimension size = c.getSize();
		// Each pass insets one pixel on every side, so thickness 2 draws two nested rectangles.
		for (int i = 0; i < thickness; i++)
		{
			// Any style other than 0 draws sunken.
			g.draw3DRect(i, i, size.width - 1 - 2 * i, size.height - 1 - 2 * i, style == 0);
		}
	}
}
