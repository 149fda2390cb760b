/*
 * Acts as a Float callback that copies a BookCrop with one edge set to the value and passes the
 * copy to callback.
 */
package unnamed

import com.dorvatix.data.BookCrop

class BookCropCopier (
    val variant: Byte,
    val callback: (BookCrop) -> Unit,
    val crop: BookCrop,
): Function1<Float, Unit> {
    override fun invoke(value: Float): Unit {
        // Variants 0, 1 and 2 set left, right and bottom, and any other byte sets top. For
        // example, variant 9 with 0.3 passes crop.copy(top = 0.3).
        when (variant) {
            0.toByte() -> callback(
                crop.copy(
                    left = value,
                ),
            )

            1.toByte() -> callback(
                crop.copy(
                    right = value,
                ),
            )

            2.toByte() -> callback(
                crop.copy(
                    bottom = value,
                ),
            )

            else -> callback(
                crop.copy(
                    top = value,
                ),
            )
        }
        return
    }
}
