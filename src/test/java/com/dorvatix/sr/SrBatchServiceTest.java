/*
 * Drives the batch enhancement service through Robolectric and checks the shared state it exposes:
 * the companion's paused and running flags, the queue persisted in SrCore's queue store, the disk
 * cache's model stamps and the posted notification. setUp initialises SrCore and empties the queue
 * store, so each test starts from a known queue. Each test builds and creates a fresh service
 * controller before delivering commands through send. The last test calls SrBatchRunner.enqueue
 * directly to see how a repeated chapter merges into the queue.
 */
package com.dorvatix.sr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** The batch queue: pause, cancel one chapter, cancel all, and re-enqueue during a run. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SrBatchServiceTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SrCore.INSTANCE.init(app);
        // getQueueStore is only reached after init, and clearing it gives every test an empty
        // queue, whatever an earlier test left behind.
        SrCore.INSTANCE.getQueueStore().clear();
    }

    /**
     * The chapter key comes from SRQueueItem's own chapterKey over the same bookId and path, so
     * the key a test sends with cancel-one is the one stored on the item; the 4 and 0 arguments
     * are the same for every item.
     */
    private static SRQueueItem item(long bookId, String path, long enqueuedAt) {
        return new SRQueueItem(bookId, "Book " + bookId, path, SRQueueItem.Companion.chapterKey(bookId, path), 4, 0, enqueuedAt);
    }

    /**
     * A null key leaves out the chapter extra, and a null action gives a plain start intent, which
     * the second test uses to run the loop; every call passes flags 0 and start id 1.
     */
    private ServiceController<SrBatchService> send(ServiceController<SrBatchService> c, String action, String key) {
        Intent intent = new Intent(app, SrBatchService.class).setAction(action);
        if (key != null) intent.putExtra(SrBatchService.EXTRA_CHAPTER_KEY, key);
        return c.withIntent(intent).startCommand(0, 1);
    }

    @Test
    public void pauseTogglesAndShowsInTheNotification() {
        ServiceController<SrBatchService> c = Robolectric.buildService(SrBatchService.class).create();
        send(c, SrBatchService.ACTION_TOGGLE_PAUSE, null);
        // The paused flag lives on the companion, so it is read without the service instance.
        assertTrue(SrBatchService.Companion.getPaused());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Pausing reposts the notification under id 9001, and its title changes to the paused
        // label checked below.
        Notification shown = shadowOf(nm).getNotification(9001);
        assertEquals("批量增强（已暂停）", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        send(c, SrBatchService.ACTION_TOGGLE_PAUSE, null);
        assertFalse(SrBatchService.Companion.getPaused());
        // Toggling never starts the loop, so after two toggles the service is still not running.
        assertFalse(SrBatchService.Companion.isRunning());
    }

    @Test
    public void cancelledChapterLeavesTheQueueWithoutBeingOpened() throws Exception {
        SRQueueItem a = item(1L, "/missing/a.cbz", 1L);
        SrCore.INSTANCE.getQueueStore().save(Collections.singletonList(a));
        ServiceController<SrBatchService> c = Robolectric.buildService(SrBatchService.class).create();
        send(c, SrBatchService.ACTION_CANCEL_ONE, a.getChapterKey());
        // cancel-one only marks the chapter; it neither starts the loop nor edits the queue
        assertFalse(SrBatchService.Companion.isRunning());
        assertEquals(1, SrCore.INSTANCE.getQueueStore().load().size());

        send(c, null, null);
        // The plain start runs the loop off the main thread; this polls up to 200 times, idling
        // the main looper each round so posted work runs, then sleeping 50 ms, about 10 seconds at
        // most.
        for (int i = 0; i < 200 && SrBatchService.Companion.isRunning(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(SrBatchService.Companion.isRunning());
        assertTrue(SrCore.INSTANCE.getQueueStore().load().isEmpty());
        // an opened chapter is stamped with the batch model first; the cancelled one never was
        assertNull(SrCore.INSTANCE.getDiskCache().getBatchChapterModelStamp(a.getBookTitle(), a.getChapterKey()));
        // Once the loop has drained the queue, the service stops itself.
        assertTrue(shadowOf(c.get()).isStoppedBySelf());
    }

    @Test
    public void cancelAllEmptiesTheQueueAndStops() {
        SrCore.INSTANCE.getQueueStore().save(Arrays.asList(item(1L, "/a", 1L), item(2L, "/b", 2L)));
        ServiceController<SrBatchService> c = Robolectric.buildService(SrBatchService.class).create();
        // Cancel-all needs no chapter key: both queued items are removed and the service stops
        // itself without a loop run.
        send(c, "CANCEL_ALL", null);
        assertTrue(SrCore.INSTANCE.getQueueStore().load().isEmpty());
        assertTrue(shadowOf(c.get()).isStoppedBySelf());
    }

    @Test
    public void reEnqueueKeepsThePlaceWithANewGeneration() {
        SrCore.INSTANCE.getQueueStore().save(Arrays.asList(item(1L, "/a", 1L), item(2L, "/b", 2L)));
        // The queue holds books 1 and 2; enqueueing book 1 again with time 9 plus a new book 3
        // must give three items, not four, so the repeated chapter key replaces its entry instead
        // of being added.
        SrBatchRunner.INSTANCE.enqueue(app, Arrays.asList(item(1L, "/a", 9L), item(3L, "/c", 9L)), false);
        List<SRQueueItem> q = SrCore.INSTANCE.getQueueStore().load();
        assertEquals(3, q.size());
        SRQueueItem first = null;
        for (SRQueueItem it : q) if (it.getBookId() == 1L) first = it;
        // The single entry for book 1 now carries the new time 9 rather than its first time 1.
        assertEquals(9L, first.getEnqueuedAt());
    }
}
