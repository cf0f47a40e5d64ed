package hp.obam.browser;

import hp.obam.dialog.BasicDialog;
import hp.obam.dialog.ControlButtonPanel;
import hp.obam.dialog.Group;
import hp.obam.dialog.OptionalScrollPanel;
import hp.obam.dialog.TabbedSwitchable;

import java.awt.BorderLayout;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Represents the properties of a single object; if passed null, this dialog
 * will display a stock, default set of data.
 */

public class PropertiesDialog extends BasicDialog
{
   private boolean             itsHelpButtonOn       = false;
   private TabbedSwitchable    itsSwitchable;

   /** first tab - page 1 */
   private Group               itsSwitchableGroup    = new Group("Properties Dialog");

   /** icon for object */
   private ImageSymbol         itsIcon;

   /** name-value pairs */
   private AttributeValuePanel itsAVPanel;

   private ResourceBundle itsResource ;
   private Locale itsLocale;

   static class AVOptionalScrollPanel extends OptionalScrollPanel
   {
      private PropertiesDialog propertiesDialog;

      /** the preferred number of lines this doc will show */
      private final int defaultLinesHigh;

      /** the preferred number of characters wide this doc will show */
      private final int defaultCharsWide;

      protected int getMaxHeightPixels()
      {
         Image offscreen   = null;

         FontMetrics fm = getFontMetrics( getFont() );
         // Preferred height is 17 text lines. A font 15 pixels high gives 255 pixels.
         return fm.getHeight() * (defaultLinesHigh);
      }

      protected int getMaxWidthPixels()
      {
         Image offscreen   = null;

         final FontMetrics fm = getFontMetrics( getFont() );
         return fm.getHeight() * defaultCharsWide;
      }

      AVOptionalScrollPanel(PropertiesDialog propertiesDialog)
      {
         super();
         this.propertiesDialog = propertiesDialog;
         this.propertiesDialog = propertiesDialog;
         defaultLinesHigh      = 17;
         defaultCharsWide      = 70;
      }
   }

   public PropertiesDialog(String dialogTitle, ObjectNode node, Locale newLocale)
   {
      // Uses a new Frame as owner and builds a non-modal dialog.
      this(new Frame(), dialogTitle, node, false , newLocale);
   }

   public PropertiesDialog(Frame owner, String dialogTitle,
                           ObjectNode node, boolean isModal, Locale newLocale)
   {
      super(owner, "_PropertiesDialog", dialogTitle, false,  newLocale);
      itsLocale = newLocale;

      Image    img  = null;

      itsResource = getPropDialogResources();

      itsSwitchable = new TabbedSwitchable();

      // With no node, the icon shows placeholder text and no image.
      if (node == null)
      {
         itsIcon = new ImageSymbol(img, "Object name goes here!");
         itsIcon.setLabel("Object name goes here!");
      }
      else
      {
         Image [] itsOverlays = node.getOverlays(1);

         //--- for ImageSymbol below
         if (itsOverlays != null)
         {
            // One slot larger than the overlays so the small image can lead. Two overlays give a
            // three-image array.
            Image [] imageArray = new Image[itsOverlays.length+1];

            //--- the small image comes first, followed by the overlays
            imageArray[0] = node.getSmallImage();

            for (int i = 0; i < itsOverlays.length; i++)
               imageArray[i+1] = itsOverlays[i];

            itsIcon = new ImageSymbol(imageArray, node.getLabel());
         }
         else
         {
            img = node.getSmallImage();

            itsIcon = new ImageSymbol(img, node.getLabel());
         }
      }

      itsIcon.setLabelOrientation(4);
      itsAVPanel = getAttributeValuePanel(node);

      // The attribute panel sits inside a scroll panel, so long attribute lists scroll within a
      // bounded area.
      final OptionalScrollPanel itsScrollPanel = new AVOptionalScrollPanel(this);

      itsScrollPanel.setPaneTarget(itsAVPanel);

      itsSwitchableGroup.setLabel(itsResource.getString("PropDialogTab1"));
      itsSwitchableGroup.setLayout(new BorderLayout());

      itsSwitchableGroup.add(itsIcon, BorderLayout.NORTH);
      itsSwitchableGroup.add(itsScrollPanel, BorderLayout.CENTER);

      itsSwitchable.add(itsSwitchableGroup);

      this.add(itsSwitchable, BorderLayout.CENTER);

   }// end constructor

   /**
    *	Builds a suitable ControlButtonPanel for displaying the set of buttons
    *	for this dialog. The button must be added to the correct group in this
    *	panel via one of the ControlButtonPanel addXXXXButton() methods.
    */
   protected void createControlButtons(ControlButtonPanel cbp)
   {
      addOKButton();
      // OK is always present. Help is added only when itsHelpButtonOn is true.
      if (itsHelpButtonOn)
         addHelpButton();
   }// end createControlButtons(cbp)

   /*-----------------------------------------------------------------------------+
   | Public Accessors                                                             |
   +-----------------------------------------------------------------------------*/

   protected ResourceBundle getPropDialogResources()
   {

      // The bundle is cached after the first lookup. Later calls return it even if itsLocale
      // changes.
      if (itsResource != null)
         return itsResource;

      // The fallback locale is stored in itsLocale, so later lookups use the same one.
      if (itsLocale == null)
      {
         //---  locale is important, so let's make sure we get one
         System.err.println("PropertiesDialog: using default locale.");
         itsLocale = Locale.getDefault();
      }

      itsResource =
            ResourceBundle.getBundle("hp.obam.browser.BrowserResources",
                                     itsLocale);

      return itsResource;
   }

   /**
    * Gets the Container that contains all of the name-value pair data to
    * be displayed.  To change the data alter this Container
    *
    *	If the given object is null, the panel is filled with a stock set of
    *	pairs; otherwise it shows the visible attributes of the ObjectNode.
    */
   protected AttributeValuePanel getAttributeValuePanel(Object obj)
   {
      AttributeValuePanel retAVPanel = new AttributeValuePanel();
      ObjectNode objectNode = null;

      if (obj == null)
      {
         retAVPanel.addPair(new Label("Hi"), new Label("there."));
         retAVPanel.addPair(new Label("Mr"), new Label("Smit."));
      }
      else
      {
         //--- an object was passed
         objectNode = (ObjectNode)obj;
         // Attribute definitions come from the level of the node's parent, and only the visible
         // ones are listed, in the order returned.
         Attribute[] visibleAttributes =
               Attribute.getVisibleAttributes(objectNode.getParent().getLevel().getAttributes());

         Object[] attributeData = objectNode.getData();

         String tmpName  = null;
         String tmpValue = null;

         for (int k = 0; k < visibleAttributes.length; k++)
         {
            // Attribute labels may hold newlines, and a Label shows a single line, so each newline
            // becomes a space.
            tmpName  = replaceChars(visibleAttributes[k].getLabel(), "\n", " ");
            // The value is found by the attribute's own data index, not by k, so visible
            // attributes may skip or reorder data slots. Each slot used must hold a String.
            tmpValue = (String)attributeData[visibleAttributes[k].getDataIndex()];

            retAVPanel.addPair(new Label(tmpName), new Label(tmpValue));
         }
      } // end else

      return retAVPanel;
   }// end getAVPanel()


   private String replaceChars(String inputStr, String removeChars,
                               String replaceWith)
   {

      // Returns inputStr itself when removeChars does not occur, so the common no-match case
      // builds no buffer.
      int removeCharsInxVal = inputStr.indexOf(removeChars);

      if (removeCharsInxVal == -1)
         return inputStr;
      else
      {
         int realInxVal           = 0;
         int inStrLen             = inputStr.length();
         int subStrLen            = removeChars.length();
         StringBuffer returnValue = new StringBuffer(inStrLen);

         while (realInxVal < inStrLen && removeCharsInxVal != -1)
         {
            returnValue.append(inputStr.substring(realInxVal,
                                                  removeCharsInxVal));
            if (replaceWith != null)
            {
               returnValue.append(replaceWith);
            }

            // Scanning resumes just past the matched text, so matches never overlap. For example,
            // "First\nName" with "\n" and " " gives "First Name", and a null replaceWith drops
            // each match instead.
            realInxVal = removeCharsInxVal + subStrLen;  //--- set the real index
            removeCharsInxVal = inputStr.indexOf(removeChars, realInxVal);
         }
         // Appends any text after the last match. When inputStr ends with removeChars there is
         // nothing left to add.
         if (realInxVal < inStrLen)
         {
            returnValue.append(inputStr.substring(realInxVal));

         }
         return returnValue.toString();
      }
   }
}  /*---PropertiesDialog---*/
