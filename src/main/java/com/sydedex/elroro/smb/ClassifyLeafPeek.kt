/*
 * Lists the children of one leaf directory nested two levels below relativeDir while holding a
 * permit from a shared semaphore, then stores them in a concurrent map under the key "sub/leaf".
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.library.RemoteChild
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Semaphore

/** Lists one leaf dir's children while holding a `gate` permit, storing them into `grandPeeks`. */
internal suspend fun peekLeaf(
    gate: Semaphore,
    subName: String,
    leafName: String,
    grandPeeks: ConcurrentHashMap<String, List<RemoteChild>>,
    source: SmbSourceEntity,
    password: String,
    relativeDir: String,
) = gate.acquire().let {
    try {
        val g = SmbGateway
        grandPeeks["$subName/$leafName"] = g.listChildrenForRelativeDir(
            source,
            password,
            g.joinRelative(g.joinRelative(relativeDir, subName), leafName),
        )
    } finally {
        // Releasing in finally returns the permit even when the listing throws, so other waiting
        // peeks are not blocked.
        gate.release()
    }
}
