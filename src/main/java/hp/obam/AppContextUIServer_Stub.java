/*
 * Forwards each AppContextUI method over Java RMI to a remote object, using the stream-based
 * RemoteRef call protocol. Each method opens a RemoteCall from the inherited ref with its index
 * into the operations table and the interface hash. It writes its arguments in declared order,
 * invokes the call, reads any return value and releases the call with done. The table order, each
 * method's index and each method's write order must match what the receiving side expects, so they
 * change together. Runtime, remote and declared application exceptions pass through unchanged, and
 * any other checked exception is wrapped in UnexpectedException.
 */
package hp.obam;

import hp.obam.network.AppContextUI;
import hp.obam.network.AppContextUIPackage.NetworkServerBinding;
import hp.obam.network.AppContextUIPackage.UIServerInfo;
import hp.obam.network.AppContextUIPackage.UiDef;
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
 * Implements AppContextUI with no state of its own; the ref used in every method comes from
 * RemoteStub and is set by the one-argument constructor.
 */
public final class AppContextUIServer_Stub
    extends RemoteStub
    implements AppContextUI, Remote
{
    /**
     * Operation signatures indexed by the opnum passed to newCall, from UISendData at 0 to stop at
     * 16, in the alphabetical order shown. Inserting an entry shifts every later index, so each
     * hard-coded opnum below would then name a different remote method.
     */
    private static final Operation[] operations = {
	new Operation("byte UISendData(int, java.lang.String, byte[][])[][]"),
	new Operation("void invokeBrowser(int, java.lang.String, boolean)"),
	new Operation("boolean invokeConfirmDialog(int, int, int, boolean, java.lang.String, java.lang.String)"),
	new Operation("void invokeErrorDialog(int, int, int, java.lang.String, java.lang.String)"),
	new Operation("void invokeInfoDialog(int, int, int, java.lang.String, java.lang.String)"),
	new Operation("void invokePrintDialog(int, int, int, java.lang.String[])"),
	new Operation("int invokeTaskDialog(int, java.lang.String, int, int, boolean)"),
	new Operation("hp.obam.network.AppContextUIPackage.UIServerInfo newApp(java.lang.String, java.lang.String, hp.obam.network.AppContextUIPackage.UiDef, byte[], byte[], hp.obam.network.AppContextUIPackage.NetworkServerBinding[])"),
	new Operation("boolean ping()"),
	new Operation("void preDeleteBrowserItem(int, java.lang.String, java.lang.String)"),
	new Operation("void printComponent(int, int, int, int, int)"),
	new Operation("void run(int)"),
	new Operation("void setDefaultView(int, java.lang.String, int)"),
	new Operation("void setExitLabel(int, java.lang.String, java.lang.String)"),
	new Operation("void showHelp(int, int, int, java.lang.String)"),
	new Operation("void showURL(int, int, int, java.lang.String, java.lang.String)"),
	new Operation("void stop(int)")
    };

    /**
     * Sent with every call alongside the operation index so the receiving side can check that both
     * ends agree on the interface; it has to change in step with the operations table.
     */
    private static final long interfaceHash = 7111497272066417085L;
    
    /**
     * Leaves the inherited ref unset until it is filled in, as RemoteObject deserialization does;
     * a remote method called before then has no ref to call through.
     */
    public AppContextUIServer_Stub() 
    {
        super();
    }

    /**
     * Binds the stub to the given reference, which carries every call made below.
     */
    public AppContextUIServer_Stub(RemoteRef ref)
    {
	super(ref);
    }

    /**
     * Operation 0 sends the int id, then the string and the two-dimensional byte array as
     * serialized objects, and returns the array deserialized from the reply. Null arguments travel
     * as null references.
     */
    public byte[][] UISendData(final int aid, final String parameter, final byte[][] arg)
	throws UIException, RemoteException
    {
	try {
	    // From here on the call must be released with done; the finally below does that once the
	    // reply stage is reached.
	    final RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(aid);
		out.writeObject(parameter);
		out.writeObject(arg);
	    } catch (IOException ex) {
		// Write failures become MarshalException, which is a RemoteException, so the outer catch
		// passes it on unchanged.
		throw new MarshalException("error marshalling arguments", ex);
	    }
	    // Sends the call and waits for the reply; an exception thrown by the remote method
	    // surfaces here and goes to the outer catches.
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		// A reply of another type fails the cast with ClassCastException, which the outer
		// RuntimeException clause rethrows as is.
		return (byte[][])in.readObject();
	    } catch (IOException ex) {
		throw new UnmarshalException("error unmarshalling return", ex);
	    } catch (ClassNotFoundException ex) {
		// Raised when the reply names a class that cannot be loaded on this side.
		throw new UnmarshalException("error unmarshalling return", ex);
	    } finally {
		// Runs after both a successful and a failed read, so the call is released on either path.
		ref.done(call);
	    }
	} catch (RuntimeException ex) {
	    // Runtime exceptions, including cast failures, pass through unwrapped. Clause order
	    // matters, because the last clause catches every Exception.
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (UIException ex) {
	    // UIException is the application exception this method declares, so it is rethrown rather
	    // than wrapped; the other methods here declare ExceptionContainer instead.
	    throw ex;
	} catch (Exception ex) {
	    // Reached only by checked exceptions the interface does not declare, which RMI requires to
	    // be wrapped as UnexpectedException.
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Operation 1 writes the id, the string as an object and the flag as a raw boolean; no reply
     * value is read.
     */
    public void invokeBrowser(final int aid, final String parameter1, final boolean parameter2)
	throws ExceptionContainer, RemoteException
    {
	try {
	    final RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(aid);
		out.writeObject(parameter1);
		out.writeBoolean(parameter2);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling arguments", ex);
	    }
	    ref.invoke(call);
	    // Follows invoke directly, because there is no return value to read from the call.
	    ref.done(call);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (ExceptionContainer ex) {
	    // ExceptionContainer is the declared application exception here and in every remaining
	    // method except ping.
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Operation 2 writes three ints, a raw boolean, then two strings as objects. The reply is a
     * primitive boolean, so no ClassNotFoundException can arise while reading it.
     */
    public boolean invokeConfirmDialog(final int parameter1, final int parameter2, final int parameter3, final boolean parameter4, final String parameter5, final String parameter6)
	throws ExceptionContainer, RemoteException
    {
	try {
	    final RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(parameter1);
		out.writeInt(parameter2);
		out.writeInt(parameter3);
		out.writeBoolean(parameter4);
		out.writeObject(parameter5);
		out.writeObject(parameter6);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling arguments", ex);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return in.readBoolean();
	    } catch (IOException ex) {
		throw new UnmarshalException("error unmarshalling return", ex);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (ExceptionContainer ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Operation 3 has the same argument layout as invokeInfoDialog (three ints, then two strings)
     * and differs from it only in the index, 3 versus 4.
     */
    public void invokeErrorDialog(final int parameter1, final int parameter2, final int parameter3, final String parameter4, final String parameter5)
	throws ExceptionContainer, RemoteException
    {
	try {
	    final RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(parameter1);
		out.writeInt(parameter2);
		out.writeInt(parameter3);
		out.writeObject(parameter4);
		out.writeObject(parameter5);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling arguments", ex);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (ExceptionContainer ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Operation 4 shares its wire layout with operation 3, so the index alone tells the two calls
     * apart on the remote side.
     */
    public void invokeInfoDialog(final int parameter1, final int parameter2, final int parameter3, final String parameter4, final String parameter5)
	throws ExceptionContainer, RemoteException
    {
	try {
	    final RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(parameter1);
		out.writeInt(parameter2);
		out.writeInt(parameter3);
		out.writeObject(parameter4);
		out.writeObject(parameter5);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling arguments", ex);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (ExceptionContainer ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Operation 5 sends the string array as one serialized object after the three ints.
     */
    public void invokePrintDialog(final int parameter1, final int parameter2, final int parameter3, final String[] parameter4)
	throws ExceptionContainer, RemoteException
    {
	try {
	    final RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(parameter1);
		out.writeInt(parameter2);
		out.writeInt(parameter3);
		out.writeObject(parameter4);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling arguments", ex);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (ExceptionContainer ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Operation 6 places the string between ints, so the write order int, object, int, int,
     * boolean must match the remote read order exactly. The reply is a primitive int.
     */
    public int invokeTaskDialog(final int parameter1, final String parameter2, final int parameter3, final int parameter4, final boolean parameter5)
	throws ExceptionContainer, RemoteException
    {
	try {
	    final RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(parameter1);
		out.writeObject(parameter2);
		out.writeInt(parameter3);
		out.writeInt(parameter4);
		out.writeBoolean(parameter5);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling arguments", ex);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return in.readInt();
	    } catch (IOException ex) {
		throw new UnmarshalException("error unmarshalling return", ex);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (ExceptionContainer ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Operation 7 writes all six arguments as objects, so UiDef and NetworkServerBinding must be
     * serializable for marshalling to succeed. The UIServerInfo class must also be loadable here,
     * or reading the reply fails with UnmarshalException.
     */
    public UIServerInfo newApp(final String parameter1, final String parameter2, final UiDef parameter3, final byte[] parameter4, final byte[] parameter5, final NetworkServerBinding[] parameter6)
	throws ExceptionContainer, RemoteException
    {
	try {
	    final RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject(parameter1);
		out.writeObject(parameter2);
		out.writeObject(parameter3);
		out.writeObject(parameter4);
		out.writeObject(parameter5);
		out.writeObject(parameter6);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling arguments", ex);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (UIServerInfo)in.readObject();
	    } catch (IOException ex) {
		throw new UnmarshalException("error unmarshalling return", ex);
	    } catch (ClassNotFoundException ex) {
		throw new UnmarshalException("error unmarshalling return", ex);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (ExceptionContainer ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Operation 8 takes no arguments, so nothing is written before invoke, and the reply is a
     * primitive boolean. With no application exception declared, only runtime and remote
     * exceptions pass through unwrapped.
     */
    public boolean ping()
	throws RemoteException
    {
	try {
	    final RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return in.readBoolean();
	    } catch (IOException ex) {
		throw new UnmarshalException("error unmarshalling return", ex);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Operation 9 writes an int followed by two strings as objects.
     */
    public void preDeleteBrowserItem(final int parameter1, final String parameter2, final String parameter3)
	throws ExceptionContainer, RemoteException
    {
	try {
	    final RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(parameter1);
		out.writeObject(parameter2);
		out.writeObject(parameter3);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling arguments", ex);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (ExceptionContainer ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Operation 10 writes only ints, so the stream is used through its DataOutput view;
     * ObjectOutput extends DataOutput, so the bytes sent are the same.
     */
    public void printComponent(final int parameter1, final int parameter2, final int parameter3, final int parameter4, final int parameter5)
	throws ExceptionContainer, RemoteException
    {
	try {
	    final RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt(parameter1);
		out.writeInt(parameter2);
		out.writeInt(parameter3);
		out.writeInt(parameter4);
		out.writeInt(parameter5);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling arguments", ex);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (ExceptionContainer ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Operation 11 writes its single int straight to the call stream.
     */
    public void run(final int parameter)
	throws ExceptionContainer, RemoteException
    {
	try {
	    final RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
	    try {
		call.getOutputStream().writeInt(parameter);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling arguments", ex);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (ExceptionContainer ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Operation 12 writes int, string object, int, in that order.
     */
    public void setDefaultView(final int parameter1, final String parameter2, final int parameter3)
	throws ExceptionContainer, RemoteException
    {
	try {
	    final RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(parameter1);
		out.writeObject(parameter2);
		out.writeInt(parameter3);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling arguments", ex);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (ExceptionContainer ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Operation 13 uses the same layout as preDeleteBrowserItem (an int, then two strings) but
     * under index 13.
     */
    public void setExitLabel(final int parameter1, final String parameter2, final String parameter3)
	throws ExceptionContainer, RemoteException
    {
	try {
	    final RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(parameter1);
		out.writeObject(parameter2);
		out.writeObject(parameter3);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling arguments", ex);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (ExceptionContainer ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Operation 14 writes three ints, then one string.
     */
    public void showHelp(final int parameter1, final int parameter2, final int parameter3, final String parameter4)
	throws ExceptionContainer, RemoteException
    {
	try {
	    final RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(parameter1);
		out.writeInt(parameter2);
		out.writeInt(parameter3);
		out.writeObject(parameter4);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling arguments", ex);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (ExceptionContainer ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Operation 15 uses the same layout as operations 3 and 4, so only the index distinguishes it.
     */
    public void showURL(final int parameter1, final int parameter2, final int parameter3, final String parameter4, final String parameter5)
	throws ExceptionContainer, RemoteException
    {
	try {
	    final RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt(parameter1);
		out.writeInt(parameter2);
		out.writeInt(parameter3);
		out.writeObject(parameter4);
		out.writeObject(parameter5);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling arguments", ex);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (ExceptionContainer ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Operation 16, the last table entry, writes one int like run but under its own index.
     */
    public void stop(final int parameter)
	throws ExceptionContainer, RemoteException
    {
	try {
	    final RemoteCall call = ref.newCall(this, operations, 16, interfaceHash);
	    try {
		call.getOutputStream().writeInt(parameter);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling arguments", ex);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (ExceptionContainer ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
}
