package hp.obam.network;

/**
@exclude
*/

public interface AddonListUI extends SelectionListUI 
{

}
