/*
 * A small image button that draws its image, or a dimmed copy when disabled, and adds a raised
 * rectangle frame while highlighted. It is its own mouse listener, so entering and leaving the
 * component turn the highlight on and off, and a click calls onClick, which does nothing here and
 * is overridden by subclasses. Its size starts at 24 by 24 and is replaced by the image's width or
 * height whenever imageUpdate is called with those flags.
 */
package com.VelleTix.GoJoe.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageObserver;

/**
	This subclass of java.awt.Component is a small image button for the
	status display panel that is highlighted while the mouse is over it.
 */

class IconButton extends Component implements ImageObserver, MouseListener
{

  public void mouseReleased(MouseEvent event)
  {
  }

  public void mousePressed(MouseEvent event)
  {
  }

  public void mouseExited(MouseEvent event)
  {
    this.unhighlight();
  }

  public void mouseEntered(MouseEvent event)
  {
    this.highlight();
  }

  public void mouseClicked(MouseEvent event)
  {
    this.onClick();
  }


  public void paint(Graphics g)
  {
    if (this.enabledImage != null) {
			// The disabled image is built in the constructor from the enabled one, so both exist
			// whenever enabledImage is set.
			if (isEnabled()) {
			  g.drawImage(this.enabledImage, 0, 0, null);
			}
			else {
			  g.drawImage(this.disabledImage, 0, 0, null);
			}
		}
		if ( ! this.highlighted ) {
		  return;
		}

		/*	Hand-crafted borders...  */

	 	g.setColor(Color.white);
		// The four offset rectangles in alternating colours overlap to give the frame a raised
		// edge.
		g.drawRect(1, 1, this.width, this.height);
		g.setColor(Color.gray);
		g.drawRect(-2, -2, this.width, this.height);
		g.setColor(Color.white);
		g.drawRect(0, 0, this.width, this.height);
		g.setColor(Color.black);
		g.drawRect(-1, -1, this.width, this.height);
  }


	/*	ImageObserver interface  */

  public boolean imageUpdate(Image img, int status,
                             int x, int y, int width, int height)
  {
    // Status is a bit mask; width and height are copied only when their flag is set, so a partial
    // update keeps the earlier value.
    if ((status & ImageObserver.WIDTH) != 0)
    {
      this.width = width;
    }
    if ((status & ImageObserver.HEIGHT) != 0)
    {
      this.height = height;
    }
    // Returning true asks for further updates about this image.
    return (true);
	}


  public Dimension getPreferredSize()
  {
    return (this.getMinimumSize());
  }

  public Dimension getMinimumSize()
  {
    return (new Dimension(this.width, this.height));
  }

  protected void finalize()
  {
    this.enabledImage.flush();
    this.enabledImage = null;
	}

	void unhighlight()
	{
    // A disabled button ignores highlight changes, so it keeps whatever highlight state it had
    // when disabled.
    if (!isEnabled())
    {
      return;
    }

    this.highlighted = false;
    this.repaint();
  }

	void highlight()
	{
    if (!isEnabled())
    {
      return;
    }

    this.highlighted = true;
    this.repaint();
  }

	void onClick()
	{
  }

  IconButton(StatusPanel p, Image image)
  {
    super();
    this.panel = p;
    this.defaultHeight = 24;
    this.defaultWidth = 24;
    this.enabledImage = null;
    this.disabledImage = null;
    this.width = this.defaultWidth;
    this.height = this.defaultHeight;
    this.highlighted = false;

    this.enabledImage = image;
    // The image must be non-null, since its source is read here.
    FilteredImageSource filteredSource =
      new FilteredImageSource(this.enabledImage.getSource(),
                              new TransparencyFilter(this));
    this.disabledImage = this.createImage(filteredSource);

    this.prepareImage(this.enabledImage, null);
    this.prepareImage(this.disabledImage, null);

    // Registering itself routes enter, exit and click events to highlight, unhighlight and
    // onClick.
    this.addMouseListener(this);
  }

  final int defaultWidth;
  final int defaultHeight;
  Image enabledImage;
  Image disabledImage;
  int width;
  int height;
	boolean highlighted;
	private final StatusPanel panel;
}
