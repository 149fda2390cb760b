/*
 * Holds a local okio Path for an archive, paired with a didDownload flag.
 */
package com.sydedex.elroro.library

import okio.Path

data class RemoteArchiveLocal(
    val path: Path,
    val didDownload: Boolean,
)
