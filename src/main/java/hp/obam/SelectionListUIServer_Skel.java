/*
 * Receives Java RMI calls for a selection-list UI server and turns each one into a local call on a
 * SelectionListUIServer object. The RMI runtime calls dispatch with the target object, the open
 * call, an operation number and an interface hash. Dispatch checks the hash and picks the
 * operation by its number. It reads that operation's arguments from the call's input stream in
 * declared order and releases the stream. It then invokes the matching server method, opens the
 * result stream and writes any return value. The static operations table and the switch share one
 * numbering, so an operation's position in the table is its opnum.
 */
package hp.obam;

import hp.obam.network.SelectionListUIPackage.SelectedItem;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

/**
 * Has no instance fields; the operation table and the interface hash are static and final, so
 * every instance behaves the same and dispatch keeps nothing from one call to the next.
 */
public final class SelectionListUIServer_Skel implements Skeleton {
    /**
     * Position in this array is the operation number that dispatch switches on: index 0 is
     * UISendData and index 43 is setVisible, for 44 entries matching the 44 cases. The entries are
     * ordered by method name, with uppercase before lowercase in character-code order. Inserting
     * or reordering an entry without renumbering the switch sends calls to the wrong server
     * method.
     */
    private static final Operation[] operations = { new Operation("byte UISendData(int, java.lang.String, byte[][])[][]"), new Operation("void deleteAll(int)"), new Operation("void deleteItem(int, int)"), new Operation("java.lang.String getCell(int, int, int)"), new Operation("java.lang.String getHeading(int, int)"), new Operation("int getHeight(int, boolean)"), new Operation("java.lang.String getItem(int, int)"), new Operation("java.lang.String getLabel(int)"), new Operation("int getNumItems(int)"), new Operation("int getNumSelections(int)"), new Operation("boolean getReset(int)"), new Operation("hp.obam.network.SelectionListUIPackage.SelectedItem getSelectedItem(int)"), new Operation("int getSelectedItems(int)[]"), new Operation("void insertItem(int, int, java.lang.String[])"), new Operation("boolean isDim(int)"), new Operation("boolean isItemDim(int, int)"), new Operation("boolean isItemNormal(int, int)"), new Operation("boolean isItemSelectedByName(int, java.lang.String, int)"), new Operation("boolean isItemVisible(int, int)"), new Operation("boolean isModified(int)"), new Operation("boolean isOptional(int)"), new Operation("boolean isValidated(int)"), new Operation("boolean isVisible(int)"), new Operation("void reset(int)"), new Operation("void setAllSelected(int, boolean)"), new Operation("void setCell(int, int, int, java.lang.String)"), new Operation("void setContents(int, java.lang.String[][])"), new Operation("void setDim(int, boolean)"), new Operation("void setFocus(int)"), new Operation("void setFocusItem(int, int)"), new Operation("void setHeading(int, int, java.lang.String)"), new Operation("void setHeight(int, int, boolean)"), new Operation("void setItem(int, int, java.lang.String)"), new Operation("void setItemDim(int, int, boolean)"), new Operation("void setItemNormal(int, int, boolean)"), new Operation("void setItemSelected(int, int, boolean)"), new Operation("void setItemSelectedByName(int, java.lang.String, int, boolean)"), new Operation("void setItemVisible(int, int, boolean)"), new Operation("void setLabel(int, java.lang.String)"), new Operation("void setModified(int, boolean)"), new Operation("void setOptional(int, boolean)"), new Operation("void setReset(int, boolean)"), new Operation("void setValid(int, boolean)"), new Operation("void setVisible(int, boolean)") };
    
    /**
     * Compared against the hash carried by each incoming call; any other value makes dispatch
     * reject the call before it reads an argument.
     */
    private static final long interfaceHash = -8179840955793701770L;
    
    /**
     * Gives callers the table of operation signatures, in the same order dispatch uses for its
     * operation numbers.
     */
    public Operation[] getOperations() {
	try {
	    // Returns a copy, so a caller that edits the returned array cannot change the shared
	    // static table that defines the numbering. The catch passes any throwable on unchanged
	    // through rethrow.
	    return (Operation[]) operations.clone();
	} catch (Throwable e) { throw rethrow(e); }
    }
    
    /**
     * Works in four steps: it checks the interface hash, casts the target object, decodes the
     * arguments for the chosen operation, and invokes the server. Decoding errors surface as
     * UnmarshalException and result-writing errors as MarshalException. Any exception thrown by
     * the server method itself is not caught here and leaves dispatch as it is, before a result
     * stream is opened.
     */
    public void dispatch(Remote obj, RemoteCall theCall, int opnum, long hash)
	throws Exception
    {
	// Checked first so that a call built against a different interface fails cleanly with
	// SkeletonMismatchException instead of misreading the argument bytes.
	if (hash != interfaceHash)
	    throw new SkeletonMismatchException("interface hash mismatch");
	
	// The target must implement SelectionListUIServer; any other Remote object fails this cast
	// before any argument is read.
	SelectionListUIServer server = (SelectionListUIServer) obj;
	// Each branch reads exactly the arguments its signature in the operations table lists, in that
	// order. Primitives use readInt or readBoolean and references use readObject with a cast, so
	// the caller must write them in the same order and encoding.
	switch (opnum) {
	// UISendData(int, String, byte[][]) returns byte[][]. Wire order is an int, then a String
	// object, then a byte[][] object; the result goes back as one serialized object.
	case 0:
	{
	    int $param_int_1;
	    String $param_String_2;
	    byte[][] $param_arrayOf_byte_3;
	    // readObject can fail with ClassNotFoundException as well as IOException, so both are
	    // caught and wrapped in the same UnmarshalException.
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		// A null written by the caller passes the cast and reaches the server method as null.
		$param_String_2 = (String) in.readObject();
		$param_arrayOf_byte_3 = (byte[][]) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		// Runs on success and on failure, so the input stream is released before the server method
		// runs or before the unmarshalling exception leaves dispatch.
		theCall.releaseInputStream();
	    }
	    // Invoked only after every argument has been read and the input released. A throw here
	    // skips the result stream below entirely.
	    byte[][] $result = server.UISendData($param_int_1, $param_String_2, $param_arrayOf_byte_3);
	    try {
		// Passing true marks a normal return; only after this call may the return value be
		// written.
		ObjectOutput out = theCall.getResultStream(true);
		// Arrays are objects, so the two-dimensional byte array goes out whole through
		// writeObject; a null result is written as a null reference.
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// deleteAll(int) returns nothing. One int is read, and the result stream is opened only to
	// mark a normal return.
	case 1:
	{
	    int $param_int_1;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    // Returns void, so there is no value to send back.
	    server.deleteAll($param_int_1);
	    try {
		// Opening the result stream with no write is what tells the caller the void call finished;
		// without it the caller would get no normal return.
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// deleteItem(int, int) reads two ints in order and sends no value back.
	case 2:
	{
	    int $param_int_1;
	    int $param_int_2;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_int_2 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.deleteItem($param_int_1, $param_int_2);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// getCell(int, int, int) reads three ints and returns a String. For arguments 1, 2, 3 the
	// caller writes 1 first and 3 last, and each is read back with readInt.
	case 3:
	{
	    int $param_int_1;
	    int $param_int_2;
	    int $param_int_3;
	    try {
		ObjectInput in = theCall.getInputStream();
		// Only primitives are read in this branch, so only IOException can arise and no
		// ClassNotFoundException handler is needed.
		$param_int_1 = in.readInt();
		$param_int_2 = in.readInt();
		$param_int_3 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    String $result = server.getCell($param_int_1, $param_int_2, $param_int_3);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		// A String result goes through writeObject, so the caller must read it with readObject,
		// not a primitive read.
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// getHeading(int, int) reads two ints and returns a String through writeObject.
	case 4:
	{
	    int $param_int_1;
	    int $param_int_2;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_int_2 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    String $result = server.getHeading($param_int_1, $param_int_2);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// getHeight(int, boolean) reads an int, then a boolean, and returns an int.
	case 5:
	{
	    int $param_int_1;
	    boolean $param_boolean_2;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_boolean_2 = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    int $result = server.getHeight($param_int_1, $param_boolean_2);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		// An int result is written raw with writeInt as four bytes, not as a serialized Integer,
		// so the reader must use readInt.
		out.writeInt($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// getItem(int, int) reads two ints and returns a String.
	case 6:
	{
	    int $param_int_1;
	    int $param_int_2;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_int_2 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    String $result = server.getItem($param_int_1, $param_int_2);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// getLabel(int) reads one int and returns a String.
	case 7:
	{
	    int $param_int_1;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    String $result = server.getLabel($param_int_1);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// getNumItems(int) reads one int and returns an int written with writeInt.
	case 8:
	{
	    int $param_int_1;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    int $result = server.getNumItems($param_int_1);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		out.writeInt($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// getNumSelections(int) reads one int and returns an int written with writeInt.
	case 9:
	{
	    int $param_int_1;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    int $result = server.getNumSelections($param_int_1);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		out.writeInt($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// getReset(int) reads one int and returns a boolean.
	case 10:
	{
	    int $param_int_1;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    boolean $result = server.getReset($param_int_1);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		// Booleans travel as a raw primitive through writeBoolean and must be read back with
		// readBoolean.
		out.writeBoolean($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// getSelectedItem(int) reads one int and returns a SelectedItem object.
	case 11:
	{
	    int $param_int_1;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    SelectedItem $result = server.getSelectedItem($param_int_1);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		// The SelectedItem result is sent through writeObject, so that type must be serializable
		// for this write to succeed; otherwise the IOException becomes a MarshalException.
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// getSelectedItems(int) reads one int and returns an int array.
	case 12:
	{
	    int $param_int_1;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    int[] $result = server.getSelectedItems($param_int_1);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		// An int array is an object, so it goes through writeObject rather than a series of
		// writeInt calls.
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// insertItem(int, int, String[]) reads two ints and then a String array object, and returns
	// nothing.
	case 13:
	{
	    int $param_int_1;
	    int $param_int_2;
	    String[] $param_arrayOf_String_3;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_int_2 = in.readInt();
		// The cast expects a one-dimensional String array; a null array reaches the server as
		// null.
		$param_arrayOf_String_3 = (String[]) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.insertItem($param_int_1, $param_int_2, $param_arrayOf_String_3);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// isDim(int) reads one int and returns a boolean.
	case 14:
	{
	    int $param_int_1;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    boolean $result = server.isDim($param_int_1);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		out.writeBoolean($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// isItemDim(int, int) reads two ints and returns a boolean.
	case 15:
	{
	    int $param_int_1;
	    int $param_int_2;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_int_2 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    boolean $result = server.isItemDim($param_int_1, $param_int_2);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		out.writeBoolean($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// isItemNormal(int, int) reads two ints and returns a boolean.
	case 16:
	{
	    int $param_int_1;
	    int $param_int_2;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_int_2 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    boolean $result = server.isItemNormal($param_int_1, $param_int_2);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		out.writeBoolean($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// isItemSelectedByName(int, String, int) reads a String between two ints, so primitive and
	// object reads alternate. The caller must write them in that same order and encoding.
	case 17:
	{
	    int $param_int_1;
	    String $param_String_2;
	    int $param_int_3;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_String_2 = (String) in.readObject();
		// This primitive read comes after readObject; shifting it before the String would misread
		// the stream.
		$param_int_3 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    boolean $result = server.isItemSelectedByName($param_int_1, $param_String_2, $param_int_3);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		out.writeBoolean($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// isItemVisible(int, int) reads two ints and returns a boolean.
	case 18:
	{
	    int $param_int_1;
	    int $param_int_2;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_int_2 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    boolean $result = server.isItemVisible($param_int_1, $param_int_2);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		out.writeBoolean($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// isModified(int) reads one int and returns a boolean.
	case 19:
	{
	    int $param_int_1;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    boolean $result = server.isModified($param_int_1);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		out.writeBoolean($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// isOptional(int) reads one int and returns a boolean.
	case 20:
	{
	    int $param_int_1;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    boolean $result = server.isOptional($param_int_1);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		out.writeBoolean($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// isValidated(int) reads one int and returns a boolean.
	case 21:
	{
	    int $param_int_1;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    boolean $result = server.isValidated($param_int_1);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		out.writeBoolean($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// isVisible(int) reads one int and returns a boolean.
	case 22:
	{
	    int $param_int_1;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    boolean $result = server.isVisible($param_int_1);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		out.writeBoolean($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// reset(int) reads one int and returns nothing.
	case 23:
	{
	    int $param_int_1;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.reset($param_int_1);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// setAllSelected(int, boolean) reads an int, then a boolean, and returns nothing.
	case 24:
	{
	    int $param_int_1;
	    boolean $param_boolean_2;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_boolean_2 = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setAllSelected($param_int_1, $param_boolean_2);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// setCell(int, int, int, String) reads three ints, then a String object, and returns nothing.
	case 25:
	{
	    int $param_int_1;
	    int $param_int_2;
	    int $param_int_3;
	    String $param_String_4;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_int_2 = in.readInt();
		$param_int_3 = in.readInt();
		// Being the only object read here, this is the only step that can raise
		// ClassNotFoundException in this branch.
		$param_String_4 = (String) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setCell($param_int_1, $param_int_2, $param_int_3, $param_String_4);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// setContents(int, String[][]) reads an int, then a two-dimensional String array object, and
	// returns nothing.
	case 26:
	{
	    int $param_int_1;
	    String[][] $param_arrayOf_arrayOf_String_2;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		// The whole nested array arrives as one object from a single readObject call.
		$param_arrayOf_arrayOf_String_2 = (String[][]) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setContents($param_int_1, $param_arrayOf_arrayOf_String_2);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// setDim(int, boolean) reads an int and a boolean and returns nothing.
	case 27:
	{
	    int $param_int_1;
	    boolean $param_boolean_2;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_boolean_2 = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setDim($param_int_1, $param_boolean_2);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// setFocus(int) reads one int and returns nothing.
	case 28:
	{
	    int $param_int_1;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setFocus($param_int_1);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// setFocusItem(int, int) reads two ints and returns nothing.
	case 29:
	{
	    int $param_int_1;
	    int $param_int_2;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_int_2 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setFocusItem($param_int_1, $param_int_2);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// setHeading(int, int, String) reads two ints, then a String object, and returns nothing.
	case 30:
	{
	    int $param_int_1;
	    int $param_int_2;
	    String $param_String_3;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_int_2 = in.readInt();
		$param_String_3 = (String) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setHeading($param_int_1, $param_int_2, $param_String_3);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// setHeight(int, int, boolean) reads two ints, then a boolean, and returns nothing.
	case 31:
	{
	    int $param_int_1;
	    int $param_int_2;
	    boolean $param_boolean_3;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_int_2 = in.readInt();
		$param_boolean_3 = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setHeight($param_int_1, $param_int_2, $param_boolean_3);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// setItem(int, int, String) reads two ints, then a String object, and returns nothing.
	case 32:
	{
	    int $param_int_1;
	    int $param_int_2;
	    String $param_String_3;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_int_2 = in.readInt();
		$param_String_3 = (String) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setItem($param_int_1, $param_int_2, $param_String_3);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// setItemDim(int, int, boolean) reads two ints, then a boolean, and returns nothing.
	case 33:
	{
	    int $param_int_1;
	    int $param_int_2;
	    boolean $param_boolean_3;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_int_2 = in.readInt();
		$param_boolean_3 = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setItemDim($param_int_1, $param_int_2, $param_boolean_3);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// setItemNormal(int, int, boolean) reads two ints, then a boolean, and returns nothing.
	case 34:
	{
	    int $param_int_1;
	    int $param_int_2;
	    boolean $param_boolean_3;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_int_2 = in.readInt();
		$param_boolean_3 = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setItemNormal($param_int_1, $param_int_2, $param_boolean_3);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// setItemSelected(int, int, boolean) reads two ints, then a boolean, and returns nothing.
	case 35:
	{
	    int $param_int_1;
	    int $param_int_2;
	    boolean $param_boolean_3;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_int_2 = in.readInt();
		$param_boolean_3 = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setItemSelected($param_int_1, $param_int_2, $param_boolean_3);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// setItemSelectedByName(int, String, int, boolean) reads four arguments in declared order: an
	// int, a String object, an int, then a boolean. It returns nothing.
	case 36:
	{
	    int $param_int_1;
	    String $param_String_2;
	    int $param_int_3;
	    boolean $param_boolean_4;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		// The one object read in this branch, placed between primitive reads; the String must be
		// fully read before the next readInt.
		$param_String_2 = (String) in.readObject();
		$param_int_3 = in.readInt();
		$param_boolean_4 = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setItemSelectedByName($param_int_1, $param_String_2, $param_int_3, $param_boolean_4);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// setItemVisible(int, int, boolean) reads two ints, then a boolean, and returns nothing.
	case 37:
	{
	    int $param_int_1;
	    int $param_int_2;
	    boolean $param_boolean_3;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_int_2 = in.readInt();
		$param_boolean_3 = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setItemVisible($param_int_1, $param_int_2, $param_boolean_3);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// setLabel(int, String) reads an int, then a String object, and returns nothing.
	case 38:
	{
	    int $param_int_1;
	    String $param_String_2;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_String_2 = (String) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setLabel($param_int_1, $param_String_2);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// setModified(int, boolean) reads an int and a boolean and returns nothing.
	case 39:
	{
	    int $param_int_1;
	    boolean $param_boolean_2;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_boolean_2 = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setModified($param_int_1, $param_boolean_2);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// setOptional(int, boolean) reads an int and a boolean and returns nothing.
	case 40:
	{
	    int $param_int_1;
	    boolean $param_boolean_2;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_boolean_2 = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setOptional($param_int_1, $param_boolean_2);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// setReset(int, boolean) reads an int and a boolean and returns nothing.
	case 41:
	{
	    int $param_int_1;
	    boolean $param_boolean_2;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_boolean_2 = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setReset($param_int_1, $param_boolean_2);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// setValid(int, boolean) reads an int and a boolean and returns nothing.
	case 42:
	{
	    int $param_int_1;
	    boolean $param_boolean_2;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_boolean_2 = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setValid($param_int_1, $param_boolean_2);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// setVisible(int, boolean) is the last table entry, at index 43. It reads an int and a boolean
	// and returns nothing.
	case 43:
	{
	    int $param_int_1;
	    boolean $param_boolean_2;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
		$param_boolean_2 = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setVisible($param_int_1, $param_boolean_2);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	    
	// Reached for any opnum outside 0 through 43, such as -1 or 44.
	default:
	    // Thrown before any argument is read and before the server is touched.
	    throw new UnmarshalException("invalid method number");
	}
    }
    
    // Rethrows any throwable unchecked, bypassing the compiler's checked-exception rules.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t)
	throws T
    {
	// The cast to T is erased at run time, so the original throwable is thrown as it is. The
	// declared RuntimeException return only lets callers write "throw rethrow(e)" so the compiler
	// treats the statement as ending the method.
	throw (T) t;
    }
}
