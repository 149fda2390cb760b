package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The settings section of a backup (BackupPayload.settings): the app's preferences
 * ("manga_reader") as key and value text. Absent, the section is empty.
 */
@Serializable
class AppSettings(val prefs: Map<String, String> = emptyMap()) {
    companion object {
        /** The 阅读历史 icon of the library's top bar. */
        @JvmStatic fun getHistoryIcon(): ImageVector = Icons.Filled.DateRange
    }
}

/** The serializer BackupPayloadSerializer names for the settings section. */
object AppSettingsSerializer : KSerializer<AppSettings> by AppSettings.serializer()
