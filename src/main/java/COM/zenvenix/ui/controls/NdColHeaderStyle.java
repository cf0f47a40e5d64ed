/*
 * Column header style whose defaults use the cached bold font and sort state 2.
 */
package COM.zenvenix.ui.controls;

import COM.zenvenix.ui.util.FontCache;

public class NdColHeaderStyle extends NdControlStyle {

    public int sortState;

    public void resetToDefaults() {
        super.resetToDefaults();
        font = FontCache.getBoldFont();
        sortState = 2;
    }
}
