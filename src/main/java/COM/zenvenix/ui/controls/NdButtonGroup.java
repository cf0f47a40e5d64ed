/*
 * Keeps at most one button of the group pushed: setPushedButton releases the prior button and
 * pushes the new one under synchronization.
 */
package COM.zenvenix.ui.controls;

public class NdButtonGroup {

    private NdButton pushedButton;

    public synchronized void setPushedButton(NdButton button) {
        NdButton oldPushed = pushedButton;
        // Buttons of other groups are ignored; null just releases the current one.
        if (button != null && button.getGroup() != this) {
            return;
        }
        if (oldPushed != null && oldPushed != button) {
            int state = oldPushed.queryPushState();
            // Releasing maps state 2 to 1 and 4 to 3.
            if (state == 2) {
                oldPushed.changePushState(1);
            } else if (state == 4) {
                oldPushed.changePushState(3);
            }
            pushedButton = null;
        }
        if (button != null && button != oldPushed) {
            NdButtonStyle newStyle = button.createStyle();
            // Other toggle modes leave the group with no pushed button.
            if (newStyle.toggleMode == 2) {
                int state = button.queryPushState();
                if (state == 1) {
                    button.changePushState(2);
                } else if (state == 3) {
                    button.changePushState(4);
                }
                pushedButton = button;
            }
        }
    }

    public String toString() {
        String s = getClass().getName() + "[pushedButton=" + pushedButton + "]";
        return s;
    }
}
