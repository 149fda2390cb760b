/*
 * Hosts a bounded pool of SlotView children, each bound to at most one SlotKey. viewMap keeps the
 * binding in both directions. getOrCreateView first returns the view already bound to a key, then
 * takes a free view, then creates views until the ring reaches poolSize. After that it steals the
 * view at the ring position nextIndex and unbinds that view's previous key. The group measures as
 * 0x0 and ignores layout requests.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.dorvatix.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SlotViewGroup extends ViewGroup {
    /**
     * Caps how many views are created. nextIndex wraps back to 0 after poolSize - 1, so
     * activeViews grows to at most 5 views.
     */
    public final byte poolSize;
    /**
     * Ring position of the next view to create or steal.
     */
    public int nextIndex;
    public final ArrayList activeViews;
    public final ArrayList freeViews;
    public final AnnotationCache viewMap;

    public SlotViewGroup(Context context) {
        super(context);
        this.poolSize = (byte) 5;
        this.activeViews = new ArrayList();
        this.freeViews = new ArrayList();
        this.viewMap = new AnnotationCache((byte) 15);
        setClipChildren(false);
        SlotView slotView = new SlotView(context);
        addView(slotView);
        this.activeViews.add(slotView);
        // The first view starts out both active and free, so the first request takes it without
        // moving the ring. nextIndex starts at 1 because slot 0 already exists.
        this.freeViews.add(slotView);
        this.nextIndex = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    /**
     * Reporting zero size and ignoring requestLayout keeps changes in the pooled children from
     * triggering layout passes of this group.
     */
    @Override // android.view.ViewGroup, android.view.View
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }

    @Override // android.view.View
    public final void requestLayout() {
    }

    public final SlotView getOrCreateView(SlotKey slotKey) {
        AnnotationCache annotationCache = this.viewMap;
        LinkedHashMap map = (LinkedHashMap) annotationCache.viewsByKey;
        LinkedHashMap map2 = (LinkedHashMap) annotationCache.viewsByKey;
        LinkedHashMap map3 = (LinkedHashMap) annotationCache.keysByView;
        // A key that is already bound gets its same view back, with no pool or ring change.
        SlotView slotView = (SlotView) map.get(slotKey);
        if (slotView != null) {
            return slotView;
        }
        ArrayList arrayList = this.freeViews;
        // Free views are taken in order from the front of the list. Within this class only the
        // constructor adds to freeViews.
        SlotView slotView2 = (SlotView) (arrayList.isEmpty() ? null : arrayList.remove(0));
        if (slotView2 == null) {
            int i = this.nextIndex;
            ArrayList arrayList2 = this.activeViews;
            // Ring trace: starting with one view and nextIndex 1, each miss creates a view until
            // the fifth is added at index 4. nextIndex then wraps to 0, and the next miss steals
            // view 0.
            if (i > CollectionUtils.lastIndex(arrayList2)) {
                SlotView slotView3 = new SlotView(getContext());
                addView(slotView3);
                arrayList2.add(slotView3);
                slotView2 = slotView3;
            } else {
                // reuse the view at the ring position, detaching its previous key
                slotView2 = (SlotView) arrayList2.get(this.nextIndex);
                SlotKey slotKey2 = (SlotKey) map3.get(slotView2);
                if (slotKey2 != null) {
                    slotKey2.unbind();
                    // The stale binding is dropped in both maps, view to key and key to view, and
                    // the view's content is cleared before it is rebound.
                    SlotView boundView = (SlotView) map2.get(slotKey2);
                    if (boundView != null) {
                        map3.remove(boundView);
                    }
                    map2.remove(slotKey2);
                    slotView2.clear();
                }
            }
            int i2 = this.nextIndex;
            if (i2 < this.poolSize - 1) {
                this.nextIndex = i2 + 1;
            } else {
                this.nextIndex = 0;
            }
        }
        // Both directions are recorded so later lookups by key, or a later steal by view, find
        // each other.
        map2.put(slotKey, slotView2);
        map3.put(slotView2, slotKey);
        return slotView2;
    }
}
