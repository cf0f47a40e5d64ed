/*
 * Client-side proxy that turns each TextEditUI method into a Java RMI call through the inherited
 * RemoteRef ref. Every interface method follows the same sequence: newCall with its index into the
 * operations table and the interface hash, write the arguments in signature order, invoke, read
 * the return value if there is one, then done. Write failures become MarshalException, read
 * failures become UnmarshalException, and a checked exception the method does not declare is
 * wrapped in UnexpectedException. The stub holds no state of its own beyond the two static tables
 * and the reference it was built with.
 */
package hp.obam;

import hp.obam.network.ExceptionContainer;
import hp.obam.network.TextEditUI;
import hp.obam.network.UIException;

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
 * RMI stub for the <code>TextEditUI</code> interface; each call is forwarded to the remote server.
 */
public final class TextEditUIServer_Stub
    extends RemoteStub
    implements TextEditUI, Remote
{
    /**
     * Operation descriptors, indexed by the opnum that each method passes to newCall, so position
     * matters: index 0 is UISendData, 9 is isVisible and 20 is setVisible. Inserting or reordering
     * an entry shifts every later index, and the hard-coded numbers in the methods below would
     * then name the wrong operation.
     */
    private static final Operation[] operations = {
	new Operation("byte UISendData(int, java.lang.String, byte[][])[][]"),
	new Operation("java.lang.String getContents(int)"),
	new Operation("int getHeight(int, boolean)"),
	new Operation("java.lang.String getLabel(int)"),
	new Operation("boolean getReset(int)"),
	new Operation("boolean isDim(int)"),
	new Operation("boolean isModified(int)"),
	new Operation("boolean isOptional(int)"),
	new Operation("boolean isValidated(int)"),
	new Operation("boolean isVisible(int)"),
	new Operation("void reset(int)"),
	new Operation("void setContents(int, java.lang.String)"),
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
     * Passed unchanged into every newCall together with the operation index. It is a fixed value
     * tied to the method list above, so treat the two as a pair when the interface changes.
     */
    private static final long interfaceHash = -1348249282029212038L;

    /** Interface constructor. */
    public TextEditUIServer_Stub() {
	// No RemoteRef is given here, yet each interface method starts with ref.newCall. A stub built
	// this way needs a reference supplied by other means before any call.
	super();
    }

    /** Interface constructor for RMI */
    public TextEditUIServer_Stub(RemoteRef ref) {
	// The given reference carries out every remote call made by the methods below.
	super(ref);
    }

    /** Delegate to server. see TextEditUI for function details */
    public byte[][] UISendData(int handle, String val, byte[][] data)
	throws UIException, RemoteException
    {
	try {
	    // Opnum 0 selects the UISendData entry of operations. This call object carries the
	    // arguments out and the result back, and it is released by ref.done.
	    RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		// Arguments go out in declared order: the handle as a raw int, then the string and the
		// two-dimensional byte array as serialized objects.
		out.writeInt(handle);
		out.writeObject(val);
		out.writeObject(data);
	    } catch (IOException e) {
		// Because MarshalException is a RemoteException, it passes unchanged through the outer
		// RemoteException clause rather than being wrapped.
		throw new MarshalException("error marshalling arguments", e);
	    }
	    // Sends the call and waits for the remote result. An exception raised by the remote method
	    // surfaces here and falls to the outer catch clauses.
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		// The returned object is cast to byte[][]. A reply of another type would throw
		// ClassCastException, which the RuntimeException clause rethrows as is.
		return ((byte[][]) in.readObject());
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		// Runs on success and on read failure alike, so the call is released before either the
		// result or the UnmarshalException leaves the method.
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    // Example: a checked exception from invoke that is neither a RemoteException nor a
	    // UIException ends here and reaches the caller as UnexpectedException, with the original
	    // as its cause.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /** Delegate to server. see TextEditUI for function details */
    public String getContents(int handle)
	throws ExceptionContainer, RemoteException
    {
	try {
	    // Opnum 1 is getContents, and only the handle is sent.
	    RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(handle);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		// The String result is read as a serialized object, so ClassNotFoundException must be
		// handled as well as IOException.
		return ((String) in.readObject());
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

    /** Delegate to server. see TextEditUI for function details */
    public int getHeight(int handle, boolean current)
	throws UIException, RemoteException
    {
	try {
	    // Opnum 2. The boolean current is written after the handle, matching the (int, boolean)
	    // order of the signature.
	    RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(handle);
		out.writeBoolean(current);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		// A primitive int is read directly. readInt cannot raise ClassNotFoundException, so only
		// IOException is caught.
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
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /** Delegate to server. see TextEditUI for function details */
    public String getLabel(int handle)
	throws ExceptionContainer, RemoteException
    {
	try {
	    // Opnum 3, with the same marshalling as getContents.
	    RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(handle);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return ((String) in.readObject());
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

    /** Delegate to server. see TextEditUI for function details */
    public boolean getReset(int handle)
	throws UIException, RemoteException
    {
	try {
	    // Opnum 4. The result is read with readBoolean, as in the boolean queries that follow at
	    // opnums 5 to 9.
	    RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(handle);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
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

    /** Delegate to server. see TextEditUI for function details */
    public boolean isDim(int handle)
	throws UIException, RemoteException
    {
	try {
	    // Opnum 5 names isDim. The body differs from getReset only in this index, so the index
	    // alone decides which remote method runs.
	    RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(handle);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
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

    /** Delegate to server. see TextEditUI for function details */
    public boolean isModified(int handle)
	throws UIException, RemoteException
    {
	try {
	    // Example: isModified(3) writes the int 3 under opnum 6 and returns whatever boolean the
	    // remote side sends back.
	    RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(handle);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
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

    /** Delegate to server. see TextEditUI for function details */
    public boolean isOptional(int handle)
	throws UIException, RemoteException
    {
	try {
	    // Opnum 7 selects isOptional.
	    RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(handle);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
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

    /** Delegate to server. see TextEditUI for function details */
    public boolean isValidated(int handle)
	throws UIException, RemoteException
    {
	try {
	    // Opnum 8 selects isValidated. Its setter counterpart is named setValid, at opnum 19.
	    RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(handle);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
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

    /** Delegate to server. see TextEditUI for function details */
    public boolean isVisible(int handle)
	throws UIException, RemoteException
    {
	try {
	    // Opnum 9 selects isVisible, the last of the boolean queries.
	    RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(handle);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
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

    /** Delegate to server. see TextEditUI for function details */
    public void reset(int handle)
	throws UIException, RemoteException
    {
	try {
	    // Opnum 10 begins the void operations, which write arguments and invoke but read no return
	    // value.
	    RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(handle);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    // There is no result stream to open for a void method, so done follows invoke directly
	    // once invoke returns normally.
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

    /** Delegate to server. see TextEditUI for function details */
    public void setContents(int handle, String contents)
	throws ExceptionContainer, RemoteException
    {
	try {
	    // Opnum 11. The contents string travels as a serialized object after the handle.
	    RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(handle);
		out.writeObject(contents);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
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

    /** Delegate to server. see TextEditUI for function details */
    public void setDim(int handle, boolean dim)
	throws UIException, RemoteException
    {
	try {
	    // Opnum 12: the handle, then the dim flag.
	    RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(handle);
		out.writeBoolean(dim);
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

    /** Delegate to server. see TextEditUI for function details */
    public void setFocus(int handle)
	throws UIException, RemoteException
    {
	try {
	    // Opnum 13, and only the handle is sent.
	    RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(handle);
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

    /** Delegate to server. see TextEditUI for function details */
    public void setHeight(int handle, int height, boolean current)
	throws UIException, RemoteException
    {
	try {
	    // Opnum 14 sends three arguments in signature order: handle, height, then current.
	    // Swapping the two writeInt calls would send the height as the handle.
	    RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(handle);
		out.writeInt(height);
		out.writeBoolean(current);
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

    /** Delegate to server. see TextEditUI for function details */
    public void setLabel(int handle, String label)
	throws ExceptionContainer, RemoteException
    {
	try {
	    // Opnum 15. The label travels as a serialized object, and the method declares
	    // ExceptionContainer.
	    RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(handle);
		out.writeObject(label);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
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

    /** Delegate to server. see TextEditUI for function details */
    public void setModified(int handle, boolean modified)
	throws UIException, RemoteException
    {
	try {
	    // Opnum 16: the handle, then the modified flag.
	    RemoteCall call = ref.newCall(this, operations, 16, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(handle);
		out.writeBoolean(modified);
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

    /** Delegate to server. see TextEditUI for function details */
    public void setOptional(int handle, boolean optional)
	throws UIException, RemoteException
    {
	try {
	    // Opnum 17: the handle, then the optional flag.
	    RemoteCall call = ref.newCall(this, operations, 17, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(handle);
		out.writeBoolean(optional);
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

    /** Delegate to server. see TextEditUI for function details */
    public void setReset(int handle, boolean reset)
	throws UIException, RemoteException
    {
	try {
	    // Opnum 18: the handle, then the reset flag. This is distinct from the void reset at opnum
	    // 10, which sends only the handle.
	    RemoteCall call = ref.newCall(this, operations, 18, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(handle);
		out.writeBoolean(reset);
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

    /** Delegate to server. see TextEditUI for function details */
    public void setValid(int handle, boolean valid)
	throws UIException, RemoteException
    {
	try {
	    // Opnum 19 maps to setValid: the handle, then the valid flag.
	    RemoteCall call = ref.newCall(this, operations, 19, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(handle);
		out.writeBoolean(valid);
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

    /** Delegate to server. see TextEditUI for function details */
    public void setVisible(int handle, boolean visible)
	throws UIException, RemoteException
    {
	try {
	    // Opnum 20 is the last entry in operations: the handle, then the visible flag.
	    RemoteCall call = ref.newCall(this, operations, 20, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(handle);
		out.writeBoolean(visible);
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
	    // As in every method, a checked exception that setVisible does not declare reaches the
	    // caller wrapped in UnexpectedException.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
