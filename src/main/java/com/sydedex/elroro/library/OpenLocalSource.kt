/*
 * Opens the path read-only, duplicates its descriptor, closes the original, and wraps the
 * duplicate in a source that callers close, for example with use.
 */
package com.sydedex.elroro.library

import android.os.ParcelFileDescriptor
import com.elroro.core.files.openFileDescriptor
import java.util.Objects
import okio.Path as CachePath

internal fun openLocalSource(archivePath: CachePath): ArchiveByteSource {
    val pfd = archivePath.openFileDescriptor("r")
    val fd = pfd.fileDescriptor
    val dup = ParcelFileDescriptor.dup(fd)
    pfd.close()
    return PfdArchiveByteSource(Objects.requireNonNull(dup), true)
}
