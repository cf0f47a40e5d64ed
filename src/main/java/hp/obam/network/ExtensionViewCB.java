package hp.obam.network;

/**
@exclude
*/

public interface ExtensionViewCB extends CBServer
{
  
}
