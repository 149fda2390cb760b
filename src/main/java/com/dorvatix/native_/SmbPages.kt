package com.dorvatix.native_

import androidx.compose.runtime.MutableState
import unnamed.FileEntry
import unnamed.SmbLoadSuccess
import unnamed.loadSmbPages

/**
 * The pages of a book on an SMB source ("smb:<source>:<share>/<path>", a .cbz or a picture folder),
 * opened through loadSmbPages (SmbBookRouter): the reader views load them from [remote], the book's
 * page adapter. A book that fails to open has no pages.
 */
internal suspend fun openSmbPages(tree: String, remote: MutableState<RemotePageSupply?>): List<FileEntry> {
    val supply = (loadSmbPages(tree, 0) { } as? SmbLoadSuccess)?.adapter ?: return emptyList()
    remote.value = supply
    return List(supply.pageCount) { FileEntry(it, "smb", "$tree:$it", it) }
}
