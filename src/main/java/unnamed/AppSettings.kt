package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The settings section of a backup (BackupPayload.settings): the app's preferences
 * ("manga_reader") as key and value text. Absent, the section is empty.
 */
@Serializable
class AppSettings(val prefs: Map<String, String> = emptyMap())

/** The serializer BackupPayloadSerializer names for the settings section. */
object AppSettingsSerializer : KSerializer<AppSettings> by AppSettings.serializer()
