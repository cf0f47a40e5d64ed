/*
 * Client-side proxy for the ToggleUI remote interface, where each method sends one call over Java
 * RMI through the RemoteRef inherited from RemoteStub. Every method follows the same sequence:
 * open a RemoteCall with newCall, naming its entry in the operations table by index and passing
 * the interface hash; write the arguments to the call's output stream; run the call with invoke;
 * read any return value from the input stream; then release the call with done. The only shared
 * state is the static, read-only operations table and interfaceHash. Callers see only a
 * RuntimeException, a RemoteException or the method's declared application exception; any other
 * checked exception is wrapped in UnexpectedException.
 */
package hp.obam;

import hp.obam.network.ExceptionContainer;
import hp.obam.network.ToggleUI;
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
import java.rmi.server.RemoteObject;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * The class holds no state beyond the inherited ref. With the no-argument constructor, ref stays
 * null, and any remote method then fails with a NullPointerException from ref.newCall, which
 * passes out unchanged through the RuntimeException branch.
 */
public final class ToggleUIServer_Stub
    extends RemoteStub
    implements ToggleUI, Remote
{
    /**
     * A method's position in this table is the operation index passed to newCall, so the receiving
     * side picks the method by position. The 21 entries run from 0 to 20 and are ordered by method
     * name. Inserting, removing or reordering an entry shifts every later index, which must then
     * change in each matching newCall line and on the receiving side.
     */
    private static final Operation[] operations = {new Operation("byte UISendData(int, java.lang.String, byte[][])[][]" ), new Operation("int getHeight(int, boolean)" ), new Operation("java.lang.String getLabel(int)" ), new Operation("boolean getReset(int)" ), new Operation("boolean getState(int)" ), new Operation("boolean isDim(int)" ), new Operation("boolean isModified(int)" ), new Operation("boolean isOptional(int)" ), new Operation("boolean isValidated(int)" ), new Operation("boolean isVisible(int)" ), new Operation("void reset(int)" ), new Operation("void setDim(int, boolean)" ), new Operation("void setFocus(int)" ), new Operation("void setHeight(int, int, boolean)" ), new Operation("void setLabel(int, java.lang.String)" ), new Operation("void setModified(int, boolean)" ), new Operation("void setOptional(int, boolean)" ), new Operation("void setReset(int, boolean)" ), new Operation("void setState(int, boolean)" ), new Operation("void setValid(int, boolean)" ), new Operation("void setVisible(int, boolean)" )};
    /**
     * Sent with every call to identify this exact set of operations, so it must match the value
     * held by the receiving side for the same table.
     */
    private static final long interfaceHash = -1136329090562660074L;
    
    // constructors
    public ToggleUIServer_Stub() {
        super();
    }
    /**
     * Binds the stub to the reference that carries every call; each method below works only
     * through this ref.
     */
    public ToggleUIServer_Stub(RemoteRef ref) {
        super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of UISendData(int, String, byte[][])
    public byte[][] UISendData(int $param_int_1, String $param_String_2, byte[][] $param_arrayOf_arrayOf_byte_3)
        throws UIException, RemoteException
    {
        try {
            // Index 0 selects the UISendData entry. newCall can itself throw a RemoteException,
            // which the outer catch rethrows unchanged.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 0, interfaceHash);
            try {
                // Arguments go out in declaration order: the int as raw data, then the String and
                // the two-dimensional byte array as serialized objects. The receiver must read
                // them in this same order, and a null String or array travels as a null reference.
                ObjectOutput $out = $call.getOutputStream();
                $out.writeInt($param_int_1);
                $out.writeObject($param_String_2);
                $out.writeObject($param_arrayOf_arrayOf_byte_3);
            } catch (IOException e) {
                // MarshalException is a RemoteException subtype, so the outer catch lets it
                // through as it is instead of wrapping it.
                throw new MarshalException("error marshalling arguments", e);
            }
            // invoke sends the call and waits for the reply; an exception thrown by the remote
            // method, such as UIException, is raised here and reaches the matching outer catch.
            ref.invoke($call);
            try {
                ObjectInput $in = $call.getInputStream();
                // The reply is read as a generic object and cast. A null reply yields null, and a
                // reply of any other type raises ClassCastException, which leaves through the
                // RuntimeException branch.
                Object $result = $in.readObject();
                return (byte[][]) $result;
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                // A class in the reply that cannot be found locally is reported the same way as a
                // read failure.
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                // Because this is in finally, done runs on success and on each unmarshalling
                // failure, so the call is released before the method returns or throws.
                ref.done($call);
            }
        } catch (RuntimeException e) {
            // The catch order matters: unchecked exceptions, then RemoteException with its Marshal
            // and Unmarshal subtypes, then the declared UIException all rethrow unchanged. Only a
            // checked exception that matches none of these reaches the last branch.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (UIException e) {
            throw e;
        } catch (Exception e) {
            // Wrapping keeps the throws clause true for any other checked exception that comes out
            // of the call.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of getHeight(int, boolean)
    public int getHeight(int $param_int_1, boolean $param_boolean_2)
        throws UIException, RemoteException
    {
        try {
            // Index 1 selects getHeight.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 1, interfaceHash);
            try {
                // Only primitives are sent, so the DataOutput view of the call's stream is enough;
                // the int goes first and the boolean second, and the receiver reads them in that
                // order.
                DataOutput $out = $call.getOutputStream();
                $out.writeInt($param_int_1);
                $out.writeBoolean($param_boolean_2);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke($call);
            try {
                DataInput $in = $call.getInputStream();
                // The int comes back as raw data, so no class lookup is involved and only
                // IOException needs handling.
                int $result = $in.readInt();
                return $result;
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done($call);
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
    
    // implementation of getLabel(int)
    public String getLabel(int $param_int_1)
        throws ExceptionContainer, RemoteException
    {
        try {
            // Index 2 selects getLabel. Here the declared failure is ExceptionContainer rather
            // than UIException, so that is the type the third catch passes through.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 2, interfaceHash);
            try {
                ObjectOutput $out = $call.getOutputStream();
                $out.writeInt($param_int_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke($call);
            try {
                ObjectInput $in = $call.getInputStream();
                Object $result = $in.readObject();
                // A null label arrives as null, and any reply that is not a String fails the cast
                // with ClassCastException.
                return (String) $result;
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done($call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ExceptionContainer e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of getReset(int)
    public boolean getReset(int $param_int_1)
        throws UIException, RemoteException
    {
        try {
            // Index 3 selects getReset. The int is written through the ObjectOutput view but still
            // as primitive data.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 3, interfaceHash);
            try {
                ObjectOutput $out = $call.getOutputStream();
                $out.writeInt($param_int_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke($call);
            try {
                DataInput $in = $call.getInputStream();
                // The reply must be a single boolean; a short or broken stream surfaces as
                // UnmarshalException.
                boolean $result = $in.readBoolean();
                return $result;
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done($call);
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
    
    // implementation of getState(int)
    public boolean getState(int $param_int_1)
        throws ExceptionContainer, RemoteException
    {
        try {
            // Index 4 selects getState, which declares ExceptionContainer like getLabel, setLabel
            // and setState.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 4, interfaceHash);
            try {
                ObjectOutput $out = $call.getOutputStream();
                $out.writeInt($param_int_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke($call);
            try {
                DataInput $in = $call.getInputStream();
                boolean $result = $in.readBoolean();
                return $result;
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done($call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ExceptionContainer e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of isDim(int)
    public boolean isDim(int $param_int_1)
        throws UIException, RemoteException
    {
        try {
            // Index 5 selects isDim. isDim, isModified, isOptional, isValidated and isVisible
            // share this exact shape and differ only in their index, 5 to 9.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 5, interfaceHash);
            try {
                ObjectOutput $out = $call.getOutputStream();
                $out.writeInt($param_int_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke($call);
            try {
                DataInput $in = $call.getInputStream();
                boolean $result = $in.readBoolean();
                return $result;
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done($call);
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
    
    // implementation of isModified(int)
    public boolean isModified(int $param_int_1)
        throws UIException, RemoteException
    {
        try {
            // Index 6 selects isModified.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 6, interfaceHash);
            try {
                ObjectOutput $out = $call.getOutputStream();
                $out.writeInt($param_int_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke($call);
            try {
                DataInput $in = $call.getInputStream();
                boolean $result = $in.readBoolean();
                return $result;
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done($call);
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
    
    // implementation of isOptional(int)
    public boolean isOptional(int $param_int_1)
        throws UIException, RemoteException
    {
        try {
            // Index 7 selects isOptional.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 7, interfaceHash);
            try {
                ObjectOutput $out = $call.getOutputStream();
                $out.writeInt($param_int_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke($call);
            try {
                DataInput $in = $call.getInputStream();
                boolean $result = $in.readBoolean();
                return $result;
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done($call);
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
    
    // implementation of isValidated(int)
    public boolean isValidated(int $param_int_1)
        throws UIException, RemoteException
    {
        try {
            // Index 8 selects isValidated.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 8, interfaceHash);
            try {
                ObjectOutput $out = $call.getOutputStream();
                $out.writeInt($param_int_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke($call);
            try {
                DataInput $in = $call.getInputStream();
                boolean $result = $in.readBoolean();
                return $result;
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done($call);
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
    
    // implementation of isVisible(int)
    public boolean isVisible(int $param_int_1)
        throws UIException, RemoteException
    {
        try {
            // Index 9 selects isVisible.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 9, interfaceHash);
            try {
                ObjectOutput $out = $call.getOutputStream();
                $out.writeInt($param_int_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke($call);
            try {
                DataInput $in = $call.getInputStream();
                boolean $result = $in.readBoolean();
                return $result;
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done($call);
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
    
    // implementation of reset(int)
    public void reset(int $param_int_1)
        throws UIException, RemoteException
    {
        try {
            // Index 10 selects reset. Void methods read nothing back after invoke.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 10, interfaceHash);
            try {
                ObjectOutput $out = $call.getOutputStream();
                $out.writeInt($param_int_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke($call);
            // done is reached only when invoke returns normally; if marshalling or invoke throws,
            // control goes straight to the catch branches.
            ref.done($call);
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
    
    // implementation of setDim(int, boolean)
    public void setDim(int $param_int_1, boolean $param_boolean_2)
        throws UIException, RemoteException
    {
        try {
            // Index 11 selects setDim; the int and then the boolean are written as raw data.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 11, interfaceHash);
            try {
                DataOutput $out = $call.getOutputStream();
                $out.writeInt($param_int_1);
                $out.writeBoolean($param_boolean_2);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke($call);
            ref.done($call);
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
    
    // implementation of setFocus(int)
    public void setFocus(int $param_int_1)
        throws UIException, RemoteException
    {
        try {
            // Index 12 selects setFocus.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 12, interfaceHash);
            try {
                ObjectOutput $out = $call.getOutputStream();
                $out.writeInt($param_int_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke($call);
            ref.done($call);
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
    
    // implementation of setHeight(int, int, boolean)
    public void setHeight(int $param_int_1, int $param_int_2, boolean $param_boolean_3)
        throws UIException, RemoteException
    {
        try {
            // Index 13 selects setHeight.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 13, interfaceHash);
            try {
                DataOutput $out = $call.getOutputStream();
                // Both ints look alike on the wire, so their order alone tells the receiver which
                // is the first argument and which is the height; the flag comes last.
                $out.writeInt($param_int_1);
                $out.writeInt($param_int_2);
                $out.writeBoolean($param_boolean_3);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke($call);
            ref.done($call);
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
    
    // implementation of setLabel(int, String)
    public void setLabel(int $param_int_1, String $param_String_2)
        throws ExceptionContainer, RemoteException
    {
        try {
            // Index 14 selects setLabel, which declares ExceptionContainer instead of UIException.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 14, interfaceHash);
            try {
                ObjectOutput $out = $call.getOutputStream();
                $out.writeInt($param_int_1);
                // The label is sent as a serialized object, which is why this method uses the
                // ObjectOutput view rather than DataOutput.
                $out.writeObject($param_String_2);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke($call);
            ref.done($call);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ExceptionContainer e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of setModified(int, boolean)
    public void setModified(int $param_int_1, boolean $param_boolean_2)
        throws UIException, RemoteException
    {
        try {
            // Index 15 selects setModified.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 15, interfaceHash);
            try {
                DataOutput $out = $call.getOutputStream();
                $out.writeInt($param_int_1);
                $out.writeBoolean($param_boolean_2);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke($call);
            ref.done($call);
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
    
    // implementation of setOptional(int, boolean)
    public void setOptional(int $param_int_1, boolean $param_boolean_2)
        throws UIException, RemoteException
    {
        try {
            // Index 16 selects setOptional.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 16, interfaceHash);
            try {
                DataOutput $out = $call.getOutputStream();
                $out.writeInt($param_int_1);
                $out.writeBoolean($param_boolean_2);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke($call);
            ref.done($call);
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
    
    // implementation of setReset(int, boolean)
    public void setReset(int $param_int_1, boolean $param_boolean_2)
        throws UIException, RemoteException
    {
        try {
            // Index 17 selects setReset.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 17, interfaceHash);
            try {
                DataOutput $out = $call.getOutputStream();
                $out.writeInt($param_int_1);
                $out.writeBoolean($param_boolean_2);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke($call);
            ref.done($call);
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
    
    // implementation of setState(int, boolean)
    public void setState(int $param_int_1, boolean $param_boolean_2)
        throws ExceptionContainer, RemoteException
    {
        try {
            // Index 18 selects setState; its failures pass through the ExceptionContainer branch.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 18, interfaceHash);
            try {
                DataOutput $out = $call.getOutputStream();
                $out.writeInt($param_int_1);
                $out.writeBoolean($param_boolean_2);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke($call);
            ref.done($call);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ExceptionContainer e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of setValid(int, boolean)
    public void setValid(int $param_int_1, boolean $param_boolean_2)
        throws UIException, RemoteException
    {
        try {
            // Index 19 selects setValid.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 19, interfaceHash);
            try {
                DataOutput $out = $call.getOutputStream();
                $out.writeInt($param_int_1);
                $out.writeBoolean($param_boolean_2);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke($call);
            ref.done($call);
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
    
    // implementation of setVisible(int, boolean)
    public void setVisible(int $param_int_1, boolean $param_boolean_2)
        throws UIException, RemoteException
    {
        try {
            // Index 20, the last entry in operations, selects setVisible.
            RemoteCall $call = ref.newCall((RemoteObject) this, operations, 20, interfaceHash);
            try {
                DataOutput $out = $call.getOutputStream();
                $out.writeInt($param_int_1);
                $out.writeBoolean($param_boolean_2);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke($call);
            ref.done($call);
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
}
