package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted

internal class SubscriptionTimerCollector(val owner: SharingStarted) {

    suspend operator fun invoke(flowCollector: FlowCollector<SharingCommand>, subscriberCount: Int) {
        if (subscriberCount > 0) {
            flowCollector.emit(SharingCommand.START)
        } else {
            // No subscribers: stop at once, then reset the replay cache after the expiration delay
            delay(0L)
            flowCollector.emit(SharingCommand.STOP)
            // Long.MAX_VALUE makes the replay reset wait forever, so the last value stays cached.
            delay(Long.MAX_VALUE)
            flowCollector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
