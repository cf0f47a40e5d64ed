package hp.obam.browser;

import hp.obam.ImageElement;
import hp.obam.NSVector;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.image.ImageObserver;
import java.text.BreakIterator;

public class ImageSymbol extends Symbol implements BaselineComponent, ImageObserver {

  public static final int ICON_VERTICAL_GUTTER   = 4;
  public static final int ICON_HORIZONTAL_GUTTER = 2;

  public static final int TOP    = 0;
  public static final int BOTTOM = 1;
  public static final int LEFT   = 2;
  public static final int RIGHT  = 4;
  public static final int CENTER = 5;

  public static final int NO_WRAPPING      = -1;
  public static final int DEFAULT_WRAPPING = -2;

  public static final int SCALE_TO_FIT = 0;
  public static final int CENTER_FIT   = 1;

  private final int WAIT_DURATION = 2;

  private int LABEL_IMAGE_INDEX;

  protected Image    currentImage;

  private Point baseline = new Point(0,0);

  private int fontBaseline,
              endOfList;

  private long  scanStart,
                scanElapsed,
                loadTimeDelta,
                timeBefore, timeElapsed;

  private ImageElement[] compList;

  private int  imageX, imageY, labelX, labelY;
  private int  labelOrientation, labelJustification;
  private int  symbolFitCode; // 0 : scale to fit, 1 : center

  private Dimension labelBbox, labelDim;
  private String    currentLabel;
  private NSVector  currentFLabel;

  private boolean incrementalUpdate;

  private boolean labelIncluded;
  private boolean labelFormatValid;
  private boolean widthValid, heightValid, labelEnabled;

  private final int DEFAULT_LIST_SIZE = 5,
                    DEFAULT_DIMENSION = 16;

  private static Font defaultFont = null;
   
  private static Font  fnt48 = null,
                       fnt32 = null,
                       fnt24 = null,
                       fnt4  = null,
                       fnt6  = null,
                       fnt8  = null;

  private static boolean cellFill = false;  // if set to true, fill cell with red rect to see size used


  /**
   * constructor
   */
  public ImageSymbol ( Image image, String label ) {

    // The array grows in steps of this size as elements are added and is never shrunk.
    compList  = new ImageElement[DEFAULT_LIST_SIZE];
    endOfList = 0;

    currentImage  = null;
    timeBefore       = 0L;
    timeElapsed      = 0L;
    scanStart        = 0L;
    scanElapsed      = 0L;
    loadTimeDelta    = 10L;
    incrementalUpdate = true; // draw immediate update as they are scanning


    labelBbox = new Dimension(-1, -1);
    labelDim  = new Dimension( 0, 0);
    currentLabel = null;
    currentFLabel = new NSVector();
    labelOrientation = BOTTOM;
    labelJustification = CENTER;
    labelFormatValid = false;

    setSymbolValid(false);
    setSymbolFit(SCALE_TO_FIT);
    widthValid = heightValid = false;
    labelEnabled = true;

    // An empty label is treated like no label.
    if ( label != null && label.length() > 0 ) {
      setLabel( label );
    }
    if ( image != null ) {
      // add image to composite list
      addImageElement (new ImageElement(image, 0, 0));
    }
    // The label only becomes an element of the list once compositeElementList renders it, so the
    // list starts with images only.
    setLabelIncluded(false);
  }

  /**
   * constructor with only image
   */
  public ImageSymbol ( Image image ) {
    this ( image, null );
  }

  /**
   * constructor with image array and label
   */
  public ImageSymbol ( Image[] images, String label ) {
    this ( (Image) null, label );

    // add all images to composite list
    for (int i = 0; i < images.length; i++) 
      addImageElement (new ImageElement(images[i], 0, 0));
  }

  /**
   * constructor with nothing at all
   */
  public ImageSymbol() {
    this( (Image)null, (String)null );
  }
  
  
  /**
   * set how the image fit with respect to the symbol bounding box
   *
   */
  public void setSymbolFit( int symbolFitCode) {

    this.symbolFitCode = symbolFitCode;
  }

  public int getSymbolFit() {
    return symbolFitCode;
  }

  /**
   * set the position of the label with respect to the image
   *
   */
  public void setLabelOrientation( int labelOrientation ) {
    // Any value other than TOP, BOTTOM, LEFT or RIGHT (CENTER included) falls back to TOP.
    if ( labelOrientation != TOP  && labelOrientation != BOTTOM && 
         labelOrientation != LEFT && labelOrientation != RIGHT ) {
      this.labelOrientation =  TOP;
    } else {
      this.labelOrientation = labelOrientation;
    }
  }
  public int getLabelOrientation() {
    return labelOrientation;
  }
  /**
   * set justification of the label
   *
   */
  public void setLabelJustification ( int labelJustification ) {
    this.labelJustification = labelJustification;
  }
  public int getLabelJustification() {
    return labelJustification;
  }
  /**
   * get current image of the symbol
   * @return Image The current image
   */
  public Image getCurrentImage ( ) {
    return currentImage;
  }
  
  /**
   * graphics context
   *
   */
  public void paint ( Graphics g ) {

    int imageX = 0, imageY = 0;
    Dimension pd;

    // A valid symbol that already has an image only needs its layout size; otherwise the images
    // and label are composited again, which also rebuilds currentImage.
    if( isSymbolValid() && currentImage != null  ) {
      pd = getPreferredSize();
    } else {
      pd = compositeSymbol();
    } 

    Dimension d  = getSize();
    if( currentImage != null ) {

      if( symbolFitCode == SCALE_TO_FIT ) {
	imageX = 0; imageY = 0;
      } else if( symbolFitCode == CENTER_FIT ) {
	imageX = ( d.width  > pd.width  ) ? ( d.width  - pd.width )/2  : 0;
	imageY = ( d.height > pd.height ) ? ( d.height - pd.height )   : 0;
      }

      // Passing this as the observer routes later loading progress to imageUpdate.
      g.drawImage( currentImage, imageX, imageY, this );

    }
  }

  
  /**
   * update
   * @param Graphics graphics context
   *
   * @return void
   */
  public void update( Graphics g ) {
    // Overridden to skip the default background clear before painting; compositeElementList fills
    // the whole area itself.
    paint(g);
  }
  /**
   * setsize
   *
   */
  public void setSize ( int w, int h ) {

    super.setSize ( w, h );
  }

  /**
   * Set the time duration between
   * frames repaint
   *
   */
  public void setLoadDelta ( long loadTimeDelta ) {
    this.loadTimeDelta = loadTimeDelta;
    return;
  }

  public long getLoadDelta() {
    return loadTimeDelta;
  }

  /**
   * Set the loading mode: piece by piece = true
   *                                      else
   * frame by frame = false
   *
   */
  public void setIncrementalUpdate( boolean incrementalUpdate) {

    this.incrementalUpdate = incrementalUpdate;
    return;
  }
  
  /**
   * Get the width value for a set of images
   * @return the width value
   */
  public int getCompositeWidth () {
    int w = 0;
    int n = getNumElements();

    for ( int i=0; i < n; i++ ) {
      ImageElement ie = getImageElementAt(i);

      // getWidth returns -1 while the width is still unknown, so images that have not loaded add
      // nothing to the maximum.
      if ( ie.getImage().getWidth(this) > w ) {
	w = ie.getImage().getWidth(this);
      }
    } 
    return w;
  }

  /**
   * Get the max dimesion for the symbol including label
   * 
   * @return Dimension
   *
   */
  public Dimension getMaxDimension() {

    int width = 0, height = 0;
    
    int maxWidth = 0, maxHeight = 0;
    
    // This covers every element, including the label image once it has been composited.
    if( compList != null && endOfList != 0 ) {
      for( int i = 0; i < endOfList; i++ ) {

	width  = compList[i].image.getWidth (this);
	height = compList[i].image.getHeight(this);
	if( width > maxWidth ) {
	  maxWidth = width;
	}
	if( height > maxHeight ) {
	  maxHeight = height;
	}	
      }
      return new Dimension (maxWidth, maxHeight);      
    } else {
      return new Dimension (0,0);      
    }
  }

  /**
   * Called as more of the specified Image becomes available. Invalidates
   * the symbol and repaints it, and tells whether further updates are wanted.
   *
   * @param Image image
   * @param int infoflags
   * @param int x
   * @param int y
   * @param int width
   * @param int height
   * @return boolean true if more updates are wanted
   */
  public boolean imageUpdate ( Image img, int infoflags, int x, int y, int width, int height ){

    // The value returned tells the image producer whether more updates are wanted: false after an
    // error or abort and after the whole image has arrived, true for partial data, and for a
    // finished frame only while the symbol is showing.
    boolean done;
    
    // error or abort while loading image: no further updates
    if ((infoflags & (ERROR | ABORT)) != 0) {
      done = false;
    }
    
    // the whole image is available, paint it
    else if ((infoflags & ALLBITS) != 0) {
      done = false;
      // Every branch except error or abort marks the symbol invalid, so the next paint composites
      // again with the new pixels.
      setSymbolValid(false);
      repaint();
    } 
    
    // a frame completed, paint it and keep updating while showing
    else if ((infoflags & FRAMEBITS) != 0) {
      done = isShowing();
      setSymbolValid(false);
      repaint();
    } 

    else {
      done = true;
      setSymbolValid(false);
      repaint();
    }
    return done;
  }

  /**
   * getcompositeheight
   *
   */
  public int getCompositeHeight() {
    int h = 0;
    int ch;
    int n = getNumElements();

    ImageElement ie = null;

    for ( int i=0; i < n; i++ ) {

      ie = getImageElementAt(i);

      ch = ie.getImage().getHeight(this);

      if ( ch > h ) {
	h = ch;
      }
    }
    return h;
  }

  /**
   * Add an image  to the list of componnet images.
   *
   * @return void
   *
   */
  public void addImage ( Image image ) {

    if ( image != null ) {

      // Starts loading the image with this symbol as its observer.
      checkImage ( image, this );

      // add to composite list
      addImageElement (new ImageElement(image, 0, 0));

      setSymbolValid(false);

    }
  }

  /**
   * Set the image to the element at index i and replace old image with it
   *
   * @param Image image
   * @return void
   *
   */
  public void setImage( Image image ) {
    setImage(image, 0);
  }

  public void setImage ( Image image, int i ) {

    // Indexes count only non-label elements; the label image, when included, stays in the last
    // slot.
    int lab = getNumNonLabelElements();
    if( i >= 0 ) {

      // An index past the last non-label element appends the image instead of replacing one.
      if( i > lab - 1 && image != null ) {
	addImage(image);
	setSymbolValid(false);
      } else if( image == null ) {
	// remove the element at index i
	if( lab > 0 && i != endOfList ) {
	  // expensive!
	  for ( int j=i; j < endOfList - 1; j++ ) {
	    compList[j] = compList[j+1];
	  }
	  if ( endOfList > 0 ) {
	    compList[endOfList - 1] = null;
	  }
	  endOfList--;
	  setSymbolValid(false);
	}
      } else {
	// remove reference to the old image, it will go away later
	compList[i].image = image;
	setSymbolValid(false);
	checkImage( image, this );
      }
    } 
  }

  /**
   * Erase the entire list of composite images and reinitialize all
   * related instance variables. The old images are garbage collected
   * The created image used for display is not disposed. Use the dispose
   * method for that purpose.
   *
   * @return void
   *
   */
  public void clearCompositeElementsList() {    

    // The array keeps its current length; only the slots in use are cleared.
    for( int i = 0; i < endOfList; i++ ) {
      if( compList[i].image != null ) {
        compList[i].image = null;
      }
      compList[i].location = null;
      compList[i].dim    = null;
      compList[i] = null;
    }
    endOfList = 0;
    // The label image was removed with the rest, so it has to be rendered and appended again on
    // the next composite.
    setLabelIncluded(false);

  }

  /**
   * Getter for number of elements in the composite list.
   *
   * @return int n
   *
   */
  public int getNumElements() {

    return endOfList;
  }

  /**
   * Get number of non-label elements
   *
   * @return int n
   *
   */
  public int getNumNonLabelElements() {

    int n = 0;

    // The label image counts as one element of the list once it has been included.
    if ( isLabelIncluded() ) {

      n = getNumElements() - 1;
    } else {

      n = getNumElements();
    }
    return n;
  }

  /**
   * Set label width for wrapping or nowrap mode.
   * @param newWidth 
   * @return void
   */
  public void setLabelBboxWidth(int newWidth) {

    if (newWidth != labelBbox.width) {

      labelBbox.width = newWidth;
      // Without a label there is nothing to reformat, so only the stored width changes.
      if (currentLabel != null) {
        labelFormatValid = false;
        setSymbolValid(false);
      }
    }
  }  

  public int getLabelBboxWidth ( ) {

    return labelBbox.width;
  }

  /**
   * Return the width of the final sized label based on the deleloyed font.
   *
   * @return int w
   *
   */
  public int getLabelWidth() {

    return labelDim.width;
  }

  /**
   * Return the height of the final sized label based on the deleloyed fonts.
   *
   * @return int h
   *
   */
  public int getLabelHeight() {
    return labelDim.height;
  }
  /**
   * Define label as a single or multiline string
   * @param newLabel A single or multiline String
   * @return void
   */
  public synchronized void setLabel(String newLabel) {

    // This compares references, so an equal string held in a different object still forces a
    // reformat.
    if (newLabel != currentLabel) {

      currentLabel  = newLabel;
      labelFormatValid = false;
      setSymbolValid(false);
    }
  }

  public synchronized String getLabel() {

    return currentLabel;
  }
  public NSVector getFormattedLabel() {

    if (!labelFormatValid) {
      formatLabel();
      labelFormatValid = true;
    }
    return currentFLabel;
  }
  /**
   * getPreferredSize
   *
   */  
  public Dimension getPreferredSize() {
    // false leaves the element locations as they are; only compositeSymbol resets them.
    symbolPrefDim = checkForLabelLayout(false);
    return symbolPrefDim;
  }

  /**
   * Composite the symbol as the conjuction of the the list of images and the label.
   *
   * @return Dimension
   *
   */
  public Dimension compositeSymbol () {

    ImageElement[] imageList = getImageList();
    double scaleFactor       = getScaleFactor();
    // This local shadows the labelDim field and ends up holding the size of the whole symbol, not
    // just the label.
    Dimension labelDim       = null;
    int numImages            = getNumNonLabelElements();

    synchronized ( imageList ) {

      // Images whose current size still equals their base size are not rescaled.
      if ( scaleFactor != 1 && getScaleEnabled() ) {

	for( int i = 0; i < numImages; i++ ) {

	  int baseWidth         = imageList[i].getBaseWidth();
	  int baseHeight        = imageList[i].getBaseHeight();
	  int currentImageWidth = imageList[i].image.getWidth(this);
	  int currentImageHeight= imageList[i].image.getHeight(this);    

	  if ( baseWidth != currentImageWidth || baseHeight != currentImageHeight ) {
	    imageList[i].image  = imageList[i].image.getScaledInstance((int)(currentImageWidth * scaleFactor),
								       (int)(currentImageHeight * scaleFactor), 
								       Image.SCALE_DEFAULT);
	  }
	}
      }
      // true resets every image location to 0,0 before the layout, so the imageX and imageY
      // offsets added in compositeElementList do not pile up across repeated composites.
      labelDim  = checkForLabelLayout(true);

      // create the current image and set symbol size. 
      compositeElementList( labelDim.width, labelDim.height );
    }
    return labelDim;
  }
  /**
   * setscalefactor
   *
   */
  public void setScaleFactor ( double scaleFactor ) {
    // The label font is chosen from the scale factor, so the line breaks and label size have to be
    // worked out again.
    super.setScaleFactor( scaleFactor );

    // reformat label for new font size
    labelFormatValid = false;
  }

  public Point getBaseline() {
    return baseline;
  }

  public void setBaseline( int x, int y ) {
    baseline.x = x;
    baseline.y = y;
  }

  
  /**
   * Calculate preferred size of the whole symbol.
   * If flag = true reset the origin of each image element
   * before computing the layout of label and images.
   *
   * @return Dimension 
   *
   */
  protected Dimension checkForLabelLayout(boolean labelLayoutFlag ) {

    Dimension imagesDim = null;
    
    // These offsets are fields and are read later by compositeElementList.
    imageX  = 0; imageY  = 0; labelX  = 0; labelY  = 0;

    imagesDim = getMaxNonLabelDimension(labelLayoutFlag );
    
    if ( currentLabel != null && isLabelEnabled() ) {
      
      getFormattedLabel();

      // label left, right to an image
      if ( labelOrientation == LEFT || labelOrientation == RIGHT ) {

	// A gutter is only added when there is an image; a label alone takes its own size.
	if ( imagesDim.width == 0 || imagesDim.height == 0 ) {
	  imagesDim.width    = labelDim.width;
	} else {
	  // leave a gutter
	  imagesDim.width    = imagesDim.width + ICON_VERTICAL_GUTTER + labelDim.width;
	}

        // label is shorter than image so center it vertically
        if ( labelDim.height < imagesDim.height ) {
	  
          // Example: images 32x32 and label 50x14 to the right give width 32+4+50 = 86 and labelY
          // = (32-14)/2 = 9.
          labelY = (imagesDim.height - labelDim.height) / 2;
          imageY = 0;
        } 
        // image is shorter than label so expand height and center the image
        else {
          labelY = 0;
          imageY = (labelDim.height - imagesDim.height) / 2;
	        imagesDim.height = labelDim.height;

        }
	if( labelOrientation == LEFT ) {
	  labelX = 0;
	  imageX = labelDim.width + ICON_VERTICAL_GUTTER;	  
	} else {
	  // For RIGHT the label sits at the right edge of the widened box.
	  labelX = imagesDim.width - labelDim.width;
	  imageX = 0;	  
	} 
      }  else {
	if ( imagesDim.height == 0 || imagesDim.width == 0 ) {
	  imagesDim.height   = labelDim.height;
	} else {
	  // Example: images 32x32 and label 50x14 at the bottom give height 32+2+14 = 48.
	  imagesDim.height   =  imagesDim.height + ICON_HORIZONTAL_GUTTER + labelDim.height;
	}
        if ( labelDim.width < imagesDim.width ) {
	        switch ( getLabelJustification() ) {
            case LEFT:
              imageX = 0;
              labelX = 0;
              break;
            case RIGHT:
              imageX = 0;
              labelX = imagesDim.width - labelDim.width;
              break;
            default:
              imageX = 0;
              labelX = (imagesDim.width - labelDim.width) /2;
              break;
	        }
        } 
	else { // image is narrower than label so expand width
	        switch ( getLabelJustification() ) {
            case LEFT:
              imageX = 0;
              labelX = 0;
              break;
            case RIGHT:
              labelX = 0;
              imageX = labelDim.width - imagesDim.width;
              break;
            default:
              labelX = 0;
              // With the same numbers the label is wider, so centered justification gives imageX =
              // (50-32)/2 = 9 and the width becomes 50.
              imageX = (labelDim.width - imagesDim.width) /2;
              break;
          }
	        imagesDim.width = labelDim.width;
        }
        // put label on top
        if ( labelOrientation == TOP ) {
	  
    	    imageY = labelDim.height + ICON_HORIZONTAL_GUTTER;
          labelY = 0;
        } 
	// put label at the bottom
	else {
          // Continuing the example, the label at the bottom starts at y = 48-14 = 34.
          labelY = imagesDim.height - labelDim.height;
          imageY = 0;
        }
      }

      // set baseline at the label's text baseline
      setBaseline( labelX, labelY + getFontBaseline() );

    }
    return imagesDim;
  }  

  protected int getFontBaseline () {
    return fontBaseline;
  }

  public static Font getDefaultFont ( ) {
    if( defaultFont == null ) {
      defaultFont = new Font("VariableSpaced", Font.PLAIN, 12);
    }
    return defaultFont;
  }

  /**
   * Fonts are created on first use and shared by all symbols. Factors of 4 or more give 48 points,
   * 3 or more give 32, 2 or more give 24, up to 0.25 gives 4, up to 0.5 gives 6, up to 0.75 gives
   * 8; anything else, zero and negative factors included, gives the 12 point default.
   */
  public static Font getScaledFont( double scaleFactor ) {
	  
  	  Font f = null;
          if( scaleFactor >= 4.0 ) {
      	    if( fnt48 == null ) {
      	      fnt48 = new Font("VariableSpaced", Font.PLAIN, 48);
      	    }
      	    f = fnt48;
    	  } else if( scaleFactor >= 3.0 ) {
      	    if( fnt32 == null ) {
              fnt32 = new Font("VariableSpaced", Font.PLAIN, 32);
            }
            f = fnt32;
          } else if( scaleFactor >= 2.0 ) {
            if( fnt24 == null ) {
              fnt24 = new Font("VariableSpaced", Font.PLAIN, 24);
            }
            f = fnt24;
	  } else if( scaleFactor > 0.0 && scaleFactor <= 0.25 ) {
	    if ( fnt4 == null ) {
              fnt4 = new Font("VariableSpaced", Font.PLAIN, 4);
            }
            f = fnt4;
	  } else if( scaleFactor > 0.0 && scaleFactor <= 0.5 ) {
      	    if ( fnt6 == null ) {
              fnt6 = new Font("VariableSpaced", Font.PLAIN, 6);
            }
            f = fnt6;
	  } else if( scaleFactor > 0.0 && scaleFactor <= 0.75 ) {
	    if( fnt8 == null ) {
              fnt8 = new Font("VariableSpaced", Font.PLAIN, 8);
            }
            f = fnt8;
	  } else {
            f = getDefaultFont();
	  }    
	  return f;
  }
	  
  /**
   * Render the label into an image element, offset the non-label
   * elements by the layout origin, and composite all elements into
   * the current image of the given size.
   *
   * @return void
   *
   */
  protected void compositeElementList( int width, int height ) {

    int numElements      = getNumElements();
    Graphics offGraphics = null;
    Image offscreenImage = null;
    Point location       = null;
    FontMetrics fm       = null;
    Font font            = null;
    double scaleFactor   = getScaleFactor();

    // Nothing is created while the size is zero or the component is not showing, since createImage
    // returns null for a component that is not displayable; the symbol stays invalid so a later
    // paint tries again.
    if( width == 0 || height == 0  || isShowing() == false ) {
      return;
    }

    // 
    // Create label as and image that must be drawn as image rather than text.
    // it is kept as the last image element
    //

    if ( currentLabel != null && isLabelEnabled() ) {

      NSVector flabel = getFormattedLabel();
      // The label is drawn into its own image the size of labelDim and is kept as the last element
      // of the list.
      offscreenImage = createImage( labelDim.width, labelDim.height );
      font = getFont( scaleFactor );
      offGraphics = offscreenImage.getGraphics();
      offGraphics.setFont ( font );

      if( isSelected() ) {
	offGraphics.setColor( SystemColor.textHighlight );
	offGraphics.fillRect( 0, 0, labelDim.width, labelDim.height );
	offGraphics.setColor( SystemColor.textHighlightText );	   
      } else {
	offGraphics.setColor( getBackground() );
	offGraphics.fillRect( 0, 0, labelDim.width, labelDim.height );
	offGraphics.setColor( getForeground() );
      }

      fm = this.getFontMetrics( font );
      for ( int i = 0; i < flabel.size(); i++ ) {
	int sw = fm.stringWidth( (String) flabel.elementAt( i ) );
	
	if ( sw < getLabelWidth() ) {
	  switch ( getLabelJustification() ) {
	  case ImageSymbol.LEFT:
	    sw = 0;
	    break;
	  case ImageSymbol.RIGHT:
	    sw = labelDim.width - sw;
	    break;
	  default:
	    sw = (labelDim.width - sw) / 2;
	  }
	} else {
	  sw = 0;
	}
	// Each line sits one font height below the previous one, with its baseline one ascent below
	// the top of its row.
	offGraphics.drawString( (String) flabel.elementAt( i ), 
		sw, (fm.getHeight() * i) + fm.getAscent() );
      }

      // finished with the graphic context
      offGraphics.dispose();

      // create label image element
      if ( isLabelIncluded() ) {  // image has been previously included in the list
        // the last element is used as the label image
        ImageElement labelIE = getLabelImageElement();
        // The label image is reused in place, so the list does not grow on each composite.
        labelIE.setImage( offscreenImage );
        labelIE.setLocation( labelX, labelY );     
      } else {
	addImageElement (new ImageElement( offscreenImage, labelX, labelY ) );
	setLabelIncluded( true );
	numElements = getNumElements();
      } 
      int numImages = getNumNonLabelElements();
      for ( int i = 0; i < numImages; i++ ) {
	ImageElement newImageElement = getImageElementAt(i);
	Point currentLocation        = newImageElement.location;
        // This shifts each image by the layout offset; it relies on locations having been reset to
        // 0,0 first.
        newImageElement.setLocation( imageX + currentLocation.x,
	                             imageY + currentLocation.y );
      }
    }     
        
    //
    // Create the composite image as a list of images
    // 
    // if image width or height are different recreate else you can reuse
    // for repaints following an exposure for instance
    if ( currentImage == null || currentImage.getWidth(this) != width || 
						currentImage.getHeight(this) != height ) {
      // The composite image is only rebuilt when the size changes, so repaints after an exposure
      // reuse it.
      currentImage = createImage ( width, height );
      setSize( width, height );
    }
    Graphics offgc = currentImage.getGraphics();

    // fill in background color
    
    if (cellFill)
      offgc.setColor(Color.red);
    else  
      offgc.setColor( getBackground() );
    offgc.fillRect( 0, 0, width, height);

    // reset foreground color to draw

    offgc.setColor( getForeground() );
   // to accommodate attributes without label
   if( !isLabelEnabled() ) {
     // When the label is disabled, a label image still held in the list is left out of the
     // drawing.
     numElements = getNumNonLabelElements();
   }
   // now paint image and the image for the
   // label

   for ( int i = 0; i < numElements; i++ ) {
     ImageElement ie = getImageElementAt(i);
     try {
       location    = ie.getLocation();
     } 
     catch(NullPointerException  npe) {
       npe.printStackTrace();       
     }
     offgc.drawImage( ie.getImage(), location.x, location.y, this );
   }
    offgc.dispose();
    
    setSymbolValid(true);
    
    return;
  }
  /**
   * Add an image to the list of composite images and set flag that
   * the valid size of the symbol is no longer valid. 
   *
   * @param ImageElement ie 
   * @return void
   *
   */
  protected void addImageElement (ImageElement ie) {

    if ( ie != null ) {
      
      int len = compList.length;
      
      if ( endOfList == len ) {
        
	// create a larger array to hold visible images - shrinking not supported
	ImageElement[] newList = new ImageElement[len + DEFAULT_LIST_SIZE];
	
	System.arraycopy( compList, 0, newList, 0, len );
	endOfList = compList.length;	  	  	   
	compList = newList;
      } 
      // The new element goes in front of the label image so the label stays last, as
      // getLabelImageElement expects.
      ImageElement labelIE = getLabelImageElement();
      // add the newest element before the label so the label stays last
      if( labelIE != null ) {
        compList[endOfList]      = labelIE;
	compList[endOfList -1]   = ie;	
	endOfList++;
      } else {
	compList[endOfList++]     = ie;
      }
      setSymbolValid(false);
    }
  }
  
  /**
   * Retrieve the image element associated with the label
   *
   * @return ImageElement ie 
   *
   */
private ImageElement getLabelImageElement() {

     ImageElement ie = null;
     if ( isLabelIncluded() ) {
	// The label image is always the last element while it is included.
	ie = getImageElementAt(getNumElements()-1);
     }
     return ie;
   }

  /**
   * Get an Image element stored in a composite element list.
   *
   * @param  int i
   * @return ImageElement ie 
   *
   */
private ImageElement getImageElementAt( int i ) {

    return compList[i];
  }   
private Dimension getMaxNonLabelDimension( boolean labelLayoutFlag ) {

    int w = 0, h = 0, 
        maxHeight = 0, maxWidth = 0,
        numElements = getNumNonLabelElements();

    for ( int i = 0; i < numElements; i++ ) {
      ImageElement newImageElement = getImageElementAt(i);

      // recalculate location for image components of the symbol

      if( labelLayoutFlag == true ) {
	newImageElement.location.x = 0;
	newImageElement.location.y = 0;
      }
      // Each element's extent is its size plus its offset, so shifted images widen the box.
      w = newImageElement.image.getWidth(this) + newImageElement.location.x;
      if ( w > maxWidth ) { 
        maxWidth = w;
      }
      
      h = newImageElement.image.getHeight(this) + newImageElement.location.y;
      if ( h > maxHeight ) { 
        maxHeight = h;
      }
    }
    return new Dimension(maxWidth, maxHeight);
  }

  private Font getFont( double scaleFactor ) {
    
    Font font = null;

    // With scaling on, a factor of exactly 1 uses the default font; with scaling off, the
    // component's own font is used when it has one.
    if ( getScaleEnabled() ) { 
      if ( scaleFactor != 1 ) {
        font = getScaledFont(scaleFactor);
      } else { // default
	font = getDefaultFont();
      }
    } else if ((font = getFont()) == null ) { 
      font = getDefaultFont();
    }
    return font;
  }
  
  private void formatLabel() {

    int totalHeight, totalWidth, newWidth;
    FontMetrics fm;
    String s;

    totalHeight = newWidth = 0;
    s = null;
    fm = getFontMetrics(getFont(getScaleFactor()));
    // The maximum ascent becomes the baseline offset used by checkForLabelLayout.
    fontBaseline = fm.getMaxAscent();
    totalWidth = fm.stringWidth(currentLabel);
    totalHeight = 0;

    // get the label width in pixels
    int newWidth2 = getLabelBboxWidth();

    // calculate the label wrapping
    if (newWidth2 == NO_WRAPPING || newWidth2 == DEFAULT_WRAPPING) {
      newWidth = totalWidth;
    } else {
      // The box width counts characters: with a box width of 10 and an 'S' 7 pixels wide, lines
      // wrap at 70 pixels.
      newWidth = newWidth2 * fm.charWidth( 'S' );
    }
    // The formatted lines are rebuilt from scratch on every call.
    currentFLabel.removeAllElements();

    // no wrapping needed: keep a single line with newlines stripped

    if (  newWidth2 == NO_WRAPPING || 
          (currentLabel.indexOf('\n') <= 0 && totalWidth <= newWidth) ) {

       // On the single-line path the newlines are removed and the label keeps the exact width of
       // the text.
       if( currentLabel.indexOf('\n') > 0 ) {
         s = Attribute.stripCharFromString(currentLabel, '\n');
       } else {
         s = currentLabel ;
       }
       totalHeight = fm.getHeight();
       totalWidth = fm.stringWidth(s);
       labelDim.height = totalHeight;
       labelDim.width = totalWidth;
       currentFLabel.addElement (s);
    } 
    else {

	BreakIterator words = BreakIterator.getWordInstance(getLocale());
	words.setText(currentLabel);
	words.last();
	int start = words.first();
	int end   = words.next();
	int stringWidth = 0;
	s = null;
	int indexNL = -1;
	int wordCount = 0;

	while (end != BreakIterator.DONE) {
	  // s holds the text from the start of the current line to the current word boundary, so it
	  // grows by one word on each step.
	  s = currentLabel.substring(start,end);
	  // if skip the leading space or whitespace
	  if( wordCount == 0 && (s.compareTo(" ") == 0 || s.compareTo("\t") == 0) ) {
	    // skip the word 
	    start = end;
	  }
	  else {

	    try {
	      stringWidth = fm.stringWidth(s);
	    } catch( ArrayIndexOutOfBoundsException e) {
	      e.printStackTrace();
	    }
	    wordCount++;

	    if ( ((indexNL = s.indexOf('\n')) >= 0) || stringWidth > newWidth  ) {

	      // Stepping back one boundary drops the word that overflowed or held the newline, so it
	      // begins the next line.
	      if (wordCount > 1 || (indexNL >= 0) ) {
		end = words.previous();
	      }
	      if ( ( wordCount == 1 && stringWidth > newWidth) || (indexNL >= 0) ) {
		// A single word wider than the wrap width widens the label to that word rather than being
		// split.
		newWidth  = stringWidth;
	      }
	      if( start != end ) {

		s = currentLabel.substring(start,end);

		currentFLabel.addElement (s);
		totalHeight += fm.getHeight();
	      }
	      if( indexNL >= 0 ) {
		// Moving past the newline boundary keeps the newline out of both lines.
		end = words.next();
	      }
	      start = end;
	      wordCount = 0;
	      s = null;
	    } 
	  }
	  end = words.next();
	}
	// Whatever text is left after the last boundary becomes the final line.
	if( s != null ) {
	  currentFLabel.addElement (s);
	  totalHeight = totalHeight + fm.getHeight();
	}

	labelDim.height = totalHeight;
	// The label is as wide as the wrap width, which can be more than its widest line.
	labelDim.width = newWidth;
    }
  }
  public void setLabelIncluded( boolean labelIncluded ) {
    this.labelIncluded = labelIncluded;
  }
  public boolean isLabelIncluded() {
    return labelIncluded;
  }
  
  public void setLabelEnabled( boolean state ) {
    labelEnabled = state;
  }
  public boolean isLabelEnabled() {
    return labelEnabled;
  }

  /** 
   * Flush all references to the displayed image and to its
   * component images. Thery will be garbage collected.
   *   
   * @return void
   *
   */
  public void dispose() {

    clearCompositeElementsList();

    if ( currentImage != null ) {
      // Only the composite image is flushed; the images removed from the list are just dropped.
      currentImage.flush();
      currentImage = null;
    }
    currentLabel = null;
    currentFLabel.removeAllElements();
  }

  private ImageElement[] getImageList() {

    return compList;
  }
}
