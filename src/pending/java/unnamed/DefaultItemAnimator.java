/*
 * Tracks move, add, remove and change effects for item holders in three tiers of lists. Pending
 * lists are filled by a and scheduleMove, batch lists hold groups of entries, and running lists
 * hold holders being animated. a and scheduleMove only set starting translation and alpha and
 * record MoveInfo or ChangeInfo entries. d ends everything tied to one holder and e ends
 * everything; for pending and batched entries they reset the view properties that entry had
 * changed, then call c on the holder. f reports whether any list still holds work, and
 * dispatchFinishedWhenDone acts only once all are empty.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.i;
import androidx.recyclerview.widget.p;

import java.util.ArrayList;

public final class DefaultItemAnimator extends i {
    /**
     * Shared by all instances: resetAnimation fills it lazily from a fresh ValueAnimator and
     * reuses it after that.
     */
    public static TimeInterpolator sDefaultInterpolator;
    public boolean supportsChangeAnimations;
    /**
     * Entries recorded by a and scheduleMove that are not yet grouped. pendingMoves holds MoveInfo
     * and pendingChanges holds ChangeInfo, while pendingAdditions and pendingRemovals hold the
     * holders directly.
     */
    public ArrayList pendingAdditions;
    public ArrayList pendingRemovals;
    public ArrayList pendingMoves;
    public ArrayList pendingChanges;
    /**
     * Lists of lists in which each inner list is one batch; d and e drop an inner list once it
     * becomes empty.
     */
    public ArrayList additionsLists;
    public ArrayList movesLists;
    public ArrayList changesLists;
    /**
     * Holders whose animations are running; cancelAll casts each element to p.
     */
    public ArrayList moveAnimations;
    public ArrayList addAnimations;
    public ArrayList removeAnimations;
    public ArrayList changeAnimations;

    /**
     * Walks from the last index to the first, cancelling each holder's view property animator;
     * nothing is removed from the list.
     */
    public static void cancelAll(ArrayList list) {
        for (int size = list.size() - 1; size >= 0; size--) {
            ((p) list.get(size)).itemView.animate().cancel();
        }
    }

    @Override
    public final boolean a(p oldHolder, p newHolder, ItemInfo preInfo, ItemInfo postInfo) {
        // The start position comes from preInfo. The end comes from postInfo, unless
        // newHolder.shouldIgnore() is true, in which case the end equals the start.
        int fromX = preInfo.left;
        int fromY = preInfo.top;
        int toY;
        int toX;
        if (newHolder.shouldIgnore()) {
            toX = preInfo.left;
            toY = preInfo.top;
        } else {
            toX = postInfo.left;
            toY = postInfo.top;
        }
        // The same holder before and after is handled as a plain move: it goes through
        // scheduleMove and returns that result instead of recording a change.
        if (oldHolder == newHolder) {
            return scheduleMove(oldHolder, fromX, fromY, toX, toY);
        }
        // resetAnimation ends any tracked effect on the old view, which can reset its translation
        // and alpha, so these values are captured first and written back afterwards.
        float translationX = oldHolder.itemView.getTranslationX();
        float translationY = oldHolder.itemView.getTranslationY();
        float alpha = oldHolder.itemView.getAlpha();
        resetAnimation(oldHolder);
        oldHolder.itemView.setTranslationX(translationX);
        oldHolder.itemView.setTranslationY(translationY);
        oldHolder.itemView.setAlpha(alpha);
        resetAnimation(newHolder);
        // Shifts the new view back to where the old one is drawn. With fromX 100, toX 40 and old
        // translationX 5, the offset is (40 - 100) - 5 = -65, and the negation gives translationX
        // 65. Alpha 0 keeps the view hidden at the start.
        newHolder.itemView.setTranslationX(-((int) ((toX - fromX) - translationX)));
        newHolder.itemView.setTranslationY(-((int) ((toY - fromY) - translationY)));
        newHolder.itemView.setAlpha(0.0f);
        ArrayList arrayList = this.pendingChanges;
        ChangeInfo changeInfo = new ChangeInfo();
        changeInfo.oldHolder = oldHolder;
        changeInfo.newHolder = newHolder;
        changeInfo.fromX = fromX;
        changeInfo.fromY = fromY;
        changeInfo.toX = toX;
        changeInfo.toY = toY;
        // On the change path the method returns true once the entry is recorded.
        arrayList.add(changeInfo);
        return true;
    }

    @Override
    public final void d(p holder) {
        View view = holder.itemView;
        view.animate().cancel();
        // Iterating backward lets entries be removed by index without skipping the element that
        // follows.
        for (int size = this.pendingMoves.size() - 1; size >= 0; size--) {
            if (((MoveInfo) this.pendingMoves.get(size)).holder == holder) {
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                c(holder);
                this.pendingMoves.remove(size);
            }
        }
        // Detaches the holder from pendingChanges entries; an entry is dropped only when both of
        // its holders are gone.
        clearChangeEntries(this.pendingChanges, holder);
        if (this.pendingAdditions.remove(holder)) {
            view.setAlpha(1.0f);
            c(holder);
        }
        if (this.pendingRemovals.remove(holder)) {
            view.setAlpha(1.0f);
            c(holder);
        }
        // A batch emptied by this search is removed from changesLists; a batch that still holds
        // the other side of a change stays.
        for (int size2 = this.changesLists.size() - 1; size2 >= 0; size2--) {
            ArrayList arrayList = (ArrayList) this.changesLists.get(size2);
            clearChangeEntries(arrayList, holder);
            if (arrayList.isEmpty()) {
                this.changesLists.remove(size2);
            }
        }
        for (int size3 = this.movesLists.size() - 1; size3 >= 0; size3--) {
            ArrayList arrayList2 = (ArrayList) this.movesLists.get(size3);
            int size4 = arrayList2.size() - 1;
            while (size4 >= 0) {
                // Only the first matching MoveInfo in each batch is removed, then the loop breaks
                // and moves on to the next batch.
                if (((MoveInfo) arrayList2.get(size4)).holder != holder) {
                    size4--;
                    continue;
                }
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                c(holder);
                arrayList2.remove(size4);
                if (arrayList2.isEmpty()) {
                    this.movesLists.remove(size3);
                }
                break;
            }
        }
        for (int size5 = this.additionsLists.size() - 1; size5 >= 0; size5--) {
            ArrayList arrayList3 = (ArrayList) this.additionsLists.get(size5);
            if (arrayList3.remove(holder)) {
                view.setAlpha(1.0f);
                c(holder);
                if (arrayList3.isEmpty()) {
                    this.additionsLists.remove(size5);
                }
            }
        }
        // The running lists are cleaned last, so dispatchFinishedWhenDone sees the final state and
        // acts only if nothing is left anywhere.
        this.removeAnimations.remove(holder);
        this.moveAnimations.remove(holder);
        this.changeAnimations.remove(holder);
        this.addAnimations.remove(holder);
        dispatchFinishedWhenDone();
    }

    @Override
    public final void e() {
        // Pending entries are reset first. The batch and running lists are handled only if f still
        // reports work after pendingChanges has been cleared.
        for (int size2 = this.pendingMoves.size() - 1; size2 >= 0; size2--) {
            MoveInfo moveInfo = (MoveInfo) this.pendingMoves.get(size2);
            View view = moveInfo.holder.itemView;
            view.setTranslationY(0.0f);
            view.setTranslationX(0.0f);
            c(moveInfo.holder);
            this.pendingMoves.remove(size2);
        }
        for (int size3 = this.pendingAdditions.size() - 1; size3 >= 0; size3--) {
            p addedHolder = (p) this.pendingAdditions.get(size3);
            addedHolder.itemView.setAlpha(1.0f);
            c(addedHolder);
            this.pendingAdditions.remove(size3);
        }
        for (int size3 = this.pendingRemovals.size() - 1; size3 >= 0; size3--) {
            p removedHolder = (p) this.pendingRemovals.get(size3);
            removedHolder.itemView.setAlpha(1.0f);
            c(removedHolder);
            this.pendingRemovals.remove(size3);
        }
        // Each change entry ends its old and new side separately; pendingChanges is then cleared
        // as a whole rather than entry by entry.
        for (int size4 = this.pendingChanges.size() - 1; size4 >= 0; size4--) {
            ChangeInfo changeInfo = (ChangeInfo) this.pendingChanges.get(size4);
            p oldHolder = changeInfo.oldHolder;
            if (oldHolder != null) {
                endChangeAnimation(changeInfo, oldHolder);
            }
            p newHolder = changeInfo.newHolder;
            if (newHolder != null) {
                endChangeAnimation(changeInfo, newHolder);
            }
        }
        this.pendingChanges.clear();
        if (f()) {
            for (int size5 = this.movesLists.size() - 1; size5 >= 0; size5--) {
                ArrayList arrayList = (ArrayList) this.movesLists.get(size5);
                for (int size6 = arrayList.size() - 1; size6 >= 0; size6--) {
                    MoveInfo moveInfo2 = (MoveInfo) arrayList.get(size6);
                    View view2 = moveInfo2.holder.itemView;
                    view2.setTranslationY(0.0f);
                    view2.setTranslationX(0.0f);
                    c(moveInfo2.holder);
                    arrayList.remove(size6);
                    if (arrayList.isEmpty()) {
                        // The emptied inner list is removed by object lookup, not by its index.
                        this.movesLists.remove(arrayList);
                    }
                }
            }
            for (int size7 = this.additionsLists.size() - 1; size7 >= 0; size7--) {
                ArrayList arrayList2 = (ArrayList) this.additionsLists.get(size7);
                for (int size8 = arrayList2.size() - 1; size8 >= 0; size8--) {
                    p addedHolder = (p) arrayList2.get(size8);
                    addedHolder.itemView.setAlpha(1.0f);
                    c(addedHolder);
                    arrayList2.remove(size8);
                    if (arrayList2.isEmpty()) {
                        this.additionsLists.remove(arrayList2);
                    }
                }
            }
            for (int size9 = this.changesLists.size() - 1; size9 >= 0; size9--) {
                ArrayList arrayList3 = (ArrayList) this.changesLists.get(size9);
                for (int size10 = arrayList3.size() - 1; size10 >= 0; size10--) {
                    ChangeInfo changeInfo2 = (ChangeInfo) arrayList3.get(size10);
                    p oldHolder = changeInfo2.oldHolder;
                    if (oldHolder != null) {
                        endChangeAnimation(changeInfo2, oldHolder);
                    }
                    p newHolder = changeInfo2.newHolder;
                    if (newHolder != null) {
                        endChangeAnimation(changeInfo2, newHolder);
                    }
                    if (arrayList3.isEmpty()) {
                        this.changesLists.remove(arrayList3);
                    }
                }
            }
            // Running animations are only cancelled here; this method does not reset their views.
            cancelAll(this.removeAnimations);
            cancelAll(this.addAnimations);
            cancelAll(this.moveAnimations);
            cancelAll(this.changeAnimations);
            ArrayList arrayList4 = this.b;
            if (arrayList4.size() <= 0) {
                arrayList4.clear();
                return;
            }
            arrayList4.get(0).getClass();
            ThrowHelper.throwClassCast();
        }
    }

    @Override
    public final boolean f() {
        // True while any of the eleven lists has an entry, and false only when all are empty;
        // callers treat true as work still outstanding.
        return (this.pendingRemovals.isEmpty() && this.pendingChanges.isEmpty() && this.pendingMoves.isEmpty() && this.pendingAdditions.isEmpty() && this.addAnimations.isEmpty() && this.removeAnimations.isEmpty() && this.moveAnimations.isEmpty() && this.changeAnimations.isEmpty() && this.movesLists.isEmpty() && this.additionsLists.isEmpty() && this.changesLists.isEmpty()) ? false : true;
    }

    /**
     * The recorded start is fromX/fromY plus the view's current translation. For example, fromX
     * 10, translationX 3 and toX 50 give startX 13 and deltaX 37, and the view's translationX is
     * set to -37.
     */
    public final boolean scheduleMove(p holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        int startX = fromX + ((int) view.getTranslationX());
        int startY = fromY + ((int) holder.itemView.getTranslationY());
        // Runs after the translation is read, because ending the holder's effects can zero it.
        resetAnimation(holder);
        int deltaX = toX - startX;
        int deltaY = toY - startY;
        // When there is nothing to move, c is called at once and false is returned without queuing
        // a MoveInfo.
        if (deltaX == 0 && deltaY == 0) {
            c(holder);
            return false;
        }
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        ArrayList arrayList = this.pendingMoves;
        MoveInfo moveInfo = new MoveInfo();
        moveInfo.holder = holder;
        moveInfo.fromX = startX;
        moveInfo.fromY = startY;
        moveInfo.toX = toX;
        moveInfo.toY = toY;
        arrayList.add(moveInfo);
        return true;
    }

    /**
     * Returns early while f reports any remaining entry, so the rest runs only after every list is
     * empty.
     */
    public final void dispatchFinishedWhenDone() {
        if (f()) {
            return;
        }
        ArrayList arrayList = this.b;
        if (arrayList.size() <= 0) {
            arrayList.clear();
            return;
        }
        arrayList.get(0).getClass();
        ThrowHelper.throwClassCast();
    }

    /**
     * An entry stays in the list until both of its holders have been cleared by
     * endChangeAnimation.
     */
    public final void clearChangeEntries(ArrayList arrayList, p holder) {
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            ChangeInfo changeInfo = (ChangeInfo) arrayList.get(size);
            if (endChangeAnimation(changeInfo, holder) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                arrayList.remove(changeInfo);
            }
        }
    }

    /**
     * newHolder is checked first. If the holder is in neither slot, nothing is reset and false is
     * returned. On a match the slot is set to null, so the same side is not ended a second time.
     */
    public final boolean endChangeAnimation(ChangeInfo changeInfo, p holder) {
        if (changeInfo.newHolder == holder) {
            changeInfo.newHolder = null;
        } else {
            if (changeInfo.oldHolder != holder) {
                return false;
            }
            changeInfo.oldHolder = null;
        }
        holder.itemView.setAlpha(1.0f);
        holder.itemView.setTranslationX(0.0f);
        holder.itemView.setTranslationY(0.0f);
        c(holder);
        return true;
    }

    /**
     * The interpolator is created once and shared. d then ends anything already tracked for this
     * holder before a new effect is recorded.
     */
    public final void resetAnimation(p holder) {
        if (sDefaultInterpolator == null) {
            sDefaultInterpolator = new ValueAnimator().getInterpolator();
        }
        holder.itemView.animate().setInterpolator(sDefaultInterpolator);
        d(holder);
    }
}
