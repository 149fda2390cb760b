/*
 * Writes one entry through AppState.appendLog and one through AppState.writeDebugLog. It then
 * reads diag_stages.txt from the app's files directory and checks that its last two lines end with
 * the two messages, in call order.
 */
package unnamed;

import android.app.Application;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Startup stages are appended, in order, to the diagnostics file that the export reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiagLogTest {

    @Test
    public void appendLogAddsOneLinePerStage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppState.appendLog(context, "app.onCreate: enter");
        AppState.writeDebugLog(context, "page cur=3");
        List<String> lines = Files.readAllLines(new File(context.getFilesDir(), "diag_stages.txt").toPath());
        // The file may already hold earlier lines, so only the last two are checked. endsWith with
        // a leading space allows any prefix the log puts before each message.
        int n = lines.size();
        assertTrue(lines.get(n - 2), lines.get(n - 2).endsWith(" app.onCreate: enter"));
        assertTrue(lines.get(n - 1), lines.get(n - 1).endsWith(" page cur=3"));
    }
}
