/*
 * Measures three content slots: cells as equal-width columns across the maximum width, then
 * overlays, then footnotes at column width. It first works out the column width and the tallest
 * cell height at that width. Next it publishes each column's bounds to the shared state, then
 * measures all three lists and hands placement to SlotPlacer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ThreeSlotMeasurePolicy implements MultiContentMeasurePolicy {
    public final SlotLayoutState state;

    public ThreeSlotMeasurePolicy(SlotLayoutState state) {
        this.state = state;
    }

    @Override
    public LayoutResult measure(ViewHost host, List measurables, long c) {
        ArrayList slots = (ArrayList) measurables;
        List<ItemModel> cells = (List<ItemModel>) slots.get(0);
        List<ItemModel> overlays = (List<ItemModel>) slots.get(1);
        List<ItemModel> footnotes = (List<ItemModel>) slots.get(2);
        int totalW = Constraints.maxWidth(c);
        int cols = cells.size();
        IntCounter2 colW = new IntCounter2();
        // Integer division leaves any remainder unused, so 1000 px across 3 cells gives columns of
        // 333 px and 1 px to spare; with no cells the division is skipped.
        if (cols > 0) colW.value = totalW / cols;
        Integer cellH = 0;
        int size = cells.size();
        for (int i = 0; i < size; i++) {
            ItemModel item = (ItemModel) cells.get(i);
            int maxHeight = cellH.intValue();
            // The running maximum starts at 0, so the result is the tallest cell when measured at
            // the column width.
            cellH = Math.max(item.maxHeightFor(colW.value), maxHeight);
        }
        int cellHeight = cellH.intValue();

        List<SlotBounds> placed = new ArrayList<>(cols);
        for (int i = 0; i < cols; i++) {
            ItemModel item = cells.get(i);
            // The anchor width is capped at the column width before it is converted to pixels.
            float anchorPx = host.toPx(Math.min(item.maxWidthFor(cellHeight), colW.value));
            float titleTopDp = (anchorPx - SlotSpacing.gap * 2.0f);
            FloatUtils titleCenterDp = new FloatUtils(titleTopDp);
            FloatUtils titleHalf = new FloatUtils(24.0f);
            // content width is never smaller than 24
            if (titleCenterDp.compareTo(titleHalf) < 0) titleCenterDp = titleHalf;
            // Column i starts at i times the column width, in pixels.
            placed.add(new SlotBounds(host.toPx(colW.value) * i, host.toPx(colW.value), titleCenterDp.value));
        }
        // The bounds are stored before any child is measured, so readers of the state see them for
        // this pass.
        this.state.slots.setValue(placed);

        List cellPlacables = new ArrayList<>(cells.size());
        int size2 = cells.size();
        for (int i2 = 0; i2 < size2; i2++) {
            ItemModel m2 = cells.get(i2);
            // Cells are fixed at exactly the column width and the shared cell height.
            cellPlacables.add(m2.measure(Constraints.create(colW.value, colW.value, cellHeight, cellHeight)));
        }

        List labelPlacables = new ArrayList<>(overlays.size());
        int size3 = overlays.size();
        for (int i3 = 0; i3 < size3; i3++) {
            ItemModel m3 = overlays.get(i3);
            labelPlacables.add(m3.measure(Constraints.copy(c, 0, 0, 0, 0, 11)));
        }

        List footPlacables = new ArrayList<>(footnotes.size());
        int size4 = footnotes.size();
        for (int i4 = 0; i4 < size4; i4++) {
            ItemModel m4 = footnotes.get(i4);
            // Footnotes take the column width exactly and may be any height up to the cell height.
            footPlacables.add(m4.measure(Constraints.create(colW.value, colW.value, 0, cellHeight)));
        }

        SlotPlacer renderer = new SlotPlacer(cellPlacables, labelPlacables, footPlacables, colW, cellHeight);
        // The layout spans the full maximum width, and its height is the cell height only.
        return host.layout(totalW, cellHeight, EmptyCache.INSTANCE, renderer);
    }
}
