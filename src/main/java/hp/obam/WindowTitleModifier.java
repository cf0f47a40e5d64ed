package hp.obam;

/**
 * Interface for an object to change a Window's title, before it is displayed.
 */

public interface WindowTitleModifier
{
  /**
   * Return the given String modified to be used as a Window title.
   */
  public String modifyWindowTitle(String aTitle);
}
