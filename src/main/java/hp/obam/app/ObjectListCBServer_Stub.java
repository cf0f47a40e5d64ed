/*
 * Client-side RMI proxy for the ObjectListCB remote interface; each method turns a local call into
 * one remote call over the RemoteRef inherited from RemoteStub. Every method follows the same
 * sequence: open a call with newCall, naming its operation index and the interface hash, write the
 * arguments to the call's output stream, invoke, read any result from the input stream, then
 * release the call with done. The operations table and interface hash are the only shared state,
 * and a remote method is picked purely by its index into that table.
 */
package hp.obam.app;

import hp.obam.network.CBException;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.CBServerPackage.LevelInfo;
import hp.obam.network.ExceptionContainer;
import hp.obam.network.ObjectListCB;
import hp.obam.network.ObjectListCBPackage.ObjectListData;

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

public final class ObjectListCBServer_Stub extends RemoteStub
    implements ObjectListCB, Remote {
    /**
     * Position in this array is the operation number each method passes to newCall; for example,
     * objectListFilterAndSort uses 4. Entries are sorted by method name, so inserting or
     * reordering one shifts the number of every later entry, and the hard-coded indices below must
     * change with it.
     */
    private static final Operation[] operations = {
	new Operation("byte CBSendData(int, int, byte[][])[][]"),
	new Operation("void create(hp.obam.network.CBServerPackage.Info)"),
	new Operation("void destroyProxy(int)"),
	new Operation("hp.obam.network.ObjectListCBPackage.ObjectListData objectListCreateProxyInit(hp.obam.network.CBServerPackage.Info, int, java.lang.String, java.lang.String, int)"),
	new Operation("int objectListFilterAndSort(int, hp.obam.network.CBServerPackage.LevelInfo)[]"),
	new Operation("hp.obam.network.ObjectListCBPackage.ObjectListData objectListInit(int, int, java.lang.String, java.lang.String, int)")
    };
    
    /**
     * Sent with every newCall together with the operation index so the remote side can check that
     * both ends agree on the same operation list.
     */
    private static final long interfaceHash = -1127351132638651222L;
    
    /**
     * Leaves ref unset, and every method below dereferences it, so a stub made this way needs its
     * reference supplied before any call, as RMI does when it deserializes a stub.
     */
    public ObjectListCBServer_Stub() {
	super();
    }
    
    public ObjectListCBServer_Stub(RemoteRef ref) {
	super(ref);
    }
    
    /**
     * Arguments are written in the order cbid, sendBufSize, bufdata, and the remote side must read
     * them in that same order; the whole byte[][] travels as one serialized object, and the reply
     * comes back the same way and is cast.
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
		// MarshalException is itself a RemoteException, so it falls through the outer
		// RemoteException catch and reaches the caller unchanged.
		throw new MarshalException("error marshalling arguments", e);
	    }
	    // Sends the call and waits for the reply; an exception thrown by the remote method, such
	    // as CBException, is rethrown from here into the outer catches.
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (byte[][]) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		// Placed in finally so the call is released whether or not the result could be read; it
		// has to come after readObject because it ends use of the call's streams.
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (CBException e) {
	    throw e;
	} catch (Exception e) {
	    // RemoteRef.invoke is declared to throw Exception, so any checked exception other than the
	    // declared ones is wrapped here to fit the method's throws clause.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void create(Info ii)
	throws CBException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 1,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject(ii);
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
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void destroyProxy(int cbid)
	throws CBException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 2,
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
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Writes ii, cbid, initialFields, sortFields and useCachedData in that order; the Info and
     * both Strings go as serialized objects, so a null String arrives as null, while the ints are
     * written raw.
     */
    public ObjectListData objectListCreateProxyInit(Info ii, int cbid,
						    java.lang.String initialFields, java.lang.String sortFields,
						    int useCachedData)
	throws ExceptionContainer, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 3,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject(ii);
		out.writeInt(cbid);
		out.writeObject(initialFields);
		out.writeObject(sortFields);
		out.writeInt(useCachedData);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (ObjectListData) in.readObject();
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
	} catch (ExceptionContainer e) {
	    // Operations 3 to 5 declare ExceptionContainer instead of CBException, so that is the
	    // application exception passed through unchanged here.
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * The int[] result arrives as one serialized object and is cast; a reply of any other type
     * raises ClassCastException, which the RuntimeException catch passes through.
     */
    public int[] objectListFilterAndSort(int cbid, LevelInfo levelInfo)
	throws ExceptionContainer, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 4,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(cbid);
		out.writeObject(levelInfo);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (int[]) in.readObject();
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
	} catch (ExceptionContainer e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Writes cbid and recordStart as ints, then initialFields and sortFields as objects, then
     * initialRecords, matching the parameter order of operation 5 in the table.
     */
    public ObjectListData objectListInit(int cbid, int recordStart, java.lang.String initialFields,
					 java.lang.String sortFields, int initialRecords)
	throws ExceptionContainer, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 5,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(cbid);
		out.writeInt(recordStart);
		out.writeObject(initialFields);
		out.writeObject(sortFields);
		out.writeInt(initialRecords);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (ObjectListData) in.readObject();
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
	} catch (ExceptionContainer e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
