/*
 * Client-side proxy for the LogfileMonitorUI remote interface that forwards every call through the
 * inherited ref to a remote object. Each method follows the same order: it opens a RemoteCall with
 * newCall, writes its arguments, runs invoke, reads any result and then calls done. All calls
 * share two pieces of state, the operations table and interfaceHash, and a method's position in
 * the table is the number it passes to newCall. Six methods declare ExceptionContainer and the
 * rest declare UIException, and checked exceptions outside a method's declared types are wrapped
 * in UnexpectedException.
 */
package hp.obam;

import hp.obam.network.ExceptionContainer;
import hp.obam.network.LogfileMonitorUI;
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
 * Code that holds a LogfileMonitorUI reference can use this stub without knowing that each call
 * crosses to whatever object ref points at.
 */
public final class LogfileMonitorUIServer_Stub
    extends RemoteStub
    implements LogfileMonitorUI, Remote
{
    /**
     * A method's position in this array is its operation number, from UISendData at 0 to
     * setVisible at 22, which makes 23 entries. Inserting or reordering entries shifts every later
     * number, so the strings and their positions must stay in step with what the receiving side
     * expects.
     */
    private static final Operation operations[] = {
        new Operation("byte UISendData(int, java.lang.String, byte[][])[][]"),
        new Operation("void addNewLines(int, int)"),
        new Operation("int getHeight(int, boolean)"),
        new Operation("java.lang.String getLabel(int)"),
        new Operation("boolean getReset(int)"),
        new Operation("int getScrollLine(int)"),
        new Operation("boolean isDim(int)"),
        new Operation("boolean isModified(int)"),
        new Operation("boolean isOptional(int)"),
        new Operation("boolean isValidated(int)"),
        new Operation("boolean isVisible(int)"),
        new Operation("void newFile(int)"),
        new Operation("void reset(int)"),
        new Operation("void setDim(int, boolean)"),
        new Operation("void setFocus(int)"),
        new Operation("void setHeight(int, int, boolean)"),
        new Operation("void setLabel(int, java.lang.String)"),
        new Operation("void setModified(int, boolean)"),
        new Operation("void setOptional(int, boolean)"),
        new Operation("void setReset(int, boolean)"),
        new Operation("void setScrollLine(int, int)"),
        new Operation("void setValid(int, boolean)"),
        new Operation("void setVisible(int, boolean)") };
    /**
     * Passed to newCall with every call, alongside the operation number, so the two ends can tell
     * whether they share the same method table.
     */
    private static final long interfaceHash = -73672223807126307L;

    /**
     * Leaves the inherited ref unset, and every method below dereferences ref, so a stub built
     * this way is usable only once ref is filled in, for example when the stub is deserialized.
     */
    public LogfileMonitorUIServer_Stub() {
    }
    /**
     * Binds the stub to the given reference, which carries every call below.
     */
    public LogfileMonitorUIServer_Stub(RemoteRef ref) {
	super(ref);
    }
    /**
     * Sends an int, a String and a two-dimensional byte array and receives a two-dimensional byte
     * array. The String and the array travel as serialized objects, so a null argument is written
     * as a null reference and a null reply comes back as null.
     */
    public byte[][] UISendData(int i, java.lang.String s, byte data[][])
	throws UIException, RemoteException
    {
	try {
	    // Operation 0 must be the entry whose string matches this signature.
	    RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
	    try {
		// ObjectOutput is used here instead of DataOutput because the String and the array need
		// writeObject.
		ObjectOutput out = call.getOutputStream();
		out.writeInt(i);
		out.writeObject(s);
		out.writeObject(data);
	    } catch (IOException e) {
		// MarshalException is a subclass of RemoteException, so it leaves through the
		// RemoteException clause below unchanged and is not wrapped.
		throw new MarshalException("error marshalling arguments", e);
	    }
	    // Runs the remote method, and an exception raised on the far side, UIException included,
	    // is thrown from invoke into the outer catch clauses.
	    ref.invoke(call);
	    byte[][] result;
	    try {
		ObjectInput in = call.getInputStream();
		// If the reply is not a byte[][], the cast throws ClassCastException, which the
		// RuntimeException clause passes on unchanged.
		result = (byte[][]) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		// Runs whether reading succeeds or fails, so the call is finished before the result
		// returns or the exception propagates.
		ref.done(call);
	    }
	    return result;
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
     * Operation 1 sends two ints and expects no reply, and it declares ExceptionContainer instead
     * of UIException, which the third catch clause matches.
     */
    public void addNewLines(int i, int j)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
	    try {
		// Only primitives are written, so the stream is used through its DataOutput view, with i
		// written before j to follow the operation string.
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
		out.writeInt(j);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    // With no return value to read, the call is finished as soon as invoke returns.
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
     * Sends an int and a boolean and reads one int back. For example, getHeight(2, true) writes
     * four bytes for 2 and then one byte for true, and the reply is read with readInt.
     */
    public int getHeight(int i, boolean flag)
	throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
		out.writeBoolean(flag);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    int			  height;
	    try {
		ObjectInput in = call.getInputStream();
		// The read must be an int to match what comes back. If the reply runs short, readInt
		// throws an IOException, which becomes UnmarshalException.
		height = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return height;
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
     * Sends one int and reads a String back as a serialized object, so a null label arrives as
     * null. ClassNotFoundException is caught here because readObject can throw it and readInt
     * cannot.
     */
    public java.lang.String getLabel(int i)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    String str;
	    try {
		ObjectInput in = call.getInputStream();
		str = (java.lang.String) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return str;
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
     * Operation 4 sends one int and reads one boolean back with readBoolean, declaring
     * UIException.
     */
    public boolean getReset(int i)
	throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    boolean flag;
	    try {
		ObjectInput in = call.getInputStream();
		flag = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return flag;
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
     * Has the same shape as getHeight without the boolean argument: one int goes out and one int
     * comes back, with ExceptionContainer declared.
     */
    public int getScrollLine(int i)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    int			  line;
	    try {
		ObjectInput in = call.getInputStream();
		line = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return line;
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
     * Operation 6 is the first of five queries that each send one int and read one boolean.
     */
    public boolean isDim(int i)
	throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    boolean flag;
	    try {
		ObjectInput in = call.getInputStream();
		flag = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return flag;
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
     * Operation 7 returns a flag read from one byte by readBoolean, and any nonzero byte counts as
     * true.
     */
    public boolean isModified(int i)
	throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    boolean flag;
	    try {
		ObjectInput in = call.getInputStream();
		flag = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return flag;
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
     * For operation 8, if the reply has no byte left to read, readBoolean throws an IOException,
     * which is reported as UnmarshalException.
     */
    public boolean isOptional(int i)
	throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    boolean flag;
	    try {
		ObjectInput in = call.getInputStream();
		flag = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return flag;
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
     * Operation 9's string names isValidated, while the setter at operation 21 is named setValid,
     * and each entry must keep its own position.
     */
    public boolean isValidated(int i)
	throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    boolean flag;
	    try {
		ObjectInput in = call.getInputStream();
		flag = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return flag;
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
     * Operation 10 is the last of the boolean queries, and the table then moves on to methods that
     * return nothing.
     */
    public boolean isVisible(int i)
	throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    boolean flag;
	    try {
		ObjectInput in = call.getInputStream();
		flag = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return flag;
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
     * Operation 11 sends one int and returns nothing, declaring ExceptionContainer like
     * addNewLines, getLabel, getScrollLine, setLabel and setScrollLine.
     */
    public void newFile(int i)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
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
     * Operation 12 sends one int, reads no result and declares UIException.
     */
    public void reset(int i)
	throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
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
     * Operation 13 writes the int and then the boolean, the same order as its operation string,
     * and the receiving side reads them back in that order.
     */
    public void setDim(int i, boolean flag)
	throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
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
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    /**
     * Operation 14 takes a single int argument and has no return value.
     */
    public void setFocus(int i)
	throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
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
     * Operation 15 writes three arguments in order. For example, setHeight(3, 120, true) writes 3
     * and 120 as four bytes each and true as one byte, which is nine bytes of argument data.
     */
    public void setHeight(int i, int j, boolean flag)
	throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
		out.writeInt(j);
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
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    /**
     * Operation 16 needs ObjectOutput to call writeObject on the String, while the setters that
     * write only primitives use DataOutput.
     */
    public void setLabel(int i, java.lang.String s)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 16, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(i);
		out.writeObject(s);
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
     * Operation 17 writes an int and then a boolean and reads no result.
     */
    public void setModified(int i, boolean flag)
	throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 17, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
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
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    /**
     * Operation 18 has the same argument layout as setDim and setModified: one int followed by one
     * boolean.
     */
    public void setOptional(int i, boolean flag)
	throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 18, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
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
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    /**
     * Operation 19 sends an int and a boolean and declares UIException.
     */
    public void setReset(int i, boolean flag)
	throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 19, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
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
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    /**
     * Operation 20 writes two ints, i before j, and declares ExceptionContainer.
     */
    public void setScrollLine(int i, int j)
	throws ExceptionContainer, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 20, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
		out.writeInt(j);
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
     * Operation 21's method name here matches the string in the table, setValid, not the query
     * name isValidated.
     */
    public void setValid(int i, boolean flag)
	throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 21, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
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
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    /**
     * Operation 22 is the last entry in the operations table and writes an int followed by a
     * boolean.
     */
    public void setVisible(int i, boolean flag)
	throws UIException, RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 22, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(i);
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
	} catch (UIException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
