package COM.zenvenix.ui.base;

import java.awt.AWTEvent;

public class NdAWTEvent
    extends AWTEvent
{
    public NdAWTEvent(Object target,int id)
    {
	super(target,id);
    }
}
