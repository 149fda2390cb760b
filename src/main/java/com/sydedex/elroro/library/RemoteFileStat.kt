package com.sydedex.elroro.library

/** What a remote server tells of one file; null where it said nothing. */
data class RemoteFileStat(val size: Long?, val mtimeMs: Long?)

/** The server answered a ranged read with other bytes than asked for. */
class RemoteRangeNotSupportedException(
    val relativeFilePath: String,
    val offset: Long,
    message: String = "Range reads not supported for $relativeFilePath at offset $offset",
) : java.io.IOException(message)
