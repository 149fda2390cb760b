package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** The saved OPDS catalogs: a JSON list under "connections" and the "active_connection_id". */
class OpdsConnectionStore(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("opds_connection", 0)

    @JvmField
    val json = Json { ignoreUnknownKeys = true }

    /** A missing key or a list that fails to decode gives an empty list. */
    fun loadConnections(): List<OpdsConnection> {
        val string = prefs.getString("connections", null) ?: return emptyList()
        return try {
            json.decodeFromString(ListSerializer(OpdsConnection.Companion.serializer()), string)
        } catch (e: Throwable) {
            Log.w("OpdsBridge", "connections parse failed", e)
            emptyList()
        }
    }

    fun findConnection(id: String): OpdsConnection? = loadConnections().firstOrNull { it.id == id }
}
