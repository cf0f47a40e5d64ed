/*
 * Client-side RMI proxy for the ObjectListUI remote interface. Each interface method opens a call
 * on the inherited remote reference, naming its operation by its position in the operations table,
 * writes its arguments to the call's output stream, invokes the call and then releases it.
 * UISendData is the only method that reads a reply. Every method sorts failures the same way:
 * runtime, remote and declared exceptions pass through unchanged, and any other checked exception
 * is wrapped in UnexpectedException.
 */
package hp.obam.browser;

import hp.obam.network.ExceptionContainer;
import hp.obam.network.ObjectListUI;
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

public final class ObjectListUIServer_Stub extends RemoteStub implements ObjectListUI, Remote
{/*-----------------------------------------------------------------------------+
  | Fields                                                                       |
  +-----------------------------------------------------------------------------*/
  private static final Operation[] operations = {
    new Operation("byte UISendData(int, java.lang.String, byte[][])[][]"),
    new Operation("void objectListAdd(int, hp.obam.network.ObjectNode)"),
    new Operation("void objectListDestroy(int)"),
    new Operation("void objectListModify(int, hp.obam.network.ObjectNode)"),
    new Operation("void objectListRemove(int, hp.obam.network.ObjectNode)"),
    new Operation("void objectListSynchronize(int, hp.obam.network.ObjectNode[])")
  };
  
  /**
   * Passed with every call to newCall, together with the operation number, so the RMI runtime can
   * pair this stub with the matching server-side dispatcher; it must not be changed on only one
   * side.
   */
  private static final long interfaceHash = 7448288690847567660L;

  /*-----------------------------------------------------------------------------+
  | Constructors                                                                 |
  +-----------------------------------------------------------------------------*/
  public ObjectListUIServer_Stub()
  {}

  /**
   * Every call in this class goes through this reference, which is kept in the inherited ref
   * field.
   */
  public ObjectListUIServer_Stub (final RemoteRef ref)
  {
    super (ref);
  }

  /*-----------------------------------------------------------------------------+
  | Defined methods                                                              |
  +-----------------------------------------------------------------------------*/
  public byte[][] UISendData(final int index, final String name, final byte[][] data)
  throws UIException, RemoteException
  {
    try
    {
      // Opens a call for operation 0, the UISendData entry in the operations table.
      final RemoteCall remotecall = ref.newCall(this, operations, 0, interfaceHash);
  
        try
        {
          final ObjectOutput objectoutput = remotecall.getOutputStream();
          // Arguments are written in the order int, String, byte[][], and the receiver must read
          // them back in that same order.
          objectoutput.writeInt(index);
          objectoutput.writeObject(name);
          objectoutput.writeObject(data);
        }
        catch (IOException ioexception)
        {
          // MarshalException is a RemoteException, so the RemoteException catch below rethrows it
          // unchanged.
          throw new MarshalException("error marshalling arguments", ioexception);
        }
  
      // Sends the call and waits for the reply; an exception raised by the remote method surfaces
      // here and is sorted by the outer catch clauses.
      ref.invoke(remotecall);
  
        try
        {
          final ObjectInput objectinput = remotecall.getInputStream();
          // The whole two-dimensional array comes back as a single serialized object, so a null
          // reply stays null.
          return (byte[][])objectinput.readObject();
        }
        catch (IOException ioexception1)
        {
          throw new UnmarshalException("error unmarshalling return", ioexception1);
        }
        catch (ClassNotFoundException classnotfoundexception)
        {
          throw new UnmarshalException("error unmarshalling return", classnotfoundexception);
        }
        finally
        {
          // Placed in a finally block so the call is released whether reading the reply succeeds
          // or fails.
          ref.done(remotecall);
        }
    }
    catch (RuntimeException runtimeexception)
    {
      throw runtimeexception;
    }
    catch (final RemoteException remoteexception)
    {
      throw remoteexception;
    }
    catch (final UIException exception)
    {
      throw exception;
    }
    catch (final Exception exception1)
    {
      throw new UnexpectedException("undeclared checked exception", exception1);
    }
  }

  public void objectListAdd(final int index, final hp.obam.network.ObjectNode node)
  throws UIException, RemoteException
  {
    try
    {
      // Operation 1 in the table; the index and node are written in that order.
      final RemoteCall remotecall = ref.newCall(this, operations, 1, interfaceHash);
  
        try
        {
          final ObjectOutput objectoutput = remotecall.getOutputStream();
          objectoutput.writeInt(index);
          objectoutput.writeObject(node);
        }
        catch (IOException ioexception)
        {
          throw new MarshalException("error marshalling arguments", ioexception);
        }
  
      ref.invoke(remotecall);
      // The method returns void, so nothing is read back before done releases the call.
      ref.done(remotecall);
    }
    catch (RuntimeException runtimeexception)
    {
      throw runtimeexception;
    }
    catch (final RemoteException remoteexception)
    {
      throw remoteexception;
    }
    catch (final UIException exception1)
    {
      throw exception1;
    }
    catch (final Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }

  public void objectListDestroy(final int index)
  throws UIException, RemoteException
  {
    try
    {
      // Operation 2 in the table; only the index is sent.
      final RemoteCall remotecall = ref.newCall(this, operations, 2, interfaceHash);
  
        try
        {
          final ObjectOutput objectoutput = remotecall.getOutputStream();
          objectoutput.writeInt(index);
        }
        catch (IOException ioexception)
        {
          throw new MarshalException("error marshalling arguments", ioexception);
        }
  
      ref.invoke(remotecall);
      ref.done(remotecall);
    }
    catch (RuntimeException runtimeexception)
    {
      throw runtimeexception;
    }
    catch (final RemoteException remoteexception)
    {
      throw remoteexception;
    }
    catch (final UIException exception1)
    {
      throw exception1;
    }
    catch (final Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }

  public void objectListModify(final int index, final hp.obam.network.ObjectNode node)
  throws UIException, RemoteException
  {
    try
    {
      // Operation 3 in the table; the index and node are written in that order.
      final RemoteCall remotecall = ref.newCall(this, operations, 3, interfaceHash);
  
        try
        {
          final ObjectOutput objectoutput = remotecall.getOutputStream();
          objectoutput.writeInt(index);
          objectoutput.writeObject(node);
        }
        catch (IOException ioexception)
        {
          throw new MarshalException("error marshalling arguments", ioexception);
        }
  
      ref.invoke(remotecall);
      ref.done(remotecall);
    }
    catch (RuntimeException runtimeexception)
    {
      throw runtimeexception;
    }
    catch (final RemoteException remoteexception)
    {
      throw remoteexception;
    }
    catch (final UIException exception1)
    {
      throw exception1;
    }
    catch (final Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }

  public void objectListRemove(final int index, final hp.obam.network.ObjectNode node)
  throws UIException, RemoteException
  {
    try
    {
      // Operation 4 in the table; the index and node are written in that order.
      final RemoteCall remotecall = ref.newCall(this, operations, 4, interfaceHash);
  
        try
        {
          final ObjectOutput objectoutput = remotecall.getOutputStream();
          objectoutput.writeInt(index);
          objectoutput.writeObject(node);
        }
        catch (IOException ioexception)
        {
          throw new MarshalException("error marshalling arguments", ioexception);
        }
  
      ref.invoke(remotecall);
      ref.done(remotecall);
    }
    catch (RuntimeException runtimeexception)
    {
      throw runtimeexception;
    }
    catch (final RemoteException remoteexception)
    {
      throw remoteexception;
    }
    catch (final UIException exception1)
    {
      throw exception1;
    }
    catch (final Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }

  /**
   * This is the only method that declares ExceptionContainer instead of UIException, and its catch
   * clauses pass ExceptionContainer through unchanged in its place.
   */
  public void objectListSynchronize(final int index, final hp.obam.network.ObjectNode[] nodes)
  throws ExceptionContainer, RemoteException
  {
    try
    {
      final RemoteCall remotecall = ref.newCall(this, operations, 5, interfaceHash);
  
        try
        {
          final ObjectOutput objectoutput = remotecall.getOutputStream();
          objectoutput.writeInt(index);
          // The whole node array is written as one object rather than element by element.
          objectoutput.writeObject(nodes);
        }
        catch (IOException ioexception)
        {
          throw new MarshalException("error marshalling arguments", ioexception);
        }
  
      ref.invoke(remotecall);
      ref.done(remotecall);
    }
    catch (RuntimeException runtimeexception)
    {
      throw runtimeexception;
    }
    catch (final RemoteException remoteexception)
    {
      throw remoteexception;
    }
    catch (final ExceptionContainer exception)
    {
      throw exception;
    }
    catch (final Exception exception1)
    {
      throw new UnexpectedException("undeclared checked exception", exception1);
    }
  }
}
