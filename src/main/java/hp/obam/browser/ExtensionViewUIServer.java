/*
 * Exposes the ExtensionViewUI remote interface and forwards each UISendData call unchanged to its
 * own ExtensionViewUIImpl, whose instance ExtensionViewComponentInfo also hands out.
 */
package hp.obam.browser;

import hp.obam.network.ExtensionViewUI;
import hp.obam.network.UIException;

import java.rmi.server.RemoteServer;

public
class ExtensionViewUIServer
    extends RemoteServer
    implements ExtensionViewUI {

    public ExtensionViewUIImpl impl = new ExtensionViewUIImpl ();

    public byte[][] UISendData (int type, String value, byte[][] data)
        throws UIException {
        return impl.UISendData (type, value, data);
    }

}
