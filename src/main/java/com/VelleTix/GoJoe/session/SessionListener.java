package com.VelleTix.GoJoe.session;

import java.util.EventListener;

public interface SessionListener extends EventListener  {

  /**
   * Method sessionProgressStarted
   * @param se is the event
   */
  public void sessionProgressStarted(final SessionEvent se);

  /**
   * Method sessionProgressIncrement
   * @param se is the event
   */
  public void sessionProgressIncrement(final SessionEvent se);

  /**
   * Method sessionProgressStopped
   * @param se is the event
   */
  public void sessionProgressStopped(final SessionEvent se);

  /**
   * Method sessionStatus
   */
  public void sessionStatus(final SessionEvent se);

  /**
   * Method sessionWarning
   */
  public void sessionWarning(final SessionEvent se);

  /**
   * Method sessionError
   */
  public void sessionError(final SessionEvent se);
}
