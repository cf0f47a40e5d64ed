/*
 * Client-side RMI proxy for the SelectorUI interface, where each method turns a local call into
 * one remote call. Each method opens a call on the inherited remote reference, giving its own
 * index into the operations table and the shared interface hash. It writes its arguments in
 * declaration order, invokes the call, reads any return value and then releases the call with
 * done. Errors are sorted into the caller's declared types. RuntimeException, RemoteException and
 * UIException pass through unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package hp.obam;

import hp.obam.network.SelectorUI;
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

/**
 * The stub keeps no per-call state of its own: every method works only through the inherited ref
 * field and the two static tables below, which all instances share.
 */
public final class SelectorUIServer_Stub
    extends RemoteStub
    implements SelectorUI, Remote
{
    /**
     * The position of each descriptor is the operation number a method passes to newCall, so index
     * 0 is UISendData and index 16 is setVisible. Reordering or inserting entries changes which
     * remote operation an existing method selects.
     */
    private static final Operation[] operations = {
	new Operation("byte UISendData(int, java.lang.String, byte[][])[][]"),
	new Operation("int getHeight(int, boolean)"),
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
	new Operation("void setModified(int, boolean)"),
	new Operation("void setOptional(int, boolean)"),
	new Operation("void setReset(int, boolean)"),
	new Operation("void setValid(int, boolean)"),
	new Operation("void setVisible(int, boolean)")
    };
    
    /**
     * Passed unchanged to every newCall together with the operation index, so both ends identify
     * the interface by the same number.
     */
    private static final long interfaceHash = -967131991960940015L;
    
    /**
     * Leaves the inherited remote reference unset; the methods below dereference ref, so a
     * reference must be in place before any of them is called.
     */
    public SelectorUIServer_Stub() {
	super();
    }
    /**
     * Every remote method below opens its call on this reference.
     */
    public SelectorUIServer_Stub(RemoteRef ref) {
	super(ref);
    }
    /**
     * Operation 0. The int is written as four raw bytes, while the String and the byte[][] go
     * through object serialization, so a null String or null array is sent as a null object. The
     * reply is read as an object and cast; a reply of any other type fails the cast with a
     * ClassCastException, which the first outer catch rethrows unchanged.
     */
    public byte[][] UISendData(int $param_int_1, String $param_String_2, byte[][] $param_arrayOf_byte_3) throws UIException, RemoteException {
	try {
	    // If opening the call fails, newCall throws a RemoteException, which reaches the caller
	    // untouched through the outer RemoteException catch.
	    RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
	    try {
		// The ObjectOutput view is needed here because the String and array arguments need
		// writeObject; the other methods only write primitives and use the DataOutput view.
		ObjectOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
		out.writeObject($param_String_2);
		out.writeObject($param_arrayOf_byte_3);
	    } catch (IOException e) {
		// MarshalException is itself a RemoteException, so the outer catch passes it on unchanged
		// rather than wrapping it again.
		throw new MarshalException("error marshalling arguments", e);
	    }
	    // invoke sends the arguments and waits for the reply; an exception raised by the remote
	    // method is thrown from here, which is how a UIException from the server reaches the
	    // caller.
	    ref.invoke(call);
	    byte[][] $result;
	    try {
		ObjectInput in = call.getInputStream();
		// readObject may yield null if the remote side returned a null array.
		$result = (byte[][]) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		// Running done in finally releases the call even when reading or casting the result fails.
		ref.done(call);
	    }
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    // UnexpectedException is a RemoteException, so callers never see a checked exception
	    // outside the declared throws list.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 1. The int is written before the boolean (4 bytes, then 1 byte), and the remote
     * side must read them in that order; the int result comes back as four bytes.
     */
    public int getHeight(int $param_int_1, boolean $param_boolean_2) throws UIException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
		out.writeBoolean($param_boolean_2);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    int $result;
	    try {
		DataInput in = call.getInputStream();
		$result = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 2; sends one int and reads one boolean back.
     */
    public boolean getReset(int $param_int_1) throws UIException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    boolean $result;
	    try {
		DataInput in = call.getInputStream();
		$result = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 3; same layout as getReset, one int out and one boolean back.
     */
    public boolean isDim(int $param_int_1) throws UIException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    boolean $result;
	    try {
		DataInput in = call.getInputStream();
		$result = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 4; one int out, one boolean back.
     */
    public boolean isModified(int $param_int_1) throws UIException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    boolean $result;
	    try {
		DataInput in = call.getInputStream();
		$result = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 5; one int out, one boolean back.
     */
    public boolean isOptional(int $param_int_1) throws UIException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    boolean $result;
	    try {
		DataInput in = call.getInputStream();
		$result = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 6; one int out, one boolean back.
     */
    public boolean isValidated(int $param_int_1) throws UIException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    boolean $result;
	    try {
		DataInput in = call.getInputStream();
		$result = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 7; one int out, one boolean back.
     */
    public boolean isVisible(int $param_int_1) throws UIException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    boolean $result;
	    try {
		DataInput in = call.getInputStream();
		$result = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 8. With no return value nothing is read from the call, so done follows directly
     * once invoke returns.
     */
    public void reset(int $param_int_1) throws UIException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 9; writes the int and then the boolean, 5 bytes of arguments, and reads nothing
     * back.
     */
    public void setDim(int $param_int_1, boolean $param_boolean_2) throws UIException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
		out.writeBoolean($param_boolean_2);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 10; sends a single int and reads nothing back.
     */
    public void setFocus(int $param_int_1) throws UIException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 11; writes two ints and then a boolean, so 4 + 4 + 1 = 9 bytes of arguments in
     * that fixed order.
     */
    public void setHeight(int $param_int_1, int $param_int_2, boolean $param_boolean_3) throws UIException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
		out.writeInt($param_int_2);
		out.writeBoolean($param_boolean_3);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 12; an int followed by a boolean, with no reply value.
     */
    public void setModified(int $param_int_1, boolean $param_boolean_2) throws UIException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
		out.writeBoolean($param_boolean_2);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 13; an int followed by a boolean, with no reply value.
     */
    public void setOptional(int $param_int_1, boolean $param_boolean_2) throws UIException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
		out.writeBoolean($param_boolean_2);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 14; an int followed by a boolean, with no reply value.
     */
    public void setReset(int $param_int_1, boolean $param_boolean_2) throws UIException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
		out.writeBoolean($param_boolean_2);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 15; an int followed by a boolean, with no reply value.
     */
    public void setValid(int $param_int_1, boolean $param_boolean_2) throws UIException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
		out.writeBoolean($param_boolean_2);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 16, the last entry in the operations table; an int followed by a boolean, with no
     * reply value.
     */
    public void setVisible(int $param_int_1, boolean $param_boolean_2) throws UIException, RemoteException {
	try {
	    RemoteCall call = ref.newCall(this, operations, 16, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
		out.writeBoolean($param_boolean_2);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
