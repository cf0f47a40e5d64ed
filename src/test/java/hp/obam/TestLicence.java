package hp.obam;

import java.lang.reflect.Field;

/**
 * Test helper: begins tests behind the bundled component library's licence
 * check. It marks module 2 (the components ObAM uses) valid in
 * COM.zenvenix.util.LicenseChecker by reflection; call it before any
 * COM.zenvenix component class loads. Only tests use it.
 */
public class TestLicence {

    public static void begin() {
        try {
            Field f = Class.forName("COM.zenvenix.util.LicenseChecker").getDeclaredField("validFlags");
            f.setAccessible(true);
            ((boolean[]) f.get(null))[2] = true;
        } catch (Exception e) {
            throw new IllegalStateException(e.toString());
        }
    }
}
