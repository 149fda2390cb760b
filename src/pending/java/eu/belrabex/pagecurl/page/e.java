/*
 * A callback that passes its stored Function1 to one of four static helpers, chosen by the type
 * byte, and returns their result.
 */
package eu.belrabex.pagecurl.page;

import unnamed.ActionCallback;
import unnamed.Function1;

public final class e implements ActionCallback {
    public final byte i;
    public final Function1 k;

    public e(Function1 function1, byte type) {
        this.i = type;
        this.k = function1;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke() {
        // Types 0 and 1 go to h and k of the dragGesture class; type 2 and any other value go to m
        // and h of the dragStartEnd class.
        switch (this.i) {
            case (byte) 0:
                return DragGestureKt$dragGesture$1$1$1.h(this.k);
            case (byte) 1:
                return DragGestureKt$dragGesture$1$1$1.k(this.k);
            case (byte) 2:
                return DragStartEndKt$dragStartEnd$1$1$1.m(this.k);
            default:
                return DragStartEndKt$dragStartEnd$1$1$1.h(this.k);
        }
    }
}
