package hp.obam.browser;

import java.util.EventListener;

//////////////////////////////////////////////////////////////////////////
//
// NodeSymbolViewListener
//
// Drop listener.
//
//

    public interface NodeSymbolViewListener extends EventListener {

		/**
 		 * This is called when a drop is performed within the Node Symbol View.
		 */
		public void symbolDropped(NodeSymbolViewEvent  e);

    }
