/*
 * A two-argument callback that combines a captured Serializable payload with its two arguments and
 * forwards all three to a static helper picked by the type byte.
 */
package eu.belrabex.pagecurl.page;

import java.io.Serializable;

import unnamed.ComposeInvoker;
import unnamed.DurationUtils;
import unnamed.LazyTitle;
import unnamed.LongBox2;
import unnamed.PackedOffset;

public final class h implements ComposeInvoker {
    public final byte i;
    public final Serializable k;

    public h(Serializable payload, byte type) {
        this.i = type;
        this.k = payload;
    }

    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object obj, Object obj2) {
        byte type = this.i;
        Serializable payload = this.k;
        // Types 0 and 1 need a LazyTitle payload and DurationUtils arguments. Any other type needs
        // a LongBox2 payload and a PackedOffset first argument, or else the casts throw
        // ClassCastException.
        switch (type) {
            case (byte) 0:
                return DragStartEndKt$dragStartEnd$1$1$1.g((LazyTitle) payload, (DurationUtils) obj, (DurationUtils) obj2);
            case (byte) 1:
                return DragStartEndKt$dragStartEnd$1$1$1.k((LazyTitle) payload, (DurationUtils) obj, (DurationUtils) obj2);
            default:
                return DragCommonGestureKt$detectCustomDragGestures$2.e((LongBox2) payload, (PackedOffset) obj, (DurationUtils) obj2);
        }
    }
}
