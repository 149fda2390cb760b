/*
 * Coroutine body that takes the next id from the resolver's shared atomic counter and records it.
 * It then dispatches a task in the scope's context and, when notify is set, posts an event.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class ScopedIdCounter(
    private val counter: IntCounter2,
    private val resolver: Resolver,
    private val payload: Any?,
    private val notify: Boolean
) : suspend (ClosableScope) -> Unit {

    override suspend fun invoke(scope: ClosableScope) {
        val source = resolver.idSource()
        val next = (source.holder.counter as AtomicInteger).incrementAndGet()
        counter.value = next
        // The id is taken before this check, so a closed scope still advances the shared counter.
        if (scope.closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }
        ScrollHelper.runIn(scope.context, ScopeDispatchTask(scope, payload, null))
        if (notify) {
            resolver.events.post(Wrapper(payload?.hashCode() ?: 0, counter.value, payload))
        }
    }
}
