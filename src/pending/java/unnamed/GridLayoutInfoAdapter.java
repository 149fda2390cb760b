/*
 * Adapts a grid's Holder2 state to IndexedRange. Each call reads the item count, visible items,
 * viewport size, line size and first visible index fresh from the layout info.
 */
package unnamed;

public final class GridLayoutInfoAdapter implements IndexedRange {
    public final Holder2 state;

    public GridLayoutInfoAdapter(Holder2 holder2) {
        this.state = holder2;
    }

    @Override
    public final int getStart() {
        return this.state.itemCount();
    }

    @Override
    public final int getEnd() {
        Holder2 holder2 = this.state;
        // Takes the index of the last visible item and caps it at itemCount - 1.
        return Math.min(holder2.itemCount() - 1, ((SpanSize) ListHelpers.last(holder2.layoutInfo().visibleItems)).index);
    }

    @Override
    public final int getCount() {
        Holder2 holder2 = this.state;
        if (holder2.layoutInfo().visibleItems.size() == 0) {
            return 0;
        }
        GridMeasureInfo info = holder2.layoutInfo();
        // Viewport size along the scroll axis, taken from the packed size
        int size = (int) (info.orientation == ScrollOrientation.Vertical ? info.viewportSize() & 4294967295L : info.viewportSize() >> 32);
        int i = holder2.layoutInfo().lineSize + holder2.layoutInfo().lineSpacing;
        if (i != 0) {
            // Counts whole lines per viewport, with at least 1; for example, a 1000 px viewport
            // with 90 px lines and 10 px spacing gives 10.
            return Math.max(size / i, 1);
        }
        return 1;
    }

    @Override
    public final boolean isValid() {
        return !this.state.layoutInfo().visibleItems.isEmpty();
    }

    @Override
    public final int getLimit() {
        // A negative first visible index is clamped to 0.
        return Math.max(0, this.state.firstVisibleIndex);
    }
}
