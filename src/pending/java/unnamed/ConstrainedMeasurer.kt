/*
 * Measures one item under the incoming constraints and records them, so coroutines in awaitSize
 * can suspend until non-zero constraints arrive. measure feeds setConstraints, which resumes those
 * waiters. awaitSize then turns the recorded max width and height into a Size.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class ConstrainedMeasurer :
    MeasurePolicy, MeasurePolicy3 {

    @JvmField
    var constraints = 0L

    @JvmField
    var waiters = ArrayList<CancellableContinuation<Unit>>()

    override fun measure(
        viewHost: ViewHost,
        itemModel: ItemModel,
        constraintsValue: Long,
    ): LayoutResult {
        setConstraints(constraintsValue)
        val itemView = itemModel.measure(constraintsValue)

        return viewHost.layout(
            itemView.width,
            itemView.height,
            EmptyCache.empty,
            PlacementBlock(itemView, 2),
        )
    }

    override suspend fun awaitSize(): Size {
        // Suspends only while no constraints have been recorded; once they are set, it returns at
        // once.
        if (Constraints.isZero(constraints)) {
            var continuation: CancellableContinuation<Unit>? = null
            try {
                suspendCancellableCoroutine<Unit> { cont ->
                    continuation = cont
                    waiters.add(cont)
                }
            } finally {
                // Drops the waiter on cancellation. After a normal resume the waiter is in the
                // swapped-out list, so this removal does nothing.
                waiters.remove(continuation)
            }
        }

        val b = constraints
        val maxWidth = Constraints.maxWidth(b)
        val undefined: SizeDimension = UndefinedDimension.instance
        // Int.MAX_VALUE means unbounded and maps to undefined. For example, a max of 1080 by an
        // unbounded height gives Size(1080 px, undefined).
        val width: SizeDimension = if (maxWidth != Int.MAX_VALUE) {
            PixelDimension.validate(maxWidth)
            PixelDimension(maxWidth)
        } else {
            undefined
        }
        var height: SizeDimension = undefined
        val maxHeight = Constraints.maxHeight(b)
        if (maxHeight != Int.MAX_VALUE) {
            PixelDimension.validate(maxHeight)
            height = PixelDimension(maxHeight)
        }

        return Size(width, height)
    }

    fun setConstraints(b: Long) {
        constraints = b
        if (!Constraints.isZero(b)) {
            val toResume = waiters
            if (toResume.isNotEmpty()) {
                // Swapping in a fresh list before resuming keeps the loop off the list that the
                // finally block in awaitSize removes from.
                waiters = ArrayList<CancellableContinuation<Unit>>()
                for (cont in toResume) {
                    cont.resume(Unit)
                }
            }
        }
    }
}
