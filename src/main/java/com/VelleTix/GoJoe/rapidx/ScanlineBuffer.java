/*
 * Extends TileRenderer by also keeping, for each row slot, copies of the first entries of the
 * arrays passed to setTile. It also keeps two offsets taken from xOffset at construction.
 */
package com.VelleTix.GoJoe.rapidx;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.IndexColorModel;

class ScanlineBuffer extends TileRenderer
{
	int firstIndex;
	int[] startIndices;

	int secondIndex;
	int[] minValues;
	int[] secondValues;
	int[] firstValues;
	int[] lastValues;

	void setTile(int firstYm, RowSource src, int[] firstY, int[] firstX, int[] lastPos)
	{
		super.setTile(firstYm, src, firstY, firstX, lastPos);

		// The slot is firstYm relative to super.minIndex and must fall inside the arrays sized in
		// the constructor; otherwise the writes below throw.
		int lnum = firstYm - super.minIndex;

		startIndices[lnum] = firstY[0];
		minValues[lnum] = firstX[0];
		secondValues[lnum] = firstX[1];
		firstValues[lnum] = lastPos[0];
		lastValues[lnum] = lastPos[1];
	}

	Rectangle render(byte[] pixbuf, int destTopY, int[] destLeftX,
			IndexColorModel palette, Graphics g, Graphics g2)
	{
		return null;
	}

	ScanlineBuffer(int firstIndex, int lastIndex, int[] xOffset)
	{
		super(firstIndex, lastIndex);

		// One slot per index in the inclusive range; for example 10 to 13 gives 4.
		int nltiles = lastIndex - firstIndex + 1;

		// Fields firstIndex and secondIndex take the xOffset values, not the constructor's
		// firstIndex parameter, which only feeds the superclass and the array size.
		this.firstIndex = xOffset[0];
		startIndices = new int[nltiles];

		this.secondIndex = xOffset[1];
		minValues = new int[nltiles];
		secondValues = new int[nltiles];
		firstValues = new int[nltiles];
		lastValues = new int[nltiles];
	}
}
