package com.dorvatix.native_

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorvatix.data.ReaderConfig
import kotlin.math.pow
import kotlinx.coroutines.delay
import unnamed.AmbiencePlayer
import unnamed.OverlayRenderer

/**
 * What the reader's 滤镜 and 常规 settings change on screen while reading: the colour filter of the
 * shown pages (灰度模式, 反色, 图片亮度, 对比度, 伽马), the pager's paper texture and e-ink dither,
 * the screen orientation, and (ReaderOverlays) the page number, the flip flash and the ambience sound.
 */
object ReaderLook {
    /** The colour matrix of the filter rows that are on, in the sheet's order; null when none is. */
    fun filterMatrix(config: ReaderConfig): ColorMatrix? {
        val steps = ArrayList<ColorMatrix>()
        if (config.isGrayscale) steps += ColorMatrix().apply { setSaturation(0f) }
        if (config.isInvertColors) steps += linear(-1f, 255f)
        if (config.brightnessEnabled) steps += linear(1f, config.brightness * 255f / 100f)
        if (config.contrastEnabled) (config.contrast / 100f).let { steps += linear(it, (1f - it) * 128f) }
        // 伽马 as a straight line: the tangent of x^(1/g) at mid grey.
        if (config.gammaEnabled) (100f / config.gamma.coerceAtLeast(1)).let { e ->
            val mid = 0.5f.pow(e)
            val slope = e * 0.5f.pow(e - 1f)
            steps += linear(slope, (mid - slope * 0.5f) * 255f)
        }
        if (steps.isEmpty()) return null
        return steps.reduce { m, next -> m.apply { postConcat(next) } }
    }

    private fun linear(scale: Float, offset: Float) = ColorMatrix(floatArrayOf(
        scale, 0f, 0f, 0f, offset, 0f, scale, 0f, 0f, offset, 0f, 0f, scale, 0f, offset, 0f, 0f, 0f, 1f, 0f))

    /** Draws [view] (the shown reader) through the filter, or plainly when no filter row is on. */
    fun applyFilter(view: View, config: ReaderConfig) {
        val matrix = filterMatrix(config)
        if (matrix == null) view.setLayerType(View.LAYER_TYPE_NONE, null)
        else view.setLayerType(View.LAYER_TYPE_HARDWARE, Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) })
    }

    /**
     * 纸张纹理 (OverlayRenderer: the page loads tint with it; 全屏幕 also lays it under a spread) and
     * 灰阶抖动 go to the pager, which loads its pages again when either changed; 屏幕方向 goes to
     * the activity.
     */
    @JvmStatic
    fun apply(pager: PagerReaderView, config: ReaderConfig) {
        OverlayRenderer.appContext = pager.context.applicationContext
        val dither = config.isEinkMode && config.isEinkDither
        val changed = OverlayRenderer.enabled != config.textureEnabled || OverlayRenderer.textureIndex != config.texturePresetId ||
            OverlayRenderer.dimPercent != config.textureConcentration || OverlayRenderer.overlayActive != (config.textureScope == 1) ||
            pager.einkDither != dither || pager.einkDitherAlgorithm != config.einkDitherAlgorithm ||
            pager.einkDitherLevels != config.einkDitherLevels || pager.einkEndpointPassthrough != config.einkEndpointPassthrough
        OverlayRenderer.enabled = config.textureEnabled
        OverlayRenderer.textureIndex = config.texturePresetId
        OverlayRenderer.dimPercent = config.textureConcentration
        OverlayRenderer.overlayActive = config.textureScope == 1
        pager.einkDither = dither
        pager.einkDitherAlgorithm = config.einkDitherAlgorithm
        pager.einkDitherLevels = config.einkDitherLevels
        pager.einkEndpointPassthrough = config.einkEndpointPassthrough
        if (changed) pager.reloadAll()
        val activity = pager.context as? Activity
        if (activity != null && activity.requestedOrientation != config.orientation) activity.requestedOrientation = config.orientation
    }
}

/**
 * Over the reader: the page number under the page while the menu is closed (显示页码), a frame of
 * the flash colour on every [ReaderConfig.flipFlashInterval]-th page turn (翻页时闪烁), and the
 * ambience sound (氛围音), which stops when the reader closes.
 */
@Composable
fun BoxScope.ReaderOverlays(config: ReaderConfig, page: MutableIntState, total: Int, menuShown: Boolean) {
    val context = LocalContext.current
    val shown = page.intValue
    val flash = remember { mutableStateOf<Color?>(null) }
    // The page last seen and the number of turns since the book opened.
    val turns = remember { intArrayOf(-1, 0) }
    LaunchedEffect(shown, total) {
        flash.value = null
        val last = turns[0]
        if (total == 0) return@LaunchedEffect
        turns[0] = shown
        if (last < 0 || last == shown || !config.isFlipFlashEnabled) return@LaunchedEffect
        turns[1] += 1
        if (turns[1] % config.flipFlashInterval.coerceAtLeast(1) != 0) return@LaunchedEffect
        val colors = when (config.flipFlashColor) { 1 -> listOf(Color.Black); 2 -> listOf(Color.Black, Color.White); else -> listOf(Color.White) }
        for (color in colors) {
            flash.value = color
            delay(config.flipFlashDuration.toLong() / colors.size)
        }
        flash.value = null
    }
    flash.value?.let { Box(Modifier.fillMaxSize().background(it)) }
    if (config.isShowPageNum && !menuShown && total > 0) {
        Text("${shown + 1} / $total", Modifier.align(Alignment.BottomCenter).padding(bottom = 4.dp)
            .background(Color(0x99000000), RoundedCornerShape(8.dp)).padding(horizontal = 8.dp), color = Color.White, fontSize = 12.sp)
    }
    LaunchedEffect(config.ambienceVolume) {
        val volume = config.ambienceVolume / 100f
        AmbiencePlayer.volume = volume
        runCatching { AmbiencePlayer.player?.setVolume(volume, volume) }
    }
    LaunchedEffect(config.ambienceSound) { AmbiencePlayer.play(context, config.ambienceSound) }
    DisposableEffect(Unit) { onDispose { AmbiencePlayer.stop() } }
}
