/*
 * Acts as the client-side RMI proxy for the ToggleCB remote interface. Each method opens a call on
 * the inherited remote reference, passing its index in the operations table and the interface
 * hash. It then writes its arguments in declared order, invokes the call, and reads back any
 * return value. The array order fixes the numbers 0 to 3 given to newCall, so the entries must
 * stay aligned with these methods and with the server's dispatch. Write failures become
 * MarshalException and read failures become UnmarshalException; runtime, remote and CBException
 * errors pass through unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package hp.obam.app;

public final class ToggleCBServer_Stub
            extends java.rmi.server.RemoteStub
           implements hp.obam.network.ToggleCB, java.rmi.Remote {

    /**
     * Leaves the remote reference unset, so ref must be supplied, as by deserialization, before
     * any method here is called.
     */
    public ToggleCBServer_Stub() {
    	super();
    }

    /**
     * Binds the stub to the given reference, which carries every call made below.
     */
    public ToggleCBServer_Stub(java.rmi.server.RemoteRef ref) {
        super(ref);
    }

    /**
     * Operation 0 writes the two ints and then the 2D byte array, and returns the 2D byte array
     * the server sends back; the server must read the arguments in exactly this order.
     */
    public byte[][] CBSendData(int callbackId, int _sk_int, byte data[][]) throws hp.obam.network.CBException, java.rmi.RemoteException {
        try {
            java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject)this, operations, 0, interfaceHash);
            try {
                java.io.ObjectOutput out = call.getOutputStream();
                out.writeInt(callbackId);
                out.writeInt(_sk_int);
                out.writeObject(data);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
            // If the remote method threw, invoke rethrows that exception here, which is how a
            // server-side CBException reaches the catch below.
            ref.invoke(call);
            try {
                return (byte [][]) call.getInputStream().readObject();
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling return", e);
            } catch (java.lang.ClassNotFoundException e2) {
                throw new java.rmi.UnmarshalException("error unmarshalling return", e2);
            } finally {
                // Releases the call in every outcome of reading the result, including an
                // unmarshalling failure.
                ref.done(call);
            }
        } catch (java.lang.RuntimeException e3) {
            throw e3;
        } catch (java.rmi.RemoteException e4) {
            throw e4;
        } catch (hp.obam.network.CBException e5) {
            throw e5;
        } catch (java.lang.Exception e6) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e6);
        }
    }

    /**
     * Operation 1 writes the id and the flag, then reads a single primitive int with readInt, so
     * unlike CBSendData no ClassNotFoundException can arise.
     */
    public int callback(int callbackId, boolean _sk_first) throws hp.obam.network.CBException, java.rmi.RemoteException {
        try {
            java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject)this, operations, 1, interfaceHash);
            try {
                java.io.ObjectOutput out = call.getOutputStream();
                out.writeInt(callbackId);
                out.writeBoolean(_sk_first);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
            ref.invoke(call);
            try {
                return (int) call.getInputStream().readInt();
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done(call);
            }
        } catch (java.lang.RuntimeException e1) {
            throw e1;
        } catch (java.rmi.RemoteException e2) {
            throw e2;
        } catch (hp.obam.network.CBException e3) {
            throw e3;
        } catch (java.lang.Exception e4) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Operation 2 serializes info as its only argument; nothing is read back, so done follows
     * invoke directly.
     */
    public void create(hp.obam.network.CBServerPackage.Info info) throws hp.obam.network.CBException, java.rmi.RemoteException {
        try {
            java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject)this, operations, 2, interfaceHash);
            try {
                java.io.ObjectOutput out = call.getOutputStream();
                out.writeObject(info);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
            ref.invoke(call);
            ref.done(call);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e1) {
            throw e1;
        } catch (hp.obam.network.CBException e2) {
            throw e2;
        } catch (java.lang.Exception e3) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * Operation 3 sends just the proxy id and expects no return value.
     */
    public void destroyProxy(int proxyId) throws hp.obam.network.CBException, java.rmi.RemoteException {
        try {
            java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject)this, operations, 3, interfaceHash);
            try {
                java.io.ObjectOutput out = call.getOutputStream();
                out.writeInt(proxyId);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
            ref.invoke(call);
            ref.done(call);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e1) {
            throw e1;
        } catch (hp.obam.network.CBException e2) {
            throw e2;
        } catch (java.lang.Exception e3) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * The position of each entry is the operation number passed to newCall, and each string is the
     * RMI method signature for that slot.
     */
    private static final java.rmi.server.Operation[] operations = {
            new java.rmi.server.Operation("byte CBSendData(int, int, byte[][])[][]"),
            new java.rmi.server.Operation("int callback(int, boolean)"),
            new java.rmi.server.Operation("void create(hp.obam.network.CBServerPackage.Info)"),
            new java.rmi.server.Operation("void destroyProxy(int)")
    };
    
    /**
     * Sent with every call so the server can reject a stub built against a different version of
     * the interface.
     */
    private static final long interfaceHash = -2456397030795178249L;
}
