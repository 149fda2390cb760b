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

/**
 * Follows [supply]'s page count as it grows (a tar is indexed while it is read) on this pager:
 * the new pages are added after the known ones. Replaces the listener [old]; returns the new one.
 */
internal fun PagerReaderView.followPageCount(supply: RemotePageSupply?, old: ((Int) -> Unit)?): ((Int) -> Unit)? {
    old?.let { supply?.onPageCountGrow?.remove(it) }
    if (supply == null) return null
    val listener: (Int) -> Unit = { count -> post { grow(count) } }
    supply.onPageCountGrow.add(listener)
    // Pages that became known before the listener was added.
    if (supply.pageCount > pageList.size) post { grow(supply.pageCount) }
    return listener
}

private fun PagerReaderView.grow(count: Int) {
    val known = pageList
    if (known.isEmpty() || count <= known.size) return
    val last = known.last()
    pageList = known + (known.size until count).map { FileEntry(it, last.extension, last.path.substringBeforeLast(':') + ":$it", it) }
    rebuildSlots()
    onPageCountChanged?.invoke(pageList.size)
}
