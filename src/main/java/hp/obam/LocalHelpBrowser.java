package hp.obam;

import hp.obam.dialog.ErrorDialog;

import java.awt.Frame;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * Help browser used when ObAM is not an applet: resolves help the way
 * RemoteHelpBrowser does, through HelpHelper, and shows it in the web
 * browser named by the BROWSER environment variable.
 */
public class LocalHelpBrowser implements HelpBrowser {
    private AppContext appContext;
    private Frame parent;
    private String title;
    private HelpHelper helpToolBox;

    public LocalHelpBrowser(AppContext ac, Frame parent, String title) {
        appContext = ac;
        this.parent = parent;
        this.title = title;
        helpToolBox = new HelpHelper(ac);
    }

    /**
     * Shows a help tag (volume.hv:id, translated to html), a help file or
     * a URL in the web browser; any other string is shown as it is.
     */
    public void displayHelp(String resource) {
        String location = null;

        if (helpToolBox.parseTagInfo(resource)) {
            String fName = helpToolBox.call_LocalGETHELP(helpToolBox.volume, helpToolBox.id);
            if (fName != null)
                location = "file:" + fName;
        }
        if (location == null) {
            String fName = helpToolBox.findFile(resource);
            if (fName != null)
                location = "file:" + fName;
            else if (helpToolBox.isURL(resource) != null)
                location = resource;
        }
        if (location == null) {
            appContext.invokeInfoDialog(parent, resource, null);
            return;
        }
        startBrowser(location);
    }

    /**
     * Shows the URL in the web browser; there are no named windows, so
     * the target is not used.
     */
    public void displayURL(String url, String target) throws MalformedURLException {
        new URL(url);
        startBrowser(url);
    }

    /**
     * Starts the command in the BROWSER environment variable with the
     * location as its last argument.
     */
    private void startBrowser(String location) {
        ResourceBundle resources = ResourceBundle.getBundle("hp.obam.dialog.TaskDialogResources",
                                                            appContext.getLocale());
        String browser = System.getenv("BROWSER");
        if (browser == null || browser.trim().length() == 0) {
            showError(resources.getString("HbBrowserNotFound"));
            return;
        }
        StringTokenizer st = new StringTokenizer(browser);
        String[] cmd = new String[st.countTokens() + 1];
        for (int i = 0; st.hasMoreTokens(); i++)
            cmd[i] = st.nextToken();
        cmd[cmd.length - 1] = location;
        try {
            // the browser writes to ObAM's output, so that no pipe fills up
            new ProcessBuilder(cmd).inheritIO().start();
        } catch (IOException e) {
            Object[] args = { browser, e.getMessage() };
            showError(MessageFormat.format(resources.getString("HbStartBrowserFailed"), args));
        }
    }

    private void showError(String msg) {
        ErrorDialog errorDialog = new ErrorDialog(parent != null ? parent : new Frame(), title, msg,
                                                  false, appContext.getLocale(),
                                                  appContext.getImageManager());
        errorDialog.setVisible(true);
    }
}
