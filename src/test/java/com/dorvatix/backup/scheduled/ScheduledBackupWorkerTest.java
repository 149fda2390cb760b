/*
 * Checks two things about ScheduledBackupWorker with a real WorkManager. Calling schedule twice
 * must leave a single entry under the unique name "scheduled_backup". A manual one-time run, with
 * no backup folder set up, must end FAILED and leave the "config" preference unset. The test waits
 * for the run by polling its WorkInfo while idling the main looper.
 */
package com.dorvatix.backup.scheduled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The scheduled backup: enqueued once as periodic work; a run without a backup folder fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduledBackupWorkerTest {

    @Test
    public void scheduledOnceAndAManualRunWithoutFolderFailsAndRecordsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager may be initialized only once per process, and another test may already have
        // done it, hence the guard.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, new Configuration.Builder().build());
        WorkManager wm = WorkManager.getInstance(app);

        ScheduledBackupWorker.schedule(app);
        // The second call must not add a second entry, so the count under "scheduled_backup" stays
        // 1.
        ScheduledBackupWorker.schedule(app);
        assertEquals(1, wm.getWorkInfosForUniqueWork("scheduled_backup").get().size());

        OneTimeWorkRequest manual = new OneTimeWorkRequest.Builder(ScheduledBackupWorker.class)
                .setInputData(new Data.Builder().putBoolean("manual", true).build()).build();
        wm.enqueue(manual);
        WorkInfo info = wm.getWorkInfoById(manual.getId()).get();
        // Polls at most 200 times with 50 ms sleeps, about ten seconds, and idles the main looper
        // on each pass so work posted there can go on; if the run never finishes, the FAILED
        // assertion fails.
        for (int i = 0; i < 200 && !info.getState().isFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            info = wm.getWorkInfoById(manual.getId()).get();
        }
        assertEquals(WorkInfo.State.FAILED, info.getState());
        // A null "config" in "backup_scheduled" shows that the failed run stored nothing.
        assertNull(app.getSharedPreferences("backup_scheduled", Context.MODE_PRIVATE).getString("config", null));
    }
}
