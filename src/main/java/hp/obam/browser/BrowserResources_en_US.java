package hp.obam.browser;

/**
* English for the United States.
*/

public class BrowserResources_en_US extends BrowserResources_en {
	}
