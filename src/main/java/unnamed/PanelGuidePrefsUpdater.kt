/*
 * Turns one incoming value into a change of one reader setting. The action code picks a
 * ReaderConfig field, and the value is cast to that field's type. A copy of the current config
 * with that field replaced is stored back into configState. The same value is then passed to
 * ReaderScope.write under the field's name with keyProvider's key, and continuation goes up by
 * one. Codes 0 to 10 and the fallback run inline, while 11 to 15 go to private helpers that take
 * the same steps in the same order.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.dorvatix.data.ReaderConfig
import com.dorvatix.data.ReaderScope

/**
 * Each instance handles one setting, fixed at construction. configState must already hold a
 * ReaderConfig, or every branch throws ClassCastException when it reads it; continuation is shared
 * state that each completed update raises by one.
 */
class PanelGuidePrefsUpdater(
    @JvmField val context: Context,
    @JvmField val configState: MutableState<Any?>,
    @JvmField val keyProvider: KeyProvider,
    @JvmField val continuation: MutableIntState,
    // Selects which panel-guide setting this callback updates and persists.
    @JvmField val action: Byte,
) : ValueCallback<Any?, Any?> {

    /**
     * Every path returns Unit. A bad cast throws instead.
     */
    override fun invoke(value: Any?): Any? {
        // The Byte is widened to Int, so codes range from -128 to 127; any code outside 0 to 15,
        // such as 16 or -1, is not rejected but handled by the final branch.
        when (action.toInt()) {
            0 -> {
                // The cast runs first, so a value of the wrong type throws before configState or
                // storage is touched.
                val alpha = value as Int
                configState.value = (configState.value as ReaderConfig).copy(panelGuideDim = alpha)
                // The state is replaced before the write, so if the write throws, the new value is
                // already visible in configState but continuation is not incremented.
                ReaderScope.write(context, keyProvider.key(), "panelGuideDim", value)
                                // Runs only after both the state change and the write have
                                // finished.
                                continuation.intValue += 1
            }
            1 -> {
                val mode = value as Int
                configState.value = (configState.value as ReaderConfig).copy(panelGuideDimMode = mode)
                ReaderScope.write(context, keyProvider.key(), "panelGuideDimMode", value)
                continuation.intValue += 1
            }
            2 -> {
                val mode = value as Int
                configState.value = (configState.value as ReaderConfig).copy(panelGuideSplitMode = mode)
                ReaderScope.write(context, keyProvider.key(), "panelGuideSplitMode", value)
                continuation.intValue += 1
            }
            3 -> {
                val mode = value as Int
                configState.value = (configState.value as ReaderConfig).copy(panelGuideTransition = mode)
                ReaderScope.write(context, keyProvider.key(), "panelGuideTransition", value)
                continuation.intValue += 1
            }
            4 -> {
                val mode = value as Int
                configState.value = (configState.value as ReaderConfig).copy(panelGuideDisplay = mode)
                ReaderScope.write(context, keyProvider.key(), "panelGuideDisplay", value)
                continuation.intValue += 1
            }
            5 -> {
                val panel = value as Int
                configState.value = (configState.value as ReaderConfig).copy(panelGuideCrop = panel)
                ReaderScope.write(context, keyProvider.key(), "panelGuideCrop", value)
                continuation.intValue += 1
            }
            6 -> {
                // Needs a boxed Long; an Int such as 300 throws ClassCastException here rather
                // than being widened.
                val ms = value as Long
                configState.value = (configState.value as ReaderConfig).copy(panelGuideSlideMs = ms)
                ReaderScope.write(context, keyProvider.key(), "panelGuideSlideMs", value)
                continuation.intValue += 1
            }
            7 -> {
                val enabled = value as Boolean
                configState.value = (configState.value as ReaderConfig).copy(panelGuidePreview = enabled)
                ReaderScope.write(context, keyProvider.key(), "panelGuidePreview", value)
                continuation.intValue += 1
            }
            8 -> {
                val enabled = value as Boolean
                configState.value = (configState.value as ReaderConfig).copy(panelGuideProgress = enabled)
                ReaderScope.write(context, keyProvider.key(), "panelGuideProgress", value)
                continuation.intValue += 1
            }
            9 -> {
                val enabled = value as Boolean
                configState.value = (configState.value as ReaderConfig).copy(panelGuideSwipeInvert = enabled)
                ReaderScope.write(context, keyProvider.key(), "panelGuideSwipeInvert", value)
                continuation.intValue += 1
            }
            10 -> {
                val enabled = value as Boolean
                configState.value = (configState.value as ReaderConfig).copy(panelGuideTapInvert = enabled)
                ReaderScope.write(context, keyProvider.key(), "panelGuideTapInvert", value)
                continuation.intValue += 1
            }
            // For codes 11 to 15 the helper's result is returned directly, so the final return is
            // skipped.
            11 -> return applyFoldJoin(value)
            12 -> return applyAutoRotate(value)
            13 -> return applyAutoRotateDir(value)
            14 -> return applyCrossPage(value)
            15 -> return applyBubbleMerge(value)
            else -> {
                // Every unmatched code updates panelGuideBorderWidth, so the value must be an Int
                // even when the code is, for example, 200 or -3.
                val width = value as Int
                configState.value = (configState.value as ReaderConfig).copy(panelGuideBorderWidth = width)
                ReaderScope.write(context, keyProvider.key(), "panelGuideBorderWidth", value)
                continuation.intValue += 1
            }
        }
        return Unit
    }

    /**
     * Code 11: takes the same cast, copy, write and increment steps as the inline branches, so a
     * non-Boolean value throws before anything changes.
     */
    private fun applyFoldJoin(value: Any?): Any? {
        val enabledFoldJoin = value as Boolean
        configState.value = (configState.value as ReaderConfig).copy(panelGuideFoldJoin = enabledFoldJoin)
        ReaderScope.write(context, keyProvider.key(), "panelGuideFoldJoin", value)
        continuation.intValue += 1
        return Unit
    }

    /**
     * Code 12, which also needs a Boolean value.
     */
    private fun applyAutoRotate(value: Any?): Any? {
        val enabledAutoRotate = value as Boolean
        configState.value = (configState.value as ReaderConfig).copy(panelGuideAutoRotate = enabledAutoRotate)
        ReaderScope.write(context, keyProvider.key(), "panelGuideAutoRotate", value)
        continuation.intValue += 1
        return Unit
    }

    /**
     * Code 13, the only delegated setting that takes an Int; a Boolean value throws here.
     */
    private fun applyAutoRotateDir(value: Any?): Any? {
        val dir = value as Int
        configState.value = (configState.value as ReaderConfig).copy(panelGuideAutoRotateDir = dir)
        ReaderScope.write(context, keyProvider.key(), "panelGuideAutoRotateDir", value)
        continuation.intValue += 1
        return Unit
    }

    /**
     * Code 14, which needs a Boolean value and updates the state before the write.
     */
    private fun applyCrossPage(value: Any?): Any? {
        val enabledCrossPage = value as Boolean
        configState.value = (configState.value as ReaderConfig).copy(panelGuideCrossPage = enabledCrossPage)
        ReaderScope.write(context, keyProvider.key(), "panelGuideCrossPage", value)
        continuation.intValue += 1
        return Unit
    }

    /**
     * Code 15, which needs a Boolean value and bumps continuation only after the write returns.
     */
    private fun applyBubbleMerge(value: Any?): Any? {
        val enabledMerge = value as Boolean
        configState.value = (configState.value as ReaderConfig).copy(panelGuideBubbleMerge = enabledMerge)
        ReaderScope.write(context, keyProvider.key(), "panelGuideBubbleMerge", value)
        continuation.intValue += 1
        return Unit
    }
}
