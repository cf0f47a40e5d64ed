/*
 * Holds a serializable set of public label settings on top of the inherited control style:
 * alignment, wrapping, per-side border colors and widths, gaps, padding, mode and editing flags.
 * resetToDefaults first lets the superclass reset its own fields, then overrides the colors and
 * fills this class's fields from private static defaults and fixed numbers.
 */
package COM.zenvenix.ui.controls;

import java.awt.Color;
import java.io.Serializable;

//--------------------------------------------------------------------------
/**
 * A storage block for label properties.  This is passed to the label's
 * {@link COM.zenvenix.ui.controls.NdLabel#applyStyle} method, where it is
 * applied.
 **/

public class NdLabelStyle extends NdControlStyle
      implements Serializable
{
    public int        alignment;
    public boolean      wordWrap;

	/**
	 * Each side has its own color and width; resetToDefaults sets every width to 0 and every color
	 * to black.
	 */
	public Color	    topBorderColor;
	public Color	    leftBorderColor;
	public Color	    bottomBorderColor;
	public Color	    rightBorderColor;
	public int		    topBorderWidth;
	public int		    leftBorderWidth;
	public int		    bottomBorderWidth;
	public int		    rightBorderWidth;

	public boolean      editable;
	public boolean      autoSelect;
	public int		    horizontalGap;
	public int		    verticalGap;
	public int		    extraPadding;
	public int		    extraGap;
	public int		    labelMode;
	public boolean      bordered;

	// others: fonts, and so on are inherited.

//--------------------------------------------------------------------------
    private static Color defaultForeground2     = Color.black;
    private static Color defaultBackground2     = Color.lightGray;
    private static Color defaultBottomBorderColor	        = Color.black;
    private static Color defaultLeftBorderColor	        = Color.black;
    private static Color defaultRightBorderColor	        = Color.black;
    private static Color defaultTopBorderColor	        = Color.black;
    /**
     * The default highlight is the RGB color (0, 0, 100), a dark blue.
     */
    private static Color defaultHighlight               = new Color( 0, 0, 100 );
    private static Color defaultSecondaryBackground     = Color.white;

//--------------------------------------------------------------------------
    /**
     * Resets the style to standard defaults.
     *
     **/

    public void resetToDefaults()
    {
        // This call comes first so that the assignments below replace anything the superclass
        // reset put in the shared fields, such as background and foreground.
        super.resetToDefaults();
        background          = defaultBackground2;
        foreground          = defaultForeground2;
        highlightColor      = defaultHighlight;
        // The highlight text color reuses the secondary-background default, which is white.
        highlightTextColor  = defaultSecondaryBackground;

        verticalGap         = 1;
        extraPadding        = 2;
        extraGap            = 1;
        labelMode           = 2;
        alignment            = 1;
        horizontalGap        = 3;
        wordWrap           = true;
        editable           = false;
        autoSelect         = false;

        topBorderColor         = defaultTopBorderColor;
        topBorderWidth         = 0;
        leftBorderColor        = defaultLeftBorderColor;
        leftBorderWidth        = 0;
        bottomBorderColor      = defaultBottomBorderColor;
        bottomBorderWidth      = 0;
        rightBorderColor       = defaultRightBorderColor;
        rightBorderWidth       = 0;
        leftBorderColor         = defaultLeftBorderColor;
        leftBorderWidth         = 0;

        // The bordered flag is kept separately, and nothing here ties it to the four border
        // widths.
        bordered                = false;
    }
}
//=========================== End. NdLabelStyle.java ===========================
