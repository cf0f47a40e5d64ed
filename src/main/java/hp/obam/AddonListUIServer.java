/*
 * Exposes a row-and-column list's operations as a remote AddonListUI object by delegating every
 * call to one AddonListUIImpl created in the constructor. Each method takes the widget id first
 * and passes its arguments to the matching impl method, returning impl's result without checking
 * or altering anything. Content and selection methods declare ExceptionContainer, while the
 * general widget-state methods, from setReset on, declare UIException, following the interface. No
 * state is kept here beyond the impl reference, so behavior and any call-order rules come from
 * AddonListUIImpl.
 */
package hp.obam;

import hp.obam.network.AddonListUI;
import hp.obam.network.ExceptionContainer;
import hp.obam.network.SelectionListUIPackage.SelectedItem;
import hp.obam.network.UIException;

import java.rmi.server.RemoteServer;

/**
 * AddonListUIServer class
 * 
 * 
 */
public class AddonListUIServer extends RemoteServer implements AddonListUI {

	/** Implementation object. */
	public AddonListUIImpl impl;

	/** AddonListUIServer constructor. */
	public AddonListUIServer() {
		// The RemoteServer constructor runs first and impl is assigned only after it, so the field
		// is still unset while super() executes.
		super();
		// Each server owns exactly one impl, built here and never reassigned by this class;
		// because the field is public, other code can reach the impl directly and bypass this
		// wrapper.
		impl = new AddonListUIImpl();
	}

	// the AddonListUI implementation...

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void setLabel(int id, String label) throws ExceptionContainer {
		// Arguments go through unchanged and nothing here catches, so any ExceptionContainer
		// thrown by impl reaches the remote caller as is.
		impl.setLabel(id, label);
	}

    /**
     * @see AddonListUIImpl
     */
    @Override
    public String getLabel(int id) throws ExceptionContainer {
        return impl.getLabel(id);
    }

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public String getHeading(int id, int columnIndex) throws ExceptionContainer {
		return impl.getHeading(id, columnIndex);
	}
	
    /**
     * @see AddonListUIImpl
     */
    @Override
    public void setHeading(int id, int columnIndex, String heading) throws ExceptionContainer {
        impl.setHeading(id, columnIndex, heading);
    }
 
    /**
     * @see AddonListUIImpl
     */
    @Override
    public int[] getSelectedItems(int id) throws ExceptionContainer {
        // The int array comes straight from impl; no copy or filtering happens at this layer.
        return impl.getSelectedItems(id);
    }

    /**
     * @see AddonListUIImpl
     */
    @Override
    public SelectedItem getSelectedItem(int id) throws ExceptionContainer {
        return impl.getSelectedItem(id);
    }
    
	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public int getNumSelections(int id) throws ExceptionContainer {
		return impl.getNumSelections(id);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void setItemSelected(int id, int index, boolean select) throws ExceptionContainer {
		// The index and select flag are forwarded as given; no bounds check on index happens here,
		// so out-of-range handling is up to impl.
		impl.setItemSelected(id, index, select);
	}
	
	/**
     * @see AddonListUIImpl
     */
    @Override
    public void setItemSelectedByName(int id, String name, int index, boolean select)
        throws ExceptionContainer {
        // Both the name and the index are forwarded; how they combine to pick a row is decided by
        // impl.
        impl.setItemSelectedByName(id, name, index, select);
    }

    /**
     * @see AddonListUIImpl
     */
    @Override
    public boolean isItemSelectedByName(int id, String name, int column)
        throws ExceptionContainer {
        return impl.isItemSelectedByName(id, name, column);
    }

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void setAllSelected(int id, boolean select) throws ExceptionContainer {
		impl.setAllSelected(id, select);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void setFocusItem(int id, int index) throws ExceptionContainer {
		impl.setFocusItem(id, index);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public int getNumItems(int id) throws ExceptionContainer {
		return impl.getNumItems(id);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public String getItem(int id, int rowIndex) throws ExceptionContainer {
		return impl.getItem(id, rowIndex);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
    public void setItem(int id, int index, String value) throws ExceptionContainer {
        impl.setItem(id, index, value);
    }

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public String getCell(int id, int rowIndex, int columnIndex) throws ExceptionContainer {
		return impl.getCell(id, rowIndex, columnIndex);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void setCell(int id, int rowIndex, int columnIndex, String value) throws ExceptionContainer {
		impl.setCell(id, rowIndex, columnIndex, value);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void insertItem(int id, int rowIndex, String[] values) throws ExceptionContainer {
		// The values array is forwarded as one row; its length is not compared with the number of
		// columns here.
		impl.insertItem(id, rowIndex, values);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void deleteItem(int id, int rowIndex) throws ExceptionContainer {
		impl.deleteItem(id, rowIndex);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void deleteAll(int id) throws ExceptionContainer {
		impl.deleteAll(id);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void setContents(int id, String[][] contents) throws ExceptionContainer {
		// The two-dimensional contents array is forwarded in one call; this layer neither iterates
		// nor validates its rows.
		impl.setContents(id, contents);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void setItemNormal(int id, int rowIndex, boolean normal) throws ExceptionContainer {
		impl.setItemNormal(id, rowIndex, normal);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public boolean isItemNormal(int id, int rowIndex) throws ExceptionContainer {
		return impl.isItemNormal(id, rowIndex);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void setItemVisible(int id, int rowIndex, boolean visible) throws ExceptionContainer {
		impl.setItemVisible(id, rowIndex, visible);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public boolean isItemVisible(int id, int rowIndex) throws ExceptionContainer {
		return impl.isItemVisible(id, rowIndex);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void setItemDim(int id, int rowIndex, boolean dim) throws ExceptionContainer {
		impl.setItemDim(id, rowIndex, dim);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public boolean isItemDim(int id, int rowIndex) throws ExceptionContainer {
		return impl.isItemDim(id, rowIndex);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void setReset(int id, boolean reset) throws UIException {
		// From here to the end, methods declare UIException instead of ExceptionContainer, as the
		// AddonListUI signatures require; delegation stays one-to-one.
		impl.setReset(id, reset);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public boolean getReset(int id) throws UIException {
		return impl.getReset(id);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void reset(int id) throws UIException {
		impl.reset(id);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void setOptional(int id, boolean optional) throws UIException {
		impl.setOptional(id, optional);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public boolean isOptional(int id) throws UIException {
		return impl.isOptional(id);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void setModified(int id, boolean modified) throws UIException {
		impl.setModified(id, modified);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public boolean isModified(int id) throws UIException {
		return impl.isModified(id);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void setValid(int id, boolean valid) throws UIException {
		impl.setValid(id, valid);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public boolean isValidated(int id) throws UIException {
		return impl.isValidated(id);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void setVisible(int id, boolean visible) throws UIException {
		impl.setVisible(id, visible);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public boolean isVisible(int id) throws UIException {
		return impl.isVisible(id);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void setDim(int id, boolean dim) throws UIException {
		impl.setDim(id, dim);
	}

	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public boolean isDim(int id) throws UIException {
		return impl.isDim(id);
	}
	
	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void setHeight(int id, int numRows, boolean now) throws UIException {
		// Both numRows and the now flag pass through untouched; their meaning and any range limits
		// are left to impl.
		impl.setHeight(id, numRows, now);
	}
	
	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public int getHeight(int id, boolean now) throws UIException {
		return impl.getHeight(id, now);
	}
	
	/**
	 * @see AddonListUIImpl
	 */
    @Override
	public void setFocus(int id) throws UIException {
		impl.setFocus(id);
	}
	
    /**
     * @see AddonListUIImpl
     */
    @Override
    public byte[][] UISendData(int id, String type, byte[][] data) throws UIException {
        // The type string and byte arrays are forwarded, and impl's array is returned by
        // reference, with no copying or decoding in this class.
        return impl.UISendData(id, type, data);
    }
}
