package hp.obam.browser;

/**
* English is the default ASCII language for most resources.
*/

public class BrowserResources_en extends BrowserResources {
	}
