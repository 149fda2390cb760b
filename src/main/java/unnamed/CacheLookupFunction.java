/*
 * Marks a download task as finished under a stored key: for kind 3, invoke returns
 * DownloadTask.copy of the task with this.key, DownloadStatus2.Completed and 1.0f, and every other
 * kind throws IllegalStateException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;


import java.io.File;
import java.util.List;

public final class CacheLookupFunction implements Function1<DownloadTask, DownloadTask> {
    public final byte kind;
    public final String key;

    public CacheLookupFunction(String str, byte kind) {
        this.kind = kind;
        this.key = str;
    }

    @Override
    public final DownloadTask invoke(DownloadTask obj) {
        byte kind = this.kind;
        String key = this.key;
        switch (kind) {
            case 3:
                DownloadTask task = (DownloadTask) obj;
                // getClass() only forces a NullPointerException on a null task before any copy is
                // made.
                task.getClass();
                return DownloadTask.copy(task, 0L, this.key, DownloadStatus2.Completed, 1.0f, null, 1935);
            default:
                throw new IllegalStateException("CacheLookupFunction kind " + kind + " has no block");
        }
    }
}
