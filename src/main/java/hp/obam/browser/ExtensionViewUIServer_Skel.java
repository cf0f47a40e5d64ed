/*
 * Server-side RMI skeleton that unmarshals a UISendData call, invokes it on the
 * ExtensionViewUIServer and writes the byte array result back. dispatch first checks the interface
 * hash shared with the stub, then selects the method by number; only operation 0 exists. Arguments
 * are read as int, String, then byte[][], which must match the order in which the stub writes
 * them.
 */
package hp.obam.browser;

public final class ExtensionViewUIServer_Skel implements java.rmi.server.Skeleton
{
    /**
     * Signature table; each index matches the opnum used in dispatch and in the stub's operations
     * array.
     */
    private static final java.rmi.server.Operation[] operations = {
        new java.rmi.server.Operation("byte UISendData(int, java.lang.String, byte[][])[][]")
    };

    /**
     * Must equal the stub's value; a mismatch rejects the call before any argument is read.
     */
    private static final long interfaceHash = -8890559980739265069L;

    public java.rmi.server.Operation[] getOperations()
    {
        try {
            // Returns a clone so callers cannot alter the shared static table.
            return (java.rmi.server.Operation[]) operations.clone();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall theCall, int opnum, long hash)
        throws Exception
    {
        if (hash != interfaceHash)
            throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");

        hp.obam.browser.ExtensionViewUIServer server = (hp.obam.browser.ExtensionViewUIServer) obj;
        switch (opnum) {
            case 0:  // UISendData(int, java.lang.String, byte[][])
                {
                    int type;
                    java.lang.String value;
                    byte[][] data;
                    try {
                        java.io.ObjectInput theInput = theCall.getInputStream();
                        type = theInput.readInt();
                        value = (java.lang.String) theInput.readObject();
                        data = (byte[][]) theInput.readObject();
                    } catch (java.io.IOException e) {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    } catch (java.lang.ClassNotFoundException e) {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        // The input stream is released whether or not unmarshalling succeeds, and
                        // before the server method runs.
                        theCall.releaseInputStream();
                    }
                    // An exception thrown by UISendData propagates out of dispatch uncaught here.
                    byte[][] result = server.UISendData(type, value, data);
                    try {
                        // Passing true asks for a stream marked as a normal return rather than an
                        // exception result.
                        java.io.ObjectOutput theOutput = theCall.getResultStream(true);
                        theOutput.writeObject(result);
                    } catch (java.io.IOException e) {
                        throw new java.rmi.MarshalException("error marshalling return", e);
                    }
                    break;
                }
            default:
                throw new java.rmi.UnmarshalException("invalid method number");
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked ones included, be thrown without a
     * declaration. The RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t; // allows any thrown type to be re-thrown
    }
}
