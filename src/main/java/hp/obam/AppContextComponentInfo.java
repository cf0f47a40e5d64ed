/*
 * Describes the AppContext component type and hands out its UI server, lazily creating one
 * AppContextUIServer shared by all instances through a static field.
 */
package hp.obam;

import java.rmi.Remote;

/**
 * AppContextComponentInfo class.
 * 
 * 
 */
public class AppContextComponentInfo extends ComponentInfo {

	/** Component type string. */
	public static final String TYPESTRING = "AppContext";

	/** Singleton AppContextUIServer. */
	private static AppContextUIServer uiServer = null;

	/** AppContextComponentInfo constructor. */
	public AppContextComponentInfo() {
		super(TYPESTRING);
	}

	/**
	 * Both getters create the shared server on first use, so either may be called first.
	 */
	public UIServerImpl getUIServerImpl() {
		if (uiServer == null) {
			uiServer = new AppContextUIServer();
		}
		return uiServer.impl;
	}

	public Remote getUIServer() {
		if (uiServer == null) {
			uiServer = new AppContextUIServer();
		}
		return uiServer;
	}
}
