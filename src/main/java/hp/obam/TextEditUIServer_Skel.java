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

public final class TextEditUIServer_Skel implements Skeleton {
    private static final Operation[] operations = {
            new Operation("byte UISendData(int, java.lang.String, byte[][])[][]"),
            new Operation("java.lang.String getContents(int)"),
            new Operation("int getHeight(int, boolean)"),
            new Operation("java.lang.String getLabel(int)"),
            new Operation("boolean getReset(int)"),
            new Operation("boolean isDim(int)"),
            new Operation("boolean isModified(int)"),
            new Operation("boolean isOptional(int)"),
            new Operation("boolean isValidated(int)"),
            new Operation("boolean isVisible(int)"),
            new Operation("void reset(int)"),
            new Operation("void setContents(int, java.lang.String)"),
            new Operation("void setDim(int, boolean)"),
            new Operation("void setFocus(int)"),
            new Operation("void setHeight(int, int, boolean)"),
            new Operation("void setLabel(int, java.lang.String)"),
            new Operation("void setModified(int, boolean)"),
            new Operation("void setOptional(int, boolean)"),
            new Operation("void setReset(int, boolean)"),
            new Operation("void setValid(int, boolean)"),
            new Operation("void setVisible(int, boolean)")
    };
    
    private static final long interfaceHash = -1348249282029212038L;
    
    public Operation[] getOperations() {
        return operations.clone();
    }
    
    @SuppressWarnings("deprecation")
    public void dispatch(Remote remote, RemoteCall call, int opNum, long hash)
            throws Exception {
        if (hash != interfaceHash)
            throw new SkeletonMismatchException("interface hash mismatch");
        
        TextEditUIServer server = (TextEditUIServer) remote;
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
                // getContents(int)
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
                    String $result = server.getContents(arg1);
                    try {
                        call.getResultStream(true).writeObject($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 2:
                // getHeight(int, boolean)
                {
                    int arg1;
                    boolean arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = in.readBoolean();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    int $result = server.getHeight(arg1, arg2);
                    try {
                        call.getResultStream(true).writeInt($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 3:
                // getLabel(int)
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
                    String $result = server.getLabel(arg1);
                    try {
                        call.getResultStream(true).writeObject($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 4:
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
                    boolean $result = server.getReset(arg1);
                    try {
                        call.getResultStream(true).writeBoolean($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 5:
                // isDim(int)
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
                    boolean $result = server.isDim(arg1);
                    try {
                        call.getResultStream(true).writeBoolean($result);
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
                // isOptional(int)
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
                    boolean $result = server.isOptional(arg1);
                    try {
                        call.getResultStream(true).writeBoolean($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 8:
                // isValidated(int)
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
                    boolean $result = server.isValidated(arg1);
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
            
            case 11:
                // setContents(int, java.lang.String)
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
                    server.setContents(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 12:
                // setDim(int, boolean)
                {
                    int arg1;
                    boolean arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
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
            
            case 13:
                // setFocus(int)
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
                    server.setFocus(arg1);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 14:
                // setHeight(int, int, boolean)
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
                    server.setHeight(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 15:
                // setLabel(int, java.lang.String)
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
                    server.setLabel(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 16:
                // setModified(int, boolean)
                {
                    int arg1;
                    boolean arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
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
            
            case 17:
                // setOptional(int, boolean)
                {
                    int arg1;
                    boolean arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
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
            
            case 18:
                // setReset(int, boolean)
                {
                    int arg1;
                    boolean arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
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
            
            case 19:
                // setValid(int, boolean)
                {
                    int arg1;
                    boolean arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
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
            
            case 20:
                // setVisible(int, boolean)
                {
                    int arg1;
                    boolean arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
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
                throw new UnmarshalException("invalid method number");
        }
        
    }
}
