package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer-input calls in forms Java can call (their names carry value classes): offsets and sizes
 * as packed longs (x or width in the high 32 bits, y or height in the low 32 bits).
 */
object DragPointerCalls {
    /** Where the pointer of [change] is now, packed as an Offset (float bits). */
    @JvmStatic
    fun position(change: PointerInputChange): Long = change.position.packedValue

    /** The size of the pointer input area of [scope], packed as an IntSize (int values). */
    @JvmStatic
    fun size(scope: PointerInputScope): Long = scope.size.packedValue
}
