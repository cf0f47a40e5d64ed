/*
 * Turns incoming RMI calls into calls on an AppContextUIServer object and sends each result back
 * to the caller. The RMI runtime passes dispatch an operation number and an interface hash. Once
 * the hash matches, the switch picks one of seventeen cases. Each case reads that operation's
 * arguments from the call's input stream in the declared order, releases that stream, calls the
 * matching server method, and writes any return value to the result stream. The operations array
 * lists the same seventeen signatures, and each case number equals that signature's index in the
 * array.
 */
package hp.obam;

import hp.obam.network.AppContextUIPackage.NetworkServerBinding;
import hp.obam.network.AppContextUIPackage.UIServerInfo;
import hp.obam.network.AppContextUIPackage.UiDef;

import java.io.DataInput;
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
 * Has no instance fields, so one instance can serve any number of calls; all per-call state lives
 * in the RemoteCall and in locals inside dispatch.
 */
public final class AppContextUIServer_Skel implements Skeleton {
    /**
     * Position matters: index i describes the call that dispatch handles as case i, for example
     * index 7 is newApp and case 7 reads newApp's six arguments. Reordering or inserting entries
     * without renumbering the cases would send calls to the wrong method.
     */
    private static final Operation[] operations = new Operation[]{new Operation("byte UISendData(int, java.lang.String, byte[][])[][]"), new Operation("void invokeBrowser(int, java.lang.String, boolean)"), new Operation("boolean invokeConfirmDialog(int, int, int, boolean, java.lang.String, java.lang.String)"), new Operation("void invokeErrorDialog(int, int, int, java.lang.String, java.lang.String)"), new Operation("void invokeInfoDialog(int, int, int, java.lang.String, java.lang.String)"), new Operation("void invokePrintDialog(int, int, int, java.lang.String[])"), new Operation("int invokeTaskDialog(int, java.lang.String, int, int, boolean)"), new Operation("hp.obam.network.AppContextUIPackage.UIServerInfo newApp(java.lang.String, java.lang.String, hp.obam.network.AppContextUIPackage.UiDef, byte[], byte[], hp.obam.network.AppContextUIPackage.NetworkServerBinding[])"), new Operation("boolean ping()"), new Operation("void preDeleteBrowserItem(int, java.lang.String, java.lang.String)"), new Operation("void printComponent(int, int, int, int, int)"), new Operation("void run(int)"), new Operation("void setDefaultView(int, java.lang.String, int)"), new Operation("void setExitLabel(int, java.lang.String, java.lang.String)"), new Operation("void showHelp(int, int, int, java.lang.String)"), new Operation("void showURL(int, int, int, java.lang.String, java.lang.String)"), new Operation("void stop(int)")};
    /**
     * Compared with the hash sent by the calling side on every dispatch, so both sides must agree
     * on it or every call fails before any argument is read.
     */
    private static final long interfaceHash = 7111497272066417085L;

    /**
     * Gives callers a copy of the signature table so the shared static array keeps its order.
     */
    public Operation[] getOperations() {
        try {
            // The array clone is shallow: the copy is a new array, but it holds the same Operation
            // objects as the static table.
            return (Operation[]) operations.clone();
        } catch (Throwable th) {
            // rethrow hands the throwable on unchanged; writing it after throw lets the compiler
            // see that this branch never returns.
            throw rethrow(th);
        }
    }

    /**
     * Each case throws UnmarshalException for argument read failures and MarshalException for
     * result write failures. Anything the server method throws leaves dispatch unchanged, so the
     * RMI runtime can report it to the caller.
     */
    public void dispatch(Remote remote, RemoteCall call, int opnum, long hash) throws Exception {
        // Runs before the cast and before any stream access, so a mismatched caller never gets its
        // arguments read.
        if (hash != interfaceHash) {
            throw new SkeletonMismatchException("interface hash mismatch");
        }
        // A remote object of another type makes this cast throw ClassCastException before any case
        // runs.
        AppContextUIServer server = (AppContextUIServer)remote;
        // Every case follows the same order: read all arguments, release the input stream, call
        // the server, then get the result stream. The result stream is requested only after the
        // server method returns normally.
        switch (opnum) {
            case 0:
                int arg0;
                String arg1;
                byte[][] data;
                try {
                    // The reads below must follow the signature's parameter order exactly, since
                    // the stream holds bare values with no names; here that is an int, then a
                    // String, then a two-dimensional byte array.
                    ObjectInput in = call.getInputStream();
                    arg0 = in.readInt();
                    // readObject can yield null, which is passed to the server as is. A wrong
                    // object type makes the cast throw ClassCastException, which the catch clauses
                    // below do not convert.
                    arg1 = (String)in.readObject();
                    data = (byte[][])in.readObject();
                } catch (IOException e2) {
                    throw new UnmarshalException("error unmarshalling arguments", e2);
                } catch (ClassNotFoundException e3) {
                    throw new UnmarshalException("error unmarshalling arguments", e3);

                } finally {
                    // Runs on success and on failure alike, so the input stream is released even
                    // when an argument cannot be read.
                    call.releaseInputStream();
                }
                // Runs only after the input stream is released, so the server method never sees a
                // half-read call.
                byte[][] result = server.UISendData(arg0, arg1, data);
                try {
                    // Passing true marks a normal return; only after this header is written can
                    // the result value follow.
                    ObjectOutput out = call.getResultStream(true);
                    // A null array from the server is written as a null object.
                    out.writeObject(result);
                    return;
                }catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 1:
                int arg2;
                String arg3;
                boolean arg4;
                try {
                    ObjectInput in = call.getInputStream();
                    arg2 = in.readInt();
                    arg3 = (String)in.readObject();
                    arg4 = in.readBoolean();
                } catch (IOException e2) {
                    throw new UnmarshalException("error unmarshalling arguments", e2);
                } catch (ClassNotFoundException e3) {
                    throw new UnmarshalException("error unmarshalling arguments", e3);

                } finally {
                    call.releaseInputStream();
                }
                server.invokeBrowser(arg2, arg3, arg4);
                try {
                    // Even with no return value the result stream must be requested, because that
                    // is what marks the call as having returned normally.
                    call.getResultStream(true);
                    return;
                }catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 2:
                int arg5;
                int arg6;
                int arg7;
                boolean arg8;
                String arg9;
                String arg10;
                try {
                    ObjectInput in = call.getInputStream();
                    // Three ints, a boolean and two Strings, matching the signature at index 2;
                    // for example, reading the boolean before the ints would shift every later
                    // value.
                    arg5 = in.readInt();
                    arg6 = in.readInt();
                    arg7 = in.readInt();
                    arg8 = in.readBoolean();
                    arg9 = (String)in.readObject();
                    arg10 = (String)in.readObject();
                } catch (IOException e2) {
                    throw new UnmarshalException("error unmarshalling arguments", e2);
                } catch (ClassNotFoundException e3) {
                    throw new UnmarshalException("error unmarshalling arguments", e3);

                } finally {
                    call.releaseInputStream();
                }
                // The boolean answer goes back as a primitive through writeBoolean, not as a
                // Boolean object.
                boolean result2 = server.invokeConfirmDialog(arg5, arg6, arg7, arg8, arg9, arg10);

                try {
                    ObjectOutput out = call.getResultStream(true);
                    out.writeBoolean(result2);
                    return;
                }catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }

            case 3:
                int arg11;
                int arg12;
                int arg13;
                String arg14;
                String arg15;
                try {
                    ObjectInput in = call.getInputStream();
                    // Cases 3 and 4 read the same argument layout, three ints and two Strings, but
                    // call different server methods.
                    arg11 = in.readInt();
                    arg12 = in.readInt();
                    arg13 = in.readInt();
                    arg14 = (String)in.readObject();
                    arg15 = (String)in.readObject();
                } catch (IOException e2) {
                    throw new UnmarshalException("error unmarshalling arguments", e2);
                } catch (ClassNotFoundException e3) {
                    throw new UnmarshalException("error unmarshalling arguments", e3);

                } finally {
                    call.releaseInputStream();
                }
                server.invokeErrorDialog(arg11, arg12, arg13, arg14, arg15);
                try {
                    call.getResultStream(true);
                    return;
                }catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 4:
                int arg16;
                int arg17;
                int arg18;
                String arg19;
                String arg20;
                try {
                    ObjectInput in = call.getInputStream();
                    arg16 = in.readInt();
                    arg17 = in.readInt();
                    arg18 = in.readInt();
                    arg19 = (String)in.readObject();
                    arg20 = (String)in.readObject();
                } catch (IOException e2) {
                    throw new UnmarshalException("error unmarshalling arguments", e2);
                } catch (ClassNotFoundException e3) {
                    throw new UnmarshalException("error unmarshalling arguments", e3);

                } finally {
                    call.releaseInputStream();
                }
                server.invokeInfoDialog(arg16, arg17, arg18, arg19, arg20);
                try {
                    call.getResultStream(true);
                    return;
                }catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 5:
                int arg21;
                int arg22;
                int arg23;
                String[] arg24;
                try {
                    ObjectInput in = call.getInputStream();
                    arg21 = in.readInt();
                    arg22 = in.readInt();
                    arg23 = in.readInt();
                    // A String array arrives as one object, so a null array or null elements are
                    // passed on unchanged.
                    arg24 = (String[])in.readObject();
                } catch (IOException e2) {
                    throw new UnmarshalException("error unmarshalling arguments", e2);
                } catch (ClassNotFoundException e3) {
                    throw new UnmarshalException("error unmarshalling arguments", e3);

                } finally {
                    call.releaseInputStream();
                }
                server.invokePrintDialog(arg21, arg22, arg23, arg24);
                try {
                    call.getResultStream(true);
                    return;
                }catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }

            case 6:
                int arg25;
                String arg26;
                int arg27;
                int arg28;
                boolean arg29;
                try {
                    ObjectInput in = call.getInputStream();
                    // The String sits between the first int and the last two ints, so the read
                    // order here differs from the dialog cases above.
                    arg25 = in.readInt();
                    arg26 = (String)in.readObject();
                    arg27 = in.readInt();
                    arg28 = in.readInt();
                    arg29 = in.readBoolean();
                } catch (IOException e2) {
                    throw new UnmarshalException("error unmarshalling arguments", e2);
                } catch (ClassNotFoundException e3) {
                    throw new UnmarshalException("error unmarshalling arguments", e3);

                } finally {
                    call.releaseInputStream();
                }
                int result3 = server.invokeTaskDialog(arg25, arg26, arg27, arg28, arg29);
                try {
                    ObjectOutput out = call.getResultStream(true);
                    // The int result is written as four raw bytes through writeInt, matching the
                    // int return type in the signature.
                    out.writeInt(result3);
                    return;
                }catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }

            case 7:
                String arg30;
                String arg31;
                UiDef arg32;
                byte[] arg33;
                byte[] arg34;
                NetworkServerBinding[] arg35;
                try {
                    ObjectInput in = call.getInputStream();
                    // Six objects in a row; each cast must match its parameter type, and any of
                    // them may be null.
                    arg30 = (String)in.readObject();
                    arg31 = (String)in.readObject();
                    arg32 = (UiDef)in.readObject();
                    arg33 = (byte[])in.readObject();
                    arg34 = (byte[])in.readObject();
                    arg35 = (NetworkServerBinding[])in.readObject();
                } catch (IOException e2) {
                    throw new UnmarshalException("error unmarshalling arguments", e2);
                } catch (ClassNotFoundException e3) {
                    throw new UnmarshalException("error unmarshalling arguments", e3);

                } finally {
                    call.releaseInputStream();
                }
                // The returned UIServerInfo is written with writeObject below, so it goes through
                // Java object serialization.
                UIServerInfo result4 = server.newApp(arg30, arg31, arg32, arg33, arg34, arg35);
                try {
                    ObjectOutput out = call.getResultStream(true);
                    out.writeObject(result4);
                    return;
                }catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 8:
                // ping takes no arguments, so the input stream is released straight away without
                // being read.
                call.releaseInputStream();
                // The boolean returned by ping is sent back as is.
                boolean result5 = server.ping();
                try {
                    ObjectOutput out = call.getResultStream(true);
                    out.writeBoolean(result5);
                    return;
                }catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 9:
                int arg36;
                String arg37;
                String arg38;
                try {
                    ObjectInput in = call.getInputStream();
                    arg36 = in.readInt();
                    arg37 = (String)in.readObject();
                    arg38 = (String)in.readObject();
                } catch (IOException e2) {
                    throw new UnmarshalException("error unmarshalling arguments", e2);
                } catch (ClassNotFoundException e3) {
                    throw new UnmarshalException("error unmarshalling arguments", e3);

                } finally {
                    call.releaseInputStream();
                }
                server.preDeleteBrowserItem(arg36, arg37, arg38);
                try {
                    call.getResultStream(true);
                    return;
                }catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 10:
                int arg39;
                int arg40;
                int arg41;
                int arg42;
                int arg43;
                try {
                    // Only ints are read here, so the DataInput view is enough and no
                    // ClassNotFoundException can arise; hence the single catch clause.
                    DataInput in = call.getInputStream();
                    arg39 = in.readInt();
                    arg40 = in.readInt();
                    arg41 = in.readInt();
                    arg42 = in.readInt();
                    arg43 = in.readInt();
                } catch (IOException e2) {
                    throw new UnmarshalException("error unmarshalling arguments", e2);
                } finally {
                    call.releaseInputStream();
                }
                server.printComponent(arg39, arg40, arg41, arg42, arg43);
                try {
                    call.getResultStream(true);
                    return;
                }catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 11:
                int arg45;
                try {
                    ObjectInput in = call.getInputStream();
                    // A single int is the only argument, and as in case 10 no object reads mean no
                    // ClassNotFoundException to catch.
                    arg45 = in.readInt();
                } catch (IOException e2) {
                    throw new UnmarshalException("error unmarshalling arguments", e2);
                } finally {
                    call.releaseInputStream();
                }
                server.run(arg45);
                try {
                    call.getResultStream(true);
                    return;
                }catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 12:
                int arg46;
                String arg47;
                int arg48;
                try {
                    ObjectInput in = call.getInputStream();
                    // The int, String, int order here differs from case 9's int, String, String;
                    // each case must be kept in line with its own signature.
                    arg46 = in.readInt();
                    arg47 = (String)in.readObject();
                    arg48 = in.readInt();
                } catch (IOException e2) {
                    throw new UnmarshalException("error unmarshalling arguments", e2);
                } catch (ClassNotFoundException e3) {
                    throw new UnmarshalException("error unmarshalling arguments", e3);

                } finally {
                    call.releaseInputStream();
                }
                server.setDefaultView(arg46, arg47, arg48);
                try {
                    call.getResultStream(true);
                    return;
                }catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 13:
                int arg49;
                String arg50;
                String arg51;
                try {
                    ObjectInput in = call.getInputStream();
                    arg49 = in.readInt();
                    arg50 = (String)in.readObject();
                    arg51 = (String)in.readObject();
                } catch (IOException e2) {
                    throw new UnmarshalException("error unmarshalling arguments", e2);
                } catch (ClassNotFoundException e3) {
                    throw new UnmarshalException("error unmarshalling arguments", e3);

                } finally {
                    call.releaseInputStream();
                }
                server.setExitLabel(arg49, arg50, arg51);
                try {
                    call.getResultStream(true);
                    return;
                }catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 14:
                int arg52;
                int arg53;
                int arg54;
                String arg55;
                try {
                    ObjectInput in = call.getInputStream();
                    // Three ints and one String, one String fewer than the showURL layout in case
                    // 15.
                    arg52 = in.readInt();
                    arg53 = in.readInt();
                    arg54 = in.readInt();
                    arg55 = (String)in.readObject();
                } catch (IOException e2) {
                    throw new UnmarshalException("error unmarshalling arguments", e2);
                } catch (ClassNotFoundException e3) {
                    throw new UnmarshalException("error unmarshalling arguments", e3);

                } finally {
                    call.releaseInputStream();
                }
                server.showHelp(arg52, arg53, arg54, arg55);
                try {
                    call.getResultStream(true);
                    return;
                }catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 15:
                int arg56;
                int arg57;
                int arg58;
                String arg59;
                String arg60;
                try {
                    ObjectInput in = call.getInputStream();
                    arg56 = in.readInt();
                    arg57 = in.readInt();
                    arg58 = in.readInt();
                    arg59 = (String)in.readObject();
                    arg60 = (String)in.readObject();
                } catch (IOException e2) {
                    throw new UnmarshalException("error unmarshalling arguments", e2);
                } catch (ClassNotFoundException e3) {
                    throw new UnmarshalException("error unmarshalling arguments", e3);

                } finally {
                    call.releaseInputStream();
                }
                server.showURL(arg56, arg57, arg58, arg59, arg60);

                try {
                    call.getResultStream(true);
                    return;
                }catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 16:

                int arg61;
                try {
                    ObjectInput in = call.getInputStream();
                    // Same layout as case 11: one int, with no object reads and no
                    // ClassNotFoundException handling.
                    arg61 = in.readInt();
                } catch (IOException e2) {
                    throw new UnmarshalException("error unmarshalling arguments", e2);
                } finally {
                    call.releaseInputStream();
                }
                server.stop(arg61);
                try {
                    call.getResultStream(true);

                    return;
                }catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            default:
                // Reached for any number outside 0 through 16, for example 17 or -1. The input
                // stream has not been released on this path.
                throw new UnmarshalException("invalid method number");
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown with its real type.
        throw (T) th;
    }
}
