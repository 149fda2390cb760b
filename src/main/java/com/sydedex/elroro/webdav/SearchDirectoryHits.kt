/*
 * Searches the entries of a ZIP archive on the WebDAV server, below one interior path, for a query
 * and returns the matching browse entries. The onHits callback and the includeHidden flag go
 * through to FolderSearch unchanged.
 */
package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.FolderSearch
import com.sydedex.elroro.library.ZipCdParse
import com.sydedex.elroro.library.ZipCentralDirectory

private class SearchDirectoryHits(
    private val entity: WebDavSourceEntity,
    private val password: String,
    private val zipRel: String,
    private val inner: String,
    private val query: String,
    private val includeHidden: Boolean,
    private val onHits: suspend (List<BrowseEntryRemote>) -> Unit
) {
    suspend operator fun invoke(): List<BrowseEntryRemote> =
        WebDavArchiveByteSource(entity, password, zipRel).use { source ->
            val cd = ZipCentralDirectory.open(source, ZipCdParse.Enter) ?: return@use emptyList()
            FolderSearch.searchZipCentralDirectory(cd, inner, query, includeHidden, onHits)
        }
}
