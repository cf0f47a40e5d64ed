/*
 * Mutable box around one Info; the no-arg constructor fills it with an empty Info so that value
 * starts non-null.
 */
package hp.obam.network.CBServerPackage;

final public class InfoHolder implements java.io.Serializable
{
    public Info value;

    public InfoHolder()
    {
        value = new Info();
    } // ctor

    public InfoHolder(Info _value)
    {
        value = _value;
    } // ctor

} // class InfoHolder
