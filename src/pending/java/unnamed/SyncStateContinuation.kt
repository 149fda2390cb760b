package unnamed

import androidx.compose.runtime.MutableState

/** Runs [loadShares] or [loadEntries] with the given states and [key], as chosen by [label]. */
class SyncStateContinuation(
    private val label: Byte,
    private val key: String,
    private val infoState: MutableState<Map<String, String>?>,
    private val listState: MutableState<List<String>>,
    private val fileState: MutableState<DocumentFile?>,
    private val messageState: MutableState<String?>,
) {
    suspend fun run() {
        // Label 0 loads shares; every other label loads entries, with the same states and key.
        if (label == 0.toByte()) {
            loadShares(infoState, listState, fileState, messageState, key)
        } else {
            loadEntries(infoState, listState, fileState, messageState, key)
        }
    }
}
