package hp.obam;

public interface UserAdjustable
{
  public void apply(UserPreferences prefs);
  public void extract(UserPreferences prefs, boolean deep);
  /**
   * Use this to reference to uniquely identify this instance.
   * In case of ObamApplets this could be the ApplicationID.
   * In case of ObamObjects this could be the UIID.
   */
  public void setPreferencePrefix(String newPrefix);
  public String getPreferencePrefix();
}
