/*
 * Holds a button's content (labels and images for normal and pushed states, its group and its push
 * state), which reset clears.
 */
package COM.zenvenix.ui.controls;

import java.awt.Image;

public class NdButtonValue extends NdControlValue {

    public String label;

    public Image image;

    public Image disabledImage;

    public String pushedLabel;

    public Image pushedImage;

    public Image pushedDisabledImage;

    public NdButtonGroup group;

    public int pushState;

    public void reset() {
        super.reset();
        label = null;
        image = null;
        disabledImage = null;
        disabledImage = null;
        pushedLabel = null;
        pushedImage = null;
        pushedDisabledImage = null;
        group = null;
        // 1 is the state a group gives a released button that was in state 2.
        pushState = 1;
    }
}
