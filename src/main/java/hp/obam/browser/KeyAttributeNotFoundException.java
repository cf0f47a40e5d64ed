/*
 * Checked exception type, built with or without a detail message passed to Exception.
 */
package hp.obam.browser;

public class KeyAttributeNotFoundException extends Exception {

  public KeyAttributeNotFoundException( String s ) {
    super(s);
  }
  public KeyAttributeNotFoundException () {
    super();
  }
  
}
