/*
 * Client-side RMI stub for ExtensionViewUI. UISendData writes its three arguments, invokes the
 * remote call through the remote reference and reads back the byte array result. Operation number
 * 0 and the interface hash must agree with the skeleton.
 */
package hp.obam.browser;

public final class ExtensionViewUIServer_Stub
    extends java.rmi.server.RemoteStub
    implements hp.obam.network.ExtensionViewUI, java.rmi.Remote
{
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("byte UISendData(int, java.lang.String, byte[][])[][]")
    };
    
    private static final long interfaceHash = -8890559980739265069L;
    
    public ExtensionViewUIServer_Stub()
    {
    }
    
    public ExtensionViewUIServer_Stub(java.rmi.server.RemoteRef ref)
    {
	super(ref);
    }
    
    public byte[][] UISendData(int type, java.lang.String value, byte[][] data)
	throws hp.obam.network.UIException, java.rmi.RemoteException
    {
	// The outer try lets runtime, remote and UIException failures through unchanged and wraps any
	// other checked exception in UnexpectedException.
	try {
	    // Starts operation 0, tagged with the interface hash that the skeleton checks.
	    java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 0, interfaceHash);
	    try {
		java.io.ObjectOutput theOutput = call.getOutputStream();
		theOutput.writeInt(type);
		theOutput.writeObject(value);
		theOutput.writeObject(data);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		java.io.ObjectInput theInput = call.getInputStream();
		return (byte[][]) theInput.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", e);
	    } finally {
		// Ends the call whether or not reading the result succeeds.
		ref.done(call);
	    }
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (hp.obam.network.UIException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
}
