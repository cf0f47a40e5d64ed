/*
 * Receives remote calls for a SelectorUIServer object through the RMI skeleton protocol and turns
 * an operation number into a call on the server. dispatch first checks the caller's interface hash
 * and casts the target. It then reads the chosen operation's arguments in a fixed order from the
 * call's input stream, releases that stream, invokes the server method, and writes any return
 * value to the result stream. Only the UISendData path reads serialized objects, and before doing
 * so it installs an input filter that admits just String and byte arrays. The operations table
 * lists the same seventeen methods in the order of their operation numbers.
 */
package hp.obam;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class SelectorUIServer_Skel implements Skeleton {
    
    /**
     * Remote method signatures whose array position is the opnum that dispatch switches on, so
     * index 0 is UISendData and index 16 is setVisible. Inserting or reordering an entry without
     * renumbering the matching case would route calls to the wrong server method.
     */
    private static final Operation[] operations = new Operation[]{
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
            new Operation("void setVisible(int, boolean)"),};
    /**
     * Interface hash that callers must present; dispatch compares against this same literal
     * written inline, so the two must change together.
     */
    private static final long interfaceHash = -967131991960940015L;
    
    /**
     * The table is returned as a copy, so a caller cannot replace entries in the shared static
     * array; the clone is shallow, so the Operation objects themselves are shared.
     */
    public Operation[] getOperations() {
        return operations.clone();
    }
    
    /**
     * Narrows what readObject may build for UISendData to String, byte[][] and byte[], while
     * keeping any filter already on the stream for the checks it does not cover.
     */
    private static void restrictArgumentTypes(ObjectInput in) {
        // Filters exist only on ObjectInputStream; for any other ObjectInput the method returns
        // without restricting anything.
        if (in instanceof ObjectInputStream) {
            ObjectInputStream ois = (ObjectInputStream) in;
            // The earlier filter is captured so that its limits, such as array sizes or depth,
            // still apply after the type check passes.
            final ObjectInputFilter previous = ois.getObjectInputFilter();
            ois.setObjectInputFilter(info -> {
                Class<?> type = info.serialClass();
                // serialClass is null for checks that concern only array lengths, depth or
                // reference counts, so those fall through to the previous filter. A class such as
                // java.util.HashMap inside the data argument is rejected here, which makes
                // readObject throw InvalidClassException, an IOException, and the caller then
                // receives an UnmarshalException.
                if (type != null && type != String.class && type != byte[][].class && type != byte[].class) {
                    return ObjectInputFilter.Status.REJECTED;
                }
                // With no earlier filter, UNDECIDED leaves the decision to the stream's default
                // handling instead of accepting outright.
                return previous != null ? previous.checkInput(info) : ObjectInputFilter.Status.UNDECIDED;
            });
        }
    }
    
    /**
     * Each call goes through the same steps: read the arguments, release the input stream, call
     * the server, then open the result stream with true for a normal return. Exceptions thrown by
     * the server method itself propagate out of dispatch unchanged, before any result stream is
     * requested.
     */
    @SuppressWarnings ("null")
    public void dispatch(Remote remote, RemoteCall call, int opnum, long hash) throws Exception {
        // This check runs before the cast and before any argument is read, so a caller built
        // against a different interface fails with SkeletonMismatchException instead of misreading
        // the stream.
        if (hash != -967131991960940015L) {
            throw new SkeletonMismatchException("interface hash mismatch");
        }
        // The cast throws ClassCastException if the exported object does not implement
        // SelectorUIServer.
        SelectorUIServer server = (SelectorUIServer) remote;
        switch (opnum) {
            case 0: {
                int id;
                String name;
                byte[][] data;
                try {
                    ObjectInput in = call.getInputStream();
                    // The filter must be installed before the first readObject. The int read next
                    // is a primitive and does not pass through the filter.
                    restrictArgumentTypes(in);
                    id = in.readInt();
                    // Arguments are read in the order the caller wrote them: int, then String,
                    // then byte[][]. The casts match the types the filter admits, and a null
                    // written by the caller is returned as null.
                    name = (String) in.readObject();
                    data = (byte[][]) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    // This release sits in finally, so the input stream is given back even when
                    // reading fails, and always before the server method runs.
                    call.releaseInputStream();
                }
                
                // If UISendData throws, dispatch exits here and no result stream is requested.
                byte[][] result = server.UISendData(id, name, data);
                try {
                    // Passing true marks a normal return. The array is then serialized with
                    // writeObject, so a null result reaches the caller as null.
                    ObjectOutput out = call.getResultStream(true);
                    out.writeObject(result);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 1: {
                int id;
                boolean flag;
                try {
                    DataInput in = call.getInputStream();
                    // The reads follow the caller's write order, id and then flag. Swapping them
                    // would split the bytes differently and pass wrong values to getHeight.
                    id = in.readInt();
                    flag = in.readBoolean();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                
                // The int result is written with writeInt, so no object serialization or filter is
                // involved on this path.
                int height = server.getHeight(id, flag);
                try {
                    DataOutput out = call.getResultStream(true);
                    out.writeInt(height);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 2: {
                int id;
                try {
                    // DataInput is enough here because only primitives are read, so this and the
                    // other primitive-only operations install no input filter.
                    DataInput in = call.getInputStream();
                    id = in.readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                
                boolean reset = server.getReset(id);
                try {
                    DataOutput out = call.getResultStream(true);
                    // The boolean is written as a single primitive, with the result stream opened
                    // in normal-return mode.
                    out.writeBoolean(reset);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 3: {
                int id;
                try {
                    DataInput in = call.getInputStream();
                    id = in.readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                
                // This case follows the same one-int-in, one-boolean-out pattern as opnum 2,
                // differing only in the server method it calls.
                boolean dim = server.isDim(id);
                try {
                    DataOutput out = call.getResultStream(true);
                    out.writeBoolean(dim);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 4: {
                int id;
                try {
                    DataInput in = call.getInputStream();
                    id = in.readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                
                // A failure inside isModified propagates before getResultStream, so no
                // half-written result is ever sent.
                boolean modified = server.isModified(id);
                try {
                    DataOutput out = call.getResultStream(true);
                    out.writeBoolean(modified);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 5: {
                int id;
                try {
                    DataInput in = call.getInputStream();
                    id = in.readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                
                // Example: opnum 5 with id 7 calls isOptional(7), and the boolean it returns is
                // the only value written back.
                boolean optional = server.isOptional(id);
                try {
                    DataOutput out = call.getResultStream(true);
                    out.writeBoolean(optional);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 6: {
                int id;
                try {
                    DataInput in = call.getInputStream();
                    id = in.readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                
                // The server's result is stored before the result stream is opened, so the value
                // is computed while no stream is held.
                boolean validated = server.isValidated(id);
                try {
                    DataOutput out = call.getResultStream(true);
                    out.writeBoolean(validated);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 7: {
                int id;
                try {
                    DataInput in = call.getInputStream();
                    id = in.readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                
                // This is the last of the getter cases; the cases from opnum 8 onward return
                // nothing to the caller.
                boolean visible = server.isVisible(id);
                try {
                    DataOutput out = call.getResultStream(true);
                    out.writeBoolean(visible);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 8: {
                int id;
                try {
                    DataInput in = call.getInputStream();
                    id = in.readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                
                // reset takes only the id and returns nothing, so the only reply is the
                // normal-return marker.
                server.reset(id);
                
                try {
                    // Requesting the result stream with nothing written still tells the caller
                    // that the void call completed normally.
                    call.getResultStream(true);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 9: {
                int id;
                boolean flag;
                try {
                    DataInput in = call.getInputStream();
                    id = in.readInt();
                    flag = in.readBoolean();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                
                // Example: opnum 9 carrying id 4 and true reaches setDim(4, true), and the caller
                // receives an empty normal return.
                server.setDim(id, flag);
                
                try {
                    call.getResultStream(true);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 10: {
                int id;
                try {
                    DataInput in = call.getInputStream();
                    id = in.readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                
                // setFocus takes only the id, so a single readInt is the whole argument list.
                server.setFocus(id);
                
                try {
                    call.getResultStream(true);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 11: {
                int id;
                int height;
                boolean flag;
                try {
                    DataInput in = call.getInputStream();
                    // Three arguments are read as int, int, boolean; the second int is passed to
                    // setHeight as the height, between the id and the flag.
                    id = in.readInt();
                    height = in.readInt();
                    flag = in.readBoolean();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                
                server.setHeight(id, height, flag);
                
                try {
                    call.getResultStream(true);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 12: {
                int id;
                boolean flag;
                try {
                    DataInput in = call.getInputStream();
                    id = in.readInt();
                    flag = in.readBoolean();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                
                // Same two-argument layout as opnum 9, an int id followed by a boolean.
                server.setModified(id, flag);
                
                try {
                    call.getResultStream(true);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 13: {
                int id;
                boolean flag;
                try {
                    DataInput in = call.getInputStream();
                    id = in.readInt();
                    flag = in.readBoolean();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                
                // The flag is passed as read; this code does not check whether the id refers to
                // anything on the server side.
                server.setOptional(id, flag);
                
                try {
                    call.getResultStream(true);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 14: {
                int id;
                boolean flag;
                try {
                    DataInput in = call.getInputStream();
                    id = in.readInt();
                    flag = in.readBoolean();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                
                // The server's state changes before the result stream is opened, so a failure in
                // getResultStream after this point does not undo the change.
                server.setReset(id, flag);
                
                try {
                    call.getResultStream(true);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 15: {
                int id;
                boolean flag;
                try {
                    DataInput in = call.getInputStream();
                    id = in.readInt();
                    flag = in.readBoolean();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                
                // setValid is listed in the table as void setValid(int, boolean), the signature at
                // index 15 that this case must match.
                server.setValid(id, flag);
                
                try {
                    call.getResultStream(true);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 16: {
                int id;
                boolean flag;
                try {
                    DataInput in = call.getInputStream();
                    id = in.readInt();
                    flag = in.readBoolean();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                
                // setVisible is the final entry in the operations table, so 16 is the highest
                // valid opnum.
                server.setVisible(id, flag);
                
                try {
                    call.getResultStream(true);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            default:
                // Any opnum outside 0 to 16, negative values included, ends here without the input
                // stream having been read.
                throw new UnmarshalException("invalid method number");
        }
        
    }
}
