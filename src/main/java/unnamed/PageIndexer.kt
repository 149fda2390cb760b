package unnamed

import androidx.compose.runtime.MutableState

/**
 * The webtoon view's onProbedSizes callback (kind 8, the one PagerWebtoonViewBinder creates): the
 * probed width and height of the page the view shows go into [widthState] and [heightState].
 */
class PageIndexer(
    private val session: ReaderSession,
    private val widthState: MutableState<Any?>,
    private val heightState: MutableState<Any?>,
    private val pageCountState: MutableState<Any?>,
    private val pageIndexState: MutableState<Any?>,
    private val kind: Byte,
) : (Int, Int) -> Unit {
    override fun invoke(width: Int, height: Int) {
        widthState.value = width
        heightState.value = height
    }
}
