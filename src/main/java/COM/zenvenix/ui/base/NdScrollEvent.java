package COM.zenvenix.ui.base;

/**
 * NdScrollEvent indicates one of several possible requests related
 * to a scrolling action on an internal UI component.
 */

public class NdScrollEvent
    extends NdAWTEvent
{
    public NdScrollEvent(Object target,int id)
    {
	super(target,id);
    }

    private String describeScrollId()
    {
	switch(getID()) {
	  case 2006:
	    return("SCROLL_ABSOLUTE");
	  case 2007:
	    return("SCROLL_PAGE_UP");
	  case 2008:
	    return("SCROLL_PAGE_DOWN");
	  case 2009:
	    return("SCROLL_LINE_UP");
	  case 2010:
	    return("SCROLL_LINE_DOWN");
	  default:
	    return("INVALID");
	}
    }

    public String paramString()
    {
	final StringBuffer buf = new StringBuffer();
	buf.append(getClass().getName());
	buf.append("[");
	buf.append("source=");
	buf.append(getSource());
	buf.append(",");
	buf.append("id=");
	buf.append(describeScrollId());
	buf.append("]");
	return(buf.toString());
    }
}
