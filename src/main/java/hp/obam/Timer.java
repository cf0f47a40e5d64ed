package hp.obam;

import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * easier-to-manage on-demand timer thread.<br>
 * <p>Currently, it creates a new Thread per each timer event.  <b>Note: the
 *  ActionListener's actionPerformed () method is called from that thread, not from the
 *  GUI event thread; to update GUI components, use <code>javax.swing.SwingUtilities</code>.</b>
 * 
 */
/**
 * <code>Timer</code> TimerEvent management.
 */
public class Timer 
{
	//timer ID validator(& map)
	private ComponentRegistry timerIDMap;
	private Vector validIDs;
	
	//default size for timerIDMap
	protected static final int defaultSize = 20;
	
	/**
	 * default class constructor.
	 */
	public Timer() 
	{
		timerIDMap = new ComponentRegistry(defaultSize);
		validIDs = new Vector(defaultSize);
	}
	
	/**
	 * add event to check for timer trigger.
	 * @param millis			how many milliseconds to wait then raise
	 * @param listener		will receive ACTION_PERFORMED event.
	 * @return timerID		returned from registering
	 */
	public synchronized int addEvent(int millis, ActionListener listener) 
	{
		TimerEvent event = new TimerEvent("TimerEvent", listener, "");

		//	register to get timer ID
	    int timerID = timerIDMap.register(event);
		
		//	now you have a valid ID
		validIDs.addElement(new Integer(timerID));
		
		//	update timer ID, start timer
		event.setEventID(timerID);
		event.setInterval(millis);
		return timerID;
    }
	
	/**
	 * remove the timer event.
	 * @param timerID		reference to existing timer event
	 */
	public synchronized void removeEvent(int timerID) 
	{
		Integer timerIDObject = new Integer(timerID);
		if (validIDs.contains(timerIDObject))
		{
			((TimerEvent) timerIDMap.lookup(timerID)).stopEvent();
			validIDs.removeElement(timerIDObject);
	 	    timerIDMap.unregister(timerID);
		} else
			throw new IllegalArgumentException("Invalid timer ID: " + timerID);
	}
	
	/**
	 * remove the event and wait for its worker thread to finish.
	 * @param timerID		reference to existing timer event
	 */
	public void removeEventAndWait(int timerID) 
	{
		TimerEvent event;
		synchronized (this)
		{
			event = (TimerEvent) timerIDMap.lookup(timerID);
			removeEvent(timerID);
		}
		event.stopEventAndWait();
    }
	
		
	/**
	 * set the new timer interval.
	 * @param timerID		reference to existing timer event
	 * @param millis		how many milliseconds to wait then raise
	 */
	public void setInterval(int timerID, int millis) 
	{
		if (validIDs.contains(new Integer(timerID)))
		{
			((TimerEvent) timerIDMap.lookup(timerID)).setInterval(millis);
		} else
			throw new IllegalArgumentException("Invalid timer ID: " + timerID);
	}
	
	
	/**
	 * get this timer interval.
	 * @param timerID		reference to existing timer event
	 * @return int	millis			how many milliseconds to wait then raise
	 */
	public int getInterval(int timerID) 
	{
		long interval = -1;
		if (validIDs.contains(new Integer(timerID)))
		{
			interval = ((TimerEvent) timerIDMap.lookup(timerID)).getInterval();

		} else
			throw new IllegalArgumentException("Invalid timer ID: " + timerID);
 		return (int)interval;
	}

	
	
	/**
	 * make sure all events are stopped; events are only told to stop, 
	 * this does not wait for them to finish. 
	 */
	public synchronized void dispose() 
	{
		for (; !validIDs.isEmpty(); ) 
		{
			removeEvent(((Integer)validIDs.lastElement()).intValue());
		}
	}

	//general destructor
	protected void finalize() throws Throwable 
	{
		dispose();
		super.finalize();
	}

}
