package hp.obam;

import hp.obam.dialog.ErrorDialog;
import hp.obam.dialog.InfoDialog;
import hp.obam.dialog.LogfileMonitor;
import hp.obam.dialog.LogfileMonitorDataProvider;
import hp.obam.dialog.SelectorEvent;
import hp.obam.network.AppContextUIPackage.LogfileMonitorDef;
import hp.obam.network.ExceptionContainer;
import hp.obam.network.LogfileMonitorCB;
import hp.obam.network.LogfileMonitorCBPackage.FileStats;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
  * Adaptor for a logfile monitor UI element.  Needs to be a LogfileMonitorDataProvider because
  * the lines in the logfile are retrieved in large chunks and returned to the LogfileMonitor
  * using the getNumLines()/getLine() methods rather than by sending each line individually.
  */
public class LogfileMonitorAdaptor extends SelectorAdaptor
                                   implements LogfileMonitorDataProvider {

    private static final int MAX_LINES = 200;  /* maximum chunk size */

    private LogfileMonitor lm;            /* UI element corresponding to this Obaptor */
    private LogfileMonitorCB cbRef;       /* reference to corresponding CB server */
    private LogfileMonitorDef def;        /* declared specification for this UI component */
    private String label;                 /* label for GUI element */
    private int totalLines;               /* number of lines in file */
    private int lengthOfLongestLine;      /* length of longest line in file */

    private String[] lineCache;           /* local cache of lines from file */
    private int firstCacheLine = -1;      /* index of first line in cache */
    private int lastCacheLine = -1;       /* index of last line in cache */
    private String filename;              /* filename of logfile being monitored */

    private MessageFormat emptyMsgFormat;        /* format for empty file message */
    private MessageFormat cantReadFileMsgFormat; /* format for unreadable named file message */
    private MessageFormat cantReadMsgFormat;     /* format for read error without a filename */

    /**
      * Construct LogfileMonitorAdaptor for a LogfileMonitor component.
      *
      * @param ac reference to the global AppContext instance
      * @param parent parent UI element of this component
      * @param def component specification
      * @param lm UI element to be monitored
      */
    public LogfileMonitorAdaptor(AppContext ac, Obaptor parent,
                                 LogfileMonitorDef def, LogfileMonitor lm) {

        super(ac, parent, lm, LogfileMonitorComponentInfo.TYPESTRING);
        this.def = def;
        this.lm = lm;
        label = def.core.label;
        cbRef = (LogfileMonitorCB)getCBServer();

        /* set up data provider to allow component to pull lines from this object */
        lm.setLogfileMonitorDataProvider(this);

        /* get a notification when the window closes so we can tell the CB server to close */
        getTaskDialog().addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent we) {
                closeFile();
            }
        });
    }

    public int getNumLines() {
        newFile();
        try {
            FileStats stats = cbRef.getFileStats(getHandle());
            totalLines = stats.numLines;
            lengthOfLongestLine = stats.lengthOfLongestLine;
            if (stats.path.length() > 0) {
                filename = stats.path;
            } else {
                filename = null;
            }
            if ((totalLines == 0) && (filename != null)) {
                /* file exists but is empty */
                displayEmptyMessage();
            }
        } catch (ExceptionContainer ec) {
            Throwable t = ObamDataHelper.getException(ec.bytes);
            if (t instanceof FileNotFoundException) {
                /* CB server couldn't find the specified file */
                displayFileNotFoundMessage(t.getMessage());
            } else if (t instanceof IOException) {
                /* some other IO problem, like bad permissions */
                displayIOErrorMessage(t.getMessage());
            }
        } catch (RemoteException e) {
            getAppContext().fatal(e);
        }
        return totalLines;
    }

    public int getLengthOfLongestLine() {
        return lengthOfLongestLine;
    }

    public String getLine(int lineNum) {

        /* check to see if the requested line exists in the local cache */
        if ((lineNum >= firstCacheLine) && (lineNum <= lastCacheLine)) {
            /* requested line is in cache */
            return lineCache[lineNum - firstCacheLine];
        }

        /* Requested line is not in local cache -- retrieve new set of lines from CB server. */

        if ((lineNum >= 0) && (lineNum < totalLines)) {
            emptyCache();
            int first = lineNum;
            int n = MAX_LINES;

            if (first + n >= totalLines) {
                n = totalLines - first;
            }
            try {
                lineCache = cbRef.getLines(getHandle(), first, n);
                firstCacheLine = first;
                lastCacheLine = firstCacheLine + lineCache.length - 1;
                int index = lineNum - firstCacheLine;
                if ((index >= 0) && (index < lineCache.length)) {
                    return lineCache[index];
                } else {
                    return "";
                }
            } catch (ExceptionContainer ec) {
                Throwable t = ObamDataHelper.getException(ec.bytes);
                if (t instanceof IOException) {
                    displayIOErrorMessage(t.getMessage());
                }
                return "";
            } catch (RemoteException e) {
                getAppContext().fatal(e);
                return "";
            }

        } else {
            /* lineNum is invalid or array is empty */
            return "";
        }
    }

    private void emptyCache() {
        lineCache = null;
        firstCacheLine = -1;
        lastCacheLine = -1;
    }

    private void newFile() {
        totalLines = 0;
        lengthOfLongestLine = 0;
        emptyCache();
        filename = null;
    }

    public void selectorReset(SelectorEvent se) {
        super.selectorReset(se);
        newFile();

        /* make sure that the label is up-to-date */
        if (!label.equals(lm.getLabel())) {
            lm.setLabel(label);
        }

        /* tell CB server to open new file */
        try {
            cbRef.setFile(getHandle(), def.path, def.updateInterval);
        } catch (ExceptionContainer ec) {
            ObamDataHelper.getException(ec.bytes);
        } catch (RemoteException e) {
            getAppContext().fatal(e);
        }

        lm.bind();
    }

    /**
      * Called when window closes -- make sure that the CB server knows that the
      * LogfileMonitor that started the file is no longer there.
      */
    final void closeFile() {
        try {
            cbRef.close(getHandle());
        } catch (ExceptionContainer ec) {
            ObamDataHelper.getException(ec.bytes);
        } catch (RemoteException e) {
            getAppContext().fatal(e);
        }
    }

    private void displayEmptyMessage() {
        ResourceBundle bundle = ResourceBundle.getBundle("hp.obam.dialog.TaskDialogResources",
                                                         lm.getLocale());
        if (emptyMsgFormat == null) {
            emptyMsgFormat = new MessageFormat(bundle.getString("FileIsEmpty"));
            emptyMsgFormat.setLocale(lm.getLocale());
        }
        Object args[] = {filename};
        InfoDialog dialog = new InfoDialog(
            (Frame)getTaskDialog().getParent(),
            null,
            emptyMsgFormat.format(args),
            false,
            lm.getLocale(),
            getAppContext().getImageManager(),
            false);
        dialog.setVisible(true);
    }

    private void displayFileNotFoundMessage(String filename) {
        displayCantReadFileMessage(filename, "File not found");
    }

    private void displayIOErrorMessage(String explanation) {
        if (filename != null) {
            /* usual: there is a filename */
            displayCantReadFileMessage(filename, explanation);
        } else {
            /* rare: no filename */
            displayCantReadMessage(explanation);
        }
    }

    private void displayCantReadFileMessage(String filename, String explanation) {
        ResourceBundle.getBundle("hp.obam.dialog.TaskDialogResources",
                                 lm.getLocale());
        if (cantReadFileMsgFormat == null) {
            cantReadFileMsgFormat = new MessageFormat("Cannot read from file \"{0}\": {1}\n");
            cantReadFileMsgFormat.setLocale(lm.getLocale());
        }
        Object args[] = {filename, explanation};
        String msg = cantReadFileMsgFormat.format(args);
        ErrorDialog dialog = new ErrorDialog(
            (Frame)getTaskDialog().getParent(),
            null,
            msg,
            false,
            lm.getLocale(),
            getAppContext().getImageManager(),
            false);
        dialog.setVisible(true);
    }

    private void displayCantReadMessage(String explanation) {
        ResourceBundle.getBundle("hp.obam.dialog.TaskDialogResources",
                                 lm.getLocale());
        if (cantReadMsgFormat == null) {
            cantReadMsgFormat = new MessageFormat("Cannot read from file: {0}\n");
            cantReadMsgFormat.setLocale(lm.getLocale());
        }
        Object args[] = {explanation};
        String msg = cantReadMsgFormat.format(args);
        ErrorDialog dialog = new ErrorDialog(
            (Frame)getTaskDialog().getParent(),
            null,
            msg,
            false,
            lm.getLocale(),
            getAppContext().getImageManager(),
            false);
        dialog.setVisible(true);
    }
}
