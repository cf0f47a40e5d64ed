/*
 * Client-side proxy for the TransferListUI remote interface: every method opens a call on the
 * inherited RemoteRef, passing its slot in the shared operations table and interfaceHash. It
 * writes the arguments in parameter order, has the reference invoke the call, reads back any
 * return value and then releases the call with done. The only shared state is the two static
 * fields, whose indices and hash must agree with what the receiving side dispatches on. I/O
 * failures while writing become MarshalException and those while reading become
 * UnmarshalException. Runtime, remote and declared application exceptions pass through unchanged,
 * and any other checked exception is wrapped in UnexpectedException.
 */
package hp.obam;

import hp.obam.network.ExceptionContainer;
import hp.obam.network.TransferListUI;
import hp.obam.network.UIException;

import java.io.DataInput;
import java.io.DataOutput;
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

public final class TransferListUIServer_Stub
    extends RemoteStub
    implements TransferListUI, Remote
{
    /**
     * The array position is the operation number each method hands to newCall, so entries must not
     * be reordered without changing those numbers. For example, getLabel passes 2, which selects
     * "java.lang.String getLabel(int)". In the first entry the trailing [][] after the parameter
     * list belongs to the byte return type, giving byte[][].
     */
    private static final Operation[] operations = {
	new Operation("byte UISendData(int, java.lang.String, byte[][])[][]"),
	new Operation("int getHeight(int, boolean)"),
	new Operation("java.lang.String getLabel(int)"),
	new Operation("boolean getReset(int)"),
	new Operation("boolean isDim(int)"),
	new Operation("boolean isModified(int)"),
	new Operation("boolean isOptional(int)"),
	new Operation("boolean isValidated(int)"),
	new Operation("boolean isVisible(int)"),
	new Operation("void reset(int)"),
	new Operation("void setDim(int, boolean)"),
	new Operation("void setFocus(int)"),
	new Operation("void setHeight(int, int, boolean)"),
	new Operation("void setLabel(int, java.lang.String)"),
	new Operation("void setModified(int, boolean)"),
	new Operation("void setOptional(int, boolean)"),
	new Operation("void setReset(int, boolean)"),
	new Operation("void setValid(int, boolean)"),
	new Operation("void setVisible(int, boolean)")
    };
    
    /**
     * Passed with every operation so the receiving side can tell which interface definition the
     * call was built against; it is a fixed constant that does not change when methods change.
     */
    private static final long interfaceHash = -8028028284318368247L;

    /**
     * Leaves ref null, so the stub needs its reference restored, as RemoteObject deserialization
     * does, before any method runs. Otherwise ref.newCall throws NullPointerException, which the
     * RuntimeException branch rethrows.
     */
    public TransferListUIServer_Stub() {
    }

    /**
     * Every call made by this stub goes through the reference stored here.
     */
    public TransferListUIServer_Stub(RemoteRef ref) {
	super(ref);
    }

    /**
     * Operation 0: sends listIndex as a raw int and the other two arguments as serialized objects,
     * so either may be null. The returned array comes back the same way.
     */
    public byte[][] UISendData(int listIndex, String to, byte[][] data) 
        throws UIException, RemoteException
    {
	try {
	    // If opening the call fails with RemoteException there is no call to release yet, so the
	    // outer catch simply rethrows it.
	    RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
	    try {
		// The receiving side reads arguments in the order they are written, so this order must
		// follow the operation signature: int, then String, then byte[][].
		ObjectOutput out = call.getOutputStream();
		out.writeInt(listIndex);
		out.writeObject(to);
		out.writeObject(data);
	    } catch(IOException ioException) {
		    throw new MarshalException("error marshalling arguments", ioException);
	    }
	    // invoke sends the call and waits for the reply. If the remote method threw an application
	    // exception such as UIException, invoke raises it here, and the outer catch lets it
	    // through unchanged.
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		// A null reply returns null. A reply of another type raises ClassCastException, which
		// still passes through the finally below and is rethrown as a RuntimeException.
		byte[][] result = (byte[][])in.readObject();
		return result;
	    } catch(IOException e) {
		throw new UnmarshalException("error unmarshalling return",e);
	    } catch(ClassNotFoundException classNotFoundException) {
		throw new UnmarshalException("error unmarshalling return",classNotFoundException);
	    } finally {
		// Running done in finally releases the call whether the reply was read or reading failed.
		ref.done(call);
	    }
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(UIException commonsException) {
	    throw commonsException;
	} catch(Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 1: only primitives travel, so the plain DataOutput and DataInput views suffice.
     * The reply is read with readInt and involves no class lookup, which is why no
     * ClassNotFoundException branch exists here.
     */
    public int getHeight(int listIndex, boolean flag) 
        throws UIException, RemoteException
    { 
	try {
	    RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(listIndex);
		out.writeBoolean(flag);
	    } catch(IOException ioException) {
		throw new MarshalException("error marshalling arguments", ioException);
	    }
	    ref.invoke(call);
	    try {
		DataInput in = call.getInputStream();
		int result = in.readInt();
		return result;
	    } catch(IOException e) {
		throw new UnmarshalException("error unmarshalling return",e);
	    } finally {
		ref.done(call);
	    }
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(UIException commonsException) {
	    throw commonsException;
	} catch(Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 2: unlike most methods here, the declared application exception that passes
     * through is ExceptionContainer. Any other checked exception raised by invoke ends up wrapped
     * in UnexpectedException.
     */
    public String getLabel(int listIndex) 
        throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(listIndex);
	    } catch(IOException ioException) {
		throw new MarshalException("error marshalling arguments", ioException);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		// The label arrives as a serialized object, so a null label on the remote side returns
		// null here.
		String result = (String)in.readObject();
		return result;
	    } catch(IOException e) {
		throw new UnmarshalException("error unmarshalling return",e);
	    } catch(ClassNotFoundException classNotFoundException) {
		throw new UnmarshalException("error unmarshalling return",classNotFoundException);
	    } finally {
		ref.done(call);
	    }
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(ExceptionContainer commonsException) {
	    throw commonsException;
	} catch(Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 3: the output is taken as ObjectOutput but only a raw int is written. The boolean
     * reply is read through the DataInput view of the same stream.
     */
    public boolean getReset(int listIndex)
        throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(listIndex);
	    } catch(IOException ioException) {
		throw new MarshalException("error marshalling arguments", ioException);
	    }
	    ref.invoke(call);
	    try {
		DataInput in = call.getInputStream();
		boolean result = in.readBoolean();
		return result;
	    } catch(IOException e) {
		throw new UnmarshalException("error unmarshalling return",e);
	    } finally {
		ref.done(call);
	    }
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(UIException commonsException) {
	    throw commonsException;
	} catch(Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 4: same single-int request and boolean reply as getReset, differing only in the
     * operation number.
     */
    public boolean isDim(int listIndex)
        throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(listIndex);
	    } catch(IOException ioException) {
		throw new MarshalException("error marshalling arguments", ioException);
	    }
	    ref.invoke(call);
	    try {
		DataInput in = call.getInputStream();
		boolean result = in.readBoolean();
		return result;
	    } catch(IOException e) {
		throw new UnmarshalException("error unmarshalling return",e);
	    } finally {
		ref.done(call);
	    }
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(UIException commonsException) {
	    throw commonsException;
	} catch(Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 5: single-int request with a boolean reply.
     */
    public boolean isModified(int listIndex)
        throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(listIndex);
	    } catch(IOException ioException) {
		throw new MarshalException("error marshalling arguments", ioException);
	    }
	    ref.invoke(call);
	    try {
		DataInput in = call.getInputStream();
		boolean result = in.readBoolean();
		return result;
	    } catch(IOException e) {
		throw new UnmarshalException("error unmarshalling return",e);
	    } finally {
		ref.done(call);
	    }
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(UIException commonsException) {
	    throw commonsException;
	} catch(Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 6: single-int request with a boolean reply.
     */
    public boolean isOptional(int listIndex)
        throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(listIndex);
	    } catch(IOException ioException) {
		throw new MarshalException("error marshalling arguments", ioException);
	    }
	    ref.invoke(call);
	    try {
		DataInput in = call.getInputStream();
		boolean result = in.readBoolean();
		return result;
	    } catch(IOException e) {
		throw new UnmarshalException("error unmarshalling return",e);
	    } finally {
		ref.done(call);
	    }
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(UIException commonsException) {
	    throw commonsException;
	} catch(Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 7: single-int request with a boolean reply.
     */
    public boolean isValidated(int listIndex)
        throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(listIndex);
	    } catch(IOException ioException) {
		throw new MarshalException("error marshalling arguments", ioException);
	    }
	    ref.invoke(call);
	    try {
		DataInput in = call.getInputStream();
		boolean result = in.readBoolean();
		return result;
	    } catch(IOException e) {
		throw new UnmarshalException("error unmarshalling return",e);
	    } finally {
		ref.done(call);
	    }
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(UIException commonsException) {
	    throw commonsException;
	} catch(Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 8: single-int request with a boolean reply.
     */
    public boolean isVisible(int listIndex)
        throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(listIndex);
	    } catch(IOException ioException) {
		throw new MarshalException("error marshalling arguments", ioException);
	    }
	    ref.invoke(call);
	    try {
		DataInput in = call.getInputStream();
		boolean result = in.readBoolean();
		return result;
	    } catch(IOException e) {
		throw new UnmarshalException("error unmarshalling return",e);
	    } finally {
		ref.done(call);
	    }
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(UIException commonsException) {
	    throw commonsException;
	} catch(Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 9: a void call with one int argument. With no reply to read, done follows invoke
     * directly instead of sitting in a finally block.
     */
    public void reset(int listIndex)
        throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(listIndex);
	    } catch(IOException ioException) {
		throw new MarshalException("error marshalling arguments", ioException);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(UIException commonsException) {
	    throw commonsException;
	} catch(Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 10: writes the index, then the flag, matching "void setDim(int, boolean)". There
     * is no reply to read.
     */
    public void setDim(int listIndex, boolean dim)
        throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(listIndex);
		out.writeBoolean(dim);
	    } catch(IOException ioException) {
		throw new MarshalException("error marshalling arguments", ioException);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(UIException commonsException) {
	    throw commonsException;
	} catch(Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 11: void call carrying only the index.
     */
    public void setFocus(int listIndex)
        throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(listIndex);
	    } catch(IOException ioException) {
		throw new MarshalException("error marshalling arguments", ioException);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(UIException commonsException) {
	    throw commonsException;
	} catch(Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 12: three primitives written as int, int, boolean, matching "void setHeight(int,
     * int, boolean)". numCols is therefore sent as a single boolean byte, not a count.
     */
    public void setHeight(int listIndex, int numRows, boolean numCols)
        throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(listIndex);
		out.writeInt(numRows);
		out.writeBoolean(numCols);
	    } catch(IOException ioException) {
		throw new MarshalException("error marshalling arguments", ioException);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(UIException commonsException) {
	    throw commonsException;
	} catch(Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 13: the label is sent with writeObject, so null is allowed. As in getLabel,
     * ExceptionContainer is the declared exception passed through unchanged.
     */
    public void setLabel(int listIndex, String label)
        throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(listIndex);
		out.writeObject(label);
	    } catch(IOException ioException) {
		throw new MarshalException("error marshalling arguments", ioException);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(ExceptionContainer commonsException) {
	    throw commonsException;
	} catch(Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 14: index, then the boolean flag; void reply.
     */
    public void setModified(int listIndex, boolean modified)
        throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(listIndex);
		out.writeBoolean(modified);
	    } catch(IOException ioException) {
		throw new MarshalException("error marshalling arguments", ioException);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(UIException commonsException) {
	    throw commonsException;
	} catch(Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 15: index, then the boolean flag; void reply.
     */
    public void setOptional(int listIndex, boolean optional)
        throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(listIndex);
		out.writeBoolean(optional);
	    } catch(IOException ioException) {
		throw new MarshalException("error marshalling arguments", ioException);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(UIException commonsException) {
	    throw commonsException;
	} catch(Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 16: index, then the boolean flag; void reply. It writes the value that getReset
     * (operation 3) reads back.
     */
    public void setReset(int listIndex, boolean reset)
        throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 16, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(listIndex);
		out.writeBoolean(reset);
	    } catch(IOException ioException) {
		throw new MarshalException("error marshalling arguments", ioException);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(UIException commonsException) {
	    throw commonsException;
	} catch(Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 17: index, then the boolean flag; void reply. Its signature entry is "void
     * setValid(int, boolean)".
     */
    public void setValid(int listIndex, boolean valid)
        throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 17, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(listIndex);
		out.writeBoolean(valid);
	    } catch(IOException ioException) {
		throw new MarshalException("error marshalling arguments", ioException);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(UIException commonsException) {
	    throw commonsException;
	} catch(Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 18, the last slot in the table: index, then the boolean flag; void reply.
     */
    public void setVisible(int listIndex, boolean visible)
        throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 18, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(listIndex);
		out.writeBoolean(visible);
	    } catch(IOException ioException) {
		throw new MarshalException("error marshalling arguments", ioException);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(UIException commonsException) {
	    throw commonsException;
	} catch(Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
