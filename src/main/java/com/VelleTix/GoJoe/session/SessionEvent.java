/*
 * Carries one session notification, made of an int type code, a string id naming what happened, an
 * optional message and an int value, plus the source held by EventObject. The id constants are
 * dotted strings grouped by prefix (status., progress., warning., error.). The constructors accept
 * any id with any type without checking that they match. Every constructor funnels into one of two
 * full constructors: one sets a value and leaves message null, the other sets a message and leaves
 * value at zero, so no event carries both. The fields have no setters, so an event does not change
 * once built.
 */
package com.VelleTix.GoJoe.session;

import java.util.EventObject;

public final class SessionEvent extends EventObject  {

  // Session Status Initialization Messages
  public static final String      STARTED       = "status.started";
  public static final String      CONNECTED     = "status.connected";
  public static final String      AUTHENTICATED  = "status.authenticated";
  public static final String      TITLED        = "status.titled";

  // Session Status
  public static final String      DISCONNECTED  = "status.disconnected";
  public static final String      STOPPED       = "status.stopped";

  // Session status change
  public static final String      CLIP_HANDLER_STARTED  = "status.clip";
  public static final String      FILE_HANDLER_STARTED  = "status.file";
  public static final String      PRINT_HANDLER_STARTED  = "status.print";

  // Session transfers
  public static final String      XFER_CANCELLED       = "status.cancelled";
  public static final String      SCREEN_IMAGE_PROGRESS  = "progress.screenimage";
  public static final String      SCREEN_UPLOAD_PROGRESS  = "progress.screenupload";
  public static final String      FILE_DOWNLOAD     = "progress.filedownload";      
  public static final String      FILE_UPLOAD       = "progress.fileupload";
  public static final String      PRINTJOB        = "progress.printjob";
  public static final String      FORMATTED_PRINTJOB  = "progress.asciiprintjob";
  public static final String         DATA_OBJECT_PROGRESS  = "progress.dataobject";

  // Warnings
  public static final String      DEMO_WARNING      = "warning.demo";
  public static final String      GENERAL_WARNING     = "warning.general";

  // Fatal Session Errors
  public static final String      OUT_OF_MEMORY     = "error.outofmem";
  public static final String      HOST_NOT_FOUND      = "error.nohost";
  public static final String      CONN_REFUSED      = "error.noconn";
  public static final String      NO_ROUTE_TO_HOST    = "error.noroute";
  public static final String      SOFTWARE_MISMATCH   = "error.softwaremismatch";
  public static final String      BAD_LICENSE_KEY     = "error.badkey";
  public static final String      BAD_LICENSE_USER    = "error.baduser";
  public static final String      TOO_MANY_USERS      = "error.toomanyusers";
  public static final String      DEMO_EXPIRED      = "error.demokeyexpired";
  public static final String      LICENSE_KEY_NOT_SET   = "error.keynotset";
  public static final String      LOGIN_FAILED      = "error.loginfailed";
  public static final String      TTP               = "error.ttp";
  public static final String      FILE_TOO_LARGE      = "error.filesize";
  public static final String      NO_READ_ACCESS      = "error.readaccess";
  public static final String      NO_WRITE_ACCESS     = "error.writeaccess";
  public static final String      BAD_CLIP_FORMAT     = "error.clipformat";
  public static final String      UNKNOWN_ERROR     = "error.unknown";
  public static final String      GENERAL_ERROR     = "error.general";

   // event types
  public static final int STATUS    = 0;
  public static final int WARNING   = 1;
  public static final int ERROR    = 2;
  /**
   * The type codes run 0 to 5 in one sequence across both groups, so each status, warning, error
   * and progress stage has a distinct getType value.
   */
  public static final int PROGRESS_START = 3;

  // progress types
  public static final int PROGRESS_INCREMENT = 4;
  public static final int PROGRESS_STOP  = 5;

   /**
    * Starts as STATUS (0), but every constructor overwrites it.
    */
   private int           type        = 0;
  
  /**
   * Field id
   */
  private String id      = "";

  /**
   * Field message
   */
  private String        message     = null;

  /**
   * Only the int-value constructors set this; the message constructors force it to zero, the same
   * value an event built without a number reports.
   */
  private int           value       = 0;

   /**
   * Method getID
   *
   * @return the event id
   *
   */
  public String getID() {

      // Returns the empty string, not null, for events made by the type-only and type-value
      // constructors.
      return id;
    }
    
    /**
     * Method getMessage
     *
     * @return the event message
     *
     */
    public String getMessage() {

      // Null for every event built without a message, including those from the id-only
      // constructor.
      return message;
    }

  /**
   * Method getType
   *
   * @return the event type
   *
   */
  public int getType() {

    return type;
  }

  /**
   * Method getValue
   *
   * @return the event value
   *
   */
  public int getValue() {

    return value;
  }

   /**
    * Produces an event with an empty id, no message and value 0, for example new SessionEvent(src,
    * PROGRESS_STOP).
    */
   public SessionEvent(Object source, int type) {

    this(source, type, "", 0);
  }


  /**
   * Suits a numeric event without an id, such as a PROGRESS_INCREMENT carrying a count; id is the
   * empty string rather than null.
   */
  public SessionEvent(Object source, int type, int value) {

    this(source, type, "", value);
  }


  public SessionEvent(Object source, int type, String id) {

    // A bare null can match only the String message parameter, not int, so this call resolves to
    // the message constructor and leaves value at 0.
    this(source, type, id, null);
  }


  public SessionEvent(Object source, int type, String id, int value) {
    // EventObject throws IllegalArgumentException for a null source, so every constructor needs a
    // non-null source.
    super(source);

    this.type   = type;
    this.id     = id;
    this.message = null;
    this.value  = value;
  }

  public SessionEvent(Object source, int type, String id, String message) {
      super(source);
  
      this.type      = type;
      this.id        = id;
      this.message   = message;
      this.value     = 0;
   }

 }
