/*
 * Checked exception that carries a message and also keeps it in a public description field.
 */
package hp.obam.network;

import java.io.Serializable;

final public class ObaptorException extends java.lang.Exception implements Serializable {
  public String description;


  public ObaptorException (String description) {
    super(description);
    this.description = description;
  }
  /**
   * Leaves both description and the inherited message null.
   */
  public ObaptorException () {
  }
}
