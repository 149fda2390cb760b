/*
 * A two-argument callback with no captured state. It casts both arguments to DurationUtils and
 * passes them to i of DragGestureKt$dragGesture$1$1$1 when the type byte is 0, and otherwise to g.
 */
package eu.belrabex.pagecurl.page;

import unnamed.ComposeInvoker;
import unnamed.DurationUtils;

public final class d implements ComposeInvoker {
    public final byte i;

    public d(byte type) {
        this.i = type;
    }

    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object obj, Object obj2) {
        switch (this.i) {
            case (byte) 0:
                return DragGestureKt$dragGesture$1$1$1.i((DurationUtils) obj, (DurationUtils) obj2);
            default:
                return DragGestureKt$dragGesture$1$1$1.g((DurationUtils) obj, (DurationUtils) obj2);
        }
    }
}
