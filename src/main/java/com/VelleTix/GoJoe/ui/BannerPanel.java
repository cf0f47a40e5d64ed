/*
 * Shows one image inside an optional border on an AWT canvas, with the border thickness and style
 * settable at run time. Each setter stores its value and calls repaint, so paint always draws from
 * the current fields. An image given to the constructor or to setBanner is waited on with
 * loadImage before it is stored, so the layout size methods see the image's loaded dimensions.
 */
package com.VelleTix.GoJoe.ui;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

/**
 * BannerPanel displays a loaded image surrounded by a border.
 */

public class BannerPanel extends Canvas {

	public void setBorderThickness(int border) {
		this.border = border;
		this.repaint();
	}

	/**
	 * Only styles 0 and 1 are accepted; any other value throws before the field or the display
	 * changes.
	 */
	public void setBorderStyle(byte style) throws IllegalArgumentException {
		if ((style != 1) && (style != 0)) {
			throw new IllegalArgumentException(
				"BannerPanel.setBorderStyle: invalid style -- " +
				style);
		}
		this.style = style;
		this.repaint();
	}

	public void setBanner(Image img) {
		// The previous image is flushed before it is replaced, releasing its loaded data.
		if (this.image != null) {
			this.image.flush();
		}
		this.image = img;
		if (this.image != null) {
			// On a load error loadImage returns null, so the panel is left with no image.
			this.image = loadImage(this.image);
		}
		this.repaint();
	}

	public void paint(Graphics g) {
		/*	Draw border.
		 */
		g.setColor(Color.gray);
		// A thickness of 0 skips the border call entirely.
		if (this.border != 0) {
			BorderPainter.drawBorder(this, g, this.border, this.style);
		}
		if (this.image != null) {
			// The image is offset by the thickness so it sits inside the border.
			g.drawImage(this.image, this.border, this.border, this);
		}
	}

	/*	Wait until the image is loaded; returns null if loading failed.  */
	Image loadImage(Image image) {
		MediaTracker mt = new MediaTracker(this);
		mt.addImage(image, 0);
		try {
			// This blocks the calling thread until loading finishes or fails.
			mt.waitForID(0);
		}
		catch (InterruptedException e) {
			/*	Interrupted; fall through to the error check.  */
		}
		if (mt.isErrorID(0)) {
			return null;
		}
		return image;
	}

	public Dimension getPreferredSize() {
		Dimension d = new Dimension(0, 0);
		if (this.image != null) {
			d.width = this.image.getWidth(this);
			d.height = this.image.getHeight(this);
		}
		// The border is added on both sides, so a 100x40 image with border 2 prefers 104x44.
		d.width += this.border * 2;
		d.height += this.border * 2;
		return d;
	}

	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	public int getBorderThickness() {
		return this.border;
	}

	public byte getBorderStyle() {
		return this.style;
	}

	public Image getBanner() {
		return this.image;
	}

	public BannerPanel(Image image) {
		super();
		// Both constructors start with style 0 and a 2-pixel border.
		this.style = 0;
		this.border = 2;
		if (image != null) {
			this.image = loadImage(image);
		}
	}

	public BannerPanel() {
		super();
		this.style = 0;
		this.border = 2;
	}

	int border;
	byte style;
	Image image;
}
