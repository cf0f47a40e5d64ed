/*
 * Server-side RMI skeleton. The runtime calls dispatch with an operation number and hash; dispatch
 * reads that operation's arguments from the call, invokes the matching method on the
 * RemoteDisplayUIServer, and writes the result or an empty normal reply. The operations table and
 * interface hash must match the stub's, because the stub sends the index and hash that dispatch
 * checks.
 */
package hp.obam;

import hp.obam.network.RemoteDisplayUIPackage.RemoteDisplayInfo;

public final class RemoteDisplayUIServer_Skel implements java.rmi.server.Skeleton
{
    /**
     * Position in this array fixes each operation number: 0 UISendData, 1 changeParentage, 2
     * createDisplay, 3 setVisible, 4 waitForConnect.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("byte UISendData(int, java.lang.String, byte[][])[][]"),
	new java.rmi.server.Operation("void changeParentage(int, int, int, int)"),
	new java.rmi.server.Operation("hp.obam.network.RemoteDisplayUIPackage.RemoteDisplayInfo createDisplay(int, int, int, int, boolean)"),
	new java.rmi.server.Operation("void setVisible(int, boolean)"),
	new java.rmi.server.Operation("void waitForConnect(int)")
    };
    
    /**
     * Compared with the hash each call carries; any difference rejects the call before arguments
     * are read.
     */
    private static final long interfaceHash = 3866776557660868438L;
    
    public java.rmi.server.Operation[] getOperations() {
	// Returns a copy, so changes to the returned array do not reach the shared table.
	return (java.rmi.server.Operation[]) operations.clone();
    }
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
	throws java.lang.Exception
    {
	if (hash != interfaceHash)
	    throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	
	// The cast assumes the runtime only dispatches here for a RemoteDisplayUIServer.
	RemoteDisplayUIServer server = (RemoteDisplayUIServer) obj;
	switch (opnum) {
	case 0: // UISendData(int, String, byte[][])[][]
	    {
		int contextId;
		String id;
		byte[][] data;
		try {
		    // Arguments are read in the order the stub wrote them: an int, then the String and the
		    // byte[][] as serialized objects.
		    java.io.ObjectInput in = call.getInputStream();
		    contextId = in.readInt();
		    id = (String) in.readObject();
		    data = (byte[][]) in.readObject();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		} finally {
		    // Runs whether or not reading succeeded, so the input stream is released before the
		    // server method runs.
		    call.releaseInputStream();
		}
		// An exception from the server method leaves dispatch at once; no result stream is opened
		// here for it.
		byte[][] result = server.UISendData(contextId, id, data);
		try {
		    // Passing true marks a normal return; the result array is then serialized.
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject(result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 1: // changeParentage(int, int, int, int)
	    {
		int contextID;
		int displayID;
		int newParentComponentType;
		int newParentID;
		try {
		    // Only primitive ints are read, so a DataInput view is enough and no
		    // ClassNotFoundException can occur.
		    java.io.DataInput in = call.getInputStream();
		    contextID = in.readInt();
		    displayID = in.readInt();
		    newParentComponentType = in.readInt();
		    newParentID = in.readInt();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream();
		}
		server.changeParentage(contextID, displayID, newParentComponentType, newParentID);
		try {
		    // A void operation: opening the result stream with no payload signals normal
		    // completion.
		    call.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 2: // createDisplay(int, int, int, int, boolean)
	    {
		int contextID;
		int displayId;
		int parentComponentType;
		int parentID;
		boolean showInternally;
		try {
		    java.io.DataInput in = call.getInputStream();
		    contextID = in.readInt();
		    displayId = in.readInt();
		    parentComponentType = in.readInt();
		    parentID = in.readInt();
		    // The boolean is read last, matching the stub's write order.
		    showInternally = in.readBoolean();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream();
		}
		RemoteDisplayInfo result = server.createDisplay(contextID, displayId, parentComponentType, parentID, showInternally);
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject(result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 3: // setVisible(int, boolean)
	    {
		int displayID;
		boolean vis;
		try {
		    java.io.DataInput in = call.getInputStream();
		    displayID = in.readInt();
		    vis = in.readBoolean();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream();
		}
		server.setVisible(displayID, vis);
		try {
		    call.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 4: // waitForConnect(int)
	    {
		int displayId;
		try {
		    java.io.DataInput in = call.getInputStream();
		    displayId = in.readInt();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream();
		}
		// Can hold this dispatch thread for as long as the server method waits.
		server.waitForConnect(displayId);
		try {
		    call.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	default:
	    // Any opnum outside 0 to 4 is rejected.
	    throw new java.rmi.UnmarshalException("invalid method number");
	}
    }
}
