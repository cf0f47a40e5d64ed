package hp.obam;

import hp.obam.network.ExceptionContainer;
import hp.obam.network.LogfileMonitorUI;
import hp.obam.network.UIException;

import java.rmi.server.RemoteServer;

/**
  * Remote server for a LogfileMonitor GUI element.  Doesn't do any real
  * work but just acts like an RMI wrapper for the actual implementation in LogfileMonitorUIImpl.
  */
public class LogfileMonitorUIServer extends RemoteServer
                                    implements LogfileMonitorUI {

    /**
      * The LogfileMonitorUIImpl object, which defers most of its method calls to its
      * SelectorUIImpl superclass.
      */
    public LogfileMonitorUIImpl impl;


    /** Constructor. */
    public LogfileMonitorUIServer() {
        impl = new LogfileMonitorUIImpl();
    }

    /**
      * Sets label for the GUI element associated with the specified handle.
      *
      * @param handle handle specifying a GUI element
      * @param label new value of label text
      */
    public void setLabel(int handle, String label) throws ExceptionContainer {
        impl.setLabel(handle, label);
    }

    /**
      * Returns current value of label text.
      *
      * @param handle handle specifying a GUI element
      */
    public String getLabel(int handle) throws ExceptionContainer {
        return impl.getLabel(handle);
    }

    /**
      * Notifies GUI element with specified handle that there are new
      * lines in its logfile to be displayed.
      *
      * @param handle handle specifying a GUI element
      * @param nlines number of new lines available
      */
    public void addNewLines(int handle, int nlines) throws ExceptionContainer {
        impl.addNewLines(handle, nlines);
    }

    /**
      * Notifies LogfileMonitor element with the specified handle that
      * its CB server has opened a new file.
      *
      * @param handle handle specifying a GUI element
      */
    public void newFile(int handle) throws ExceptionContainer {
        impl.newFile(handle);
    }

    /**
      * Retrieves current state of vertical scrolling for the specified GUI element.
      *
      * @param handle handle specifying a GUI element
      * @return current vertical scroll index
      */
    public int getScrollLine(int handle) throws ExceptionContainer {
        return impl.getScrollLine(handle);
    }

    /**
      * Sets current state of vertical scrolling for the specified GUI element.
      *
      * @param handle handle specifying a GUI element
      * @param index line index to be scrolled to
      */
    public void setScrollLine(int handle, int index) throws ExceptionContainer {
        impl.setScrollLine(handle, index);
    }

    /**
      * Sets state of "reset" attribute for the specified GUI element.
      *
      * @param handle handle specifying a GUI element
      * @param state true to set element to its reset state;  false for non-reset state
      */
    public void setReset(int handle, boolean state) throws UIException {
        impl.setReset(handle, state);
    }

    /**
      * Returns state of "reset" attribute for the specified GUI element.
      *
      * @param handle handle specifying a GUI element
      * @return current state of "reset" attribute
      */
    public boolean getReset(int handle) throws UIException {
        return impl.getReset(handle);
    }

    /**
      * Sets the specified GUI element into its reset state.
      *
      * @param handle handle specifying a GUI element
      */
    public void reset(int handle) throws UIException {
        impl.reset(handle);
    }

    /**
      * Sets state of "optional" attribute for the specified GUI element.
      *
      * @param handle handle specifying a GUI element
      * @param state true to set element to its optional state;  false otherwise
      */
    public void setOptional(int handle, boolean state) throws UIException {
        impl.setOptional(handle, state);
    }

    /**
      * Returns state of "optional" attribute for the specified GUI element.
      *
      * @param handle handle specifying a GUI element
      * @return true if element has been set to its optional state;  false otherwise
      */
    public boolean isOptional(int handle) throws UIException {
        return impl.isOptional(handle);
    }

    /**
      * Sets state of "modified" flag for the specified GUI element.
      *
      * @param handle handle specifying a GUI element
      * @param state true if element is flagged as "modified";  false otherwise
      */
    public void setModified(int handle, boolean state) throws UIException {
        impl.setModified(handle, state);
    }

    /**
      * Returns current state of "modified" flag for the specified GUI element.
      *
      * @param handle handle specifying a GUI element
      * @return true if element is flagged as "modified";  false otherwise
      */
    public boolean isModified(int handle) throws UIException {
        return impl.isModified(handle);
    }

    /**
      * Sets state of any "validated" flag for the specified GUI element.
      *
      * @param handle handle specifying a GUI element
      * @param state true if element is flagged as "validated";  false otherwise
      */
    public void setValid(int handle, boolean state) throws UIException {
        impl.setValid(handle, state);
    }

    /**
      * Returns current state of "validated" flag for the specified GUI element.
      *
      * @param handle handle specifying a GUI element
      * @return true if element is flagged as "validated";  false otherwise
      */
    public boolean isValidated(int handle) throws UIException {
        return impl.isValidated(handle);
    }

    /**
      * Changes visibility of specified GUI element.
      *
      * @param handle handle specifying a GUI element
      * @param state true to show element, false to hide
      */
    public void setVisible(int handle, boolean state) throws UIException {
        impl.setVisible(handle, state);
    }

    /**
      * Returns current visibility status of specified GUI element.
      *
      * @param handle handle specifying a GUI element
      * @return true if element is currently visible
      */
    public boolean isVisible(int handle) throws UIException {
        return impl.isVisible(handle);
    }

    /**
      * Changes "dimmed" state of specified GUI element.
      *
      * @param handle handle specifying a GUI element
      * @param state true to set dimmed state, false to undo dimmed state
      */
    public void setDim(int handle, boolean state) throws UIException {
        impl.setDim(handle, state);
    }

    /**
      * Returns current "dimmed" state of specified GUI element.
      *
      * @param handle handle specifying a GUI element
      * @return true if element is in its "dimmed" state
      */
    public boolean isDim(int handle) throws UIException {
        return impl.isDim(handle);
    }

    /**
      * Sets height attribute of specified GUI element.
      *
      * @param handle handle specifying a GUI element
      * @param height new height value
      * @param reset if true, use specified height value as the "reset" value
      */
    public void setHeight(int handle, int height, boolean reset) throws UIException {
        impl.setHeight(handle, height, reset);
    }

    /**
      * Returns current height setting for specified GUI element.
      *
      * @param handle handle specifying a GUI element
      * @param reset if true, return element's "reset" height;  otherwise
      *              return the element's height attribute
      */
    public int getHeight(int handle, boolean reset) throws UIException {
        return impl.getHeight(handle, reset);
    }

    /**
      * Passes input focus to the specified GUI element.
      *
      * @param handle handle specifying a GUI element
      */
    public void setFocus(int handle) throws UIException {
        impl.setFocus(handle);
    }

    /**
      * Sends custom action data to the specified GUI element.
      *
      * @param handle handle specifying a GUI element
      * @param action name of custom action
      * @param data data to be sent to action
      */
    public byte[][] UISendData(int handle, String action, byte[][] data) throws UIException {
        return impl.UISendData(handle, action, data);
    }
}
