package hp.obam.dialog;

import java.util.EventListener;

/**
    This object listens to changes in the underlying <code>Group</code>.
*/
public interface GroupListener extends EventListener
{
/**
    This method should be generated whenever the Group is about to be
    displayed.
*/
	public void groupEntry(GroupEvent ev);
/**
    This method should be generated whenever the user moves 'Back'.
*/
	public void groupBack(GroupEvent ev);
/**
    This method should be generated whenever the user moves 'Next'.
*/
	public void groupNext(GroupEvent ev);
}
