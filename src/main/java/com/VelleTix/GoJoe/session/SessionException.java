package com.VelleTix.GoJoe.session;

public class SessionException extends Exception {

  /**
   * Constructor for SessionException.
   *
   * @param s the detail message
   */
  public SessionException(final String s) { super(s); }
}
