/*
 * Starts one queued batch of item animations for a DefaultItemAnimator, chosen by animationType: 0
 * handles move entries, 1 handles change entries, and any other value fades in the listed holders.
 * Each entry's holder is added to one of the animator's collections before its
 * ViewPropertyAnimator starts with a per-kind listener. Afterwards the batch is emptied and
 * removed from the animator's matching list.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.p;

import java.util.ArrayList;
import java.util.Iterator;

public final class PendingAnimationsRunner implements Runnable {
    public final byte animationType;
    public final ArrayList items;
    public final DefaultItemAnimator adapter;

    public PendingAnimationsRunner(DefaultItemAnimator adapter, ArrayList items, byte animationType) {
        this.animationType = animationType;
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public void run() {
        final ArrayList arrayList = this.items;
        final DefaultItemAnimator itemAnimator = this.adapter;

        switch (this.animationType) {
            case 0:
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    MoveInfo moveInfo = (MoveInfo) it.next();
                    p holder = moveInfo.a;
                    int i2 = moveInfo.b;
                    int i3 = moveInfo.c;
                    int i4 = moveInfo.d;
                    int i5 = moveInfo.e;

                    // getClass() here is only a null check on the animator.
                    itemAnimator.getClass();
                    View view = holder.itemView;
                    // Per-axis deltas: for example, i4 = 40 and i2 = 10 give i6 = 30. An axis
                    // whose delta is 0 is left alone, so only the axes that moved animate back to
                    // 0.
                    int i6 = i4 - i2;
                    int i7 = i5 - i3;
                    if (i6 != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (i7 != 0) {
                        view.animate().translationY(0.0f);
                    }
                    // View.animate() returns the same animator for a given view, so the
                    // translations queued above are started by this chain's start().
                    ViewPropertyAnimator animate = view.animate();
                    itemAnimator.p.add(holder);
                    animate.setDuration(itemAnimator.e).setListener(new MoveAnimatorListener(itemAnimator, holder, i6, view, i7, animate)).start();
                }
                // Clearing the batch and then removing it from itemAnimator.m leaves the runner's
                // list empty, so running it again starts nothing.
                arrayList.clear();
                itemAnimator.m.remove(arrayList);
                return;
            case 1:
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    ChangeInfo changeInfo = (ChangeInfo) it2.next();
                    final ArrayList pendingChangeAnimations = itemAnimator.r;
                    final long duration = itemAnimator.f;
                    final p viewHolder = changeInfo.a;

                    // Either holder of a change entry may be null; that side is then skipped and
                    // only the other view animates.
                    final View view1 = viewHolder == null ? null : viewHolder.itemView;

                    final p viewHolder2 = changeInfo.b;
                    final View view2 = viewHolder2 != null ? viewHolder2.itemView : null;

                    if (view1 != null) {
                        // The first view slides by the coordinate differences taken from
                        // changeInfo and fades to alpha 0. The second view resets its translation
                        // and fades to 1, and both use the same duration.
                        ViewPropertyAnimator duration2 = view1.animate().setDuration(duration);
                        pendingChangeAnimations.add(changeInfo.a);
                        duration2.translationX(changeInfo.e - changeInfo.c);
                        duration2.translationY(changeInfo.f - changeInfo.d);
                        duration2.alpha(0.0f).setListener(new ViewAnimatorListener(itemAnimator, changeInfo, duration2, view1, (byte) 0)).start();
                    }
                    if (view2 != null) {
                        final ViewPropertyAnimator animate2 = view2.animate();
                        pendingChangeAnimations.add(changeInfo.b);
                        animate2.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f).setListener(new ViewAnimatorListener(itemAnimator, changeInfo, animate2, view2, (byte) 1)).start();
                    }
                }
                arrayList.clear();
                itemAnimator.n.remove(arrayList);
                return;
            default:
                Iterator it3 = arrayList.iterator();
                while (it3.hasNext()) {
                    p holder = (p) it3.next();

                    itemAnimator.getClass();
                    View view = holder.itemView;
                    ViewPropertyAnimator animate = view.animate();
                    itemAnimator.o.add(holder);
                    // Added views animate only alpha, up to 1.0, and use itemAnimator.c as their
                    // duration, unlike the move and change branches.
                    animate.alpha(1.0f).setDuration(itemAnimator.c).setListener(new AddAnimatorListener(itemAnimator, holder, view, animate)).start();
                }
                arrayList.clear();
                itemAnimator.l.remove(arrayList);
                return;
        }
    }
}
