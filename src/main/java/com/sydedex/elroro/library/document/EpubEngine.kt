/*
 * Builds an EPUB's page list out of its image members. The zip central directory is opened, and
 * META-INF/container.xml names the package document. The manifest items and spine itemrefs of that
 * document are pulled out with regular expressions. The img and image tags of each spine document
 * are then resolved to member paths. The resulting entry list fixes the page order, and members
 * are read and cached only when a page is asked for. toIndex saves member names and sizes so that
 * openFromIndex can rebuild the same list without parsing the package again, and outline reuses
 * the listing to turn table-of-contents targets into page numbers.
 */
package com.sydedex.elroro.library.document

import com.elroro.core.util.logcat
import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.library.DocumentExtractCache
import com.sydedex.elroro.library.ZipCentralDirectory
import com.sydedex.elroro.library.ZipMemberByteSource
import com.sydedex.elroro.library.naturalCompare
import java.io.ByteArrayOutputStream
import okio.Path

/**
 * [DocumentImageEngine] over an EPUB: its pages are the pictures the book shows, in reading order
 * (the spine's documents and the images each one shows), or, for a book whose documents show none,
 * the images of its manifest. Each page is a zip member, written to the [DocumentExtractCache] as it is.
 */
class EpubEngine private constructor(
    private val source: ArchiveByteSource,
    private val cd: ZipCentralDirectory,
    private val pages: List<ZipCentralDirectory.Entry>,
    private val remoteSize: Long,
) : DocumentImageEngine {
    override val pageCount: Int get() = pages.size

    /**
     * The extension comes from the page's member name, not from its bytes; an index outside the
     * page list gives null.
     */
    override fun extOf(index: Int): String? = pages.getOrNull(index)?.name?.let(::extOfName)

    override fun extractToCache(cacheKey: String, index: Int): Path? {
        val entry = pages.getOrNull(index) ?: return null
        val ext = extOfName(entry.name)
        // A page already in the cache is returned without reading the archive again; the extension
        // must match the one writePage was given.
        if (DocumentExtractCache.isPageCached(cacheKey, index, ext)) return DocumentExtractCache.pagePath(cacheKey, index, ext)
        // Any failure while reading or inflating the member is logged and turns into null, so one
        // bad member loses only that page.
        val bytes = runCatching { readMember(source, entry) }.onFailure { logcat("EpubImage", it) }.getOrNull() ?: return null
        return DocumentExtractCache.writePage(cacheKey, index, ext, bytes)
    }

    /**
     * structureComplete is always true here, because the whole page list is known once the engine
     * exists. Each member keeps its page index, member name, extension and uncompressed size, and
     * openFromIndex checks these against the archive.
     */
    override fun toIndex(cacheKey: String, complete: Boolean): DocumentExtractCache.Index = DocumentExtractCache.Index(
        v = 4,
        cacheKey = cacheKey,
        remoteSize = remoteSize,
        kind = "epub",
        complete = complete,
        structureComplete = true,
        members = pages.mapIndexed { i, e -> DocumentExtractCache.Member(i, e.name, extOfName(e.name), e.uncompressedSize) },
    )

    companion object {
        /** One item of the package's manifest. */
        data class ManifestItem(val id: String, val href: String, val mediaType: String)

        /** Manifest images in the order of their paths, numbers compared as numbers. */
        fun compareItems(a: ManifestItem, b: ManifestItem): Int = naturalCompare(a.href, b.href)

        // The text after the last dot, lower-cased, with jpeg folded into jpg; a name with no dot
        // gives bin. For example, Images/Cover.JPEG gives jpg and cover gives bin.
        private fun extOfName(name: String): String = name.substringAfterLast('.', "bin").lowercase().let { if (it == "jpeg") "jpg" else it }

        // Only these five extensions count as pictures, and the media type is not looked at, so a
        // picture under another extension is not a page.
        private fun isImageName(name: String) = extOfName(name) in setOf("jpg", "png", "gif", "webp", "bmp")

        private fun readMember(source: ArchiveByteSource, entry: ZipCentralDirectory.Entry): ByteArray {
            val member = ZipMemberByteSource(source, entry)
            // The member is read from its start for its whole uncompressed size, as listed in the
            // central directory, so the page is held in memory in full.
            return ZipCentralDirectory.readFully(member, 0, entry.uncompressedSize.toInt())
        }

        // Null when the archive has no member of that exact name; the bytes are decoded as UTF-8.
        private fun text(source: ArchiveByteSource, cd: ZipCentralDirectory, name: String): String? =
            cd.find(name)?.let { String(readMember(source, it), Charsets.UTF_8) }

        // The attribute must start the tag text or follow whitespace, so asking for href does not
        // match inside xlink:href. For example, attr("<item id='c' href='a.jpg'>", "href") gives
        // a.jpg.
        private fun attr(tag: String, name: String): String? =
            Regex("""(?:^|\s)$name\s*=\s*["']([^"']*)["']""").find(tag)?.groupValues?.get(1)

        /** [s] with each valid %XX escape decoded as UTF-8; a plus or a lone percent stays as it is. */
        private fun percentDecode(s: String): String {
            // Escapes are gathered as raw bytes and the whole result is decoded as UTF-8 only at
            // the end, so %C3%A9 becomes é and a%20b becomes "a b".
            val out = ByteArrayOutputStream()
            var i = 0
            while (i < s.length) {
                // An escape needs a percent sign followed by two hex digits; %zz is copied as
                // text.
                val hi = if (s[i] == '%' && i + 2 < s.length) Character.digit(s[i + 1], 16) else -1
                val lo = if (hi >= 0) Character.digit(s[i + 2], 16) else -1
                if (lo >= 0) {
                    out.write(hi * 16 + lo)
                    i += 3
                } else {
                    // Characters that are not escapes are copied as their UTF-8 bytes, and a
                    // surrogate pair is taken whole.
                    val n = Character.charCount(s.codePointAt(i))
                    out.write(s.substring(i, i + n).toByteArray(Charsets.UTF_8))
                    i += n
                }
            }
            return String(out.toByteArray(), Charsets.UTF_8)
        }

        /** [href] (relative to the member [base]) as a member path. */
        private fun resolveHref(base: String, href: String): String {
            // The fragment is cut off before decoding, so an encoded %23 stays part of the file
            // name.
            val clean = percentDecode(href.substringBefore('#'))
            // The base's directory segments come first, then the href's: empty and "." segments
            // are skipped, and ".." drops one segment (nothing at the top). Base
            // OEBPS/Text/ch1.xhtml with href ../Images/p%201.jpg#x gives OEBPS/Images/p 1.jpg.
            val parts = ArrayDeque<String>()
            (base.substringBeforeLast('/', "").split('/') + clean.split('/')).forEach { seg ->
                when (seg) {
                    "", "." -> Unit
                    ".." -> parts.removeLastOrNull()
                    else -> parts.addLast(seg)
                }
            }
            return parts.joinToString("/")
        }

        /** The package document's path and text, as META-INF/container.xml names it. */
        private fun packageOf(source: ArchiveByteSource, cd: ZipCentralDirectory): Pair<String, String>? {
            val container = text(source, cd, "META-INF/container.xml") ?: return null
            // The first full-path attribute wins, so only the first rootfile listed is read.
            val opfPath = Regex("""full-path\s*=\s*["']([^"']+)["']""").find(container)?.groupValues?.get(1) ?: return null
            return opfPath to (text(source, cd, opfPath) ?: return null)
        }

        /**
         * The image members of the book in reading order; only the first when [coverOnly]. [starts]
         * gets the index of the first image of each spine document (or of the next one that shows any).
         */
        private fun listImages(source: ArchiveByteSource, cd: ZipCentralDirectory, coverOnly: Boolean,
                               starts: MutableMap<String, Int>? = null): List<ZipCentralDirectory.Entry> {
            val (opfPath, opf) = packageOf(source, cd) ?: return emptyList()
            // Manifest items lacking an id or href are dropped, and each href is resolved against
            // the package path so that it is a member path.
            val items = Regex("""<(?:\w+:)?item\s[^>]*>""").findAll(opf).mapNotNull { m ->
                val id = attr(m.value, "id") ?: return@mapNotNull null
                val href = attr(m.value, "href") ?: return@mapNotNull null
                ManifestItem(id, resolveHref(opfPath, href), attr(m.value, "media-type").orEmpty())
            }.toList()
            val byId = items.associateBy { it.id }
            // Spine itemrefs keep their order; an idref naming no manifest item is dropped.
            val spine = Regex("""<(?:\w+:)?itemref\s[^>]*>""").findAll(opf).mapNotNull { attr(it.value, "idref")?.let(byId::get) }.toList()
            // Insertion order is kept and repeats are dropped, so an image shown several times is
            // one page, at its first showing.
            val seen = LinkedHashSet<String>()
            val imageRef = Regex("""<(?:\w+:)?(?:img|image)\s[^>]*>""", RegexOption.IGNORE_CASE)
            for (doc in spine) {
                // The current image count is recorded before the document is scanned. A document
                // that adds no new image therefore points at the next image shown, which may equal
                // the final count when none follows. A document listed twice keeps its first
                // value.
                starts?.putIfAbsent(doc.href, seen.size)
                // A spine document that is missing or can't be read is skipped.
                val html = runCatching { text(source, cd, doc.href) }.getOrNull() ?: continue
                for (tag in imageRef.findAll(html)) {
                    // src (HTML img) is tried first, then xlink:href (SVG image), then href.
                    val href = attr(tag.value, "src") ?: attr(tag.value, "xlink:href") ?: attr(tag.value, "href") ?: continue
                    val path = resolveHref(doc.href, href)
                    // Only targets with a picture extension that exist in the archive become
                    // pages.
                    if (isImageName(path) && cd.find(path) != null) seen += path
                }
                // For a cover, the scan stops after the first document that yields an image.
                if (coverOnly && seen.isNotEmpty()) break
            }
            // Fallback when no spine document shows an image: the manifest's image items that
            // exist, in natural path order. starts is cleared because spine positions no longer
            // map to pages, which leaves outline empty.
            if (seen.isEmpty()) {
                starts?.clear()
                items.filter { it.mediaType.startsWith("image/") && cd.find(it.href) != null }
                    .sortedWith(::compareItems).mapTo(seen) { it.href }
            }
            val entries = seen.mapNotNull { cd.find(it) }
            return if (coverOnly) entries.take(1) else entries
        }

        /**
         * The table of contents of the EPUB in [source] (the nav document's toc, else the NCX named in
         * the manifest): each entry's title and the page of the first picture its document shows.
         */
        fun outline(source: ArchiveByteSource): List<Pair<String, Int>> = runCatching {
            val cd = ZipCentralDirectory.open(source) ?: return emptyList()
            val starts = HashMap<String, Int>()
            // Fills starts as a side effect; count bounds which pages an outline entry may point
            // at.
            val count = listImages(source, cd, false, starts).size
            val (opfPath, opf) = packageOf(source, cd) ?: return emptyList()
            val items = Regex("""<(?:\w+:)?item\s[^>]*>""").findAll(opf).map { it.value }.toList()
            // The EPUB 3 nav document is the manifest item whose properties list contains nav. It
            // is preferred over the EPUB 2 NCX, which is found by media type.
            val nav = items.firstOrNull { attr(it, "properties")?.split(' ')?.contains("nav") == true }?.let { attr(it, "href") }
            val ncx = items.firstOrNull { attr(it, "media-type") == "application/x-dtbncx+xml" }?.let { attr(it, "href") }
            val tocPath = resolveHref(opfPath, nav ?: ncx ?: return emptyList())
            val toc = text(source, cd, tocPath) ?: return emptyList()
            val links = if (nav != null) {
                // Only the first nav whose type attribute is toc is read (epub:type also matches).
                // Its anchors give an href and the inner markup used as the title.
                val list = Regex("""<(?:\w+:)?nav\s[^>]*type\s*=\s*["']toc["'][^>]*>(.*?)</(?:\w+:)?nav>""", RegexOption.DOT_MATCHES_ALL).find(toc)?.groupValues?.get(1).orEmpty()
                Regex("""(<(?:\w+:)?a\s[^>]*>)(.*?)</(?:\w+:)?a>""", RegexOption.DOT_MATCHES_ALL).findAll(list).map { attr(it.groupValues[1], "href") to it.groupValues[2] }
            } else {
                // In an NCX, each navLabel's text is paired with the next content tag's src, and
                // the search starts after navMap.
                Regex("""<(?:\w+:)?text>(.*?)</(?:\w+:)?text>.*?(<(?:\w+:)?content\s[^>]*>)""", RegexOption.DOT_MATCHES_ALL)
                    .findAll(toc.substringAfter("navMap")).map { attr(it.groupValues[2], "src") to it.groupValues[1] }
            }
            // Targets are resolved against the toc document's path, and the fragment is dropped,
            // so entries pointing into one document share its first page. Targets with no recorded
            // start, or whose start equals the image count, are skipped.
            links.mapNotNull { (href, title) ->
                val page = starts[resolveHref(tocPath, href ?: return@mapNotNull null)]?.takeIf { it < count } ?: return@mapNotNull null
                // Markup is stripped and whitespace collapsed, so "<span>Chapter\n  1</span>"
                // becomes "Chapter 1".
                title.replace(Regex("<[^>]*>"), "").replace(Regex("\\s+"), " ").trim() to page
            }.toList()
        }.onFailure { logcat("EpubImage", it) }.getOrDefault(emptyList())

        fun open(source: ArchiveByteSource, remoteSize: Long = 0L, coverOnly: Boolean = false): EpubEngine? = runCatching {
            // A remoteSize of zero or less falls back to the source's own size, and to 0 if
            // reading that throws.
            val size = remoteSize.takeIf { it > 0 } ?: runCatching { source.size }.getOrDefault(0L)
            val cd = ZipCentralDirectory.open(source) ?: return null
            val pages = listImages(source, cd, coverOnly)
            // A document with no image pages gives no engine.
            if (pages.isEmpty()) null else EpubEngine(source, cd, pages, size)
        }.onFailure { logcat("EpubImage", it) }.getOrNull()

        /** Reopens from a saved [index] when every member it names is still there with its size. */
        fun openFromIndex(source: ArchiveByteSource, index: DocumentExtractCache.Index, remoteSize: Long = 0L): EpubEngine? = runCatching {
            // An empty index can't describe a book, so it is refused.
            if (index.members.isEmpty()) return null
            val cd = ZipCentralDirectory.open(source) ?: return null
            // Members are put in order by their saved page index. The return inside the lambda
            // leaves openFromIndex itself, so one missing or resized member makes the whole reopen
            // give null.
            val pages = index.members.sortedBy { it.i }.map { m ->
                cd.find(m.name)?.takeIf { it.uncompressedSize == m.uncSize } ?: return null
            }
            val size = remoteSize.takeIf { it > 0 } ?: index.remoteSize
            EpubEngine(source, cd, pages, size)
        }.onFailure { logcat("EpubImage", it) }.getOrNull()
    }
}
