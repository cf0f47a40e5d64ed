package com.VelleTix.GoJoe.rapidx;

import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Sends mouse events to the host (see {@link Protocol}, message 'M').
 * Buttons, entering and leaving go out at once; motion is held for the
 * lead-in time the host set, so that only the latest position of a quick
 * movement is sent.
 */
final class MouseHandler implements Runnable
{
	/* lead-in for motion, in milliseconds */
	int leadIn = 0;

	/* pointer acceleration set by the host, in tenths; the client sends
	 * absolute positions, so it is not applied here */
	int accelNumerator = 10;
	int accel = 10;

	private final OutputStream out;
	private final InputSettings coords;
	/**
	 * Doubles as the run flag: run keeps going only while this field holds its own thread.
	 */
	private Thread thread = null;
	private MouseEvent motion = null;

	synchronized void start()
	{
		thread = new Thread(this, "GoJoe mouse");
		thread.setDaemon(true);
		thread.start();
	}

	synchronized void stop()
	{
		// Wakes the waiting thread so that it sees it is no longer current and returns.
		thread = null;
		notifyAll();
	}

	void mouse_pressed(MouseEvent evt)
	{
		send('p', evt.getButton(), evt);
	}

	void mouse_released(MouseEvent evt)
	{
		send('r', evt.getButton(), evt);
	}

	void mouse_enter(MouseEvent evt)
	{
		send('e', 0, evt);
	}

	void mouse_exit(MouseEvent evt)
	{
		send('x', 0, evt);
	}

	synchronized void mouse_motion(MouseEvent evt)
	{
		// Only the latest position is kept; an unsent earlier motion is replaced.
		motion = evt;
		notifyAll();
	}

	/* Sends the held motion, then the given event */
	private synchronized void send(int kind, int button, MouseEvent evt)
	{
		try
		{
			// The held motion goes out first, so the host has the last position before the button,
			// enter or exit event.
			send_motion();
			write_event(kind, button, evt);
		}
		catch (IOException e)
		{
			/* the connection is gone; the session ends on its own */
		}
	}

	private synchronized void send_motion() throws IOException
	{
		if ( motion != null )
			write_event('m', 0, motion);
		motion = null;
	}

	private void write_event(int kind, int button, MouseEvent evt) throws IOException
	{
		int x = coords.hostX(evt.getX());
		int y = coords.hostY(evt.getY());
		// Seven bytes: 'M', kind, button, then x and y as 16-bit big-endian values. For example, x
		// 300 is sent as 0x01 0x2C.
		out.write(new byte[] { 'M', (byte) kind, (byte) button, (byte) (x >> 8), (byte) x, (byte) (y >> 8), (byte) y });
		out.flush();
	}

	public void run()
	{
		try
		{
			while ( true )
			{
				synchronized (this)
				{
					// Loops to cover spurious wakeups, and ends the wait once stop clears thread.
					while ( motion == null && thread == Thread.currentThread() )
						wait();
					if ( thread != Thread.currentThread() )
						return;
				}
				// The sleep is outside the lock, so mouse_motion can keep replacing the position
				// during the lead-in.
				if ( leadIn > 0 )
					Thread.sleep(leadIn);
				send_motion();
			}
		}
		catch (InterruptedException e)
		{
		}
		catch (IOException e)
		{
			/* the connection is gone */
		}
	}

	MouseHandler(OutputStream p_out, InputSettings p_coords)
	{
		out = p_out;
		coords = p_coords;
	}
}
