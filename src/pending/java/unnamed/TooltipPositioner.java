/*
 * Places a popup relative to its anchor inside the window. Horizontally it tries start-aligned,
 * then end-aligned, then the window side nearer the anchor; vertically it tries top-to-bottom,
 * then bottom-to-top, then the top or bottom edge with a margin. The candidates are built once in
 * the constructor and reused; each call reports the chosen bounds to onChanged and returns the
 * packed x, y offset.
 */
package unnamed;

import java.util.List;

public final class TooltipPositioner implements PopupPositioner {
   public final int offset;
   public final StateHolder anchor;
   public final BoundsCallback onChanged;
   public final AlignedHorizontalPosition startAligned;
   public final AlignedHorizontalPosition endAligned;
   public final EdgeHorizontalPosition leftEdge;
   public final EdgeHorizontalPosition rightEdge;
   public final AlignedVerticalPosition topToBottom;
   public final AlignedVerticalPosition bottomToTop;
   public final EdgeVerticalPosition topEdge;
   public final EdgeVerticalPosition bottomEdge;

   public TooltipPositioner(final DensityScope density, final int offset, final StateHolder anchor, final BoundsCallback onChanged) {
      // The edge placements keep a margin of 48 converted to pixels by density.
      int edgeMargin = density.roundToPx(48.0F);
      this.offset = offset;
      this.anchor = anchor;
      this.onChanged = onChanged;
      HorizontalAlign start = Alignments.HORIZONTAL_START;
      this.startAligned = new AlignedHorizontalPosition(start, start, 0);
      HorizontalAlign end = Alignments.HORIZONTAL_END;
      this.endAligned = new AlignedHorizontalPosition(end, end, 0);
      this.leftEdge = new EdgeHorizontalPosition(WindowEdges.LEFT_SIDE);
      this.rightEdge = new EdgeHorizontalPosition(WindowEdges.RIGHT_SIDE);
      VerticalAlign top = Alignments.VERTICAL_TOP;
      VerticalAlign bottom = Alignments.VERTICAL_BOTTOM;
      this.topToBottom = new AlignedVerticalPosition(top, bottom, 0);
      this.bottomToTop = new AlignedVerticalPosition(bottom, top, 0);
      this.topEdge = new EdgeVerticalPosition(top, edgeMargin);
      this.bottomEdge = new EdgeVerticalPosition(bottom, edgeMargin);
   }

   @Override
   public final long calculatePosition(IntBounds anchorBounds, long windowSize, LayoutDir direction, long popupSize) {
      ValueSource anchorState = this.anchor;
      if (anchorState != null) {
         // The value is read but not used.
         anchorState.getValue();
      }

      // Height is extended by offset before fitting. Example: a 1080 by 1920 window with offset
      // 100 gives an available area of 1080 by 2020.
      long availableSize = SizePacking.pack((int) (windowSize >> 32), (int) (windowSize & 4294967295L) + this.offset);
      int anchorX = (int) (anchorBounds.getCenter() >> 32);
      int availableWidth = (int) (availableSize >> 32);
      // The side edge follows the anchor's center: x 300 in a 1080-wide area is left of 540, so
      // the left edge is the last candidate.
      EdgeHorizontalPosition horizontalEdge = anchorX < availableWidth / 2 ? this.leftEdge : this.rightEdge;
      HorizontalPosition[] horizontalCandidates = new HorizontalPosition[3];
      int y = 0;
      horizontalCandidates[0] = this.startAligned;
      horizontalCandidates[1] = this.endAligned;
      horizontalCandidates[2] = horizontalEdge;
      List horizontalList = CollectionUtils.listOf(horizontalCandidates);
      int horizontalCount = horizontalList.size();
      int index = 0;
      int x;
      // The first candidate that fits wins; the last one is used even if it does not fit.
      while (true) {
         if (index >= horizontalCount) {
            x = 0;
            break;
         }

         HorizontalPosition candidate = (HorizontalPosition) horizontalList.get(index);
         int popupWidth = (int) (popupSize >> 32);
         x = candidate.position(anchorBounds, availableSize, popupWidth, direction);
         // A candidate fits when it starts at or after 0 and ends within the width: x 900 with
         // width 300 ends at 1200, past 1080, so the next candidate is tried.
         if (index == horizontalList.size() - 1 || x >= 0 && popupWidth + x <= availableWidth) {
            break;
         }

         ++index;
      }

      int anchorY = (int) (anchorBounds.getCenter() & 4294967295L);
      int availableHeight = (int) (availableSize & 4294967295L);
      // Vertical choice works the same way, using the anchor's center y, the top or bottom edge
      // and the available height; the last candidate is taken even when it does not fit.
      EdgeVerticalPosition verticalEdge = anchorY < availableHeight / 2 ? this.topEdge : this.bottomEdge;
      List verticalList = CollectionUtils.listOf(new VerticalPosition[]{this.topToBottom, this.bottomToTop, verticalEdge});
      int verticalCount = verticalList.size();
      for (int verticalIndex = 0; verticalIndex < verticalCount; verticalIndex++) {
         VerticalPosition candidate = (VerticalPosition) verticalList.get(verticalIndex);
         int popupHeight = (int) (popupSize & 4294967295L);
         int candidateY = candidate.position(anchorBounds, availableSize, popupHeight);
         if (verticalIndex == verticalList.size() - 1 || candidateY >= 0 && popupHeight + candidateY <= availableHeight) {
            y = candidateY;
            break;
         }
      }

      long position = OffsetPacking.pack(x, y);
      // onChanged receives the anchor bounds and the popup's rectangle at the chosen offset before
      // the offset is returned.
      this.onChanged.invoke(anchorBounds, RectPacking.fromOffsetAndSize(position, popupSize));
      return position;
   }
}
