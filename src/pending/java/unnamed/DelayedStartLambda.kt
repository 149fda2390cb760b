package unnamed

import kotlinx.coroutines.CoroutineScope

// 以协程块的形式调用 awaitStart
internal fun awaitStartLambda(lifecycle: ObserverLifecycle): suspend CoroutineScope.() -> Unit = {
    lifecycle.awaitStart()
}

// 以协程块的形式调用 awaitStop
internal fun awaitStopLambda(lifecycle: ObserverLifecycle): suspend CoroutineScope.() -> Unit = {
    lifecycle.awaitStop()
}
