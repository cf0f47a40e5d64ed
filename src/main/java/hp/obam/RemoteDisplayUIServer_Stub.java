/*
 * Client-side RMI proxy for the remote display interface. Each method opens a call through the
 * inherited remote reference with its operation index and the interface hash, writes its arguments
 * in declared order, invokes it, and reads back the result when there is one. The operation table
 * and hash must match the skeleton's or the server rejects the call. Runtime, remote and each
 * method's declared exceptions pass through unchanged; any other checked exception is wrapped in
 * UnexpectedException.
 */
package hp.obam;

import hp.obam.network.ExceptionContainer;
import hp.obam.network.RemoteDisplayUI;
import hp.obam.network.RemoteDisplayUIPackage.RemoteDisplayInfo;
import hp.obam.network.UIException;

import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class RemoteDisplayUIServer_Stub extends RemoteStub implements RemoteDisplayUI, java.rmi.Remote
{
    /**
     * Same order as the skeleton's table; the index passed to newCall in each method refers to a
     * position here.
     */
    private static final Operation[] operations = {
	new Operation("byte UISendData(int, java.lang.String, byte[][])[][]"),
	new Operation("void changeParentage(int, int, int, int)"),
	new Operation("hp.obam.network.RemoteDisplayUIPackage.RemoteDisplayInfo createDisplay(int, int, int, int, boolean)"),
	new Operation("void setVisible(int, boolean)"),
	new Operation("void waitForConnect(int)")
    };
    
    /**
     * Sent with every call and checked by the skeleton before it reads arguments.
     */
    private static final long interfaceHash = 3866776557660868438L;
    
    public RemoteDisplayUIServer_Stub() {
	super();
    }
    
    public RemoteDisplayUIServer_Stub(RemoteRef ref) {
	super(ref);
    }
    
    public byte[][] UISendData(int contextId, java.lang.String id, byte[][] data)
	throws UIException, java.rmi.RemoteException
    {
	try {
	    // Index 0 must match UISendData's position on both sides.
	    RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(contextId);
		out.writeObject(id);
		// Written in the order the skeleton reads them; reordering here would break every call.
		out.writeObject(data);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling arguments", e);
	    }
	    // Sends the call and waits for the reply; an exception thrown on the server is rethrown
	    // here.
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		Object result = in.readObject();
		return (byte[][]) result;
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", e);
	    } finally {
		// Releases the call whether or not the result was read successfully.
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (UIException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    // Any other checked exception reaching this point is reported as UnexpectedException with
	    // the original as its cause.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void changeParentage(int contextID, int displayID, int newParentComponentType, int newParentID)
	throws ExceptionContainer, java.rmi.RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
	    try {
		java.io.DataOutput out = call.getOutputStream();
		out.writeInt(contextID);
		out.writeInt(displayID);
		out.writeInt(newParentComponentType);
		out.writeInt(newParentID);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    // Nothing to read for a void call, so the call is closed right after invoke.
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (ExceptionContainer e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public RemoteDisplayInfo createDisplay(int contextID, int displayId, int parentComponentType, int parentID, boolean showInternally)
	throws ExceptionContainer, java.rmi.RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
	    try {
		java.io.DataOutput out = call.getOutputStream();
		out.writeInt(contextID);
		out.writeInt(displayId);
		out.writeInt(parentComponentType);
		out.writeInt(parentID);
		// The boolean goes last, matching the skeleton's read order.
		out.writeBoolean(showInternally);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		Object result = in.readObject();
		// The cast assumes the server returned a RemoteDisplayInfo; any other type throws
		// ClassCastException, which passes through as a RuntimeException.
		return (RemoteDisplayInfo) result;
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (ExceptionContainer e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void setVisible(int displayID, boolean vis)
	throws ExceptionContainer, java.rmi.RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
	    try {
		java.io.DataOutput out = call.getOutputStream();
		out.writeInt(displayID);
		out.writeBoolean(vis);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (ExceptionContainer e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void waitForConnect(int displayId)
	throws ExceptionContainer, java.rmi.RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
	    try {
		java.io.DataOutput out = call.getOutputStream();
		out.writeInt(displayId);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling arguments", e);
	    }
	    // Returns only after the server's waitForConnect returns, so the caller is blocked for as
	    // long as the remote side waits.
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (ExceptionContainer e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
}
