/*
 * Hides and then disposes the window that raised the closing event, so it can serve any window.
 */
package com.VelleTix.GoJoe.ui;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowDisposer extends WindowAdapter {

  public void windowClosing(WindowEvent event) {
    Window window = (Window) event.getSource();
    window.setVisible(false);
    window.dispose();
  }

}
