/*
 * Measures layouts whose children arrive as groups of items, and derives all four intrinsic sizes
 * from the single measure method. Each intrinsic query wraps every item in an IntrinsicSizePolicy
 * tagged Min or Max and Width or Height, keeping the group structure. It then runs measure in an
 * IntrinsicsMeasureScope built from the layout holder and its direction, and reads one dimension
 * of the result.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

import java.util.ArrayList;
import java.util.List;

public interface MultiContentMeasurePolicy {
    /**
     * The long argument carries the constraints, as the intrinsic queries show by passing a
     * LayoutConstraints value here.
     */
    MeasureResult measure(MeasureScope measureScope, List<? extends List<ItemModel>> list, long j);

    default int maxIntrinsicHeight(LayoutHolder layoutHolder, List<? extends List<ItemModel>> list, int i) {
        // The outer list is cast to ArrayList, so any other List implementation fails with
        // ClassCastException.
        ArrayList arrayList = new ArrayList(((ArrayList) list).size());
        ArrayList arrayList2 = (ArrayList) list;
        int size = arrayList2.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list2 = (List) arrayList2.get(i2);
            ArrayList arrayList3 = new ArrayList(list2.size());
            int size2 = list2.size();
            for (int i3 = 0; i3 < size2; i3++) {
                // The byte argument is always 0 across all four queries.
                arrayList3.add(new IntrinsicSizePolicy(
                        (ItemModel) list2.get(i3), IntrinsicMinMax.Max, IntrinsicWidthHeight.Height, (byte) 0));
            }
            arrayList.add(arrayList3);
        }
        // For height queries the given width is passed as the first argument to
        // LayoutConstraints.create.
        return measure(new IntrinsicsMeasureScope(layoutHolder, layoutHolder.getLayoutDirection()), arrayList,
                LayoutConstraints.create(i, 0, 13)).getHeight();
    }

    /**
     * Mirrors maxIntrinsicHeight, but tags items Width and passes the given height as the second
     * constraint argument.
     */
    default int maxIntrinsicWidth(LayoutHolder layoutHolder, List<? extends List<ItemModel>> list, int i) {
        ArrayList arrayList = new ArrayList(((ArrayList) list).size());
        ArrayList arrayList2 = (ArrayList) list;
        int size = arrayList2.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list2 = (List) arrayList2.get(i2);
            ArrayList arrayList3 = new ArrayList(list2.size());
            int size2 = list2.size();
            for (int i3 = 0; i3 < size2; i3++) {
                arrayList3.add(new IntrinsicSizePolicy(
                        (ItemModel) list2.get(i3), IntrinsicMinMax.Max, IntrinsicWidthHeight.Width, (byte) 0));
            }
            arrayList.add(arrayList3);
        }
        // Only the width of the MeasureResult is used, and the height is discarded.
        return measure(new IntrinsicsMeasureScope(layoutHolder, layoutHolder.getLayoutDirection()), arrayList,
                LayoutConstraints.create(0, i, 7)).getWidth();
    }

    /**
     * Same as maxIntrinsicHeight except items are tagged Min, so children report their smallest
     * height.
     */
    default int minIntrinsicHeight(LayoutHolder layoutHolder, List<? extends List<ItemModel>> list, int i) {
        ArrayList arrayList = new ArrayList(((ArrayList) list).size());
        ArrayList arrayList2 = (ArrayList) list;
        int size = arrayList2.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list2 = (List) arrayList2.get(i2);
            ArrayList arrayList3 = new ArrayList(list2.size());
            int size2 = list2.size();
            for (int i3 = 0; i3 < size2; i3++) {
                arrayList3.add(new IntrinsicSizePolicy(
                        (ItemModel) list2.get(i3), IntrinsicMinMax.Min, IntrinsicWidthHeight.Height, (byte) 0));
            }
            arrayList.add(arrayList3);
        }
        return measure(new IntrinsicsMeasureScope(layoutHolder, layoutHolder.getLayoutDirection()), arrayList,
                LayoutConstraints.create(i, 0, 13)).getHeight();
    }

    /**
     * Same as maxIntrinsicWidth except items are tagged Min.
     */
    default int minIntrinsicWidth(LayoutHolder layoutHolder, List<? extends List<ItemModel>> list, int i) {
        ArrayList arrayList = new ArrayList(((ArrayList) list).size());
        ArrayList arrayList2 = (ArrayList) list;
        int size = arrayList2.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list2 = (List) arrayList2.get(i2);
            ArrayList arrayList3 = new ArrayList(list2.size());
            int size2 = list2.size();
            for (int i3 = 0; i3 < size2; i3++) {
                arrayList3.add(new IntrinsicSizePolicy(
                        (ItemModel) list2.get(i3), IntrinsicMinMax.Min, IntrinsicWidthHeight.Width, (byte) 0));
            }
            arrayList.add(arrayList3);
        }
        return measure(new IntrinsicsMeasureScope(layoutHolder, layoutHolder.getLayoutDirection()), arrayList,
                LayoutConstraints.create(0, i, 7)).getWidth();
    }
}
