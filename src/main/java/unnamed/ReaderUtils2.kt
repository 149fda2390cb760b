/*
 * Gathers independent helpers for the reader: bit packing of coordinate pairs into a Long,
 * coroutine channel helpers, Compose pieces for tag chips, a collapsing container and a cropped
 * image, reflection erasure, cache file paths, a periodic update check, and parsing of WebDAV book
 * URIs. Most methods stand alone and take everything they need as arguments. A few call each
 * other: getOpdsCacheFile runs both of its names through encodeFileName, erasureOfType and
 * erasureOfBound recurse into one another, and parseWebdavUri hands off to parseBrowseUri. The
 * only state held on the object is the cached photo library icon.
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

object ReaderUtils2 {

    // Adds packed integer coordinates to packed float coordinates
    fun addPackedFloats(offset: Long, intOffset: Long): Long {
        // The high 32 bits hold x as float bits and the low 32 bits hold y, while the second
        // argument holds plain ints. For example, x=1.5f, y=2.0f plus ints 3 and -1 gives 4.5f and
        // 1.0f, because toInt on the low word keeps its sign.
        val x = Float.fromBits((offset shr 32).toInt()) + (intOffset shr 32).toInt()
        val y = Float.fromBits((offset and 0xffffffffL).toInt()) + (intOffset and 0xffffffffL).toInt()
        // y's bits are masked before the OR so that a negative y, sign-extended by toLong, cannot
        // overwrite the x half.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    // Bit 0 of defaultsMask selects the empty context instead of the given one
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <E> startFlowJob(
        scope: CoroutineScope,
        context: CoroutineContext,
        block: suspend ProducerScope<E>.() -> Unit,
        defaultsMask: Int
    ): ReceiveChannel<E> {
        val actualContext = if ((defaultsMask and 1) != 0) EmptyCoroutineContext else context
        // Capacity 0 makes the channel a rendezvous, so each send suspends until a receiver takes
        // the element.
        return scope.produce(actualContext, 0, block)
    }

    fun withOffset(modifier: Modifier, degrees: Float): Modifier {
        // A zero angle returns the same modifier, so no graphics layer is added; any other value
        // rotates the content around Z by that many degrees.
        if (degrees == 0f) return modifier
        return modifier.graphicsLayer(rotationZ = degrees)
    }

    fun roundPackedFloats(packed: Long): Long {
        // Math.round on a float returns an Int and rounds halves upward, so 2.5 gives 3 and -2.5
        // gives -2.
        val roundedX = Math.round(Float.fromBits((packed shr 32).toInt()))
        // The low result is masked to 32 bits so a negative rounded y does not set the high bits
        // that hold x.
        return (Math.round(Float.fromBits((packed and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or (roundedX.toLong() shl 32)
    }

    fun encodeFileName(name: String): String {
        return try {
            // Form encoding turns spaces into '+' and other unsafe characters into %XX escapes, so
            // "a b/c" becomes "a+b%2Fc".
            URLEncoder.encode(name, "UTF-8")
        } catch (e: Throwable) {
            // The fallback keeps only ASCII letters, digits, '.', '_' and '-', replacing each
            // other character with '_'.
            val pattern = Pattern.compile("[^a-zA-Z0-9._-]")
            pattern.matcher(name).replaceAll("_")
        }
    }

    fun throwExpectedCharAt(index: Int, input: String, expected: String): Nothing {
        // index must lie inside input, because reading input[index] to build the message would
        // otherwise throw an index exception instead.
        throw IllegalArgumentException("Expected " + expected + " at index " + index + ", but was '" + input[index] + "'")
    }

    fun currentThreadId(): Long = Thread.currentThread().getId()

    // Builds the message for a null argument passed to a @NotNull parameter and throws it
    fun reportNullArgument(index: Int) {
        // The three slots fill the parameter name, class name and method name of the format string
        // below.
        val args = arrayOfNulls<Any>(3)
        // Indices 0 and 3 fall to the else branch and name parameter "a"; for example, index 5
        // reports parameter "subtype" of assertSubtype.
        args[0] = when (index) {
            1, 4 -> "b"
            2, 7 -> "typeCheckingProcedure"
            5, 10 -> "subtype"
            6, 11 -> "supertype"
            8 -> "type"
            9 -> "typeProjection"
            else -> "a"
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
        args[2] = when (index) {
            3, 4 -> "assertEqualTypeConstructors"
            5, 6, 7 -> "assertSubtype"
            8, 9 -> "capture"
            10, 11 -> "noCorrespondingSupertype"
            else -> "assertEqualTypes"
        }
        val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
        // The method always ends here, so callers never return normally from it.
        throw IllegalArgumentException(message)
    }

    // Without animation the content is shown or hidden at once; otherwise its height follows an animated fraction
    @Composable
    fun animatedContentSwitch(visible: Boolean, modifier: Modifier, animate: Boolean, content: @Composable () -> Unit) {
        if (!animate) {
            if (visible) {
                Box(modifier) {
                    content()
                }
            }
            return
        }
        // The fraction moves linearly between 0 and 1 over 200 ms whenever visible flips.
        val fraction = animateFloatAsState(
            if (visible) 1.0f else 0.0f,
            tween(durationMillis = 200, easing = LinearEasing)
        )
        // fraction is a State read inside measurement, so the layout re-measures as it animates
        // without building a new policy.
        val measurePolicy = remember(fraction) {
            MeasurePolicy { measurables, constraints ->
                val placeables = measurables.map { it.measure(constraints) }
                val width = placeables.maxOfOrNull { it.width } ?: 0
                val height = placeables.maxOfOrNull { it.height } ?: 0
                // Children are measured at full size and only the reported height is scaled; a 120
                // px child at fraction 0.25 yields a 30 px tall layout, and no children yields 0
                // by 0.
                layout(width, (height * fraction.value).roundToInt()) {
                    placeables.forEach { it.place(0, 0) }
                }
            }
        }
        Layout(
            content = {
                Box(Modifier.fillMaxWidth()) {
                    content()
                }
            },
            modifier = modifier.fillMaxWidth().clipToBounds(),
            measurePolicy = measurePolicy
        )
    }

    @Composable
    fun showLabeledContent(model: Any?, contentDescription: String?, modifier: Modifier) {
        // Crop scales the image to cover the given bounds and cuts off whatever overflows.
        AsyncImage(
            model = model,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    }

    fun unsavableMessage(value: Any?): String = "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

    /**
     * low is masked so that a negative value does not fill the high word; high=1, low=-1 gives
     * 0x1FFFFFFFF.
     */
    fun packLongs(high: Int, low: Int): Long = (low.toLong() and 0xFFFFFFFFL) or (high.toLong() shl 32)

    fun configureJson(configure: (JsonBuilder) -> Unit): Json {
        return Json { configure(this) }
    }

    // 4286352632 picks a palette color from the name's hash instead of the given color
    @Composable
    fun ColoredLabel(name: String, color: Long, dotSize: Float = 9.0f, alpha: Float = 1.0f) {
        val dark = isSystemInDarkTheme()
        val resolvedColor = if (color == 4286352632L) {
            (if (dark) TagColors.darkPalette else TagColors.lightPalette)[Math.floorMod(name.hashCode(), 12)]
        } else {
            color
        }
        var outline: Modifier = Modifier
        val dot = Modifier.size(dotSize.dp)
            .clip(CircleShape)
            .background(Color(resolvedColor).copy(alpha = alpha))
        val background = if (dark) 4279505432L else 4294899711L
        // When the dot's luminance is within 0.18 of the background's, a one dp outline border is
        // added so the dot still stands out.
        if (Math.abs(TagColors.luminance(resolvedColor) - TagColors.luminance(background)) < 0.18) {
            outline = outline.border(1.0f.dp, MaterialTheme.colorScheme.outline, CircleShape)
        }
        Box(dot.then(outline))
    }

    @Composable
    fun TagSelectionRow(
        tags: List<TagWithCount>,
        selectedIds: Set<Long>,
        suggestedIds: List<Long>,
        onSelect: (Long) -> Unit,
        onDeselect: (Long) -> Unit,
        onMore: () -> Unit,
        onClear: () -> Unit
    ) {
        // The map is rebuilt only when the tags list changes; IDs with no matching tag are dropped
        // from both lookups below.
        val tagsById = remember(tags) { tags.associateBy { it.tag.id } }
        val selected = selectedIds.mapNotNull { tagsById[it] }
        val suggested = suggestedIds.mapNotNull { tagsById[it] }
        // Suggestions skip tags that are already selected and are capped at five, keeping the
        // order of suggestedIds.
        val suggestions = suggested.filter { !selectedIds.contains(it.tag.id) }.take(5)

        // An empty tag list renders nothing, even if selectedIds is not empty.
        if (tags.isEmpty()) return

        LazyRow(
            contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The clear button appears only while at least one chip is selected; the more button
            // is always the last item.
            if (selected.isNotEmpty()) {
                item {
                    IconButton(onClick = onClear) {
                        Icon(Icons.Filled.Clear, contentDescription = null)
                    }
                }
            }
            items(selected) {
                FilterChip(
                    selected = true,
                    onClick = { onDeselect(it.tag.id) },
                    label = { Text(it.tag.name) },
                    leadingIcon = { Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(18.dp)) }
                )
            }
            items(suggestions) {
                FilterChip(
                    selected = false,
                    onClick = { onSelect(it.tag.id) },
                    label = { Text(it.tag.name) },
                    leadingIcon = { Icon(Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(18.dp)) }
                )
            }
            item {
                IconButton(onClick = onMore) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                }
            }
        }
    }

    suspend fun awaitChannelClose(scope: ProducerScope<*>, onClose: () -> Unit) {
        // The caller's Job must be the producer scope itself, so this cannot be called from a
        // child coroutine.
        if (currentCoroutineContext()[Job] !== scope) {
            error("awaitClose() can only be invoked from the producer context")
        }
        try {
            // Suspends until the channel is closed. kotlinx.coroutines allows only one
            // invokeOnClose handler per channel, so a second registration throws.
            suspendCancellableCoroutine<Unit> { continuation ->
                scope.invokeOnClose { continuation.resume(Unit) }
            }
        } finally {
            // finally runs onClose both on a normal close and when the waiting coroutine is
            // cancelled.
            onClose()
        }
    }

    /**
     * Builds cacheDir/opds/<encoded folder>/<encoded name>.<extension>. Only the directory is
     * created; the file itself is not.
     */
    fun getOpdsCacheFile(folder: String, name: String, extension: String?): File? {
        // Throws when the bridge context has not been set yet.
        val context = WebDavDbBridge.context ?: error("OpdsBridges not initialized")
        val cacheDir = context.cacheDir
        val opdsDir = File(cacheDir, "opds")
        val folderName = encodeFileName(folder)
        val dir = File(opdsDir, folderName)
        dir.mkdirs()
        val fileName = "${encodeFileName(name)}.$extension"
        return File(dir, fileName)
    }

    fun photoLibraryIcon(): ImageVector {
        // The icon is built on the first call and the same instance is returned afterwards.
        cachedPhotoLibraryIcon?.let { return it }
        val builder = ImageVector.Builder(
            name = "Filled.PhotoLibrary",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        )
        val fill = SolidColor(Color.Black)
        // Three subpaths fill with the non-zero rule: a rounded front frame, a mountain shape
        // inside it, and an L-shaped back edge below and to the left.
        val path = PathBuilder().apply {
            moveTo(22.0f, 16.0f)
            lineTo(22.0f, 4.0f)
            curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            lineTo(8.0f, 2.0f)
            curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            verticalLineToRelative(12.0f)
            curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            horizontalLineToRelative(12.0f)
            curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            close()
            moveTo(11.0f, 12.0f)
            lineToRelative(2.03f, 2.71f)
            lineTo(16.0f, 11.0f)
            lineToRelative(4.0f, 5.0f)
            lineTo(8.0f, 16.0f)
            lineToRelative(3.0f, -4.0f)
            close()
            moveTo(2.0f, 6.0f)
            verticalLineToRelative(14.0f)
            curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            horizontalLineToRelative(14.0f)
            verticalLineToRelative(-2.0f)
            lineTo(4.0f, 20.0f)
            lineTo(4.0f, 6.0f)
            lineTo(2.0f, 6.0f)
            close()
        }
        builder.addPath(pathData = path.nodes, pathFillType = PathFillType.NonZero, fill = fill)
        cachedPhotoLibraryIcon = builder.build()
        return cachedPhotoLibraryIcon!!
    }

    /**
     * Stays null until photoLibraryIcon first runs.
     */
    var cachedPhotoLibraryIcon: ImageVector? = null

    fun erasureOfType(classifier: KClassifier): KClass<*> {
        return when (classifier) {
            is KClass<*> -> classifier
            is KTypeParameter -> {
                val upperBounds = classifier.upperBounds
                // For a type parameter, the first bound whose class is not an interface wins,
                // otherwise the first bound; T : Comparable<T>, Number erases to Number.
                val bound = upperBounds.firstOrNull { (it.classifier as? KClass<*>)?.java?.isInterface?.not() ?: false }
                    ?: upperBounds.firstOrNull()
                // A bound that is itself a type parameter recurses through erasureOfBound; a
                // parameter with no bounds erases to Any.
                if (bound != null) erasureOfBound(bound) else Any::class
            }
            else -> throw IllegalStateException("Cannot calculate JVM erasure for type: $classifier")
        }
    }

    fun erasureOfBound(type: KType): KClass<*> {
        // A type with no classifier cannot be erased and throws.
        val classifier = type.classifier ?: throw IllegalStateException("Cannot calculate JVM erasure for type: $type")
        return erasureOfType(classifier)
    }

    fun checkForUpdates(context: Context) {
        val enabled = context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE).getBoolean("update_auto_check", true)
        if (!enabled) return

        val intervalDays = context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE).getInt("update_interval_days", 7)
        // An interval of 0 days disables the check even when auto check is on.
        if (intervalDays == 0) return

        val lastCheckTime = context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE).getLong("update_last_check_time", 0L)
        // Days are converted to milliseconds; 7 days gives 604,800,000 ms.
        val intervalMs = intervalDays * 86400000L

        if (System.currentTimeMillis() - lastCheckTime > intervalMs) {
            // 更新上次检查时间
            val currentTime = System.currentTimeMillis()
            // The time is saved before the check is launched, so a failed check waits for the next
            // interval. It is saved even when no app scope is found below.
            context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE).edit().putLong("update_last_check_time", currentTime).apply()

            val app = context.applicationContext as? App
            val scope = app?.getAppScope()
            if (scope != null) {
                // Runs on the IO dispatcher inside the application's scope, so it is not tied to
                // the caller's lifecycle.
                scope.launch(Dispatchers.IO) {
                    UpdateChecker.check(context)
                }
            }
        }
    }

    /**
     * The prefix is removed only when present, so bare "<id>:<path>" strings parse the same way.
     */
    fun parseWebdavUri(uri: String): WebDavBookRef? = parseBrowseUri(uri.removePrefix("webdav:"))

    fun parseBrowseUri(uri: String): WebDavBookRef? {
        // A URI without ':' is read as the whole ID with an empty path, which returns null below;
        // a non-numeric ID also gives null.
        val fileId = uri.substringBefore(':', uri).toLongOrNull() ?: return null

        // relPath keeps any text after a second colon, while browsePath below cuts it off. For
        // example, "12:/comics/vol1.cbz" gives ID 12 and path "comics/vol1.cbz".
        val relPath = uri.substringAfter(':', "").trimStart('/')
        if (relPath.isEmpty()) return null

        val browsePath = relPath.substringBefore(':', relPath)
        val zipSplit = ZipAsDirListing.splitZipBrowsePath(browsePath)
        // When the zip split yields a non-empty second part, the file name comes from the last
        // segment of the first part instead of the full browse path.
        val fileName = if (zipSplit != null && zipSplit.second.isNotEmpty()) {
            zipSplit.first.substringAfterLast('/', zipSplit.first)
        } else {
            browsePath.substringAfterLast('/', browsePath)
        }

        val format = fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)
        // Extensions that are neither archive nor image types become an empty format, and so does
        // a name with no dot.
        val normalized = if (format in WebDavScanner.archiveExtensions || format in IMAGE_EXTENSIONS) format else ""
        return WebDavBookRef(fileId, relPath, normalized)
    }

}
