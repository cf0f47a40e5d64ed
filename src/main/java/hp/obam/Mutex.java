package hp.obam;

// Non-reentrant lock: lock(true, ...) blocks until the lock is free,
// lock(false, ...) returns false at once if it is already held.

public class Mutex {
    private static final boolean monitorEnabled = true;
    private Object signal = new Object();
    private boolean locked = false;

    public boolean lock(boolean wait, Object client) {
        synchronized (signal) {
	    if (wait) {
		while (locked) {
		    try {
			signal.wait();
		    } catch (InterruptedException ie) {
		    }
		}
	    }
	    if (locked) return false;
	    locked = true;
	    return true;
        }
    }

    public boolean unlock(Object client) {
        synchronized (signal) {
	    if (locked) {
		locked = false; 
		signal.notify();
		return true;
	    }
	    return false;
        }
    }
}
