package com.sydedex.elroro.library

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * What the folder browser keeps while the app runs: the stack of local folders it stands in and
 * a version of the local listings, which bumps whenever roots or their access change so that
 * shown listings are built again.
 */
object BrowseSession {
    /** One level of the local browse stack: a folder [relativePath] below root [rootId]. */
    data class LocalLevel(val rootId: Long, val relativePath: String)

    @Volatile
    var localStack: List<LocalLevel>? = null

    private val _localListingVersion = MutableStateFlow(0)
    val localListingVersion: StateFlow<Int> = _localListingVersion.asStateFlow()

    fun invalidateLocalListing() {
        _localListingVersion.value++
    }
}
