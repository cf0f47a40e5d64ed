package hp.obam;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import hp.obam.network.AppContextUI;
import hp.obam.network.UIException;
import hp.obam.network.UIServer;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.NetworkServerBinding;
import hp.obam.network.AppContextUIPackage.UIServerInfo;
import hp.obam.network.AppContextUIPackage.UiDef;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Test;

public class ObamTest {

    @Test
    public void startWritesTheIorAndEveryServerAnswersThroughItsStub() throws Exception {
        File iorFile = File.createTempFile("obam", ".ref");
        // Shut down first, so Obam.main starts with no AppContext running.
        AppContext.shutdown();
        Obam.main(new String[] {iorFile.getPath()});
        // The file holds the IOR as text; trim drops any trailing line break.
        AppContextUI ui = (AppContextUI) IOR.toObject(new String(Files.readAllBytes(iorFile.toPath())).trim());
        assertTrue(ui.ping());

        int[] types = {2, 3, 4, 5, 6, 7, 8, 9, 13, 14, 16, 17, 18, 19, 20, 21};
        NetworkServerBinding[] refs = new NetworkServerBinding[types.length];
        // Each binding is sent with a null server; the answer returns them with their servers
        // filled in.
        for (int i = 0; i < types.length; i++)
            refs[i] = new NetworkServerBinding(types[i], null);
        UiDef def = new UiDef(new ComponentDef[0], new ComponentDef[0], "", "", "", "", "", "", "", "", false);
        UIServerInfo info = ui.newApp("ObamTest", "localhost", def,
                                      ObamDataHelper.getBytes(new UserPreferences()),
                                      ObamDataHelper.getBytes(new Properties()), refs);
        for (NetworkServerBinding b : info.uiservers) {
            assertNotNull("server of type " + b.type, b.server);
            try {
                // an unknown component: the server itself refuses it
                ((UIServer) b.server).UISendData(-1, "noSuchMethod", new byte[0][]);
                fail("type " + b.type + " accepted an unknown component");
            } catch (UIException e) {
            }
        }
        ui.stop(info.appHandle);
    }
}
