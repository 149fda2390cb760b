package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.dorvatix.data.Book
import com.dorvatix.data.Bookshelf
import com.dorvatix.data.MangaDao
import com.dorvatix.data.PerBookConfigApplier
import com.dorvatix.data.ReaderConfig
import com.dorvatix.data.TagWithCount
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Several suspend blocks share this class; [kind] selects the block and the captured
// values are kept in the five slots in the order the constructors fill them.
@Suppress("UNCHECKED_CAST")
class LibraryCoroutine private constructor(
    private val kind: Byte,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Slot order differs from parameter order: store goes to first, cover to second, onSaved to
     * third, book to fourth, error to fifth, which is what saveCover reads.
     */
    constructor(
        onSaved: (String) -> Unit,
        store: BlobStore,
        cover: Bitmap,
        book: Book,
        error: MutableState<String?>,
    ) : this(5, store, cover, onSaved, book, error)

    constructor(target: o24, block: fq1, callback: Function1<Any?, Any?>, extra: e54) :
        this(28, null, target, callback, block, extra)

    constructor(recomposer: hl4, owner: gl4, frameClock: le) :
        this(19, null, null, recomposer, owner, frameClock)

    /**
     * The callback lands in third and the items in fourth, so branches 26 and 27 read fourth as
     * the list and third as the callback.
     */
    constructor(
        dao: MangaDao,
        value: Any?,
        items: Any?,
        onDone: Function1<Any?, Any?>,
        selection: MutableState<Any?>,
        kind: Byte,
    ) : this(kind, dao, value, onDone, items, selection)

    constructor(value1: Any?, value2: Any?, kind: Byte) :
        this(kind, null, null, null, value1, value2)

    constructor(value1: Any?, value2: Any?, value3: Any?, value4: Any?, kind: Byte) :
        this(kind, null, value1, value2, value3, value4)

    constructor(value1: Any?, value2: Any?, value3: Any?, value4: Any?, value5: Any?, kind: Byte) :
        this(kind, value1, value2, value3, value4, value5)

    /**
     * Dispatch is by kind only; a kind with no branch of its own falls to handleGestures, as kind
     * 28 from the o24 constructor does.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (kind.toInt()) {
        0 -> startInputSession(receiver as CoroutineScope)
        1 -> applyConfig(
            first as Context,
            second as Book,
            third as BlobStore,
            fourth as ReaderConfig,
            fifth as MutableState<ReaderConfig>,
        )
        2 -> handlePointerInput(receiver as d05)
        3 -> collectState()
        4 -> bringOffsetIntoView()
        5 -> saveCover()
        6 -> loadPreviewBitmap()
        7 -> loadEntries()
        8 -> addToBookshelf()
        9 -> updateSelectedBooks()
        10 -> updateSingleBook()
        11 -> createBookshelf()
        12 -> openOpdsEntry()
        13 -> countBookmarks()
        14 -> updateBookInfo()
        15 -> saveBookText()
        16 -> promptPassword(receiver as (String) -> Boolean)
        17 -> cacheBlobIfMissing()
        18 -> runHandlerChain()
        19 -> runRecomposer(receiver as CoroutineScope)
        20 -> submitEntries()
        21 -> runBatchAndReset()
        // Only fourth and fifth are read here, matching the three-argument constructor that leaves
        // the first three slots null.
        22 -> loadShelfIdsForBooks(fourth as Set<Long>, fifth as MangaDao)
        23 -> loadCoverIfMissing(
            first as MutableState<String?>,
            second as MutableState<Boolean>,
            third as List<Any?>,
            fourth as Context,
            fifth as MutableState<Any?>,
        )
        24 -> refreshSource(
            first as LibrarySource,
            second as hk4,
            third as MutableState<String?>,
            fourth as MutableState<Map<String, Long>>,
            fifth as Context,
        )
        25 -> refreshAllSources(
            first as List<LibrarySource>,
            second as hk4,
            third as MutableState<Boolean>,
            fourth as MutableState<Map<String, Long>>,
            fifth as Context,
        )
        // The casts cross slots on purpose: fourth holds the ids and third the callback, per the
        // MangaDao constructor's layout.
        26 -> applyTagToBooks(
            first as MangaDao,
            second as TagWithCount,
            fourth as List<Any?>,
            third as (Boolean) -> Unit,
            fifth as MutableState<Any?>,
        )
        27 -> processBookList(
            first as MangaDao,
            second as ArrayList<Any?>,
            fourth as MutableState<Any?>,
            third as (Boolean) -> Unit,
            fifth as MutableState<Any?>,
        )
        else -> handleGestures(receiver as CoroutineScope)
    }

    private suspend fun startInputSession(scope: CoroutineScope): Nothing {
        val holder = fourth as lb
        val host = second as ic
        val view = host.i
        val connection = j22(view)
        val session = pu2(host.i, ib(fifth as ju2), connection)
        // The extra coroutine is launched only while cq5.a is set; the session is still created
        // and installed either way.
        if (cq5.a) {
            scope.launch(block = hb(holder, connection, null, 0))
        }
        (third as ((pu2) -> Unit)?)?.invoke(session)
        // The holder points at the session before host.a runs and is reset if host.a throws, so a
        // failed session is never left installed.
        holder.c = session
        try {
            // This call never returns normally; the function is typed Nothing, so it ends only by
            // throwing, including on cancellation.
            host.a(session)
        } catch (e: Throwable) {
            holder.c = null
            throw e
        }
    }

    suspend fun applyConfig(
        context: Context,
        book: Book,
        store: BlobStore,
        base: ReaderConfig,
        config: MutableState<ReaderConfig>,
    ): Any? {
        return PerBookConfigApplier.apply(context, book, store, base, config.value)
    }

    private suspend fun handlePointerInput(scope: d05) {
        val target = fourth as nx
        val handler = third as gk0
        val tracker = second as sa6
        tracker.e = handler.Q0(target)
        tracker.a(gk(handler, tracker, fifth as y72, scope), lq(handler, tracker, target, 6))
    }

    private suspend fun collectState() {
        val owner = first as ou2
        try {
            c42.H(ae(second as MutableState<Any?>, 2))
                .collect(v40(owner, third as vz5, fourth as iz5, fifth as a02, 2))
        } finally {
            k52.A(owner)
        }
    }

    private suspend fun bringOffsetIntoView() {
        val requester = first as hx
        val field = second as pz5
        val style = (third as ou2).a
        val layout = (fourth as g06).a
        val mapping = fifth as yl3
        val offset = mapping.q(m06.e(field.b))
        // Offsets inside the text use their own box; an offset at the end uses the previous
        // character, so offset 5 in a 5 character text uses the box at 4.
        val rect = if (offset < layout.a.a.k.length) {
            layout.b(offset)
        } else if (offset != 0) {
            layout.b(offset - 1)
        } else {
            // Empty text: a one pixel wide caret as tall as the default line.
            val height = (gy5.b(style.b, style.g, style.h) and 0xffffffffL).toInt().toFloat()
            nl4(0.0f, 0.0f, 1.0f, height)
        }
        requester.a(rect)
    }

    private suspend fun saveCover() {
        val path = withContext(
            Dispatchers.IO,
            jg(first as BlobStore, second as Bitmap, fourth as Book, null, 2),
        ) as String?
        if (path != null) {
            (third as (String) -> Unit).invoke(path)
        } else {
            (fifth as MutableState<String?>).value = "\u5c01\u9762\u4fdd\u5b58\u5931\u8d25"
        }
    }

    private suspend fun loadPreviewBitmap() {
        val bitmap = fifth as MutableState<Bitmap?>
        val loading = first as MutableState<Boolean>
        // The loading flag is cleared in finally, so it drops back even when decoding throws or
        // the coroutine is cancelled.
        loading.value = true
        try {
            try {
                val bytes = withContext(
                    Dispatchers.IO,
                    kb(second as Context, third as String, fourth as pi2, null, 11),
                ) as ByteArray
                // decodeByteArray may return null for bytes that are not an image, which leaves
                // the preview empty just like a failed load.
                bitmap.value = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            } catch (e: Throwable) {
                bitmap.value = null
            }
        } finally {
            loading.value = false
        }
    }

    private suspend fun loadEntries() {
        try {
            val entries = fourth as MutableState<List<Any?>>
            val result = withContext(
                Dispatchers.IO,
                ik2(second as String, third as String, null, 0),
            )
            // Any failure, including a wrong result type, is reported through the error state; the
            // entries are kept unchanged then.
            entries.value = result as List<Any?>
        } catch (e: Throwable) {
            (fifth as MutableState<String>).value = e.message ?: "\u52a0\u8f7d\u5931\u8d25"
        }
    }

    private suspend fun addToBookshelf() {
        val shelf = second as Bookshelf
        // The toast and closing the dialog wait until the IO write has finished.
        withContext(Dispatchers.IO, dx2(third as MutableState<Any?>, fourth as MangaDao, shelf, null))
        Toast.makeText(
            first as Context,
            "\u5df2\u6dfb\u52a0\u5230\u300c" + shelf.name + "\u300d",
            Toast.LENGTH_SHORT,
        ).show()
        (fifth as MutableState<Boolean>).value = false
    }

    private suspend fun updateSelectedBooks() {
        withContext(Dispatchers.IO, ex2(first as MangaDao, second as List<Any?>, null, 0))
        (third as MutableState<Boolean>).value = false
        (fourth as MutableState<Boolean>).value = false
        (fifth as MutableState<Any?>).value = u91.i
    }

    private suspend fun updateSingleBook() {
        withContext(Dispatchers.IO, gx2(first as MangaDao, second as Book, null, 0))
        (third as MutableState<Boolean>).value = false
        (fourth as MutableState<Boolean>).value = false
        (fifth as MutableState<Any?>).value = u91.i
    }

    private suspend fun createBookshelf() {
        val newShelfName = third as MutableState<String>
        withContext(
            Dispatchers.IO,
            jx2(null, newShelfName, fourth as MutableState<Any?>, second as MangaDao),
        )
        Toast.makeText(
            first as Context,
            "\u5df2\u521b\u5efa\u4e66\u67b6\u300c" + newShelfName.value.trim() + "\u300d",
            Toast.LENGTH_SHORT,
        ).show()
        newShelfName.value = ""
        (fifth as MutableState<Boolean>).value = false
    }

    private suspend fun openOpdsEntry() {
        val loading = fourth as MutableState<Boolean>
        loading.value = true
        try {
            // The key joins the first slot and the entry id with colons, for example "opds:" + "a"
            // + ":" + "7" gives "opds:a:7".
            val key = "opds:" + (first as String) + ":" + (second as OpdsEntry).id
            // Both result types are handled here; the loading flag is cleared in finally on either
            // path or on a throw.
            when (val result = withContext(Dispatchers.IO, jp0(key, null, 3)) as DownloadResult) {
                is DownloadSuccess -> (third as (Long) -> Unit).invoke(result.bookId)
                is DownloadFailure -> (fifth as MutableState<String?>).value = result.message
            }
        } finally {
            loading.value = false
        }
    }

    private suspend fun countBookmarks(): Int {
        val dao = second as MangaDao
        // Any failure in the count yields 0, so callers cannot tell an error from no bookmarks.
        return runCatching {
            dao.countBookmark(third as Long, fourth as String, (fifth as tx3).g()).toInt()
        }.getOrDefault(0)
    }

    // Replaces the third, fourth and thirteenth values and clears the fifth and fourteenth.
    private suspend fun updateBookInfo() {
        val dao = first as MangaDao
        val book = second as Book
        val updated = book.copy(
            book.component1(),
            book.component2(),
            third as String,
            fourth as String,
            null,
            book.component6(),
            book.component7(),
            book.component8(),
            book.component9(),
            book.component10(),
            book.component11(),
            book.component12(),
            fifth as String,
            null,
            book.component15(),
            book.component16(),
            book.component17(),
            book.component18(),
            book.component19(),
            book.component20(),
        )
        dao.updateBook(updated)
    }

    // Stores the text through the DAO, then shows the book with its last value replaced.
    private suspend fun saveBookText() {
        val book = first as Book
        val text = second as String
        // The shown copy changes only the last value, so it matches the store only if fx2 writes
        // the same text.
        withContext(Dispatchers.IO, fx2(third as MangaDao, book, text, null, 2))
        (fourth as MutableState<Book>).value = book.copy(
            book.component1(),
            book.component2(),
            book.component3(),
            book.component4(),
            book.component5(),
            book.component6(),
            book.component7(),
            book.component8(),
            book.component9(),
            book.component10(),
            book.component11(),
            book.component12(),
            book.component13(),
            book.component14(),
            book.component15(),
            book.component16(),
            book.component17(),
            book.component18(),
            book.component19(),
            text,
        )
        (fifth as MutableState<Boolean>).value = false
    }

    // Shows the password dialog until the validator accepts the input; empty input cancels.
    private suspend fun promptPassword(validator: (String) -> Boolean): String {
        val request = second as MutableState<Any?>
        val dialogVisible = third as MutableState<Boolean>
        val wrongPassword = fourth as MutableState<Boolean>
        val input = fifth as MutableState<String>
        // Each round makes a new pending request and clears the input and the error mark before
        // waiting for the answer.
        while (true) {
            val pending = sr6.b()
            request.value = pending
            dialogVisible.value = true
            wrongPassword.value = false
            input.value = ""
            val entered = pending.i() as String
            // An empty answer ends the loop with an IllegalStateException instead of asking again.
            if (entered.length == 0) {
                error("\u7528\u6237\u53d6\u6d88\u5bc6\u7801\u8f93\u5165")
            }
            if (validator(entered)) {
                dialogVisible.value = false
                return entered
            }
            // A rejected password keeps the dialog open with the error mark set and starts a new
            // round.
            wrongPassword.value = true
            input.value = ""
        }
    }

    private suspend fun cacheBlobIfMissing() {
        val store = fourth as BlobStore
        val key = fifth as String
        try {
            // The fetch runs only when the key has no stored entry, so a present entry is never
            // fetched again.
            if (store.get(key) == null) {
                val fetched = wj6.a.f(key) as nv3?
                if (fetched != null) {
                    store.put(key, fetched.i as ByteArray)
                }
            }
        } catch (e: Throwable) {
            // Best effort: a failed fetch leaves the entry uncached.
        }
    }

    private suspend fun runHandlerChain(): Any? {
        val node = first as nz1
        val chain = jk4(
            node,
            (second as hk4).c.a,
            0,
            node,
            third as w85,
            fourth as jc1,
            (fifth as bz1?) != null,
        )
        return chain.a()
    }

    private suspend fun runRecomposer(scope: CoroutineScope) {
        val job = p22.A(scope.coroutineContext)
        val recomposer = third as hl4
        // Under the lock a recomposer that has failed, is shutting down, or already has a job
        // refuses to start; otherwise this job is recorded.
        synchronized(recomposer.c) {
            val cause = recomposer.e
            if (cause != null) {
                throw cause
            }
            if ((recomposer.u.value as fl4) <= fl4.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.d != null) {
                throw IllegalStateException("Recomposer already running")
            }
            recomposer.d = job
            recomposer.y()
        }
        val observer = vb(21, recomposer)
        kj5.b(kj5.a)
        synchronized(kj5.c) {
            // The observer is added under kj5.c so registrations made at the same moment are not
            // lost.
            kj5.h = kj5.h + observer
        }
        val handle = i5(observer)
        val composition = recomposer.y
        var current: i04
        var updated: i04
        // Links this recomposer into the shared chain with a compare-and-set retry.
        do {
            current = hl4.z.value as i04
            val marker = z2.W
            val links = current.l
            updated = if (links.containsKey(composition)) {
                current
            } else if (current.isEmpty()) {
                // A first entry points both its links at the marker and becomes both head and
                // tail.
                i04(composition, composition, links.c(composition, g03(marker, marker)))
            } else {
                val last = current.k
                val previous = (links.get(last)!! as g03).a
                // A new entry goes after the old tail; the old tail's forward link and the new
                // entry's backward link are set together.
                i04(
                    current.i,
                    composition,
                    links.c(last, g03(previous, composition)).c(composition, g03(last, marker)),
                )
            }
        } while (current !== updated && !hl4.z.h(current, updated))
        try {
            // Pending work is taken under the lock but run outside it.
            val pending = synchronized(recomposer.c) { recomposer.D() }
            for (index in 0 until pending.size) {
                (pending[index] as rf0).t()
            }
            v76.n(go3(fourth as gl4, fifth as le, null, 8))
        } finally {
            // Cleanup runs even on failure: the observer is removed and the job slot is cleared
            // only if it still holds this job, so a later start is not undone.
            handle.a()
            synchronized(recomposer.c) {
                if (recomposer.d === job) {
                    recomposer.d = null
                }
                recomposer.y()
            }
            c52.H(recomposer.y)
        }
    }

    private suspend fun submitEntries() {
        val target = first as yx4
        target.e(second as List<Any?>, third as String, fifth as String)
    }

    private suspend fun runBatchAndReset() {
        val selection = fourth as MutableState<Any?>
        withContext(
            Dispatchers.IO,
            w51(first as c93, second as MangaDao, third as MutableState<Any?>, selection, null, 8),
        )
        (fifth as MutableState<Boolean>).value = false
        selection.value = u91.i
    }

    suspend fun loadShelfIdsForBooks(
        selectedIds: Set<Long>,
        dao: MangaDao,
    ): List<Long> {
        // Ids are not deduplicated: a shelf holding two of the selected books appears twice.
        val shelfIds = ArrayList<Long>()
        for (bookId in selectedIds) {
            val existing = dao.getShelvesForBook(bookId)
            shelfIds.addAll(existing.map { it.bookshelfId })
        }
        return shelfIds
    }

    suspend fun loadCoverIfMissing(
        coverPath: MutableState<String?>,
        loading: MutableState<Boolean>,
        pages: List<Any?>,
        context: Context,
        target: MutableState<Any?>,
    ) {
        // The cover is loaded only when none is known and no load is already running.
        if (coverPath.value == null && !loading.value) {
            withContext(Dispatchers.IO, ba1(pages, context, target, null))
        }
    }

    suspend fun refreshSource(
        source: LibrarySource,
        keyboard: hk4,
        refreshingKey: MutableState<String?>,
        progress: MutableState<Map<String, Long>>,
        context: Context,
    ) {
        val key = source.key
        refreshingKey.value = key
        val edited = progress.value.toMutableMap()
        // This source's progress is reset to 0 in a new map so the state sees a changed value;
        // other keys keep theirs.
        edited[key] = 0L
        progress.value = edited
        withContext(Dispatchers.IO, bj(context, source, null, 15))
        keyboard.c()?.a()
        // The refreshing key is cleared only after a normal finish; if bj throws, it stays set.
        refreshingKey.value = null
    }

    suspend fun refreshAllSources(
        sources: List<LibrarySource>,
        keyboard: hk4,
        refreshingAll: MutableState<Boolean>,
        progress: MutableState<Map<String, Long>>,
        context: Context,
    ) {
        refreshingAll.value = true
        // Every source starts at 0; with duplicate keys the map keeps one entry.
        progress.value = sources.associateBy({ it.key }, { 0L })
        withContext(Dispatchers.IO, bj(sources, context, null, 16))
        keyboard.c()?.a()
        // As with one source, the flag stays true if the refresh throws.
        refreshingAll.value = false
    }

    suspend fun applyTagToBooks(
        dao: MangaDao,
        tag: TagWithCount,
        bookIds: List<Any?>,
        setBatchLoading: (Boolean) -> Unit,
        selection: MutableState<Any?>,
    ) {
        withContext(Dispatchers.IO, go3(dao, tag, bookIds, null, 26))
        setBatchLoading(false)
        selection.value = u91.i
    }

    suspend fun processBookList(
        dao: MangaDao,
        books: ArrayList<Any?>,
        items: MutableState<Any?>,
        setBatchLoading: (Boolean) -> Unit,
        selection: MutableState<Any?>,
    ) {
        withContext(Dispatchers.IO, mv5(dao, books, null))
        // The item list is replaced only after the IO work completes, then loading and the
        // selection are reset.
        items.value = o91.i
        setBatchLoading(false)
        selection.value = u91.i
    }

    private suspend fun handleGestures(scope: CoroutineScope) {
        d5.k(
            second as o24,
            m51(scope, fourth as fq1, third as Function1<Any?, Any?>, fifth as e54, null, 1),
        )
    }
}
