/*
 * Decoder step that rewinds a state's cursor: pending work is flushed, group, slot and node
 * counters are zeroed, and the group end is set from capacity minus gap length.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class ResetOperation extends RangeDecoderBase {
    public static final ResetOperation INSTANCE = new ResetOperation(0, 0, 3);

    @Override
    public final void decodeTo(Sink sink, Source source, State state, Options options, Context context) {
        // Resetting while an insert is in progress is refused.
        if (state.insertCount != 0) {
            ErrorReporter.fail("Cannot reset when inserting");
        }
        state.flushPending();
        state.currentGroup = 0;
        // For example, capacity 16 with a gap of 4 gives a group end of 12.
        state.currentGroupEnd = state.capacity() - state.gapLength;
        state.currentSlot = 0;
        state.currentSlotEnd = 0;
        state.nodeCount = 0;
    }

    public ResetOperation(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
