package hp.obam.dialog;

import java.awt.event.KeyEvent;

/*
    This interface specifies the events sent to selector listeners
*/
public interface SelectorListener extends HelpListener {

    // Key code for requesting help (AWT virtual key code)
    public final static int HELP_KEY = KeyEvent.VK_F1;

    // Event triggers
    public void selectorReset(SelectorEvent e);
    public void selectorFieldValidation(SelectorEvent e);
    public void selectorModified(SelectorEvent e);
    public void selectorActionPerformed(SelectorEvent e);
    
    // Help provided by the selector listener
    public void showHelp(HelpEvent he);

}
