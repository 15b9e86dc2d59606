/*
 * Starts the MIDlet in the emulator and reads shell.core.Shell's static field current by
 * reflection to see which scene shows. The splash must show after one second, then AppScreen
 * within ten seconds, at least three seconds after the start.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
    private static String currentScene() throws Exception {
        return Emulator.field("shell.core.Shell", "current").getClass().getName();
    }

    @Test
    public void theMidletShowsTheSplashThenReachesTheGameScreen() throws Exception {
        long started = System.currentTimeMillis();
        Emulator.start("app.jad");
        Thread.sleep(1000);
        assertEquals("unnamed.SplashScreen", currentScene());
        // Polls every 100 ms until AppScreen shows, or until 10000 ms have passed since the start.
        while (!currentScene().equals("unnamed.AppScreen") && System.currentTimeMillis() - started < 10000) {
            Thread.sleep(100);
        }
        assertEquals("unnamed.AppScreen", currentScene());
        // The time is counted from before the emulator started, so the splash must have lasted
        // close to three seconds.
        assertTrue(System.currentTimeMillis() - started >= 3000);
    }
}
