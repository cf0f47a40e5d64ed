package hp.obam;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.rmi.Remote;
import java.rmi.server.RemoteStub;
import java.rmi.server.UnicastRemoteObject;

public class ComponentInfo {
	private String ior;
	private RemoteStub stub;
    private String typeString; // e.g. java.awt.Label
    private int type;

	protected ComponentInfo(String theTypeString) {
		typeString = theTypeString;
	}

	public UIServerImpl getUIServerImpl() {
		return(null);
	}

	public Remote getUIServer() {
		return(null);
	}

	public ComponentFactory getComponentFactory() {
		return(null);
	}

	public void startUIServer() {
		Remote uiServer;

		// make sure not already exported.  export wants to throw an exception
		// if the remote object is already exported, so lets avoid that.
		if (stub == null) {
			uiServer = getUIServer();
			if (uiServer != null) {
				// Assert the permission needed to export the server
				PolicyEngine.assertPermission (PermissionID.NETIO);
				try {
					stub = UnicastRemoteObject.exportObject(uiServer);
        		} catch (Exception e1) {
	            	e1.printStackTrace();
    	        }
			}
		}
	}

	public void stopUIServer() {
		if (ior != null) {
			getUIServer();
			ior = null;
		}
	}

	public String getIor() {
        // Generate the server ior lazily from the exported stub.
		if (ior == null && stub != null) {
			ior = IOR.toString(stub);
		}
		return(ior);
	}

	public String getTypeString() {
        return(typeString);
	}

    public void setTypeString (String theTypeString) {
        typeString = theTypeString;
    }

	public int getType() {
        return(type);
	}

    public void setType (int type) {
        this.type = type;
    }
}
