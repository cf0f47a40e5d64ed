package hp.obam.browser;

import hp.obam.network.BrowserUIPackage.Location;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class BrowserUIServer_Skel implements Skeleton {
    private static final Operation[] operations = {
            new Operation("byte UISendData(int, java.lang.String, byte[][])[][]"),
            new Operation("void enableMenuItem(int, java.lang.String, boolean)"),
            new Operation("void exit(int, int, boolean)"),
            new Operation("void filter(int, java.lang.String, java.lang.String, java.lang.String, int, java.lang.String)"),
            new Operation("hp.obam.network.BrowserUIPackage.Location getCurrentLocation(int)"),
            new Operation("int getCurrentObjectList(int)"),
            new Operation("java.lang.String getMenuItemLabel(int, java.lang.String)"),
            new Operation("boolean getMenuItemRadioState(int, java.lang.String)"),
            new Operation("java.lang.String getMenuItemState(int, java.lang.String)"),
            new Operation("boolean getMenuItemToggleState(int, java.lang.String)"),
            new Operation("int getSelectedIndices(int)[]"),
            new Operation("java.lang.String getStatusItem(int, java.lang.String)"),
            new Operation("void invoke(int, boolean)"),
            new Operation("boolean isVisible(int)"),
            new Operation("void normalMenuItem(int, java.lang.String)"),
            new Operation("void raise(int)"),
            new Operation("void refreshHierarchy(int, java.lang.String, java.lang.String[], java.lang.String)"),
            new Operation("void refreshObjectList(int, boolean, boolean, boolean, boolean)"),
            new Operation("java.lang.String resolveFieldVariables(int, java.lang.String)"),
            new Operation("void selectObject(int, int)"),
            new Operation("void setAnimationInterval(int, int)"),
            new Operation("void setBrowseHierarchyEnabled(int, boolean)"),
            new Operation("void setExitLabel(int, java.lang.String)"),
            new Operation("void setMenuItemLabel(int, java.lang.String, java.lang.String)"),
            new Operation("void setMenuItemRadioState(int, java.lang.String, boolean)"),
            new Operation("void setMenuItemState(int, java.lang.String, java.lang.String)"),
            new Operation("void setMenuItemToggleState(int, java.lang.String, boolean)"),
            new Operation("void setStatusItem(int, java.lang.String, java.lang.String)"),
            new Operation("void setSubarea(int, java.lang.String)"),
            new Operation("void setSubareaImage(int, java.lang.String, java.lang.String)"),
            new Operation("void setTitle(int, java.lang.String)"),
            new Operation("void setTransientMessage(int, java.lang.String)"),
            new Operation("void setView(int, int)"),
            new Operation("void visibleAttribute(int, java.lang.String, java.lang.String, java.lang.String, boolean)"),
            new Operation("void visibleMenuItem(int, java.lang.String, boolean)")
    };
    
    private static final long interfaceHash = -4283362518954846295L;
    
    public Operation[] getOperations() {
        return operations.clone();
    }
    
    @SuppressWarnings("deprecation")
    public void dispatch(Remote remote, RemoteCall call, int opNum, long hash)
            throws Exception {
        if (hash != interfaceHash)
            throw new SkeletonMismatchException("interface hash mismatch");
        
        BrowserUIServer server = (BrowserUIServer) remote;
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
                // enableMenuItem(int, java.lang.String, boolean)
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
                    server.enableMenuItem(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 2:
                // exit(int, int, boolean)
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
                    server.exit(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 3:
                // filter(int, java.lang.String, java.lang.String, java.lang.String, int, java.lang.String)
                {
                    int arg1;
                    String arg2;
                    String arg3;
                    String arg4;
                    int arg5;
                    String arg6;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = (String) in.readObject();
                        arg3 = (String) in.readObject();
                        arg4 = (String) in.readObject();
                        arg5 = in.readInt();
                        arg6 = (String) in.readObject();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.filter(arg1, arg2, arg3, arg4, arg5, arg6);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 4:
                // getCurrentLocation(int)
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
                    Location $result = server.getCurrentLocation(arg1);
                    try {
                        call.getResultStream(true).writeObject($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 5:
                // getCurrentObjectList(int)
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
                    int $result = server.getCurrentObjectList(arg1);
                    try {
                        call.getResultStream(true).writeInt($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 6:
                // getMenuItemLabel(int, java.lang.String)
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
                    String $result = server.getMenuItemLabel(arg1, arg2);
                    try {
                        call.getResultStream(true).writeObject($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 7:
                // getMenuItemRadioState(int, java.lang.String)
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
                    boolean $result = server.getMenuItemRadioState(arg1, arg2);
                    try {
                        call.getResultStream(true).writeBoolean($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 8:
                // getMenuItemState(int, java.lang.String)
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
                    String $result = server.getMenuItemState(arg1, arg2);
                    try {
                        call.getResultStream(true).writeObject($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 9:
                // getMenuItemToggleState(int, java.lang.String)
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
                    boolean $result = server.getMenuItemToggleState(arg1, arg2);
                    try {
                        call.getResultStream(true).writeBoolean($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 10:
                // getSelectedIndices(int)[]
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
                    int $result[] = server.getSelectedIndices(arg1);
                    try {
                        call.getResultStream(true).writeObject($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 11:
                // getStatusItem(int, java.lang.String)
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
                    String $result = server.getStatusItem(arg1, arg2);
                    try {
                        call.getResultStream(true).writeObject($result);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 12:
                // invoke(int, boolean)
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
                    server.invoke(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 13:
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
            
            case 14:
                // normalMenuItem(int, java.lang.String)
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
                    server.normalMenuItem(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 15:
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
            
            case 16:
                // refreshHierarchy(int, java.lang.String, java.lang.String[], java.lang.String)
                {
                    int arg1;
                    String arg2;
                    String arg3[];
                    String arg4;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = (String) in.readObject();
                        arg3 = (String[]) in.readObject();
                        arg4 = (String) in.readObject();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.refreshHierarchy(arg1, arg2, arg3, arg4);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 17:
                // refreshObjectList(int, boolean, boolean, boolean, boolean)
                {
                    int arg1;
                    boolean arg2;
                    boolean arg3;
                    boolean arg4;
                    boolean arg5;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = in.readBoolean();
                        arg3 = in.readBoolean();
                        arg4 = in.readBoolean();
                        arg5 = in.readBoolean();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.refreshObjectList(arg1, arg2, arg3, arg4, arg5);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 18:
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
            
            case 19:
                // selectObject(int, int)
                {
                    int arg1;
                    int arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.selectObject(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 20:
                // setAnimationInterval(int, int)
                {
                    int arg1;
                    int arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setAnimationInterval(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 21:
                // setBrowseHierarchyEnabled(int, boolean)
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
                    server.setBrowseHierarchyEnabled(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 22:
                // setExitLabel(int, java.lang.String)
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
                    server.setExitLabel(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 23:
                // setMenuItemLabel(int, java.lang.String, java.lang.String)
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
                    server.setMenuItemLabel(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 24:
                // setMenuItemRadioState(int, java.lang.String, boolean)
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
                    server.setMenuItemRadioState(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 25:
                // setMenuItemState(int, java.lang.String, java.lang.String)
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
                    server.setMenuItemState(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 26:
                // setMenuItemToggleState(int, java.lang.String, boolean)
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
                    server.setMenuItemToggleState(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 27:
                // setStatusItem(int, java.lang.String, java.lang.String)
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
                    server.setStatusItem(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 28:
                // setSubarea(int, java.lang.String)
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
                    server.setSubarea(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 29:
                // setSubareaImage(int, java.lang.String, java.lang.String)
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
                    server.setSubareaImage(arg1, arg2, arg3);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 30:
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
            
            case 31:
                // setTransientMessage(int, java.lang.String)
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
                    server.setTransientMessage(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 32:
                // setView(int, int)
                {
                    int arg1;
                    int arg2;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = in.readInt();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.setView(arg1, arg2);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 33:
                // visibleAttribute(int, java.lang.String, java.lang.String, java.lang.String, boolean)
                {
                    int arg1;
                    String arg2;
                    String arg3;
                    String arg4;
                    boolean arg5;
                    try {
                        ObjectInput in = call.getInputStream();
                        arg1 = in.readInt();
                        arg2 = (String) in.readObject();
                        arg3 = (String) in.readObject();
                        arg4 = (String) in.readObject();
                        arg5 = in.readBoolean();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling arguments", e);
                    } finally {
                        call.releaseInputStream();
                    }
                    server.visibleAttribute(arg1, arg2, arg3, arg4, arg5);
                    try {
                        call.getResultStream(true);
                    } catch (IOException e) {
                        throw new MarshalException("error marshalling return", e);
                    }
                }
                break;
            
            case 34:
                // visibleMenuItem(int, java.lang.String, boolean)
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
                    server.visibleMenuItem(arg1, arg2, arg3);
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
