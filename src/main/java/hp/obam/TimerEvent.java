package hp.obam;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TimerEvent 
{
	//ID
	private int eventID = -1;

	//purpose(description), also used in the worker thread's name
	private String purpose = null;
	
	//milliseconds to wait between events
	private long interval;

	private ActionListener listener;
	
	private String command;
	
	private boolean paused = true;
	private boolean stopping = false;

	//worker thread
	private Thread thread;
	
    /**
     * TimerEvent instance constructor, sets the purpose and listener.
     * NOTE: the event starts once setInterval() is called with a positive value.
     * @param purpose    description of the event
     * @param listener	receives the ACTION_PERFORMED events
     * @param command    action command passed with each event
     */
	public TimerEvent(String purpose, ActionListener listener, String command) 
	{
		this.purpose = purpose;
		this.listener = listener;
		this.command = command;
	}

	//	set this timer's interval; a value <= 0 pauses it.
	public synchronized void setInterval(long millis)
	{   
		this.interval = millis;
		paused = (millis <= 0);
		if (thread == null)
		{
			if (!paused && !stopping)
			{
				thread = new TimerEventThread(this, purpose);
				thread.start();
			}
		} else
			notifyAll();

	}
	
	//	obtain this timer's interval.
	public long getInterval()
	{   
		return interval;
	}
	
	//	obtain this timer's event ID.
	public int getEventID()
	{   
		return eventID;
	}
	
	//	update event ID
	public void setEventID(int eventID)
	{   
		this.eventID = eventID;
	}
	
 	//	make event stop processing once current finished.
	public synchronized void stopEvent()
	{   
		stopping = true;
		notifyAll();
	}
	
 	//	make event stop processing and wait for the worker thread to finish.
	public void stopEventAndWait()
	{   
		if (thread != null)
		{
			stopEvent();

			// wait until finished...
			try
			{
				if (thread != Thread.currentThread())
					thread.join();
				thread = null;
			} catch (InterruptedException ex)
			{
			}
		}
	}
	
	//worker thread, updates time cycle
	private static class TimerEventThread 
		extends Thread 
	{
		private TimerEvent owner; 
		
		public TimerEventThread(TimerEvent event, String purpose)
		{
			super(new StringBuffer("TimerEventThread:").append(purpose).toString());
			owner = event;
			owner = event;
			setDaemon(true);
		}

		public void run()
		{
			while (!owner.stopping)
			{
				synchronized (owner)
				{
					// wait until it's time to do something...
					while (owner.paused && !owner.stopping)
					{
						try
						{
							owner.wait();
						} catch (InterruptedException ex)
						{
						}
					}
					
					// wait one interval...
					long waitTime = (long) owner.interval;
					long prevTime = System.currentTimeMillis();
					for (boolean stop = false; !stop && !owner.stopping;)
					{
						try
						{
							owner.wait(waitTime);
							if (owner.paused || owner.stopping)
								break;
							long timeNow = System.currentTimeMillis();
							if (timeNow < prevTime)
								prevTime = timeNow;
							long diff = (timeNow - prevTime) + 1;
							if (diff < owner.interval)
								waitTime = owner.interval - diff;
							else
								stop = true;
						} catch (InterruptedException ex)
						{
						}
					}
				}

				if (!owner.stopping && !owner.paused)
				{
					owner.listener.actionPerformed(new ActionEvent(owner, ActionEvent.ACTION_PERFORMED, owner.command));
				}
			}
		}
	}
}
