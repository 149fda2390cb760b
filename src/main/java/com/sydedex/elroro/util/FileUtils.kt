package com.sydedex.elroro.util

object FileUtils {
    /** The text after the last dot of the leaf name; null when it has none. */
    fun getExtensionFromFilename(filename: String): String? {
        val leaf = filename.substringAfterLast('/')
        val dot = leaf.lastIndexOf('.')
        return if (dot < 0 || dot == leaf.length - 1) null else leaf.substring(dot + 1)
    }
}
