/*
 * Receives remote calls for the AddonListUIServer interface on the serving side and turns each one
 * into a direct call on the local object. The runtime hands dispatch a call, an operation number
 * and an interface hash. Dispatch checks the hash, picks a case by number, reads the arguments
 * from the call's input stream in declared order, releases that stream, invokes the matching
 * server method, then opens the result stream and writes any return value. The operations table
 * shares its numbering with the switch. Read and write failures are rewrapped as
 * UnmarshalException or MarshalException, while exceptions thrown by the server method itself
 * leave dispatch as thrown.
 */
package hp.obam;

import hp.obam.network.SelectionListUIPackage.SelectedItem;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

/**
 * Holds no instance fields, only two static constants, and dispatch keeps every argument and
 * result in locals, so one instance can serve any number of calls without shared per-call state.
 */
public final class AddonListUIServer_Skel implements Skeleton {
    /**
     * Describes each remote method by its signature string, and the index of an entry is the
     * operation number that dispatch switches on. Entries are sorted by signature string, with
     * uppercase U sorting before lowercase letters, so UISendData is 0, deleteAll is 1 and
     * setVisible is 43, which makes 44 entries matching cases 0 through 43. Inserting, removing or
     * reordering an entry shifts every later number, so the switch cases would then route calls to
     * the wrong method unless renumbered to match.
     */
    private static final Operation[] operations = {
            new Operation("byte UISendData(int, java.lang.String, byte[][])[][]"),
            new Operation("void deleteAll(int)"),
            new Operation("void deleteItem(int, int)"),
            new Operation("java.lang.String getCell(int, int, int)"),
            new Operation("java.lang.String getHeading(int, int)"),
            new Operation("int getHeight(int, boolean)"),
            new Operation("java.lang.String getItem(int, int)"),
            new Operation("java.lang.String getLabel(int)"),
            new Operation("int getNumItems(int)"),
            new Operation("int getNumSelections(int)"),
            new Operation("boolean getReset(int)"),
            new Operation("hp.obam.network.SelectionListUIPackage.SelectedItem getSelectedItem(int)"),
            new Operation("int getSelectedItems(int)[]"),
            new Operation("void insertItem(int, int, java.lang.String[])"),
            new Operation("boolean isDim(int)"),
            new Operation("boolean isItemDim(int, int)"),
            new Operation("boolean isItemNormal(int, int)"),
            new Operation("boolean isItemSelectedByName(int, java.lang.String, int)"),
            new Operation("boolean isItemVisible(int, int)"),
            new Operation("boolean isModified(int)"),
            new Operation("boolean isOptional(int)"),
            new Operation("boolean isValidated(int)"),
            new Operation("boolean isVisible(int)"),
            new Operation("void reset(int)"),
            new Operation("void setAllSelected(int, boolean)"),
            new Operation("void setCell(int, int, int, java.lang.String)"),
            new Operation("void setContents(int, java.lang.String[][])"),
            new Operation("void setDim(int, boolean)"),
            new Operation("void setFocus(int)"),
            new Operation("void setFocusItem(int, int)"),
            new Operation("void setHeading(int, int, java.lang.String)"),
            new Operation("void setHeight(int, int, boolean)"),
            new Operation("void setItem(int, int, java.lang.String)"),
            new Operation("void setItemDim(int, int, boolean)"),
            new Operation("void setItemNormal(int, int, boolean)"),
            new Operation("void setItemSelected(int, int, boolean)"),
            new Operation("void setItemSelectedByName(int, java.lang.String, int, boolean)"),
            new Operation("void setItemVisible(int, int, boolean)"),
            new Operation("void setLabel(int, java.lang.String)"),
            new Operation("void setModified(int, boolean)"),
            new Operation("void setOptional(int, boolean)"),
            new Operation("void setReset(int, boolean)"),
            new Operation("void setValid(int, boolean)"),
            new Operation("void setVisible(int, boolean)")
    };
    
    /**
     * The interface fingerprint that every incoming call must carry. Dispatch compares it before
     * anything else, so a caller sending any other value, for example 0L, gets
     * SkeletonMismatchException and no argument is read.
     */
    private static final long interfaceHash = -8179840955793701770L;
    
    public Operation[] getOperations() {
        // Hands out a copy of the array so a caller that overwrites a slot cannot change the
        // numbering that dispatch relies on; the Operation objects inside are shared, not copied.
        return operations.clone();
    }
    
    /**
     * The suppression covers the java.rmi.server skeleton types used here, such as Skeleton,
     * RemoteCall and Operation, which the standard library marks as deprecated.
     */
    @SuppressWarnings("deprecation")
    public void dispatch(Remote remote, RemoteCall call, int opNum, long hash)
            throws Exception {
        // Runs before the cast and the switch, so a call with a mismatched hash consumes no input
        // and never reaches the server object.
        if (hash != interfaceHash)
            throw new SkeletonMismatchException("interface hash mismatch");
        
        // The remote object must implement AddonListUIServer, or this cast throws
        // ClassCastException before any case runs; the one reference serves every branch below.
        AddonListUIServer server = (AddonListUIServer) remote;
        // opNum indexes the operations table, and each case reads exactly the parameters of that
        // signature in order, because the stream carries values without names and reading a
        // different count or type would misalign every later value.
        switch (opNum) {
            case 0:
                // UISendData(int, java.lang.String, byte[][])[][]
                {
                    int arg1;
                    String arg2;
                    byte arg3[][];
                    // Arguments come off the stream in the order the signature lists them: the int
                    // first, then the String, then the two-dimensional byte array; primitives use
                    // the typed reads and objects use readObject with a cast.
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = (String) in.readObject();
                        // A null written by the caller reads back as null and passes the cast, so
                        // UISendData may receive a null String or array; an object of another type
                        // fails the cast with ClassCastException, which neither catch clause below
                        // handles.
                        arg3 = (byte[][]) in.readObject();
                    } catch (IOException e) {
                        // readObject can also throw ClassNotFoundException when a class named in
                        // the stream cannot be loaded here, and both failure kinds become the same
                        // UnmarshalException with the cause kept.
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        // Runs in finally so the input side is released whether the reads succeed
                        // or throw, and always before the server method is invoked.
                        call.releaseInputStream();
                    }
                    // Called outside any try, so an exception from UISendData propagates out of
                    // dispatch unwrapped rather than as a marshalling error.
                    byte $result[][] = server.UISendData(arg1, arg2, arg3);
                    try {
                        // getResultStream(true) marks a normal return, and the two-dimensional
                        // byte array is written as one object, so a null result reaches the caller
                        // as null.
                        call.getResultStream(true).writeObject($result);
                    } catch (IOException e) {
                        // Only writing the result can land here, because the server call above has
                        // already completed.
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 1:
                // deleteAll(int)
                {
                    int arg1;
                    try {
                        ObjectInput in = call.getInputStream();
                        // The single int is the only argument and readInt throws nothing but
                        // IOException, so there is no ClassNotFoundException clause; adding one
                        // would not compile because that checked exception cannot arise in this
                        // try.
                        arg1 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    // Runs before the result stream is opened, so if opening it fails the caller
                    // sees MarshalException even though deleteAll has already returned.
                    server.deleteAll(arg1);
                    try {
                        // For a void method the result stream is still opened with true so the
                        // caller learns the call returned normally; nothing is written to it.
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 2:
                // deleteItem(int, int)
                {
                    int arg1;
                    int arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        // Two ints are read in order: for deleteItem(3, 7) the first readInt
                        // yields 3 and the second 7, and swapping these two lines would silently
                        // pass 7 and 3.
                        arg2 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.deleteItem(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 3:
                // getCell(int, int, int)
                {
                    int arg1;
                    int arg2;
                    int arg3;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = in.readInt();
                        // Three ints in a row, so a call getCell(1, 4, 2) is read as arg1 = 1,
                        // arg2 = 4, arg3 = 2.
                        arg3 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    String $result = server.getCell(arg1, arg2, arg3);
                    try {
                        // The String result goes out through writeObject, so a null return arrives
                        // at the caller as null rather than as an empty string.
                        call.getResultStream(true).writeObject($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 4:
                // getHeading(int, int)
                {
                    int arg1;
                    int arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        // Same argument shape as deleteItem, two ints read in order, but here a
                        // String comes back.
                        arg2 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    String $result = server.getHeading(arg1, arg2);
                    try {
                        // An IOException while writing the heading becomes MarshalException, while
                        // one thrown inside getHeading itself was never caught above.
                        call.getResultStream(true).writeObject($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 5:
                // getHeight(int, boolean)
                {
                    int arg1;
                    boolean arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        // The boolean follows the int; readBoolean yields true for any nonzero
                        // byte and false for zero.
                        arg2 = in.readBoolean();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    int $result = server.getHeight(arg1, arg2);
                    try {
                        // The int result is written raw with writeInt, four bytes and no object
                        // header, so the caller must read it back with readInt.
                        call.getResultStream(true).writeInt($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 6:
                // getItem(int, int)
                {
                    int arg1;
                    int arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        // For getItem(0, 5) arg1 = 0 and arg2 = 5; the two reads cannot be
                        // reordered without swapping the values the server sees.
                        arg2 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    // Returns whatever String the server object gives; no check on its value or on
                    // null is made here.
                    String $result = server.getItem(arg1, arg2);
                    try {
                        call.getResultStream(true).writeObject($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 7:
                // getLabel(int)
                {
                    int arg1;
                    try {
                        ObjectInput in = call.getInputStream();
                        // One int in, one String out, and no readObject in the try, so only
                        // IOException is caught.
                        arg1 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    // A failure inside getLabel leaves dispatch unwrapped, while a failure writing
                    // its value becomes MarshalException.
                    String $result = server.getLabel(arg1);
                    try {
                        call.getResultStream(true).writeObject($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 8:
                // getNumItems(int)
                {
                    int arg1;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    // The count is sent with writeInt, so a value such as 12 costs four bytes on
                    // the wire.
                    int $result = server.getNumItems(arg1);
                    try {
                        call.getResultStream(true).writeInt($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 9:
                // getNumSelections(int)
                {
                    int arg1;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    // Same wire shape as getNumItems: one int argument read with readInt, one int
                    // result written with writeInt.
                    int $result = server.getNumSelections(arg1);
                    try {
                        call.getResultStream(true).writeInt($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 10:
                // getReset(int)
                {
                    int arg1;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    // Boolean results like this one are written with writeBoolean, a single byte
                    // that the caller reads back with readBoolean.
                    boolean $result = server.getReset(arg1);
                    try {
                        call.getResultStream(true).writeBoolean($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 11:
                // getSelectedItem(int)
                {
                    int arg1;
                    try {
                        ObjectInput in = call.getInputStream();
                        // Only an int is read, yet the result below is an object, so the two
                        // halves of this case use different stream methods.
                        arg1 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    // The SelectedItem result is written with writeObject; any IOException while
                    // writing it, including one from an object that cannot be serialized, surfaces
                    // as MarshalException.
                    SelectedItem $result = server.getSelectedItem(arg1);
                    try {
                        call.getResultStream(true).writeObject($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 12:
                // getSelectedItems(int)[]
                {
                    int arg1;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    // The int array travels as a single object, not as a count followed by ints,
                    // so an empty array and a null are each sent as they are.
                    int $result[] = server.getSelectedItems(arg1);
                    try {
                        call.getResultStream(true).writeObject($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 13:
                // insertItem(int, int, java.lang.String[])
                {
                    int arg1;
                    int arg2;
                    String arg3[];
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = in.readInt();
                        // The String array is read after both ints, so insertItem(0, 2, names)
                        // gives arg1 = 0, arg2 = 2, arg3 = names; because an object is read,
                        // ClassNotFoundException is caught as well.
                        arg3 = (String[]) in.readObject();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    // A null array read from the stream is passed on to insertItem unchanged;
                    // nothing here inspects its length or elements.
                    server.insertItem(arg1, arg2, arg3);
                    try {
                        // No value is written for this void method; opening the stream with true
                        // is what reports success to the caller.
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 14:
                // isDim(int)
                {
                    int arg1;
                    try {
                        ObjectInput in = call.getInputStream();
                        // One int argument; the boolean result below is read and written with the
                        // single-byte boolean methods.
                        arg1 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    boolean $result = server.isDim(arg1);
                    try {
                        call.getResultStream(true).writeBoolean($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 15:
                // isItemDim(int, int)
                {
                    int arg1;
                    int arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        // Two ints in declared order, so isItemDim(2, 9) gives arg1 = 2 and arg2 =
                        // 9.
                        arg2 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    boolean $result = server.isItemDim(arg1, arg2);
                    try {
                        call.getResultStream(true).writeBoolean($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 16:
                // isItemNormal(int, int)
                {
                    int arg1;
                    int arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        // Reads the same two ints as isItemDim; only the server method called
                        // differs.
                        arg2 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    boolean $result = server.isItemNormal(arg1, arg2);
                    try {
                        call.getResultStream(true).writeBoolean($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 17:
                // isItemSelectedByName(int, java.lang.String, int)
                {
                    int arg1;
                    String arg2;
                    int arg3;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        // The String sits between the two ints, so the read order is readInt,
                        // readObject, readInt; for isItemSelectedByName(1, "a", 3) arg1 = 1, arg2
                        // = "a", arg3 = 3.
                        arg2 = (String) in.readObject();
                        arg3 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    // A null name read from the stream reaches isItemSelectedByName as null, since
                    // the cast accepts null.
                    boolean $result = server.isItemSelectedByName(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true).writeBoolean($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 18:
                // isItemVisible(int, int)
                {
                    int arg1;
                    int arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        // Same two-int shape as isItemDim and isItemNormal, with a boolean answer.
                        arg2 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    boolean $result = server.isItemVisible(arg1, arg2);
                    try {
                        call.getResultStream(true).writeBoolean($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 19:
                // isModified(int)
                {
                    int arg1;
                    try {
                        ObjectInput in = call.getInputStream();
                        // One int argument and a boolean result, the shape shared by isModified,
                        // isOptional, isValidated and isVisible.
                        arg1 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    boolean $result = server.isModified(arg1);
                    try {
                        call.getResultStream(true).writeBoolean($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 20:
                // isOptional(int)
                {
                    int arg1;
                    try {
                        ObjectInput in = call.getInputStream();
                        // Identical wire shape to isModified; only the server method differs.
                        arg1 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    boolean $result = server.isOptional(arg1);
                    try {
                        call.getResultStream(true).writeBoolean($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 21:
                // isValidated(int)
                {
                    int arg1;
                    try {
                        ObjectInput in = call.getInputStream();
                        // Identical wire shape to isModified; only the server method differs.
                        arg1 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    boolean $result = server.isValidated(arg1);
                    try {
                        call.getResultStream(true).writeBoolean($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 22:
                // isVisible(int)
                {
                    int arg1;
                    try {
                        ObjectInput in = call.getInputStream();
                        // Identical wire shape to isModified; only the server method differs.
                        arg1 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    boolean $result = server.isVisible(arg1);
                    try {
                        call.getResultStream(true).writeBoolean($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 23:
                // reset(int)
                {
                    int arg1;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    // Runs before the result stream is opened, so if opening it throws, the caller
                    // gets MarshalException although reset has already returned.
                    server.reset(arg1);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 24:
                // setAllSelected(int, boolean)
                {
                    int arg1;
                    boolean arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        // The boolean is read after the int, so setAllSelected(4, true) gives arg1
                        // = 4 and arg2 = true.
                        arg2 = in.readBoolean();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setAllSelected(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 25:
                // setCell(int, int, int, java.lang.String)
                {
                    int arg1;
                    int arg2;
                    int arg3;
                    String arg4;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = in.readInt();
                        arg3 = in.readInt();
                        // Three ints then a String: setCell(2, 5, 1, "x") is read as arg1 = 2,
                        // arg2 = 5, arg3 = 1, arg4 = "x", and only the last read can raise
                        // ClassNotFoundException.
                        arg4 = (String) in.readObject();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    // Arguments are all read and the input stream released before setCell runs, so
                    // the server never sees a partly read call.
                    server.setCell(arg1, arg2, arg3, arg4);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 26:
                // setContents(int, java.lang.String[][])
                {
                    int arg1;
                    String arg2[][];
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        // The two-dimensional String array arrives as one object; its rows may
                        // differ in length or be null, because Java arrays of arrays need not be
                        // rectangular.
                        arg2 = (String[][]) in.readObject();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    // The array is handed to setContents as read, with no check of its shape or
                    // contents.
                    server.setContents(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 27:
                // setDim(int, boolean)
                {
                    int arg1;
                    boolean arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        // Same int-then-boolean layout as setAllSelected; any nonzero byte on the
                        // wire becomes true.
                        arg2 = in.readBoolean();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setDim(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 28:
                // setFocus(int)
                {
                    int arg1;
                    try {
                        ObjectInput in = call.getInputStream();
                        // One int argument and no result value, the same shape as reset.
                        arg1 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setFocus(arg1);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 29:
                // setFocusItem(int, int)
                {
                    int arg1;
                    int arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        // Two ints in order, so setFocusItem(1, 6) gives arg1 = 1 and arg2 = 6.
                        arg2 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setFocusItem(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 30:
                // setHeading(int, int, java.lang.String)
                {
                    int arg1;
                    int arg2;
                    String arg3;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = in.readInt();
                        // Two ints then a String: setHeading(0, 3, "Name") gives arg1 = 0, arg2 =
                        // 3, arg3 = "Name".
                        arg3 = (String) in.readObject();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setHeading(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 31:
                // setHeight(int, int, boolean)
                {
                    int arg1;
                    int arg2;
                    boolean arg3;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = in.readInt();
                        // Two ints then a boolean, so setHeight(2, 10, false) gives arg1 = 2, arg2
                        // = 10, arg3 = false.
                        arg3 = in.readBoolean();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setHeight(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 32:
                // setItem(int, int, java.lang.String)
                {
                    int arg1;
                    int arg2;
                    String arg3;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = in.readInt();
                        // Same layout as setHeading: two ints, then the String read with
                        // readObject and cast.
                        arg3 = (String) in.readObject();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setItem(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 33:
                // setItemDim(int, int, boolean)
                {
                    int arg1;
                    int arg2;
                    boolean arg3;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = in.readInt();
                        // Two ints then a boolean, the layout shared with setItemNormal,
                        // setItemSelected and setItemVisible.
                        arg3 = in.readBoolean();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setItemDim(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 34:
                // setItemNormal(int, int, boolean)
                {
                    int arg1;
                    int arg2;
                    boolean arg3;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = in.readInt();
                        // Identical reads to setItemDim; only the server method called differs.
                        arg3 = in.readBoolean();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setItemNormal(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 35:
                // setItemSelected(int, int, boolean)
                {
                    int arg1;
                    int arg2;
                    boolean arg3;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = in.readInt();
                        // Identical reads to setItemDim, so setItemSelected(1, 2, true) gives arg1
                        // = 1, arg2 = 2, arg3 = true.
                        arg3 = in.readBoolean();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setItemSelected(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 36:
                // setItemSelectedByName(int, java.lang.String, int, boolean)
                {
                    int arg1;
                    String arg2;
                    int arg3;
                    boolean arg4;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        // Four values with the String second: setItemSelectedByName(1, "b", 0,
                        // true) is read as arg1 = 1, arg2 = "b", arg3 = 0, arg4 = true.
                        arg2 = (String) in.readObject();
                        arg3 = in.readInt();
                        arg4 = in.readBoolean();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    // A MarshalException thrown below, after this call, does not undo whatever
                    // setItemSelectedByName has done.
                    server.setItemSelectedByName(arg1, arg2, arg3, arg4);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 37:
                // setItemVisible(int, int, boolean)
                {
                    int arg1;
                    int arg2;
                    boolean arg3;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = in.readInt();
                        // Same two-int-then-boolean layout as setItemDim.
                        arg3 = in.readBoolean();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setItemVisible(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 38:
                // setLabel(int, java.lang.String)
                {
                    int arg1;
                    String arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        // The label String is read after the int; a null label passes the cast and
                        // reaches setLabel as null.
                        arg2 = (String) in.readObject();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setLabel(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 39:
                // setModified(int, boolean)
                {
                    int arg1;
                    boolean arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        // Int then boolean, the layout shared by setModified, setOptional,
                        // setReset, setValid and setVisible.
                        arg2 = in.readBoolean();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setModified(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 40:
                // setOptional(int, boolean)
                {
                    int arg1;
                    boolean arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        // Identical reads to setModified; only the server method differs.
                        arg2 = in.readBoolean();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setOptional(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 41:
                // setReset(int, boolean)
                {
                    int arg1;
                    boolean arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        // Identical reads to setModified; only the server method differs.
                        arg2 = in.readBoolean();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setReset(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 42:
                // setValid(int, boolean)
                {
                    int arg1;
                    boolean arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        // Identical reads to setModified; only the server method differs.
                        arg2 = in.readBoolean();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setValid(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 43:
                // setVisible(int, boolean)
                {
                    int arg1;
                    boolean arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        // Identical reads to setModified, and the last case, numbered 43 to match
                        // the final entry of operations.
                        arg2 = in.readBoolean();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setVisible(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            default:
                // An operation number outside 0 to 43, such as 44 or -1, ends here, and the throw
                // happens before the input stream is read.
                throw new UnmarshalException("invalid method number");
        }
        
    }
}
