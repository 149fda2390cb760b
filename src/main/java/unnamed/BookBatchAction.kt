/*
 * Two UI actions over Compose state. enqueue sends the selected books to SrBatchRunner and then
 * leaves selection mode. addExtraField validates a custom field name and, if it passes, appends it
 * to the auto-categorize settings and saves them.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dorvatix.data.Book
import com.dorvatix.sr.SrBatchRunner

class BookBatchAction(
    private val context: Context,
) {
    fun enqueue(
        songs: MutableState<List<Book>?>,
        selectedIds: MutableState<Set<Long>>,
        selectionMode: MutableState<Boolean>,
    ) {
        // A null list counts as empty, and selected ids missing from the list are dropped.
        val targets = (songs.value ?: emptyList()).filter { it.id in selectedIds.value }

        SrBatchRunner.enqueueBooks(
            context,
            targets.map { Pair(it.id, it.displayTitle) },
            false,
            DownloadActionHandler(context, 0) as (SrBatchRunner.EnqueueResult) -> Unit,
        )

        // Selection is cleared right after enqueueing, without waiting for the result callback.
        selectionMode.value = false
        selectedIds.value = emptySet()
    }

    fun addExtraField(
        newExtraFieldTemp: MutableState<String>,
        extraError: MutableState<String?>,
        settings: MutableState<AutoCategorizeConfig>,
    ) {
        // The name is trimmed before every check, so " Genre " is caught as the reserved Genre.
        val field = newExtraFieldTemp.value.trim()
        val reserved = setOf(
            "Series","Number","Volume","Title","Writer","Penciller","Summary",
            "Genre","Publisher","ComicInfo",
        )

        when {
            field.isBlank() ->
                extraError.value = "不能为空"

            // Both the ASCII comma and the full-width comma are rejected.
            field.contains(',') || field.contains('，') ->
                extraError.value = "不能包含逗号"

            // The checks run in order and the first match sets the error; this one ignores case,
            // so "myField" clashes with an existing "MYFIELD".
            settings.value.customFieldNames.any { (it as String).equals(field, ignoreCase = true) } ->
                extraError.value = "已存在"

            reserved.any { it.equals(field, ignoreCase = true) } ->
                extraError.value = "这是标准字段，用上方勾选框启用"

            else -> {
                // The new field is added to the names and enabled at once; LinkedHashSet keeps the
                // enabled fields in insertion order.
                settings.value = AutoCategorizeConfig.copy(
                    settings.value, false, false, false, false,
                    ArrayList(settings.value.customFieldNames + field),
                    LinkedHashSet(settings.value.enabledCustomFields + field), false, 79,
                )
                // The settings are saved after the state is replaced, so the saved copy includes
                // the new field.
                settings.value.saveToPreferences(context)

                // The input is cleared only on success, and extraError is left unchanged here.
                newExtraFieldTemp.value = ""
            }

        }
    }
}
