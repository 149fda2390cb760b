package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream

/**
 * Reads the ComicInfo.xml of a zip (cbz) book, given as a content URI or a file path, into
 * BookMetadata. Null when the book is no zip archive or holds no ComicInfo.xml.
 */
object BookMetadataReader {
    private val KNOWN = setOf("Series", "Number", "Volume", "Title", "Writer", "Penciller", "Summary", "Genre", "Publisher")

    fun read(context: Context, filePath: String): BookMetadata? {
        // An imported archive, "a:authority|treeId|docId", reads as its document in the picked tree.
        val segs = filePath.removePrefix("a:").split("|", limit = 3)
        val path = if (filePath.startsWith("a:") && segs.size == 3) {
            DocumentsContract.buildDocumentUriUsingTree(Uri.parse("content://${segs[0]}/tree/${Uri.encode(segs[1])}"), segs[2]).toString()
        } else filePath
        val input = if (path.startsWith("content:")) {
            context.contentResolver.openInputStream(Uri.parse(path))
        } else {
            File(path).takeIf { it.isFile }?.inputStream()
        } ?: return null
        ZipInputStream(input.buffered()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: return null
                if (entry.name.substringAfterLast('/').equals("ComicInfo.xml", ignoreCase = true)) return parse(zip)
            }
        }
    }

    private fun parse(input: InputStream): BookMetadata {
        val fields = HashMap<String, String>()
        val parser = Xml.newPullParser()
        parser.setInput(input, null)
        // The fields are the text children of the root element; nested lists such as Pages are
        // skipped.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.depth == 2) {
                val name = parser.name
                try {
                    fields[name] = parser.nextText().trim()
                } catch (e: XmlPullParserException) {
                }
            }
        }
        val extra = HashMap<String, String>()
        for ((key, value) in fields) if (key !in KNOWN) extra[key] = value
        return BookMetadata(
            fields["Series"], fields["Number"], fields["Volume"], fields["Title"], fields["Writer"],
            fields["Penciller"], fields["Summary"], fields["Genre"], fields["Publisher"], extra,
        )
    }
}
