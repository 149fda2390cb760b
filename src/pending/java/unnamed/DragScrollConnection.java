/*
 * Nested-scroll connection that lets a drag-based holder take horizontal scroll ahead of its
 * children. Offsets are longs that pack the x float bits in the high 32 bits and y in the low 32.
 */
package unnamed;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.coroutines.Continuation;

import java.util.concurrent.CancellationException;

public final class DragScrollConnection implements NestedScrollConnection {
    public final Holder2 scroller;

    public DragScrollConnection(Holder2 holder) {
        this.scroller = holder;
    }

    @Override // unnamed.NestedScrollConnection
    public final Object onPostFling(long j, long j2, Continuation continuation) {
        // Returns a velocity result built from the available velocity j2 right away.
        return new VelocityVector(VelocityVector.of(j2, 0.0f, 0.0f, 1));
    }

    @Override // unnamed.NestedScrollConnection
    public final long onPostScroll(int i, long j, long j2) {
        // For source 2, any leftover horizontal scroll ends the scroll by throwing
        // CancellationException; otherwise nothing is consumed.
        if (i != 2 || Float.intBitsToFloat((int) (j2 >> 32)) == 0.0f) {
            return 0L;
        }
        throw new CancellationException("Scroll cancelled");
    }

    @Override // unnamed.NestedScrollConnection
    public final long onPreScroll(int i, long j) {
        // Only source 1 is handled before the children see the scroll.
        if (i != 1) {
            return 0L;
        }
        Holder2 holder = this.scroller;
        ScrollState scrollState = holder.anchor;
        ScrollState anchor = holder.anchor;
        // With the holder's offset at (near) zero nothing is consumed, so the signum below is
        // never zero.
        if (!(Math.abs(scrollState.offset.get()) > 1.0E-6d)) {
            return 0L;
        }
        float computeMaxDistance = anchor.offset.get() * holder.computeMaxDistance();
        // The second limit shifts the first by start+end, opposite to the offset's sign. Ordering
        // the two limits by that sign keeps the smaller one as the lower bound whenever start+end
        // is not negative.
        float computeMaxDistance2 = (holder.getBounds().start + holder.getBounds().end) * (-Math.signum(anchor.offset.get())) + computeMaxDistance;
        float coerceIn = Ranges.coerceIn(Float.intBitsToFloat((int) (j >> 32)), anchor.offset.get() <= 0.0f ? computeMaxDistance : computeMaxDistance2, anchor.offset.get() <= 0.0f ? computeMaxDistance2 : computeMaxDistance);
        // The clamped delta is passed through the anchors' clamp with its sign flipped. The result
        // is returned as the consumed x, and the available y is copied back unchanged.
        float consumed = -holder.anchors.clamp(-coerceIn);
        return (((long) Float.floatToRawIntBits(consumed)) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L))) & 4294967295L);
    }
}
