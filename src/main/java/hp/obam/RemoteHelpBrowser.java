/*
 * Turns a help resource string into a URL and asks the applet's browser context to show it in the
 * window named at construction. The constructor sets up a HelpHelper with the applet's code base.
 * displayHelp tries a remote lookup first when the resource parses as tag info. Otherwise it falls
 * back to a file path under the code base, then a literal URL, then the helper's string
 * conversion. displayURL shows a given URL string in a caller-chosen frame.
 */
package hp.obam;

import java.applet.Applet;
import java.applet.AppletContext;
import java.net.MalformedURLException;
import java.net.URL;

public class RemoteHelpBrowser implements HelpBrowser{
    private AppletContext appletBrowser;
    private Applet obamApplet;
    private String browserName;
    private HelpHelper helpToolBox;

    public RemoteHelpBrowser(AppContext ac, String browser) {
        helpToolBox = new HelpHelper(ac);
        obamApplet = ac.getApplet();
        // The helper's remote URLs come from the code base, so later lookups resolve against the
        // applet's origin.
        helpToolBox.setRemoteURLs(obamApplet.getCodeBase());
        appletBrowser = obamApplet.getAppletContext();
        browserName = browser;
    }

    public void displayHelp(String resource){
        
        URL resourceURL = null;
        String fName = "";
        try{
            if(helpToolBox.parseTagInfo(resource)){

                // Uses the volume and id the helper holds after parseTagInfo returned true; a null
                // result sends control to the same fallback chain as the untagged branch.
                resourceURL = helpToolBox.call_RemoteGETHELP(helpToolBox.volume,helpToolBox.id);
                if(resourceURL == null) {
                    fName = helpToolBox.findFile(resource);
                    if (fName != null) {
                        // A leading slash is dropped before appending to the code base, so
                        // "/help/a.html" becomes "help/a.html".
                        if(fName.startsWith("/"))
                            fName = fName.substring(1);
                        resourceURL = new URL(helpToolBox.codeBase + fName);
                    }
                    else if(helpToolBox.isURL(resource) != null)
                        resourceURL = new URL(resource);
                    else
                        resourceURL = helpToolBox.spitString(resource);
                }
            }
            else{
                // Untagged resources skip the remote lookup: try a found file, then a literal URL,
                // then spitString.
                if ((fName = helpToolBox.findFile(resource)) != null) {
                    if (fName.startsWith("/"))
                        fName = fName.substring(1);
                    resourceURL = new URL(helpToolBox.codeBase + fName);
                }
                else if (helpToolBox.isURL(resource) != null) {
                    resourceURL = new URL(resource);
                }
                else
                    resourceURL = helpToolBox.spitString(resource);
            }
        }
        catch(MalformedURLException e){
           System.out.println("Cant create url from " + resource);
        }
        appletBrowser.showDocument(resourceURL,browserName);
        

    }

    /**
     * Unlike displayHelp, a malformed string is not caught here but thrown to the caller.
     */
    public void displayURL(String resource,String frame) throws MalformedURLException {
        URL resourceURL = new URL(resource);
        appletBrowser.showDocument(resourceURL,frame);
        
    }
    
}
