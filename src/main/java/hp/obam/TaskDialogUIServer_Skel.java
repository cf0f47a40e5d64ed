package hp.obam;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class TaskDialogUIServer_Skel implements Skeleton {
    private static final Operation[] operations = {
            new Operation("byte UISendData(int, java.lang.String, byte[][])[][]"),
            new Operation("void dismiss(int)"),
            new Operation("java.lang.String getCurrentPage(int)"),
            new Operation("java.lang.String getSubselectorLabel(int, java.lang.String)"),
            new Operation("java.lang.String getTitle(int)"),
            new Operation("int invoke(int, int, boolean)"),
            new Operation("boolean isModified(int)"),
            new Operation("boolean isSubselectorDim(int, java.lang.String)"),
            new Operation("boolean isSubselectorVisible(int, java.lang.String)"),
            new Operation("boolean isVisible(int)"),
            new Operation("void raise(int)"),
            new Operation("void reset(int)"),
            new Operation("java.lang.String resolveFieldVariables(int, java.lang.String)"),
            new Operation("void setNextPage(int, java.lang.String)"),
            new Operation("void setSubselectorDim(int, java.lang.String, boolean)"),
            new Operation("void setSubselectorLabel(int, java.lang.String, java.lang.String)"),
            new Operation("void setSubselectorVisible(int, java.lang.String, boolean)"),
            new Operation("void setTitle(int, java.lang.String)"),
            new Operation("void transientMessage(int, java.lang.String)")
    };
    
    private static final long interfaceHash = 6346364972281888701L;
    
    public Operation[] getOperations() {
        return operations.clone();
    }
    
    @SuppressWarnings("deprecation")
    public void dispatch(Remote remote, RemoteCall call, int opNum, long hash)
            throws Exception {
        if (hash != interfaceHash)
            throw new SkeletonMismatchException("interface hash mismatch");
        
        TaskDialogUIServer server = (TaskDialogUIServer) remote;
        switch (opNum) {
            case 0:
                // UISendData(int, java.lang.String, byte[][])[][]
                {
                    int arg1;
                    String arg2;
                    byte arg3[][];
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = (String) in.readObject();
                        arg3 = (byte[][]) in.readObject();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    byte $result[][] = server.UISendData(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true).writeObject($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 1:
                // dismiss(int)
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
                    server.dismiss(arg1);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 2:
                // getCurrentPage(int)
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
                    String $result = server.getCurrentPage(arg1);
                    try {
                        call.getResultStream(true).writeObject($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 3:
                // getSubselectorLabel(int, java.lang.String)
                {
                    int arg1;
                    String arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = (String) in.readObject();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    String $result = server.getSubselectorLabel(arg1, arg2);
                    try {
                        call.getResultStream(true).writeObject($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 4:
                // getTitle(int)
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
                    String $result = server.getTitle(arg1);
                    try {
                        call.getResultStream(true).writeObject($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 5:
                // invoke(int, int, boolean)
                {
                    int arg1;
                    int arg2;
                    boolean arg3;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = in.readInt();
                        arg3 = in.readBoolean();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    int $result = server.invoke(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true).writeInt($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 6:
                // isModified(int)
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
                    boolean $result = server.isModified(arg1);
                    try {
                        call.getResultStream(true).writeBoolean($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 7:
                // isSubselectorDim(int, java.lang.String)
                {
                    int arg1;
                    String arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = (String) in.readObject();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    boolean $result = server.isSubselectorDim(arg1, arg2);
                    try {
                        call.getResultStream(true).writeBoolean($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 8:
                // isSubselectorVisible(int, java.lang.String)
                {
                    int arg1;
                    String arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = (String) in.readObject();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    boolean $result = server.isSubselectorVisible(arg1, arg2);
                    try {
                        call.getResultStream(true).writeBoolean($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 9:
                // isVisible(int)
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
                    boolean $result = server.isVisible(arg1);
                    try {
                        call.getResultStream(true).writeBoolean($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 10:
                // raise(int)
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
                    server.raise(arg1);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 11:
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
                    server.reset(arg1);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 12:
                // resolveFieldVariables(int, java.lang.String)
                {
                    int arg1;
                    String arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = (String) in.readObject();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    String $result = server.resolveFieldVariables(arg1, arg2);
                    try {
                        call.getResultStream(true).writeObject($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 13:
                // setNextPage(int, java.lang.String)
                {
                    int arg1;
                    String arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = (String) in.readObject();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setNextPage(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 14:
                // setSubselectorDim(int, java.lang.String, boolean)
                {
                    int arg1;
                    String arg2;
                    boolean arg3;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = (String) in.readObject();
                        arg3 = in.readBoolean();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setSubselectorDim(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 15:
                // setSubselectorLabel(int, java.lang.String, java.lang.String)
                {
                    int arg1;
                    String arg2;
                    String arg3;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = (String) in.readObject();
                        arg3 = (String) in.readObject();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setSubselectorLabel(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 16:
                // setSubselectorVisible(int, java.lang.String, boolean)
                {
                    int arg1;
                    String arg2;
                    boolean arg3;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = (String) in.readObject();
                        arg3 = in.readBoolean();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setSubselectorVisible(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 17:
                // setTitle(int, java.lang.String)
                {
                    int arg1;
                    String arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = (String) in.readObject();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setTitle(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 18:
                // transientMessage(int, java.lang.String)
                {
                    int arg1;
                    String arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = (String) in.readObject();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.transientMessage(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            default:
                throw new UnmarshalException("invalid method number");
        }
        
    }
}
