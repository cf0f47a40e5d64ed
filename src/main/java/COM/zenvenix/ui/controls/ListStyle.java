/*
 * List display settings on the shared style: colors, row and column sizing, header and footer
 * geometry, margins, sorting, scrolling and visibility flags.
 */
package COM.zenvenix.ui.controls;

import COM.zenvenix.ui.base.NdMarker;

import java.awt.Color;
import java.awt.Image;

class ListStyle extends BaseStyle implements NdMarker
{
 Color selectionColor;
 int rowHeight;
 int columnWidth;
 Color gridColor;
 int topMargin;
 int leftMargin;
 Color headerColor;
 int headerHeight;
 int headerWidth;
 int footerHeight;
 Color footerColor;
 int footerWidth;
 String title;
 int sortIndex;
 Image background;
 int fillMode;
 int lineWidth;
 int shadowWidth;
 boolean showBorder;
 boolean showGrid;
 boolean showHeader;
 boolean showFooter;
 boolean visible;
 int scrollOffset; 
 /**
  * Only some values get explicit defaults; showGrid and showFooter stay false, the other sizes
  * stay 0 and colors null until set.
  */
 ListStyle()
 {
  super();
  showBorder = false;
  showHeader = true; 																// default value 
  fillMode = 1;
  lineWidth = 3;
  visible = true;
  scrollOffset = 0;
 }
}
