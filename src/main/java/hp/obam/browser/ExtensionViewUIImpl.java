/*
 * Supplies a UI server implementation that adds nothing to the inherited behaviour.
 */
package hp.obam.browser;

import hp.obam.UIServerImpl;

public class ExtensionViewUIImpl
	extends UIServerImpl {

        public
        ExtensionViewUIImpl() {
        }
}
