// Stand-in for the page-curl engine (its renderer is not rebuilt here): PageCurl shows the current
// page and turns pages by drag, by tap zones or by the state's next/prev, without drawing a curl.
package eu.belrabex.pagecurl.page

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import eu.belrabex.pagecurl.config.PageCurlConfig
import kotlinx.coroutines.launch

/** Which page is shown; next and prev stop at the ends. */
class PageCurlState(initialCurrent: Int, val turnThreshold: Float) {
    var current by mutableIntStateOf(initialCurrent)
        private set
    var max = 0
        internal set

    suspend fun snapTo(value: Int) {
        current = value.coerceIn(0, (max - 1).coerceAtLeast(0))
    }

    suspend fun next() {
        if (current + 1 < max) current++
    }

    suspend fun prev() {
        if (current > 0) current--
    }
}

@Composable
fun rememberPageCurlState(initialCurrent: Int = 0, turnThreshold: Float = 0.5f): PageCurlState =
    remember { PageCurlState(initialCurrent, turnThreshold) }

@Composable
fun PageCurl(
    count: Int,
    modifier: Modifier = Modifier,
    state: PageCurlState = rememberPageCurlState(),
    config: PageCurlConfig,
    peekContent: (@Composable (Int, Boolean) -> Unit)? = null,
    content: @Composable (Int) -> Unit,
) {
    state.max = count
    val scope = rememberCoroutineScope()
    val dragModifier = Modifier.pointerInput(state, config) {
        var total = 0f
        detectHorizontalDragGestures(
            onDragStart = { total = 0f },
            onDragEnd = {
                val limit = size.width * state.turnThreshold
                if (total < -limit && config.dragForwardEnabled) scope.launch { state.next() }
                if (total > limit && config.dragBackwardEnabled) scope.launch { state.prev() }
            },
        ) { _, dx -> total += dx }
    }
    val tapModifier = Modifier.pointerInput(state, config) {
        detectTapGestures { p: Offset ->
            if (config.onCustomTap(this, size, p)) return@detectTapGestures
            val tap = config.tapInteraction as? PageCurlConfig.TargetTapInteraction ?: return@detectTapGestures
            val x = p.x / size.width
            val y = p.y / size.height
            if (config.tapForwardEnabled && tap.forward.target.contains(Offset(x, y))) scope.launch { state.next() }
            else if (config.tapBackwardEnabled && tap.backward.target.contains(Offset(x, y))) scope.launch { state.prev() }
        }
    }
    Box(modifier.then(dragModifier).then(tapModifier)) {
        if (state.current in 0 until count) content(state.current)
    }
}
