/*
 * Produces one page bitmap for the webtoon reader. Ebook formats try a dedicated decode first;
 * after that, a remote page supply is used if one is set, otherwise the local engine renders or
 * decodes the page. Any exception becomes a null result.
 */
package com.dorvatix.native_

import android.graphics.Bitmap
import unnamed.FileEntry

class PreloadOneBitmap(
    private val meta0: FileEntry,
    private val view: WebtoonReaderView,
    private val idx: Int,
) {
    suspend fun load(): Bitmap? {
        try {
            val mobiBitmap = if (meta0.format in listOf("mobi", "azw", "azw3", "pdb", "prc"))
                view.loadMobiPageAsync(meta0)
            else null
            // If the ebook decode gives null, the code falls through to the remote or engine path
            // instead of returning.
            if (mobiBitmap != null) return mobiBitmap
            if (view.remotePageSupply != null) {
                val rp = view.pageList[idx]
                return view.loadRemotePage(rp, idx)
            } else {
                // A positive page number selects a page inside the document;
                // otherwise the entry is decoded as a single image.
                val page = view.pageList[idx]
                val pageNumber = page.pageNumber
                return if (pageNumber > 0) {
                    if (page.format == "pdf")
                        // When engine is null, each safe call here gives a null bitmap rather than
                        // failing.
                        view.engine?.renderPdfPage(page, view.treePath, pageNumber)
                    else view.engine?.renderPage(page, view.treePath, pageNumber)
                } else {
                    view.engine?.decodeImage(page, view.treePath)
                }
            }
        } catch (e: Exception) {
            return null
        }
    }
}
