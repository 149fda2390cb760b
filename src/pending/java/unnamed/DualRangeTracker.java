/*
 * Tracks a start and an end position as two BookmarkCounter values, plus a SlidingWindow anchored
 * at the start. The kind byte given at construction only picks the window's numeric settings and
 * the wording of the negative-index message. update writes start, then window, then end.
 */
package unnamed;

public final class DualRangeTracker {
    public final byte kind;
    public final BookmarkCounter end;
    public final SlidingWindow window;
    public final BookmarkCounter start;
    public Object tag;
    public boolean flag;

    public DualRangeTracker(int i, int i2, byte b) {
        this.kind = b;
        // Kind 1 builds the window with 30 and 100; every other kind, 0 included, uses 90 and 200.
        switch (b) {
            case 1:
                this.start = new BookmarkCounter(i);
                this.end = new BookmarkCounter(i2);
                this.window = new SlidingWindow(i, 30, 100);
                return;
            default:
                this.start = new BookmarkCounter(i);
                this.end = new BookmarkCounter(i2);
                this.window = new SlidingWindow(i, 90, 200);
                return;
        }
    }

    public final void update(int i, int i2) {
        byte b = this.kind;
        BookmarkCounter endCounter = this.end;
        SlidingWindow slidingWindow = this.window;
        BookmarkCounter startCounter = this.start;
        switch (b) {
            case 0:
                // The int index is promoted to float for the check, so any i of zero or more
                // passes. A negative i goes to ArgumentChecks.fail before any counter changes.
                if (!(i >= 0.0f)) {
                    ArgumentChecks.fail("Index should be non-negative");
                }
                startCounter.setValue(i);
                slidingWindow.moveTo(i);
                endCounter.setValue(i2);
                return;
            default:
                if (!(i >= 0.0f)) {
                    ArgumentChecks.fail("Index should be non-negative (" + i + ")");
                }
                startCounter.setValue(i);
                slidingWindow.moveTo(i);
                endCounter.setValue(i2);
                return;
        }
    }
}
