package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorvatix.data.ReaderConfig

/*
 * The pieces the reader settings' sections (SettingsComposable: 解码, 墨水屏 and the 自动标签 rows)
 * call and no file holds, written from those calls: the spacers, the switches' and chips'
 * actions that store the reader config (or the auto-tag config) and the chips' labels; and those
 * of the 显示 group (ReaderSettingsContent4): the background options and the switches' states.
 */

/** The spacer-then-value forms the sections' layouts call. */
object SectionSpacing {
    /** A spacer [height] dp high, then the font size [size] sp. */
    @Composable @JvmStatic
    fun spacedSp(modifier: Modifier, height: Float, size: Int): Long {
        Spacer(modifier.height(height.dp))
        return TextUnits.sp(size)
    }

    /** A spacer [height] dp high, then [modifier] filling [fraction] of the width. */
    @Composable @JvmStatic
    fun spacedFillWidth(spacer: Modifier, height: Float, modifier: Modifier, fraction: Float): Modifier {
        Spacer(spacer.height(height.dp))
        return modifier.fillMaxWidth(fraction)
    }
}

/** Stores the reader config [state] holds, with [change] applied. */
internal fun store(context: Context, state: MutableState<Any?>, change: (ReaderConfig) -> ReaderConfig) {
    val config = change(state.value as ReaderConfig)
    state.value = config
    config.save(context)
}

/** The auto-tag field checkbox [index] (系列, 作者, 类型, 出版社) of the auto-tag config. */
class TagFieldToggle(private val index: Int, private val context: Context, private val state: MutableState<Any?>, private val kind: Byte) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) {
        val config = AutoCategorizeConfig.copy(state.value as AutoCategorizeConfig, on, on, on, on, null, null, false, 127 and (1 shl index).inv())
        state.value = config
        config.saveToPreferences(context)
    }
}

/** 分割判定's chip: the sensitivity [value], unless 条漫分割 is off ([disabled]). */
class SplitSensitivityAction(private val disabled: Boolean, private val value: Int, private val context: Context, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        if (!disabled) store(context, state) { it.copy(tallSplitSensitivity = value) }
    }
}

/** 降采样档位's chip: the [tier], unless 按需解码 or 墨水屏模式 locks it ([locked]). */
class DownsampleTierAction(private val locked: Boolean, private val tier: ReaderConfig.DownsampleTier, private val context: Context, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        if (!locked) store(context, state) { it.copy(downsampleTier = tier) }
    }
}

/**
 * A chip's label, bold on the chosen chip: 0 分割判定, 1 抖动算法, 2 灰阶档位, 3 解码分辨率, 4 闪烁颜色
 * ([kind] names the config value the chip's [value] stands for).
 */
class OptionChipContent(private val value: Int, private val label: String, private val state: MutableState<Any?>, private val kind: Byte) :
    (Composer, Int) -> Unit {
    private val body = chipLabel(label) {
        val config = state.value as ReaderConfig
        value == when (kind.toInt()) {
            0 -> config.tallSplitSensitivity
            1 -> config.einkDitherAlgorithm
            2 -> config.einkDitherLevels
            3 -> config.einkDecodeSize
            else -> config.flipFlashColor
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        body.invoke(composer, changed)
    }
}

/** UI 自动隐藏时间's chip label, bold when the config's delay is [delay]. */
class DelayOptionLabel(private val delay: Long, private val label: String, private val state: MutableState<Any?>) : (Composer, Int) -> Unit {
    private val body = chipLabel(label) { (state.value as ReaderConfig).einkUiHideDelay == delay }

    override fun invoke(composer: Composer, changed: Int) {
        body.invoke(composer, changed)
    }
}

/** The chip label [label] as the lambda class the Compose compiler makes; [chosen] is read as it composes. */
private fun chipLabel(label: String, chosen: () -> Boolean): ComposableLambda {
    val content: @Composable () -> Unit = { ChipLabel(label, chosen()) }
    return content as ComposableLambda
}

@Composable
private fun ChipLabel(label: String, chosen: Boolean) {
    Text(
        label,
        Modifier.fillMaxWidth().padding(vertical = 8.dp),
        color = if (chosen) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
        fontSize = 12.sp,
        fontWeight = if (chosen) FontWeight.Bold else null,
        textAlign = TextAlign.Center,
    )
}

/** 阅读背景's option (ReaderSettingsContent4's 显示 group): kind 25 stores the background [value] in the reader config. */
class ClickLambda(private val value: ReaderConfig.ReadBackground, private val context: Context, private val state: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() = store(context, state) { it.copy(readBackground = value) }
}

/** A background option's card: a swatch of [color] with its [label], bold when [selected]. */
class BackgroundOptionContent(private val label: String, private val color: Long, private val selected: Boolean) : (Composer, Int) -> Unit {
    private val body = backgroundOption(label, color, selected)

    override fun invoke(composer: Composer, changed: Int) {
        body.invoke(composer, changed)
    }
}

private fun backgroundOption(label: String, color: Long, selected: Boolean): ComposableLambda {
    val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(Modifier.size(28.dp).background(Color(color.toULong())).border(1.dp, MaterialTheme.colorScheme.outline))
            ChipLabel(label, selected)
        }
    }
    return content as ComposableLambda
}

/** The remembered Boolean preference [key] of the sections' switches, stored in the slot the caller read. */
object PreferenceStates {
    @JvmStatic
    fun rememberBoolean(prefs: SharedPreferences, key: String, default: Boolean, composer: Composer): MutableState<Boolean> =
        mutableStateOf(prefs.getBoolean(key, default)).also { composer.updateRememberedValue(it) }
}

/** 震动强度's slider let go (ReaderSettingsContent2, kind 9): stores the intensity [state] holds as haptic_intensity. */
class PreferenceUpdateAction(private val prefs: SharedPreferences, private val state: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        prefs.edit().putInt("haptic_intensity", (state.value as Number).toInt()).apply()
    }
}
