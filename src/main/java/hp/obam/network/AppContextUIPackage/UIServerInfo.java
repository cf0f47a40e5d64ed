/*
 * Serializable holder with only a no-arg constructor; its public fields start zero or null.
 */
package hp.obam.network.AppContextUIPackage;

public class UIServerInfo implements java.io.Serializable
{
    public UIServerInfo() { } // ctor

    public int appHandle;
    public String codebase;
    public NetworkServerBinding[] uiservers;
} // class UIServerInfo
