package unnamed

import android.content.Context
import com.dorvatix.backup.scheduled.ScheduledBackupWorker

/** Background jobs that the application registers at start. */
object Jobs {
    /** Registers the daily scheduled backup; each run checks whether backup is enabled itself. */
    @JvmStatic
    fun initialize(context: Context) {
        ScheduledBackupWorker.schedule(context)
    }
}
