/*
 * Holds the colours, font and four margins applied to controls, as public mutable fields.
 * Construction and resetToDefaults both load the shared static defaults with every margin set to
 * zero, and clone makes a field-by-field copy that can then be adjusted on its own.
 */
package COM.zenvenix.ui.controls;

import COM.zenvenix.ui.util.FontCache;

import java.awt.Color;
import java.awt.Font;

// Style applicable to all controls

public class NdControlStyle implements Cloneable {
public Color     foreground;
public Color     background;
public Color     highlightColor;
public Color     highlightTextColor;
public Font      font;
public int       marginTop;
public int       marginLeft;
public int       marginBottom;
public int       marginRight;

// Default styles

private static Color defaultBackground = Color.lightGray;
private static Color defaultForeground = Color.black;
private static Color defaultHighlightColor = new Color(0, 0, 100);
private static Color defaultHighlightTextColor = Color.white;
/**
 * Fetched once when the class loads, so every instance starts with this one Font object.
 */
private static Font  defaultFont = FontCache.getPlainFont();


public NdControlStyle() {
   resetToDefaults();
   }

// Implementation of Cloneable interface
// Note: returns null if cloning is not supported

public Object clone() {
   try {
      // Object.clone copies each field, so the copy shares the same Color and Font instances, but
      // reassigning its fields leaves the original untouched.
      return super.clone();
      } /* try */
   catch (CloneNotSupportedException ex) {
      return null;
      } /* except */
   }

public void resetToDefaults() {
   background = defaultBackground;
   foreground = defaultForeground;
   highlightColor = defaultHighlightColor;
   highlightTextColor = defaultHighlightTextColor;
   font = defaultFont;
   marginTop = 0;
   marginLeft = 0;
   marginBottom = 0;
   marginRight = 0;
   }

public String toString() {
   String kindName = getClass().getName();
   return kindName + "[bg=" + background + ",fg=" + foreground
            + ",font=" + font + "]";
   }

} /* class NdControlStyle */
