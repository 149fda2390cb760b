package unnamed

import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.os.LocaleList
import android.os.Parcelable
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.sydedex.elroro.library.IMAGE_EXTENSIONS
import com.sydedex.elroro.library.ZipAsDirListing
import com.dorvatix.R
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MiscUtils {

    abstract fun bounds(): FloatRect

    companion object {
        @JvmField
        var reflectionCache: ChannelHolder? = null

        @JvmField
        var sharedHelper: ColorSpec2? = null

        @JvmStatic
        fun isAsciiDigit(c: Char): Boolean = c in '0'..'9'

        @JvmStatic
        fun isSentinel(o: Any?): Boolean = o === Globals.CLOSED

        // Intersects a tiny square around the point with the path; a non-empty result means a hit.
        @JvmStatic
        fun isPointInPath(path: ComposePath, x: Float, y: Float): Boolean {
            // A 0.01-wide square stands in for the point, since path ops act on areas.
            val left = x - 0.005f
            val top = y - 0.005f
            val right = x + 0.005f
            val bottom = y + 0.005f
            val probe = PathFactory.create()
            if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                PathFactory.fail("Invalid rectangle, make sure no value is NaN")
            }
            var rect = probe.rect
            if (rect == null) {
                rect = RectF()
                probe.rect = rect
            }
            rect.set(left, top, right, bottom)
            val internalPath = probe.internalPath
            internalPath.addRect(probe.rect!!, Path.Direction.CCW)
            val result = PathFactory.create()
            // Op mode 1 is taken here as the intersection; an empty result means the point is
            // outside the path.
            result.op(path, probe, 1)
            val empty = result.internalPath.isEmpty
            result.reset()
            probe.reset()
            return !empty
        }

        @JvmStatic
        fun isHandleInBounds(manager: SelectionManager, isStart: Boolean): Boolean {
            val state = manager.state
            if (state != null) {
                val coordinates = state.layoutCoordinates()
                if (coordinates != null) {
                    val visible = Coordinates.visibleBounds(coordinates, true)
                    val bounds = Rects.fromCorners(
                        coordinates.localToWindow(visible.topLeft()),
                        coordinates.localToWindow(visible.bottomRight())
                    )
                    val position = manager.handlePosition(isStart)
                    val left = bounds.left
                    val right = bounds.right
                    // The high 32 bits of the packed position hold the x float and the low 32 bits
                    // hold y; both must fall inside the visible window bounds.
                    val px = Float.fromBits((position shr 32).toInt())
                    if (left <= px && px <= right) {
                        val top = bounds.top
                        val bottom = bounds.bottom
                        val py = Float.fromBits((position and 0xffffffffL).toInt())
                        if (top <= py && py <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun isInsideEllipse(x: Float, y: Float, centerX: Float, centerY: Float, ellipseSize: Long): Boolean {
            // Despite the names these are raw offsets; the division by a squared and b squared
            // below performs the normalisation.
            val normalizedDx = (x - centerX)
            val normalizedDy = (y - centerY)

            val a = Float.fromBits((ellipseSize shr 32).toInt())
            val b = Float.fromBits((ellipseSize and 0xffffffffL).toInt())

            // The standard ellipse test: a point on the rim gives exactly 1. A zero a or b divides
            // by zero.
            return (normalizedDx * normalizedDx) / (a * a) + (normalizedDy * normalizedDy) / (b * b) <= 1.0f
        }

        @JvmStatic
        fun lerpPacked(start: Long, stop: Long, fraction: Float): Long {
            val x = Support.lerp(
                Float.fromBits((start shr 32).toInt()),
                Float.fromBits((stop shr 32).toInt()),
                fraction
            )
            val y = Support.lerp(
                Float.fromBits((start and 0xffffffffL).toInt()),
                Float.fromBits((stop and 0xffffffffL).toInt()),
                fraction
            )
            // Packs x into the high word and y into the low word, masking y so its sign bit does
            // not spill into x.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun isSealed(c: Class<*>): Boolean? {
            val method = reflectionMethods().first as Method?
            if (method == null) {
                return null
            }
            return method.invoke(c) as Boolean
        }

        @JvmStatic
        fun buildNavArgument(name: String, builder: (NavArgBuilder) -> Unit): NamedNavArg? {
            val argBuilder = NavArgBuilder()
            builder.invoke(argBuilder)
            val spec = argBuilder.spec
            var type = spec.type as NavValueType?
            if (type == null) {
                val value = spec.defaultValue
                type = when {
                    value is Int -> NavValueType.INT
                    value is IntArray -> NavValueType.INT_ARRAY
                    value is Long -> NavValueType.LONG
                    value is LongArray -> NavValueType.LONG_ARRAY
                    value is Float -> NavValueType.FLOAT
                    value is FloatArray -> NavValueType.FLOAT_ARRAY
                    value is Boolean -> NavValueType.BOOL
                    value is BooleanArray -> NavValueType.BOOL_ARRAY
                    // A null default with no explicit type falls back to STRING.
                    value is String || value == null -> NavValueType.STRING
                    value is Array<*> && value.isArrayOf<String>() -> NavValueType.STRING_ARRAY
                    // Array checks come before the plain Parcelable and Serializable checks; since
                    // Java arrays are Serializable, a later array check would never be reached.
                    value.javaClass.isArray && Parcelable::class.java.isAssignableFrom(value.javaClass.componentType) ->
                        ParcelableArrayValueType(Objects.requireNonNull(value.javaClass.componentType))
                    value.javaClass.isArray && Serializable::class.java.isAssignableFrom(value.javaClass.componentType) ->
                        SerializableArrayValueType(Objects.requireNonNull(value.javaClass.componentType))
                    value is Parcelable -> ParcelableValueType(value.javaClass)
                    value is Enum<*> -> EnumValueType(value.javaClass)
                    value is Serializable -> SerializableValueType(value.javaClass)
                    else -> {
                        ArgChecks.failArgument(
                            "Object of type ",
                            value.javaClass.name,
                            " is not supported for navigation arguments."
                        )
                        return null
                    }
                }
            }
            val isNullable = spec.isNullable
            val defaultValue = spec.defaultValue
            val hasDefault = spec.hasDefault
            val argument = NavArgumentInfo(type, isNullable, defaultValue, hasDefault)
            return NamedNavArg(name, argument)
        }

        @JvmStatic
        fun withInteractionDefaults(modifier: UiModifier): UiModifier =
            CommonOps.thenElement(modifier, TaggedElement(5.toByte()))

        @JvmStatic
        fun randomFromRange(v: IntRangeValue): Int {
            if (!v.isEmpty()) {
                var last = v.last
                var first = v.first
                // Widens the inclusive range to a half-open one for nextInt; when last is
                // Int.MAX_VALUE it shifts first down instead and adds 1 back to avoid overflow.
                if (last < Int.MAX_VALUE) {
                    last++
                    return Random.Default.nextInt(first, last)
                }
                if (first > Int.MIN_VALUE) {
                    first--
                    return Random.Default.nextInt(first, last) + 1
                }
                // Reached only for the full Int range, where any Int is a valid result.
                return Random.Default.nextInt()
            }
            ArgChecks.failArgumentFor(v, "Cannot get random in empty range: ")
            return 0
        }

        @JvmStatic
        fun mainAxisSize(item: MeasuredItem, axis: Axis): Int =
            (if (axis == Axis.Vertical) item.size and 0xffffffffL else item.size shr 32).toInt()

        @JvmStatic
        fun parseSmbUri(s: String): BookRef? {
            // The form is "<id>:<share>/<path>"; a missing or non-numeric id yields null.
            val id = NumberParsing.toLongOrNull(10, StringOps.beforeFirst(':', s, s))
            var extension: String? = null
            if (id != null) {
                val path = StringOps.trimChar(StringOps.afterFirst(':', s, ""), '/')
                // The path needs at least one '/' so both a share and a relative path exist.
                if (path.length != 0 && StringOps.hasChar(path, '/')) {
                    val share = StringOps.beforeFirst('/', path, path)
                    val relativePath = StringOps.afterFirst('/', path, path)
                    if (relativePath.length != 0) {
                        val entryPath = StringOps.beforeFirst(':', path, path)
                        val zipParts = ZipAsDirListing.splitZipBrowsePath(entryPath)
                        val fileName: String
                        // For a path that browses into a zip, the extension comes from the archive
                        // name rather than the inner entry.
                        if (zipParts != null && (zipParts.second as CharSequence).length > 0) {
                            val archivePath = zipParts.first as String
                            fileName = StringOps.afterLast('/', archivePath, archivePath)
                        } else {
                            fileName = StringOps.afterLast('/', entryPath, entryPath)
                        }
                        val candidate = StringOps.afterLast('.', fileName, "").lowercase(Locale.ROOT)
                        if (FormatLists.supportedExtensions.contains(candidate) || IMAGE_EXTENSIONS.contains(candidate)) {
                            extension = candidate
                        }
                        // An unrecognised extension is stored as the empty string, not null.
                        return BookRef(id, share, relativePath, path, extension ?: "")
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun parseSmbLocation(raw: String): BookRef? {
            return parseSmbUri(StringOps.dropPrefix(raw, "smb:"))
        }

        @JvmStatic
        fun trimLeadingZerosAfterSign(signIndex: Int, s: String): String? {
            // Needs at least signIndex+12 characters and a leading '+' or '-'; anything else is
            // returned unchanged.
            if (s.length >= signIndex + 12 && StringOps.hasChar("+-", s[0])) {
                var dashIndex = StringOps.indexOfChar(s, '-', 1, 4)
                if (dashIndex >= 12) {
                    var zeros = 0
                    // Counts the '0' characters that follow the sign; index 0 is the sign, so the
                    // scan starts at index 1.
                    while (true) {
                        val next = zeros + 1
                        if (s[next] != '0') {
                            break
                        }
                        zeros = next
                    }
                    // If stripping the zeros would leave 12 or more characters before the dash,
                    // the string is returned as it is.
                    if (dashIndex - zeros >= 12) {
                        return s
                    }
                    // Keeps the sign and drops characters 1 up to cutEnd; when dashIndex is 12,
                    // cutEnd is 2 and one character after the sign is removed.
                    val cutEnd = dashIndex - 10
                    if (cutEnd >= 1) {
                        val sequence: CharSequence
                        if (cutEnd == 1) {
                            sequence = s.subSequence(0, s.length)
                        } else {
                            dashIndex -= 11
                            val builder = StringBuilder(s.length - dashIndex)
                            builder.append(s, 0, 1)
                            builder.append(s, cutEnd, s.length)
                            sequence = builder
                        }
                        return sequence.toString()
                    }
                    ErrorHelper.failIndex("End index ($cutEnd) is less than start index (1).")
                    return null
                }
            }
            return s
        }

        @JvmStatic
        fun resolveTextUnit(unit: Long, and: Float, density: BrushStyleDensity): Float {
            val type = TextUnits.typeOf(unit)
            val factor: Float
            // Only the sp type is rescaled, and only when the font scale is above 1.05; otherwise
            // the sp value is converted straight to pixels.
            if (TextUnitTypes.isSame(type, 4294967296L)) {
                if (!(density.fontScale() > 1.05)) {
                    return density.spToPx(unit)
                }
                val fontSizeUnit = density.toSp(and)
                // The ratio of this unit to the reference size, multiplied by `and`, keeps
                // relative proportions under large font scales.
                factor = TextUnits.valueOf(unit) / TextUnits.valueOf(fontSizeUnit)
            } else {
                // Any type that is neither sp nor em gives NaN.
                if (!TextUnitTypes.isSame(type, 8589934592L)) {
                    return Float.NaN
                }
                factor = TextUnits.valueOf(unit)
            }
            return factor * and
        }

        @JvmStatic
        fun applyForegroundColor(spannable: Spannable, color: Long, start: Int, end: Int) {
            // 16 is the packed value of an unspecified color
            if (color != 16L) {
                spannable.setSpan(
                    ForegroundColorSpan(ColorOps.toArgb(color)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        @JvmStatic
        fun applyFontSizeSpan(spannable: Spannable, unit: Long, density: BrushStyleDensity, start: Int, end: Int) {
            val type = TextUnits.typeOf(unit)
            if (TextUnitTypes.isSame(type, 4294967296L)) {
                spannable.setSpan(
                    AbsoluteSizeSpan(Kit.roundToInt(density.spToPx(unit)), false),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return
            }
            // Em units become a relative size; other unit types add no span.
            if (TextUnitTypes.isSame(type, 8589934592L)) {
                spannable.setSpan(
                    RelativeSizeSpan(TextUnits.valueOf(unit)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        @JvmStatic
        fun applyLocaleSpan(spannable: Spannable, locales: LocaleListHolder?, start: Int, end: Int) {
            if (locales != null) {
                val platformLocales = locales.map { it.platformLocale }.toTypedArray()
                val jLocale = LocaleList(*platformLocales)
                spannable.setSpan(
                    LocaleSpan(jLocale),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        @JvmStatic
        fun dispatchOffsetMotionEvent(
            internalPointerEvent: PointerEventHolder, position: Long, event: (MotionEvent) -> Unit, cancel: Boolean
        ) {
            val holder = internalPointerEvent.internalEvent
            val motionEvent: MotionEvent? = if (holder != null) {
                (holder.pointerInput as InputEventData).motionEvent as MotionEvent?
            } else {
                null
            }

            if (motionEvent != null) {
                val oldAction = motionEvent.action
                // The event is mutated in place, so the offset and the action are restored after
                // the callback; skipping that would leak the change to later handlers.
                if (cancel) {
                    motionEvent.action = MotionEvent.ACTION_CANCEL
                }
                val xBits = (position shr 32).toInt()
                // Negated offset moves the event into the receiver's local coordinates; it is
                // undone after the call.
                val offsetX = -Float.fromBits(xBits)
                val yBits = (position and 0xffffffffL).toInt()
                motionEvent.offsetLocation(offsetX, -Float.fromBits(yBits))
                event.invoke(motionEvent)
                motionEvent.offsetLocation(Float.fromBits(xBits), Float.fromBits(yBits))
                motionEvent.action = oldAction
                return
            }
            ErrorHelper.failCheck("The PointerEvent receiver cannot have a null MotionEvent.")
        }

        @JvmStatic
        fun wrapWithEffect(type: ResolvedType, effect: TypeRef?): ResolvedType? {
            // Unwraps an already enhanced type first so effects never nest.
            if (type is EnhancedType) {
                return wrapWithEffect(type.origin(), effect)
            }
            var result: ResolvedType? = type
            // A null effect, or one equal to the type, returns the type unchanged.
            if (effect != null && effect != type) {
                if (type is PlainType) {
                    return EnhancedPlainType(type, effect)
                }
                if (type is FlexType) {
                    return EnhancedFlexType(type, effect)
                }
                ErrorHelper.failNoBranch()
                result = null
            }
            return result
        }

        @JvmStatic
        fun dropDownMenuContent(
            modifier: UiModifier,
            transitionState: TransitionStateHolder,
            transformOrigin: MutableValue,
            scrollState: ScrollPosition,
            shape: OutlineShape,
            containerColor: Long,
            shadowElevation: Float,
            content: ComposableBlock,
            composer: ComposeContext,
            changed: Int,
        ) {
            val c = composer as ComposeContextImpl
            c.startRestart(-151448888)
            val dirty = changed or (if (c.changed(modifier)) 4 else 2) or (if (c.changed(transitionState)) 32 else 16) or
                (if (c.changed(scrollState)) 2048 else 1024) or (if (c.changed(shape)) 16384 else 8192) or
                (if (c.changedLong(containerColor)) 131072 else 65536) or (if (c.changedFloat(0.0f)) 1048576 else 524288) or
                (if (c.changedFloat(shadowElevation)) 8388608 else 4194304) or
                (if (c.changed(null)) 67108864 else 33554432) or
                (if (c.changedInstance(content)) 536870912 else 268435456)
            // Skips only when every parameter bit reports unchanged and the composer allows
            // skipping.
            if ((dirty and 0x12492493) == 306783378 && c.isSkipping()) {
                c.skipGroup()
            } else {
                val transition = TransitionOps.rememberTransitionOf(
                    transitionState, "DropDownMenu", c, (((dirty shr 3) and 0xe) or 0x30) and 0x7e
                )
                val converter = Globals.floatConverter
                val currentState = transition.currentState()
                val target = transition.target
                val currentExpanded = currentState as Boolean
                c.startReplace(2139028452)
                val full = 1.0f
                val initialScale = if (currentExpanded) 1.0f else 0.8f
                c.end(false)
                val targetExpanded = target.value as Boolean
                c.startReplace(2139028452)
                val targetScale = if (targetExpanded) 1.0f else 0.8f
                c.end(false)
                val scaleSegment = transition.segment()
                c.startReplace(1033023423)
                // Expanding uses a 120 ms scale tween; collapsing uses a 1 ms tween delayed by 74
                // ms.
                val scaleSpec = if (scaleSegment.isMoving(false, true)) {
                    Material.tween(120, 0, Easings.linearOutSlowIn, 2)
                } else {
                    Material.tween(1, 74, null, 4)
                }
                c.end(false)
                val scale = TransitionOps.animate(transition, initialScale, targetScale, scaleSpec, converter, c, 0)
                val currentVisible = transition.currentState() as Boolean
                c.startReplace(-249413128)
                val initialAlpha = if (currentVisible) 1.0f else 0.0f
                c.end(false)
                val targetVisible = target.value as Boolean
                c.startReplace(-249413128)
                val targetAlpha = if (!targetVisible) 0.0f else full
                c.end(false)
                val alphaSegment = transition.segment()
                c.startReplace(-1355418157)
                val alphaSpec = if (alphaSegment.isMoving(false, true)) {
                    Material.tween(30, 0, null, 6)
                } else {
                    Material.tween(75, 0, null, 6)
                }
                c.end(false)
                val alpha = TransitionOps.animate(transition, initialAlpha, targetAlpha, alphaSpec, converter, c, 0)
                val inspecting = c.consume(Locals.inspectionMode) as Boolean
                val invalid = c.changedBool(inspecting) or c.changed(scale) or ((dirty and 0x70) == 32) or c.changed(alpha)
                var layerBlock = c.rememberedValue()
                // The layer block is rebuilt when scale, alpha, inspection mode or the transition
                // state changes.
                if (invalid || layerBlock === ComposeSlots.EMPTY) {
                    val block = ScaleAlphaBlock(inspecting, transitionState, transformOrigin, scale, alpha)
                    c.updateRemembered(block)
                    layerBlock = block
                }
                @Suppress("UNCHECKED_CAST")
                val layer = layerBlock as (Any?) -> Unit
                val layerModifier = Kit.withLayer(ModifierCompanion.INSTANCE, layer)
                val body = ComposeOps.rememberBlock(
                    1573559053, MenuColumnBlock(modifier, scrollState, content, 4.toByte()), c
                )
                val shifted9 = dirty shr 9
                val shifted6 = dirty shr 6
                Surfaces.surface(
                    layerModifier, shape, containerColor, 0L, 0.0f, shadowElevation, null, body, c,
                    (shifted9 and 0x380) or ((shifted9 and 0x70) or 0xc00000) or (0xe000 and shifted6) or
                        (0x70000 and shifted6) or (shifted6 and 0x380000),
                    8
                )
            }
            val restartScope = c.endRestart()
            if (restartScope != null) {
                restartScope.updateBlock = MenuRestart(
                    modifier, transitionState, transformOrigin, scrollState, shape, containerColor, shadowElevation,
                    content, changed
                )
            }
        }

        @JvmStatic
        fun dropDownMenuItem(
            text: (ComposeContext, Int) -> Unit,
            onClick: () -> Unit,
            modifier: UiModifier,
            enabled: Boolean,
            colors: ItemColors,
            contentPadding: Insets,
            composer: ComposeContext,
            changed: Int,
        ) {
            val c = composer as ComposeContextImpl
            c.startRestart(-1564716777)
            var dirty = if ((changed and 6) == 0) {
                (if (c.changedInstance(text)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (c.changedInstance(onClick)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (c.changed(modifier)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (c.changedInstance(null)) 2048 else 1024
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if (c.changedInstance(null)) 16384 else 8192
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or if (c.changedBool(enabled)) 131072 else 65536
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or if (c.changed(colors)) 1048576 else 524288
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or if (c.changed(contentPadding)) 8388608 else 4194304
            }
            val checkedDirty = if ((0x6000000 and changed) == 0) {
                dirty or (if (c.changed(null)) 67108864 else 33554432)
            } else {
                dirty
            }
            if ((checkedDirty and 0x2492493) == 38347922 && c.isSkipping()) {
                c.skipGroup()
            } else {
                val itemModifier = Layouts.paddingOf(
                    Sizing.widthRange(
                        Sizing.fillWidth(
                            CommonOps.clickableOf(
                                modifier, null, Ripples.ripple(true, 0.0f, 0L, c, 6, 6), enabled, null, onClick, 24
                            ),
                            1.0f
                        ),
                        112.0f, 280.0f, 8
                    ),
                    contentPadding
                )
                val vertical = Aligns.centerVertically
                val policy = RowPolicies.rowPolicy(Arrangements.start, vertical, c, 48)
                val keyHash = Singletons.compositeKeyHash(c)
                val locals = c.localMap()
                val materialized = CommonOps.materialize(c, itemModifier)
                val factory = NodeSetters.factory
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                Support.setNodeValue(c, NodeSetters.setMeasurePolicy, policy)
                Support.setNodeValue(c, NodeSetters.setLocals, locals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only on insert or when it differs, to avoid needless
                // node updates.
                if (c.inserting || c.rememberedValue() != keyHash) {
                    Joiner.applyKeyHash(keyHash, c, keyHash, setKeyHash)
                }
                Support.setNodeValue(c, NodeSetters.setModifier, materialized)
                TextStyles.provide(
                    (c.consume(TypeLocals.local) as TypeScale).label,
                    ComposeOps.rememberBlock(1065051884, MenuItemRowContent(colors, enabled, text), c),
                    c,
                    48
                )
                c.end(true)
            }
            val restartScope = c.endRestart()
            if (restartScope != null) {
                restartScope.updateBlock = MenuItemRestart(text, onClick, modifier, enabled, colors, contentPadding, changed)
            }
        }

        @JvmStatic
        fun serverListScreen(onBack: () -> Unit, onOpen: (Any?) -> Unit, composer: ComposeContext, changed: Int) {
            val c = composer as ComposeContextImpl
            c.startRestart(1915645563)
            val dirty = changed or (if (c.changedInstance(onOpen)) 32 else 16)
            if (c.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val empty = ComposeSlots.EMPTY
                var backSlot = c.rememberedValue()
                if (backSlot === empty) {
                    backSlot = BackAction(onBack, 10.toByte())
                    c.updateRemembered(backSlot)
                }
                @Suppress("UNCHECKED_CAST")
                BackHandlers.handle(false, backSlot as () -> Unit, c, 0, 1)
                val context = c.consume(LocalContext) as Context
                var scopeSlot = c.rememberedValue()
                if (scopeSlot === empty) {
                    scopeSlot = CoroutineScopes.remember(c)
                    c.updateRemembered(scopeSlot)
                }
                val scope = scopeSlot as TaskScope
                var storeSlot = c.rememberedValue()
                if (storeSlot === empty) {
                    storeSlot = ConnectionStore(context)
                    c.updateRemembered(storeSlot)
                }
                val store = storeSlot as ConnectionStore
                var listSlot = c.rememberedValue()
                if (listSlot === empty) {
                    listSlot = Support.mutableValueOf(store.current())
                    c.updateRemembered(listSlot)
                }
                val listState = listSlot as MutableValue
                var editorOpenSlot = c.rememberedValue()
                if (editorOpenSlot === empty) {
                    editorOpenSlot = Support.mutableValueOf(false)
                    c.updateRemembered(editorOpenSlot)
                }
                val editorOpen = editorOpenSlot as MutableValue
                var editingSlot = c.rememberedValue()
                if (editingSlot === empty) {
                    editingSlot = Support.mutableValueOf(null)
                    c.updateRemembered(editingSlot)
                }
                val editingEntry = editingSlot as MutableValue
                var selectedSlot = c.rememberedValue()
                if (selectedSlot === empty) {
                    selectedSlot = Support.mutableValueOf(null)
                    c.updateRemembered(selectedSlot)
                }
                val selectedEntry = selectedSlot as MutableValue
                var messageSlot = c.rememberedValue()
                if (messageSlot === empty) {
                    messageSlot = Support.mutableValueOf(null)
                    c.updateRemembered(messageSlot)
                }
                val messageState = messageSlot as MutableValue
                var pendingSlot = c.rememberedValue()
                if (pendingSlot === empty) {
                    pendingSlot = Support.mutableValueOf(null)
                    c.updateRemembered(pendingSlot)
                }
                val pendingValue = pendingSlot as MutableValue
                // A pending message replaces the whole screen and returns early, after closing the
                // restart scope, so no list or dialog is composed.
                val message = messageState.value as String?
                if (message != null) {
                    c.startReplace(1767154306)
                    var dismissSlot = c.rememberedValue()
                    if (dismissSlot === empty) {
                        dismissSlot = ClearStateBlock(messageState, 20.toByte())
                        c.updateRemembered(dismissSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    Globals.showMessage(message, dismissSlot as () -> Unit, onOpen, c, ((dirty shl 3) and 0x380) or 0x30)
                    c.end(false)
                    val restartScope = c.endRestart()
                    if (restartScope != null) {
                        restartScope.updateBlock = ScreenRestart(onBack, onOpen, changed, 1.toByte())
                        return
                    }
                    return
                }
                c.startReplace(1767154305)
                c.end(false)
                // The editor shows both for a new entry (flag set) and for editing an existing
                // entry.
                if (editorOpen.value as Boolean || (editingEntry.value as ServerEntry?) != null) {
                    c.startReplace(1767328836)
                    val entry = editingEntry.value as ServerEntry?
                    var closeSlot = c.rememberedValue()
                    if (closeSlot === empty) {
                        closeSlot = DismissEditorBlock(editorOpen, editingEntry, 3.toByte())
                        c.updateRemembered(closeSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val close = closeSlot as () -> Unit
                    val storeChanged = c.changedInstance(store)
                    var saveSlot = c.rememberedValue()
                    if (storeChanged || saveSlot === empty) {
                        saveSlot = SaveEntryBlock(store, editorOpen, editingEntry, listState, 5.toByte())
                        c.updateRemembered(saveSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val save = saveSlot as () -> Unit
                    EditorDialogs.editor(close, save, entry, c, 6)
                    c.end(false)
                    val restartScope = c.endRestart()
                    if (restartScope != null) {
                        restartScope.updateBlock = ScreenRestart(onBack, onOpen, changed, 2.toByte())
                        return
                    }
                    return
                }
                c.startReplace(1767608487)
                c.end(false)
                val selected = selectedEntry.value as ServerEntry?
                if (selected == null) {
                    c.startReplace(1767650894)
                    c.end(false)
                } else {
                    c.startReplace(1767650895)
                    var dismissSlot = c.rememberedValue()
                    if (dismissSlot === empty) {
                        dismissSlot = ClearStateBlock(selectedEntry, 17.toByte())
                        c.updateRemembered(dismissSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val dismiss = dismissSlot as () -> Unit
                    val confirm = ComposeOps.rememberBlock(
                        -1112816346, ConfirmBlock(scope, selected, store, listState, selectedEntry, 4.toByte()), c
                    )
                    val cancel = ComposeOps.rememberBlock(-625742620, CancelBlock(selectedEntry, 16.toByte()), c)
                    val icon = Singletons.iconBlock
                    val body = ComposeOps.rememberBlock(104867969, EntryTextBlock(selected, 1.toByte()), c)
                    Material.alertDialog(
                        dismiss, confirm, null, cancel, icon, body, null, 0L, 0L, 0L, 0L, null, c, 1772598, 16276
                    )
                    c.end(false)
                }
                Scaffolds.scaffold(
                    null,
                    ComposeOps.rememberBlock(-258486977, TopBarBlock(onBack, editorOpen, 5.toByte()), c),
                    null, null, null, 0, 0L, 0L, null,
                    ComposeOps.rememberBlock(
                        -977289334,
                        ListContentBlock(scope, store, listState, pendingValue, editingEntry, selectedEntry, messageState, context),
                        c
                    ),
                    c, 805306416, 509
                )
            } else {
                c.skipGroup()
            }
            val restartScope = c.endRestart()
            if (restartScope != null) {
                restartScope.updateBlock = ScreenRestart(onBack, onOpen, changed, 0.toByte())
            }
        }

        @JvmStatic
        fun packFloatPair(a: Float, b: Float): Long =
            (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun selectionHandle(
            isStart: Boolean, direction: TextDir, manager: SelectionManager, composer: ComposeContext, changed: Int
        ) {
            val c = composer as ComposeContextImpl
            c.startRestart(-1344558920)
            var dirty = if ((changed and 6) == 0) {
                (if (c.changedBool(isStart)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (c.changedInt(direction.ordinal)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (c.changedInstance(manager)) 256 else 128
            }
            if (c.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val startBits = dirty and 0xe
                val observerInvalid = (startBits == 4) or c.changed(manager)
                var observerSlot = c.rememberedValue()
                val empty = ComposeSlots.EMPTY
                if (observerInvalid || observerSlot === empty) {
                    observerSlot = HandleDragObserver(manager, isStart)
                    c.updateRemembered(observerSlot)
                }
                val observer = observerSlot as HandleDragCallbacks
                val providerInvalid = (startBits == 4) or c.changedInstance(manager)
                var providerSlot = c.rememberedValue()
                if (providerInvalid || providerSlot === empty) {
                    providerSlot = HandlePositionProvider(manager, isStart)
                    c.updateRemembered(providerSlot)
                }
                val provider = providerSlot as OffsetProvider
                val collapsed = RangeOps.isCollapsed(manager.value().selection)
                val offset = (if (isStart) manager.value().selection shr 32 else manager.value().selection and 0xffffffffL).toInt()
                val state = manager.state
                var lineHeight = 0.0f
                if (state != null) {
                    val proxy = state.layoutResult()
                    if (proxy != null) {
                        val result = proxy.result
                        // A negative offset, empty text or an offset beyond the line end leaves
                        // the line height at 0.
                        if (offset >= 0) {
                            val input = result.input
                            val paragraphs = result.multiParagraph
                            if (input.annotated.text.length != 0) {
                                // The line is clamped to the last laid-out line so that an offset
                                // in truncated text stays in range.
                                val line = Math.min(
                                    paragraphs.lineForOffset(offset),
                                    Math.min(paragraphs.lineLimit - 1, paragraphs.lineCount - 1)
                                )
                                if (offset <= paragraphs.lineEnd(line, false)) {
                                    paragraphs.checkLine(line)
                                    val infos = paragraphs.infos
                                    val info = infos[ParagraphLookup.findByLine(infos, line)] as ParagraphEntry
                                    val paragraph = info.paragraph
                                    val localLine = line - info.startLine
                                    val layout = paragraph.layout
                                    lineHeight = layout.lineBottom(localLine) - layout.lineTop(localLine)
                                }
                            }
                        }
                    }
                }
                val handlerInvalid = c.changedInstance(observer)
                var handlerSlot = c.rememberedValue()
                if (handlerInvalid || handlerSlot === empty) {
                    handlerSlot = DragHandler(7.toByte(), observer)
                    c.updateRemembered(handlerSlot)
                }
                val handler = handlerSlot as PointerInputEventHandler
                Handles.selectionHandle(
                    provider, isStart, direction, collapsed, 0L, lineHeight,
                    PointerInputs.pointerInputOf(ModifierCompanion.INSTANCE, observer, handler),
                    c, (dirty shl 3) and 0x3f0
                )
            } else {
                c.skipGroup()
            }
            val restartScope = c.endRestart()
            if (restartScope != null) {
                restartScope.updateBlock = HandleRestart(isStart, direction, manager, changed)
            }
        }

        @JvmStatic
        fun packFractionPair(a: Float, b: Float): Long {
            val high = a.toRawBits().toLong()
            val packed = (b.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
            val marker = PackedOrigin.marker
            return packed
        }

        @JvmStatic
        fun isBlobLikeRegion(images: List<IntRect>, width: Int, height: Int, mask: BooleanArray): Boolean {
            // An empty list or more than 40 rectangles is never treated as a blob-like region.
            if (!images.isEmpty() && images.size <= 40) {
                val imageWidth = width.toFloat()
                val imageHeight = height.toFloat()
                val imageArea = imageWidth * imageHeight
                if (images.size == 1) {
                    val coverage = images[0].area() / imageArea
                    // A single rect passes when it covers at least 60% of the image; a smaller one
                    // passes only if the mask matches width*height and at least 70% of its cells
                    // are set.
                    if (!(coverage >= 0.6f) &&
                        (mask.size != height * width || !(coverage < 0.6f) || !(maskDensity(images[0], width, mask) >= 0.7f))
                    ) {
                        return false
                    }
                } else {
                    run check@{
                        // The dominant-column check runs only for six or more rects; with two to
                        // five the bounding-box test below decides alone.
                        if (images.size >= 6) {
                            val size = images.size
                            var dominantIndex = -1
                            var dominant: IntRect? = null
                            for (i in 0 until size) {
                                val candidate = images[i]
                                // The dominant rect must span at least 90% of the height and 20%
                                // to 50% of the width; among several such rects the largest area
                                // wins.
                                if (candidate.height() >= 0.9f * imageHeight && candidate.width() >= 0.2f * imageWidth &&
                                    candidate.width() <= imageWidth * 0.5f &&
                                    (dominant == null || candidate.area() > dominant.area())
                                ) {
                                    dominantIndex = i
                                    dominant = candidate
                                }
                            }
                            if (dominant != null) {
                                val dominantLeft = dominant.left.toFloat()
                                // Compares the dominant rect's center with the image center to
                                // decide which side the other rects are measured from.
                                val onLeftHalf = dominant.width() / 2.0f + dominantLeft < imageWidth / 2.0f
                                for (i in 0 until images.size) {
                                    if (i != dominantIndex) {
                                        val other = images[i]
                                        val outside = if (onLeftHalf) {
                                            other.left < dominant.width() * 0.9f + dominantLeft
                                        } else {
                                            other.right > dominant.width() * 0.1f + dominantLeft
                                        }
                                        // Any other rect reaching past the dominant rect, as
                                        // measured here, ends this check and falls through to the
                                        // bounding-box test.
                                        if (outside) {
                                            return@check
                                        }
                                    }
                                }
                                var otherArea = 0
                                for (i in 0 until images.size) {
                                    if (i != dominantIndex) {
                                        otherArea += images[i].area()
                                    }
                                }
                                // When the other rects together hold less than 30% of the dominant
                                // area, mask density decides; a mask of the wrong size rejects the
                                // region outright.
                                if (!(otherArea.toFloat() / dominant.area() >= 0.3f)) {
                                    if (mask.size != height * width) {
                                        return false
                                    }
                                    val dominantDensity = maskDensity(dominant, width, mask)
                                    if (!(dominantDensity <= 0.0f)) {
                                        for (i in 0 until images.size) {
                                            if (i != dominantIndex) {
                                                val density = maskDensity(images[i], width, mask)
                                                // Falls through to the bounding-box test as soon as
                                                // some other rect is at least 40% as dense as the
                                                // dominant one, since 2.5 times its density would
                                                // then reach the dominant density.
                                                if (density > 0.0f && dominantDensity < density * 2.5f) {
                                                    return@check
                                                }
                                            }
                                        }
                                        // Rejected here because the dominant rect is set in the
                                        // mask and clearly denser than every other rect.
                                        return false
                                    }
                                }
                            }
                        }
                    }
                    var maxRight = Int.MIN_VALUE
                    var minLeft = Int.MAX_VALUE
                    var minTop = Int.MAX_VALUE
                    var totalArea = 0
                    var maxBottom = Int.MIN_VALUE
                    for (rect in images) {
                        totalArea += rect.area()
                        val left = rect.left
                        if (left < minLeft) {
                            minLeft = left
                        }
                        val top = rect.top
                        if (top < minTop) {
                            minTop = top
                        }
                        val right = rect.right
                        if (right > maxRight) {
                            maxRight = right
                        }
                        val bottom = rect.bottom
                        if (bottom > maxBottom) {
                            maxBottom = bottom
                        }
                    }
                    // The +1 on each side treats right and bottom as inclusive pixel coordinates,
                    // matching maskDensity; a single rect from (0,0) to (9,9) gives a 10 by 10 box
                    // of area 100.
                    val bboxArea = (maxRight - minLeft + 1).toFloat() * (maxBottom - minTop + 1)
                    // Rejects a group whose overall box covers under 40% of the image, or whose
                    // pieces fill under half of that box, for example a 1000 px box holding only
                    // 400 px of rects.
                    if (bboxArea / imageArea < 0.4f || bboxArea > 0.0f && totalArea / bboxArea < 0.5f) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        // Suspends until the lifecycle reaches at least the started stage.
        @JvmStatic
        suspend fun awaitStarted(lifecycle: LifecycleRef) {
            // Returns at once when the lifecycle is already started, so no observer is added.
            if (lifecycle.currentStage.compareTo(LifeStage.STARTED) >= 0) {
                return
            }
            var observer: StageObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val resumer = ResumeOnStartObserver(continuation)
                    observer = resumer
                    lifecycle.addObserver(resumer)
                }
            } finally {
                val added = observer
                if (added != null) {
                    lifecycle.removeObserver(added)
                }
            }
        }

        @JvmStatic
        fun buildSmbUri(id: Long, base: String, child: String): String {
            return "smb:$id:${joinPath(base, child)}"
        }

        @JvmStatic
        fun emptyRangeMessage(from: Number, until: Number): String {
            return "Random range is empty: [$from, $until)."
        }

        // Fractions of the overlap center inside `box`, one per axis.
        @JvmStatic
        fun overlapCenterFraction(area: IntBox, box: IntBox): Long {
            val boxLeft = box.left
            val boxBottom = box.bottom
            val boxLeft2 = box.left
            val boxRight = box.right
            val boxTop = box.top
            val areaRight = area.right
            val areaTop = area.top
            val areaBottom = area.bottom
            val areaLeft = area.left
            var fy = 1.0f
            val fx: Float
            // A box entirely left of the area gives 0, a box entirely right gives 1; otherwise the
            // midpoint of the overlap relative to the box. For a box spanning 0 to 10 and an area
            // spanning 4 to 20, the overlap midpoint is 7, giving 0.7.
            if (boxLeft < areaRight) {
                if (boxRight <= areaLeft) {
                    fx = 1.0f
                } else if (box.width() != 0) {
                    val max = Math.max(areaLeft, boxLeft2)
                    // Integer division truncates the midpoint before it is scaled.
                    fx = ((Math.min(area.right, boxRight) + max) / 2 - boxLeft2).toFloat() / box.width()
                } else {
                    fx = 0.0f
                }
            } else {
                fx = 0.0f
            }
            if (boxTop < areaBottom) {
                if (boxBottom > areaTop) {
                    if (box.height() != 0) {
                        val max = Math.max(areaTop, boxTop)
                        fy = ((Math.min(areaBottom, boxBottom) + max) / 2 - boxTop).toFloat() / box.height()
                    } else {
                        fy = 0.0f
                    }
                }
            } else {
                fy = 0.0f
            }
            return packFractionPair(fx, fy)
        }

        @JvmStatic
        fun joinPath(base: String, child: String): String {
            val trimmedBase = StringOps.trimChar(base, '/')
            val trimmedChild = StringOps.trimChar(child, '/')
            // An empty base yields only the child, so no leading slash appears.
            if (trimmedBase.length == 0) {
                return trimmedChild
            }
            return "$trimmedBase/$trimmedChild"
        }

        @JvmStatic
        fun buildCvSmbUri(id: Long, base: String, child: String): String {
            return "cv:smb:$id:${joinPath(base, child)}"
        }

        @JvmStatic
        fun newInstance(c: Class<*>): Model? {
            val declaredConstructor: Constructor<*>
            try {
                declaredConstructor = c.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                ReflectFailures.failWithCause("Cannot create an instance of ", c, e)
                return null
            }
            // Only a public no-arg constructor is used; any other case fails.
            if (Modifier.isPublic(declaredConstructor.modifiers)) {
                try {
                    return declaredConstructor.newInstance() as Model
                } catch (e: InstantiationException) {
                    ReflectFailures.failWithCause("Cannot create an instance of ", c, e)
                    return null
                } catch (e: IllegalAccessException) {
                    ReflectFailures.failWithCause("Cannot create an instance of ", c, e)
                    return null
                }
            }
            ErrorHelper.failFor(c, "Cannot create an instance of ")
            return null
        }

        @JvmStatic
        fun findAnnotationOfType(annotations: Array<Annotation>, name: QualifiedName): AnnotationWrapper? {
            val match = annotations.firstOrNull { annotation ->
                ClassIds.of(annotation.annotationClass.java).fqName() == name
            }
            if (match != null) {
                return AnnotationWrapper(match)
            }
            return null
        }

        @JvmStatic
        fun wrapAnnotations(annotations: Array<Annotation>): ArrayList<AnnotationWrapper> =
            ArrayList<AnnotationWrapper>(annotations.size).also { result ->
                for (i in annotations) {
                    result.add(AnnotationWrapper(i))
                }
            }

        @JvmStatic
        fun unwrapInnerModifier(type: TypeRef): TypeRef? {
            if (type is EnhancedType) {
                return type.enhancement()
            }
            return null
        }

        @JvmStatic
        fun lastInsertedRowId(connection: DbConnection): Long {
            // With no changed rows, -1 is returned instead of a stale last_insert_rowid.
            if (getChangedRowCount(connection) == 0) return -1L
            return connection.prepare("SELECT last_insert_rowid()").use { s ->
                s.step()
                s.getLong(0)
            }
        }

        @JvmStatic
        fun parentOrDisjoint(view: View): ViewParent? {
            val parent = view.parent
            if (parent != null) {
                return parent
            }
            // A view with no real parent may carry a substitute parent in a view tag.
            val tag = view.getTag(R.id.view_tree_disjoint_parent)
            if (tag is ViewParent) {
                return tag
            }
            return null
        }

        @JvmStatic
        fun asSegment(o: Any?): ChannelSegment? {
            if (o !== Globals.CLOSED) {
                return o as ChannelSegment?
            }
            ErrorHelper.failState("Does not contain segment")
            return null
        }

        @JvmStatic
        fun stringResource(composer: ComposeContext, id: Int): String {
            val configuration = LocalConfiguration
            val c = composer as ComposeContextImpl
            c.consume(configuration)
            return (c.consume(LocalContext) as Context).resources.getString(id)
        }

        @JvmStatic
        fun getChangedRowCount(connection: DbConnection): Int {
            return connection.prepare("SELECT changes()").use { s ->
                s.step()
                s.getLong(0).toInt()
            }
        }

        @JvmStatic
        fun inheritEffect(type: ResolvedType, from: TypeRef): ResolvedType? {
            return wrapWithEffect(type, unwrapInnerModifier(from))
        }

        @JvmStatic
        fun reflectionMethods(): ChannelHolder {
            val cached = reflectionCache
            // The lookup runs once and is cached; on runtimes without these Class methods every
            // entry is null and isSealed returns null.
            if (cached == null) {
                val holder = try {
                    ChannelHolder(
                        Class::class.java.getMethod("isSealed"),
                        Class::class.java.getMethod("getPermittedSubclasses"),
                        Class::class.java.getMethod("isRecord"),
                        Class::class.java.getMethod("getRecordComponents"),
                        9.toByte()
                    )
                } catch (e: NoSuchMethodException) {
                    ChannelHolder(null, null, null, null, 9.toByte())
                }
                reflectionCache = holder
                return holder
            }
            return cached
        }

        // Share of set mask cells inside the rectangle, rows laid out `width` cells apart.
        @JvmStatic
        fun maskDensity(rect: IntRect, width: Int, mask: BooleanArray): Float {
            var count = 0
            // Bounds are inclusive on both ends, so the rectangle must lie inside the mask grid; a
            // row or column at the edge is counted, and area() is assumed to match that inclusive
            // count.
            for (row in rect.top..rect.bottom) {
                val rowStart = row * width
                for (col in rect.left..rect.right) {
                    if (mask[rowStart + col]) {
                        count++
                    }
                }
            }
            return count.toFloat() / rect.area()
        }
    }
}
