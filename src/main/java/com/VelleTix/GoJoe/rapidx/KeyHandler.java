package com.VelleTix.GoJoe.rapidx;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Sends key presses and releases to the host as Windows virtual key codes
 * (see {@link Protocol}, message 'K').
 */
final class KeyHandler
{
	/* the keyboard type (a Windows keyboard layout id) told to the host */
	String keyboardType;

	private final OutputStream out;
	private final GoKeyCodes keycodes = new KeycodeLUT_12();
	private final KeyboardLayout layout;

	/* The pointer entering the session gives it the keyboard */
	void handleEnter(MouseEvent evt)
	{
		// Key events go to the focused component, so focus follows the pointer into the session.
		evt.getComponent().requestFocus();
	}

	void key_pressed(KeyEvent evt)
	{
		send_key(evt, true);
	}

	void key_released(KeyEvent evt)
	{
		send_key(evt, false);
	}

	private void send_key(KeyEvent evt, boolean down)
	{
		// Unmapped keys return unconsumed, so other listeners still get them.
		int vk = keycodes.lookup_go_keycode(evt);
		if ( vk == GoKeyCodes.KEY_UNDEFINED )
			return;
		evt.consume();

		try
		{
			/* A lock key that Java reports as a toggle is a full keystroke
			 * on the host each time */
			if ( (vk == GoKeyCodes.KEY_CAPS_LOCK && layout.isKeyAToggle("capslock"))
					|| (vk == GoKeyCodes.KEY_NUMLOCK && layout.isKeyAToggle("numlock")) )
			{
				// Press and release are both sent whatever the value of down.
				write_key(vk, true);
				write_key(vk, false);
			}
			else
				write_key(vk, down);
		}
		catch (IOException e)
		{
			/* the connection is gone; the session ends on its own */
		}
	}

	private void write_key(int vk, boolean down) throws IOException
	{
		// Four bytes: 'K', 1 for down or 0 for up, then the key code high byte and low byte.
		out.write(new byte[] { 'K', (byte) (down ? 1 : 0), (byte) (vk >> 8), (byte) vk });
		out.flush();
	}

	KeyHandler(OutputStream p_out, String p_keyboardType)
	{
		out = p_out;
		// Null becomes -1, which lets KeyboardLayout pick the type from its bundle. A non-numeric
		// string throws NumberFormatException.
		layout = new KeyboardLayout(p_keyboardType == null ? -1 : Integer.parseInt(p_keyboardType));
		// Taken from the layout, so it is the resolved type even when the bundle picked it.
		keyboardType = String.valueOf(layout.getKeyboardType());
	}
}
