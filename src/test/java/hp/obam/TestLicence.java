package hp.obam;

import java.lang.reflect.Field;

/**
 * Test helper: begins tests behind the bundled component library's licence
 * check. It marks module 2 (the components ObAM uses) valid in
 * COM.zenvenix.util.LicenseChecker by reflection; call it before any
 * COM.zenvenix component class loads. Only tests use it, and tries:
 * main(className, args...) begins behind the check, then runs that
 * class's main (e.g. hp.obam.Obam ui.ref), from target/test-classes.
 */
public class TestLicence {

    public static void main(String[] args) throws Exception {
        begin();
        Class.forName(args[0]).getMethod("main", String[].class)
            .invoke(null, (Object) java.util.Arrays.copyOfRange(args, 1, args.length));
    }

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
