/*
 * Library code that stood in ReaderUtils2 under invented names, nothing in the program calls:
 * Room's foreign-key and index readers (TableInfo), a byte-range reader, Compose's
 * rememberSaveable, a Color wrapper, a hex encoder, Compose text's StaticLayout factory,
 * kotlinx.coroutines' yield, the lazy-layout key-index lookup, Compose node and scroll helpers
 * and a kotlin-reflect type check. Left out of the build; the program uses those libraries.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.sydedex.elroro.library.IMAGE_EXTENSIONS
import com.sydedex.elroro.library.ZipAsDirListing
import com.dorvatix.App
import com.dorvatix.data.TagWithCount
import java.io.File
import java.net.URLEncoder
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Holds stateless helpers. No member reads or writes shared fields.
 */
object ReaderUtils2LibraryCopies {

    /**
     * Finds each column index by name once, then maps every row to a `Segment`, narrowing `id` and
     * `seq` from Long to Int. A cursor with no rows gives an empty list.
     */
    fun queryAllManifests(statement: SqlStatement): List<Segment> {
        val idIndex = StatementColumns.columnIndexOf(statement, "id")
        val seqIndex = StatementColumns.columnIndexOf(statement, "seq")
        val fromIndex = StatementColumns.columnIndexOf(statement, "from")
        val toIndex = StatementColumns.columnIndexOf(statement, "to")
        val result = mutableListOf<Segment>()
        while (statement.moveToNext()) {
            result.add(
                Segment(
                    statement.getLong(idIndex).toInt(),
                    statement.getLong(seqIndex).toInt(),
                    statement.getString(fromIndex),
                    statement.getString(toIndex)
                )
            )
        }
        return result.toList()
    }

    /**
     * A negative length returns null. A length of 0 returns an empty array without calling
     * `readAt`. Otherwise the loop reads until the buffer is full. For example, a 10-byte request
     * read as 4 then 6 bytes ends after two calls.
     */
    fun readBytesAt(source: ByteSource, offset: Long, length: Int): ByteArray? {
        if (length < 0) return null
        val bytes = ByteArray(length)
        var read = 0
        while (read < length) {
            val count = source.readAt(offset + read, bytes, read, length - read)
            // Any read that returns zero or a negative count drops the partial data and yields
            // null.
            if (count <= 0) return null
            read += count
        }
        return bytes
    }

    fun readIndexInfo(name: String, unique: Boolean, store: SnapshotStore): IndexInfo? {
        val statement = store.openEntry("PRAGMA index_xinfo(`$name`)")
        return statement.use { cursor ->
            val seqnoIndex = StatementColumns.columnIndexOf(cursor, "seqno")
            val cidIndex = StatementColumns.columnIndexOf(cursor, "cid")
            val nameIndex = StatementColumns.columnIndexOf(cursor, "name")
            val descIndex = StatementColumns.columnIndexOf(cursor, "desc")
            // If any of the four expected columns is missing, the result is null.
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) return@use null

            val columnsBySeq = linkedMapOf<Int, String>()
            val ordersBySeq = linkedMapOf<Int, String>()

            while (cursor.moveToNext()) {
                // Rows with a negative cid are skipped. SQLite uses negative cids for the rowid
                // and expression entries of an index.
                if (cursor.getLong(cidIndex).toInt() < 0) continue
                val seq = cursor.getLong(seqnoIndex).toInt()
                val columnName = cursor.getString(nameIndex)
                // Any positive `desc` value means descending order; zero means ascending.
                val order = if (cursor.getLong(descIndex) > 0) "DESC" else "ASC"
                columnsBySeq[seq] = columnName
                ordersBySeq[seq] = order
            }

            // Sorting by `seqno` puts columns and orders in index-position order. Both lists come
            // from the same keys, so their entries line up.
            val columns = columnsBySeq.entries.sortedBy { it.key }.map { it.value }
            val orders = ordersBySeq.entries.sortedBy { it.key }.map { it.value }
            IndexInfo(name, unique, columns, orders)
        }
    }

    /**
     * Spreads the array into the vararg form and uses the automatic saver.
     */
    @Composable
    fun rememberArrayState(inputs: Array<Any?>, init: () -> Any?): Any? {
        return rememberArrayStateImpl(*inputs, saver = autoSaver(), init = init)
    }

    /**
     * Same as `rememberArrayState`, but with a caller-supplied saver.
     */
    @Composable
    fun rememberArrayStateOf(inputs: Array<Any?>, saver: Saver<Any?, Any>, init: () -> Any?): Any? {
        return rememberArrayStateImpl(*inputs, saver = saver, init = init)
    }

    // Keeps the value across recreation through the saveable state registry, keyed by the composite key
    @Composable
    fun rememberArrayStateImpl(vararg inputs: Any?, saver: Saver<Any?, Any> = autoSaver(), init: () -> Any?): Any? {
        // The registry key is the composite key hash written in base 36.
        val key = currentCompositeKeyHashCode.toString(36)
        val registry = LocalSaveableStateRegistry.current
        val holder = remember {
            // On first composition, a value saved under this key is consumed and restored through
            // the saver. `init` runs only when nothing was restored.
            val restored = registry?.consumeRestored(key)?.let { saver.restore(it) }
            val initial = restored ?: init()
            SaveableValueHolder(saver, registry, key, initial, inputs)
        }
        // If the inputs differ by content from those stored, or the stored value is null, `init`
        // runs again for this composition.
        val value = (if (inputs.contentEquals(holder.inputs)) holder.value else null) ?: init()
        // The holder is updated only in a `SideEffect`, so a composition that is thrown away
        // leaves the saved value untouched.
        SideEffect {
            holder.update(saver, registry, key, value, inputs)
        }
        return value
    }

    fun toColor(value: Long): Color2 = Color2(value)

    /**
     * Byte positions count from the most significant end. `from` is the first byte and `to` is one
     * past the last. For example, from 0 and to 8 writes all 8 bytes as 16 output positions
     * starting at `start`. A range where `8 - to` is greater than `7 - from` writes nothing.
     */
    fun writeEncodedBytes(value: Long, bytes: ByteArray, start: Int, from: Int, to: Int) {
        var byteIndex = 7 - from
        var position = start
        val lastIndex = 8 - to
        if (lastIndex <= byteIndex) {
            while (true) {
                // Shifting by `byteIndex * 8` selects one byte. Its table entry supplies two
                // output bytes: the high 8 bits go first and the low 8 bits second.
                val byteValue = ((value shr (byteIndex shl 3)) and 255L).toInt()
                val encoded = TableHolder.hexDigitPairs[byteValue]
                val next = position + 1
                bytes[position] = (encoded shr 8).toByte()
                position += 2
                bytes[next] = encoded.toByte()
                if (byteIndex == lastIndex) break
                byteIndex--
            }
        }
    }

    fun buildStaticLayout(
        text: CharSequence,
        paint: TextPaint,
        width: Int,
        end: Int,
        textDirection: TextDirectionHeuristic,
        alignment: Layout.Alignment,
        maxLines: Int,
        ellipsize: TextUtils.TruncateAt?,
        ellipsizedWidth: Int,
        justificationMode: Int,
        includePadding: Boolean,
        breakStrategy: Int,
        lineBreakStyle: Int,
        lineBreakWordStyle: Int,
        hyphenationFrequency: Int
    ): StaticLayout {
        // All argument checks run before a builder is obtained.
        if (end < 0) {
            LayoutPreconditions.fail("invalid start value")
        }
        val length = text.length
        if (end < 0 || end > length) {
            LayoutPreconditions.fail("invalid end value")
        }
        if (maxLines < 0) {
            LayoutPreconditions.fail("invalid maxLines value")
        }
        if (width < 0) {
            LayoutPreconditions.fail("invalid width value")
        }
        if (ellipsizedWidth < 0) {
            LayoutPreconditions.fail("invalid ellipsizedWidth value")
        }
        // The text always starts at index 0 and ends at `end`, which is exclusive.
        val builder = StaticLayout.Builder.obtain(text, 0, end, paint, width)
        builder.setTextDirection(textDirection)
        builder.setAlignment(alignment)
        builder.setMaxLines(maxLines)
        builder.setEllipsize(ellipsize)
        builder.setEllipsizedWidth(ellipsizedWidth)
        // An added spacing of 0 and a multiplier of 1 leave line spacing unchanged.
        builder.setLineSpacing(0.0f, 1.0f)
        builder.setIncludePad(includePadding)
        builder.setBreakStrategy(breakStrategy)
        builder.setHyphenationFrequency(hyphenationFrequency)
        builder.setIndents(null, null)
        // Each version-specific step runs only when the device's SDK level reaches that step's
        // level, and the steps run in rising order.
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 26) {
            StaticLayoutApi26.configure(builder, justificationMode)
        }
        if (sdk >= 28) {
            StaticLayoutApi28.configure(builder)
        }
        if (sdk >= 33) {
            StaticLayoutApi33.configure(builder, lineBreakStyle, lineBreakWordStyle)
        }
        if (sdk >= 35) {
            StaticLayoutApi35.configure(builder)
        }
        return builder.build()
    }

    // Gives the thread a turn; on an unconfined dispatcher the pending event loop runs in place
    @OptIn(InternalCoroutinesApi::class)
    suspend fun yieldUndispatched(): Unit = suspendCoroutineUninterceptedOrReturn sc@{ continuation ->
        val context = continuation.context
        // A cancelled job throws here, before anything is dispatched.
        context.ensureActive()
        // A continuation that is not a `DispatchedStep` returns immediately without suspending.
        val step = continuation.intercepted() as? DispatchedStep ?: return@sc Unit
        val dispatcher = step.dispatcher
        // When the dispatcher needs a dispatch, the step is queued through `dispatchYield` and the
        // coroutine suspends.
        if (DispatchChecks.isDispatchNeeded(dispatcher, context)) {
            step.pendingState = Unit
            step.resumeMode = 1
            dispatcher.dispatchYield(context, step)
            return@sc COROUTINE_SUSPENDED
        }
        // Otherwise a marker goes into the context. An unconfined dispatcher reports itself
        // through the marker's flag, and any other dispatcher has already taken the step, so the
        // coroutine suspends.
        val marker = YieldMarker(YieldMarker.Key)
        step.pendingState = Unit
        step.resumeMode = 1
        dispatcher.dispatchYield(context + marker, step)
        if (!marker.dispatcherWasUnconfined) {
            return@sc COROUTINE_SUSPENDED
        }
        val eventLoop = ThreadEventLoops.current()
        val queue = eventLoop.unconfinedQueue
        // If there is no unconfined queue, or it is empty, there is nothing to yield to and the
        // call returns at once.
        if (queue?.isEmpty() ?: true) {
            return@sc Unit
        }
        // While the loop's use count is below 2^32, the step runs on this thread and the queued
        // unconfined events are drained before returning.
        if (eventLoop.useCount < 4294967296L) {
            eventLoop.incrementUseCount(true)
            try {
                step.run()
                while (eventLoop.processUnconfinedEvent()) {}
            } catch (e: Throwable) {
                try {
                    step.handleFatalException(e)
                } catch (e1: Throwable) {
                    // The use count is decremented on both the normal path and the rethrow path,
                    // so it stays balanced.
                    eventLoop.decrementUseCount(true)
                    throw e1
                }
            }
            eventLoop.decrementUseCount(true)
            return@sc Unit
        }
        // When the count is too high, the step goes to the unconfined queue and the coroutine
        // suspends.
        step.pendingState = Unit
        step.resumeMode = 1
        eventLoop.dispatchUnconfined(step)
        COROUTINE_SUSPENDED
    }

    /**
     * The last known index is returned unchanged when the key is null, the list is empty, or the
     * key still sits at that index. Otherwise a search runs. For example, index 5 in a 3-item list
     * triggers a search, and a -1 result falls back to 5.
     */
    fun findIndexByKey(lastKnownIndex: Int, provider: KeyedItemProvider, key: Any?): Int {
        if (key != null && provider.itemCount() != 0 &&
            (lastKnownIndex >= provider.itemCount() || key != provider.keyAt(lastKnownIndex))
        ) {
            val index = provider.indexOfKey(key)
            if (index != -1) {
                return index
            }
        }
        return lastKnownIndex
    }

    /**
     * Climbs from lookahead root to lookahead root through the parents until no parent has one.
     * The final `!!` throws if the outer coordinator has no lookahead delegate.
     */
    fun getOutermostLayer(delegate: MeasureDelegate): MeasureDelegate {
        var node = delegate.coordinator.layoutNode
        while (node.parent()?.lookaheadRoot != null) {
            node = node.parent()!!.lookaheadRoot!!
        }
        return node.nodes.outerCoordinator.lookaheadDelegate()!!
    }

    fun invalidateNode(node: NodeHandle) {
        NodeTree.requireOwner(node).invalidate()
    }

    fun isTextLayoutNode(type: TypeRef): Boolean {
        val unwrapped = type.unwrap()
        // True for a `Leaf`, or for a `ClassicTypeNode` whose delegate is a `Leaf`. Nothing deeper
        // is checked.
        return unwrapped is Leaf || (unwrapped is ClassicTypeNode && unwrapped.delegate() is Leaf)
    }

    /**
     * When reversed, the test uses `-delta`; otherwise it uses the packed main-axis value and
     * ignores `delta`. The result is true when the value is not above 0, including NaN. For
     * example, reversed with a delta of 3 gives -3, so the result is true.
     */
    fun isAtEdge(spec: Spec, delta: Float): Boolean
        = ((if (spec.isReversed()) -delta else mainAxisValue(spec)) > 0.0f) == false

    /**
     * The long packs two Float bit patterns. Horizontal reads the high 32 bits and vertical reads
     * the low 32 bits.
     */
    fun mainAxisValue(spec: Spec): Float {
        return if (spec.settings().orientation == ScrollOrientation.Horizontal) {
                Float.fromBits((spec.packedValue() shr 32).toInt())
        } else {
                Float.fromBits((spec.packedValue() and 0xFFFFFFFFL).toInt())
        }
    }
}
