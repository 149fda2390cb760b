/*
 * Lists the entries inside one child directory while holding a permit from a shared semaphore,
 * then stores them in a concurrent map under the child's name.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.library.RemoteChild
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import java.util.concurrent.ConcurrentHashMap

internal suspend fun classifyDirectoryChild(
    gate: Semaphore,
    peeks: ConcurrentHashMap<String, List<RemoteChild>>,
    child: RemoteChild,
    source: SmbSourceEntity,
    password: String,
    relativeDir: String,
) {
    // The gate limits how many of these listings run at once.
    gate.withPermit {
        val c = SmbGateway.listChildrenForRelativeDir(
            source,
            password,
            SmbGateway.joinRelative(relativeDir, child.name),
        )
        // A child with the same name overwrites the earlier entry. If the listing throws, nothing
        // is stored, and withPermit still releases the permit.
        peeks[child.name] = c
    }
}
