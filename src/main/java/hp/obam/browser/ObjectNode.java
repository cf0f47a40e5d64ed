package hp.obam.browser;

import java.awt.Color;
import java.awt.Image;

/**
 * A ObjectNode which contains data necessary to display it in one of the views.
 * ObjectNode objects are contained in a ObjectNodeSet, which is used to
 * provide data to several ObjectListViews.  Each ObjectNode is associated with
 * an unmodified ObjectInfo object, which contains the information which came
 * back from the server and that was unique per object.  The data stored in a
 * ObjectNode expands the ObjectInfo object to include certain client-only
 * information such as colors and include client configuration preferences such
 * as icon labels.
 */
public class ObjectNode
{/*-----------------------------------------------------------------------------+
   | Fields                                                                       |
   +-----------------------------------------------------------------------------*/
   private ObjectListBase parent;

   /**
    * An array of data for this object.  The object data relates to attributes
    * in both the ObjectListBase this node is attached to and the subclass
    * of ObjectNodeData it descends from: this array may be shorter than the
    * total number of attributes for this object.<P>  Direct access of the
    * array only tests for visible attributes - if you need values for invisible
    * attributes, you must use the getData method of ObjectNode or ObjectNodeData
    */

   protected Object[] nodeData;
   protected int rawIndex;

   private String imageName;
   private Image image;
   private boolean valid;

   /*-----------------------------------------------------------------------------+
   | Constructors                                                                 |
   +-----------------------------------------------------------------------------*/
   public ObjectNode(final ObjectListBase requiredParent)
   {
      this(null, -1, null, requiredParent);
   }

   public ObjectNode()
   {
      this(null, -1, null, null);
   }

   public ObjectNode(final Object[] data, final ObjectListBase requiredParent)
   {
      this(data, -1, null, requiredParent);
   }

   /**
    * Creates a new ObjectNode containing the data given in the array -
    * attributes or number of objects are not checked yet.
    */
   public ObjectNode(final Object[] data, final int index, final String image,
                     final ObjectListBase parent)
   {
      nodeData = data;
      rawIndex = index;
      valid    = true;

      //---  If the image name is empty, we want null
      if (image != null && image.length() > 0)
         imageName = image;
      else
         imageName = null;
      this.parent  = parent;
   }

   /*-----------------------------------------------------------------------------+
   | Access to image, label and bgColor	values                                     |
   +-----------------------------------------------------------------------------*/

   /** Sets the name of the image for this object. */
   public void setImageName(final String imageName)
   {
      this.imageName = imageName;
   }

   /**
    * Gets the name of the image for this object.  Don't use this unless you
    * really want the image name.  If you just want the image, do getImage()
    */
   public String getImageName()
   {
      return imageName;
   }

   /** Sets an Image for this object. */
   public void setImage(final Image pimage)
   {
      image = pimage;
   }

   /** Returns the large Image for this object, or null if none can be found. */
   public Image getLargeImage()
   {
      return getScaledInstance(0);
   }

   public Image getSmallImage()
   {
      return getScaledInstance(1);
   }

   /** Returns the Image for this object in its default size. */
   public Image getImage()
   {
      return getScaledInstance(-1);
   }

   public Image getImage(final int size)
   {
      Image smallImage = null;
      if (imageName == null && image == null)
      {
         //--- Now try to get the image from the appropriate level handler, if any
         if (parent != null)
         {
            final String baseImageName = parent.getBaseImageName(this);
            if (baseImageName != null)
            {
               smallImage = parent.getImageManager().getImageAlways(baseImageName, size);
            }
         }
      }
      else
      {
         switch (size)
         {
            case 1:
               smallImage = getSmallImage();
               break;
            case 0:
               smallImage = getLargeImage();
               break;
            default:
               throw new IllegalArgumentException();
         }
      }
      return smallImage;
   }

   public boolean containsImage()
   {
      boolean smallImage = false;
      if (imageName == null && image == null)
      {
         if (parent != null &&
               parent.getBaseImageName(this) != null)
         {
            smallImage = true;
         }
      }
      else
      {
         smallImage = true;
      }
      return smallImage;
   }

   /** Sets the parent of this ObjectNode node, the object which contains this node. */

   public void setParent(final ObjectListBase newParent)
   {
      parent = newParent;
   }

   public ObjectListBase getParent()
   {
      return parent;
   }

   /*-----------------------------------------------------------------------------+
   | Access routines                                                              |
   +-----------------------------------------------------------------------------*/

   /**
    * Sets the data for this object in a given index into the array.  You must
    * be sure about what you're doing.  We don't do any checks.
    */
   public synchronized void setData(final int attributeIndex, final Object data)
   {
      getData()[attributeIndex] = data;
      setValid(true);
   }

   /** Returns the data for the given attribute. */

   public synchronized Object getData(final int attributeIndex)
   {
      return nodeData[attributeIndex];
   }

   /** Initializes the data for the entire object. */

   public synchronized void setData(final Object[] data)
   {
      nodeData = data; // just set the pointer
      if (data != null)
         setValid(true);
   }

   /** Gets the data and sneakily initializes it if it doesn't exist. */

   public synchronized Object[] getData()
   {
      if (nodeData == null)
      {
         //---  A missing parent or level shows up as a NullPointerException,
         //---  which is reported as an illegal state
         try
         {
            nodeData = new Object[parent.getLevel().getAttributes().length];
         }
         catch (NullPointerException npe)
         {
            throw new IllegalStateException();
         }
      }
      return nodeData;
   }

   /** Returns the data for the key attribute of this object. */

   public synchronized Object getKey()
   {
      Object key = null;
      if (parent == null)
         return (Object)"";
      //---  get key
      int keyIndex = 0;
      try
      {
         keyIndex = parent.getLevel().getKeyAttributeIndex();
      }
      catch (KeyAttributeNotFoundException kanfe)
      {
         throw new IllegalStateException();
      }
      if (nodeData != null)
         key = nodeData[keyIndex];
      return key;
   }

   /** Returns the data for the name attribute of this object. */

   public synchronized Object getName()
   {
      Object name = null;
      if (parent == null)
         return (Object)"";
      final int nameIndex = parent.getLevel().getNameAttributeIndex();
      if (nodeData != null)
         name = nodeData[nameIndex];
      return name;
   }

   /** returns the contents of the special raw object index attribute for
    * this ObjectNode */

   public int getRawIndex()
   {
      return rawIndex;
   }

   /** sets the contents of the special raw object index attribute for
    * this ObjectNode -- you must know what you're doing. */

   public void setRawIndex(final int rawIndex)
   {
      this.rawIndex = rawIndex;
   }

   /*-----------------------------------------------------------------------------+
   | These accessors return values based on the data for this object or server-   |
   | side preferences.                                                            |
   +-----------------------------------------------------------------------------*/

   /**
    * Returns the BgColor for this object, or null if it has no parent or the
    * parent gives no color.
    */
   public Color getBgColor()
   {
      Color color = null;
      if (parent != null)
         color = parent.getBgColor(this);
      return color;
   }

   /**
    * returns the Meter Image for the given Meter ID.
    * Note that there is all kind of error checking that IS NOT DONE HERE.  Do
    * it before you call this!!!!
    */

   public Image getMeter(final int meterNumber)
   {
      Image meter = null;
      if (parent != null)
         meter = parent.getMeterImage(meterNumber);
      return meter;
   }

   /**
    * returns the object's MeterValue as a MeterValue, which will let you
    * try to make a nice set of small meters on a single symbol
    */

   public MeterValue getMeterValue()
   {
      MeterValue meterValue = null;
      if (parent != null)
         meterValue = parent.getMeterValue(this);
      return meterValue;
   }

   /**
    * returns an array of Images, the ones which should be overlaid on the
    * image and label of the object.  If none exist...you get null.
    */

   public Image[] getOverlays()
   {
      Image[] overlays = null;
      if (parent != null)
         overlays = parent.getOverlays(this);
      return overlays;
   }

   /**
    * returns an array of Images, the ones which should be overlaid on the
    * image and label of the object.  If none exist...you get null.
    */

   public Image[] getOverlays(final int maxOverlays)
   {
      Image[] overlays = null;
      if (parent != null)
         overlays = parent.getOverlays(this, maxOverlays);
      return overlays;
   }

   /**
    * Returns the label for the icon for this object. It may be empty.
    */

   public String getLabel()
   {
      String label = null;
      //---  We need a try/catch block around this, because parent could
      //---  be null
      try
      {
         label = parent.getIconLabel(this);
      }
      catch (NullPointerException npe)
      {
         throw new IllegalStateException();
      }

      return label;
   }

   /**
    * Returns the label width for this object, or -2 if there is no parent or
    * the parent reports a width of 0.
    */
   public int getLabelWidth()
   {
      int icon_label_width =  -2;
      if (parent != null)
      {
         icon_label_width = parent.getIconLabelWidth();
         if (icon_label_width == 0)
            icon_label_width = -2;
      }
      return icon_label_width;
   }

   /**
    * Returns the justification for the icon label.  The default is 100.
    */
   public int getJustification()
   {
      int iconJustification = 100;
      if (parent != null)
      {
         iconJustification = parent.getIconJustification();
      }
      return iconJustification;
   }

   /*-----------------------------------------------------------------------------+
   | Some miscellanious stuff                                                     |
   +-----------------------------------------------------------------------------*/

   /**
    * Gets the fully qualified path to this object.  This is a rather
    * expensive method to call, since it has to walk up the path to the
    * parent and append the object's key to it.
    */

   public ObjectNodePath getPath()
   {
      ObjectNodePath path;
      if (parent != null)
         path = parent.getPath().getChild(getKey());
      else
         path = new ObjectNodePath();
      return path;
   }

   /**
    * Gets the fully qualified label (ie A:B:C where B is the label of the
    * object's parent, A the label of the parent's parent, etc.).  Not as
    * horrendously expensive as getPath, since we don't have to worry about
    * rebuilding all of the ObjectNodePath info -- the label just needs to
    * be walked.
    */

   public String getHierarchicalLabel()
   {
      String hierLabel;
      if (parent != null)
         hierLabel = parent.getHierarchicalLabel() +
               parent.getLevel().getDelimiter() + getLabel();
      else
         hierLabel = getLabel();
      return hierLabel;
   }

   /**
    * Basic question -- is this object a folder?  Is it a leaf?  Right now,
    * we uniformly state that these objects are leaves.
    */

   public boolean isLeafNode()
   {
      return true;
   }

   /** Sets the valid flag to b. */

   public void setValid(final boolean b)
   {
      valid = b;
   }

   public boolean isValid()
   {
      return valid;
   }

   /*-----------------------------------------------------------------------------+
   | Utility: Image scaling                                                       |
   +-----------------------------------------------------------------------------*/

   public Image getScaledInstance(final Image sourceImage, final double scale)
   {
      Image image = null;
      if (sourceImage != null && parent != null)
      {
         image = parent.getImageManager().getImageAlways(sourceImage, scale);
      }
      return image;
   }

   /**
    * we use the local image object if it exists, and if it doesn't, we use
    * the image name
    */
   private Image getScaledInstance(final int scaleHint)
   {
      Image smallImage = null;
      if (image != null)
      {
         //---  If we can get the parent, we can use its ImageManager to add it to its cache
         if (parent != null)
         {
            smallImage = parent.getImageManager().getImageAlways(image, scaleHint);
         }
         else
         {
            smallImage = image;
         }
      }
      else if (imageName != null && parent != null)
      {
         smallImage = parent.getImageManager().getImageAlways(imageName, scaleHint);
         if (smallImage == null)
         {
            final String baseImageName = parent.getBaseImageName(this);
            if (baseImageName != null)
            {
               smallImage = parent.getImageManager().getImageAlways(baseImageName, scaleHint);
            }
         }
      }

      else if (parent != null)
      {
         final String baseImageName = parent.getBaseImageName(this);
         if (baseImageName != null)
         {
            smallImage = parent.getImageManager().getImageAlways(baseImageName, scaleHint);
         }
      }
      return smallImage;
   }
}
