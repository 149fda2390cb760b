/*
 * Snap helper for the reader's RecyclerView. It picks the child whose centre is closest to the
 * container's centre along the scrolling axis and smooth-scrolls by the gap, unless the pager's
 * options disable snapping. Axis helpers are cached and rebuilt whenever the layout manager
 * changes. snapToTarget does nothing until recyclerView is set and has a layout manager.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearSnapHelper extends SnapHelperBase {
    public ReaderRecyclerView recyclerView;
    public AxisHelper mVerticalHelper;
    public AxisHelper mHorizontalHelper;
    public final ReaderPager settings;
    public final SnapScrollListener scrollListener = new SnapScrollListener(this);

    public LinearSnapHelper(ReaderPager settings) {
        super();
        this.settings = settings;
    }

    /**
     * Returns the signed distance from the child's centre to the container's centre. For example,
     * a child starting at 100 with size 200 in a container starting at 0 with 1000 of space gives
     * 200 - 500 = -300, and scrolling by -300 centres it.
     */
    public static int distanceToCenter(View targetView, AxisHelper helper) {
        int childStart = helper.getDecoratedStart(targetView);
        int childCenter = childStart + (helper.getDecoratedMeasurement(targetView) / 2);
        int containerStart = helper.getStartAfterPadding();
        int containerCenter = containerStart + (helper.getTotalSpace() / 2);
        return childCenter - containerCenter;
    }

    /**
     * Scans the attached children in a single pass. Ties keep the earlier child because the
     * comparison is strict, and no children gives null.
     */
    public static View findCenterView(RecyclerView.LayoutManager layoutManager, AxisHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        int center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        int minDistance = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2;
            int distance = Math.abs(childCenter - center);

            if (distance < minDistance) {
                minDistance = distance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    public final AxisHelper getHorizontalHelper(
            RecyclerView.LayoutManager layoutManager) {
        // The helper is recreated when the layout manager is swapped, so measurements never come
        // from a stale manager; byte 0 builds the horizontal helper and byte 1 the vertical one.
        if (mHorizontalHelper == null || mHorizontalHelper.layoutManager != layoutManager) {
            mHorizontalHelper = new AxisHelper(layoutManager, (byte)0);
        }
        return mHorizontalHelper;
    }

    public final AxisHelper getVerticalHelper(
            RecyclerView.LayoutManager layoutManager) {
        if (mVerticalHelper == null || mVerticalHelper.layoutManager != layoutManager) {
            mVerticalHelper = new AxisHelper(layoutManager, (byte)1);
        }
        return mVerticalHelper;
    }

    public final void snapToTarget() {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                View snapView = findSnapView(layoutManager);
                if (snapView != null) {
                    int[] snapDistances =
                             calculateDistanceToFinalSnap(layoutManager, snapView);
                    // Skips the scroll when the view is already centred on both axes.
                    if (snapDistances[0] != 0 || snapDistances[1] != 0) {
                        recyclerView.smoothScrollBy(snapDistances[0], snapDistances[1]);
                    }
                }
            }
        }
    }

    public final int[] calculateDistanceToFinalSnap(
        RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        // Each axis is measured only if the layout manager scrolls along it; the other component
        // stays 0.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // With snapping disabled no view is found, so snapToTarget does nothing. When a layout
        // manager scrolls both ways, the vertical axis is used.
        if(!settings.state.options.snapDisabled) {
            if (layoutManager.canScrollVertically()) {
                return findCenterView(layoutManager, getVerticalHelper(layoutManager));
            } else if (layoutManager.canScrollHorizontally()) {
                return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
            }
        }

        return null;
    }

}
