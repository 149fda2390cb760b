/*
 * Splits a WebDAV directory's children into file names and subdirectory names, in server order. A
 * path that splitZipBrowsePath recognizes as inside a zip returns two empty lists without any
 * server call.
 */
package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.isProtectedSystemName

internal suspend fun listChildFilesAndDirs(
    relativeDir: String,
    source: WebDavSourceEntity,
    password: String,
): Pair<List<String>, List<String>> = if (ZipAsDirListing.splitZipBrowsePath(relativeDir) != null) {
    Pair(emptyList(), emptyList())
} else {
    val children = WebDavClient.listChildren(source, password, relativeDir)
    val files = ArrayList<String>()
    val subDirs = ArrayList<String>()
    for (child in children) {
        // Hidden dot-prefixed names and protected system names appear in neither list.
        if (child.name.startsWith('.') || isProtectedSystemName(child.name)) continue
        if (child.isDirectory) subDirs.add(child.name) else files.add(child.name)
    }
    Pair(files.toList(), subDirs.toList())
}
