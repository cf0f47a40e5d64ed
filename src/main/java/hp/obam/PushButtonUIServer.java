package hp.obam;

import hp.obam.network.ExceptionContainer;
import hp.obam.network.PushButtonUI;
import hp.obam.network.UIException;

import java.rmi.server.RemoteServer;

public class PushButtonUIServer
    extends RemoteServer
    implements PushButtonUI {

    public PushButtonUIImpl impl = new PushButtonUIImpl();
    /**
     * @param id The TaskDialog instance id
     * @param label The new button label.
     * @exception ExceptionContainer
     */
    public void setLabel(int id, String label) throws ExceptionContainer {
        impl.setLabel(id, label);
    }

    /**
     * Retrieve the current button label.
     *
     * @param id The TaskDialog instance id.
     * @return The label.
     */
    public String getLabel(int id) throws ExceptionContainer {
        return impl.getLabel(id);
    }

    /**
     * This method sets the image of the image button.
     * @param id The TaskDialog instance id.
     * @param image the folder and filename on the client to use.
     */
    public void setImage(int id, String image) throws ExceptionContainer {
        impl.setImage(id, image);
    }
    public void setReset(int id, boolean reset) throws UIException {
		impl.setReset(id, reset);
	}
	public boolean getReset(int id) throws UIException {
		return impl.getReset(id);
	}
	public void reset(int id) throws UIException {
		impl.reset(id);
	}

	public void setOptional(int id, boolean optional) throws UIException {
		impl.setOptional(id, optional);
	}
	public boolean isOptional(int id) throws UIException {
		return impl.isOptional(id);
	}
	public void setModified(int id, boolean modified) throws UIException {
		impl.setModified(id, modified);
	}
	public boolean isModified(int id) throws UIException {
		return impl.isModified(id);
	}
	public void setValid(int id, boolean valid) throws UIException {
		impl.setValid(id, valid);
	}
	public boolean isValidated(int id) throws UIException {
		return impl.isValidated(id);
	}
	public void setVisible(int id, boolean visible) throws UIException {
		impl.setVisible(id, visible);
	}
	public boolean isVisible(int id) throws UIException {
		return impl.isVisible(id);
	}
	public void setDim(int id, boolean dim) throws UIException {
		impl.setDim(id, dim);
	}
	public boolean isDim(int id) throws UIException {
		return impl.isDim(id);
	}
	public void setHeight(int id, int height, boolean inChars) throws UIException {
		impl.setHeight(id, height, inChars);
	}
	public int getHeight(int id, boolean inChars) throws UIException {
		return impl.getHeight(id, inChars);
	}
	/** Move keyboard focus to the subject control on the user interface.
	 */ 
	public void setFocus(int id) throws UIException {
		impl.setFocus(id);
	}
	public byte[][] UISendData(int compId, String name, byte[][] data) throws UIException {
		return impl.UISendData(compId, name, data);
	}
}
