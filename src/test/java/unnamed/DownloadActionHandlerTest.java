/*
 * Builds a DownloadActionHandler on a set-up activity, hands it an SrBatchRunner.EnqueueResult,
 * and reads the newest toast. A result of 2 and 30 must show both numbers. A zero result must show
 * one fixed message instead.
 */
package unnamed;

import android.app.Activity;

import com.dorvatix.sr.SrBatchRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A batch queued for enhancement reports its chapters and pages in a toast on the activity. */
@RunWith(RobolectricTestRunner.class)
public class DownloadActionHandlerTest {

    @Test
    public void queuedBatchShowsItsCounts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new DownloadActionHandler(activity, (byte) 0).invoke(new SrBatchRunner.EnqueueResult(2, 30));
        // Drains work posted to the main looper, so any toast queued there has been shown before
        // it is read.
        ShadowLooper.idleMainLooper();

        String text = ShadowToast.getTextOfLatestToast();
        // Only containment is checked, so the wording around the two counts and their order may
        // change.
        assertTrue(text, text.contains("2") && text.contains("30"));
    }

    @Test
    public void emptyBatchSaysNothingWasFound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new DownloadActionHandler(activity, (byte) 2).invoke(new SrBatchRunner.EnqueueResult(0, 0));
        ShadowLooper.idleMainLooper();

        assertEquals("\u6ca1\u6709\u627e\u5230\u53ef\u5904\u7406\u7684\u9875\u9762\u2014\u2014\u6240\u9009\u4e66\u53ef\u80fd\u65e0\u6cd5\u79bb\u7ebf\u679a\u4e3e", ShadowToast.getTextOfLatestToast());
    }
}
