package hp.obam.dialog;

/*
 * Calls the Group's onEntry() on its own thread.
 */
final class GroupEntryThread extends Thread {

	private final Group group;

	public void run() {
		group.onEntry();
	}


	GroupEntryThread(Group group, String name) {
		super(name);
		this.group = group;
	}
}
