/*
 * Moves text between the system clipboard and the remote host, sending line commands through the
 * ProtocolHandler base. version announces the autoXToWindows setting and, when sendOnSelection is
 * set, pushes the current clipboard text at once. handleOperation answers an incoming receive
 * operation by writing the host's data into the clipboard. The clipboard is fetched once in the
 * constructor and shared by both directions.
 */
package com.VelleTix.GoJoe.rapidx;

import com.VelleTix.GoJoe.session.Session;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Provides support for GoJoe clipboard operations:
 * transfers text between the system clipboard and the host.
 */
public class SelectionManager extends ProtocolHandler implements ClipboardOwner
{
	boolean sendOnSelection = false;
	boolean autoXToWindows = false;

	Clipboard systemClipboard = null;

	static final int CLIP_VERSION = 1;

	static final int OP_CLIP_SEND = 'C';
	static final int OP_CLIP_RECEIVE = 'r';
	static final int OP_CLIP_REQUEST = 'R';

	private static final boolean DEBUG = false;

	public void version(int clipVersion) throws IOException
	{
		super.version(clipVersion);
		
		send("x_set autoXToWindows " + (autoXToWindows ? "1" : "0") + "\n");

		if ( sendOnSelection )
			sendClipToHost();
		
		session.sessionStatus("status.clip");
	}

	public void sendClipToHost() throws IOException
	{
		Transferable transferData = systemClipboard.getContents(this);

		try
		{
			String selectedText = (String) transferData.getTransferData(DataFlavor.stringFlavor);
			// The length is counted in bytes of the platform default charset, the same encoding
			// used for the stream below, so the announced count matches what is sent.
			int text_length = selectedText.getBytes().length;

			send("x_selectionChanged PRIMARY STRING " + text_length + "\n");

			ByteArrayInputStream instream = new ByteArrayInputStream(selectedText.getBytes());

			try
			{
				sendStream(instream, text_length, "x_selectionData PRIMARY STRING", null);
			}
			catch (IOException e)
			{
				// If streaming fails, a length of -1 is sent in place of the data.
				send("x_selectionData PRIMARY STRING -1\n");
			}

			instream.close();
		}
		/* This is thrown if the clipboard contained a non-text flavor -- e.g., an
		 * image.
		 */
		catch (UnsupportedFlavorException e)
		{
			// The error is reported only when sendOnSelection is off, so automatic pushes of
			// non-text content do not raise an error.
			if ( !sendOnSelection )
				session.sessionError("error.clipformat", "");
		}
	}

	public void requestClipFromHost() throws IOException
	{
		send("x_provideSelection " + 666 + " PRIMARY"	+ "\n");
	}

	public void receiveClipFromHost() throws IOException
	{
		ByteArrayOutputStream s = new ByteArrayOutputStream(4096);

		try
		{
			receive(s);

			StringSelection selection = new StringSelection(s.toString());

			// This object becomes the clipboard owner, and its lostOwnership does nothing.
			systemClipboard.setContents(selection, this);
		}
		catch (IOException e)
		{
		}
		s.close();
	}

	public void lostOwnership(Clipboard clipboard, Transferable contents)
	{
	}

	public void handleOperation(int op) throws IOException
	{
		switch (op)
		{
		case OP_CLIP_RECEIVE:
			// read4 is called before the data is received; its result is not kept.
			input.read4();
			receiveClipFromHost();
			return;
		default:
			break;
		}
		// Every op code other than OP_CLIP_RECEIVE goes to the base class.
		super.handleOperation(op);
	}

	SelectionManager(Session p_session, Channel p_channel, GuardedOutputStream p_output)
	{
		super(Protocol.CLIP_TYPE, p_session, p_channel, p_output);
		setName("SelMgr");

		systemClipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
	}
}
