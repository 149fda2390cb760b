package com.dorvatix.native_

import android.graphics.Bitmap

/** Pages of a book that is read from a remote source instead of the local engine. */
interface RemotePageSupply {
    val pageCount: Int

    /** Told the new page count when more pages of the book become known. */
    val onPageCountGrow: MutableList<(Int) -> Unit>

    suspend fun loadBitmap(pageIndex: Int): Bitmap?

    suspend fun loadPageRaw(pageIndex: Int): ByteArray?

    /** The reader now shows this page. */
    fun onFocus(page: Int)

    suspend fun close()
}
