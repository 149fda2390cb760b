/*
 * When invoked as a coroutine block, this performs one of two connection operations chosen by the
 * mode byte. Mode 0 deletes a Komga connection's books from the database and drops the connection
 * from the stored list. Any other mode resets settings on the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

class DeleteConnectionAction(
    private val mode: Byte,
    private val connection: KomgaConnection,
    private val store: KomgaConnectionStore,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Both invoke and direct callers land here, and the mode fixed at construction means each
     * instance performs exactly one operation.
     */
    suspend fun run() {
        when (mode) {
            0.toByte() -> deleteConnection()
            else -> resetSettings()
        }
    }

    private suspend fun deleteConnection() {
        DatabaseProvider.database.mangaDao().deleteKomgaBooks(connection.id)
        val preferences = store.preferences
        // Every entry whose id matches is dropped, so duplicates of that id go too, and an emptied
        // list is still encoded and written back.
        val updated = store.loadConnections().filterIsInstance<KomgaConnection>().filterNot { item -> item.id == connection.id }
        @Suppress("UNCHECKED_CAST")
        val encoded =
            store.json.encodeToString(ListSerializer(KomgaConnection.Companion.serializer() as KSerializer<KomgaConnection>), updated)
        preferences.edit().putString("connections", encoded).apply()
        // The active id is cleared only when it names the deleted connection, so any other active
        // choice stays.
        if (preferences.getString("active_connection_id", null) == connection.id) {
            preferences.edit().remove("active_connection_id").apply()
        }
    }

    private suspend fun resetSettings() {
        withContext(Dispatchers.IO) {
            SettingsResetTask(
                store = store,
                connection = connection,
            ).run()
        }
    }
}
