/*
 * Client-side RMI stub for the BrowserCB interface: each method turns a local call into a remote
 * call on the object behind the inherited RemoteRef. Every method follows the same sequence: open
 * a call with newCall, passing its index into operations and the interface hash, write the
 * arguments to the call's output stream, invoke, read any result, then call done to release the
 * call. The static operations table and hash are the only shared state, and neither changes.
 * Runtime, remote and CBException failures reach the caller unchanged, while any other checked
 * exception is wrapped in UnexpectedException.
 */
package hp.obam.app;

import hp.obam.network.BrowserCB;
import hp.obam.network.CBException;
import hp.obam.network.CBServerPackage.Info;

import java.io.DataOutput;
import java.io.IOException;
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

public final class BrowserCBServer_Stub extends RemoteStub implements BrowserCB, Remote {
  /**
   * Operation descriptors in the order the methods below index them, from CBSendData at 0 to
   * subareaSelectCallback at 8; reordering or inserting an entry would leave every later method's
   * hard-coded index pointing at a different descriptor.
   */
  private static final Operation[] operations = {
    new Operation("byte CBSendData(int, int, byte[][])[][]"),
    new Operation("void create(hp.obam.network.CBServerPackage.Info)"),
    new Operation("void destroyProxy(int)"),
    new Operation("boolean entryCallback(int, int)"),
    new Operation("boolean exitCallback(int, int)"),
    new Operation("boolean menuItemCallback(int, java.lang.String, int)"),
    new Operation("boolean subareaEntryCallback(int, int)"),
    new Operation("java.lang.String subareaHelpSelectCallback(int, java.lang.String, int)"),
    new Operation("void subareaSelectCallback(int, int)") };
  
  /**
   * Hash sent with every call to identify this interface; each newCall below passes this same
   * value as a literal, so a change here must be repeated in every method.
   */
  private static final long interfaceHash = 4417701718673831900L;
  
  /**
   * Leaves the inherited reference unset; a stub built this way needs a reference before any
   * method runs, since every method dereferences this.ref.
   */
  public BrowserCBServer_Stub() {}
  
  /**
   * Binds the stub to the remote reference that every method below uses.
   */
  public BrowserCBServer_Stub(RemoteRef ref) { super(ref); }
  
  /**
   * Sends proxyId and arg as raw ints followed by the serialized two-dimensional byte array, and
   * returns the byte array read back; a null data argument is written as a null object.
   */
  public byte[][] CBSendData(int proxyId, int arg, byte[][] data) throws CBException, RemoteException {
    try {
      RemoteCall remoteCall = this.ref.newCall(this, operations, 0, 4417701718673831900L);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
        objectOutput.writeInt(proxyId);
        objectOutput.writeInt(arg);
        // Arguments are written in declaration order and read back by position, so the write order
        // must match the parameter order of descriptor 0.
        objectOutput.writeObject(data);
      } catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }
      // invoke sends the call and waits for the outcome; an exception thrown remotely is rethrown
      // from here, so the read below runs only on a normal return.
      this.ref.invoke(remoteCall);
      try {
        // The cast accepts a byte[][] or null; any other reply type fails with ClassCastException,
        // which the RuntimeException clause passes straight through.
        return (byte[][])remoteCall.getInputStream().readObject();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling return", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling return", e);
      } finally {
        // done runs whether or not the read succeeds, so the call is released even when
        // unmarshalling fails.
        this.ref.done(remoteCall);
      }
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      // The MarshalException and UnmarshalException thrown above are RemoteException subclasses,
      // so they leave through this clause unchanged rather than being wrapped.
      throw e;
    } catch (CBException e) {
      throw e;
    } catch (Exception e) {
      // Only checked exceptions that the interface does not declare reach here, so callers see
      // nothing but RemoteException or CBException as checked failures.
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Sends the Info object by serialization; if it cannot be serialized, writeObject throws an
   * IOException that surfaces as MarshalException.
   */
  public void create(Info info) throws CBException, RemoteException {
    try {
      RemoteCall remoteCall = this.ref.newCall(this, operations, 1, 4417701718673831900L);
      try {
        remoteCall.getOutputStream().writeObject(info);
      } catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(remoteCall);
      // With no return value to read, done follows invoke directly.
      this.ref.done(remoteCall);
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
   * Sends only the proxy id, as one int, and reads no reply value.
   */
  public void destroyProxy(int proxyId) throws CBException, RemoteException {
    try {
      RemoteCall remoteCall = this.ref.newCall(this, operations, 2, 4417701718673831900L);
      try {
        remoteCall.getOutputStream().writeInt(proxyId);
      } catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(remoteCall);
      this.ref.done(remoteCall);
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
   * Writes two ints and reads a single boolean reply; exitCallback and subareaEntryCallback use
   * the same layout and differ only in their operation index.
   */
  public boolean entryCallback(int proxyId, int arg) throws CBException, RemoteException {
    try {
      RemoteCall remoteCall = this.ref.newCall(this, operations, 3, 4417701718673831900L);
      try {
        // DataOutput is enough here because only primitives are written.
        DataOutput dataOutput = remoteCall.getOutputStream();
        dataOutput.writeInt(proxyId);
        dataOutput.writeInt(arg);
      } catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(remoteCall);
      try {
        // readBoolean cannot raise ClassNotFoundException, so only IOException needs mapping.
        return remoteCall.getInputStream().readBoolean();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling return", e);
      } finally {
        this.ref.done(remoteCall);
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
   * Index 4, with the same two-int argument and boolean reply layout as entryCallback.
   */
  public boolean exitCallback(int proxyId, int arg) throws CBException, RemoteException {
    try {
      RemoteCall remoteCall = this.ref.newCall(this, operations, 4, 4417701718673831900L);
      try {
        DataOutput dataOutput = remoteCall.getOutputStream();
        dataOutput.writeInt(proxyId);
        dataOutput.writeInt(arg);
      } catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(remoteCall);
      try {
        return remoteCall.getInputStream().readBoolean();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling return", e);
      } finally {
        this.ref.done(remoteCall);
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
   * Mixes primitives and an object: the int, then the serialized String, which may be null, then
   * the second int, matching descriptor 5's parameter order.
   */
  public boolean menuItemCallback(int proxyId, String text, int arg) throws CBException, RemoteException {
    try {
      RemoteCall remoteCall = this.ref.newCall(this, operations, 5, 4417701718673831900L);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
        objectOutput.writeInt(proxyId);
        objectOutput.writeObject(text);
        objectOutput.writeInt(arg);
      } catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(remoteCall);
      try {
        return remoteCall.getInputStream().readBoolean();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling return", e);
      } finally {
        this.ref.done(remoteCall);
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
   * Index 6, with two ints sent and one boolean read back.
   */
  public boolean subareaEntryCallback(int proxyId, int arg) throws CBException, RemoteException {
    try {
      RemoteCall remoteCall = this.ref.newCall(this, operations, 6, 4417701718673831900L);
      try {
        DataOutput dataOutput = remoteCall.getOutputStream();
        dataOutput.writeInt(proxyId);
        dataOutput.writeInt(arg);
      } catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(remoteCall);
      try {
        return remoteCall.getInputStream().readBoolean();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling return", e);
      } finally {
        this.ref.done(remoteCall);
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
   * Same argument layout as menuItemCallback, but the reply is a String object, so it may be null
   * and class-loading failures are mapped as in CBSendData.
   */
  public String subareaHelpSelectCallback(int proxyId, String text, int arg) throws CBException, RemoteException {
    try {
      RemoteCall remoteCall = this.ref.newCall(this, operations, 7, 4417701718673831900L);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
        objectOutput.writeInt(proxyId);
        objectOutput.writeObject(text);
        objectOutput.writeInt(arg);
      } catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(remoteCall);
      try {
        return (String)remoteCall.getInputStream().readObject();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling return", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling return", e);
      } finally {
        this.ref.done(remoteCall);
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
   * Index 8, with two ints sent and no reply read.
   */
  public void subareaSelectCallback(int proxyId, int arg) throws CBException, RemoteException {
    try {
      RemoteCall remoteCall = this.ref.newCall(this, operations, 8, 4417701718673831900L);
      try {
        DataOutput dataOutput = remoteCall.getOutputStream();
        dataOutput.writeInt(proxyId);
        dataOutput.writeInt(arg);
      } catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(remoteCall);
      this.ref.done(remoteCall);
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
}
