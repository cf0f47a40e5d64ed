/*
 * Provides an owned AWT window that shows a drag image, either by drawing a fixed image or by
 * hosting a symbol component drawn through normal container painting.
 */
package hp.obam.browser;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;

class DragWindow
    extends Window {

    private Image image;

    DragWindow(Frame owner, Image image) {
        super(owner);
        this.image = image;
        // Image.getWidth and getHeight return -1 while the size is not yet known, so the window
        // size depends on the image being loaded.
        setSize(image.getWidth(this), image.getHeight(this));
    }

    DragWindow(Frame owner, ImageSymbol symbol) {
        super(owner);

        this.image = null;

        add(symbol);
        setSize(symbol.getPreferredSize());

    }

    /**
     * Routes repaint requests straight to paint.
     */
    public void update(Graphics g)
    {
        paint(g);
    }

    public void paint(Graphics g) {
        if (this.image == null) {
            super.paint(g);
        }
        else {
            g.drawImage(this.image, 0, 0, this);
        }
    }


}
