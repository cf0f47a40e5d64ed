/*
 * Column header content: a title, an icon and a sort direction, all cleared by reset.
 */
package COM.zenvenix.ui.controls;

import java.awt.Image;

public class NdColHeaderValue extends NdControlValue {

    public String title;

    public Image icon;

    public int sortDirection;

    public void reset() {
        super.reset();
        title = null;
        icon = null;
        sortDirection = 0;
    }
}
