/*
 * Shows a paged reader that turns pages with a curl animation, drawing each page from bitmaps held
 * in a CurlBitmapCache. CurlReaderContent owns the curl state and keeps it in step with the
 * caller's currentPage, its page callback and its tap counters. It builds the curl config once and
 * then updates its fields through effects. It loads an optional paper texture off the main thread
 * into a multiply paint, and on tablets pads the curl area so it matches the visible page. Each
 * page is drawn by CurlPageContent, which scales and aligns the bitmap through ScalePlan and
 * applies the optional zoom; biasToAlignment turns the alignment signs into a Compose Alignment.
 */
package com.dorvatix.native_.curl

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.dorvatix.native_.ScalePlan
import eu.belrabex.pagecurl.config.PageCurlConfig
import eu.belrabex.pagecurl.page.PageCurl
import eu.belrabex.pagecurl.page.rememberPageCurlState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PaperTextures

/**
 * Draws one page bitmap over the reader background, scaled by ScalePlan or, for zoomable landscape
 * pages, to the full height. The zoom from effect is applied to the whole box, background
 * included.
 */
@Composable
fun CurlPageContent(
    bitmap: Bitmap?,
    enableZoom: Boolean,
    readerBgColor: Int,
    isTablet: Boolean,
    pageFit: Int,
    zoomAlignMode: Int,
    bgPaint: Paint? = null,
    effect: CurlZoomState? = null
) {
    // clipToBounds sits before the graphicsLayer in the final chain, so content enlarged by the
    // zoom is clipped to the page box instead of spilling over neighbouring pages.
    val bgFill = Modifier
        .fillMaxSize()
        .clipToBounds()
    // With a paper paint the page colour is painted first and the texture multiplied over it
    val bgLayerModifier = if (bgPaint != null) {
        Modifier.drawBehind {
            drawContext.canvas.nativeCanvas.drawColor(readerBgColor)
            drawContext.canvas.nativeCanvas.drawRect(0f, 0f, size.width, size.height, bgPaint)
        }
    } else {
        Modifier.background(Color(readerBgColor))
    }
    // Drawing a recycled bitmap fails, so a missing or recycled page falls back to an empty box
    // that still shows the background or paper.
    if (bitmap == null || bitmap.isRecycled) {
        Box(Modifier.fillMaxSize().then(bgLayerModifier))
        return
    }

    // Derived from the device configuration and separate from the isTablet parameter; it is passed
    // only to ScalePlan.baseScale.
    val isTabletX = LocalConfiguration.current.smallestScreenWidthDp >= 600
    val bitmapWidth = bitmap.width.toFloat()
    val bitmapHeight = bitmap.height.toFloat()
    val isLandscape = bitmapWidth > bitmapHeight
    val staticMode = ScalePlan.staticMode(pageFit)
    // All three must hold. A portrait bitmap, or a static mode that ScalePlan rejects, always goes
    // through baseScale.
    val zoomable = isTablet && ScalePlan.landscapeZoomable(staticMode) && isLandscape
    val biasX = ScalePlan.alignX(zoomAlignMode, enableZoom)
    val biasY = ScalePlan.alignY(zoomAlignMode)

    val alignment = biasToAlignment(biasX, biasY)

    // The zoom values are read inside the layer block, so a change in scale or origin only updates
    // the layer and does not recompose the page.
    val contentModifier = if (effect != null) {
        Modifier.graphicsLayer {
            val zoom = effect.scale.floatValue
            scaleX = zoom
            scaleY = zoom
            transformOrigin = TransformOrigin(effect.originX.floatValue, effect.originY.floatValue)
        }
    } else {
        Modifier
    }

    // Order matters: the size and clip come first, then the zoom layer, then the background, so
    // the background is scaled along with the image.
    BoxWithConstraints(
        modifier = bgFill.then(contentModifier).then(bgLayerModifier),
        contentAlignment = alignment
    ) {
        val maxWidthPx = constraints.maxWidth.toFloat()
        val maxHeightPx = constraints.maxHeight.toFloat()
        // Zoomable landscape pages fill the height and may overflow horizontally
        val scale = if (zoomable) {
            // For example, a 2000x1000 bitmap in an 800 px tall box gets scale 0.8 and a 1600 px
            // wide image; contentAlignment decides which part of it shows.
            maxHeightPx / bitmapHeight
        } else {
            ScalePlan.baseScale(
                staticMode,
                maxWidthPx,
                maxHeightPx,
                bitmapWidth,
                bitmapHeight,
                isTabletX
            )
        }
        // The size is set explicitly and FillBounds stretches the bitmap to exactly that size, so
        // the scale above fully decides how the page is laid out.
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier.size(
                with(LocalDensity.current) { (bitmapWidth * scale).toDp() },
                with(LocalDensity.current) { (bitmapHeight * scale).toDp() }
            ),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Hosts the page curl over totalPages pages. The caller's currentPage and the curl state are kept
 * in step in both directions, and the tap counters turn pages programmatically.
 */
@Composable
fun CurlReaderContent(
    totalPages: Int,
    currentPage: Int,
    isLeftToRight: Boolean,
    readerBgColor: Int,
    bitmapCache: CurlBitmapCache,
    enableZoom: Boolean,
    dstBgColor: Int,
    pageFit: Int,
    effect: CurlZoomState? = null,
    backContentAlpha: Float,
    shadowAlpha: Float,
    paperBackPresetId: Int = -1,
    paperTransparent: Boolean = false,
    paperOpacity: Int = 100,
    tapTrigger: MutableIntState,
    tapForwardTrigger: MutableIntState,
    tapBackwardTrigger: MutableIntState,
    onPageChanged: (Int) -> Unit,
    isTablet: Boolean = false
) {
    val state = rememberPageCurlState(currentPage)

    // The snap is skipped when the curl already shows this page, which happens when the caller is
    // only echoing back a change that onPageChanged reported.
    LaunchedEffect(currentPage) {
        if (state.current != currentPage) {
            state.snapTo(currentPage)
        }
    }

    // Read so that every tap recomposes the reader
    tapTrigger.intValue

    val dragInteraction = PageCurlConfig.GestureDragInteraction()
    // The two tap regions split the width at 0.5, and each spans 0 to 1 vertically.
    val tapInteraction = PageCurlConfig.TargetTapInteraction(
        PageCurlConfig.TargetTapInteraction.Config(Rect(0.5f, 0f, 1f, 1f)),
        PageCurlConfig.TargetTapInteraction.Config(Rect(0f, 0f, 0.5f, 1f))
    )

    val bgColor = Color(readerBgColor)
    // Dark backgrounds get a fixed dark back page, light ones a tinted or darkened page colour
    val effBackColor = if (bgColor.red * 0.299f + bgColor.green * 0.587f + bgColor.blue * 0.114f < 0.5f) {
        android.graphics.Color.rgb(43, 40, 36)
    } else if (paperBackPresetId >= 0) {
        PaperTextures.tint(readerBgColor, paperBackPresetId, paperOpacity)
    } else {
        // The page colour is darkened to 94 percent. For example, white gives 255 * 0.94 = 239.7,
        // which becomes rgb(239, 239, 239).
        android.graphics.Color.rgb(
            (bgColor.red * 255f * 0.94f).toInt().coerceIn(0, 255),
            (bgColor.green * 255f * 0.94f).toInt().coerceIn(0, 255),
            (bgColor.blue * 255f * 0.94f).toInt().coerceIn(0, 255)
        )
    }

    // The remember has no keys, so the config is built once with the first values. Later changes
    // to the alphas and the back colour reach it only through the effects that write its fields.
    val config = remember {
        PageCurlConfig(
            Color(effBackColor),
            backContentAlpha,
            Color.Black,
            shadowAlpha,
            15.dp,
            DpOffset((-5).dp, 0.dp),
            true,
            true,
            false,
            false,
            false,
            dragInteraction,
            tapInteraction
        ) { _, _ -> false }
    }

    LaunchedEffect(backContentAlpha) {
        config.backPageContentAlpha = backContentAlpha
    }

    LaunchedEffect(shadowAlpha) {
        config.shadowAlpha = shadowAlpha
    }

    // Reports only real changes, so a snap caused by a new currentPage is not echoed back to the
    // caller.
    LaunchedEffect(state.current) {
        if (state.current != currentPage) {
            onPageChanged(state.current)
        }
    }

    // Each increment restarts this effect and turns one page. The check for a value above zero
    // stops the initial 0 from turning a page on first composition.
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
    // The texture is loaded only when both paperTransparent and a preset are set. It is null until
    // loading finishes, and it stays null if the load throws.
    val bgBitmap = if (paperTransparent && paperBackPresetId >= 0) {
        produceState<Bitmap?>(null, paperBackPresetId, paperTransparent) {
            value = withContext(Dispatchers.IO) {
                runCatching {
                    PaperTextures.loadBitmap(bgCtx.applicationContext, paperBackPresetId)
                }.getOrNull()
            }
        }.value
    } else {
        null
    }

    // Rebuilt only when the opacity or the loaded bitmap changes. MIRROR tiling on both axes
    // repeats the texture over any size, and MULTIPLY darkens the colour already drawn beneath it.
    val bgPaint = remember(paperOpacity, bgBitmap) {
        if (bgBitmap != null) {
            Paint().apply {
                val tileMode = Shader.TileMode.MIRROR
                shader = BitmapShader(bgBitmap, tileMode, tileMode)
                isFilterBitmap = true
                xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
                // For example, opacity 60 gives alpha 0.6, so a texel channel of 100 becomes 0.6 *
                // 100 + 0.4 * 255 = 162. At 0 every channel is 255, which leaves the colour
                // beneath unchanged under multiply. Values outside 0 to 100 are clamped first.
                val alpha = paperOpacity.coerceIn(0, 100) / 100f
                // Scales the texture towards white as the opacity drops
                colorFilter = ColorMatrixColorFilter(
                    ColorMatrix(
                        floatArrayOf(
                            alpha, 0f, 0f, 0f, (1f - alpha) * 255f,
                            0f, alpha, 0f, 0f, (1f - alpha) * 255f,
                            0f, 0f, alpha, 0f, (1f - alpha) * 255f,
                            0f, 0f, 0f, 1f, 0f
                        )
                    )
                )
            }
        } else {
            null
        }
    }

    // This sits after the reader background in the chain, so the texture is multiplied over
    // readerBgColor behind the whole curl area.
    val paperModifier = if (paperTransparent) {
        Modifier.drawBehind {
            if (bgPaint != null) {
                drawContext.canvas.nativeCanvas.drawRect(0f, 0f, size.width, size.height, bgPaint)
            }
        }
    } else {
        Modifier
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(readerBgColor))
            .then(paperModifier)
    ) {
        // effBackColor is recomputed on every composition, but it is written into the remembered
        // config only when one of these inputs changes.
        LaunchedEffect(readerBgColor, paperBackPresetId, paperOpacity) {
            config.backPageColor = Color(effBackColor)
        }

        var startGap = 0.dp
        var endGap = 0.dp
        var topGap = 0.dp
        var bottomGap = 0.dp
        // Shrinks the curl area to the visible part of the current page
        if (isTablet) {
            // state.current is read during composition, so the gaps are recomputed whenever the
            // shown page changes. A null or recycled bitmap leaves all gaps at zero.
            val bitmap = bitmapCache.get(state.current)
            if (bitmap != null && !bitmap.isRecycled) {
                val bitmapWidth = bitmap.width.toFloat()
                val bitmapHeight = bitmap.height.toFloat()
                val maxWidthPx = constraints.maxWidth.toFloat()
                val maxHeightPx = constraints.maxHeight.toFloat()
                // Zero sizes would make the scale divide by zero or produce empty gaps, so the
                // padding is then left at zero.
                if (bitmapWidth > 0f && bitmapHeight > 0f && maxWidthPx > 0f && maxHeightPx > 0f) {
                    val isTabletX = LocalConfiguration.current.smallestScreenWidthDp >= 600
                    val staticMode = ScalePlan.staticMode(dstBgColor)
                    // This mirrors the scale CurlPageContent computes from the same arguments, so
                    // the padding matches the page as it is actually drawn.
                    val scale = if (enableZoom && ScalePlan.landscapeZoomable(staticMode) && bitmapWidth > bitmapHeight) {
                        maxHeightPx / bitmapHeight
                    } else {
                        ScalePlan.baseScale(staticMode, maxWidthPx, maxHeightPx, bitmapWidth, bitmapHeight, isTabletX)
                    }
                    // An overflowing zoomed page is clamped to the container. For example, 1600 px
                    // shown in a 1000 px width counts as 1000, which gives no horizontal gap.
                    val shownWidth = (bitmapWidth * scale).coerceAtMost(maxWidthPx)
                    val shownHeight = (bitmapHeight * scale).coerceAtMost(maxHeightPx)
                    // Gaps are computed only when the page leaves space on at least one axis.
                    if (shownWidth < maxWidthPx || shownHeight < maxHeightPx) {
                        val gapsX = ScalePlan.edgeGaps(ScalePlan.alignX(pageFit, isLeftToRight), maxWidthPx, shownWidth)
                        val gapsY = ScalePlan.edgeGaps(ScalePlan.alignY(pageFit), maxHeightPx, shownHeight)
                        with(LocalDensity.current) {
                            startGap = gapsX.first.toDp()
                            endGap = gapsX.second.toDp()
                            topGap = gapsY.first.toDp()
                            bottomGap = gapsY.second.toDp()
                        }
                    }
                }
            }
        }

        // The page is given the same inputs as the gap computation above: dstBgColor as its
        // pageFit, pageFit as its zoomAlignMode, enableZoom as its isTablet and isLeftToRight as
        // its enableZoom. Changing one side without the other would put the curl padding out of
        // line with the drawn page.
        PageCurl(
            totalPages,
            Modifier
                .fillMaxSize()
                .padding(start = startGap, top = topGap, end = endGap, bottom = bottomGap),
            state,
            config
        ) { page ->
            CurlPageContent(
                bitmap = bitmapCache.get(page),
                enableZoom = isLeftToRight,
                readerBgColor = readerBgColor,
                isTablet = enableZoom,
                pageFit = dstBgColor,
                zoomAlignMode = pageFit,
                bgPaint = bgPaint,
                effect = effect
            )
        }
    }
}

/**
 * Only the sign of each bias counts, and corners are checked before edges. For example, (5, -3)
 * gives TopEnd, (-1, 0) gives CenterStart, and (0, 0) falls through to Center.
 */
fun biasToAlignment(biasX: Int, biasY: Int): Alignment {
    if (biasX < 0 && biasY < 0) {
        return Alignment.TopStart
    }
    if (biasX > 0 && biasY < 0) {
        return Alignment.TopEnd
    }
    if (biasX < 0 && biasY > 0) {
        return Alignment.BottomStart
    }
    if (biasX > 0 && biasY > 0) {
        return Alignment.BottomEnd
    }
    if (biasX < 0) {
        return Alignment.CenterStart
    }
    if (biasX > 0) {
        return Alignment.CenterEnd
    }
    if (biasY < 0) {
        return Alignment.TopCenter
    }
    if (biasY > 0) {
        return Alignment.BottomCenter
    }
    return Alignment.Center
}
