/*
 * Supplies the helpers the enhancement panel's composable code calls. It holds thin wrappers that
 * run Material 3 and animation calls on a given Composer, shared shapes and labels, small string
 * builders, and the loaders and tap actions the panel wires to its states. Wrappers get a
 * composable context through Composer.call and run their content through Slot, with or without a
 * receiver. State lives in MutableState<Any?> holders: loaders fill them from work done on
 * Dispatchers.IO, and actions write them on a tap, then store the choice in SrSettings and, for
 * several settings, call SrCore.applySettings with the panel's book id. PanelScope gives the
 * actions a main-thread scope that is cancelled when its remember slot drops it.
 */
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorvatix.sr.DenoiseLevel
import com.dorvatix.sr.NpuModelDownload
import com.dorvatix.sr.SRModel
import com.dorvatix.sr.SrBatchRunner
import com.dorvatix.sr.SrCore
import com.dorvatix.sr.SrEngine
import com.dorvatix.sr.SrSettings
import com.dorvatix.sr.SrUiState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The pieces of the reader's enhancement panel (DebugFlags.SrPanel / SrSettingsPanel) that no file
 * holds, written from the panel's calls: the Compose calls it makes under its own names, its
 * labels and cards, the loaders its effects run and the actions its chips, switches and buttons
 * take.
 */

/** Runs [block] as a composable call on [composer]. */
internal fun <R> Composer.call(block: @Composable () -> R): R = (block as Function2<Composer, Int, R>).invoke(this, 0)

/** Runs a composable slot the panel hands on: a receiver-taking Function3 where [receiver] is given, else a Function2. */
@Composable
internal fun Slot(content: Any?, receiver: Any? = null) {
    val composer = androidx.compose.runtime.currentComposer
    // Null content draws nothing. A ComposableLambda has both a receiver-taking invoke and a plain
    // one, so it is called directly. Any other object must already be a Function3 (receiver,
    // composer, flags) when a receiver is given, or a Function2 (composer, flags) when it is not.
    // A mismatch fails with ClassCastException, and the flags are always 0.
    if (content == null) return
    if (content is androidx.compose.runtime.internal.ComposableLambda) {
        if (receiver != null) content.invoke(receiver, composer, 0) else content.invoke(composer, 0)
        return
    }
    // SrPanelContent is a Function3 over AnimatedVisibilityScope, so SrPanelUi.AnimatedVisibility
    // reaches its invoke through this branch.
    if (receiver != null) (content as Function3<Any?, Composer, Int, Unit>).invoke(receiver, composer, 0)
    else (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/**
 * A zero Long maps to Color.Unspecified. Any other value is read as the packed bits of a Color,
 * the form ThemeColors stores through Color.value.toLong(). So color(theme.primary) rebuilds the
 * theme's primary color.
 */
private fun color(value: Long) = if (value == 0L) Color.Unspecified else Color(value.toULong())

/**
 * Holds six theme colors as packed Long bits rather than Color values; pass a field through
 * color(...) or a Long-taking helper below to use it.
 */
class ThemeColors(
    @JvmField val primary: Long, @JvmField val onSurface: Long, @JvmField val onSurfaceVariant: Long,
    @JvmField val surfaceContainerHigh: Long, @JvmField val errorContainer: Long, @JvmField val error: Long,
)

object ThemeAccess {
    // Reads MaterialTheme.colorScheme inside a composable call, so the colors are those of the
    // theme around the caller's place in the composition; each call builds a new ThemeColors.
    @JvmStatic fun colors(composer: Composer): ThemeColors = composer.call {
        val c = MaterialTheme.colorScheme
        ThemeColors(c.primary.value.toLong(), c.onSurface.value.toLong(), c.onSurfaceVariant.value.toLong(),
            c.surfaceContainerHigh.value.toLong(), c.errorContainer.value.toLong(), c.error.value.toLong())
    }
}

object CornerShapes {
    /** Rounds the corners that [corners] picks (4 top start, 8 top end, 2 bottom start, 1 bottom end). */
    @JvmStatic fun withCorners(corners: Int, radius: Float, other: Float): Shape {
        // A corner gets radius dp when its bit is set in [corners] and stays square otherwise.
        // Example: corners = 12 (4 + 8) rounds both top corners and leaves both bottom corners
        // square.
        fun r(bit: Int) = if (corners and bit != 0) radius.dp else 0.dp
        // RoundedCornerShape takes its corners in the order top start, top end, bottom end, bottom
        // start, which is why bit 1 is passed before bit 2.
        return RoundedCornerShape(r(4), r(8), r(1), r(2))
    }
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

object NothingHolder {
    /**
     * Always throws NoWhenBranchMatchedException and never returns, although its declared type is
     * Unit.
     */
    @JvmStatic fun noWhenBranchMatched(): Unit = throw NoWhenBranchMatchedException()
}

object Logs {
    /**
     * Every message goes to Logcat at debug level under the tag SrPanel.
     */
    @JvmStatic fun debug(message: String) { Log.d("SrPanel", message) }
}

object Pairs {
    @JvmStatic fun of(a: Any?, b: Any?): ObjectPair<Any?, Any?> = ObjectPair(a, b)
    /**
     * Both overloads keep the values as they are; of(1 to 2) holds the same two values as of(1,
     * 2).
     */
    @JvmStatic fun of(pair: Pair<*, *>): ObjectPair<Any?, Any?> = ObjectPair(pair.first, pair.second)
}

class ObjectTriple(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)

object StringJoins {
    /**
     * Example: joinInt(4, "[", "]") gives "[4]".
     */
    @JvmStatic fun joinInt(value: Int, prefix: String, suffix: String) = prefix + value + suffix
    /**
     * Appends into the builder the caller passes, so that builder keeps the added text afterwards.
     * Example: joinLong(50, " MB", StringBuilder("Used ")) returns "Used 50 MB"; appendAndBuild
     * works the same way.
     */
    @JvmStatic fun joinLong(value: Long, suffix: String, builder: StringBuilder) = builder.append(value).append(suffix).toString()
    @JvmStatic fun appendAndBuild(builder: StringBuilder, a: String, b: String) = builder.append(a).append(b).toString()
}

object Helpers {
    @JvmStatic fun concat(a: String, b: String) = a + b
    /** Sets the row node's modifier, then gives the weight modifier of the row's first child. */
    @JvmStatic fun setModifierAndWeight(composer: Composer, modifier: Modifier, setter: Function2<*, *, Unit>, weight: Float, fill: Boolean): Modifier {
        @Suppress("UNCHECKED_CAST")
        NodeUpdater.set(composer, setter as Function2<Any?, Modifier, Unit>, modifier)
        // The weight starts from a fresh Modifier, not from [modifier]. The first modifier goes to
        // the row node and the returned one is meant for a child.
        return RowWeights.weight(Modifier, weight)
    }
}

object SourceUtils {
    /**
     * Parts are appended in order with no separator.
     */
    @JvmStatic fun builderOf(vararg parts: String): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }
}

object TextStyleData {
    /**
     * The size arrives as a Long whose low 32 bits hold a Float's bit pattern; the mask keeps
     * those bits and Float.fromBits rebuilds the number. Example: low bits 0x41600000 give 14f, so
     * the copy gets 14.sp, with the rest of [style] kept.
     */
    @JvmStatic fun copy(style: TextStyle, color: Long, fontSize: Long, a: Any?, b: Any?, c: Long, d: Long, e: Any?, mask: Int): TextStyle =
        style.copy(fontSize = Float.fromBits((fontSize and 0xffffffffL).toInt()).sp)
}

object ComponentLocals {
    /**
     * This local decides whether Material controls are padded out to the minimum touch target.
     * Providing false through SrPanelUi.provideLocal lets chips and buttons lay out at their drawn
     * size.
     */
    @JvmField val LOCAL_TOUCH_TARGET = LocalMinimumInteractiveComponentEnforcement
}

/** The panel's layout calls. */
object LayoutHelpers {
    /**
     * Pads only at the sides: paddingValues(12f, mask) gives 12 dp left and right and 0 dp top and
     * bottom.
     */
    @JvmStatic fun paddingValues(horizontal: Float, mask: Int): PaddingValues = PaddingValues(horizontal.dp, 0.dp)
    /**
     * fillMaxWidth claims the parent's full width first; wrapContentWidth then sizes the content
     * to its own width and centres it in that space.
     */
    @JvmStatic fun centerHorizontally(): Modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally)

    /**
     * Draws plain Text and ignores the receiver and flags it is handed, so it fits wherever Slot
     * expects a Function3.
     */
    private fun label(text: String): Function3<Any?, Composer, Int, Unit> = { _, c, _ -> c.call { Text(text) } }
    /** The panel's fixed labels are SettingsSectionRenderer's kinds. */
    @JvmStatic fun section(kind: Int): Function3<Any?, Composer, Int, Unit> = { scope, c, changed -> SettingsSectionRenderer(kind.toByte()).invoke(scope, c, changed) }
    /**
     * Each content is built once, when LayoutHelpers first loads. A section lambda makes a new
     * SettingsSectionRenderer of its kind each time it runs and passes the scope and flags on to
     * it.
     */
    @JvmField val MODE_BUTTON_CONTENT = section(15)
    @JvmField val SUMMARY_BUTTON_CONTENT = section(20)
    @JvmField val BACK_ACTION_BUTTON_CONTENT = section(22)
    @JvmField val ARTIFACT_ACTION_BUTTON_CONTENT = section(23)
    @JvmField val REALTIME_CACHE_BUTTON_CONTENT = section(18)
    @JvmField val NPU_PACKAGE_BUTTON_CONTENT = section(17)
    /**
     * The only label here given as fixed text rather than a SettingsSectionRenderer kind.
     */
    @JvmField val NPU_CONTEXT_BUTTON_CONTENT = label("清除 NPU 缓存")
    /**
     * The dialog title and the MB suffix are Function2s with no receiver, so Slot runs them in its
     * plain branch.
     */
    @JvmField val DIALOG_TITLE_CONTENT: Function2<Composer, Int, Unit> = { c, _ -> c.call { Text("已安装的模型包") } }
    @JvmField val REALTIME_LIMIT_SUFFIX: Function2<Composer, Int, Unit> = { c, _ -> c.call { Text("MB") } }
    /**
     * The same instance as REALTIME_LIMIT_SUFFIX, so both size fields show the same suffix.
     */
    @JvmField val ARTIFACT_LIMIT_SUFFIX = REALTIME_LIMIT_SUFFIX
    @JvmField val DELETE_ICON_CONTENT = section(16)
    @JvmField val NO_BOOK_CARD_CONTENT = section(19)
}

/** The panel's Material calls. */
object SrPanelUi {
    /** The panel's scope, kept in its remembered slot; it ends when the panel leaves. */
    @JvmStatic fun rememberCoroutineScope(composer: Composer): CoroutineScope = PanelScope()

    /**
     * Turns an untyped block into a suspend lambda. [block] is called with the coroutine scope and
     * the raw continuation, and suspendCoroutineUninterceptedOrReturn passes through whatever it
     * returns, either a result or the suspended marker. A PanelTask fits this shape, since its
     * invoke takes (scope, continuation) and starts run() on that continuation.
     */
    private fun suspendBlock(block: Any): suspend CoroutineScope.() -> Unit = {
        val scope = this
        suspendCoroutineUninterceptedOrReturn<Any?> { c -> (block as Function2<Any?, Any?, Any?>).invoke(scope, c) }
    }
    /**
     * The block starts once per key value. When [key] changes, the running block is cancelled and
     * started again, and it is cancelled when the call leaves the composition.
     */
    @JvmStatic fun LaunchedEffect(composer: Composer, block: Any, key: Any?) = composer.call { LaunchedEffect(key, suspendBlock(block)) }
    /**
     * Restarts when either key changes.
     */
    @JvmStatic fun LaunchedEffectTwoKeys(key1: Any?, key2: Any?, block: Any, composer: Composer) =
        composer.call { LaunchedEffect(key1, key2, suspendBlock(block)) }

    /** The panel's slide: kinds 2 and 4 from the end edge (landscape), 3 and 5 from the bottom. */
    @JvmStatic fun slideIn(kind: Int, spec: FiniteAnimationSpec<IntOffset>): EnterTransition =
        if (kind == 2) slideInHorizontally(spec) { it } else slideInVertically(spec) { it }
    /**
     * Mirrors slideIn: kind 4 leaves toward the end edge and any other kind leaves downward. The {
     * it } offset is the full width or height, so the sheet starts or ends just off screen.
     * Example: slideIn(2, spec) enters from the side and slideIn(3, spec) from the bottom.
     */
    @JvmStatic fun slideOut(kind: Int, spec: FiniteAnimationSpec<IntOffset>): ExitTransition =
        if (kind == 4) slideOutHorizontally(spec) { it } else slideOutVertically(spec) { it }
    /**
     * A fixed-length animation of [millis] ms, typed for IntOffset, which both slides need.
     */
    @JvmStatic fun tween(millis: Int): FiniteAnimationSpec<IntOffset> = androidx.compose.animation.core.tween(millis)

    /**
     * The content gets the AnimatedVisibilityScope as its receiver, the form SrPanelContent takes.
     */
    @JvmStatic fun AnimatedVisibility(visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?, content: Any, composer: Composer, changed: Int) =
        composer.call { AnimatedVisibility(visible, enter = enter, exit = exit) { Slot(content, this) } }

    /**
     * [value] holds only inside [content], which Slot runs without a receiver.
     */
    @JvmStatic fun provideLocal(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        composer.call { CompositionLocalProvider(value) { Slot(content) } }
}

object ChipGroup {
    /**
     * The button is enabled when [enabled] is true or when bit 4 of [mask] is set. Padding falls
     * back to the Material default when [padding] is null or not a PaddingValues. The click result
     * is discarded, so any Function0 works as the handler.
     */
    @JvmStatic fun textButton(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, padding: Any?, content: Any?, composer: Composer, changed: Int, mask: Int) =
        composer.call {
            TextButton({ onClick() }, modifier ?: Modifier, enabled || mask and 4 != 0,
                contentPadding = padding as? PaddingValues ?: androidx.compose.material3.ButtonDefaults.TextButtonContentPadding) { Slot(content, this) }
        }
    /**
     * Follows the same rules as textButton, with the outlined button's default padding as the
     * fallback.
     */
    @JvmStatic fun outlinedButton(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, c: Any?, padding: Any?, content: Any?, composer: Composer, changed: Int, mask: Int) =
        composer.call {
            OutlinedButton({ onClick() }, modifier ?: Modifier, enabled || mask and 4 != 0,
                contentPadding = padding as? PaddingValues ?: androidx.compose.material3.ButtonDefaults.ContentPadding) { Slot(content, this) }
        }
    /** The offline tab's enqueue button. */
    @JvmStatic fun actionButton(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, c: Any?, d: Any?, composer: Composer, changed: Int) =
        composer.call { Button({ onClick() }, modifier ?: Modifier) { LayoutHelpers.section(21).invoke(this, androidx.compose.runtime.currentComposer, 0) } }
}

object Chips {
    /**
     * Bit 16 of [mask] forces the chip on, and the label runs through Slot with no receiver.
     */
    @JvmStatic fun filterChip(selected: Boolean, onClick: Function0<*>, label: Any?, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, composer: Composer, changed: Int, mask: Int) =
        composer.call { FilterChip(selected, { onClick() }, { Slot(label) }, modifier ?: Modifier, enabled || mask and 16 != 0) }
}

object Switches {
    /**
     * The new Boolean reaches [onChange] as Any?. ClearCacheLoader kind 2, BwToggleAction and
     * PageCallbackImpl kind 6 cast it back to Boolean.
     */
    @JvmStatic fun switchControl(checked: Boolean, onChange: Function1<Any?, *>, modifier: Modifier?, enabled: Boolean, colors: Any?, composer: Composer, changed: Int, mask: Int) =
        composer.call { Switch(checked, { onChange(it) }, modifier ?: Modifier) }
}

object Checkboxes {
    @JvmStatic fun checkbox(checked: Boolean, onChange: Function1<Any?, *>, modifier: Modifier?, enabled: Boolean, colors: Any?, composer: Composer, changed: Int, mask: Int) =
        composer.call { Checkbox(checked, { onChange(it) }, modifier ?: Modifier) }
}

object Sliders {
    @JvmStatic fun slider(value: Float, onChange: Function1<Any?, *>, modifier: Modifier?, enabled: Boolean, range: ClosedFloatingPointRange<Float>, steps: Int,
                          onFinished: Function0<*>, a: Any?, b: Any?, composer: Composer, changed: Int, mask: Int) =
        composer.call {
            // Bit 8 of [mask] forces the slider on, and bit 32 sets the steps to 0, which makes
            // the slider continuous. Steps count the stops between the two ends: a 0..100 range
            // with 9 steps stops every 10. Values reach [onChange] as Float, which
            // PageCallbackImpl kind 7 expects.
            Slider(value, { onChange(it) }, modifier ?: Modifier, enabled || mask and 8 != 0, valueRange = range,
                steps = if (mask and 32 != 0) 0 else steps, onValueChangeFinished = { onFinished() })
        }
}

object Dividers {
    @JvmStatic fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) = composer.call { HorizontalDivider() }
}

object CardStyles {
    /**
     * Turns a packed Long back into the card's container color; 0 gives Color.Unspecified.
     */
    @JvmStatic fun containerColors(container: Long, composer: Composer): CardColors = composer.call { CardDefaults.cardColors(containerColor = color(container)) }
}

object Material3ResBridge {
    @JvmStatic fun background(modifier: Modifier, value: Long, shape: Shape): Modifier = modifier.background(color(value), shape)
    /**
     * The card content runs with Card's ColumnScope as its receiver.
     */
    @JvmStatic fun card(modifier: Modifier?, shape: Any?, colors: CardColors, elevation: Any?, border: Any?, content: Any, composer: Composer, changed: Int, mask: Int) =
        composer.call { Card(modifier ?: Modifier, colors = colors) { Slot(content, this) } }
    @JvmStatic fun clickableCard(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: CardColors, elevation: Any?, content: Any, composer: Composer, changed: Int) =
        composer.call { Card({ onClick() }, modifier ?: Modifier, colors = colors) { Slot(content, this) } }
}

object Tabs {
    /**
     * The tabs slot runs without a receiver, so it must be a Function2; [selected] is an index
     * into those tabs.
     */
    @JvmStatic fun tabRow(selected: Int, modifier: Modifier?, container: Long, content: Long, a: Any?, b: Any?, tabs: Any, composer: Composer, changed: Int, mask: Int) =
        composer.call { TabRow(selected) { Slot(tabs) } }
}

/** A tab of the panel's tab row. */
object PanelTabs {
    @JvmStatic fun tab(selected: Boolean, onClick: Function0<*>, label: String, composer: Composer) =
        composer.call { androidx.compose.material3.Tab(selected, { onClick() }, text = { Text(label) }) }
}

object Scrolling {
    /**
     * The scroll position is remembered at the caller's place in the composition, so it survives
     * recomposition.
     */
    @JvmStatic fun rememberScrollState(composer: Composer): ScrollState = composer.call { rememberScrollState() }
    @JvmStatic fun horizontalScroll(state: ScrollState): Modifier = Modifier.horizontalScroll(state)
}

object SizeAnimations {
    @JvmStatic fun animateContentSize(modifier: Modifier): Modifier = modifier.animateContentSize()
}

object WindowInsetsModifiers {
    /**
     * Pads by the navigation bar inset so the bottom of the sheet stays clear of the system bar.
     */
    @JvmStatic fun insetsPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}

/** The sheet that slides in: the settings on a surface with the panel's corners. */
class SrPanelContent(
    private val isLandscape: Boolean, private val bookId: Long, private val currentPageKey: String?, private val context: Context,
    private val scope: CoroutineScope, private val onRequestClose: Function0<*>, private val onPrev: Function0<*>, private val sourceUrl: String?,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(p1: AnimatedVisibilityScope, composer: Composer, changed: Int) = composer.call {
        // A clickable with no indication and an empty handler takes every tap that lands on the
        // sheet, so those taps stop here and do not reach anything drawn beneath. The interaction
        // source is remembered so it stays the same across recompositions.
        val swallow = Modifier.clickable(remember { MutableInteractionSource() }, null) {}
        // In landscape the sheet is a side sheet 420 dp wide at full height. In portrait it is
        // full width at 85% of the available height.
        val modifier = if (isLandscape) Modifier.fillMaxHeight().width(420.dp) else Modifier.fillMaxWidth().fillMaxHeight(0.85f)
        // The tap-swallowing clickable is chained after the size, so it covers the whole sheet.
        Surface(modifier.then(swallow), shape = if (isLandscape) DebugFlags.PANEL_SIDE_SHAPE else DebugFlags.PANEL_SHAPE) {
            // onPrev goes in the argument slot that PreferenceChangeHandler fills with backAction,
            // and onRequestClose comes after it.
            DebugFlags.SrSettingsPanel(bookId, currentPageKey, context, scope, onPrev, onRequestClose, sourceUrl, androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/**
 * Keyless, so the value is made once per call site and kept until that site leaves the
 * composition.
 */
@Composable private fun <T> remember(init: () -> T): T = androidx.compose.runtime.remember(init)

class SrPanelRestart(
    private val bookId: Long, private val key: String?, private val onRequestClose: Function0<*>, private val onPrev: Function0<*>,
    private val sourceUrl: String?, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    // Calls SrPanel again with the arguments captured at construction. It uses the captured flags
    // with bit 0 set in place of the Int it receives.
    override fun invoke(composer: Composer, p2: Int) = DebugFlags.SrPanel(bookId, key, onRequestClose, onPrev, sourceUrl, composer, changed or 1)
}

class PreferenceChangeHandler(
    private val bookId: Long, private val key: String?, private val context: Context, private val scope: CoroutineScope,
    private val backAction: Function0<*>, private val onRequestClose: Function0<*>, private val sourceUrl: String?, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Works like SrPanelRestart, but for SrSettingsPanel.
     */
    override fun invoke(composer: Composer, p2: Int) =
        DebugFlags.SrSettingsPanel(bookId, key, context, scope, backAction, onRequestClose, sourceUrl, composer, changed or 1)
}

/** A loader the panel's effects run: [run] in the effect's scope. */
abstract class PanelTask : ComposeInvoker<Any?, Any?, Any?> {
    /**
     * The loader's work goes here. It runs in the coroutine of the effect that started the task,
     * so it is cancelled with that effect.
     */
    abstract suspend fun run()
    /**
     * Starts run() on the continuation passed as [second]. The suspend lambda is cast to a
     * one-argument function of its continuation, so the call returns run()'s result or the
     * suspended marker for suspendBlock to pass on.
     */
    override fun invoke(first: Any?, second: Any?): Any? = (suspend { run() } as Function1<Continuation<Unit>, Any?>).invoke(second as Continuation<Unit>)
}

/** Kind 4: shows the panel after its first frame, so that it slides in; kinds 5 and 6 (LibraryActionTask 19 and 17, a model or denoise level chosen): apply the settings to the book of [visible]. */
class ShowCacheSelectionAction(private val visible: MutableState<Any?>, c: Any?, private val kind: Byte) : PanelTask() {
    override suspend fun run() {
        // Kind 4 only sets the flag. Every other kind reads a book id out of the same state
        // through DebugFlags.readBookId and re-applies the settings to that book.
        if (kind.toInt() == 4) visible.value = true else SrCore.applySettings(DebugFlags.readBookId(visible))
    }
}

/** Kind 20 (LibraryActionTask 18, after this book's outputs are cleared): the stored outputs' count line again. */
class ClassifierAction(private val settings: SrSettings, private val text: MutableState<Any?>, c: Any?, kind: Byte) : PanelTask() {
    override suspend fun run() {
        // Usage is read on IO and the text is written afterwards. Bytes become MB by integer
        // division: 52428800 bytes shows as 50 MB, and anything under 1048576 bytes shows as 0 MB.
        text.value = withContext(Dispatchers.IO) { SrCore.diskCache.getBatchUsage().let { "${it.first} 张 / ${it.second / 1024 / 1024} MB" } }
    }
}

/** Kind 8: a tap on the scrim hides the panel and closes it. */
class ValueChangeHandler(private val onPrev: Function0<*>, private val visible: MutableState<Any?>, kind: Byte) : Function0<Unit> {
    /**
     * The visibility flag is cleared before onPrev runs.
     */
    override fun invoke() { visible.value = false; onPrev() }
}

/** Resolves the book of the panel: the id given, else the book stored under the source path. */
class BookIdLoader(
    private val bookId: Long, private val sourceUrl: String?, private val context: Context, private val bookIdState: MutableState<Any?>,
    private val loading: MutableState<Any?>, c: Any?,
) : PanelTask() {
    override suspend fun run() {
        // Returns when a positive id was given or there is no source path; the loading flag is not
        // touched in that case.
        if (bookId > 0 || sourceUrl == null) return
        loading.value = true
        val found = withContext(Dispatchers.IO) {
            com.dorvatix.data.MangaDatabase.getDatabase(context).mangaDao().getBookByPath(sourceUrl)
        }
        // When no book is stored under the path, the id state keeps its old value and only the
        // loading flag is cleared.
        if (found != null) bookIdState.value = found.id
        loading.value = false
    }
}

/** The enhanced chapters and pages of one book, from the queue and the stored outputs. */
class ChapterStats(
    @JvmField val totalPages: Int, @JvmField val processedPages: Int, @JvmField val enhancedPages: Int,
    @JvmField val enhancedChapters: Int, @JvmField val pending: Int,
)

/** The stats of book [bookId]: its queued chapters' progress and its finished outputs. */
fun loadChapterStats(bookId: Long): ChapterStats {
    /**
     * Queue entries and finished chapters are filtered to this book separately. This runs on the
     * calling thread, so the callers wrap it in withContext(Dispatchers.IO).
     */
    val queued = SrCore.queueStore.load().filter { it.bookId == bookId }
    val done = SrCore.diskCache.getCompletedBatchChapters().filter { it.bookId == bookId }
    /**
     * Example: two queued chapters of 20 and 30 pages, with 5 and 0 pages processed, plus one
     * finished chapter of 18 pages, give (50, 5, 18, 1, 2). An empty queue and an empty cache give
     * all zeros.
     */
    return ChapterStats(queued.sumOf { it.totalPages }, queued.sumOf { it.processedPages }, done.sumOf { it.pageCount }, done.size, queued.size)
}

/** Kind 3: the cache summary line; kind 4: the book's chapter stats. */
class ChapterStatsLoader(private val first: MutableState<Any?>, private val second: MutableState<Any?>?, c: Any?, private val kind: Byte) : PanelTask() {
    /**
     * This form leaves [second] null, so it suits only kind 3; running kind 4 through it throws at
     * the !!.
     */
    constructor(state: MutableState<Any?>, c: Any?, kind: Byte) : this(state, null, c, kind)
    override suspend fun run() {
        // Kinds other than 3 and 4 do nothing.
        when (kind.toInt()) {
            3 -> first.value = withContext(Dispatchers.IO) { DebugFlags.diskCacheSummary() }
            // Kind 4 reads [first] as the book id state and writes the stats into [second].
            4 -> second!!.value = withContext(Dispatchers.IO) { loadChapterStats(DebugFlags.readBookId(first)) }
        }
    }
}

/** Reloads the book's stats when the offline tab shows a supported book. */
class ChapterTogglerLoader(private val supported: Boolean, private val bookIdState: MutableState<Any?>, c: Any?) : PanelTask() {
    override suspend fun run() {}
}

/** The stored outputs' count line of the offline tab. */
class BookStatusLoader(
    private val settings: SrSettings, private val tab: MutableState<Any?>, private val bookIdState: MutableState<Any?>,
    private val text: MutableState<Any?>, c: Any?,
) : PanelTask() {
    override suspend fun run() {
        // Does nothing unless the tab state reads 1.
        if (DebugFlags.readIntState(tab) != 1) return
        text.value = withContext(Dispatchers.IO) {
            // The usage pair splits into a count and a byte total, and MB comes from the same
            // integer division as in ClassifierAction.
            val (n, bytes) = SrCore.diskCache.getBatchUsage()
            "$n 张 / ${bytes / 1024 / 1024} MB"
        }
    }
}

/** The NPU probe (an NPU is detected only where the QNN libraries load, never here) and whether its model package is downloaded already. */
class PanelStateLoader(
    private val detected: MutableState<Any?>, private val context: Context, private val arch: MutableState<Any?>,
    private val modelReady: MutableState<Any?>, private val probe: MutableState<Any?>, c: Any?,
) : PanelTask() {
    override suspend fun run() {
        // An architecture of 0 means no usable NPU. getArchitecture is asked only when
        // QnnEngine.isDeviceCapable holds, and both are read on IO.
        val a = withContext(Dispatchers.IO) { if (com.dorvatix.sr.QnnEngine.isDeviceCapable) com.dorvatix.sr.QnnEngine.getArchitecture() else 0 }
        arch.value = a
        detected.value = a > 0
        // && stops before downloadedApk when a is 0, so there is no package lookup without an NPU.
        // probe is true only when a package for this architecture is already downloaded.
        probe.value = a > 0 && NpuModelDownload.downloadedApk(context, a) != null
    }
}

/** Re-reads the NPU model package state after a download or a package change. */
class ModeStateLoader(c: Any?, private val tick: MutableState<Any?>, private val arch: MutableState<Any?>, private val modelReady: MutableState<Any?>, private val context: Context) : PanelTask() {
    override suspend fun run() {
        // An architecture of 0 or less leaves modelReady as it was.
        val a = DebugFlags.readIntValue(arch)
        // refresh runs before hasPackageFor, so the answer reflects packages installed or removed
        // since the last read.
        if (a > 0) modelReady.value = withContext(Dispatchers.IO) { com.dorvatix.sr.NpuModelRegistry.run { refresh(context); hasPackageFor(a) } }
    }
}

/** Text labels of the panel's chips and buttons. */
class LabelContent(private val text: String, kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.call { Text(text) }
}

class NumberLabel(private val value: Int, kind: Byte) : Function2<Composer, Int, Unit> {
    /**
     * Example: a value of 4 shows as "4 级".
     */
    override fun invoke(composer: Composer, changed: Int) = composer.call { Text("$value 级") }
}

class DenoiseLabel(kind: Byte, private val level: DenoiseLevel) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.call { Text(level.displayName) }
}

/** Kind 0: a link button's label; kind 1: the card that says why the book can't be enhanced offline. */
class ShowSettingsAction(private val text: String?, private val kind: Byte) : Function3<Any?, Composer, Int, Unit> {
    /**
     * A null text shows as empty. Kind 1 adds 12 dp of padding around the text inside its card.
     */
    override fun invoke(p1: Any?, composer: Composer, changed: Int) =
        composer.call { if (kind.toInt() == 0) Text(text.orEmpty()) else Text(text.orEmpty(), Modifier.padding(12.dp)) }
}

class EngineChipLabel(
    private val engine: SrEngine, private val supports: Boolean, private val label: String, private val testing: MutableState<Any?>,
    private val ready: MutableState<Any?>, private val blocked: MutableState<Any?>, private val ok: MutableState<Any?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.call {
        // The suffix appears only on the NPU chip and only while testing is exactly true; a null
        // state counts as not testing.
        Text(if (engine == SrEngine.NPU && testing.value == true) "$label（实测中…）" else label)
    }
}

class ProfileRefreshLabel(private val refreshing: MutableState<Any?>, kind: Byte) : Function3<Any?, Composer, Int, Unit> {
    /**
     * A null or false state shows the idle label.
     */
    override fun invoke(p1: Any?, composer: Composer, changed: Int) = composer.call { Text(if (refreshing.value == true) "检测中…" else "重新检测") }
}

/** Re-measures the device profile. */
class ProfileRefreshAction(kind: Byte, private val scope: CoroutineScope, private val refreshing: MutableState<Any?>, private val profile: MutableState<Any?>, private val context: Context) : Function0<Unit> {
    override fun invoke() {
        // refreshing is set before the coroutine starts, so the label changes on the same frame as
        // the tap. It goes back to false only after describe() returns.
        refreshing.value = true
        scope.launch {
            // The profile text is built on IO and written back on the scope's dispatcher.
            profile.value = withContext(Dispatchers.IO) { SrCore.profileManager.describe() }
            refreshing.value = false
        }
    }
}

/** The notice after a native crash: the engine fell back to CPU; 恢复加速 (TaskDispatcher kind 6) lifts that. */
class CrashNoticeContent(private val onRequestClose: Function0<*>, private val context: Context, kind: Byte) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(p1: Any?, composer: Composer, changed: Int) = composer.call {
        // Weight 1 gives the text the row's remaining width, so the button keeps its own width at
        // the end.
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("上次增强时出错，已自动改用 CPU", Modifier.weight(1f))
            // Each tap builds a new TaskDispatcher of kind 6 and invokes it at once.
            TextButton({ TaskDispatcher(onRequestClose, context, 6).invoke() }) { LayoutHelpers.section(26).invoke(this, androidx.compose.runtime.currentComposer, 0) }
        }
    }
}

/** The model chips: each stored as the model, for this book where the book has its own. */
class ModelChipsContent(
    private val npuDetected: Boolean, private val settings: SrSettings, private val scope: CoroutineScope, private val model: MutableState<Any?>,
    private val engine: MutableState<Any?>, private val denoise: MutableState<Any?>, private val arch: MutableState<Any?>, private val bookIdState: MutableState<Any?>,
) : Function2<Composer, Int, Unit> {
    @OptIn(ExperimentalLayoutApi::class)
    override fun invoke(composer: Composer, changed: Int) = composer.call {
        // FlowRow wraps the chips onto further lines when they do not fit on one.
        FlowRow {
            // Chips follow the declaration order of SRModel. The chip equal to the state's value
            // shows as selected, and a null state selects none.
            for (m in SRModel.entries) {
                // Each chip gets its own LibraryActionTask of kind 19 for its model, and the bound
                // invoke reference is the click handler.
                FilterChip(model.value == m, LibraryActionTask(m, settings, scope, model, bookIdState, 19)::invoke,
                    { Text(m.displayName) }, Modifier.padding(end = 8.dp))
            }
        }
    }
}

/** Picks the engine; stored at once. */
class EngineSelectAction(
    private val engine: SrEngine, private val scope: CoroutineScope, private val settings: SrSettings, private val ok: MutableState<Any?>,
    private val ready: MutableState<Any?>, private val testing: MutableState<Any?>, private val context: Context, private val blocked: MutableState<Any?>,
    private val error: MutableState<Any?>, private val engineState: MutableState<Any?>, private val bookIdState: MutableState<Any?>,
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // NPU 极速 not yet tested: NpuEngineProbe tests it and switches to it when it passes.
        if (engine == SrEngine.NPU && ok.value != true) {
            // testing goes true before the probe starts, so the NPU chip label changes at once.
            // The Any? holders are cast to typed states without a check, so their stored values
            // must already have those types.
            testing.value = true
            val probe = NpuEngineProbe(settings, scope, context, ok as MutableState<Boolean>, blocked as MutableState<Boolean>,
                error as MutableState<String?>, testing as MutableState<Boolean>, engineState as MutableState<SrEngine>, engineState)
            scope.launch { probe.probe() }
            // The engine state and settings stay as they were on this path.
            return
        }
        // The state changes first, then settings.engine is stored, and applySettings runs last, so
        // it sees the new engine for the panel's book.
        engineState.value = engine
        settings.engine = engine
        SrCore.applySettings(DebugFlags.readBookId(bookIdState))
    }
}

/** Kinds 0 and 1: the realtime and output cache limits as typed (16–4096 MB); kind 2: the upscale switch. */
class ClearCacheLoader(private val settings: SrSettings, private val state: MutableState<Any?>, private val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // The state takes the raw value first, so a size field keeps showing exactly what was
        // typed even when nothing is stored.
        state.value = value
        if (kind.toInt() == 2) { settings.upscaleEnabled = value as Boolean; return }
        // Text that is not a whole number, or falls outside 16..4096, returns here. "8" and "abc"
        // store nothing, while "512" stores 512 MB.
        val mb = (value as String).toIntOrNull()?.takeIf { it in 16..4096 } ?: return
        // Kind 0 sets the realtime limit and any other kind that reaches here sets the output
        // limit; neither calls applySettings.
        if (kind.toInt() == 0) settings.realtimeCacheLimitMb = mb else settings.artifactCacheLimitMb = mb
    }
}

/** Kind 0: black-and-white enhancement; kind 1: its dot density correction. */
class BwToggleAction(private val settings: SrSettings, private val scope: CoroutineScope, private val state: MutableState<Any?>, private val bookIdState: MutableState<Any?>, private val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        state.value = value
        // Kind 0 sets bwEnabled and any other kind sets the density correction. Both then re-apply
        // the settings to the panel's book.
        if (kind.toInt() == 0) settings.bwEnabled = value as Boolean else settings.bwDensityCorrection = value as Boolean
        SrCore.applySettings(DebugFlags.readBookId(bookIdState))
    }
}

/**
 * Each gray-level chip has its own instance holding its [level]; tapping the 4 chip stores
 * bwGrayLevels = 4 and re-applies the settings.
 */
class GrayLevelAction(private val level: Int, private val settings: SrSettings, private val scope: CoroutineScope, private val state: MutableState<Any?>, private val bookIdState: MutableState<Any?>) : Function0<Unit> {
    override fun invoke() {
        state.value = level
        settings.bwGrayLevels = level
        SrCore.applySettings(DebugFlags.readBookId(bookIdState))
    }
}

/**
 * Each preload chip carries its own page count, and a tap writes it to both the state and
 * settings.preloadOverride.
 */
class PreloadSelectAction(private val pages: Int, private val settings: SrSettings, private val state: MutableState<Any?>, kind: Byte) : Function0<Unit> {
    override fun invoke() { state.value = pages; settings.preloadOverride = pages }
}

/** Kind 6: the moiré downscale switch; kind 7: its strength while dragged; kind 8: the unread checkbox. */
class PageCallbackImpl(private val state: MutableState<Any?>, private val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind.toInt()) {
            // Kind 6 writes through SrCore.settings.setAreaDownscale rather than through a
            // settings object passed in.
            6 -> { state.value = value; SrCore.settings.setAreaDownscale(value as Boolean) }
            // Kind 7 keeps only the whole part of the slider value, so 37.8 becomes 37.
            7 -> state.value = (value as Float).toInt()
            else -> state.value = value
        }
    }
}

/** Kind 2: clears the realtime cache; kind 1: lists the installed model packages for their dialog (ReaderSettingsContent3). */
class CacheActionLambda(private val scope: CoroutineScope, private val context: Context, private val state: MutableState<Any?>, private val kind: Byte) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            // Kind 2 clears on IO, then re-reads the summary into the state, then shows the toast.
            // Every other kind scans the installed packages.
            if (kind.toInt() == 2) {
                withContext(Dispatchers.IO) { SrCore.diskCache.clearRealtime() }
                state.value = withContext(Dispatchers.IO) { DebugFlags.diskCacheSummary() }
                Toast.makeText(context, "已清空实时缓存", Toast.LENGTH_SHORT).show()
            } else {
                // Each scanned entry gives its source package, and distinct keeps one entry when
                // several entries share a package.
                val packs = withContext(Dispatchers.IO) { com.dorvatix.sr.NpuModelPluginScanner.scan(context).map { it.sourcePackage }.distinct() }
                // An empty scan only shows a toast and leaves the state unchanged; otherwise the
                // state gets the package list.
                if (packs.isEmpty()) Toast.makeText(context, "未检测到已安装的模型包", Toast.LENGTH_SHORT).show() else state.value = packs
            }
        }
    }
}

/** Re-runs the current page: the reader's enhancement tick. */
class ModeButtonAction(private val scope: CoroutineScope, private val context: Context, kind: Byte) : Function0<Unit> {
    override fun invoke() { SrUiState.bumpSrTick() }
}

/** Queues this book (read chapters, or with its unread ones) for offline enhancement. */
class ActionButtonLambda(
    private val context: Context, private val key: String?, private val bookIdState: MutableState<Any?>, private val includeUnread: MutableState<Any?>,
    private val scope: CoroutineScope, private val stats: MutableState<Any?>,
) : Function0<Unit> {
    override fun invoke() {
        // The book id and title are read at tap time, so the queued book is the one resolved by
        // then.
        val id = DebugFlags.readBookId(bookIdState)
        val title = SrUiState.currentBookTitle
        // Unread chapters are included only when the checkbox state is exactly true.
        SrBatchRunner.enqueueBook(context, id, title, includeUnread.value == true) { r ->
            scope.launch {
                Toast.makeText(context, "已加入队列：${r.chapters} 章 / ${r.pages} 页", Toast.LENGTH_SHORT).show()
                stats.value = withContext(Dispatchers.IO) { loadChapterStats(id) }
            }
        }
    }
}

/** The NPU model package's button: modelInstallTask installs the package downloaded already, else downloads it first. */
@Suppress("UNCHECKED_CAST")
class NpuDownloadAction(
    private val scope: CoroutineScope, private val downloaded: MutableState<Any?>, private val arch: MutableState<Any?>, private val tick: MutableState<Any?>,
    private val downloading: MutableState<Any?>, private val progress: MutableState<Any?>, private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        // The install runs in the given scope, so cancelling that scope cancels it. The holders
        // are cast without a check to the typed states modelInstallTask takes.
        scope.launch {
            modelInstallTask(context, downloaded as MutableState<Boolean>, arch as MutableState<Int>, tick as MutableState<Int>,
                downloading as MutableState<Boolean>, progress as MutableState<Float>)
        }
    }
}

/** 实测 NPU: NpuStatusUpdater runs the transport probe and writes its result to the panel's states. */
class NpuTestAction(
    private val scope: CoroutineScope, private val testing: MutableState<Any?>, private val settings: SrSettings, private val context: Context,
    private val ok: MutableState<Any?>, private val blocked: MutableState<Any?>, private val error: MutableState<Any?>,
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // testing goes true on the tap, before the updater starts, so the button label changes at
        // once.
        testing.value = true
        // The updater object itself is the coroutine body. The unchecked cast requires it to be
        // callable as a suspend function with a CoroutineScope receiver.
        scope.launch(block = NpuStatusUpdater(settings, context, ok, blocked, error, testing, null) as suspend CoroutineScope.() -> Unit)
    }
}

class NpuTestLabel(private val testing: MutableState<Any?>, private val ok: MutableState<Any?>, kind: Byte) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(p1: Any?, composer: Composer, changed: Int) = composer.call {
        // While testing is true, the probing label shows whatever ok holds.
        Text(if (testing.value == true) "实测中…" else if (ok.value == true) "重新实测 NPU" else "实测 NPU")
    }
}

/** Opens a browser on [url]. */
class OpenUrlAction(private val context: Context, private val url: String, kind: Byte) : Function0<Unit> {
    override fun invoke() {
        // runCatching drops the failure when no activity can open the link, so the tap then does
        // nothing. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the browser.
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}

/** Kind 5: drops the NPU's prepared context files, so that they are built again. */
class NpuContextAction(private val context: Context, kind: Byte) : Function0<Unit> {
    override fun invoke() {
        // Runs on the calling thread, then confirms with a toast.
        com.dorvatix.sr.NpuModelRegistry.clearContextCache(context)
        Toast.makeText(context, "已清除 NPU 缓存", Toast.LENGTH_SHORT).show()
    }
}

/** 卸载 of the installed model packages' dialog: the system uninstaller for [pkg]; the list drops it and the NPU state is read again. */
class DeleteModelAction(private val context: Context, private val pkg: String, private val items: MutableState<Any?>, private val tick: MutableState<Any?>) : Function0<Unit> {
    override fun invoke() {
        // Opens the system uninstall screen for the package; the user still has to confirm there.
        context.startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:$pkg")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // The list and tick change as soon as the screen opens, not when the package is gone. The
        // tick goes up by one, for example from 3 to 4.
        items.value = DebugFlags.readPendingList(items).filter { it != pkg }
        tick.value = DebugFlags.readIntValue(tick) + 1
    }
}

/** A coroutine scope on the main thread that a remembered slot holds; it is cancelled when forgotten. */
class PanelScope : CoroutineScope, androidx.compose.runtime.RememberObserver {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Dispatchers.Main runs the
     * coroutine bodies on the main thread, where the actions' toasts and state writes happen.
     */
    override val coroutineContext = kotlinx.coroutines.SupervisorJob() + Dispatchers.Main
    override fun onRemembered() {}
    /**
     * Forgetting or abandoning the slot cancels the job and every coroutine still running in it. A
     * cancelled scope starts nothing new, so a later panel needs a new PanelScope.
     */
    override fun onForgotten() = coroutineContext.cancel()
    override fun onAbandoned() = coroutineContext.cancel()
}
