package COM.zenvenix.ui.base;

/**
 * NdHelpEvent indicates an internal request for help activation.
 */

public class NdHelpEvent
    extends NdAWTEvent
{
    private final String helpText;

    public NdHelpEvent(Object target,String helpText)
    {
	super(target,2005);
	this.helpText = helpText;
    }
}
