package hp.obam;

import hp.obam.dialog.LogfileMonitor;
import hp.obam.network.ExceptionContainer;

/**
  * Implementation of the UI calls for a LogfileMonitor GUI element. This class does the
  * real work for the LogfileMonitorUIServer.
  * <P>
  * Standard calls are inherited from SelectorUIImpl.  Additionally, we allow calls to
  * setLabel()/getLabel() as well as addNewLines(), newFile() and getScrollLine()/setScrollLine()
  * -- this lets the CB server set or retrieve a label for the component and control its display.
  * Any failure is returned wrapped in an ExceptionContainer.
  */
public class LogfileMonitorUIImpl extends SelectorUIImpl {

    public void setLabel(int handle, String label) throws ExceptionContainer {
        try {
            ((LogfileMonitor)lookup(handle)).setLabel(label);
        } catch (Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public String getLabel(int handle) throws ExceptionContainer {
        try {
            return ((LogfileMonitor)lookup(handle)).getLabel();
        } catch (Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public void addNewLines(int handle, int nlines) throws ExceptionContainer {
        try {
            ((LogfileMonitor)lookup(handle)).bind();
        } catch (Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public void newFile(int handle) throws ExceptionContainer {
        try {
            ((LogfileMonitor)lookup(handle)).bind();
        } catch (Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public int getScrollLine(int handle) throws ExceptionContainer {
        try {
            return ((LogfileMonitor)lookup(handle)).getScrollLine();
        } catch (Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public void setScrollLine(int handle, int scrollLine) throws ExceptionContainer {
        try {
            ((LogfileMonitor)lookup(handle)).setScrollLine(scrollLine);
        } catch (Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }
}
