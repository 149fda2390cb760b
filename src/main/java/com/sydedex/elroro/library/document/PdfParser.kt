/*
 * Finds the JPEG images on each page of a PDF by reading the file in ranges at offsets, never as a
 * whole. bootstrap must succeed first, and openPageImageCursor and outline call it themselves. It
 * follows the startxref offset and the /Prev chain into one map from object number to location,
 * holding either a file offset or a slot in an object stream. Objects are parsed from windows of
 * bytes by a small lexer and resolved through that map, and decoded object streams are kept in a
 * cache. The map, trailer and cache are shared state, so the public entry points, including the
 * cursor's nextImage, lock on the parser.
 */
package com.sydedex.elroro.library.document

import com.sydedex.elroro.library.ArchiveByteSource
import java.io.ByteArrayOutputStream
import java.util.zip.Inflater

/**
 * Reads just enough of a PDF to find its page images: the cross-reference tables (classic and
 * stream, following /Prev), objects (plain or inside object streams), the page tree, and the
 * image XObjects of each page. Only JPEG image streams (/DCTDecode) are taken, since their raw
 * bytes are the picture. Everything is read through [source] at offsets, so a remote PDF is read
 * in small ranges.
 */
internal class PdfParser(private val source: ArchiveByteSource, private val size: Long) {
    /**
     * Success carries the image bytes. RetryWithXref means the saved offset and length did not
     * give a JPEG of that size, so the object should be looked up through the cross-reference map.
     * Failed means the read itself threw.
     */
    sealed interface DirectExtractResult {
        class Success(val bytes: ByteArray) : DirectExtractResult
        data object RetryWithXref : DirectExtractResult
        data object Failed : DirectExtractResult
    }

    /**
     * An object is either at a byte offset in the file or the index-th object inside object stream
     * number stream.
     */
    private sealed interface XrefEntry
    private class AtOffset(val offset: Long) : XrefEntry
    private class InObjectStream(val stream: Int, val index: Int) : XrefEntry

    /** An object read from the file; [streamOffset] is where its stream data starts, or -1. */
    private class RawObject(val value: PdfValue, val streamOffset: Long)

    /**
     * Sections are read newest first and entries are added only when absent, so a newer section's
     * entry wins over an older one.
     */
    private val xref = HashMap<Int, XrefEntry>()
    /**
     * Holds the trailer of the first section read, the newest one, found through startxref.
     */
    private var trailer: PdfDict? = null
    /**
     * null until bootstrap has run; after that it holds the result, so the cross-reference chain
     * is read only once.
     */
    private var booted: Boolean? = null
    /**
     * Decoded object streams by object number: the inflated data and, for each contained object,
     * its number and its offset within that data.
     */
    private val objectStreams = HashMap<Int, Pair<ByteArray, List<Pair<Int, Int>>>>()

    @Volatile var encrypted = false
        private set

    /**
     * The length is clamped to the end of the file, and a read that returns nothing stops early
     * with the bytes got so far. With size 100, offset 90 and len 64, 10 bytes come back; an
     * offset past the end gives an empty array.
     */
    private fun read(offset: Long, len: Int): ByteArray {
        val want = minOf(len.toLong(), size - offset).coerceAtLeast(0L).toInt()
        val buf = ByteArray(want)
        var done = 0
        while (done < want) {
            val n = source.readAt(offset + done, buf, done, want - done)
            if (n <= 0) break
            done += n
        }
        return if (done == want) buf else buf.copyOf(done)
    }

    // ---- lexer over a byte window ----

    private class Lexer(val data: ByteArray, var pos: Int = 0) {
        /**
         * Skips PDF whitespace, and % comments up to the end of their line.
         */
        fun skipWs() {
            while (pos < data.size) {
                val c = data[pos].toInt().toChar()
                if (c.isPdfWs()) pos++
                else if (c == '%') while (pos < data.size && data[pos] != '\n'.code.toByte() && data[pos] != '\r'.code.toByte()) pos++
                else break
            }
        }

        private fun isDelim(c: Char) = c.isPdfWs() || c in "()<>[]{}/%"

        /**
         * "[", "]", "{", "}", "<<" and ">>" are tokens of their own. Any other token consumes its
         * first character, even a delimiter, then runs to the next delimiter. So "/Type/Page"
         * yields /Type and /Page, and "12 0 R" yields 12, 0 and R.
         */
        fun token(): String? {
            skipWs()
            if (pos >= data.size) return null
            val start = pos
            val c = data[pos].toInt().toChar()
            if (c in "[]{}") { pos++; return c.toString() }
            if (c == '<' && pos + 1 < data.size && data[pos + 1] == '<'.code.toByte()) { pos += 2; return "<<" }
            if (c == '>' && pos + 1 < data.size && data[pos + 1] == '>'.code.toByte()) { pos += 2; return ">>" }
            pos++
            while (pos < data.size && !isDelim(data[pos].toInt().toChar())) pos++
            return String(data, start, pos - start, Charsets.ISO_8859_1)
        }

        /**
         * Recursive descent over one value. It returns null at the end of the data or on a token
         * that is no number or keyword, which ends an enclosing array or dictionary early.
         */
        fun value(): PdfValue? {
            skipWs()
            if (pos >= data.size) return null
            val c = data[pos].toInt().toChar()
            return when {
                c == '/' -> { pos++; PdfName(token().orEmpty()) }
                c == '(' -> literal()
                // A single "<" opens a hex string; "<<" opens a dictionary.
                c == '<' && data.getOrNull(pos + 1) != '<'.code.toByte() -> hex()
                c == '[' -> {
                    pos++
                    val items = ArrayList<PdfValue>()
                    while (true) {
                        skipWs()
                        if (pos >= data.size) break
                        if (data[pos] == ']'.code.toByte()) { pos++; break }
                        items += value() ?: break
                    }
                    PdfArray(items)
                }
                c == '<' -> {
                    pos += 2
                    val dict = PdfDict()
                    while (true) {
                        skipWs()
                        if (pos >= data.size) break
                        if (data[pos] == '>'.code.toByte()) { pos += 2; break }
                        // A key that is not a name ends the dictionary, keeping the entries read
                        // so far.
                        val key = (value() as? PdfName)?.name ?: break
                        dict.map[key] = value() ?: break
                    }
                    dict
                }
                else -> {
                    val t = token() ?: return null
                    when (t) {
                        "true" -> PdfBool(true)
                        "false" -> PdfBool(false)
                        "null" -> PdfNull
                        else -> {
                            // An integer followed by an integer and R becomes a reference: "5 0 R"
                            // gives PdfRef(5, 0). Otherwise the position is restored, so "[1 2 3]"
                            // stays three numbers; "3.5 0 R" is no reference because 3.5 is not an
                            // integer.
                            val n = t.toDoubleOrNull() ?: return null
                            // "num gen R" is a reference.
                            val save = pos
                            val gen = token()?.toIntOrNull()
                            if (gen != null && token() == "R" && t.toIntOrNull() != null) PdfRef(t.toInt(), gen)
                            else { pos = save; PdfNumber(n) }
                        }
                    }
                }
            }
        }

        /**
         * The lexer starts at the opening parenthesis. Nested parentheses are balanced by a depth
         * count and kept in the text, so "(a(b)c)" gives a(b)c.
         */
        private fun literal(): PdfString {
            pos++
            val out = ByteArrayOutputStream()
            var depth = 1
            while (pos < data.size) {
                val b = data[pos++]
                when (b.toInt().toChar()) {
                    '\\' -> if (pos < data.size) escape(out)
                    '(' -> { depth++; out.write(b.toInt()) }
                    ')' -> { if (--depth == 0) break; out.write(b.toInt()) }
                    else -> out.write(b.toInt())
                }
            }
            return PdfString(out.toByteArray())
        }

        /**
         * Up to three octal digits form one byte, so \101 gives 65 ("A"). A backslash before a
         * line break joins lines, and any other escaped character stands for itself, as \( gives
         * "(".
         */
        private fun escape(out: ByteArrayOutputStream) {
            val e = data[pos++].toInt().toChar()
            when (e) {
                'n' -> out.write('\n'.code)
                'r' -> out.write('\r'.code)
                't' -> out.write('\t'.code)
                'b' -> out.write('\b'.code)
                'f' -> out.write(0x0C)
                in '0'..'7' -> {
                    var v = e - '0'
                    var k = 1
                    while (k < 3 && pos < data.size && data[pos].toInt().toChar() in '0'..'7') { v = v * 8 + (data[pos++].toInt().toChar() - '0'); k++ }
                    out.write(v and 0xFF)
                }
                '\r' -> if (pos < data.size && data[pos] == '\n'.code.toByte()) pos++
                '\n' -> Unit
                else -> out.write(e.code)
            }
        }

        /**
         * Characters that are not letters or digits, such as whitespace, are skipped, and an odd
         * digit count is padded with 0, so <ABC> gives the bytes AB C0.
         */
        private fun hex(): PdfString {
            pos++
            val digits = StringBuilder()
            while (pos < data.size && data[pos] != '>'.code.toByte()) {
                val c = data[pos++].toInt().toChar()
                if (c.isLetterOrDigit()) digits.append(c)
            }
            pos++
            if (digits.length % 2 == 1) digits.append('0')
            return PdfString(ByteArray(digits.length / 2) { digits.substring(it * 2, it * 2 + 2).toInt(16).toByte() })
        }
    }

    // ---- cross-reference ----

    @Synchronized
    fun bootstrap(): Boolean {
        booted?.let { return it }
        // Any exception while reading the chain counts as failure, and that failure is cached like
        // a success.
        val ok = runCatching { readXrefChain() }.getOrDefault(false)
        booted = ok
        return ok
    }

    private fun readXrefChain(): Boolean {
        // Files shorter than 32 bytes are refused.
        if (size < 32) return false
        // The last "startxref" in the final 2 KB (or the whole file when smaller) gives the newest
        // section's offset; 9 is the length of the keyword.
        val tail = read(size - minOf(size, 2048L), 2048)
        val text = String(tail, Charsets.ISO_8859_1)
        val at = text.lastIndexOf("startxref")
        if (at < 0) return false
        var offset = Lexer(tail, at + 9).token()?.toLongOrNull() ?: return false
        val seen = HashSet<Long>()
        // Follows /Prev back through older sections. The seen set stops a loop, and an offset
        // outside the file ends the walk.
        while (offset in 0 until size && seen.add(offset)) {
            val section = readXrefSection(offset) ?: break
            if (trailer == null) trailer = section
            (section["XRefStm"] as? PdfNumber)?.let { readXrefSection(it.value.toLong()) }
            offset = (section["Prev"] as? PdfNumber)?.value?.toLong() ?: break
        }
        val t = trailer ?: return false
        // Setting encrypted needs only that /Encrypt is present; success needs a /Root entry.
        encrypted = t["Encrypt"] != null
        return t["Root"] != null
    }

    /** Reads the table at [offset] into [xref] (keeping newer entries) and returns its trailer. */
    private fun readXrefSection(offset: Long): PdfDict? {
        val head = read(offset, 16)
        // A classic table starts with the keyword xref; anything else is taken as a
        // cross-reference stream object.
        if (String(head, Charsets.ISO_8859_1).startsWith("xref")) {
            var window = read(offset, 64 * 1024)
            // Starts after "xref". Subsections are "first count" pairs followed by count rows of
            // "offset gen n|f", up to the trailer keyword.
            val lex = Lexer(window, 4)
            while (true) {
                val t = lex.token() ?: return null
                if (t == "trailer") return lex.value() as? PdfDict
                val first = t.toIntOrNull() ?: return null
                val count = lex.token()?.toIntOrNull() ?: return null
                for (i in 0 until count) {
                    // Rows are 20 bytes, so fewer than 40 bytes left in the window means a row may
                    // be cut off. The window is doubled from the same offset, so the lexer
                    // position still holds, and the rest continues in readXrefSectionFromWindow
                    // with the current object number and the rows left.
                    if (lex.pos + 40 > window.size && offset + window.size < size) {
                        window = read(offset, window.size * 2)
                        val p = lex.pos
                        return readXrefSectionFromWindow(window, p, offset, first + i, count - i)
                    }
                    val off = lex.token()?.toLongOrNull() ?: return null
                    lex.token()
                    val kind = lex.token()
                    // Only in-use rows (n) with a positive offset are kept; free rows are skipped.
                    if (kind == "n" && off > 0) xref.putIfAbsent(first + i, AtOffset(off))
                }
            }
        }
        // A cross-reference stream.
        val obj = readObjectAt(offset) ?: return null
        val dict = obj.value as? PdfDict ?: return null
        val data = streamData(dict, obj.streamOffset) ?: return null
        // W gives the byte widths of the three fields of each row, and Index gives (first, count)
        // pairs, defaulting to one range from 0 to Size.
        val w = (dict["W"] as? PdfArray)?.items?.map { (it as PdfNumber).value.toInt() } ?: return null
        val sizeEntries = dict.intValue("Size") ?: return null
        val index = (dict["Index"] as? PdfArray)?.items?.map { (it as PdfNumber).value.toInt() } ?: listOf(0, sizeEntries)
        val row = w.sum()
        var p = 0
        for (s in index.indices step 2) {
            for (i in 0 until index[s + 1]) {
                // Once the data runs short, no more rows are read from it.
                if (p + row > data.size) break
                // Reads a big-endian field, and a width of 0 gives the default. With W [1 2 1],
                // the row 01 000A 00 gives type 1, offset 10, generation 0.
                fun field(n: Int, default: Long): Long {
                    if (w[n] == 0) return default
                    var v = 0L
                    repeat(w[n]) { v = (v shl 8) or (data[p++].toLong() and 0xFF) }
                    return v
                }
                // A missing type field means type 1, an object at an offset.
                val type = field(0, 1)
                val a = field(1, 0)
                val b = field(2, 0)
                val num = index[s] + i
                when (type) {
                    // Type 1 holds a file offset; type 2 holds an object stream number and an
                    // index; other types, such as free objects, are skipped.
                    1L -> if (a > 0) xref.putIfAbsent(num, AtOffset(a))
                    2L -> xref.putIfAbsent(num, InObjectStream(a.toInt(), b.toInt()))
                }
            }
        }
        // The stream's own dictionary serves as the trailer, holding /Root, /Prev and the rest.
        return dict
    }

    /**
     * Continues a classic table past the first window. Each time the lexer nears the end of a
     * window, it is rebuilt over a window twice the size from the same offset, keeping its
     * position.
     */
    private fun readXrefSectionFromWindow(window: ByteArray, pos: Int, offset: Long, first: Int, left: Int): PdfDict? {
        var lex = Lexer(window, pos)
        var next = first
        var remaining = left
        while (true) {
            while (remaining > 0) {
                if (lex.pos + 40 > lex.data.size && offset + lex.data.size < size) lex = Lexer(read(offset, lex.data.size * 2), lex.pos)
                val off = lex.token()?.toLongOrNull() ?: return null
                lex.token()
                if (lex.token() == "n" && off > 0) xref.putIfAbsent(next, AtOffset(off))
                next++
                remaining--
            }
            val t = lex.token() ?: return null
            if (t == "trailer") return lex.value() as? PdfDict
            next = t.toIntOrNull() ?: return null
            remaining = lex.token()?.toIntOrNull() ?: return null
        }
    }

    // ---- objects ----

    private fun readObjectAt(offset: Long): RawObject? {
        // The object must start with "num gen obj". Its value counts as whole only if parsing
        // stopped more than 16 bytes before the window end, or if the window reaches the end of
        // the file. Otherwise the window grows fourfold, through 4, 16, 64 and 256 KB up to 1 MB.
        var len = 4096
        while (true) {
            val window = read(offset, len)
            val lex = Lexer(window)
            lex.token()?.toIntOrNull() ?: return null
            lex.token()
            if (lex.token() != "obj") return null
            val value = runCatching { lex.value() }.getOrNull()
            val complete = lex.pos < window.size - 16 || offset + window.size >= size
            if (value != null && complete) {
                val save = lex.pos
                // Stream data starts after the stream keyword and one optional CR, LF or CRLF; the
                // offset returned is absolute in the file.
                if (lex.token() == "stream") {
                    var p = lex.pos
                    if (p < window.size && window[p] == '\r'.code.toByte()) p++
                    if (p < window.size && window[p] == '\n'.code.toByte()) p++
                    return RawObject(value, offset + p)
                }
                // With no stream keyword the position is restored, and streamOffset is -1.
                lex.pos = save
                return RawObject(value, -1L)
            }
            // At the end of the file or the 1 MB cap, whatever value was parsed is returned
            // without a stream.
            if (offset + window.size >= size || len >= 1 shl 20) return value?.let { RawObject(it, -1L) }
            len *= 4
        }
    }

    /**
     * Each object stream is decoded once and cached. Its header holds N pairs of an object number
     * and an offset relative to /First. With First 40 and "12 0 13 25", object 12 sits at 40 and
     * object 13 at 65. An unreadable number reads as 0.
     */
    private fun objectStream(num: Int): Pair<ByteArray, List<Pair<Int, Int>>>? = objectStreams[num] ?: run {
        val raw = (xref[num] as? AtOffset)?.let { readObjectAt(it.offset) } ?: return null
        val dict = raw.value as? PdfDict ?: return null
        val data = streamData(dict, raw.streamOffset) ?: return null
        val n = dict.intValue("N") ?: return null
        val first = dict.intValue("First") ?: return null
        val lex = Lexer(data)
        // Only object streams stored at a file offset are read; the stream itself can't live
        // inside another object stream.
        val pairs = (0 until n).map { (lex.token()?.toIntOrNull() ?: 0) to (first + (lex.token()?.toIntOrNull() ?: 0)) }
        (data to pairs).also { objectStreams[num] = it }
    }

    /**
     * Objects inside an object stream are found by their slot index, and they have no stream data
     * of their own, hence -1.
     */
    private fun rawObject(num: Int): RawObject? = when (val e = xref[num]) {
        is AtOffset -> readObjectAt(e.offset)
        is InObjectStream -> objectStream(e.stream)?.let { (data, pairs) ->
            val at = pairs.getOrNull(e.index)?.second ?: return@let null
            Lexer(data, at).value()?.let { RawObject(it, -1L) }
        }
        null -> null
    }

    /**
     * Follows one reference; a reference to an unknown object resolves to null.
     */
    private fun resolve(v: PdfValue?): PdfValue? = if (v is PdfRef) rawObject(v.num)?.value else v

    /** The stream bytes of [dict] at [offset], inflated when /FlateDecode (with PNG predictors). */
    private fun streamData(dict: PdfDict, offset: Long): ByteArray? {
        if (offset < 0) return null
        // /Length may itself be a reference, so it is resolved.
        val length = (resolve(dict["Length"]) as? PdfNumber)?.value?.toLong() ?: return null
        val raw = read(offset, length.toInt())
        // The filter is a name or an array of one name; with no filter the raw bytes are returned,
        // and any filter other than FlateDecode gives null.
        val filter = (dict["Filter"] as? PdfName)?.name ?: ((dict["Filter"] as? PdfArray)?.items?.singleOrNull() as? PdfName)?.name
        if (filter == null) return raw
        if (filter != "FlateDecode") return null
        val inflater = Inflater()
        inflater.setInput(raw)
        val out = ByteArrayOutputStream()
        val buf = ByteArray(64 * 1024)
        // Inflating stops at the end of the stream, or when no output comes and more input or a
        // dictionary is needed, so truncated data gives what was inflated so far.
        while (!inflater.finished()) {
            val n = inflater.inflate(buf)
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
            out.write(buf, 0, n)
        }
        inflater.end()
        val parms = resolve(dict["DecodeParms"]) as? PdfDict
        val predictor = parms?.intValue("Predictor") ?: 1
        // Predictors below 10 mean no PNG row filtering. For 10 and above, each row of Columns
        // bytes is preceded by a filter-type byte, and each byte is predicted from its left and
        // upper neighbours.
        if (predictor < 10) return out.toByteArray()
        val columns = parms?.intValue("Columns") ?: 1
        val data = out.toByteArray()
        val rowLen = columns + 1
        val result = ByteArrayOutputStream()
        val prev = ByteArray(columns)
        var p = 0
        // A trailing partial row is dropped.
        while (p + rowLen <= data.size) {
            val type = data[p].toInt()
            val row = ByteArray(columns) { data[p + 1 + it] }
            for (i in 0 until columns) {
                val left = if (i > 0) row[i - 1].toInt() and 0xFF else 0
                val up = prev[i].toInt() and 0xFF
                val upLeft = if (i > 0) prev[i - 1].toInt() and 0xFF else 0
                val add = when (type) {
                    1 -> left
                    2 -> up
                    3 -> (left + up) / 2
                    // The Paeth predictor. With Columns 4 and a previous row of 10 20 30 40, the
                    // row 02 01 01 01 01 (type Up) decodes to 11 21 31 41.
                    4 -> { val pa = Math.abs(up - upLeft); val pb = Math.abs(left - upLeft); val pc = Math.abs(left + up - 2 * upLeft); if (pa <= pb && pa <= pc) left else if (pb <= pc) up else upLeft }
                    else -> 0
                }
                row[i] = ((row[i].toInt() and 0xFF) + add).toByte()
            }
            // The decoded row becomes the upper row for the next one; before the first row it is
            // all zeros.
            row.copyInto(prev)
            result.write(row)
            p += rowLen
        }
        return result.toByteArray()
    }

    // ---- images ----

    private fun isJpeg(bytes: ByteArray) = bytes.size > 3 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte()

    /**
     * Only Image XObjects whose single filter is DCTDecode are taken, because their stream bytes
     * are already a JPEG file. A missing Width or Height becomes 0.
     */
    private fun imageRef(num: Int, gen: Int): PdfImageEngine.ImageRef? {
        val raw = rawObject(num) ?: return null
        val dict = raw.value as? PdfDict ?: return null
        if ((dict["Subtype"] as? PdfName)?.name != "Image") return null
        val filter = (dict["Filter"] as? PdfName)?.name ?: ((dict["Filter"] as? PdfArray)?.items?.singleOrNull() as? PdfName)?.name
        if (filter != "DCTDecode") return null
        val length = (resolve(dict["Length"]) as? PdfNumber)?.value?.toLong() ?: return null
        return PdfImageEngine.ImageRef(num, gen, "jpg", dict.intValue("Width") ?: 0, dict.intValue("Height") ?: 0, length, raw.streamOffset)
    }

    /** The raw bytes of the image stream at [offset], checked to be a JPEG of that object. */
    fun extractImageBytesAt(offset: Long, len: Long, objNum: Int, gen: Int): DirectExtractResult {
        // A fast path using an offset and length saved earlier, with no cross-reference map. A
        // range outside the file asks the caller to look the object up instead.
        if (offset < 0 || len <= 0 || offset + len > size) return DirectExtractResult.RetryWithXref
        val bytes = runCatching { read(offset, len.toInt()) }.getOrNull() ?: return DirectExtractResult.Failed
        // Success needs exactly len bytes that start with the JPEG marker FF D8; otherwise the
        // caller should retry through the cross-reference map.
        return if (bytes.size.toLong() == len && isJpeg(bytes)) DirectExtractResult.Success(bytes) else DirectExtractResult.RetryWithXref
    }

    @Synchronized
    fun extractImageBytes(objNum: Int, gen: Int): ByteArray? {
        // Looks the object up through the cross-reference map, so bootstrap must have succeeded
        // first. The result is null unless the whole stream reads and starts as a JPEG.
        val ref = imageRef(objNum, gen) ?: return null
        return read(ref.streamOffset, ref.streamLen.toInt()).takeIf { it.size.toLong() == ref.streamLen && isJpeg(it) }
    }

    /** Walks the page tree in order, giving each page's JPEG images, up to [maxPages] pages. */
    inner class PageImageCursor internal constructor(root: PdfDict, private val maxPages: Int) {
        /**
         * The root's /Count, or -1 when it is absent.
         */
        val declaredPageCount: Int = root.intValue("Count") ?: -1
        /**
         * A depth-first stack of (node, inherited resources), so a page without its own /Resources
         * uses its nearest ancestor's.
         */
        private val stack = ArrayDeque<Pair<PdfDict, PdfDict?>>().apply { add(root to null) }
        private val queue = ArrayDeque<PdfImageEngine.ImageRef>()
        /**
         * Image object numbers already listed anywhere in the document. A picture used on several
         * pages is listed once, at its first page.
         */
        private val seenImages = HashSet<Int>()
        private var pages = 0
        private var listed = 0

        /** The index of the first image at or after each page object walked so far, by object number. */
        val firstImageOf = HashMap<Int, Int>()

        @Volatile var isComplete = false
            private set

        /**
         * Locks the outer parser because the walk reads through its shared caches. It walks pages
         * until one yields images and marks the cursor complete when the tree or the maxPages
         * budget runs out.
         */
        fun nextImage(): PdfImageEngine.ImageRef? = synchronized(this@PdfParser) {
            while (queue.isEmpty()) {
                if (!nextPage()) {
                    isComplete = true
                    return null
                }
            }
            queue.removeFirst()
        }

        private fun nextPage(): Boolean {
            while (true) {
                if (pages >= maxPages) return false
                val (node, inherited) = stack.removeLastOrNull() ?: return false
                val resources = (resolve(node["Resources"]) as? PdfDict) ?: inherited
                when ((node["Type"] as? PdfName)?.name) {
                    "Pages", null -> if (node["Kids"] != null) {
                        val kids = (resolve(node["Kids"]) as? PdfArray)?.items.orEmpty()
                        for (kid in kids.asReversed()) (resolve(kid) as? PdfDict)?.let { it.objNum = (kid as? PdfRef)?.num; stack.addLast(it to resources) }
                        continue
                    }
                    else -> Unit
                }
                // Any other node counts as a page, even when it shows no images.
                pages++
                node.objNum?.let { firstImageOf.putIfAbsent(it, listed) }
                collect(resources, 0)
                return true
            }
        }

        /**
         * Only XObjects given by reference are looked at. A non-image Form is searched for images
         * of its own, two levels deep at most, and seenImages also keeps a form from being
         * searched twice.
         */
        private fun collect(resources: PdfDict?, depth: Int) {
            val xobjects = resolve(resources?.get("XObject")) as? PdfDict ?: return
            for (v in xobjects.map.values) {
                val ref = v as? PdfRef ?: continue
                if (!seenImages.add(ref.num)) continue
                val image = imageRef(ref.num, ref.gen)
                if (image != null) {
                    queue.addLast(image)
                    listed++
                } else if (depth < 2) {
                    val form = rawObject(ref.num)?.value as? PdfDict ?: continue
                    if ((form["Subtype"] as? PdfName)?.name == "Form") collect(resolve(form["Resources"]) as? PdfDict, depth + 1)
                }
            }
        }
    }

    // ---- outline ----

    /**
     * The outline's entries in reading order (each before its children): the title and the page
     * object its destination names (/Dest or a /GoTo action's /D: an array, or a name of the
     * catalog's /Dests or of its /Names /Dests tree).
     */
    @Synchronized
    fun outline(): List<Pair<String, Int>> {
        if (!bootstrap()) return emptyList()
        val catalog = resolve(trailer?.get("Root")) as? PdfDict ?: return emptyList()
        val out = ArrayList<Pair<String, Int>>()
        val seen = HashSet<Int>()
        // Depth-first, each item before its children (/First) and then its siblings (/Next). The
        // seen set stops cycles and items reached twice.
        fun walk(first: PdfValue?) {
            var ref = first as? PdfRef
            while (ref != null && seen.add(ref.num)) {
                val item = rawObject(ref.num)?.value as? PdfDict ?: break
                val title = resolve(item["Title"]) as? PdfString
                // /Dest is used first, else the /D of the /A action; a name or string is looked up
                // as a named destination.
                val dest = resolve(item["Dest"] ?: (resolve(item["A"]) as? PdfDict)?.get("D"))
                // The page is the first element of the destination array, and its object number is
                // recorded, not a page index.
                val page = ((named(catalog, dest) ?: dest) as? PdfArray)?.items?.firstOrNull() as? PdfRef
                // An item without a title or page is skipped, but its children are still walked.
                if (title != null && page != null) out += text(title) to page.num
                walk(item["First"])
                ref = item["Next"] as? PdfRef
            }
        }
        walk((resolve(catalog["Outlines"]) as? PdfDict)?.get("First"))
        return out
    }

    /** A text string: UTF-16 after its byte order mark, else one byte a character. */
    private fun text(string: PdfString): String = string.bytes.let {
        // With the FE FF byte order mark, the string is decoded as UTF-16; otherwise each byte is
        // one ISO-8859-1 character.
        if (it.size >= 2 && it[0] == 0xFE.toByte() && it[1] == 0xFF.toByte()) String(it, Charsets.UTF_16) else String(it, Charsets.ISO_8859_1)
    }

    /** The destination array that the name [dest] stands for; null when [dest] is no name. */
    private fun named(catalog: PdfDict, dest: PdfValue?): PdfValue? {
        val key = when (dest) {
            is PdfName -> dest.name
            is PdfString -> text(dest)
            else -> return null
        }
        val names = resolve((resolve(catalog["Names"]) as? PdfDict)?.get("Dests")) as? PdfDict
        // The catalog's /Dests dictionary is tried first, then the /Names /Dests tree. A value
        // that is a dictionary gives its /D array.
        val value = resolve((resolve(catalog["Dests"]) as? PdfDict)?.get(key) ?: nameTree(names, key, 0))
        return (value as? PdfDict)?.let { resolve(it["D"]) } ?: value
    }

    /**
     * Depth is capped at 16 so that a deep or looping tree ends.
     */
    private fun nameTree(node: PdfDict?, key: String, depth: Int): PdfValue? {
        if (node == null || depth > 16) return null
        val names = (resolve(node["Names"]) as? PdfArray)?.items.orEmpty()
        // Steps over key/value pairs; an unpaired last key is ignored. A miss is then searched for
        // in each kid in turn.
        for (i in 0 until names.size - 1 step 2) if ((resolve(names[i]) as? PdfString)?.let(::text) == key) return names[i + 1]
        return (resolve(node["Kids"]) as? PdfArray)?.items.orEmpty().firstNotNullOfOrNull { nameTree(resolve(it) as? PdfDict, key, depth + 1) }
    }

    /** A cursor over the pages' images; null when the document has no page tree. */
    @Synchronized
    fun openPageImageCursor(maxPages: Int = Int.MAX_VALUE): PageImageCursor? {
        if (!bootstrap()) return null
        val catalog = resolve(trailer?.get("Root")) as? PdfDict ?: return null
        // No cursor without a catalog and a /Pages root.
        val pages = resolve(catalog["Pages"]) as? PdfDict ?: return null
        return PageImageCursor(pages, maxPages)
    }
}
