package com.sydedex.elroro.library

import java.util.Locale

/** Lower-case extensions of the pictures a gallery shows as pages. */
val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "avif", "heic", "heif", "jxl")

/** Books read through a document engine instead of an archive reader. */
val DOCUMENT_EXTENSIONS = setOf("pdf", "epub", "mobi", "azw3")

/** Archives read through the native archive library. */
val ARCHIVE_EXTENSIONS = setOf("zip", "cbz", "tar", "cbt", "rar", "cbr", "7z", "cb7")

/** Folders and files the file systems keep for themselves; never listed or scanned. */
private val PROTECTED_SYSTEM_NAMES = setOf(
    "\$recycle.bin", "system volume information", "lost+found", "#recycle", "@eadir", "thumbs.db", "desktop.ini",
)

private fun extensionOf(name: String) = name.substringAfterLast('/').substringAfterLast('.', "").lowercase(Locale.ROOT)

fun isImageFileName(name: String): Boolean = extensionOf(name) in IMAGE_EXTENSIONS

fun isDocumentFileName(name: String): Boolean = extensionOf(name) in DOCUMENT_EXTENSIONS

@JvmName("isDocumentFileNameExt")
fun String.isDocumentFileName(): Boolean = isDocumentFileName(this)

fun isArchiveFileName(name: String): Boolean = extensionOf(name) in ARCHIVE_EXTENSIONS

/** Zips, which are read member by member, in place. */
fun isZipArchiveFileName(name: String): Boolean = extensionOf(name) in setOf("zip", "cbz")

fun isTarArchiveFileName(name: String): Boolean = extensionOf(name) in setOf("tar", "cbt")

/** Archives compressed as one stream (RAR, 7z), which are read front to back. */
fun isSolidArchiveFileName(name: String): Boolean = extensionOf(name) in setOf("rar", "cbr", "7z", "cb7")

@JvmName("isSolidArchiveFileNameExt")
fun String.isSolidArchiveFileName(): Boolean = isSolidArchiveFileName(this)

fun isPdfFileName(name: String): Boolean = extensionOf(name) == "pdf"

fun isEpubFileName(name: String): Boolean = extensionOf(name) == "epub"

fun isMobiFileName(name: String): Boolean = extensionOf(name) in setOf("mobi", "azw3")

fun isDotHiddenName(name: String): Boolean = name.startsWith('.')

fun isProtectedSystemName(name: String): Boolean = name.lowercase(Locale.ROOT) in PROTECTED_SYSTEM_NAMES

@JvmName("isProtectedSystemNameExt")
fun String.isProtectedSystemName(): Boolean = isProtectedSystemName(this)

/**
 * Compares names the way people count: digit runs by value ("2" before "10"), the rest without
 * case; ties fall back to the plain comparison so that the order stays total.
 */
fun naturalCompare(a: String, b: String): Int {
    var i = 0
    var j = 0
    while (i < a.length && j < b.length) {
        val ca = a[i]
        val cb = b[j]
        if (ca.isDigit() && cb.isDigit()) {
            val si = i
            val sj = j
            while (i < a.length && a[i].isDigit()) i++
            while (j < b.length && b[j].isDigit()) j++
            val na = a.substring(si, i).trimStart('0')
            val nb = b.substring(sj, j).trimStart('0')
            if (na.length != nb.length) return na.length - nb.length
            val c = na.compareTo(nb)
            if (c != 0) return c
        } else {
            val c = ca.lowercaseChar().compareTo(cb.lowercaseChar())
            if (c != 0) return c
            i++
            j++
        }
    }
    val rest = (a.length - i) - (b.length - j)
    return if (rest != 0) rest else a.compareTo(b)
}

@JvmName("isImageFileNameOf")
fun String.isImageFileName(): Boolean = isImageFileName(this)

@JvmName("naturalCompareTo")
fun String.naturalCompare(other: String): Int = naturalCompare(this, other)
