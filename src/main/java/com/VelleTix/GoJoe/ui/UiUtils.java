package com.VelleTix.GoJoe.ui;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.net.URL;

/**
	Small helpers for the GoJoe windows.
 */

final class UiUtils
{
	/**	Place the window in the middle of the screen.  */
	static void centerWindow(Window w)
	{
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = w.getSize();
		// A window larger than the screen gets a negative position.
		w.setLocation((screen.width - size.width) / 2, (screen.height - size.height) / 2);
	}

	/**	Load an image shipped with the classes; an empty image when it is missing.  */
	static Image loadJarImage(String name)
	{
		URL url = UiUtils.class.getResource(name);
		if (url == null)
		{
			// A new 16 by 16 ARGB image is fully transparent, so callers never get null here.
			return (new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
		}
		return (Toolkit.getDefaultToolkit().getImage(url));
	}
}
