package com.sydedex.elroro.gallery

import com.sydedex.elroro.library.ArchiveByteSource

/**
 * The size of [source], or -1 when asking for it fails (a remote source that can't be reached).
 */
fun boundedRemoteSizeProbe(source: ArchiveByteSource): Long = runCatching { source.size }.getOrDefault(-1L)

@JvmName("boundedRemoteSizeProbeOf")
fun ArchiveByteSource.boundedRemoteSizeProbe(): Long = boundedRemoteSizeProbe(this)
