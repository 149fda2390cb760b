package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * The pieces of the theme page (外观设置) that ThemeSettingsContent and ThemeSettingsContent2 create
 * and no file holds, written from their calls: the custom colour picker's drag and tap handlers,
 * the hex field's handler, the dark-mode chips' handler and the preset row.
 */

/** The saturation/brightness pad's drag (kind 0) and tap (kind 1): x is saturation, y brightness. */
class SatValDragHandler(private val saturation: MutableFloatState, private val brightness: MutableFloatState, private val kind: Byte) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val pick = { p: Offset ->
            saturation.floatValue = (p.x / size.width).coerceIn(0f, 1f)
            brightness.floatValue = 1f - (p.y / size.height).coerceIn(0f, 1f)
        }
        if (kind.toInt() == 0) detectDragGestures { change, _ -> pick(change.position) } else detectTapGestures { pick(it) }
    }
}

/** The hue bar's drag (kind 0) and tap (kind 1): AngleUpdateAction sets the hue from x across the bar. */
class HueDragHandler(private val hue: MutableFloatState, private val kind: Byte) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val angle = AngleUpdateAction(size, hue, kind)
        if (kind.toInt() == 0) detectDragGestures { change, _ -> angle.invoke(change.position, Unit) } else detectTapGestures { angle.invoke(it, Unit) }
    }
}

/**
 * The hex field's input: keeps up to six hex digits in [hexText]; with six, the colour they give is
 * set on the picker's hue, saturation and brightness.
 */
class HexInputHandler(
    private val hexText: MutableState<Any?>,
    private val hue: MutableFloatState,
    private val saturation: MutableFloatState,
    private val brightness: MutableFloatState,
    private val kind: Byte,
) : (String) -> Unit {
    override fun invoke(input: String) {
        val digits = input.filter { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }.take(6).uppercase()
        hexText.value = digits
        if (digits.length == 6) {
            val hsv = FloatArray(3)
            android.graphics.Color.colorToHSV((0xFF000000 or digits.toLong(16)).toInt(), hsv)
            hue.floatValue = hsv[0]
            saturation.floatValue = hsv[1]
            brightness.floatValue = hsv[2]
        }
    }
}

/** A dark-mode chip (亮色/暗色/系统): stores [mode] as "dark_mode" and recreates the activity. */
class DarkModeOptionHandler(
    private val mode: String,
    private val prefs: SharedPreferences,
    private val activity: Activity?,
    private val state: MutableState<Any?>,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        state.value = mode
        prefs.edit().putString("dark_mode", mode).apply()
        activity?.recreate()
    }
}

/**
 * The 主题颜色 row (ThemeSettingsContent kind 1): one swatch per preset theme (MultiActionRunnable
 * kind 0 stores it), and the custom colour's swatch, which turns the custom colour on (ActionDispatcher5
 * kind 3's write), then the 动态色彩 card (PermissionPanel). The theme in use is ringed.
 */
class ThemeColorRowBuilder(
    private val useCustomColor: Boolean,
    private val prefs: SharedPreferences,
    private val activity: Activity?,
    private val customColor: Int,
    private val dynamicColor: Boolean,
    private val context: Context,
    private val appTheme: Int,
    private val darkTheme: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        for (style in PaletteStyle.values()) {
            val scheme = (DynamicColorSchemes.schemesByPalette[style] as ColorSchemeBase).create(darkTheme, false)
            val selected = !useCustomColor && !dynamicColor && appTheme == style.ordinal
            // A preset's card: its swatch and label (TitleText); a click stores the preset.
            scope.item {
                Card(onClick = { MultiActionRunnable(style.ordinal, prefs, activity, 0.toByte()).invoke() }) {
                    (TitleText(scheme.primary.value.toLong(), style, selected) as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
                }
            }
        }
        scope.item {
            Swatch(Color(customColor), "#%06X".format(customColor and 0xFFFFFF), useCustomColor) {
                prefs.edit().putBoolean("use_custom_color", true).putBoolean("dynamic_color", false).apply()
                activity?.recreate()
            }
        }
        scope.item { PermissionPanel(dynamicColor, prefs, activity, context).invoke(this, androidx.compose.runtime.currentComposer, 0) }
    }
}

@Composable
private fun Swatch(color: Color, label: String, selected: Boolean, onClick: () -> Unit) {
    Column(Modifier.clickable(onClick = onClick).padding(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Canvas(
            Modifier.size(36.dp).clip(CircleShape)
                .border(if (selected) 3.dp else 1.dp, if (selected) MaterialTheme.colorScheme.primary else Color.Gray, CircleShape),
        ) { drawRect(color) }
        Text(label, fontSize = 11.sp)
    }
}
