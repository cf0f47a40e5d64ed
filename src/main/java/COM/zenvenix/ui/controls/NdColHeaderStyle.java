package COM.zenvenix.ui.controls;

import COM.zenvenix.ui.util.FontUtil;

public class NdColHeaderStyle extends NdControlStyle {

    public int sortState;

    public void resetToDefaults() {
        super.resetToDefaults();
        font = FontUtil.getBoldFont();
        sortState = 2;
    }
}
