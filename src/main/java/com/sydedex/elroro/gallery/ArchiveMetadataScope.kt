package com.sydedex.elroro.gallery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Where an opened archive's metadata and cover are worked out, so that opening waits for none of it. */
val archiveMetadataScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
