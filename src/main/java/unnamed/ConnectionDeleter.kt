/*
 * Deletes one saved connection along with the data keyed by its id: its cache folder, matching
 * catalog link cache entries, its books in the database, its entry in the saved list and, if it
 * was active, the active id; the background variant runs the same steps on the IO dispatcher.
 */
package unnamed

import java.io.File
import java.net.URLEncoder
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer

suspend fun OpdsConnectionStore.deleteConnection(connection: OpdsConnection) {
    val connectionId = connection.id
    val context = OpdsBridges.context ?: error("OpdsBridges not initialized")
    val cacheDir = File(context.cacheDir, "opds")
    // If encoding throws, characters other than letters, digits, dot, underscore and hyphen become
    // underscores.
    val uuid = try {
        URLEncoder.encode(connectionId, "UTF-8")
    } catch (e: Throwable) {
        Pattern.compile("[^a-zA-Z0-9._-]").matcher(connectionId).replaceAll("_")
    }
    val dir = File(cacheDir, uuid)
    if (dir.exists()) {
        val files = dir.listFiles()
        if (files != null) {
            for (file in files) {
                file.delete()
            }
        }
        dir.delete()
    }
    synchronized(CatalogLinkStore) {
        // The trailing colon stops id "1" from matching keys of id "12".
        val prefix = "$connectionId:"
        CatalogLinkStore.cache.keys.removeAll { it.startsWith(prefix, false) }
    }
    val db = OpdsBridges.database ?: error("OpdsBridges not initialized")
    val dao = db.mangaDao()
    dao.deleteOpdsBooks(connectionId)
    val list = loadConnections().filter { it.id != connectionId }
    prefs.edit().putString(
        "connections",
        json.encodeToString(ListSerializer(OpdsConnection.Companion.serializer()), list)
    ).apply()
    if (prefs.getString("active_connection_id", null) == connectionId) {
        prefs.edit().remove("active_connection_id").apply()
    }
}

suspend fun OpdsConnectionStore.deleteConnectionInBackground(connection: OpdsConnection) {
    withContext(Dispatchers.IO) { deleteConnection(connection) }
}
