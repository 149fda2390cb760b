/*
 * Measure policy that measures one child and feeds its size to measureBlock to pick a current
 * BookItem2 and id. A change is pushed into the shared ItemHolder under its tracker lock, then the
 * node is laid out at the child's size.
 */
package unnamed;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;

public final class LazyMeasurePolicy extends ModifierNode implements MeasurePolicy {
    public boolean measured;
    public ItemHolder state;
    public ComposeInvoker measureBlock;
    public ScrollOrientation lookahead;

    @Override
    public void reset() {
        // Clearing the flag lets the next lookahead pass update the state again.
        this.measured = false;
    }

    @Override
    public MeasureResult measure(ViewHost u, ItemModel source, long constraints) {
        ItemView item = source.getItem(constraints);
        // Only a lookahead pass after an earlier one skips the update; a non-lookahead pass always
        // runs it. On the first lookahead the update runs and measured becomes true, and the
        // second lookahead skips it.
        boolean zero = true;

        // 预测阶段且已测量过时不再更新状态
        if (u.isLookingAhead() && this.measured) {
            zero = false;
        }

        if (zero) {
            long desc = FlowBuilders.packSize(item.width, item.height);
            ObjectPair pair = (ObjectPair) this.measureBlock.invoke(new FloatValue(desc), new Constraints(constraints));
            ItemHolder owner = this.state;

            BookItem2 current = (BookItem2) pair.first;
            Object id = pair.second;

            if (!ObjectsUtil.equal(owner.getCurrent(), current)) {
                owner.currentState.setValue(current);
                ProgressTracker lock = owner.tracker.lock;
                // When the lock is taken, the measured value is stored and the id is committed;
                // when it is busy, the id is only recorded as pending.
                boolean acquired = lock.tryLock(null);
                if (acquired) {
                    try {
                        MeasureCache cache = owner.measureCache;
                        BookItem2 currentBook = owner.getCurrent();
                        float measure = currentBook.measureFor(id);
                        // A NaN measure leaves the cache and the pending id as they were, but the
                        // id is still committed.
                        if (!Float.isNaN(measure)) {
                            MeasureCache.store(cache, measure);
                            owner.setPending(null);
                        }
                        owner.commit(id);
                    } finally {
                        lock.unlock(null);
                    }
                }
                if (!acquired) {
                    owner.setPending(id);
                }
            }
        }

        boolean oldMeasured = this.measured;
        // The flag is sticky: once any lookahead pass has run, measured stays true until reset.
        this.measured = u.isLookingAhead() || oldMeasured;

        int width = item.width;
        int height = item.height;
        byte visitIndex = 6;
        LazyItemMeasurer measurer = new LazyItemMeasurer(u, this, item, visitIndex);
        return u.layoutItem(width, height, EmptyCache.INSTANCE, measurer);
    }
}
