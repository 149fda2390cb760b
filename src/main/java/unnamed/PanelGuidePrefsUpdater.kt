package unnamed

import android.content.Context

import com.dorvatix.data.ReaderConfig
import com.dorvatix.data.ReaderScope

/**
 * Each call updates one panel-guide setting. The new value replaces that field in the in-memory
 * ReaderConfig, is written under the matching key, and then the counter is bumped by one.
 */
class PanelGuidePrefsUpdater(
    @JvmField val context: Context,
    @JvmField val configState: ValueState,
    @JvmField val keyProvider: KeyProvider,
    @JvmField val continuation: UpdateCounter,
    // Selects which panel-guide setting this callback updates and persists.
    @JvmField val action: Byte,
) : ValueCallback {

    /**
     * Every path returns Done.VALUE. A bad cast throws instead.
     */
    override fun invoke(value: Any?): Any? {
        // Codes 0 through 15 each select one field. Any other action, including a negative byte,
        // falls to the else branch and sets panelGuideBorderWidth.
        when (action.toInt()) {
            0 -> {
                // The cast runs before any update, so a null or wrongly typed value throws and
                // leaves both configState and the stored settings unchanged.
                val alpha = value as Int
                // copy keeps every other field, and the whole config object is replaced rather
                // than mutated in place.
                configState.value = (configState.value as ReaderConfig).copy(panelGuideDim = alpha)
                // The write comes after the in-memory update, so if it throws, configState already
                // holds the new value.
                ReaderScope.write(context, keyProvider.key(), "panelGuideDim", value)
                // continuation must also be a CounterTarget. Otherwise this cast throws after the
                // value has already been applied and written.
                Counters.increment(continuation as CounterTarget, 1, continuation)
            }
            1 -> {
                val mode = value as Int
                configState.value = (configState.value as ReaderConfig).copy(panelGuideDimMode = mode)
                ReaderScope.write(context, keyProvider.key(), "panelGuideDimMode", value)
                Counters.increment(continuation as CounterTarget, 1, continuation)
            }
            2 -> {
                val mode = value as Int
                configState.value = (configState.value as ReaderConfig).copy(panelGuideSplitMode = mode)
                ReaderScope.write(context, keyProvider.key(), "panelGuideSplitMode", value)
                Counters.increment(continuation as CounterTarget, 1, continuation)
            }
            3 -> {
                val mode = value as Int
                configState.value = (configState.value as ReaderConfig).copy(panelGuideTransition = mode)
                ReaderScope.write(context, keyProvider.key(), "panelGuideTransition", value)
                Counters.increment(continuation as CounterTarget, 1, continuation)
            }
            4 -> {
                val mode = value as Int
                configState.value = (configState.value as ReaderConfig).copy(panelGuideDisplay = mode)
                ReaderScope.write(context, keyProvider.key(), "panelGuideDisplay", value)
                Counters.increment(continuation as CounterTarget, 1, continuation)
            }
            5 -> {
                val panel = value as Int
                configState.value = (configState.value as ReaderConfig).copy(panelGuideCrop = panel)
                ReaderScope.write(context, keyProvider.key(), "panelGuideCrop", value)
                Counters.increment(continuation as CounterTarget, 1, continuation)
            }
            6 -> {
                // Only this setting takes a Long, so a boxed Int here fails the cast.
                val ms = value as Long
                configState.value = (configState.value as ReaderConfig).copy(panelGuideSlideMs = ms)
                ReaderScope.write(context, keyProvider.key(), "panelGuideSlideMs", value)
                Counters.increment(continuation as CounterTarget, 1, continuation)
            }
            7 -> {
                val enabled = value as Boolean
                configState.value = (configState.value as ReaderConfig).copy(panelGuidePreview = enabled)
                ReaderScope.write(context, keyProvider.key(), "panelGuidePreview", value)
                Counters.increment(continuation as CounterTarget, 1, continuation)
            }
            8 -> {
                val enabled = value as Boolean
                configState.value = (configState.value as ReaderConfig).copy(panelGuideProgress = enabled)
                ReaderScope.write(context, keyProvider.key(), "panelGuideProgress", value)
                Counters.increment(continuation as CounterTarget, 1, continuation)
            }
            9 -> {
                val enabled = value as Boolean
                configState.value = (configState.value as ReaderConfig).copy(panelGuideSwipeInvert = enabled)
                ReaderScope.write(context, keyProvider.key(), "panelGuideSwipeInvert", value)
                Counters.increment(continuation as CounterTarget, 1, continuation)
            }
            10 -> {
                val enabled = value as Boolean
                configState.value = (configState.value as ReaderConfig).copy(panelGuideTapInvert = enabled)
                ReaderScope.write(context, keyProvider.key(), "panelGuideTapInvert", value)
                Counters.increment(continuation as CounterTarget, 1, continuation)
            }
            // Actions 11 to 15 hand off to helpers that repeat the same cast, update, write and
            // count steps and return the same result.
            11 -> return applyFoldJoin(value)
            12 -> return applyAutoRotate(value)
            13 -> return applyAutoRotateDir(value)
            14 -> return applyCrossPage(value)
            15 -> return applyBubbleMerge(value)
            else -> {
                val width = value as Int
                configState.value = (configState.value as ReaderConfig).copy(panelGuideBorderWidth = width)
                ReaderScope.write(context, keyProvider.key(), "panelGuideBorderWidth", value)
                Counters.increment(continuation as CounterTarget, 1, continuation)
            }
        }
        return Done.VALUE
    }

    private fun applyFoldJoin(value: Any?): Any? {
        val enabledFoldJoin = value as Boolean
        configState.value = (configState.value as ReaderConfig).copy(panelGuideFoldJoin = enabledFoldJoin)
        ReaderScope.write(context, keyProvider.key(), "panelGuideFoldJoin", value)
        Counters.increment(continuation as CounterTarget, 1, continuation)
        return Done.VALUE
    }

    private fun applyAutoRotate(value: Any?): Any? {
        val enabledAutoRotate = value as Boolean
        configState.value = (configState.value as ReaderConfig).copy(panelGuideAutoRotate = enabledAutoRotate)
        ReaderScope.write(context, keyProvider.key(), "panelGuideAutoRotate", value)
        Counters.increment(continuation as CounterTarget, 1, continuation)
        return Done.VALUE
    }

    private fun applyAutoRotateDir(value: Any?): Any? {
        val dir = value as Int
        configState.value = (configState.value as ReaderConfig).copy(panelGuideAutoRotateDir = dir)
        ReaderScope.write(context, keyProvider.key(), "panelGuideAutoRotateDir", value)
        Counters.increment(continuation as CounterTarget, 1, continuation)
        return Done.VALUE
    }

    private fun applyCrossPage(value: Any?): Any? {
        val enabledCrossPage = value as Boolean
        configState.value = (configState.value as ReaderConfig).copy(panelGuideCrossPage = enabledCrossPage)
        ReaderScope.write(context, keyProvider.key(), "panelGuideCrossPage", value)
        Counters.increment(continuation as CounterTarget, 1, continuation)
        return Done.VALUE
    }

    private fun applyBubbleMerge(value: Any?): Any? {
        val enabledMerge = value as Boolean
        configState.value = (configState.value as ReaderConfig).copy(panelGuideBubbleMerge = enabledMerge)
        ReaderScope.write(context, keyProvider.key(), "panelGuideBubbleMerge", value)
        Counters.increment(continuation as CounterTarget, 1, continuation)
        return Done.VALUE
    }
}
