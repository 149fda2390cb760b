package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.FolderSearch
import com.sydedex.elroro.library.RemoteChild
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.isProtectedSystemName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap

object WebDavGateway {
    fun joinRelative(parent: String, child: String): String = FolderSearch.joinRelative(parent, child)

    private suspend fun listChildFileNames(
        relativeDir: String,
        source: WebDavSourceEntity,
        password: String,
    ): List<String> {
        // A path that browses inside a zip archive has no server-side listing, so it yields no
        // file names.
        if (ZipAsDirListing.splitZipBrowsePath(relativeDir) != null) return emptyList()
        val children = WebDavClient.listChildren(source, password, relativeDir)
        return children
            .asSequence()
            .filterNot { it.isDirectory || it.name.startsWith('.') || it.name.isProtectedSystemName() }
            .map { it.name }
            .toList()
    }

    suspend fun CoroutineScope.peekDirectoryChildren(
        dirsToPeek: List<RemoteChild>,
        gate: Mutex,
        relativeDir: String,
        peeks: ConcurrentHashMap<String, List<RemoteChild>>,
        source: WebDavSourceEntity,
        password: String
    ) {
        // Each directory gets its own coroutine, and awaitAll returns only after every entry in
        // peeks is written.
        dirsToPeek.map { dir ->
            async {
                gate.withLock {
                    // The map key is the bare directory name, so two peeked directories with the
                    // same name overwrite each other.
                    val relPath = joinRelative(relativeDir, dir.name)
                    // A directory whose listing fails is recorded as empty.
                    peeks[dir.name] = runCatching {
                        listChildrenForRelativeDir(
                            source = source,
                            password = password,
                            relativeDir = relPath,
                        )
                    }.getOrElse {
                        emptyList()
                    }
                }
            }
        }.awaitAll()
    }

    suspend fun CoroutineScope.peekLeafChildren(
        leavesToPeek: ArrayList<Pair<String, String>>,
        gate: Mutex,
        relativeDir: String,
        grandPeeks: ConcurrentHashMap<String, List<RemoteChild>>,
        source: WebDavSourceEntity,
        password: String
    ) {
        leavesToPeek.map { (subName, leafName) ->
            async {
                // The shared gate bounds how many listings run at once; with a Mutex only one
                // request is in flight, so the async calls overlap only in waiting.
                gate.withLock {
                    val pathRel = joinRelative(joinRelative(relativeDir, subName), leafName)
                    // Keys combine both names, so a leaf "b" under "a" is stored as "a/b" and
                    // cannot clash with the same leaf name under another subdirectory.
                    val combinedKey = "$subName/$leafName"
                    // A leaf whose listing fails is recorded as empty.
                    grandPeeks[combinedKey] = runCatching {
                        listChildrenForRelativeDir(
                            source = source,
                            password = password,
                            relativeDir = pathRel,
                        )
                    }.getOrElse {
                        emptyList()
                    }
                }
            }
        }.awaitAll()
    }
}
