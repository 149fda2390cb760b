/*
 * Clears an SrCore cache chosen by variant, then passes the scope and the four job holders to
 * SrUiHelpers.launchIfInitialized. As a no-argument function object, it can be passed wherever a
 * () -> Unit callback is expected.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.dorvatix.sr.SrCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class CacheClearTask(
    val variant: Byte,
    val scope: CoroutineScope,
    val firstJob: MutableState<Job?>,
    val secondJob: MutableState<Job?>,
    val thirdJob: MutableState<Job?>,
    val fourthJob: MutableState<Job?>,
) : kotlin.Function0<Unit> {
    override operator fun invoke() {
        // Only 0 takes the dispatcher path. Every other byte value, negatives included, clears the
        // batch cache and resets processedPages on every queued item.
        when (variant.toInt()) {
            0 -> {
                SrCore.dispatcher.clearCache()
                SrUiHelpers.launchIfInitialized(scope, firstJob, secondJob, thirdJob, fourthJob)
            }
        else -> {
                SrCore.diskCache.clearBatch()
                // Reset the per-item progress after the batch cache is gone.
                SrCore.queueStore.save(SrCore.queueStore.load().map { it.copy(processedPages = 0) })
                SrUiHelpers.launchIfInitialized(scope, firstJob, secondJob, thirdJob, fourthJob)
            }
        }
    }
}
