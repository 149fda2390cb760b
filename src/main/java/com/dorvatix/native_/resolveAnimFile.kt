/*
 * Asks the session to map the entry under treePath to a File; exceptions are not caught here.
 */
package com.dorvatix.native_

import java.io.File
import unnamed.FileEntry
import unnamed.ReaderSession

private fun PagerReaderView.resolveAnimFile(session: ReaderSession, meta: FileEntry): File? =
    session.resolveFile(meta, treePath)
