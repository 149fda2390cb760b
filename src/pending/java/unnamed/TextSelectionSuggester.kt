/*
 * Asks the platform TextClassifier to widen a selection and returns the suggested range. On API 31
 * or later, when the result carries a classification, it publishes a ClassifiedSelection to the
 * reader state; otherwise it hands the range to the state's fallback.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.compose.ui.text.TextRange

class TextSelectionSuggester(
    private val text: CharSequence,
    private val selectionStart: TextRange,
    private val state: ReaderState2,
) {
    suspend fun suggest(textClassifier: TextClassifier): TextRange {
        val request = TextSelection.Request.Builder(text, selectionStart.start, selectionStart.end)
            .setDefaultLocales(state.locales())
            .apply {
                if (Build.VERSION.SDK_INT >= 31) {
                    TextSelectionCompat.configureApi31(this)
                }
            }
            .build()
        val result = textClassifier.suggestSelection(request)
        val range = TextRange(result.selectionStartIndex, result.selectionEndIndex)
        if (Build.VERSION.SDK_INT < 31 || result.textClassification == null) {
            state.suggestFallback(text, range, textClassifier)
            return range
        }
        val mutex = state.mutex
        // The state's mutex serialises writes to the shared value, and the unlock sits in finally
        // so an exception never leaves the lock held.
        mutex.lock()
        try {
            val entry = result.textClassification
            state.state.value = ClassifiedSelection(text, range, entry)
        } finally {
            mutex.unlock()
        }
        return range
    }
}
