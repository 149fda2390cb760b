package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.ZipCentralDirectory

/** List image entry names at [inner] zip path. Returns an empty list on any IO/zip/SMB error. */
internal suspend fun listZipImageNames(
    entity: SmbSourceEntity,
    pw: String,
    zipRel: String,
    inner: String,
): List<String> =
    runCatching {
        // Only the central directory is read and prefetch is off, so listing an archive avoids
        // pulling entry data.
        SmbArchiveByteSource(entity, pw, zipRel, readahead = false).use { src ->
            val dir = ZipCentralDirectory.open(src) ?: return emptyList()
            ZipAsDirListing.directImageNames(dir, inner)
        }
    }.getOrElse { emptyList() }
