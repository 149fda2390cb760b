/*
 * Holds five Compose states and passes them on to SmbWizard.loadShares or loadEntries, reading the
 * share name from the first state.
 */
package unnamed

import androidx.compose.runtime.MutableState

class StateSyncCoroutine(
    private val unit: MutableState<Any?>,
    private val unit2: MutableState<Any?>,
    private val downloadTaskHelper: MutableState<Any?>,
    private val value: MutableState<Any?>,
    private val data: MutableState<Any?>
) {
    suspend fun loadInitialShares() {
        SmbWizard.loadShares(
            unit,
            unit2,
            downloadTaskHelper,
            value,
            ""
        )
        // Written only after loadShares returns normally; an exception skips this assignment.
        data.value = 3
    }

    suspend fun syncShares() {
        // The cast throws if the first state holds null or a non-String; the states passed on are
        // shifted by one compared with loadInitialShares.
        val shareName = unit.value as String
        SmbWizard.loadShares(unit2, downloadTaskHelper, value, data, shareName)
    }

    suspend fun syncEntries() {
        val shareName = unit.value as String
        loadEntries(unit2, downloadTaskHelper, value, data, shareName)
    }
}
