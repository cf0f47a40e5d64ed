/*
 * Scroll settings on the shared style, defaulting to position 0 in a 0 to 100 range, thumb size 20
 * and step 1.
 */
package COM.zenvenix.ui.controls;

class ScrollStyle extends BaseStyle
 {
  int position;
	int thumbSize; 
	boolean scrollable; 
	int maxValue;          
	int minValue;  
	int step;
	
  ScrollStyle()
  {
   super();
   position = 0; thumbSize = 20; scrollable = true; maxValue = 100;	// default values
   minValue = 0;
   step = 1;
  }
 }
