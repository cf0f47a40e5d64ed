/*
 * Runs the dialog's okAction on its own named thread instead of the caller's.
 */
package hp.obam.browser;

final class SearchThread extends Thread {

	private final SearchDialog dialog;

	public void run() {
		dialog.okAction();
	}

	SearchThread(SearchDialog dialog, String name) {
		super(name);
		this.dialog = dialog;
	}

}
