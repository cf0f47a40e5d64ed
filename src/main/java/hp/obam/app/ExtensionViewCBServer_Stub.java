/*
 * Client-side RMI stub for ExtensionViewCB, covering the data-transfer, create and destroyProxy
 * operations. Each method opens a call on the inherited RemoteRef with its index into operations
 * and the interface hash, writes its arguments, invokes, reads any reply and then calls done.
 * Runtime, remote and CBException failures propagate unchanged, while other checked exceptions are
 * wrapped in UnexpectedException.
 */
package hp.obam.app;

import hp.obam.network.CBException;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.ExtensionViewCB;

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

public final class ExtensionViewCBServer_Stub extends RemoteStub implements ExtensionViewCB, Remote {
  /**
   * Three descriptors indexed 0 to 2 by the methods below; their order must stay in step with
   * those hard-coded indices.
   */
  private static final Operation[] operations = {
    new Operation("byte CBSendData(int, int, byte[][])[][]"),
    new Operation("void create(hp.obam.network.CBServerPackage.Info)"),
    new Operation("void destroyProxy(int)") };
  
  /**
   * Hash passed as a literal with every call below; its value differs from the one the browser
   * stub sends.
   */
  private static final long interfaceHash = 2562901458598796475L;
  
  /**
   * Leaves the inherited reference unset; a reference must be supplied before any method is
   * called.
   */
  public ExtensionViewCBServer_Stub() {}
  
  public ExtensionViewCBServer_Stub(RemoteRef ref) { super(ref); }
  
  /**
   * Writes proxyId and arg as ints, then the byte array as an object, and returns the byte array
   * read back, which is null if the reply was null.
   */
  public byte[][] CBSendData(int proxyId, int arg, byte[][] data) throws CBException, RemoteException {
    try {
      RemoteCall remoteCall = this.ref.newCall(this, operations, 0, 2562901458598796475L);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
        objectOutput.writeInt(proxyId);
        objectOutput.writeInt(arg);
        objectOutput.writeObject(data);
      } catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(remoteCall);
      try {
        // A reply of any other type fails the cast with ClassCastException, which passes through
        // the RuntimeException clause.
        return (byte[][])remoteCall.getInputStream().readObject();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling return", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling return", e);
      } finally {
        // done runs after invoke here even when reading the reply fails.
        this.ref.done(remoteCall);
      }
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      // MarshalException and UnmarshalException are RemoteExceptions, so they leave through this
      // clause unchanged.
      throw e;
    } catch (CBException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Info is serialized; a value that cannot be serialized fails in writeObject and is reported as
   * MarshalException.
   */
  public void create(Info info) throws CBException, RemoteException {
    try {
      RemoteCall remoteCall = this.ref.newCall(this, operations, 1, 2562901458598796475L);
      try {
        remoteCall.getOutputStream().writeObject(info);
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
   * Sends one int and reads nothing back, so done follows invoke directly.
   */
  public void destroyProxy(int proxyId) throws CBException, RemoteException {
    try {
      RemoteCall remoteCall = this.ref.newCall(this, operations, 2, 2562901458598796475L);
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
}
