package hp.obam.browser;

import hp.obam.ObamException;

/**
 * Thrown when you can't find a menu item!
 */
public class MenuItemNotFoundException extends ObamException {


  public MenuItemNotFoundException() {
    super();
  }

  public MenuItemNotFoundException(String s) {
    super(s);
  }

}
