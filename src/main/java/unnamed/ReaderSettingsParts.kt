package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorvatix.data.BookCrop
import com.dorvatix.data.ReaderConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** The reader settings screen's (ReaderSettingsKt) theme roles, shapes, layouts and drawing, as its calls name them. */
object ReaderSettingsParts {
    @JvmStatic fun mutedTextColor(colors: ColorScheme): Long = colors.onSurfaceVariant.value.toLong()
    @JvmStatic fun accentColor(colors: ColorScheme): Long = colors.primary.value.toLong()
    @JvmStatic fun inactiveColor(colors: ColorScheme): Long = colors.surfaceVariant.value.toLong()
    @JvmStatic fun backgroundColor(colors: ColorScheme): Long = colors.surface.value.toLong()
    @JvmStatic fun containerColor(colors: ColorScheme): Long = colors.surfaceContainer.value.toLong()

    @JvmStatic @Composable fun cardShape(): Shape = MaterialTheme.shapes.medium
    @JvmStatic @Composable fun chipShape(): Shape = MaterialTheme.shapes.small
    @JvmStatic @Composable fun textColor(): Long = LocalTextStyle.current.color.value.toLong()

    /** A filled rectangle; [topLeft] and [size] are packed Offset and Size values. */
    @JvmStatic fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long) =
        scope.drawRect(Color(color.toULong()), Offset(topLeft), Size(size))

    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)
    @JvmStatic fun offsetSize(modifier: Modifier, x: Float, y: Float, width: Float, height: Float): Modifier =
        modifier.offset(x.dp, y.dp).size(width.dp, height.dp)

    @JvmStatic fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value
    @JvmStatic fun maxHeight(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value
    @JvmStatic fun hasBoundedHeight(scope: BoxWithConstraintsScope): Boolean = scope.maxHeight != Dp.Infinity

    /** A spacer of [height] dp, then the modifier that fills the width for what follows it. */
    @JvmStatic @Composable fun spacerThenFillMaxWidth(height: Float): Modifier {
        Spacer(Modifier.height(height.dp))
        return Modifier.fillMaxWidth()
    }

    /** The sheet slides in from the end edge in landscape and from the bottom otherwise. */
    @JvmStatic fun sheetEnter(landscape: Boolean): EnterTransition =
        if (landscape) slideInHorizontally(tween(300)) { it } else slideInVertically(tween(300)) { it }
    @JvmStatic fun sheetExit(landscape: Boolean): ExitTransition =
        if (landscape) slideOutHorizontally(tween(300)) { it } else slideOutVertically(tween(300)) { it }

    @JvmStatic @Composable fun tabRow(selected: Int, tabs: @Composable () -> Unit) = TabRow(selected, tabs = tabs)

    @JvmStatic @Composable fun horizontalPager(state: PagerState, content: @Composable PagerScope.(Int) -> Unit) =
        HorizontalPager(state, verticalAlignment = Alignment.Top, pageContent = content)

    @JvmField val errorDialogTitle: @Composable () -> Unit = { Text("\u5bfc\u5165\u5931\u8d25") }
    @JvmField val primaryButtonContent: @Composable Any.() -> Unit = { Text("\u91cd\u8bd5") }
    @JvmField val secondaryButtonContent: @Composable Any.() -> Unit = { Text("\u91cd\u65b0\u52a0\u8f7d") }
    @JvmField val cropResetContent: @Composable Any.() -> Unit = { Text("\u91cd\u7f6e\u88c1\u526a") }
    @JvmField val importButtonContent: @Composable () -> Unit = { Text("\u5bfc\u5165") }
}

/** The ambience import's picker: an audio file from the documents UI. */
class FilePickerContract(private val kind: Byte) : ActivityResultContract<Uri?, Uri?>() {
    override fun createIntent(context: Context, input: Uri?): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("audio/*")

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = if (resultCode == Activity.RESULT_OK) intent?.data else null
}

/** The picked ambience file is copied in, the list re-read, and the copy becomes the chosen sound. */
class AmbiencePickResult(
    private val scope: CoroutineScope,
    private val context: Context,
    private val onConfigChange: (ReaderConfig) -> Unit,
    private val config: ReaderConfig,
    private val ambFiles: MutableState<Any?>,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri == null) return
        scope.launch {
            val name = withContext(Dispatchers.IO) { ReaderSettingsKt.importAmbienceFile(context, uri) }
            ambFiles.value = ReaderSettingsKt.listAmbienceFiles(context)
            if (name != null) onConfigChange(config.copy(ambienceSound = name))
        }
    }
}

/** 氛围音's chips: 关闭, the built-in sounds, the imported files and the import button (ReaderSettingsContent variant 1). */
class AmbienceSectionContent(
    private val importLauncher: ManagedActivityResultLauncher<*, *>,
    private val config: ReaderConfig,
    private val onConfigChange: (ReaderConfig) -> Unit,
    private val ambFiles: MutableState<Any?>,
    private val importError: MutableState<Any?>,
    private val kind: Byte,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val onSelect: (String) -> Unit = { onConfigChange(config.copy(ambienceSound = it)) }
        ReaderSettingsContent(importLauncher, true, config.ambienceSound, onSelect, ambFiles).invoke(scope, composer, changed)
    }
}

/** The alert's 确定 button: closes it. */
class ErrorConfirmContent(
    private val scope: CoroutineScope,
    private val onConfigChange: (ReaderConfig) -> Unit,
    private val importError: MutableState<Any?>,
    private val ambFiles: MutableState<Any?>,
    private val context: Context,
    private val config: ReaderConfig,
    private val errorText: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composable(composer) {
        TextButton(onClick = { importError.value = null }) { Text("\u786e\u5b9a") }
    }
}

/** The alert's dismiss button (kind 15): closes it. */
class ErrorDismissContent(private val importError: MutableState<Any?>, private val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composable(composer) {
        TextButton(onClick = { importError.value = null }) { Text("\u53d6\u6d88") }
    }
}

/** Clears a message state (kind 29: the alert's dismiss request). */
class StateClearAction(private val state: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() { state.value = null }
}

/** A switch row's tap: a disabled row shows its hint, an enabled one flips the switch. */
class SwitchRowClick(
    private val isEnabled: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val isChecked: Boolean,
    private val disabledHint: String?,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        if (isEnabled) onCheckedChange(!isChecked)
        else if (disabledHint != null) Toast.makeText(context, disabledHint, Toast.LENGTH_SHORT).show()
    }
}

/** The 说明 icon's tap (kind 1): shows the row's help text. */
class HelpClick(private val context: Context, private val helpText: String, private val kind: Byte) : () -> Unit {
    override fun invoke() = Toast.makeText(context, helpText, Toast.LENGTH_LONG).show()
}

/** A slider's change (kind 13): a haptic tick, then the value to the row's callback. */
class SliderChange(private val onValueChange: (Float) -> Unit, private val haptics: HapticFeedback, private val kind: Byte) : (Float) -> Unit {
    override fun invoke(value: Float) {
        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        onValueChange(value)
    }
}

/** 固定裁剪（本书）'s switch (kind 21): on starts from 5 % at each edge, off removes the crop. */
class CropToggle(private val onCropChange: (BookCrop) -> Unit, private val kind: Byte) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) = onCropChange(if (on) BookCrop(0.05f, 0.05f, 0.05f, 0.05f) else BookCrop.OFF)
}

/** A crop edge's slider: kind 0 left, 1 right, 2 top, 3 bottom. */
class CropEdgeChange(private val onCropChange: (BookCrop) -> Unit, private val crop: BookCrop, private val kind: Byte) : (Float) -> Unit {
    override fun invoke(value: Float) = onCropChange(
        when (kind.toInt()) {
            0 -> crop.copy(left = value)
            1 -> crop.copy(right = value)
            2 -> crop.copy(top = value)
            else -> crop.copy(bottom = value)
        },
    )
}

/** The crop's reset button (kind 2). */
class CropReset(private val onCropChange: (BookCrop) -> Unit, private val kind: Byte) : () -> Unit {
    override fun invoke() = onCropChange(BookCrop.OFF)
}

/** 翻页纸声 (kind 8): kept as page_curl_sound in the manga_reader preferences. */
class CurlSoundToggle(private val context: Context, private val curlSound: MutableState<Any?>, private val kind: Byte) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) {
        context.getSharedPreferences("manga_reader", 0).edit().putBoolean("page_curl_sound", on).apply()
        curlSound.value = on
    }
}

/** A click-zone option's tap (kind 22). */
class ClickTypeSelect(
    private val onConfigChange: (ReaderConfig) -> Unit,
    private val config: ReaderConfig,
    private val type: ReaderConfig.ClickFlipType,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() = onConfigChange(config.copy(clickFlipType = type))
}

/** A reader option menu's choice; kind picks the [ReaderConfig] field (SettingsOptionsLambda's menus). */
class OptionSelectAction(private val kind: Byte, private val value: Int, private val onChange: (ReaderConfig) -> Unit, private val config: ReaderConfig) : () -> Unit {
    override fun invoke() = onChange(
        when (kind.toInt()) {
            0 -> config.copy(einkDitherAlgorithm = value)
            1 -> config.copy(flipFlashColor = value)
            2 -> config.copy(textureScope = value)
            3 -> config.copy(imageScaleMode = value)
            4 -> config.copy(centerGapType = value)
            5 -> config.copy(texturePresetId = value)
            6 -> config.copy(einkDitherLevels = value)
            else -> config.copy(zoomStart = value)
        },
    )
}

/** 屏幕方向's choice (kind 1): the orientation value goes to the callback. */
class OrientationSelectAction(private val onChange: (Int) -> Unit, private val value: Int, private val kind: Byte) : () -> Unit {
    override fun invoke() = onChange(value)
}

/** A chip's choice in ReaderSettingsContent: kinds 0 and 1 hand the key on, kind 24 the key and its value. */
class SelectOptionAction(private val onSelect: Any, private val key: String, private val value: Any?, private val kind: Byte) : () -> Unit {
    constructor(onSelect: Any, key: String, kind: Byte) : this(onSelect, key, null, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind.toInt() == 24) (onSelect as (String, Any?) -> Unit)(key, value) else (onSelect as (String) -> Unit)(key)
    }
}

/** 条漫点击翻页距离's choice: kept as webtoon_tap_scroll_ratio. */
class FontScaleAction(private val value: Float, private val prefs: SharedPreferences, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        prefs.edit().putFloat("webtoon_tap_scroll_ratio", value).apply()
        state.value = value
    }
}

/** The settings pager's page count (kind 2): 阅读模式, 常规, 滤镜. */
class PageCountProvider(private val kind: Byte) : () -> Int {
    override fun invoke() = 3
}

/** The sheet's first frame (kind 3): shows it, so that it slides in. */
class ShowSheetEffect(private val visible: MutableState<Any?>, private val unused: Any?, private val kind: Byte) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        visible.value = true
        return Unit
    }
}

/** A tap on the scrim (kind 4): hides the sheet and closes it. */
class DismissClick(private val onDismiss: () -> Unit, private val visible: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        visible.value = false
        onDismiss()
    }
}

/** Kind 18: the pager's tabs; kind 17: a click-zone option's label. */
class SelectableContent(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Byte) :
    Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = composable(composer) {
        if (kind.toInt() == 18) {
            val pager = second as PagerState
            (first as List<String>).forEachIndexed { index, label ->
                Tab(pager.currentPage == index, { (third as CoroutineScope).launch { pager.animateScrollToPage(index) } }, text = { Text(label) })
            }
        } else {
            val selected = (first as ReaderConfig).clickFlipType == second
            Text(
                third as String, Modifier.fillMaxWidth().padding(vertical = 10.dp), textAlign = TextAlign.Center,
                color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/** The pager's pages: 阅读模式 (with 点击翻页区域), 常规 (with 氛围音) and 滤镜, each scrolling. */
class SettingsPagerContent(
    private val config: ReaderConfig,
    private val readingMode: ReaderState,
    private val bookId: Long,
    private val onConfigChange: (ReaderConfig) -> Unit,
    private val onReadingModeChange: (Any?) -> Unit,
    private val onOrientationChange: (Any?) -> Unit,
    private val bookCrop: BookCrop,
    private val onCropChange: (BookCrop) -> Unit,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) = composable(composer) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            when (page) {
                0 -> ReaderSettingsKt.ReadingModeSettings(
                    config, readingMode, bookId, onConfigChange, onReadingModeChange, onOrientationChange, bookCrop, onCropChange, currentComposer, 0,
                )
                1 -> ReaderSettingsKt.ReaderBehaviorSettings(config, onConfigChange, currentComposer, 0)
                else -> ReaderSettingsKt.ImageAdjustmentSettings(config, onConfigChange, currentComposer, 0)
            }
        }
    }
}

/** The sheet: at the bottom (70 % high), or at the end edge in landscape (420 dp wide); it holds the panel. */
class SettingsSheetContent(
    private val landscape: Boolean,
    private val config: ReaderConfig,
    private val readingMode: ReaderState,
    private val bookId: Long,
    private val onConfigChange: (ReaderConfig) -> Unit,
    private val onReadingModeChange: (Any?) -> Unit,
    private val onOrientationChange: (Any?) -> Unit,
    private val bookCrop: BookCrop,
    private val onCropChange: (BookCrop) -> Unit,
    private val onRetryLoad: (() -> Unit)?,
    private val onReload: (() -> Unit)?,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composable(composer) {
        val size = if (landscape) Modifier.fillMaxHeight().width(420.dp) else Modifier.fillMaxWidth().fillMaxHeight(0.7f)
        // Taps on the sheet stay on it and do not reach the scrim.
        val inside = size.clickable(remember { MutableInteractionSource() }, null) {}
        Surface(inside, shape = MaterialTheme.shapes.large) {
            ReaderSettingsKt.ReaderOverlayPanel(
                config, readingMode, bookId, onConfigChange, onReadingModeChange, onOrientationChange, bookCrop, onCropChange,
                onRetryLoad?.let { ActionCallback { it() } }, onReload?.let { ActionCallback { it() } }, currentComposer, 0,
            )
        }
    }
}

/** Runs [content] as the body of a composable lambda called with [composer]. */
@Suppress("UNCHECKED_CAST")
private fun composable(composer: Composer, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
}

/**
 * The reader's 阅读设置 sheet (ReaderSettingsKt.ReaderScreenContent) for [bookId]: each change goes into
 * [config] at once and is written through ReaderScope (the book's or the global layer, as its key is
 * scoped); a reading mode is kept for the book, a crop in [crop] and BookCropStore.
 */
@Composable
fun ReaderSettingsSheet(bookId: Long, config: MutableState<ReaderConfig>, mode: MutableState<ReaderState>, crop: MutableState<BookCrop>, onClose: () -> Unit) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val onConfigChange: (Any?) -> Unit = { changed ->
        val old = config.value
        val new = changed as ReaderConfig
        config.value = new
        val fields = ReaderConfig.FIELD_ACCESSORS.toMap()
        for (key in ReaderConfig.changedFields(old, new)) com.dorvatix.data.ReaderScope.write(context, bookId, key, fields.getValue(key)(new))
    }
    val onReadingModeChange: (Any?) -> Unit = { ordinal ->
        mode.value = ReaderState.entries[ordinal as Int]
        com.dorvatix.data.ReaderScope.write(context, bookId, com.dorvatix.data.ReaderScope.READ_MODE_KEY, ordinal)
    }
    val onOrientationChange: (Any?) -> Unit = { onConfigChange(config.value.copy(orientation = it as Int)) }
    val onCropChange: (Any?) -> Unit = {
        crop.value = it as BookCrop
        com.dorvatix.data.BookCropStore.save(context, bookId, it)
    }
    ReaderSettingsKt.ReaderScreenContent(
        config.value, mode.value, bookId, onConfigChange, onReadingModeChange, onOrientationChange, crop.value, onCropChange,
        null, null, ActionCallback { onClose() }, currentComposer, 0, 0, 0x300,
    )
}
