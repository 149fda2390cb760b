package unnamed;

/**
 * Mutable layout counters and direction flags, plus a debug string.
 */
public final class LayoutState2 {
    public boolean isRecycling;
    public int available;
    public int currentPosition;
    public int itemDirection;
    public int layoutDirection;
    public int startLine;
    public int endLine;
    public boolean isPreLayout;
    public boolean isRunning;

    @Override
    public final String toString() {
        // Only the six counters appear here; isRecycling, isPreLayout and isRunning are left out.
        return "LayoutState{mAvailable=" + this.available + ", mCurrentPosition=" + this.currentPosition + ", mItemDirection=" + this.itemDirection + ", mLayoutDirection=" + this.layoutDirection + ", mStartLine=" + this.startLine + ", mEndLine=" + this.endLine + '}';
    }
}
