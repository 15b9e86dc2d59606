package unnamed;

import java.lang.reflect.Field;

import org.microemu.app.Headless;
import org.microemu.app.util.MIDletResourceLoader;

/**
 * Starts the program in MicroEmulator without a window, as the README's headless command does,
 * so that the device (images, fonts, key codes) and the app properties are there for the tests.
 */
final class Emulator {
    private static boolean started = false;

    private Emulator() {
    }

    static synchronized void start(String jad) {
        if (!started) {
            started = true;
            Headless.main(new String[] {"--resizableDevice", "240", "320", "--propertiesjad", jad, "shell.core.Main"});
        }
    }

    /** A static field of the started program's own copy of a class. */
    static Object field(String className, String name) throws Exception {
        Field field = MIDletResourceLoader.classLoader.loadClass(className).getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
