/*
 * Shows a small window tied to its owner, whose progress bar tracks free heap memory against total
 * memory. The constructor makes the window visible and starts the polling thread. dispose
 * interrupts that thread so its loop ends before the window is released.
 */
package hp.obam.browser;

import COM.zenvenix.ui.controls.NdProgress;

import java.awt.Frame;
import java.awt.Label;
import java.awt.Window;

class MemoryMonitor extends  Window
  implements Runnable
{

  Label label = new Label();
  NdProgress progress = new NdProgress();
  Thread thread = new Thread(this, "MemoryMonitor thread");

  MemoryMonitor( Frame owner ) {
    super( owner );

    setLocation( 0, 0 );
    add( progress );
    setSize( 100, 20 );
    setVisible( true );

    thread.start();
  };

  public void dispose() {
    thread.interrupt();
    super.dispose();
  }

  public void run() {
    
    // This thread shows the free memory against the total memory
    // in the progress bar

    long totalMemory;

    Runtime r = Runtime.getRuntime();

    // Total memory is read only once, so the maximum does not follow later heap growth.
    totalMemory = r.totalMemory();
    progress.setMaximum( (int) totalMemory );
    while (true) {
      long freeMemory = r.freeMemory();
      progress.setValue( (int) freeMemory );
      try {
        // Polls twice a second; an interrupt during the sleep breaks the loop and ends the thread.
        Thread.sleep( 500 );
        Thread.yield();
      }
      catch (InterruptedException ie) {
        break;
      };
    }
  }

}
