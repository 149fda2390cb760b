/*
 * Runs the block with a StateHolder as receiver, built from the produced state and the calling
 * scope's coroutine context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * produceState 的协程体：以状态与当前协程上下文构造作用域后运行 [block]。
 */
class CoroutineScopeRunner(
    private val block: suspend StateHolder.() -> Unit,
    private val state: ProducedState<Any?>,
    private val key: Byte,
) {
    suspend fun run(scope: CoroutineScope) {
        StateHolder(state, scope.coroutineContext).block()
    }
}
