/*
 * Factory for static text selectors, choosing one of three component classes. ImageStaticText is
 * used when the definition names an image. SingleStaticText is used for a one-line label with no
 * newline. MultiStaticText is used otherwise. The chosen component is wrapped in a
 * StaticTextAdaptor, added to the parent container with layout constraints, and its info, with
 * children, is placed in the holder. A single StaticTextUIServer is shared by all instances and
 * created on first request.
 */
package hp.obam;

import hp.obam.dialog.ImageStaticText;
import hp.obam.dialog.MultiStaticText;
import hp.obam.dialog.SingleStaticText;
import hp.obam.dialog.StaticText;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.StaticTextDef;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.CBServerPackage.InfoHolder;
import hp.obam.network.ObaptorException;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.rmi.Remote;

/**
 * Component factory that creates StaticText components. 
 * 
 **/

public class StaticTextComponentInfo
  extends hp.obam.ComponentInfo 
  implements hp.obam.ComponentFactory
{
    public static final String TYPESTRING = "StaticText";

    private static final char NEWLINE = '\n'; 
    private static final int BAD_INDEX = -1;

    /**
     * Static, so every StaticTextComponentInfo returns the same server; whichever of the two
     * getters runs first creates it.
     */
    private static StaticTextUIServer uiServer = null;

    public StaticTextComponentInfo ()
    {
	super(TYPESTRING);
    }

    /**
     * Returns the implementation object of the shared server, creating the server first if needed.
     */
    public UIServerImpl getUIServerImpl ()
    {
	if (uiServer == null) {
	    uiServer = new StaticTextUIServer ();
	}

	return uiServer.impl;
    }

    public Remote getUIServer ()
    {
	if (uiServer == null) {
	    uiServer = new StaticTextUIServer ();
	}

	return uiServer;
    }

    public ComponentFactory getComponentFactory ()
    {
	return this;
    }

    /**
     * Only a real newline character counts, so this must run after replaceChars has converted
     * escaped "\n" pairs.
     */
    private boolean containsNewLine (String label)
    {
        if (label == null)
            return false;

        int startIndex = label.indexOf (NEWLINE);

        if (startIndex == BAD_INDEX)
            return false;

        return true;
    }

  /**
   * Same match-and-copy loop as in StaticTextAdaptor: unmatched input is returned as is, and a
   * null replace deletes the delimiter.
   */
  private static String replaceChars (String str,
				      String delim,
				      String replace)
  {
      int prefix = str.indexOf(delim);
      if (prefix == -1) return str;

      int len  = str.length();
      int dlen = delim.length();
      int procf = 0;   // processed

      StringBuffer buf = new StringBuffer(len);
      while (procf < len && prefix != -1) {
	  buf.append(str.substring(procf, prefix));
	  procf = prefix + dlen;

	  if (replace != null) {
	      buf.append(replace);
	  }

	  prefix = str.indexOf(delim, procf);
      }

      if (procf < len) {
	  buf.append(str.substring(procf));
      }

      return buf.toString();
   }

    public Obaptor createComponent (hp.obam.AppContext   appContext,
				    Obaptor              parent,
				    ComponentDef         def,
				    InfoHolder           holder)
      throws ObaptorException
    {
	Obaptor obaptor = null;
        StaticText st = null;

	StaticTextDef stextDef = def.def.staticText();
	Container c = (java.awt.Container) parent.getComponent();

	int w = 0;
	int h = 0;

        // Converting before the class is chosen means an escaped "\n" in the label makes
        // containsNewLine true, forcing MultiStaticText even when height is 1.
        String label = replaceChars (stextDef.core.label, "\\n", "\n");
	// Here a tab becomes seven spaces; the adaptor's own copy of the label uses eight.
	label = replaceChars (label, "\\t",
		              "       ");

	if (!stextDef.image.equals("")) {

	    ImageManager imgMgr = appContext.getImageManager();

	    Image img = imgMgr.getImage(stextDef.image);
	    // An image the manager cannot supply is replaced by the shared missing-image placeholder,
	    // so creation still goes ahead.
	    if (img == null) {
		img = ImageManager.getMissingImage();
	    }

	    // An empty label beside an image is passed to ImageStaticText as null.
	    if (label.equals("")) {
		label = null;
	    }

	    ImageStaticText imgSt = new ImageStaticText (def.name, label, img, 
		                                         stextDef.core.width,
		                                         stextDef.core.height);
            st = imgSt;

	    imgSt.setImageManager (imgMgr);
	    // Map the image position to the label orientation
	    switch (stextDef.imgPos.value()) {
	    case 0:
		imgSt.setLabelOrientation (1);
		break;
	    case 1:
		imgSt.setLabelOrientation (0);
		break;
	    case 2:
		imgSt.setLabelOrientation (4);
		break;
	    case 3:
		imgSt.setLabelOrientation (2);
		break;
	    default:
		break;
	    }
	}
	else if (stextDef.core.height == 1 && 
		 !containsNewLine(label)) {

            // A width of 0 selects the constructor without a width argument.
            if (stextDef.core.width == 0)
	        st = new SingleStaticText(def.name, label);
            else
	        st = new SingleStaticText(def.name, label, stextDef.core.width);
	}
	else {
	    w = stextDef.core.width;
	    h = stextDef.core.height;
	    // A zero dimension is passed as -1; for example, width 0 and height 3 give
	    // MultiStaticText(name, label, -1, 3).
	    if (w == 0) w = -1;
	    if (h == 0) h = -1;
	    st = new MultiStaticText(def.name, label, w, h);
	}

	// The component is initialised from the core definition before the adaptor wraps it and before
	// it is added to the container.
	TaskDialogUtil.initComponent ((java.awt.Component) st, stextDef.core);
	obaptor = new StaticTextAdaptor (appContext, parent, st, stextDef);
	c.add((Component) st, TaskDialogUtil.createConstraints(stextDef.core));

	//
	// Create child components
	//

	Info           info     = obaptor.getInfo(def);
	// Children are built through the new adaptor, and the info is handed back to the caller
	// through the holder.
	info.children           = obaptor.createChildren(def.children);
	holder.value            = info;

	return obaptor;
    }
}
