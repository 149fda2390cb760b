/*
 * Suspends on the adapter's sizeChannel and returns whatever its await yields.
 */
package unnamed

internal class SuspendWaiter(
    private val loaderHolder: WebDavPageAdapter,
) {
    suspend fun await(): Any? {
        return loaderHolder.sizeChannel.await()
    }
}
