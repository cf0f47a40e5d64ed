/*
 * Button settings on top of the shared style; the constructor sets defaults such as border width
 * 2, spacing 3, vertical gap 2, alignment 1 and an empty caption.
 */
package COM.zenvenix.ui.controls;

import COM.zenvenix.ui.base.NdMarker;

import java.awt.Image;
import java.io.Serializable;

class ButtonStyle extends BaseStyle implements NdMarker, Serializable
{
 int borderWidth;
 int spacing;
 int horizontalGap;
 int verticalGap;
 boolean enabledFlag;
 int alignment;
 String caption;
 String tooltipText;
 int group;
 /**
  * Images are transient and come back null after deserialization.
  */
 transient Image upImage;
 transient Image downImage;
 String iconName;
  String actionName; 
 transient Image disabledImage;
 transient Image focusImage;
 NdButtonGroup buttonGroup;
 /**
  * Being transient, state returns as 0 and armed as false after deserialization, not the
  * constructor's 1 and false.
  */
 transient int state;
 transient boolean armed;
 
 ButtonStyle()
  	{
	 super();
   this.borderWidth = 2; 
   this.spacing     = 3; 
   this.caption = "";
   this.verticalGap = 2;
   enabledFlag      = true;		
   alignment        = 1	;
   state = 1;
   armed = false;
  	}
}
