/*
 * Parses stored SMB book locations into BookRef values and packs two floats into one Long. A
 * location is a decimal id, a colon, then a slash-trimmed path whose first segment is the share.
 */
package unnamed

import com.sydedex.elroro.library.ARCHIVE_EXTENSIONS
import com.sydedex.elroro.library.DOCUMENT_EXTENSIONS
import com.sydedex.elroro.library.IMAGE_EXTENSIONS
import com.sydedex.elroro.library.ZipAsDirListing
import java.util.Locale

abstract class MiscUtils {

    companion object {

        @JvmStatic
        fun isAsciiDigit(c: Char): Boolean = c in '0'..'9'

        @JvmStatic
        fun parseSmbUri(s: String): BookRef? {
            // Without a colon the whole string is parsed, so "42" yields id 42 but an empty path
            // and thus null.
            val id = s.substringBefore(':', s).toLongOrNull(10)
            var extension: String? = null
            if (id != null) {
                val path = s.substringAfter(':', "").trim('/')
                // At least one slash is required so a share and a relative path both exist;
                // "12:/share" returns null.
                if (path.length != 0 && path.contains('/')) {
                    val share = path.substringBefore('/', path)
                    val relativePath = path.substringAfter('/', path)
                    if (relativePath.length != 0) {
                        val entryPath = path.substringBefore(':', path)
                        // When splitZipBrowsePath gives a pair with a non-empty second part, the
                        // name comes from its first part.
                        val zipParts = ZipAsDirListing.splitZipBrowsePath(entryPath)
                        val fileName: String
                        if (zipParts != null && (zipParts.second as CharSequence).length > 0) {
                            val archivePath = zipParts.first as String
                            fileName = archivePath.substringAfterLast('/', archivePath)
                        } else {
                            fileName = entryPath.substringAfterLast('/', entryPath)
                        }
                        // A name without a dot gives an empty candidate, and any extension outside
                        // the three sets ends up as "".
                        val candidate = fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)
                        if (ARCHIVE_EXTENSIONS.contains(candidate) || DOCUMENT_EXTENSIONS.contains(candidate) || IMAGE_EXTENSIONS.contains(candidate)) {
                            extension = candidate
                        }
                        return BookRef(id, share, relativePath, path, extension ?: "")
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun parseSmbLocation(raw: String): BookRef? {
            return parseSmbUri(raw.removePrefix("smb:"))
        }

        @JvmStatic
        fun packFloatPair(a: Float, b: Float): Long =
            (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xffffffffL)
    }
}
