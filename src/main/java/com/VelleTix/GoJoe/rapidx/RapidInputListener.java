/*
 * Receives AWT key and mouse events for one component and forwards each to a KeyHandler or a
 * MouseHandler. Both handlers are built in the constructor from the log stream, the input settings
 * and the keyboard type. start_listeners registers this object as all three listener kinds and
 * then starts the mouse handler; stop_listeners undoes both, stopping the handler before removing
 * the listeners. The setters write the mouse handler's lead-in and acceleration fields directly.
 */
package com.VelleTix.GoJoe.rapidx;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.OutputStream;

public final class RapidInputListener implements KeyListener, MouseListener, MouseMotionListener
{
	private MouseHandler mouseHandler;
	private KeyHandler keyHandler;
	
	OutputStream log = null;
	
	/* Detach this listener from the component and stop the mouse handler */
	public void stop_listeners(Component c)
	{
		mouseHandler.stop();
		c.removeMouseListener(this);
		c.removeMouseMotionListener(this);
		c.removeKeyListener( this );
	}

	public void start_listeners(Component c)
	{
		c.addMouseListener( this );
		c.addMouseMotionListener( this );
		c.addKeyListener( this );
		mouseHandler.start();
	}

	public void setMouseLeadin(int leadinMILS)
	{
		mouseHandler.leadIn = leadinMILS;
	}

	public void setMouseAccel(int accel_numerator, int accel_denominator)
	{
		// The numerator is multiplied by ten before the integer division, keeping one decimal
		// digit: 3/2 gives 30/2 = 15, and 1/3 gives 10/3 = 3. A zero denominator throws
		// ArithmeticException.
		mouseHandler.accelNumerator = accel_numerator * 10;
		mouseHandler.accel = (mouseHandler.accelNumerator / accel_denominator);
	}

	// ***************************************************************************
	public void mouseReleased(MouseEvent evt)
	{	mouseHandler.mouse_released(evt);	}

	public void mousePressed(MouseEvent evt)
	{	mouseHandler.mouse_pressed(evt);	}

	// ***************************************************************************
	public void mouseMoved(MouseEvent evt)
	{	mouseHandler.mouse_motion(evt);	}

	public void mouseExited(MouseEvent evt)
	{	mouseHandler.mouse_exit(evt);		}

	public void mouseEntered(MouseEvent evt)
	{
		// The key handler is told of the entry before the mouse handler is.
		keyHandler.handleEnter(evt);
		mouseHandler.mouse_enter(evt);
	}

	public void mouseDragged(MouseEvent evt)
	{	mouseHandler.mouse_motion(evt);	}
	
	public void mouseClicked(MouseEvent evt)
	{	/* Nothing to do */	}

	// ***************************************************************************
	public void keyTyped(KeyEvent evt)
	{	/* Nothing to do */	}

	public void keyReleased(KeyEvent evt)
	{	keyHandler.key_released(evt);	}

	public void keyPressed(KeyEvent evt)
	{
		keyHandler.key_pressed(evt);
	}

	public String getKeyboardType()
	{
		return keyHandler.keyboardType;
	}
        
        private void log(String s)
        {
            System.out.println(s);
        }
	
	public RapidInputListener(OutputStream p_log, InputSettings p_input_prefs, String p_keyboardType)
	{
		log = p_log;
		mouseHandler = new MouseHandler(log, p_input_prefs);
		keyHandler = new KeyHandler(log, p_keyboardType);
	}
	
	private static final boolean traceKeys = false;
	private static final boolean traceMouse = false;
	private static final boolean traceEvents = false;
	
	static final boolean traceEnabled = false;
}
