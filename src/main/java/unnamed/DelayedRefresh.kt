/*
 * Coroutine body that waits 500 ms, then commits the stored index on the target syncer.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedRefresh(
    private val target: ProgressSyncer,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        target.commit(index)
    }
}
