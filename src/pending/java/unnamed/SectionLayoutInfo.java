/*
 * Exposes figures from a LibraryRepository's current layout state through the IndexedRange
 * interface. It reads the state again on every call rather than caching it. getCount estimates how
 * many lines fit along the scroll axis from the average line extent, and the other getters each
 * return one stored value. isValid reports whether the layout has any items, which getEnd relies
 * on.
 */
package unnamed;

import java.util.List;

public final class SectionLayoutInfo implements IndexedRange {
    public final LibraryRepository repository;

    public SectionLayoutInfo(LibraryRepository libraryRepository) {
        this.repository = libraryRepository;
    }

    @Override // unnamed.IndexedRange
    public final int getCount() {
        LibraryRepository libraryRepository = this.repository;
        if (libraryRepository.getLayoutState().items.isEmpty()) {
            return 0;
        }
        LayoutState viewportState = libraryRepository.getLayoutState();
        // sizes() packs two ints into a long: the low 32 bits are read when vertical and the high
        // 32 bits when horizontal.
        int within = (int) (viewportState.orientation == ScrollOrientation.Vertical ? viewportState.sizes() & 4294967295L : viewportState.sizes() >> 32);
        LayoutState layoutState = libraryRepository.getLayoutState();
        List list = layoutState.items;
        boolean vertical = layoutState.orientation == ScrollOrientation.Vertical;
        int totalWithin = 0;
        int lineCount = 0;
        int i = 0;
        // A line is a run of consecutive items sharing gridX (vertical) or gridY (horizontal).
        // Items with -1 are skipped and not counted, and the same key seen again later starts a
        // new line.
        while (i < list.size()) {
            SectionItem item = (SectionItem) list.get(i);
            int line = vertical ? item.gridX : item.gridY;
            if (line == -1) {
                i++;
                continue;
            }
            // largest item extent among the consecutive items of this line
            int lineExtent = 0;
            while (i < list.size()) {
                SectionItem sectionItem = (SectionItem) list.get(i);
                if ((vertical ? sectionItem.gridX : sectionItem.gridY) != line) {
                    break;
                }
                // Each item's extent is unpacked the same way as the layout sizes.
                lineExtent = Math.max(lineExtent, (int) (vertical ? ((SectionItem) list.get(i)).extent & 4294967295L : ((SectionItem) list.get(i)).extent >> 32));
                i++;
            }
            totalWithin += lineExtent;
            lineCount++;
        }
        // how many average-sized lines (with spacing) fit into the viewport
        int lineSize = totalWithin / lineCount + layoutState.spacing;
        if (lineSize != 0) {
            int count = within / lineSize;
            if (count >= 1) {
                return count;
            }
        }
        // The result is at least 1, even when lineSize is zero or larger than within.
        return 1;
    }

    @Override // unnamed.IndexedRange
    public final int getEnd() {
        // This returns the offset of the first layout item and expects the item list to be
        // non-empty, as isValid reports.
        return ((SectionItem) CollectionExtensions.first(this.repository.getLayoutState().items)).offset;
    }

    @Override // unnamed.IndexedRange
    public final int getLimit() {
        return this.repository.scrollPosition.firstIndex.getValue();
    }

    @Override // unnamed.IndexedRange
    public final int getStart() {
        return this.repository.getLayoutState().totalSize;
    }

    @Override // unnamed.IndexedRange
    public final boolean isValid() {
        return !this.repository.getLayoutState().items.isEmpty();
    }
}
