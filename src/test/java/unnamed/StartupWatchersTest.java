/*
 * Builds CrashHandler and AnrWatchdogTask directly against a plain Application, then checks the
 * files they write under the app's external files directory.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What App.onCreate installs: the crash log and the main-thread watchdog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartupWatchersTest {

    @Test
    public void crashIsLoggedThenHandedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Throwable[] handedOn = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The recording handler is installed before CrashHandler is created, and the assertSame
        // below shows the crash reaches it. The finally block restores the earlier default so
        // later tests keep it.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);
        try {
            CrashHandler handler = new CrashHandler(app);
            IllegalStateException crash = new IllegalStateException("boom");
            handler.uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, handedOn[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        File[] logs = new File(app.getExternalFilesDir(null), "crash_logs").listFiles();
        // Exactly one log file is expected, so the directory must hold no crash log from another
        // test.
        assertEquals(1, logs.length);
        assertTrue(logs[0].getName().startsWith("crash_"));
        assertTrue(new String(Files.readAllBytes(logs[0].toPath())).contains("IllegalStateException: boom"));
    }

    @Test
    public void stalledMainThreadIsRecordedOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The 100 matches the "100 ms" the watchdog writes into its log line.
        Thread watchdog = new Thread(new AnrWatchdogTask(20, new Handler(Looper.getMainLooper()), 100, app));
        watchdog.setDaemon(true);
        watchdog.start();
        // The main looper is not idled, so the watchdog's tick stays unanswered.
        Thread.sleep(600);
        File log = new File(app.getExternalFilesDir(null), "anr_log.txt");
        String text = new String(Files.readAllBytes(log.toPath()));
        // Watchdogs of apps that earlier tests created share the main looper; count this one's.
        assertEquals(1, text.split("main thread blocked > 100 ms", -1).length - 1);
        // Idling the looper answers the pending tick; then the thread is interrupted and joined
        // for up to a second so that it stops.
        shadowOf(Looper.getMainLooper()).idle();
        watchdog.interrupt();
        watchdog.join(1000);
    }
}
