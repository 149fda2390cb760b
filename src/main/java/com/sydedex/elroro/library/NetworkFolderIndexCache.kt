/*
 * Keeps each SMB or WebDAV source's folder listings as one JSON map, keyed by the folder's
 * relative path with slashes trimmed, in a file named after a hash of the configuration key inside
 * that source's folder. Every save reads the existing map, merges the new listings over it and
 * writes it back, and the object's lock serializes saves and loads. A load gives null when the
 * folder was never saved or the file can't be read, and deleting the source's folder drops all of
 * its configurations at once.
 */
package com.sydedex.elroro.library

import java.io.File
import java.security.MessageDigest
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import unnamed.appContext

/**
 * Folder indexes kept on disk between runs, one folder per source: local roots, SMB and WebDAV
 * sources. Removing a source removes its indexes. An SMB or WebDAV index is one file per source
 * configuration ([configKey]), mapping each listed folder to its entries, so that a folder opens
 * from it when the server can't be reached.
 */
object NetworkFolderIndexCache {
    private val root: File get() = File(appContext.filesDir, "folder_index")

    private fun dirOf(kind: String, id: Long) = File(root, "${kind}_$id")

    fun deleteLocal(rootId: Long) {
        dirOf("local", rootId).deleteRecursively()
    }

    fun deleteSmb(sourceId: Long) {
        dirOf("smb", sourceId).deleteRecursively()
    }

    /**
     * Keys in the stored JSON that the entry classes no longer declare are skipped instead of
     * failing the whole decode.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val format = MapSerializer(String.serializer(), ListSerializer(BrowseEntryRemote.serializer()))

    private fun fileOf(kind: String, id: Long, configKey: String): File {
        // The file name is the first 32 hex characters of the key's SHA-256, so a changed
        // configuration reads and writes a different file and never sees listings saved under the
        // old one.
        val digest = MessageDigest.getInstance("SHA-256").digest(configKey.toByteArray())
        return File(dirOf(kind, id), digest.joinToString("") { "%02x".format(it) }.take(32) + ".json")
    }

    /**
     * A missing, unreadable or undecodable file counts as empty, so the next save replaces it with
     * just the new listings.
     */
    private fun read(file: File): Map<String, List<BrowseEntryRemote>> =
        if (file.isFile) runCatching { json.decodeFromString(format, file.readText()) }.getOrDefault(emptyMap()) else emptyMap()

    @Synchronized
    private fun saveAll(kind: String, id: Long, configKey: String, listings: Map<String, List<BrowseEntryRemote>>) {
        val file = fileOf(kind, id, configKey)
        // Keys are trimmed the same way load trims them, so "/a/b/" and "a/b" are one folder; on a
        // clash the new listing replaces the stored one.
        val merged = read(file) + listings.mapKeys { it.key.trim('/') }
        file.parentFile?.mkdirs()
        // Writing to a temporary file and renaming it keeps a half-written map out of the real
        // file; if the rename fails, the temporary file is removed and the earlier file stays as
        // it was.
        val tmp = File(file.path + ".tmp")
        tmp.writeText(json.encodeToString(format, merged))
        if (!tmp.renameTo(file)) tmp.delete()
    }

    @Synchronized
    private fun load(kind: String, id: Long, configKey: String, relativeDir: String): List<BrowseEntryRemote>? =
        read(fileOf(kind, id, configKey))[relativeDir.trim('/')]

    fun saveSmb(sourceId: Long, configKey: String, relativeDir: String, entries: List<BrowseEntryRemote>) =
        saveAll("smb", sourceId, configKey, mapOf(relativeDir to entries))

    fun saveSmbAll(sourceId: Long, configKey: String, listings: Map<String, List<BrowseEntryRemote>>) =
        saveAll("smb", sourceId, configKey, listings)

    fun loadSmb(sourceId: Long, configKey: String, relativeDir: String): List<BrowseEntryRemote>? =
        load("smb", sourceId, configKey, relativeDir)

    fun saveWebDav(sourceId: Long, configKey: String, relativeDir: String, entries: List<BrowseEntryRemote>) =
        saveAll("webdav", sourceId, configKey, mapOf(relativeDir to entries))

    fun saveWebDavAll(sourceId: Long, configKey: String, listings: Map<String, List<BrowseEntryRemote>>) =
        saveAll("webdav", sourceId, configKey, listings)

    fun loadWebDav(sourceId: Long, configKey: String, relativeDir: String): List<BrowseEntryRemote>? =
        load("webdav", sourceId, configKey, relativeDir)
}
