/*
 * Builds the reader's panel-guide settings sheet from shared composable rows (chip choices,
 * switches, sliders, collapsible sections) and content objects that arrange those rows per
 * section. Change callbacks convert slider floats to the setting's number type, and the detection
 * updater copies the new value into the reader's config state before writing it for the book that
 * a KeyProvider names. Presets round-trip through JSON, stored as one array string in shared
 * preferences. PanelGuideSheet reads the current config, builds one callback per setting against a
 * single config state, and composes DetailScreenContent with them inside a scrim.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.dorvatix.data.Book
import com.dorvatix.data.ReaderConfig
import com.dorvatix.data.ReaderScope
import org.json.JSONArray
import org.json.JSONObject
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The 逐格阅读 sheet's rows (SplitSettingsContent, DetectionSettingsContent and their sections):
 * a labelled choice of chips, a switch with its summary and a collapsible section.
 */
@OptIn(ExperimentalLayoutApi::class)
object CoroutineScopeFactory {
    /** [title] and one chip per (label, value) of [options]; a tap hands the value to [onSelect]. */
    @Composable
    @JvmStatic
    fun choiceRow(title: String, options: List<Pair<String, Int>>, selected: Int, onSelect: Function1<Any?, Any?>) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 6.dp)) {
            Text(title, style = MaterialTheme.typography.bodyMedium)
            // FlowRow wraps chips onto a new line when they don't fit the width.
            FlowRow {
                for ((label, value) in options) {
                    // A chip is marked when its value equals selected, so a selected value
                    // matching no option marks none; with options 0 and 1 and selected 1, only the
                    // second chip is marked. onSelect gets the Int value.
                    FilterChip(selected = value == selected, onClick = { onSelect(value) }, label = { Text(label) },
                        modifier = Modifier.padding(end = 8.dp))
                }
            }
        }
    }

    /** A row that flips [checked] through [onChange] when tapped, with [title] and [summary]. */
    @Composable
    @JvmStatic
    fun switchRow(checked: Boolean, onChange: Function1<Any?, Any?>, title: String, summary: String, indent: Boolean) {
        // Tapping anywhere on the row hands !checked to onChange, the same value the Switch itself
        // reports, so both paths agree on the new state.
        Row(Modifier.fillMaxWidth().clickable { onChange(!checked) }.padding(start = if (indent) 40.dp else 24.dp, end = 24.dp, top = 6.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column all width the Switch leaves, pushing the Switch to
            // the row's end.
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.bodyMedium)
                Text(summary, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // The Switch's proposed value is the opposite of checked, so this matches the row's
            // tap.
            Switch(checked = checked, onCheckedChange = { onChange(it) })
        }
    }

    /** A header ([title], ▾ / ▸) that [onToggle] opens and closes; [content] shows while [expanded]. */
    @Composable
    @JvmStatic
    fun section(title: String, expanded: Boolean, onToggle: Function0<Any?>, content: Function2<Composer, Int, Any?>) {
        // The whole header row takes the tap; onToggle alone decides what opening and closing does
        // to any state.
        Row(Modifier.fillMaxWidth().clickable { onToggle() }.padding(horizontal = 24.dp, vertical = 10.dp)) {
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
            Text(if (expanded) "▾" else "▸")
        }
        // Content is composed only while expanded, so a closed section's rows leave the
        // composition.
        if (expanded) currentComposerCall(content)
    }

    /** A label with its value shown at the end, then a slider over [range] with [steps] stops. */
    @Composable
    @JvmStatic
    fun sliderRow(label: String, shown: String, value: Float, range: ClosedFloatingPointRange<Float>, steps: Int, onChange: (Float) -> Unit) {
        Column(Modifier.padding(horizontal = 24.dp, vertical = 8.dp)) {
            Row {
                Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                Text(shown, style = MaterialTheme.typography.bodyMedium)
            }
            // steps counts the stops between the ends: 1000..8000 with 13 steps gives 15 positions
            // 500 apart, 0..6 with 5 gives the whole numbers 0 to 6, and 0 steps leaves the slider
            // continuous.
            Slider(value = value, onValueChange = onChange, valueRange = range, steps = steps)
        }
    }
}

/**
 * Composes a Function2-typed content lambda in place, with the current composition's composer and
 * 0 as its changed flags.
 */
@Composable
private fun currentComposerCall(content: Function2<Composer, Int, Any?>) { content.invoke(currentComposer, 0) }

/** The sliders' change callbacks: the float position handed on as the setting's type. */
class BookQueryTask(@JvmField val callback: Function1<Any?, Any?>, @JvmField val kind: Byte) : Function1<Float, Unit> {
    /**
     * Math.round on a Float gives an Int, so 37.4 under kind 18 hands on 37, while under kind 19,
     * 2499.6 is widened to 2500L.
     */
    override fun invoke(value: Float) {
        // 19: 追焦时长 in milliseconds (a Long); 18 压暗程度 and 20 框线粗细 are whole numbers.
        callback(if (kind.toInt() == 19) Math.round(value).toLong() else Math.round(value))
    }
}

/** The sections' header taps: each opens or closes its section (kinds 22-26). */
class SectionToggle(@JvmField val state: MutableState<Any?>, @JvmField val kind: Byte) : Function0<Unit> {
    override fun invoke() {
        // state must hold a non-null Boolean, or the cast throws; a section starts closed when its
        // state starts at false.
        state.value = !(state.value as Boolean)
    }
}

/** 显示设置 (坐标法): 显示模式 with 压暗程度, 裁切, 框线, 切换方式 with 追焦时长. */
class DisplaySettingsContent(
    val displayMode: Int, val onDisplayMode: Function1<Any?, Any?>,
    val cropMode: Int, val onCropMode: Function1<Any?, Any?>,
    val lineMode: Int, val onLineMode: Function1<Any?, Any?>,
    val switchMode: Int, val onSwitchMode: Function1<Any?, Any?>,
    val dimLevel: Int, val onDimLevel: Function1<Any?, Any?>,
    val followDuration: Long, val onFollowDuration: Function1<Any?, Any?>,
) : Function2<Composer, Int, Unit> {
    /**
     * Rows are composed in this order on every recomposition; each slider appears only while its
     * mode uses it.
     */
    override fun invoke(composer: Composer, changed: Int) = composer.call {
        CoroutineScopeFactory.choiceRow("显示模式", listOf("压暗其余" to 0, "隐藏其余" to 1), displayMode, onDisplayMode)
        // The dim slider is continuous over 0 to 100 and its label adds a percent sign to the
        // stored number.
        if (displayMode == 0) CoroutineScopeFactory.sliderRow("压暗程度", "$dimLevel%", dimLevel.toFloat(), 0f..100f, 0, BookQueryTask(onDimLevel, 18))
        CoroutineScopeFactory.choiceRow("裁切", listOf("整格" to 0, "裁去边白" to 1), cropMode, onCropMode)
        CoroutineScopeFactory.choiceRow("框线", listOf("显示" to 0, "隐藏" to 1), lineMode, onLineMode)
        CoroutineScopeFactory.choiceRow("切换方式", listOf("直接切换" to 0, "追焦" to 1), switchMode, onSwitchMode)
        // coerceIn only places the thumb: a stored 500 shows the thumb at 1000 while the label
        // still reads 500ms, and the stored value changes only once the slider moves.
        if (switchMode == 1) CoroutineScopeFactory.sliderRow("追焦时长", "${followDuration}ms", followDuration.toFloat().coerceIn(1000f, 8000f),
            1000f..8000f, 13, BookQueryTask(onFollowDuration, 19))
    }
}

/**
 * 辅助功能 (four switches and 框线粗细) or 高级功能 (折页拼接, 自动旋转 with its 旋转方向, 跨页, 气泡合并),
 * as the constructor's argument types tell.
 */
class OptionSettingsContent private constructor(private val rows: Function2<Composer, Int, Unit>) : Function2<Composer, Int, Unit> by rows {
    /**
     * The private constructor takes the row lambda and the class delegates invoke to it, so each
     * public constructor only chooses which rows to build; this one gives four switches and the
     * border-width slider.
     */
    constructor(
        preview: Boolean, onPreview: Function1<Any?, Any?>, progress: Boolean, onProgress: Function1<Any?, Any?>,
        slideReverse: Boolean, onSlideReverse: Function1<Any?, Any?>, tapReverse: Boolean, onTapReverse: Function1<Any?, Any?>,
        borderWidth: Int, onBorderWidth: Function1<Any?, Any?>,
    ) : this({ c: Composer, _: Int ->
        c.call {
            CoroutineScopeFactory.switchRow(preview, onPreview, "分格预览", "进入逐格前预览本页分格", false)
            CoroutineScopeFactory.switchRow(progress, onProgress, "格进度", "底部显示当前第几格", false)
            CoroutineScopeFactory.switchRow(slideReverse, onSlideReverse, "滑动反转", "左滑切上一格", false)
            CoroutineScopeFactory.switchRow(tapReverse, onTapReverse, "点按反转", "左右点按互换", false)
            // Width 0 is labelled 隐藏; the 0..6 range with 5 steps limits the slider to whole dp
            // values.
            CoroutineScopeFactory.sliderRow("框线粗细", if (borderWidth == 0) "隐藏" else "${borderWidth}dp", borderWidth.toFloat(), 0f..6f, 5,
                BookQueryTask(onBorderWidth, 20))
        }
    })

    /**
     * This constructor gives the fold, rotation, cross-page and bubble rows; its argument types
     * differ from the first constructor's, which is how a call picks a set.
     */
    constructor(
        foldJoin: Boolean, onFoldJoin: Function1<Any?, Any?>, autoRotate: Boolean, onAutoRotate: Function1<Any?, Any?>,
        autoRotateDir: Int, onAutoRotateDir: Function1<Any?, Any?>, crossPage: Boolean, onCrossPage: Function1<Any?, Any?>,
        bubbleMerge: Boolean, onBubbleMerge: Function1<Any?, Any?>,
    ) : this({ c: Composer, _: Int ->
        c.call {
            CoroutineScopeFactory.switchRow(foldJoin, onFoldJoin, "折页拼接", "跨两页的格拼成一格", false)
            CoroutineScopeFactory.switchRow(autoRotate, onAutoRotate, "自动旋转", "横长的格转成竖屏显示", false)
            // Direction chips appear only while auto-rotate is on.
            if (autoRotate) CoroutineScopeFactory.choiceRow("旋转方向", listOf("顺时针" to 0, "逆时针" to 1), autoRotateDir, onAutoRotateDir)
            CoroutineScopeFactory.switchRow(crossPage, onCrossPage, "跨页", "本页最后一格后接下一页第一格", false)
            CoroutineScopeFactory.switchRow(bubbleMerge, onBubbleMerge, "气泡合并", "跨格的对话气泡并入同一格", false)
        }
    })
}

/** The 逐格阅读 sheet's frame (DetailScreenContent): its size, its shape and its surface. */
object SheetSurfaces {
    /** At most [maxWidth] wide and [maxHeight] high (dp). */
    @JvmStatic
    fun sizeIn(modifier: Modifier, maxWidth: Float, maxHeight: Float): Modifier = modifier.widthIn(max = maxWidth.dp).heightIn(max = maxHeight.dp)

    /** Corners of [top] dp above and [bottom] dp below. */
    @JvmStatic
    fun cornerShape(top: Float, bottom: Float): Shape =
        RoundedCornerShape(topStart = top.dp, topEnd = top.dp, bottomStart = bottom.dp, bottomEnd = bottom.dp)

    /** The sheet's surface in the theme's high container colour, holding [content]. */
    @Composable
    @JvmStatic
    fun surface(modifier: Modifier, shape: Shape, content: Function2<Composer, Int, Any?>) {
        // The colour argument is the container colour; content is composed inside the surface
        // through currentComposerCall.
        Surface(modifier, shape, MaterialTheme.colorScheme.surfaceContainerHigh) { currentComposerCall(content) }
    }
}

/** The book whose reader settings a 逐格阅读 change is written for. */
fun interface KeyProvider {
    /**
     * The book id is read at each write, not when the updater is built.
     */
    fun key(): Long
}

/**
 * 检测灵敏度, 引擎模式, 横向顺序 and 识别精度 (the settings PanelGuidePrefsUpdater leaves out): the new value
 * replaces [field] in the reader's config and is written for the book, as the other settings are.
 */
class PanelGuideDetectionUpdater(
    private val context: Context,
    private val config: MutableState<Any?>,
    private val keyProvider: KeyProvider,
    private val field: String,
) : Function1<Any?, Any?> {
    /**
     * Handles every detection setting the same way; only field decides which config property
     * changes.
     */
    override fun invoke(value: Any?): Any? {
        // config must hold a ReaderConfig and value must be an Int; anything else throws
        // ClassCastException.
        val old = config.value as ReaderConfig
        val v = value as Int
        // The first three names each pick their property; panelGuidePrecision, and any other name,
        // reaches the else branch.
        config.value = when (field) {
            "panelGuideSensitivity" -> old.copy(panelGuideSensitivity = v)
            "panelGuideEngineMode" -> old.copy(panelGuideEngineMode = v)
            "panelGuideRtl" -> old.copy(panelGuideRtl = v)
            else -> old.copy(panelGuidePrecision = v)
        }
        // The state is replaced before the write, and the same field string names the setting for
        // ReaderScope.write.
        ReaderScope.write(context, keyProvider.key(), field, v)
        // Unit is returned because the type is Function1<Any?, Any?>.
        return Unit
    }
}

/** A saved set of 逐格阅读 settings (预设管理), under its [id] and [name]. */
class PanelGuidePreset(
    @JvmField val id: String, @JvmField val name: String, @JvmField val builtIn: Boolean,
    @JvmField val sensitivity: Int, @JvmField val dim: Int, @JvmField val rtl: Int, @JvmField val dimMode: Int,
    @JvmField val splitMode: Int, @JvmField val transition: Int, @JvmField val display: Int, @JvmField val crop: Int,
    @JvmField val slideMs: Long, @JvmField val precision: Int, @JvmField val preview: Boolean, @JvmField val progress: Boolean,
    @JvmField val swipeInvert: Boolean, @JvmField val tapInvert: Boolean, @JvmField val foldJoin: Boolean,
    @JvmField val autoRotate: Boolean, @JvmField val autoRotateDir: Int, @JvmField val crossPage: Boolean,
    @JvmField val bubbleMerge: Boolean, @JvmField val engineMode: Int, @JvmField val borderWidth: Int,
) {
    /** The preset that ReaderTask's variant 3 applies selects itself. */
    val selection: String get() = id

    /**
     * Key names match the ones fromJson reads, one for one, so a saved preset reads back with the
     * same values.
     */
    fun toJson(): JSONObject = JSONObject().put("id", id).put("name", name).put("builtIn", builtIn)
        .put("sensitivity", sensitivity).put("dim", dim).put("rtl", rtl).put("dimMode", dimMode).put("splitMode", splitMode)
        .put("transition", transition).put("display", display).put("crop", crop).put("slideMs", slideMs)
        .put("precision", precision).put("preview", preview).put("progress", progress).put("swipeInvert", swipeInvert)
        .put("tapInvert", tapInvert).put("foldJoin", foldJoin).put("autoRotate", autoRotate).put("autoRotateDir", autoRotateDir)
        .put("crossPage", crossPage).put("bubbleMerge", bubbleMerge).put("engineMode", engineMode).put("borderWidth", borderWidth)

    companion object {
        // Every key but builtIn is required: getString, getInt, getLong and getBoolean throw
        // JSONException when one is missing, while optBoolean gives false for an absent builtIn.
        fun fromJson(o: JSONObject) = PanelGuidePreset(o.getString("id"), o.getString("name"), o.optBoolean("builtIn"),
            o.getInt("sensitivity"), o.getInt("dim"), o.getInt("rtl"), o.getInt("dimMode"), o.getInt("splitMode"),
            o.getInt("transition"), o.getInt("display"), o.getInt("crop"), o.getLong("slideMs"), o.getInt("precision"),
            o.getBoolean("preview"), o.getBoolean("progress"), o.getBoolean("swipeInvert"), o.getBoolean("tapInvert"),
            o.getBoolean("foldJoin"), o.getBoolean("autoRotate"), o.getInt("autoRotateDir"), o.getBoolean("crossPage"),
            o.getBoolean("bubbleMerge"), o.getInt("engineMode"), o.getInt("borderWidth"))
    }
}

/** The saved presets, a JSON list under "panel_guide_presets" in the dorvatix_global preferences. */
object PanelGuidePresetStore {
    /**
     * The whole preset list lives under this single key as one JSON string.
     */
    private const val KEY = "panel_guide_presets"

    @JvmStatic
    fun loadPresets(prefs: SharedPreferences): List<PanelGuidePreset> {
        // With no stored string the list parses from "[]" and comes back empty.
        val array = JSONArray(prefs.getString(KEY, null) ?: "[]")
        // Presets come back in stored order; one malformed entry makes the whole load throw.
        return (0 until array.length()).map { PanelGuidePreset.fromJson(array.getJSONObject(it)) }
    }

    @JvmStatic
    fun savePresets(prefs: SharedPreferences, presets: List<*>) {
        // Each call rewrites the full list; every element must be a PanelGuidePreset or the cast
        // throws, and apply() writes to disk asynchronously.
        prefs.edit().putString(KEY, JSONArray(presets.map { (it as PanelGuidePreset).toJson() }).toString()).apply()
    }

    @JvmStatic
    fun readPresets(context: Context): List<PanelGuidePreset> = loadPresets(context.getSharedPreferences("dorvatix_global", 0))
}

/**
 * 预设管理: each saved preset with 应用 ([onLoad] with the preset) and 删除 ([onDelete] with its id), then
 * [nameField] and 保存当前设置, which saves the settings as they stand under [presetName] ([onSave]).
 */
class PresetsContent(
    val presets: List<*>, val presetName: String, val onSave: Function1<Any?, Any?>, val onLoad: Function1<Any?, Any?>,
    val onDelete: Function1<Any?, Any?>, val nameField: Function2<Composer, Int, Any?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.call {
        // filterIsInstance skips any element that is not a PanelGuidePreset instead of failing.
        for (preset in presets.filterIsInstance<PanelGuidePreset>()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(preset.name, Modifier.weight(1f))
                // 应用 passes the whole preset, so the receiver can read all its fields.
                TextButton(onClick = { onLoad(preset) }) { Text("应用") }
                // 删除 passes only the id string.
                TextButton(onClick = { onDelete(preset.id) }) { Text("删除") }
            }
        }
        // The name field is composed between the preset rows and the save button.
        nameField.invoke(currentComposer, 0)
        // The button stays disabled until the name has a non-whitespace character, so "  " cannot
        // be saved; onSave gets the name string as typed.
        TextButton(onClick = { onSave(presetName) }, enabled = presetName.isNotBlank(), modifier = Modifier.padding(horizontal = 16.dp)) {
            Text("保存当前设置")
        }
    }
}

/**
 * The reader's 逐格阅读 sheet over a scrim that closes it ([onClose]): DetailScreenContent with the
 * reader's [config] values; each change goes into [config] and is written for [bookId], so the reader
 * loads it again the next time the book opens. [on] is the reader's 开启逐格阅读 switch.
 */
@Composable
fun PanelGuideSheet(bookId: Long, config: MutableState<ReaderConfig>, on: MutableState<Boolean>, book: State<Book?>, pages: State<List<String>>, onClose: () -> Unit) {
    val context = LocalContext.current
    val c = config.value
    // The unchecked cast lets the updater classes, typed on MutableState<Any?>, share this one
    // config state; whatever they write must still be a ReaderConfig.
    @Suppress("UNCHECKED_CAST") val state = config as MutableState<Any?>
    // Keyed on bookId, so a new KeyProvider is built only when the book changes.
    val key = remember(bookId) { KeyProvider { bookId } }
    // The counter is shared by every PanelGuidePrefsUpdater and by the ReaderTask.
    val revision = remember { mutableIntStateOf(0) }
    // Five open flags, one per collapsible section, all closed on the first composition and kept
    // across recompositions.
    val sections = remember { List(5) { mutableStateOf<Any?>(false) } }
    // Presets are read from preferences once, on the first composition; later changes reach the
    // sheet only through this state.
    val presets = remember { mutableStateOf<Any?>(PanelGuidePresetStore.readPresets(context)) }
    val selected = remember { mutableStateOf<Any?>(null) }
    val name = remember { mutableStateOf("") }
    // Not remembered, so each recomposition builds fresh updaters; the action byte picks the
    // setting, from 0 for dim to 16 for border width.
    fun set(action: Int) = PanelGuidePrefsUpdater(context, state, key, revision, action.toByte())
    fun detect(field: String) = PanelGuideDetectionUpdater(context, state, key, field)
    // A screen at least 600 dp wide puts the sheet at the centre of the end edge; narrower screens
    // put it at the bottom.
    val expanded = LocalConfiguration.current.screenWidthDp >= 600
    val nameField: Function2<Composer, Int, Any?> = { composer, _ ->
        composer.call { OutlinedTextField(name.value, { name.value = it }, Modifier.padding(horizontal = 24.dp), label = { Text("预设名称") }, singleLine = true) }
    }
    // A tap that reaches the scrim calls onClose.
    Box(Modifier.fillMaxSize().background(Color(0x66000000)).clickable(onClick = onClose),
        contentAlignment = if (expanded) Alignment.CenterEnd else Alignment.BottomCenter) {
        // Engine mode, sensitivity, reading direction and precision go through detect; every other
        // setting goes through set with its action number, all bound to the same config state.
        @Suppress("UNCHECKED_CAST")
        val sheet = DetailScreenContent(expanded, { on.value = !on.value }, c.panelGuideEngineMode, detect("panelGuideEngineMode"),
            c.panelGuideSensitivity, detect("panelGuideSensitivity"), c.panelGuideRtl, detect("panelGuideRtl"), c.panelGuideDimMode, set(1),
            c.panelGuideTransition, set(3), c.panelGuidePreview, set(7), c.panelGuideProgress, set(8), c.panelGuideSwipeInvert, set(9),
            c.panelGuideTapInvert, set(10), sections[0], sections[1], sections[2], sections[3], sections[4], on.value,
            c.panelGuideDim, set(0), c.panelGuideSlideMs, set(6), c.panelGuideBorderWidth, set(16), c.panelGuidePrecision,
            detect("panelGuidePrecision"), c.panelGuideSplitMode, set(2), c.panelGuideCrop, set(5), c.panelGuideDisplay, set(4),
            c.panelGuideFoldJoin, set(11), c.panelGuideAutoRotate, set(12), c.panelGuideAutoRotateDir, set(13), c.panelGuideCrossPage, set(14),
            c.panelGuideBubbleMerge, set(15), presets.value as List<*>, name.value, PanelGuidePrefsAction(context, state, presets, 0),
            ReaderTask(context, config, key, pages, book, selected, revision, 3), PanelGuidePrefsAction(context, presets, selected, 1),
            nameField) as Function3<BoxScope, Composer, Int, Unit>
        // The content is invoked with this BoxScope as receiver so it can align itself within the
        // scrim box, with 0 as its changed flags.
        sheet(this, currentComposer, 0)
    }
}
