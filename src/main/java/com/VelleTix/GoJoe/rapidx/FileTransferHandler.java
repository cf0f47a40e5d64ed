package com.VelleTix.GoJoe.rapidx;

import com.VelleTix.GoJoe.session.Session;
import com.VelleTix.GoJoe.ui.TransferDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Contains the protocol for transferring files between the client and the
 * host.
 */
public class FileTransferHandler extends ProtocolHandler {

    FileOutputStream outputStream;

    FileInputStream inputStream;

    File file;

    // assign default values
    int transferId = 1000;
    /**
     * Set by requestGet and passed to handleTTP by the next downloadFile as the offset to start
     * at.
     */
    int resumeOffset = 0;

    /**
     * Handler type passed to ProtocolHandler.
     */
    static final int FILE_TYPE = 2;

    // file transfer opcodes
    static final int OP_GET = 's';

    static final int OP_ACK = 'a';

    static final int OP_UPLOAD = 'S';

    static final int OP_ABORT = 'A';

    static final int OP_UPDATE = 'U';

    static final int OP_DOWNLOAD = 'D';

    private static final boolean DEBUG = false;

    FileTransferHandler(Session session, Channel channel, GuardedOutputStream out) {
        super(FILE_TYPE, session, channel, out);
        setName("Gosh");
    }

    public void version(int vers) throws IOException {
        super.version(vers);
        /* Tell the host the default paths to use for uploads and downloads.
         */

        sendCommand("x_getDir " + TransferDialog.getDefaultHostPath() + "\n");
        // Uploads and downloads both start from the same default host path.
        sendCommand("x_putDir " + TransferDialog.getDefaultHostPath() + "\n");
        super.session.sessionStatus("status.file");
    }

    /**
     * Announces an upload of the given path and length to the host.
     */
    void sendPut(String path, int len) throws IOException {
        sendCommand("x_put " + path + " " + len + "\n");
    }

    /* Method to send a fetch command to the host.
     */
    void requestGet(String path, int offset) throws IOException {
        sendCommand("x_get " + path + "\n");
        // remember the value for the following download
        resumeOffset = offset;
    }

    /**
     * Asks the host for a path name for the given local file so that it can
     * be uploaded.
     * 
     * @param fullPathName local file path to read from
     * @param authorizationName name shown in the error message
     */
    public void sendFileToHost(String fullPathName, String authorizationName) throws IOException {
        file = new File(fullPathName);
        if (!file.canRead()) {
          super.session.sessionError("error.readaccess", "'" + authorizationName + "'");
          return;
        }
        // The id is sent and then incremented, so the first request carries 1000 and the next one
        // 1001.
        sendCommand("x_providePathName " + transferId++ + " 0 " + file.getName() + "\n");
    }

    /** Request a file transfer from the host. */
    public void requestFileFromHost(String fileName, String fullPathName) throws IOException {
        file = new File(fullPathName);
        // check write access (to the file, or the folder of a new file) before initiating GET operation
        if (!(file.exists() ? file : file.getAbsoluteFile().getParentFile()).canWrite()) {
          super.session.sessionError("error.writeaccess","'"+fullPathName+"'");
          return;
        }
        sendCommand("x_startGet 0 " + fileName + "\n");
    }

    /**
     * Handles the file transfer operations sent by the host.
     * 
     * @param type
     *            The requested operation. Unknown operations are passed to
     *            super.handleOperation(type).
     */
    public void handleOperation(int type) throws IOException {
        switch (type) {
        case OP_GET:
            // The offset comes before the path on the stream, so the reads must keep this order.
            int offset = input.read4();
            String path = input.readString();
            requestGet(path, offset);
            break;
        case OP_UPLOAD:
            // upload the file chosen in sendFileToHost
            input.read4();
            String uploadFileName = input.readString();
            // write out the file description, then write out the file data.
            long fileLength = file.length();
            if (fileLength > Integer.MAX_VALUE) {
              super.session.sessionError("error.filesize", "");
              return;
            }
            sendPut(uploadFileName, (int) fileLength);
            uploadFile(uploadFileName, (int) fileLength);
            break;
        case OP_DOWNLOAD:
            input.read4();
            String downloadFilePath = input.readString();
            // the host path and the file name are separated by a NUL character
            StringTokenizer pathNameTokens = new StringTokenizer(downloadFilePath, "\000");
            downloadFile(pathNameTokens.nextToken(), pathNameTokens.nextToken());
            break;
        default:
            super.handleOperation(type);
        }
    }

    /**
     * Handles upload of a local file to the host.
     * 
     * @param authorizationName
     *            the file name given by the host.
     * @param fileLength
     *            the length of the local file to upload.
     */
    void uploadFile(String authorizationName, int fileLength) throws IOException {
        // file was set by sendFileToHost.
        inputStream = new FileInputStream(file);
        try {
        	super.session.setActiveTTPHandler(this);
            // Cleared before each transfer so that an earlier cancel does not stop this one.
            super.cancelled = false;
            sendTTP(inputStream,fileLength,"x_putData "+authorizationName,"progress.fileupload");
          } catch (TransferCancelledException e) {
            sendPutData("", authorizationName);
            super.session.sessionStatus("status.cancelled", "'"+authorizationName+"'");
          } catch (IOException e) {
            sendPutData(e.getMessage(), authorizationName);
            super.session.sessionError("error.ttp", e.getLocalizedMessage());
         }
          // Reached after a cancel or an IOException as well as after success, so the handler is
          // detached in all three cases.
          inputStream.close();
          inputStream = null;
          file = null;
          super.session.setActiveTTPHandler(null);
    }

    /** Receives file data from the host into the local file. */
    void downloadFile(String downloadFilePath, String fileName) throws IOException {
      outputStream = new FileOutputStream(file);
      try {
    	  super.session.setActiveTTPHandler(this);
    	  super.cancelled = false;
    	  // The start and end messages bracket the data phase in handleTTP; they use the same host
    	  // path.
    	  sendCommand("x_trans OK "+downloadFilePath+" start -1\n");
    	  handleTTP(outputStream,resumeOffset,"x_trans OK "+downloadFilePath+" data -1\n","progress.filedownload");
    	  sendCommand("x_trans OK "+downloadFilePath+" end -1\n");
      } catch (TransferCancelledException e) {
            sendError("", downloadFilePath, fileName);
  	        super.session.sessionStatus("status.cancelled", "'"+fileName+"'");
      } catch (IOException e) {
        sendError(e.getMessage(),downloadFilePath, fileName);
        super.session.sessionError("error.ttp", e.getLocalizedMessage());
      }
      outputStream.close();
      outputStream=null;
      file=null;
      super.session.setActiveTTPHandler(null);
    }

    /** Tells the host that the upload of the given path has ended early. */
    void sendPutData(String reason, String path) throws IOException {
        // A length of -1 tells the host that no more data follows for this path.
        sendCommand("x_putData " + path + " -1\n");
    }

    /** Reports a failed download to the host. */
    void sendError(String message, String receivedName, String path) throws IOException {
        if (message == null) message = "";

        // The message length goes in the header and the text follows the newline. For example,
        // "disk full" gives "end 9\ndisk full", and a null or empty message gives "end 0\n".
        sendCommand("x_trans Error " + receivedName + " end " + message.length() + "\n" + message);
    }
}
