package unnamed

import kotlinx.serialization.serializer

/** Puts a stored Komga connection back to its default settings: no credentials, no self-signed certificates. */
class SettingsResetTask(
    private val store: KomgaConnectionStore,
    private val connection: KomgaConnection,
) {
    fun run() {
        val updated = store.loadConnections().map { item ->
            item as KomgaConnection
            if (item.id == connection.id) {
                KomgaConnection(item.id, item.name, item.baseUrl, item.authType, "", "", "", false)
            } else item
        }
        store.preferences.edit()
            .putString("connections", store.json.encodeToString(serializer<List<KomgaConnection>>(), updated))
            .apply()
    }
}
