/*
 * Acts as an AWT image observer that blocks a caller until an image's width and height are known,
 * its pixels are complete, or loading fails. imageUpdate records progress and calls done, which
 * wakes threads in waitForImageHeader.
 */
package hp.obam;

import java.awt.Image;
import java.awt.image.ImageObserver;

public class ImageTracker implements ImageObserver {

    private Image image;
    private boolean error = false;
    private boolean done = false;
    private boolean widthValid = false;
    private boolean heightValid = false;
    private String name;

    public ImageTracker(Image i, String n) {
	this.image = i;
	this.name = n;
    }

    public ImageTracker() {
	this(null, null);
    }

    public boolean imageUpdate(Image img, int infoflags, int x, int y,
			       int width, int height) {
	// Returning false tells AWT no further updates are wanted; error is set only on ERROR or
	// ABORT.
	boolean ret = true;
	if((infoflags & (ERROR | ABORT)) != 0) {
	    ret = false;
	    error = true;
	    done();
	} else if((infoflags & (ALLBITS | FRAMEBITS)) != 0) {
	    ret= false;
	    error = false;
	    done();
	} else {
	    if((infoflags & WIDTH) != 0) {
		widthValid = true;
		if(heightValid) {
		    ret = false;
		    done();
		}
	    }
	    if((infoflags & HEIGHT) != 0) {
		heightValid = true;
		if(widthValid) {
		    ret = false;
		    done();
		}
	    }
	}
	return ret;
    }

    public synchronized void waitForImageHeader() {
	// an image whose size is known already sends no more updates
	if (image.getWidth(this) >= 0 && image.getHeight(this) >= 0)
	    return;
	// Loops to absorb spurious wakeups; interrupts are swallowed, so only done ends the wait once
	// past the early return, and image must be non-null.
	while(!done) {
	    try {
		wait();
	    } catch(InterruptedException e) {
	    }
	}
    }

    public boolean getError() {
	return error;
    }

    private synchronized void done() {
	done = true;
	notifyAll();
    }
}
