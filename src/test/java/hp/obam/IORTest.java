package hp.obam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.rmi.Remote;
import java.rmi.server.UnicastRemoteObject;

import org.junit.Test;

public class IORTest {

    @Test
    public void anExportedStubComesBackFromItsIOR() throws Exception {
        Remote server = new Remote() {};
        Remote stub = UnicastRemoteObject.exportObject(server, 0);
        try {
            String ior = IOR.toString(stub);
            assertTrue(ior.startsWith("IOR:"));
            assertEquals(stub, IOR.toObject(ior));
        } finally {
            UnicastRemoteObject.unexportObject(server, true);
        }
    }
}
