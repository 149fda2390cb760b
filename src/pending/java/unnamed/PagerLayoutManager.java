/*
 * Linear layout manager bound to a PagerView. Both accessibility overrides check that the pager's
 * accessibilityProvider is non-null before delegating. z0 fills outSize from the pager's page size
 * and offscreen limit, unless the limit is -1. i0 always returns false. S gives each child
 * single-cell collection item info, indexed along the pager's orientation.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class PagerLayoutManager extends LinearLayoutManager {
    public final PagerView pager;

    public PagerLayoutManager(PagerView pager) {
        super();
        this.pager = pager;
    }

    @Override
    public final void Q(androidx.recyclerview.widget.l recycler, RecyclerViewState state, AccessibilityNodeInfoWrapper info) {
        super.Q(recycler, state, info);
        // getClass throws NullPointerException if the provider is null. Here that check runs after
        // the superclass call.
        this.pager.accessibilityProvider.getClass();
    }

    @Override
    public final boolean d0(androidx.recyclerview.widget.l recycler, RecyclerViewState state, int action, Bundle args) {
        // This is the same null check, but here it runs before delegating.
        this.pager.accessibilityProvider.getClass();
        return super.d0(recycler, state, action, args);
    }

    @Override
    public final void z0(RecyclerViewState state, int[] outSize) {
        PagerView pager = this.pager;
        int limit = pager.getOffscreenPageLimit();
        // A limit of -1 keeps the superclass behaviour unchanged.
        if (limit == -1) {
            super.z0(state, outSize);
            return;
        }
        // Reserve room for the offscreen pages on both sides.
        int size = pager.getPageSize() * limit;
        // For example, a page size of 1080 with limit 2 writes 2160 to both slots.
        outSize[0] = size;
        outSize[1] = size;
    }

    @Override
    public final boolean i0(androidx.recyclerview.widget.q parent, View view, Rect rect, boolean z, boolean z2) {
        return false;
    }

    @Override
    public final void S(androidx.recyclerview.widget.l recycler, RecyclerViewState state, View child, AccessibilityNodeInfoWrapper info) {
        PagerView collection = (PagerView) this.pager.accessibilityProvider.host;
        // Orientation 1 puts the value of j.D in the row index and orientation 0 puts it in the
        // column index. The other index stays 0, and each span is 1.
        int row = collection.getOrientation() == 1 ? androidx.recyclerview.widget.j.D(child) : 0;
        int col = collection.getOrientation() == 0 ? androidx.recyclerview.widget.j.D(child) : 0;
        info.node.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(row, 1, col, 1, false, false));
    }
}
