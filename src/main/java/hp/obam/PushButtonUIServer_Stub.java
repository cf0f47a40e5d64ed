/*
 * Client-side proxy for the PushButtonUI remote interface over Java RMI. Each method opens a
 * RemoteCall on the inherited ref, naming its operation by an index into the operations table plus
 * interfaceHash. It then writes its arguments to the call's output stream, lets ref.invoke send
 * them and wait for the reply, reads any return value, and releases the call with ref.done. The
 * index each method passes, and the order and types of the values it writes, must match what the
 * receiving side reads. A stream error while writing becomes MarshalException, and one while
 * reading becomes UnmarshalException. Declared exceptions pass through, and any other checked
 * exception is wrapped in UnexpectedException.
 */
package hp.obam;

import hp.obam.network.ExceptionContainer;
import hp.obam.network.PushButtonUI;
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
 * The class has no instance fields of its own beside the ref it inherits. Each call keeps its
 * state in the RemoteCall it creates, so two calls never share argument or reply streams.
 */
public final class PushButtonUIServer_Stub extends RemoteStub implements PushButtonUI, Remote {
    /**
     * Position matters here: entry i is the operation chosen when a method passes i to newCall.
     * For example, getHeight passes 1 and so selects "int getHeight(int, boolean)". The entries
     * are sorted by method name, with UISendData first because upper case sorts before lower case.
     * Inserting or moving an entry shifts every later index, so every method from that point down
     * would need its index changed to match.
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
        new Operation("void setImage(int, java.lang.String)"),
        new Operation("void setLabel(int, java.lang.String)"),
        new Operation("void setModified(int, boolean)"),
        new Operation("void setOptional(int, boolean)"),
        new Operation("void setReset(int, boolean)"),
        new Operation("void setValid(int, boolean)"),
        new Operation("void setVisible(int, boolean)")
    };
    
    /**
     * Passed to newCall on every call together with the operation index. Both ends of the
     * connection therefore have to agree on it and on the operations table as a pair.
     */
    private static final long interfaceHash = -5844071680737407583L;
    
    /**
     * This leaves the inherited ref unset. Every method uses ref in its first step, so a stub
     * built this way needs ref restored first, as deserializing a RemoteObject does.
     */
    public PushButtonUIServer_Stub() {
        super();
    }
    
    /**
     * The usual constructor: all twenty methods send their calls through the ref given here.
     */
    public PushButtonUIServer_Stub(RemoteRef ref) {
        super(ref);
    }
    
    /**
     * Sends an int, a String and a two-dimensional byte array, then returns the two-dimensional
     * byte array that comes back. Both object arguments travel through Java serialization, so null
     * values are allowed and arrive as null.
     */
    public byte[][] UISendData(int param1, String param2, byte[][] param3) throws UIException, RemoteException
    {
        try {
            // Index 0 selects the first operations entry. A wrong index would make the other side
            // read these bytes as the arguments of a different method.
            RemoteCall call = ref.newCall(
                    this,
                    operations,
                    0,
                    interfaceHash);
            
            try {
                ObjectOutput out = call.getOutputStream();
                // The write order (int, then String, then array) must be the order in which the
                // receiving side reads them.
                out.writeInt(param1);
                out.writeObject(param2);
                out.writeObject(param3);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            
            // Blocks until the reply arrives. An exception thrown remotely comes out of this call
            // and skips the reply-reading block, so it goes straight to the outer catches.
            ref.invoke(call);
            
            try {
                ObjectInput in = call.getInputStream();
                Object obj = in.readObject();
                // A reply of another type makes this cast throw ClassCastException, which leaves
                // unchanged through the RuntimeException catch. A null reply is returned as null.
                return (byte[][]) obj;
            } catch (IOException e) {
                // A broken stream and a reply class missing on this side both end as the same
                // UnmarshalException, with the cause kept.
                throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                // Runs after a successful read and after either failure, so the call is released
                // even when unmarshalling throws.
                ref.done(call);
            }
        } catch (RuntimeException e) {
            // RuntimeException is caught first so that it is rethrown as is and not wrapped by the
            // catch-all at the bottom.
            throw e;
        } catch (RemoteException e) {
            // The MarshalException and UnmarshalException raised above are RemoteExceptions, so
            // they also leave here unchanged.
            throw e;
        } catch (UIException e) {
            throw e;
        } catch (Exception e) {
            // ref.invoke is declared to throw Exception, so any checked type not listed above
            // lands here. It is wrapped so that the method keeps to its throws clause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends an int and a boolean and reads back one int. Primitive values need only the DataOutput
     * and DataInput views of the call streams.
     */
    public int getHeight(int param1, boolean param2) throws UIException, RemoteException
    {
        try {
            RemoteCall call = ref.newCall(
                    this,
                    operations,
                    1,
                    interfaceHash);
            
            try {
                // The same stream object the other methods use as ObjectOutput; only the declared
                // type differs. writeInt puts four bytes and writeBoolean one, so the request
                // carries five bytes after the call header.
                DataOutput out = call.getOutputStream();
                out.writeInt(param1);
                out.writeBoolean(param2);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            
            ref.invoke(call);
            
            try {
                DataInput in = call.getInputStream();
                // Reads exactly four bytes, so the reply has to be a primitive int and not a
                // serialized Integer object.
                int $result = in.readInt();
                return $result;
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                // The call is released both after the int is read and after a read failure.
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
    
    /**
     * Sends one int and returns the String that comes back. This method declares
     * ExceptionContainer where most methods here declare UIException, and its catch list below
     * follows that clause.
     */
    public String getLabel(int param1) throws ExceptionContainer, RemoteException
    {
        try {
            RemoteCall call = ref.newCall(
                    this,
                    operations,
                    2,
                    interfaceHash);
            
            try {
                ObjectOutput out = call.getOutputStream();
                // Only an int goes out. It is written through ObjectOutput here, but the bytes are
                // the same as through DataOutput.
                out.writeInt(param1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            
            ref.invoke(call);
            
            try {
                ObjectInput in = call.getInputStream();
                Object obj = in.readObject();
                // The String arrives by deserialization: a null reply returns null, and a reply of
                // another type throws ClassCastException.
                return (String) obj;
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
            // The declared application exception is passed back to the caller without wrapping.
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends one int and returns the boolean reply, which is a single byte read as a primitive.
     */
    public boolean getReset(int param1) throws UIException, RemoteException
    {
        try {
            RemoteCall call = ref.newCall(
                    this,
                    operations,
                    3,
                    interfaceHash);
            
            try {
                ObjectOutput out = call.getOutputStream();
                out.writeInt(param1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            
            // If the remote side throws, the reply block below never runs and the exception is
            // sorted by the outer catches.
            ref.invoke(call);
            
            try {
                DataInput in = call.getInputStream();
                // Any nonzero byte reads as true and zero as false.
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
        } catch (UIException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Uses operation index 4. Apart from that index, the request and reply are shaped exactly like
     * getReset.
     */
    public boolean isDim(int param1) throws UIException, RemoteException
    {
        try {
            RemoteCall call = ref.newCall(
                    this,
                    operations,
                    4,
                    interfaceHash);
            
            try {
                ObjectOutput out = call.getOutputStream();
                // The single int argument is the whole payload, so the request is four bytes.
                out.writeInt(param1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            
            ref.invoke(call);
            
            try {
                DataInput in = call.getInputStream();
                // A reply cut short before its boolean byte gives an IOException, which becomes
                // UnmarshalException below.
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
        } catch (UIException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Same single-int-in, boolean-out shape, with operation index 5.
     */
    public boolean isModified(int param1) throws UIException, RemoteException
    {
        try {
            RemoteCall call = ref.newCall(
                    this,
                    operations,
                    5,
                    interfaceHash);
            
            try {
                ObjectOutput out = call.getOutputStream();
                out.writeInt(param1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            
            ref.invoke(call);
            
            try {
                // The primitive reply needs only the DataInput view, so ClassNotFoundException
                // cannot occur and no catch for it is needed.
                DataInput in = call.getInputStream();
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
        } catch (UIException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Uses operation index 6. It takes one int and returns one boolean.
     */
    public boolean isOptional(int param1) throws UIException, RemoteException
    {
        try {
            RemoteCall call = ref.newCall(
                    this,
                    operations,
                    6,
                    interfaceHash);
            
            try {
                ObjectOutput out = call.getOutputStream();
                out.writeInt(param1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            
            ref.invoke(call);
            
            try {
                DataInput in = call.getInputStream();
                // The value comes back as one raw byte rather than a serialized Boolean.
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
        } catch (UIException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Uses operation index 7, the "isValidated" entry. Its setter counterpart is named setValid
     * and has its own entry at index 18.
     */
    public boolean isValidated(int param1) throws UIException, RemoteException
    {
        try {
            RemoteCall call = ref.newCall(
                    this,
                    operations,
                    7,
                    interfaceHash);
            
            try {
                ObjectOutput out = call.getOutputStream();
                out.writeInt(param1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            
            ref.invoke(call);
            
            try {
                DataInput in = call.getInputStream();
                // The boolean the other side sends is returned directly to the caller.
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
        } catch (UIException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Uses operation index 8, the last of the boolean queries.
     */
    public boolean isVisible(int param1) throws UIException, RemoteException
    {
        try {
            RemoteCall call = ref.newCall(
                    this,
                    operations,
                    8,
                    interfaceHash);
            
            try {
                ObjectOutput out = call.getOutputStream();
                out.writeInt(param1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            
            ref.invoke(call);
            
            try {
                DataInput in = call.getInputStream();
                // Read through DataInput just as in the other boolean queries.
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
        } catch (UIException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The first of the void operations (index 9). It sends one int and reads nothing back.
     */
    public void reset(int param1) throws UIException, RemoteException
    {
        try {
            RemoteCall call = ref.newCall(
                    this,
                    operations,
                    9,
                    interfaceHash);
            
            try {
                ObjectOutput out = call.getOutputStream();
                out.writeInt(param1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            
            ref.invoke(call);
            
            // There is no reply value to read, so the call is released as soon as invoke returns
            // normally.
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
     * Sends an int and a boolean (index 10) and expects no return value.
     */
    public void setDim(int param1, boolean param2) throws UIException, RemoteException
    {
        try {
            RemoteCall call = ref.newCall(
                    this,
                    operations,
                    10,
                    interfaceHash);
            
            try {
                DataOutput out = call.getOutputStream();
                // The int goes before the boolean, five bytes in all, in the order the receiving
                // side reads them.
                out.writeInt(param1);
                out.writeBoolean(param2);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            
            ref.invoke(call);
            
            // With no result to unmarshal, nothing can raise UnmarshalException in this method.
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
     * Sends one int under operation index 11, with no reply value.
     */
    public void setFocus(int param1) throws UIException, RemoteException
    {
        try {
            RemoteCall call = ref.newCall(
                    this,
                    operations,
                    11,
                    interfaceHash);
            
            try {
                ObjectOutput out = call.getOutputStream();
                // The only argument, written as four bytes.
                out.writeInt(param1);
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
     * Takes two ints and a boolean (index 12), the longest primitive request here.
     */
    public void setHeight(int param1, int param2, boolean param3) throws UIException, RemoteException
    {
        try {
            RemoteCall call = ref.newCall(
                    this,
                    operations,
                    12,
                    interfaceHash);
            
            try {
                DataOutput out = call.getOutputStream();
                // Writes int, int, boolean, nine bytes in all. Swapping the two int writes would
                // swap their meaning on the receiving side with no error raised.
                out.writeInt(param1);
                out.writeInt(param2);
                out.writeBoolean(param3);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            
            // Blocks until the remote side confirms completion or throws.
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
     * Sends an int and a String under operation index 13. Like getLabel and setLabel, it declares
     * ExceptionContainer rather than UIException.
     */
    public void setImage(int param1, String param2) throws ExceptionContainer, RemoteException
    {
        try {
            RemoteCall call = ref.newCall(
                    this,
                    operations,
                    13,
                    interfaceHash);
            
            try {
                ObjectOutput out = call.getOutputStream();
                out.writeInt(param1);
                // The String is serialized as an object, so a null argument is sent as null.
                out.writeObject(param2);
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
            // The declared exception is passed back to the caller unchanged.
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Operation index 14. It has the same argument shape and exception type as setImage.
     */
    public void setLabel(int param1, String param2) throws ExceptionContainer, RemoteException
    {
        try {
            RemoteCall call = ref.newCall(
                    this,
                    operations,
                    14,
                    interfaceHash);
            
            try {
                ObjectOutput out = call.getOutputStream();
                out.writeInt(param1);
                // The String goes as a serialized object after the int, in that fixed order.
                out.writeObject(param2);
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
            // ExceptionContainer from the remote side reaches the caller as it was thrown.
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends an int and a boolean under operation index 15, with no return value.
     */
    public void setModified(int param1, boolean param2) throws UIException, RemoteException
    {
        try {
            RemoteCall call = ref.newCall(
                    this,
                    operations,
                    15,
                    interfaceHash);
            
            try {
                DataOutput out = call.getOutputStream();
                out.writeInt(param1);
                // One byte carries the boolean flag after the four-byte int.
                out.writeBoolean(param2);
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
     * Operation index 16. It has the same int-plus-boolean request as setModified.
     */
    public void setOptional(int param1, boolean param2) throws UIException, RemoteException
    {
        try {
            RemoteCall call = ref.newCall(
                    this,
                    operations,
                    16,
                    interfaceHash);
            
            try {
                DataOutput out = call.getOutputStream();
                out.writeInt(param1);
                // Written as a primitive through DataOutput, so no object serialization is
                // involved.
                out.writeBoolean(param2);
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
     * Operation index 17. It sends an int and a boolean, and its value is what getReset at index 3
     * queries.
     */
    public void setReset(int param1, boolean param2) throws UIException, RemoteException
    {
        try {
            RemoteCall call = ref.newCall(
                    this,
                    operations,
                    17,
                    interfaceHash);
            
            try {
                DataOutput out = call.getOutputStream();
                out.writeInt(param1);
                // The flag goes after the int, matching the signature order in the operations
                // table.
                out.writeBoolean(param2);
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
     * Operation index 18 ("setValid"). It sends an int and a boolean and returns nothing.
     */
    public void setValid(int param1, boolean param2) throws UIException, RemoteException
    {
        try {
            RemoteCall call = ref.newCall(
                    this,
                    operations,
                    18,
                    interfaceHash);
            
            try {
                DataOutput out = call.getOutputStream();
                out.writeInt(param1);
                // The same five-byte request layout as the other int-plus-boolean setters.
                out.writeBoolean(param2);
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
     * Operation index 19, the final operations entry. Adding a new operation after it would not
     * shift any existing index.
     */
    public void setVisible(int param1, boolean param2) throws UIException, RemoteException
    {
        try {
            RemoteCall call = ref.newCall(
                    this,
                    operations,
                    19,
                    interfaceHash);
            
            try {
                DataOutput out = call.getOutputStream();
                out.writeInt(param1);
                // The int goes first and then the boolean, five bytes.
                out.writeBoolean(param2);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            
            ref.invoke(call);
            
            // Releases the call once invoke has returned without throwing.
            ref.done(call);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (UIException e) {
            throw e;
        } catch (Exception e) {
            // Any undeclared checked exception is wrapped here, just as in every other method of
            // this class.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
