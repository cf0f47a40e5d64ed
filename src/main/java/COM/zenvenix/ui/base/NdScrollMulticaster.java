package COM.zenvenix.ui.base;

/**
 * Multicaster for NdScrollListener callbacks.
 */

public class NdScrollMulticaster
    implements NdScrollListener
{
    private NdScrollListener first;
    private NdScrollListener second;

    private NdScrollMulticaster(NdScrollListener first,NdScrollListener second)
    {
	this.first = first;
	this.second = second;
    }

    public static NdScrollListener combine(
	NdScrollListener a,NdScrollListener b)
    {
	if (a == null) {
	    return(b);
	} else if (b == null) {
	    return(a);
	} else {
	    return(new NdScrollMulticaster(a,b));
	}
    }

    public void handleScroll(NdScrollEvent evt)
    {
	first.handleScroll(evt);
	second.handleScroll(evt);
    }
}
