package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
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

        /** The labels of a WebDAV source card's test, browse, edit and delete buttons (SourceActionLambda). */
        @JvmField val webDavTestLabel = composableLambdaInstance(-1212470766, false, SettingsSectionLambda<RowScope, Composer>(8))
        @JvmField val webDavBrowseLabel = composableLambdaInstance(1460128911, false, SettingsSectionLambda<RowScope, Composer>(9))
        @JvmField val webDavEditLabel = composableLambdaInstance(-162239248, false, SettingsSectionLambda<RowScope, Composer>(10))
        @JvmField val webDavDeleteLabel = composableLambdaInstance(2079355889, false, SettingsSectionLambda<RowScope, Composer>(5))
    }
}

/** The serializer BackupPayloadSerializer names for the settings section. */
object AppSettingsSerializer : KSerializer<AppSettings> by AppSettings.serializer()
