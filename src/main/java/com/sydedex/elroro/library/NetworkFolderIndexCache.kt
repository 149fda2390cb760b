package com.sydedex.elroro.library

import java.io.File
import unnamed.appContext

/**
 * Folder indexes kept on disk between runs, one folder per source: local roots, SMB and WebDAV
 * sources. Removing a source removes its indexes.
 */
object NetworkFolderIndexCache {
    private val root: File get() = File(appContext.filesDir, "folder_index")

    private fun dirOf(kind: String, id: Long) = File(root, "${kind}_$id")

    fun deleteLocal(rootId: Long) {
        dirOf("local", rootId).deleteRecursively()
    }

    fun deleteSmb(sourceId: Long) {
        dirOf("smb", sourceId).deleteRecursively()
    }
}
