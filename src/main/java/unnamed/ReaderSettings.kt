package unnamed

import android.content.Context

/**
 * The ComicInfo fields beyond the standard ones that the user added ([extraFields]) and those
 * switched on ([enabledExtraFields]), as BookBatchAction.addExtraField edits and saves them. A
 * field name holds no comma (addExtraField refuses one), so each list is stored comma-joined.
 */
data class ReaderSettings(
    val extraFields: List<String> = emptyList(),
    val enabledExtraFields: List<String> = emptyList(),
) {
    fun save(context: Context) {
        context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE).edit()
            .putString("comicinfo_extra_fields", extraFields.joinToString(","))
            .putString("comicinfo_enabled_extra_fields", enabledExtraFields.joinToString(","))
            .apply()
    }
}
