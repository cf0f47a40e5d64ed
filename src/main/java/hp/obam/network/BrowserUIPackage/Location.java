/*
 * Plain serializable holder with only a no-arg constructor; its four public fields start null or
 * false.
 */
package hp.obam.network.BrowserUIPackage;

public class Location implements java.io.Serializable
{
    public Location() { } // ctor

    public String subareaName;
    public String levelName;
    public String attributeValue;
    public boolean isPointer;
} // class Location
