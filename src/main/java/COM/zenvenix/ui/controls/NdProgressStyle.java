package COM.zenvenix.ui.controls;

import COM.zenvenix.ui.util.FontCache;

import java.awt.Color;
import java.awt.Font;

//--------------------------------------------------------------------------
/**
 * Used to manipulate the style of a progress control.
 *
 * Progress bars currently consist of a square bar with an optional centred
 * progress indicator represented by a percentage.
 *
 **/

public class NdProgressStyle extends NdControlStyle
{
	public int	        barStyle;
	public int	        segments;
	public boolean      showText;
	
	//--------------------------------------------------------------------------
	// - Class variables: ----------------------------------------------------

   private static Font	defaultFont2	        = FontCache.getBoldFont();
   private static Color	defaultForeground3    	= new Color( 0, 0, 180 );
	private static Color	defaultBackground3	    = Color.white;
	
   	//--------------------------------------------------------------------------
	/**
	* Reset the object to defaults.
	*
	*/

   public void resetToDefaults()
   {
		super.resetToDefaults();
		super.background        = defaultBackground3;
		super.font              = defaultFont2;
		super.foreground		= defaultForeground3;
		barStyle		        = 0;
		segments	        	= 20;
		showText 	            = true;
   }
}
//=========================== End. NdProgressStyle.java ===========================
