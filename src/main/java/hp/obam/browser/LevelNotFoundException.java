package hp.obam.browser;

import hp.obam.ObamException;

/**
 * Thrown when we need to associate an object with a level, but we can't
 * find a level for that object at all!
 */
public class LevelNotFoundException extends ObamException {

  public LevelNotFoundException() {
    super();
  }


  public LevelNotFoundException(String s) {
    super(s);
  }
}
