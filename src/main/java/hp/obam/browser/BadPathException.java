/*
 * A checked exception that can be created with or without a message.
 */
package hp.obam.browser;

public class BadPathException
   extends Exception
{
  public BadPathException()
  { super(); }

  public BadPathException(String msg)
  { super(msg); }

}
