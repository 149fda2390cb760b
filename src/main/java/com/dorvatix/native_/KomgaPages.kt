package com.dorvatix.native_

import android.view.View
import androidx.compose.runtime.MutableState
import com.dorvatix.native_.curl.CurlDoublePageView
import com.dorvatix.native_.curl.CurlReaderView
import unnamed.ComicLoadSuccess
import unnamed.FileEntry
import unnamed.KomgaBridge

/**
 * The pages of a Komga book ("komga:<server>:<book>"), opened through KomgaBridge: the reader
 * views load them from [remote], the book's page supply (BookPageApi), which also writes the read
 * progress back to the server. A book that fails to open has no pages.
 */
internal suspend fun openKomgaPages(tree: String, remote: MutableState<RemotePageSupply?>): List<FileEntry> {
    val supply = (KomgaBridge.openKomgaBook(tree, 0) as? ComicLoadSuccess)?.supply ?: return emptyList()
    remote.value = supply
    return List(supply.pageCount) { FileEntry(it, "komga", "$tree:$it", it) }
}

/** Hands the remote page supply to [view], whichever reader view it is. */
internal fun attachRemote(view: View, supply: RemotePageSupply?) {
    when (view) {
        is PagerReaderView -> view.remotePageSupply = supply
        is WebtoonReaderView -> view.remotePageSupply = supply
        is CurlReaderView -> view.remotePageSupply = supply
        is CurlDoublePageView -> view.remotePageSupply = supply
    }
}
