/*
 * Holds an image together with a mutable position and a base size, taken from the image when one
 * is given.
 */
package hp.obam;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;

public class ImageElement {
    public Image image;
    public Point location;
    public Dimension dim;

    public ImageElement(Image theImage, int x, int y) {
        setImage(theImage);
        setLocation(x,y);
        // AWT reports -1 for a dimension not yet known, and with a null image dim stays null, so
        // getBaseWidth and getBaseHeight then need setBaseDimension first.
        if (theImage != null)
            setBaseDimension(theImage.getWidth(null),theImage.getHeight(null));
    }

    public ImageElement() {
        this(null, 0, 0);
    }

    public void setLocation(Point location) {
        // The first call copies the argument; later calls update that same Point, so a reference
        // from getLocation sees each move.
        if (this.location == null) {
            this.location = new Point (location);
        }
        else
            this.location.setLocation(location);        
    }

    public void setLocation(int x, int y) {
        if (this.location == null) {
            this.location = new Point (x, y);
        }
        else
            this.location.setLocation(x,y);        
    }

    public Point getLocation() {
        return location;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image i) {
        image = i;
    }

    public void setBaseDimension(int x, int y) {
        if (this.dim == null) {
            this.dim = new Dimension (x, y);
        }
        else {
            this.dim.width = x;
            this.dim.height = y;
        }
    }

    public int getBaseWidth() {
        return this.dim.width;
    }

    public int getBaseHeight() {
        return this.dim.height;
    }

}
