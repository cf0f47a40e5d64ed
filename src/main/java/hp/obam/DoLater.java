package hp.obam;

//----------------------------------------------------------------------
// Title:         DoLater.java
//
// Project:       ObAMjdc ObAptor Access Methods, UI client portion
// Program:       ObAdmin Obaptor framework prototype development
// Classes
// defined:       DoLater
//
// Description:   Runs a task doLater if there aren't any other outstanding
//                doLater tasks.  (Avoids cluttering the doLater task queue
//                with unnecessary repeats)
//
//----------------------------------------------------------------------
public class DoLater {

    /**
     * Quiet period in milliseconds before the task is run.
     */
    private int interval;

    private String purpose;
    private Runnable listener;
    private boolean notifiedAgain = false;

    public DoLater(int interval, String purpose, Runnable listener) {
        this.interval = interval;
        this.purpose = purpose;
        this.listener = listener;
        DoLaterThread thread = new DoLaterThread(this, purpose);
        thread.start();
    }

    public synchronized void doit() {
        notifiedAgain = true;
        notify();
    }

    private static class DoLaterThread extends Thread {

        private DoLater owner;

        public DoLaterThread(DoLater owner, String purpose) {
            super("DoLaterThread:" + purpose);
            owner = this.owner = owner;
            setDaemon(true);
        }

        /**
         * Timer function.
         * This routine implements the delay loop.
         * It's basically a thread timed loop doLater.
         */
        public void run() {
            while (true) {

                // if first delay period, go into a loop waiting for at least
                // one ping
                synchronized (owner) {
                    if (!owner.notifiedAgain) {
                        try {
                            owner.wait();
                        } catch (InterruptedException e) {}
                    }

                    // loop until the user quits pinging for one interval

                    do {
                        owner.notifiedAgain = false;
                        try {
                            owner.wait(owner.interval);
                        } catch (InterruptedException e) {}
                    } while (owner.notifiedAgain);
                }

                // rip out the real work :)
                owner.listener.run();
            }
        }
    }
}
