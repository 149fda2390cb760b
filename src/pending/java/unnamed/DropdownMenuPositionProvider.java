/*
 * Places a dropdown popup next to its anchor inside the window. The constructor converts the
 * packed content offset and a 48 margin into pixels. It then builds the candidate anchors: two
 * edge-aligned candidates and one window-side candidate for x, and three anchor-relative
 * candidates and one window-margin candidate for y. calculatePosition reports the chosen rectangle
 * to the callback and returns x and y packed into one long. equals, hashCode and toString use only
 * the four values passed to the constructor.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DropdownMenuPositionProvider implements PositionProvider {

    /**
     * Two floats packed into one long: the high 32 bits hold the float bits of the x offset and
     * the low 32 bits hold those of y.
     */
    public final long contentOffset;
    public final Config density;
    /**
     * The pixel gap kept from the top and bottom of the window when a vertical candidate is
     * checked. The two window-aligned vertical candidates also use it as their offset.
     */
    public final int verticalMargin;
    public final Callback2 onPositionCalculated;

    /**
     * Both edge candidates use the same x offset in pixels. One is built from START twice and the
     * other from END twice.
     */
    public final HorizontalAnchor horizontalEdgeStart;
    public final HorizontalAnchor horizontalEdgeEnd;
    public final HorizontalWindowAnchor leftSide;
    public final HorizontalWindowAnchor rightSide;
    /**
     * The three anchor-relative vertical candidates pair TOP, BOTTOM and CENTER_VERTICALLY
     * differently with the same y offset. They are tried in the order A, B, then center.
     */
    public final VerticalAnchor2 topAnchorA;
    public final VerticalAnchor2 topAnchorB;
    public final VerticalAnchor2 topCenter;
    public final VerticalAlignment topAlignment;
    public final VerticalAlignment bottomAlignment;

    public /* synthetic */ DropdownMenuPositionProvider(long offset, Config config, Callback2 callback) {
        final long contentOffset = offset;
        final Config density = config;
        final Callback2 onPositionCalculated = callback;

        // Computed before the fields are assigned because topAlignment and bottomAlignment are
        // built from verticalMargin.
        int margin = density.roundToPx(48.0f);
        this.contentOffset = contentOffset;
        this.density = density;
        this.verticalMargin = margin;
        this.onPositionCalculated = onPositionCalculated;

        // The shift and int cast keep the high word, which is read back as a float. For example,
        // an x of 8.0 converts to 16 px if roundToPx doubles values.
        int horizontalOffset = density.roundToPx(Float.intBitsToFloat((int) (contentOffset >> 32)));
        Alignment start = Anchors.START;
        this.horizontalEdgeStart = new HorizontalAnchor(start, start, horizontalOffset);
        Alignment end = Anchors.END;
        this.horizontalEdgeEnd = new HorizontalAnchor(end, end, horizontalOffset);

        this.leftSide = new HorizontalWindowAnchor(ButtonColors.START);
        this.rightSide = new HorizontalWindowAnchor(ButtonColors.END);

        // Masking with 4294967295L keeps the low 32 bits, the float bits of the y offset.
        int verticalOffset = density.roundToPx(Float.intBitsToFloat((int) (contentOffset & 4294967295L)));
        final VerticalBias top = Anchors.TOP;
        final VerticalBias bottom = Anchors.BOTTOM;
        this.topAnchorA = new VerticalAnchor2(top, bottom, verticalOffset);
        this.topAnchorB = new VerticalAnchor2(bottom, top, verticalOffset);
        this.topCenter = new VerticalAnchor2(Anchors.CENTER_VERTICALLY, top, verticalOffset);
        this.topAlignment = new VerticalAlignment(top, verticalMargin);
        this.bottomAlignment = new VerticalAlignment(bottom, verticalMargin);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DropdownMenuPositionProvider other)) {
            return false;
        }
        // The callback is compared by reference, so two providers that hold distinct but equal
        // callbacks are unequal.
        return this.contentOffset == other.contentOffset
                && Intrinsics.areEqual(this.density, other.density)
                && this.verticalMargin == other.verticalMargin
                && this.onPositionCalculated == other.onPositionCalculated;
    }

    @Override
    public final int hashCode() {
        // Mixes the same four values that equals compares, so equal providers get equal hashes.
        return this.onPositionCalculated.hashCode()
                + StringUtils.mixHash(this.verticalMargin, (this.density.hashCode() + (Long.hashCode(this.contentOffset) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        return "DropdownMenuPositionProvider(contentOffset=" + Offset.describe(this.contentOffset)
                + ", density=" + this.density
                + ", verticalMargin=" + this.verticalMargin
                + ", onPositionCalculated=" + this.onPositionCalculated + ")";
    }

    // Takes the first horizontal and vertical candidate that fits the window, falling back to the last one.
    @Override
    public final long calculatePosition(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupSize) {
        // Bits are unpacked the same way for the anchor center, with x in the high word. If the
        // window is 1080 wide, a center x of 300 selects leftSide and a center x of 800 selects
        // rightSide.
        int anchorCenterX = (int) (anchorBounds.center() >> 32);
        int windowWidth = (int) (windowSize >> 32);
        HorizontalWindowAnchor sideAnchor = anchorCenterX < windowWidth / 2 ? leftSide : rightSide;
        List xCandidates = CollectionUtils.listOf(new HorizontalPositionProvider[]{horizontalEdgeStart, horizontalEdgeEnd, sideAnchor});
        int size = xCandidates.size();
        int x = 0;
        int index = 0;
        while (true) {
            if (index >= size) {
                break;
            }
            x = ((HorizontalPositionProvider) xCandidates.get(index)).position(anchorBounds, windowSize, (int) (popupSize >> 32), layoutDirection);
            // A candidate fits when the whole popup lies within 0 and windowWidth. With width 1080
            // and a popup 400 wide, x = 700 fails because it ends at 1100, while x = 600 passes.
            // The last candidate is taken without this check.
            if (index == xCandidates.size() - 1 || (x >= 0 && ((int) (popupSize >> 32)) + x <= windowWidth)) {
                break;
            }
            index++;
        }
        int anchorCenterY = (int) (anchorBounds.center() & 4294967295L);
        int windowHeight = (int) (windowSize & 4294967295L);
        // A center in the upper half selects topAlignment and a center in the lower half selects
        // bottomAlignment. With height 2000, a center y of 999 picks top and a center y of 1000
        // picks bottom.
        VerticalAlignment sideAlignment = anchorCenterY < windowHeight / 2 ? topAlignment : bottomAlignment;
        List yCandidates = CollectionUtils.listOf(new VerticalPositionProvider[]{topAnchorA, topAnchorB, topCenter, sideAlignment});
        int size2 = yCandidates.size();
        int index2 = 0;
        int y = 0;
        while (true) {
            if (index2 >= size2) {
                break;
            }
            VerticalPositionProvider candidate = (VerticalPositionProvider) yCandidates.get(index2);
            y = candidate.position(anchorBounds, windowSize, (int) (popupSize & 4294967295L));
            // The last candidate is returned without the fit check, so the result can go past the
            // margins.
            if (index2 == yCandidates.size() - 1) {
                break;
            }
            // A candidate fits when the popup stays between verticalMargin and windowHeight minus
            // verticalMargin. With height 2000, margin 96 and a popup 500 high, y = 1500 ends at
            // 2000, past 1904, and is rejected; y = 1400 is accepted.
            if (y >= this.verticalMargin) {
                if (((int) (popupSize & 4294967295L)) + y <= windowHeight - this.verticalMargin) {
                    break;
                }
            }
            index2++;
        }
        long position = StringUtils2.packLongs(x, y);
        // The callback runs on every calculation, with a rectangle made from the chosen position
        // and popupSize, before the position is returned.
        this.onPositionCalculated.invoke(anchorBounds, RectUtils.of(position, popupSize));
        return position;
    }
}
