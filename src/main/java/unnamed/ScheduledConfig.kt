package unnamed

import kotlinx.serialization.Serializable

/** Scheduled backup settings, stored as JSON under "config" in the "backup_scheduled" prefs. */
@Serializable
data class ScheduledConfig(
    val enabled: Boolean = false,
    /** WebDAV source the backup is uploaded to; 0 keeps it local only. */
    val webDavSourceId: Long = 0L,
    val remoteDir: String = "",
    val lastRunMillis: Long = 0L,
)
