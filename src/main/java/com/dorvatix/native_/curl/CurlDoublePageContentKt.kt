/*
 * Shows a two-page spread reader with a page-curl effect. CurlDoublePageContent links a PageCurl
 * state to the caller's spread index and builds its config, including a back-page colour. It can
 * load a paper texture, and in fit mode it pads the curl area down to the scaled spread. Each
 * spread, including the neighbour shown during a curl, is drawn by SpreadImage under a
 * SpineGutterShadow. The pages come from CurlBitmapCache through the SpreadTable page lookups,
 * where a negative second page means a single page. Reading cacheVersion in each content lambda
 * makes every spread recompose when the cache is refreshed.
 */
package com.dorvatix.native_.curl

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.dorvatix.native_.ScalePlan
import com.dorvatix.native_.SpreadTable
import eu.belrabex.pagecurl.config.PageCurlConfig
import eu.belrabex.pagecurl.page.PageCurl
import eu.belrabex.pagecurl.page.rememberPageCurlState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PaperTextures
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Keeps the curl state and the caller's currentSpread in step both ways. Outside changes snap the
 * curl state to the new spread. Curl changes go out through onSpreadChanged, but only when they
 * differ from currentSpread, so a snap is not echoed back. The two tap triggers are counters, and
 * each new value above zero turns one page.
 */
@Composable
fun CurlDoublePageContent(
    spreadCount: Int,
    currentSpread: Int,
    pageCount: Int,
    table: SpreadTable,
    isRtl: Boolean,
    rtlPageOrder: Boolean,
    backgroundColor: Int,
    cache: CurlBitmapCache,
    useDefaultColor: Boolean,
    scaleMode: Int,
    zoomStart: Int,
    zoomState: CurlZoomState? = null,
    fitToSpread: Boolean,
    backContentAlpha: Float,
    shadowAlpha: Float,
    gutterShadowAlpha: Float = 0.09f,
    paperBackPresetId: Int = -1,
    paperTextureEnabled: Boolean = false,
    paperStrength: Int = 100,
    cacheVersion: IntState,
    tapForwardTrigger: IntState,
    tapBackwardTrigger: IntState,
    onAdjacentSpread: (Int) -> Unit = {},
    onSpreadChanged: (Int) -> Unit,
) {
    // The state is remembered, so later currentSpread values reach it only through the effect
    // below, not through this initial argument.
    val state = rememberPageCurlState(currentSpread, 0.5f)

    // The comparison avoids snapping when the curl state already sits on this spread, for example
    // right after it reported that spread itself.
    LaunchedEffect(currentSpread) {
        if (state.current != currentSpread) {
            state.snapTo(currentSpread)
        }
    }

    // Read so that a cache refresh recomposes this content
    cacheVersion.intValue

    // Tap zones are normalized fractions of the curl area: the right half here and the left half
    // below. They are passed as the two TargetTapInteraction configs in that order.
    val right = Rect(0.5f, 0f, 1f, 1f)
    val left = Rect(0f, 0f, 0.5f, 1f)

    // Dark backgrounds get a fixed dark back page, light ones a paper tint or a slightly darkened copy
    val back = ComposeColor(backgroundColor)
    // Uses the standard Rec. 601 luma weights. Black gives 0, which is below 0.5, so the back page
    // is the fixed dark colour. White gives 1.0; with no preset it becomes 255 × 0.94 = 239.7,
    // truncated to 239 on each channel.
    val effBackColor = if (back.red * 0.299f + back.green * 0.587f + back.blue * 0.114f < 0.5f) {
        Color.rgb(43, 40, 36)
    } else if (paperBackPresetId >= 0) {
        PaperTextures.tint(backgroundColor, paperBackPresetId, paperStrength)
    } else {
        Color.rgb(
            (back.red * 255f * 0.94f).toInt().coerceIn(0, 255),
            (back.green * 255f * 0.94f).toInt().coerceIn(0, 255),
            (back.blue * 255f * 0.94f).toInt().coerceIn(0, 255),
        )
    }

    // Created once with no keys. The effects that follow write the fields that can change (content
    // alpha, shadow alpha, back-page colour) into this same object.
    val config = remember {
        PageCurlConfig(
            ComposeColor(effBackColor),
            backContentAlpha,
            ComposeColor.Black,
            shadowAlpha,
            15.dp,
            DpOffset((-5).dp, 0.dp),
            true,
            true,
            false,
            false,
            false,
            PageCurlConfig.GestureDragInteraction(),
            PageCurlConfig.TargetTapInteraction(
                PageCurlConfig.TargetTapInteraction.Config(right),
                PageCurlConfig.TargetTapInteraction.Config(left),
            ),
        ) { _, _ -> false }
    }

    LaunchedEffect(backContentAlpha) { config.backPageContentAlpha = backContentAlpha }
    LaunchedEffect(shadowAlpha) { config.shadowAlpha = shadowAlpha }

    // Runs whenever the curl settles on a new spread, whether from a drag, a tap or a trigger.
    LaunchedEffect(state.current) {
        if (state.current != currentSpread) {
            onSpreadChanged(state.current)
        }
    }

    // The check for a value above zero skips the initial zero, so the first composition turns no
    // page. Each increment relaunches the effect and calls next once.
    LaunchedEffect(tapForwardTrigger.intValue) {
        if (tapForwardTrigger.intValue > 0) {
            state.next()
        }
    }

    LaunchedEffect(tapBackwardTrigger.intValue) {
        if (tapBackwardTrigger.intValue > 0) {
            state.prev()
        }
    }

    val bgCtx = LocalContext.current
    // Starts as null and is filled on the IO dispatcher. Any exception from loading becomes null,
    // so the texture is simply not drawn. It reloads when the preset or the enabled flag changes.
    val bgTex: Bitmap? = if (paperTextureEnabled && paperBackPresetId >= 0) {
        produceState<Bitmap?>(null, paperBackPresetId, paperTextureEnabled) {
            value = withContext(Dispatchers.IO) {
                runCatching { PaperTextures.loadBitmap(bgCtx.applicationContext, paperBackPresetId) }.getOrNull()
            }
        }.value
    } else null

    // Tiles the texture with mirroring and blends it with MULTIPLY. The matrix maps each RGB
    // channel c to alpha × c + (1 − alpha) × 255, fading the texture toward white as strength
    // drops. At strength 40, alpha is 0.4 and the offset is 153, so a texel of 100 becomes 40 +
    // 153 = 193. At strength 0 every texel is 255, and multiplying by white leaves the background
    // as it was.
    val paperPaint = remember(bgTex, paperStrength) {
        bgTex?.let { bitmap ->
            Paint().apply {
                shader = BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR)
                isFilterBitmap = true
                xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
                val alpha = paperStrength.coerceIn(0, 100) / 100f
                val offset = (1f - alpha) * 255f
                colorFilter = ColorMatrixColorFilter(
                    ColorMatrix(
                        floatArrayOf(
                            alpha, 0f, 0f, 0f, offset,
                            0f, alpha, 0f, 0f, offset,
                            0f, 0f, alpha, 0f, offset,
                            0f, 0f, 0f, 1f, 0f,
                        )
                    )
                )
            }
        }
    }

    // While the bitmap is still loading, paperPaint is null and this pass draws nothing.
    var paperModifier: Modifier = Modifier
    if (paperTextureEnabled) {
        paperModifier = paperModifier.drawBehind {
            if (paperPaint != null) {
                drawContext.canvas.nativeCanvas.drawRect(0f, 0f, size.width, size.height, paperPaint)
            }
        }
    }

    // The solid background colour is painted first, and the paper modifier then multiplies the
    // texture over it.
    BoxWithConstraints(
        Modifier.fillMaxSize().background(ComposeColor(backgroundColor), RectangleShape).then(paperModifier)
    ) {
        // Keyed on the three inputs that effBackColor is derived from, so the config's back page
        // follows theme and preset changes.
        LaunchedEffect(backgroundColor, paperBackPresetId, paperStrength) {
            config.backPageColor = ComposeColor(effBackColor)
        }

        // Shrink the curl area to the visible spread when fitting to it
        var startGap = 0.dp
        var topGap = 0.dp
        var endGap = 0.dp
        var bottomGap = 0.dp
        // Measures the current spread as its pages laid side by side: widths summed, height the
        // larger of the two. The gaps become padding, so the curl area covers only the scaled
        // content. With no usable first page, no padding is applied.
        if (fitToSpread) {
            val firstPage = table.firstPage(state.current)
            val secondPage = table.secondPage(state.current)
            val first = cache.get(firstPage)
            val second = if (secondPage >= 0) cache.get(secondPage) else null
            if (first != null && !first.isRecycled) {
                val contentWidth = (first.width + (second?.width ?: 0)).toFloat()
                val contentHeight = maxOf(first.height, second?.height ?: first.height).toFloat()
                val availableWidth = constraints.maxWidth.toFloat()
                val availableHeight = constraints.maxHeight.toFloat()
                if (contentWidth > 0f && contentHeight > 0f && availableWidth > 0f && availableHeight > 0f) {
                    // A smallest screen width of 600 dp or more counts as a tablet for ScalePlan.
                    val isTablet = LocalConfiguration.current.smallestScreenWidthDp >= 600
                    val baseScale = ScalePlan.baseScale(
                        ScalePlan.spreadMode(scaleMode),
                        availableWidth,
                        availableHeight,
                        contentWidth,
                        contentHeight,
                        isTablet,
                    )
                    // Capping at the box size keeps the gaps from going negative when the scaled
                    // content would overflow. For example, two 1000×1500 pages (2000×1500) at a
                    // base scale of 0.5 in a 1080×1920 box fit to 1000×750, leaving 80 px across
                    // and 1170 px down to split.
                    val fittedWidth = (contentWidth * baseScale).coerceAtMost(availableWidth)
                    val fittedHeight = (baseScale * contentHeight).coerceAtMost(availableHeight)
                    // Gaps are computed only when some axis leaves room; otherwise all four stay
                    // at zero.
                    if (fittedWidth < availableWidth || fittedHeight < availableHeight) {
                        val (gapLeft, gapRight) = ScalePlan.edgeGaps(
                            ScalePlan.alignX(zoomStart, isRtl), availableWidth, fittedWidth
                        )
                        val (gapTop, gapBottom) = ScalePlan.edgeGaps(
                            ScalePlan.alignY(zoomStart), availableHeight, fittedHeight
                        )
                        // Converts the pixel gaps to Dp, because padding takes Dp.
                        with(LocalDensity.current) {
                            startGap = gapLeft.toDp()
                            endGap = gapRight.toDp()
                            topGap = gapTop.toDp()
                            bottomGap = gapBottom.toDp()
                        }
                    }
                }
            }
        }

        // Box size in pixels, captured here for the spineBounds calls inside the page lambdas.
        val boxWidth = constraints.maxWidth.toFloat()
        val boxHeight = constraints.maxHeight.toFloat()
        val isTablet = LocalConfiguration.current.smallestScreenWidthDp >= 600
        var curlModifier = Modifier.fillMaxSize().padding(
            start = startGap,
            top = topGap,
            end = endGap,
            bottom = bottomGap,
        )
        // Mirrors the whole curl area for RTL so the curl runs from the other side. SpreadImage
        // applies its own flip under isRtl, so the two flips cancel and page content appears
        // unmirrored.
        if (isRtl) {
            curlModifier = curlModifier.graphicsLayer { scaleX = -1f }
        }

        // The peekContent lambda draws the neighbouring spread revealed during a curl. The
        // trailing lambda draws the spread at a given index.
        PageCurl(
            spreadCount,
            curlModifier,
            state,
            config,
            peekContent = { spread, forward ->
                cacheVersion.intValue
                val target = if (forward) spread + 1 else spread - 1
                if (target >= 0 && target < spreadCount) {
                    // Called only for targets in range, letting the caller prepare the spread
                    // about to be shown. Out-of-range targets get null bitmaps, and SpreadImage
                    // then shows its placeholder.
                    onAdjacentSpread(target)
                }
                val first = if (target >= 0 && target < spreadCount) {
                    cache.get(table.firstPage(target))
                } else null
                val second = if (target >= 0 && target < spreadCount) {
                    val secondPage = table.secondPage(target)
                    if (secondPage >= 0) cache.get(secondPage) else null
                } else null
                Box {
                    SpreadImage(
                        first,
                        second,
                        rtlPageOrder,
                        backgroundColor,
                        isRtl,
                        scaleMode,
                        zoomStart,
                        zoomState,
                        paperPaint,
                    )
                    // In fit mode the curl area is already padded to the content, so bounds are
                    // null and the shadow centres on the whole width. Otherwise it is clipped to
                    // the content's rectangle.
                    SpineGutterShadow(
                        gutterShadowAlpha,
                        if (!fitToSpread) {
                            spineBounds(first, second, scaleMode, zoomStart, isRtl, boxWidth, boxHeight, isTablet)
                        } else null,
                    )
                }
            },
        ) { spread ->
            cacheVersion.intValue
            // Same page lookup as the fit calculation above, here for whichever spread PageCurl
            // asks to draw.
            val firstPage = table.firstPage(spread)
            val secondPage = table.secondPage(spread)
            val first = cache.get(firstPage)
            val second = if (secondPage >= 0) cache.get(secondPage) else null
            Box {
                SpreadImage(
                    first,
                    second,
                    rtlPageOrder,
                    backgroundColor,
                    isRtl,
                    scaleMode,
                    zoomStart,
                    zoomState,
                    paperPaint,
                )
                SpineGutterShadow(
                    gutterShadowAlpha,
                    if (!fitToSpread) {
                        spineBounds(first, second, scaleMode, zoomStart, isRtl, boxWidth, boxHeight, isTablet)
                    } else null,
                )
            }
        }
    }
}

/**
 * Merges a spread's pages into one bitmap, then scales and aligns it with ScalePlan. The paper
 * texture, RTL mirroring and optional zoom are applied as layers.
 */
@Composable
private fun SpreadImage(
    left: Bitmap?,
    right: Bitmap?,
    rtlPageOrder: Boolean,
    backgroundColor: Int,
    isRtl: Boolean,
    scaleMode: Int,
    zoomStart: Int,
    state: CurlZoomState? = null,
    paint: Paint? = null,
) {
    // A remembered 1×1 bitmap stands in when no page is available, so the Image call keeps the
    // same shape.
    val placeholder = remember {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).asImageBitmap()
    }

    // Pages are swapped when the page order differs from the layout direction
    val swap = rtlPageOrder != isRtl
    // A missing or recycled right page leaves just the left page. If merging runs out of memory,
    // the left page alone is shown too. When swapped, the right bitmap goes first in the merge.
    val merged = remember(left, right, swap, backgroundColor) {
        if (left != null && !left.isRecycled) {
            try {
                if (right != null && !right.isRecycled) {
                    if (swap) {
                        SpreadMapping.mergeBitmaps(right, left, 0, backgroundColor)
                    } else {
                        SpreadMapping.mergeBitmaps(left, right, 0, backgroundColor)
                    }
                } else {
                    left
                }
            } catch (_: OutOfMemoryError) {
                left
            }
        } else {
            null
        }
    }

    // Keyed on merged, so the ImageBitmap wrapper is reused until the merged bitmap changes.
    val wrapper = remember(merged) {
        if (merged != null && !merged.isRecycled) merged.asImageBitmap() else null
    }

    val mode = ScalePlan.spreadMode(scaleMode)
    val flipModifier = if (isRtl) {
        Modifier.graphicsLayer { scaleX = -1f }
    } else {
        Modifier
    }
    // With a texture paint, the background colour is filled first and the texture multiplied over
    // it, matching the outer paper modifier.
    val backgroundModifier = if (paint != null) {
        Modifier.drawBehind {
            drawContext.canvas.nativeCanvas.drawColor(backgroundColor)
            drawContext.canvas.nativeCanvas.drawRect(0f, 0f, size.width, size.height, paint)
        }
    } else {
        Modifier.background(ComposeColor(backgroundColor), RectangleShape)
    }

    val isTablet = LocalConfiguration.current.smallestScreenWidthDp >= 600

    // Scale and origin are read inside the layer block, so zoom changes are applied at the layer
    // stage without recomposing this function.
    val zoomModifier = if (state != null) {
        Modifier.graphicsLayer {
            val scale = state.scale.floatValue
            scaleX = scale
            scaleY = scale
            transformOrigin = TransformOrigin(state.originX.floatValue, state.originY.floatValue)
        }
    } else {
        Modifier
    }

    // The clip comes first so the zoom layer, applied last, cannot draw outside the page area.
    // Content alignment comes from the same zoomStart biases used for the fit gaps.
    BoxWithConstraints(
        Modifier.fillMaxSize().clipToBounds().then(backgroundModifier).then(flipModifier).then(zoomModifier),
        contentAlignment = biasToAlignment(ScalePlan.alignX(zoomStart, isRtl), ScalePlan.alignY(zoomStart)),
    ) {
        val bitmap = wrapper?.asAndroidBitmap()
        // Sized to the bitmap's pixels times baseScale, then converted to Dp. FillBounds stretches
        // the image to exactly that size.
        if (wrapper != null && bitmap != null && bitmap.width > 0) {
            val baseScale = ScalePlan.baseScale(
                mode,
                constraints.maxWidth.toFloat(),
                constraints.maxHeight.toFloat(),
                bitmap.width.toFloat(),
                bitmap.height.toFloat(),
                isTablet,
            )
            val density = LocalDensity.current
            Image(
                bitmap = wrapper,
                contentDescription = null,
                modifier = Modifier.size(
                    with(density) { (bitmap.width * baseScale).toDp() },
                    with(density) { (bitmap.height * baseScale).toDp() },
                ),
                contentScale = ContentScale.FillBounds,
            )
        } else {
            Image(
                bitmap = placeholder,
                contentDescription = null,
                modifier = Modifier.size(1.dp, 1.dp),
                contentScale = ContentScale.FillBounds,
            )
        }
    }
}

@Composable
private fun SpineGutterShadow(
    alpha: Float,
    bounds: Rect? = null,
) {
    // An alpha of zero or less draws no shadow at all.
    if (alpha <= 0f) return
    Canvas(Modifier.fillMaxSize()) {
        val width = size.width
        if (width > 0f) {
            // Half width of the darkened band around the spine
            val halfBand = (if (bounds != null) bounds.right - bounds.left else width) * 0.055f
            val spineX = bounds?.center?.x ?: (width / 2f)
            val drawGutter = {
                drawRect(
                    Brush.horizontalGradient(
                        0f to ComposeColor.Transparent,
                        ((spineX - halfBand) / width).coerceIn(0f, 1f) to ComposeColor.Transparent,
                        (spineX / width).coerceIn(0f, 1f) to ComposeColor.Black.copy(alpha = alpha),
                        ((spineX + halfBand) / width).coerceIn(0f, 1f) to ComposeColor.Transparent,
                        1f to ComposeColor.Transparent,
                    )
                )
            }
            // Empty or inverted bounds fall back to an unclipped shadow across the whole canvas.
            if (bounds != null && bounds.right - bounds.left > 0f && bounds.bottom - bounds.top > 0f) {
                clipRect(bounds.left, bounds.top, bounds.right, bounds.bottom) {
                    drawGutter()
                }
            } else {
                drawGutter()
            }
        }
    }
}

/**
 * Returns the pixel rectangle the scaled spread occupies in the box, using the same scale, cap and
 * edgeGaps steps as the fit padding. Returns null when there is no usable first page or either box
 * side is zero.
 */
private fun spineBounds(
    left: Bitmap?,
    right: Bitmap?,
    scaleMode: Int,
    zoomStart: Int,
    isRtl: Boolean,
    boxW: Float,
    boxH: Float,
    isTablet: Boolean = false,
): Rect? {
    if (left == null || left.isRecycled || boxW <= 0f || boxH <= 0f) return null

    val contentWidth = (left.width + (right?.width ?: 0)).toFloat()
    val contentHeight = maxOf(left.height, right?.height ?: left.height).toFloat()
    if (contentWidth <= 0f || contentHeight <= 0f) return null

    val scale = ScalePlan.baseScale(
        ScalePlan.spreadMode(scaleMode),
        boxW,
        boxH,
        contentWidth,
        contentHeight,
        isTablet,
    )

    val scaledWidth = (contentWidth * scale).coerceAtMost(boxW)
    val scaledHeight = (scale * contentHeight).coerceAtMost(boxH)

    // The leading and trailing gaps are subtracted from the box edges. For example, gaps of 40 and
    // 40 across a 1080 box give left 40 and right 1040.
    val (leftStart, rightEnd) = ScalePlan.edgeGaps(ScalePlan.alignX(zoomStart, isRtl), boxW, scaledWidth)
    val (topStart, bottomEnd) = ScalePlan.edgeGaps(ScalePlan.alignY(zoomStart), boxH, scaledHeight)
    return Rect(
        leftStart,
        topStart,
        boxW - rightEnd,
        boxH - bottomEnd,
    )
}
