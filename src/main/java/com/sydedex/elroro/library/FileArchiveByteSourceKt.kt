/*
 * Opens a local archive as a byte source, using a RandomAccessFile for plain files and a
 * duplicated descriptor otherwise, and lends a parsed zip central directory to a block that closes
 * the source afterward.
 */
package com.sydedex.elroro.library

import android.os.ParcelFileDescriptor

import com.elroro.core.files.openFileDescriptor

import java.io.File

import okio.Path

fun <T> withLocalZipCentralDirectory(path: Path, mode: ZipCdParse = ZipCdParse.Full, block: (ZipCentralDirectory) -> T): T? {
    val source = openLocalArchiveByteSource(path) ?: return null
    try {
        // A failed parse returns null, and the finally block still closes the source.
        val cd = ZipCentralDirectory.open(source, mode) ?: return null
        return block(cd)
    } finally {
        runCatching { source.close() }
    }
}

/**
 * Any exception while opening yields null.
 */
fun openLocalArchiveByteSource(path: Path): ArchiveByteSource? = runCatching {
    val file = path.toFile()
    if (file.isFile) {
        FileArchiveByteSource(file)
    } else {
        val fd = openFileDescriptor(path, "r")
        // Duplicate the descriptor so the source owns its own copy once the original is closed.
        val dup = ParcelFileDescriptor.dup(fd.fileDescriptor)
        fd.close()
        PfdArchiveByteSource(dup, true)
    }
}.getOrNull()
