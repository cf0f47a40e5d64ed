package hp.obam;

import hp.obam.dialog.ImageButton;
import hp.obam.dialog.PushButton;
import hp.obam.network.ExceptionContainer;

/**
 * UI delegate (server side) for push buttons.
 *
 */
public class PushButtonUIImpl
    extends SelectorUIImpl {

    /**
     * @param tid The TaskDialog instance id
     * @param label The new button label.
     * @exception ExceptionContainer
     */
    public void setLabel(int tid, String label) throws ExceptionContainer {
        PushButton pb = null;
        try {
            pb = (PushButton)lookup(tid);
            pb.setLabel(label);
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    /**
     * Retrieve the current button label.
     *
     * @param tid The TaskDialog instance id.
     * @return The label.
     */
    public String getLabel(int tid) throws ExceptionContainer {
        try {
            PushButton pb = (PushButton)lookup(tid);
            return pb.getLabel();
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    /**
     * This method sets the image of the image button and repaints it.
     * @param tid The TaskDialog instance id.
     * @param image the folder and filename on the client to use.
     */
    public void setImage(int tid, String image) throws ExceptionContainer {
      ImageButton ib = null;
        try {
            ib = (ImageButton)lookup(tid);
            ib.setImage(image);
            ib.repaint();
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }
}
