package hp.obam.network;

/**
@exclude
*/

public interface ExtensionViewUI extends UIServer
{
	
	
}
