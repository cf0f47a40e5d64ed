package com.VelleTix.GoJoe.ui;

import com.VelleTix.GoJoe.session.Session;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Window;
import java.util.ResourceBundle;

/**
	This dialog asks for the files of a transfer between the client and the
	host: the local file, and for a transfer from the host the host file.
 */

public final class TransferDialog extends Dialog
{

	/**	The host folder the host uses for transfers by default.  */
	public static String getDefaultHostPath()
	{
		return (DEFAULT_HOST_PATH);
	}


	/**	Start the transfer and close the dialog.  */
	void confirm()
	{
		String local_name = this.local_file.getText().trim();
		if (this.from_host)
		{
			String host_name = this.host_file.getText().trim();
			this.session.transferFileFromHost(host_name, local_name);
		}
		else
		{
			// No host field is shown for this direction, so the host file takes the local file's
			// name.
			this.session.transferFileToHost(local_name, local_name);
		}
		this.dismiss();
	}

	/**	Close the dialog without a transfer.  */
	void cancel()
	{
		this.dismiss();
	}

	/**	Close the dialog.  */
	void dismiss()
	{
		this.setVisible(false);
		this.dispose();
	}


	static final String DEFAULT_HOST_PATH = ".";
	static final int LABEL_WIDTH = 80;


	/**	Constructor...  */
	public TransferDialog(Session session, boolean fromHost)
	{
		// The owner is the nearest Window among the session's parents, or null when there is none.
		super(findWindow(session), "");
		this.session = session;
		this.from_host = fromHost;

		ResourceBundle menu_strings =
			ResourceBundle.getBundle(StatusPanel.MENU_STRINGS);
		this.setTitle(menu_strings.getString(fromHost ? "menu.host2file" : "menu.file2host"));

		/*	File name fields  */
		Panel fields = new Panel(new GridLayout(0, 1));
		// Created in both directions, so host_file is never null, but it is only placed in the
		// form for a transfer from the host.
		this.host_file = new TextField(32);
		if (fromHost)
		{
			fields.add(row(new FixedWidthLabel(this, "Host file:", Label.LEFT, LABEL_WIDTH), this.host_file));
		}
		this.local_file = new TextField(32);
		fields.add(row(new FixedWidthLabel(this, "Local file:", Label.LEFT, LABEL_WIDTH), this.local_file));
		this.add("Center", fields);

		/*	Buttons  */
		Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
		Button ok = new Button("OK");
		ok.addActionListener(new ConfirmListener(this));
		buttons.add(ok);
		Button cancel = new Button("Cancel");
		cancel.addActionListener(new CancelListener(this));
		buttons.add(cancel);
		this.add("South", buttons);

		// Pressing Enter in the local file field confirms, just like the OK button.
		this.local_file.addActionListener(new ConfirmListener(this));
		this.addWindowListener(new DialogCloseListener(this));

		// Packed before centering, because centering uses the window's current size.
		this.pack();
		UiUtils.centerWindow(this);
	}

	private static Panel row(Component label, Component field)
	{
		Panel row = new Panel(new BorderLayout());
		row.add("West", label);
		row.add("Center", field);
		return (row);
	}

	/*	The window holding the session (it owns the dialog), or null.  */
	private static Window findWindow(Component c)
	{
		// Returns null when no parent is a Window.
		while ((c != null) && (!(c instanceof Window)))
		{
			c = c.getParent();
		}
		return ((Window) c);
	}

	Session session;
	boolean from_host;
	TextField host_file;
	TextField local_file;
}
