/*
 * Client-side RMI proxy for the SelectionListCB remote interface; each of its five methods sends
 * one remote call through the inherited ref using the sequence newCall, write arguments, invoke,
 * read any result, done. The operation index passed to newCall selects the remote method from the
 * operations table. callback and dbclickCB carry a selection string and return an int, CBSendData
 * exchanges byte arrays, and create and destroyProxy return nothing.
 */
package hp.obam.app;

import hp.obam.network.CBException;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.ExceptionContainer;
import hp.obam.network.SelectionListCB;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class SelectionListCBServer_Stub extends RemoteStub
    implements SelectionListCB, Remote {
    /**
     * Indices here differ from other stubs even for the same method name; for example, create is 2
     * and destroyProxy is 4. Each method's hard-coded number belongs only to this table.
     */
    private static final Operation[] operations = {
	new Operation("byte CBSendData(int, int, byte[][])[][]"),
	new Operation("int callback(int, java.lang.String)"),
	new Operation("void create(hp.obam.network.CBServerPackage.Info)"),
	new Operation("int dbclickCB(int, java.lang.String)"),
	new Operation("void destroyProxy(int)")
    };
    
    /**
     * Sent with each call so the remote side can check that both ends agree on this five-entry
     * operation list.
     */
    private static final long interfaceHash = -7856346710670368308L;
    
    /**
     * Leaves ref unset; a stub made this way needs its reference supplied before any method is
     * called, as RMI does on deserialization.
     */
    public SelectionListCBServer_Stub() {
	super();
    }
    
    public SelectionListCBServer_Stub(RemoteRef ref) {
	super(ref);
    }
    
    /**
     * cbid and sendBufSize are written as ints and the byte[][] as a single object; the reply is
     * read back as one object and cast.
     */
    public byte[][] CBSendData(int cbid, int sendBufSize, byte[][] bufdata)
	throws CBException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 0,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(cbid);
		out.writeInt(sendBufSize);
		out.writeObject(bufdata);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (byte[][]) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (CBException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Writes cbid, then the selection string as an object, and reads the int result with readInt
     * to match a primitive int written by the remote side.
     */
    public int callback(int cbid, java.lang.String selection)
	throws ExceptionContainer, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 1,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(cbid);
		out.writeObject(selection);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		// readInt cannot throw ClassNotFoundException, so unlike the object-returning methods,
		// only IOException needs converting to UnmarshalException.
		return in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (ExceptionContainer e) {
	    // callback and dbclickCB declare ExceptionContainer, while CBSendData, create and
	    // destroyProxy declare CBException; each method passes through only its own.
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void create(Info ii)
	throws CBException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 2,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject(ii);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    // There is no result to read, so the call is released right after invoke.
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (CBException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Same argument layout and int reply as callback; only the operation index, 3, differs, so
     * swapping the two indices would route each call to the other remote method.
     */
    public int dbclickCB(int cbid, java.lang.String selection)
	throws ExceptionContainer, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 3,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(cbid);
		out.writeObject(selection);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (ExceptionContainer e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void destroyProxy(int cbid)
	throws CBException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 4,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(cbid);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (CBException e) {
	    throw e;
	} catch (Exception e) {
	    // Any other checked exception from invoke is wrapped, since invoke is declared to throw
	    // Exception.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
