/*
 * All of the work runs on the IO dispatcher. Each section is read once through the DAO, the
 * password stores and the Komga preferences, and is built once as a JsonObject that both payloads
 * reuse. The header is hashed with a blank checksum and rebuilt with the hex digest. Then the
 * target folder is resolved, a document is created and the gzipped bytes go out in one write. A
 * thrown exception, a missing folder, a document that can't be created or a stream that can't be
 * opened each end as ExportFailed rather than propagating.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.dorvatix.data.MangaDatabase
import com.sydedex.elroro.smb.SmbPasswordStore
import com.sydedex.elroro.webdav.WebDavPasswordStore
import java.io.File
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Writes a backup of the database (the progress, shelf and connections sections of
 * com.dorvatix.backup.format.BackupPayload, with the field names of its serializers) as a gzipped
 * JSON document into the backup folder. The checksum is the SHA-256 of the payload written with
 * an empty checksum.
 */
object BackupExporter {
    /**
     * Written into the header as formatVersion, with DB_VERSION as dbVersion, so every backup made
     * here carries this same pair.
     */
    const val FORMAT_VERSION = 2
    const val DB_VERSION = 29

    /** Returns [ExportSuccess] with the new document, or [ExportFailed]; [onProgress] gets each step's name. */
    suspend fun exportBackup(
        context: Context,
        backupDirUri: Uri,
        options: BackupOptions,
        onProgress: (String) -> Unit,
    ): Any = withContext(Dispatchers.IO) {
        // The try also covers opening the database, so a failing query or package lookup is
        // returned as ExportFailed with its message.
        try {
            val dao = MangaDatabase.getDatabase(context).mangaDao()
            // onProgress runs on the IO dispatcher's thread, not the caller's, so a callback that
            // touches UI state must switch threads itself.
            onProgress("progress")
            val progress = buildJsonObject {
                // These keys must match the field names of the backup's serializers, so a key
                // renamed here no longer lines up with its field.
                put("readingProgress", rows(dao.exportAllProgress()) {
                    put("id", it.id); put("bookId", it.bookId); put("path", it.path); put("lastPage", it.lastPage)
                    put("completed", it.completed); put("updatedAt", it.updatedAt)
                    put("animDialogChoice", it.animDialogChoice); put("totalPages", it.totalPages); put("halfRight", it.halfRight)
                })
                put("readingHistory", rows(dao.exportAllHistory()) {
                    put("id", it.id); put("bookId", it.bookId); put("pagesRead", it.pagesRead); put("timestamp", it.timestamp)
                    put("scrollX", it.scrollX); put("scrollY", it.scrollY); put("zoomLevel", it.zoomLevel)
                })
                put("bookmarks", rows(dao.exportAllBookmarks()) {
                    put("id", it.id); put("bookId", it.bookId); put("chapterPath", it.chapterPath); put("page", it.page)
                    put("createdAt", it.createdAt); put("note", it.note)
                })
                put("mangaBooksAggregate", rows(dao.exportAllBooksAggregate()) {
                    put("id", it.id); put("readPages", it.readPages); put("lastReadAt", it.lastReadAt)
                    put("filePath", it.filePath); put("customCoverPath", it.customCoverPath)
                })
                put("soloFlags", rows(dao.exportAllSoloFlags()) { put("chPath", it.chPath); put("pageIdx", it.pageIdx) })
            }
            onProgress("shelf")
            val shelf = buildJsonObject {
                put("bookshelves", rows(dao.exportAllBookshelves()) {
                    put("id", it.id); put("name", it.name); put("createdAt", it.createdAt); put("sortOrder", it.sortOrder); put("isHidden", it.isHidden)
                })
                put("bookshelfItems", rows(dao.exportAllBookshelfItems()) { put("id", it.id); put("bookshelfId", it.bookshelfId); put("bookId", it.bookId) })
                put("tags", rows(dao.exportAllTags()) {
                    put("id", it.id); put("name", it.name); put("color", it.color); put("isHidden", it.isHidden); put("sortOrder", it.sortOrder)
                })
                put("tagLinks", rows(dao.exportAllTagLinks()) { put("id", it.id); put("tagId", it.tagId); put("bookId", it.bookId); put("source", it.source) })
                put("mangaBooksShelfFlags", rows(dao.exportAllBooksShelfFlags()) { put("id", it.id); put("isFavorite", it.isFavorite); put("isHidden", it.isHidden) })
            }
            onProgress("connections")
            // Passwords go out as the password stores hold them, still encrypted.
            val komga = context.applicationContext.getSharedPreferences("komga_connection", Context.MODE_PRIVATE)
            val connections = buildJsonObject {
                put("smbSources", rows(dao.exportAllSmbSources()) {
                    put("id", it.id); put("displayName", it.displayName); put("host", it.host); put("port", it.port)
                    put("easyTierHost", it.easytierHost); put("share", it.share); put("pathPrefix", it.pathPrefix)
                    put("username", it.username); put("domain", it.domain); put("addedAt", it.addedAt)
                    // A null lastOkAt is written as 0, so the field is always a number, and a
                    // source that never connected looks like one stored with 0.
                    put("lastOkAt", it.lastOkAt ?: 0L); put("lastError", it.lastError)
                })
                // JSON object keys are strings, so a source id of 3 becomes the key "3".
                put("smbPasswords", buildJsonObject { SmbPasswordStore.exportAllEncrypted().forEach { (id, p) -> put(id.toString(), p) } })
                put("webdavSources", rows(dao.exportAllWebDavSources()) {
                    put("id", it.id); put("displayName", it.displayName); put("baseUrl", it.baseUrl)
                    put("easyTierHost", it.easytierHost); put("pathPrefix", it.pathPrefix); put("username", it.username)
                    put("addedAt", it.addedAt); put("lastOkAt", it.lastOkAt ?: 0L); put("lastError", it.lastError)
                    put("noCoverFetch", it.noCoverFetch)
                })
                put("webdavPasswords", buildJsonObject { WebDavPasswordStore.exportAllEncrypted().forEach { (id, p) -> put(id.toString(), p) } })
                // The Komga connections are copied as the raw preference string. When the
                // preference is absent, getString returns null and the field is written as JSON
                // null.
                put("komgaConnectionRaw", komga.getString("connections", null))
                put("komgaActiveConnectionId", komga.getString("active_connection_id", null))
                put("libraryRoots", rows(dao.exportAllLibraryRoots()) {
                    put("id", it.id); put("treeUri", it.treeUri); put("displayName", it.displayName)
                    put("addedAt", it.addedTime); put("role", it.role); put("accessMode", it.accessMode)
                })
                put("importedFolders", rows(dao.exportAllImportedFolders()) {
                    put("id", it.id); put("treeUri", it.treeUri); put("displayName", it.displayName); put("lastScanAt", it.lastScanAt)
                })
            }
            // Read once, so the header's createdAt and the time in the file name come from the
            // same instant.
            val createdAt = System.currentTimeMillis()
            val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            // Rebuilt on each call from the same section objects, so the two payloads differ only
            // in checksum. buildJsonObject keeps insertion order, so the same input always
            // serializes to the same text.
            fun payload(checksum: String) = buildJsonObject {
                put("formatVersion", FORMAT_VERSION); put("appVersion", appVersion); put("dbVersion", DB_VERSION)
                put("createdAt", createdAt); put("checksum", checksum)
                put("progress", progress); put("shelf", shelf); put("connections", connections)
            }
            // The hash covers the UTF-8 text of the payload with checksum "". Checking a file
            // means blanking that field and serializing again in the same key order.
            val digest = MessageDigest.getInstance("SHA-256").digest(payload("").toString().toByteArray())
            // Each byte becomes two lowercase hex digits. Java's formatter treats a negative Byte
            // as unsigned, so -1 gives "ff" and 10 gives "0a", and SHA-256's 32 bytes give 64
            // characters.
            val bytes = payload(digest.joinToString("") { "%02x".format(it) }).toString().toByteArray()

            onProgress("write")
            // A file: URI names a plain directory, and any other scheme is taken as a document
            // tree. A file: URI without a path throws here, and the catch turns that into
            // ExportFailed.
            val dir = if (backupDirUri.scheme == "file") DocumentFile.fromFile(File(backupDirUri.path!!))
                else DocumentFile.fromTreeUri(context, backupDirUri)
            // Formatted in the device's time zone; Locale.US keeps the digits ASCII whatever the
            // user's locale.
            val fileName = "backup_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date(createdAt)) + ".json.gz"
            // Both a null folder and a failed createFile land here, and return@withContext leaves
            // the whole block, so nothing after this runs.
            val doc = dir?.createFile("application/octet-stream", fileName)
                ?: return@withContext ExportFailed("cannot create $fileName in $backupDirUri")
            // A document under a file: folder is opened as a plain file; other documents go
            // through the content resolver, and a null stream also ends as ExportFailed.
            val out = if (doc.uri.scheme == "file") File(doc.uri.path!!).outputStream() else context.contentResolver.openOutputStream(doc.uri)
                ?: return@withContext ExportFailed("cannot write ${doc.uri}")
            // use closes the gzip stream, which finishes the gzip data and closes out.
            GZIPOutputStream(out).use { it.write(bytes) }
            ExportSuccess(doc.uri, doc.name ?: fileName)
        } catch (e: Exception) {
            // An exception without a message is reported by its toString, so the failure text is
            // never null.
            ExportFailed(e.message ?: e.toString())
        }
    }

    /**
     * crossinline is needed because row is called inside the map and buildJsonObject lambdas. An
     * empty list gives an empty array.
     */
    private inline fun <T> rows(list: List<T>, crossinline row: kotlinx.serialization.json.JsonObjectBuilder.(T) -> Unit) =
        JsonArray(list.map { item -> buildJsonObject { row(item) } })
}
