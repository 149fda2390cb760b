package unnamed

import androidx.compose.runtime.MutableState
import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * Saves the Komga server that the edit page's fields describe (LaunchBlock's save): a new server
 * gets a new id, an edited one keeps its id and its place in the list. The address is kept without
 * trailing slashes. Returns the server's id, which the library scan then takes.
 */
@Suppress("UNCHECKED_CAST")
class ScanBlock(
    private val connection: KomgaConnection?,
    private val store: KomgaConnectionStore?,
    private val name: MutableState<*>?,
    private val baseUrl: MutableState<*>,
    private val authType: MutableState<*>,
    private val apiKey: MutableState<*>,
    private val username: MutableState<*>,
    private val password: MutableState<*>,
    private val allowSelfSigned: MutableState<*>,
) {
    fun run(): Any {
        val saved = KomgaConnection(
            connection?.id ?: UUID.randomUUID().toString(),
            (name!!.value as String).trim(),
            (baseUrl.value as String).trim().trimEnd('/'),
            KomgaAuthType.valueOf((authType.value as AuthType).name),
            (apiKey.value as String).trim(),
            (username.value as String).trim(),
            password.value as String,
            allowSelfSigned.value as Boolean,
        )
        val old = store!!.loadConnections().filterIsInstance<KomgaConnection>()
        val list = if (old.any { it.id == saved.id }) old.map { if (it.id == saved.id) saved else it } else old + saved
        store.preferences.edit().putString("connections", store.json.encodeToString(ListSerializer(KomgaConnection.Companion.serializer() as KSerializer<KomgaConnection>), list)).apply()
        return saved.id
    }
}
