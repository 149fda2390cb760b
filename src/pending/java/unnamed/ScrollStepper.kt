/*
 * Steps the SelectionStore one move backward or forward on request.
 */
package unnamed

class ScrollStepper(private val scroller: SelectionStore) {
    suspend fun stepBackward() {
        scroller.move(ScrollDirection.BACKWARD)
    }

    suspend fun stepForward() {
        scroller.move(ScrollDirection.FORWARD)
    }
}
