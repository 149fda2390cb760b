/*
 * A callback that reads a BooleanState through one of four static helpers, picked by the type byte
 * fixed at construction, and boxes the boolean result.
 */
package eu.belrabex.pagecurl.page;

import unnamed.ActionCallback;
import unnamed.BooleanState;

public final class c implements ActionCallback {
    public final byte i;
    public final BooleanState k;

    public c(BooleanState booleanState, byte type) {
        this.i = type;
        this.k = booleanState;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke() {
        byte type = this.i;
        BooleanState booleanState = this.k;
        // Types 0 and 1 call d and j of the dragGesture class, while 2 and any other value call j
        // and d of the dragStartEnd class, so the same letter refers to a different method
        // depending on the class.
        switch (type) {
            case (byte) 0:
                return Boolean.valueOf(DragGestureKt$dragGesture$1$1$1.d(booleanState));
            case (byte) 1:
                return Boolean.valueOf(DragGestureKt$dragGesture$1$1$1.j(booleanState));
            case (byte) 2:
                return Boolean.valueOf(DragStartEndKt$dragStartEnd$1$1$1.j(booleanState));
            default:
                return Boolean.valueOf(DragStartEndKt$dragStartEnd$1$1$1.d(booleanState));
        }
    }
}
