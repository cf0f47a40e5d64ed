package hp.obam;

import java.net.MalformedURLException;

/**
 * Shows help and URLs for an AppContext: a RemoteHelpBrowser when
 * ObAM runs as an applet, a LocalHelpBrowser otherwise.
 */
public interface HelpBrowser {
    /**
     * Shows the help named by a help tag (volume.hv:id), a help file
     * name, a URL or a plain help string.
     */
    public void displayHelp(String resource);

    /**
     * Shows the URL in the named browser window.
     */
    public void displayURL(String url, String target) throws MalformedURLException;
}
