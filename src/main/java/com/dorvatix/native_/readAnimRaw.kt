/*
 * Reads a page's raw bytes through the session using treePath, returning null if the read throws.
 */
package com.dorvatix.native_

import unnamed.FileEntry
import unnamed.ReaderSession

private fun PagerReaderView.readAnimRaw(session: ReaderSession, meta: FileEntry): ByteArray? =
    try {
        session.readRawPage(meta, treePath)
    } catch (e: Exception) {
        null
    }
