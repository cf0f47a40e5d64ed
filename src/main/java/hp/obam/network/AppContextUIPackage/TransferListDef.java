/*
 * Serializable definition holding a shared core definition plus target and source label strings;
 * the constructor stores all three references uncopied, and the no-arg constructor leaves them
 * null.
 */
package hp.obam.network.AppContextUIPackage;

final public class TransferListDef implements java.io.Serializable
{
    public TransferListDef() { } // ctor

    public TransferListDef
    (
        hp.obam.network.AppContextUIPackage.SelCoreDef _core,
        String _toTargetLabel,
        String _toSourceLabel
    )
    {
        core = _core;
        toTargetLabel = _toTargetLabel;
        toSourceLabel = _toSourceLabel;
    } // ctor

    public hp.obam.network.AppContextUIPackage.SelCoreDef core;
    public String toTargetLabel;
    public String toSourceLabel;
} // class TransferListDef
