package hp.obam.dialog;

import java.util.EventListener;

/**
    This interface is the sink for 'help' events.
*/
public interface HelpListener extends EventListener
{
/**
    Provide the help information. What this will do is up to the caller.
*/
    public void showHelp(HelpEvent ev);
}
