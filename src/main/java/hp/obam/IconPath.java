/*
 * Contract for resolving icon files against a settable path string.
 */
package hp.obam;

public interface IconPath {
    public String findIconFile(String file, int format);
    public void setIconPath(String path);
    public String getIconPath();
}
