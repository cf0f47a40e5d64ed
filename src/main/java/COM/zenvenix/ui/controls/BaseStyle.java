/*
 * Shared visual settings for the control style classes, with enabled starting true; each subclass
 * inherits the deep-enough copy made by clone.
 */
package COM.zenvenix.ui.controls;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.io.Serializable;

class BaseStyle implements Cloneable,Serializable
{
 Color foregroundColor;										
 Color backgroundColor;
 Color borderColor;
 Color shadowColor;
 Font  font;						
 boolean enabled;
 Insets insets;
 Dimension size;
 
  BaseStyle()
 {
   enabled = true;
 }
 
	public Object clone() 
	{
	 try 
	 	{
     // Field-by-field copy first; Insets and Dimension are mutable, so each then gets a fresh
     // copy, while immutable Color and Font objects stay shared.
     BaseStyle styleP = (BaseStyle)super.clone();
    
     if (styleP.insets != null)
			 styleP.insets = (Insets)insets.clone();
     if (styleP.size != null)
			 styleP.size  = new Dimension(size);
	    return styleP;
	 	} 
	 catch (CloneNotSupportedException e) 
				{
				 // this should never happen since we are cloneable
				 throw new InternalError();
				}
		}
}
