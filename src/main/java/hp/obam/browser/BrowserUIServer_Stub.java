/*
 * Forwards every BrowserUI call to a remote object using Java RMI's stream-based stub protocol.
 * Each method opens a RemoteCall on the inherited ref, passing its own index into the operations
 * table plus the interface hash. It then writes the arguments in declaration order, lets
 * ref.invoke run the call, reads any return value and hands the call back with ref.done. The
 * index, the argument order and the choice of primitive or object write for each value form a wire
 * contract with the server side, which reads them back by the same index and in the same order.
 * One shared catch ladder lets runtime, remote and declared browser exceptions pass through
 * unchanged and wraps any other exception in an UnexpectedException.
 */
package hp.obam.browser;

import hp.obam.network.BrowserUI;
import hp.obam.network.BrowserUIPackage.Location;
import hp.obam.network.ExceptionContainer;
import hp.obam.network.UIException;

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
 * RMI client stub for BrowserUI; each method marshals its arguments into a
 * remote call and unmarshals the result.
 */
public final class BrowserUIServer_Stub
    extends RemoteStub
    implements BrowserUI, Remote
{
    /**
     * Signature table for the remote methods. A method's position here is the operation number it
     * passes to newCall, so the server must number its operations the same way. The entries run in
     * alphabetical order of method name, from 0 for UISendData to 34 for visibleMenuItem.
     * Inserting or reordering an entry shifts every later number and sends calls to the wrong
     * server method. For example, setView passes 32, which is operations[32].
     */
    private static final Operation[] operations = {
	new Operation("byte UISendData(int, java.lang.String, byte[][])[][]"),
	new Operation("void enableMenuItem(int, java.lang.String, boolean)"),
	new Operation("void exit(int, int, boolean)"),
	new Operation("void filter(int, java.lang.String, java.lang.String, java.lang.String, int, java.lang.String)"),
	new Operation("hp.obam.network.BrowserUIPackage.Location getCurrentLocation(int)"),
	new Operation("int getCurrentObjectList(int)"),
	new Operation("java.lang.String getMenuItemLabel(int, java.lang.String)"),
	new Operation("boolean getMenuItemRadioState(int, java.lang.String)"),
	new Operation("java.lang.String getMenuItemState(int, java.lang.String)"),
	new Operation("boolean getMenuItemToggleState(int, java.lang.String)"),
	new Operation("int getSelectedIndices(int)[]"),
	new Operation("java.lang.String getStatusItem(int, java.lang.String)"),
	new Operation("void invoke(int, boolean)"),
	new Operation("boolean isVisible(int)"),
	new Operation("void normalMenuItem(int, java.lang.String)"),
	new Operation("void raise(int)"),
	new Operation("void refreshHierarchy(int, java.lang.String, java.lang.String[], java.lang.String)"),
	new Operation("void refreshObjectList(int, boolean, boolean, boolean, boolean)"),
	new Operation("java.lang.String resolveFieldVariables(int, java.lang.String)"),
	new Operation("void selectObject(int, int)"),
	new Operation("void setAnimationInterval(int, int)"),
	new Operation("void setBrowseHierarchyEnabled(int, boolean)"),
	new Operation("void setExitLabel(int, java.lang.String)"),
	new Operation("void setMenuItemLabel(int, java.lang.String, java.lang.String)"),
	new Operation("void setMenuItemRadioState(int, java.lang.String, boolean)"),
	new Operation("void setMenuItemState(int, java.lang.String, java.lang.String)"),
	new Operation("void setMenuItemToggleState(int, java.lang.String, boolean)"),
	new Operation("void setStatusItem(int, java.lang.String, java.lang.String)"),
	new Operation("void setSubarea(int, java.lang.String)"),
	new Operation("void setSubareaImage(int, java.lang.String, java.lang.String)"),
	new Operation("void setTitle(int, java.lang.String)"),
	new Operation("void setTransientMessage(int, java.lang.String)"),
	new Operation("void setView(int, int)"),
	new Operation("void visibleAttribute(int, java.lang.String, java.lang.String, java.lang.String, boolean)"),
	new Operation("void visibleMenuItem(int, java.lang.String, boolean)")
    };
    
    /**
     * Interface hash sent with each call alongside the operation number, so the receiving side can
     * check that both ends agree on the BrowserUI interface. If the interface changes, this value
     * and the server's value must change together or calls fail.
     */
    private static final long interfaceHash = -4283362518954846295L;
    
    /**
     * Leaves ref unset. RemoteObject's deserialization fills in ref when a stub is read from a
     * stream, and no remote method here may run before ref exists, since each one dereferences it
     * immediately.
     */
    public BrowserUIServer_Stub() {
	super();
    }
    /**
     * Binds the stub to an existing remote reference. The base class stores it in the inherited
     * ref field, which every method below uses to create, invoke and release its calls.
     */
    public BrowserUIServer_Stub(RemoteRef ref) {
	super(ref);
    }
    /**
     * Operation 0 sends an int, a String and a two-dimensional byte array, and returns the
     * byte[][] read back. It is the only method here that declares UIException instead of
     * ExceptionContainer, so its ladder passes UIException through in that slot.
     */
    public byte[][] UISendData(int uiId, String command, byte[][] data)
	throws UIException, RemoteException
    {
	try {
	    // newCall registers operation 0 together with the interface hash and prepares the output
	    // stream that the arguments are written into.
	    RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		// Objects go through writeObject, so a null command or data, or jagged rows inside data,
		// are serialized as they are. The server must read them with readObject in this same
		// order, after the int.
		out.writeObject(command);
		out.writeObject(data);
	    } catch (IOException e) {
		// Marshalling failures become MarshalException, a RemoteException, which the outer
		// RemoteException clause then rethrows unchanged instead of wrapping.
		throw new MarshalException("error marshalling arguments", e);
	    }
	    // invoke blocks until the server answers. If the remote method threw, invoke rethrows that
	    // exception here, and that is how UIException reaches the caller through the ladder below.
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		// The cast relies on the server returning byte[][]. Any other type raises
		// ClassCastException, which as a RuntimeException leaves through the first outer clause
		// unchanged.
		byte[][] $result = (byte[][]) in.readObject();
		return $result;
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		// readObject can also fail with ClassNotFoundException when the reply names a class the
		// client cannot load. That failure gets the same UnmarshalException wrapping as an I/O
		// failure.
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		// done runs in finally so the call is released whether the result was read or
		// unmarshalling failed.
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    // RuntimeException has to be caught first, because otherwise the final Exception clause
	    // would wrap it as UnexpectedException.
	    throw e;
	} catch (RemoteException e) {
	    // Covers the Marshal and UnmarshalException thrown above as well as transport failures
	    // raised by newCall, invoke or done.
	    throw e;
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    // Any exception the earlier clauses do not match is wrapped here. UnexpectedException is
	    // itself a RemoteException, so the method's throws clause still holds.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    /**
     * Operation 1 writes uiId, then the menu item as an object, then one boolean. Nothing is read
     * back.
     */
    public void enableMenuItem(int uiId, String menuItem, boolean enabled)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(menuItem);
		out.writeBoolean(enabled);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    // With no return value to read, done follows invoke directly and the input stream is never
	    // opened.
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (ExceptionContainer e) {
	    // ExceptionContainer is the declared application exception for this method and each one
	    // after it. When the server-side method throws it, invoke rethrows it and it leaves here
	    // unchanged.
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    /**
     * Operation 2 carries only primitives: int, int and boolean, which come to 4 + 4 + 1 = 9 bytes
     * of primitive values on the call stream.
     */
    public void exit(int uiId, int status, boolean flag)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
	    try {
		// Declared as DataOutput because only primitives are written. getOutputStream returns an
		// ObjectOutput, which extends DataOutput, so adding an object argument would need the
		// ObjectOutput type.
		DataOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeInt(status);
		out.writeBoolean(flag);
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
    /**
     * Operation 3 writes int, three objects, int, object. The stream carries positions, not names,
     * so the server has to read these six values in exactly this sequence.
     */
    public void filter(int uiId, String name, String operator, String value, int mode, String text)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(name);
		out.writeObject(operator);
		out.writeObject(value);
		// mode sits as a raw int between object writes. Moving it past a neighbouring writeObject
		// would put the server's reads out of step for every value that follows.
		out.writeInt(mode);
		out.writeObject(text);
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
    /**
     * Operation 4 sends only uiId and returns a Location object. Location's class must be loadable
     * on the client, or the read fails as UnmarshalException.
     */
    public Location getCurrentLocation(int uiId)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		// A null reply passes the cast and is returned as null. A reply of another type raises
		// ClassCastException.
		Location $result = (Location) in.readObject();
		return $result;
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
     * Operation 5 sends uiId and returns a primitive int taken straight from the stream.
     */
    public int getCurrentObjectList(int uiId)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		// readInt cannot raise ClassNotFoundException, which is why this method wraps only
		// IOException when unmarshalling.
		int $result = in.readInt();
		return $result;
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
    /**
     * Operation 6 sends uiId and a menu item name and returns a String.
     */
    public String getMenuItemLabel(int uiId, String menuItem)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(menuItem);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		// If the server wrote null, readObject returns null and the cast accepts it, so callers
		// may receive null.
		String $result = (String) in.readObject();
		return $result;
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
     * Operation 7 takes the same arguments as operation 6 but returns a primitive boolean, so the
     * reply is read with readBoolean.
     */
    public boolean getMenuItemRadioState(int uiId, String menuItem)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(menuItem);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		// The server has to answer with writeBoolean. A reply written as an object would be
		// misread here and surface as UnmarshalException.
		boolean $result = in.readBoolean();
		return $result;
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
    /**
     * Operation 8 shares operation 6's arguments and its String reply, and differs from it only in
     * the operation number.
     */
    public String getMenuItemState(int uiId, String menuItem)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(menuItem);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		String $result = (String) in.readObject();
		return $result;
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
     * Operation 9 mirrors operation 7: a uiId and a menu item name out, one boolean back through
     * readBoolean.
     */
    public boolean getMenuItemToggleState(int uiId, String menuItem)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(menuItem);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		boolean $result = in.readBoolean();
		return $result;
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
    /**
     * Operation 10 sends uiId and returns an int array.
     */
    public int[] getSelectedIndices(int uiId)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		// Arrays are objects on the wire, so the int[] arrives through readObject and a cast
		// rather than readInt. A zero-length array and null both pass the cast.
		int[] $result = (int[]) in.readObject();
		return $result;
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
     * Operation 11 sends uiId and an item name as an object and returns the String read back.
     */
    public String getStatusItem(int uiId, String item)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(item);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		String $result = (String) in.readObject();
		return $result;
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
     * Operation 12 is the interface's own invoke method. Its RemoteCall is executed by ref.invoke
     * below, which belongs to RemoteRef and is a different method.
     */
    public void invoke(int uiId, boolean flag)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
	    try {
		// Only an int and a boolean are written, so DataOutput is enough.
		DataOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeBoolean(flag);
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
    /**
     * Operation 13 sends uiId alone and returns the boolean read back.
     */
    public boolean isVisible(int uiId)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		boolean $result = in.readBoolean();
		return $result;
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
    /**
     * Operation 14 sends uiId and a menu item name and reads nothing back.
     */
    public void normalMenuItem(int uiId, String menuItem)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(menuItem);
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
    /**
     * Operation 15 sends uiId alone and has no reply, the shortest call in this class.
     */
    public void raise(int uiId)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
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
    /**
     * Operation 16 writes int, String, String[] and String.
     */
    public void refreshHierarchy(int uiId, String root, String[] path, String selection)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 16, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(root);
		// The whole array, including any null elements or a null array, goes through a single
		// writeObject, and the server must read it with one readObject as well.
		out.writeObject(path);
		out.writeObject(selection);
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
    /**
     * Operation 17 writes one int and four booleans, 4 + 4 = 8 bytes of primitive values. The
     * server tells the flags apart only by their position.
     */
    public void refreshObjectList(int uiId, boolean option1, boolean option2, boolean option3, boolean option4)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 17, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeBoolean(option1);
		out.writeBoolean(option2);
		out.writeBoolean(option3);
		out.writeBoolean(option4);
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
    /**
     * Operation 18 sends uiId and a text string and returns the String read back, which may be
     * null.
     */
    public String resolveFieldVariables(int uiId, String text)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 18, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(text);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		String $result = (String) in.readObject();
		return $result;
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
     * Operation 19 writes two ints, uiId first and index second. Swapping them would still
     * unmarshal without error but would reach the server with the values reversed.
     */
    public void selectObject(int uiId, int index)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 19, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeInt(index);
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
    /**
     * Operation 20 has the same two-int layout as operation 19. Only the operation number tells
     * the server which method to run.
     */
    public void setAnimationInterval(int uiId, int interval)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 20, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeInt(interval);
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
    /**
     * Operation 21 writes an int and then a boolean, 5 bytes of primitive values.
     */
    public void setBrowseHierarchyEnabled(int uiId, boolean enabled)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 21, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeBoolean(enabled);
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
    /**
     * Operation 22 sends uiId and a label as an object and reads nothing back.
     */
    public void setExitLabel(int uiId, String label)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 22, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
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
    /**
     * Operation 23 writes two strings after uiId. If menuItem and label are the same String
     * instance, serialization writes the second as a back-reference, and the server still reads
     * two equal strings.
     */
    public void setMenuItemLabel(int uiId, String menuItem, String label)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 23, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(menuItem);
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
    /**
     * Operation 24 writes uiId, the menu item as an object and the boolean state as a primitive,
     * in that order.
     */
    public void setMenuItemRadioState(int uiId, String menuItem, boolean state)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 24, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(menuItem);
		out.writeBoolean(state);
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
    /**
     * Operation 25 uses the same layout as operation 23, with two strings after uiId. Only the
     * operation number distinguishes the two calls.
     */
    public void setMenuItemState(int uiId, String menuItem, String state)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 25, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(menuItem);
		out.writeObject(state);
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
    /**
     * Operation 26 has the same int, String, boolean layout as operation 24 and differs from it
     * only in its number.
     */
    public void setMenuItemToggleState(int uiId, String menuItem, boolean state)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 26, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(menuItem);
		out.writeBoolean(state);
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
    /**
     * Operation 27 writes uiId followed by two strings and has no reply to read.
     */
    public void setStatusItem(int uiId, String item, String value)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 27, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(item);
		out.writeObject(value);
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
    /**
     * Operation 28 sends uiId and one string and then releases the call at once.
     */
    public void setSubarea(int uiId, String subarea)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 28, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(subarea);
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
    /**
     * Operation 29 writes uiId and two strings, each of which may be null.
     */
    public void setSubareaImage(int uiId, String subarea, String image)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 29, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(subarea);
		out.writeObject(image);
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
    /**
     * Operation 30 sends uiId and a title string and has no return value.
     */
    public void setTitle(int uiId, String title)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 30, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(title);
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
    /**
     * Operation 31 sends uiId and a message string and has no return value.
     */
    public void setTransientMessage(int uiId, String message)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 31, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(message);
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
    /**
     * Operation 32 writes two ints. Its number is the index of its entry in operations.
     */
    public void setView(int uiId, int view)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 32, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeInt(view);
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
    /**
     * Operation 33 writes int, three objects and a trailing boolean. The server must read the
     * boolean last with readBoolean.
     */
    public void visibleAttribute(int uiId, String className, String attribute, String value, boolean visible)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 33, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(className);
		out.writeObject(attribute);
		out.writeObject(value);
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
	} catch (ExceptionContainer e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    /**
     * Operation 34 is the last table entry. A new method whose name sorts after this one would
     * take number 35 without shifting any existing number.
     */
    public void visibleMenuItem(int uiId, String menuItem, boolean visible)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 34, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(uiId);
		out.writeObject(menuItem);
		// The boolean goes out as a single primitive byte after the serialized menu item string.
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
	} catch (ExceptionContainer e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
