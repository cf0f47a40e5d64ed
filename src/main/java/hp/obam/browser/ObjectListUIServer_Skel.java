/*
 * Receives remote calls for an ObjectListUIServer and runs them on it. dispatch first rejects a
 * wrong interface hash, then chooses the method by opnum, which is the index into operations. Each
 * case reads the arguments from the call's input stream in parameter order and releases the stream
 * before invoking the server. It then opens the result stream, and only UISendData writes a return
 * value. Stream failures become UnmarshalException for arguments and MarshalException for results;
 * exceptions thrown by the server method leave dispatch unchanged.
 */
package hp.obam.browser;

// RMI skeleton dispatching remote calls to ObjectListUIServer.

public final class ObjectListUIServer_Skel
    implements java.rmi.server.Skeleton
{
    /**
     * The position of each entry is its opnum, and the entries are sorted by name. The switch
     * cases and the calling side must use the same numbering.
     */
    private static final java.rmi.server.Operation[] operations = {
        new java.rmi.server.Operation("byte UISendData(int, java.lang.String, byte[][])[][]"),
        new java.rmi.server.Operation("void objectListAdd(int, hp.obam.network.ObjectNode)"),
        new java.rmi.server.Operation("void objectListDestroy(int)"),
        new java.rmi.server.Operation("void objectListModify(int, hp.obam.network.ObjectNode)"),
        new java.rmi.server.Operation("void objectListRemove(int, hp.obam.network.ObjectNode)"),
        new java.rmi.server.Operation("void objectListSynchronize(int, hp.obam.network.ObjectNode[])")
    };
    
    /**
     * This must equal the hash the caller sends; dispatch rejects any other value before reading
     * arguments.
     */
    private static final long interfaceHash = 7448288690847567660L;
    
    public java.rmi.server.Operation[] getOperations() {
	// Returns a copy so that callers cannot reorder the shared array that defines the opnums.
	return (java.rmi.server.Operation[]) operations.clone();
    }
    
    @SuppressWarnings(value = "unchecked")
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
	throws Exception
    {
	if (hash != interfaceHash)
	    throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	
	// obj must be an ObjectListUIServer; any other remote object fails this cast.
	ObjectListUIServer server = (ObjectListUIServer) obj;
	switch (opnum) {
	case 0: // UISendData(int, String, byte[][])[][]
	{
	    int $param_int_1;
	    String $param_String_2;
	    byte[][] $param_arrayOf_byte_3;
	    // begin localCall
	    try {
		java.io.ObjectInput in = call.getInputStream();
		// Arguments are read in the order the caller wrote them: the int first, then the String,
		// then the byte array.
		$param_int_1 = in.readInt();
		$param_String_2 = (java.lang.String) in.readObject();
		$param_arrayOf_byte_3 = (byte[][]) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		// The input stream is released in finally, so it is freed even after a read error and
		// before the server method runs.
		call.releaseInputStream();
	    }
	    byte[][] $result = server.UISendData($param_int_1, $param_String_2, $param_arrayOf_byte_3);
	    // begin returnValue
	    try {
		// Passing true asks the call for a result stream that marks a normal return; the returned
		// array is then written as one object.
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    // end returnValue
	    // end localCall
	    break;
	}
	
	case 1: // objectListAdd(int, hp.obam.network.ObjectNode)
	{
	    int $param_int_1;
	    hp.obam.network.ObjectNode $param_ObjectNode_2;
	    // begin localCall
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_int_1 = in.readInt();
		$param_ObjectNode_2 = (hp.obam.network.ObjectNode) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.objectListAdd($param_int_1, $param_ObjectNode_2);
	    // begin returnValue
	    try {
		// Void methods still open the result stream, which marks success without writing a value.
		java.io.ObjectOutput out = call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    // end returnValue
	    // end localCall
	    break;
	}
	
	case 2: // objectListDestroy(int)
	{
	    int $param_int_1;
	    // begin localCall
	    try {
		java.io.ObjectInput in = call.getInputStream();
		// Only an int is read, so only IOException can occur here and no ClassNotFoundException
		// handler is needed.
		$param_int_1 = in.readInt();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.objectListDestroy($param_int_1);
	    // begin returnValue
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    // end returnValue
	    // end localCall
	    break;
	}
	
	case 3: // objectListModify(int, hp.obam.network.ObjectNode)
	{
	    int $param_int_1;
	    hp.obam.network.ObjectNode $param_ObjectNode_2;
	    // begin localCall
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_int_1 = in.readInt();
		$param_ObjectNode_2 = (hp.obam.network.ObjectNode) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.objectListModify($param_int_1, $param_ObjectNode_2);
	    // begin returnValue
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    // end returnValue
	    // end localCall
	    break;
	}
	
	case 4: // objectListRemove(int, hp.obam.network.ObjectNode)
	{
	    int $param_int_1;
	    hp.obam.network.ObjectNode $param_ObjectNode_2;
	    // begin localCall
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_int_1 = in.readInt();
		$param_ObjectNode_2 = (hp.obam.network.ObjectNode) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.objectListRemove($param_int_1, $param_ObjectNode_2);
	    // begin returnValue
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    // end returnValue
	    // end localCall
	    break;
	}
	
	case 5: // objectListSynchronize(int, hp.obam.network.ObjectNode[])
	{
	    int $param_int_1;
	    hp.obam.network.ObjectNode[] $param_arrayOf_ObjectNode_2;
	    // begin localCall
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_int_1 = in.readInt();
		// The whole ObjectNode array is read as a single serialized object.
		$param_arrayOf_ObjectNode_2 = (hp.obam.network.ObjectNode[]) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.objectListSynchronize($param_int_1, $param_arrayOf_ObjectNode_2);
	    // begin returnValue
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    // end returnValue
	    // end localCall
	    break;
	}
	
	default:
	    // Any opnum outside 0 to 5 is rejected as an invalid method number.
	    throw new java.rmi.UnmarshalException("invalid method number");
	}
    }
}
