/*
 * Collects content items into a StateHolderBinding, where each added interval carries an optional
 * key function, a content-type function and composable content.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function1;

public final class ActionQueue extends ContextUtils {
    public final StateHolderBinding intervals;

    @Override
    public final StateHolderBinding getIntervals() {
        return this.intervals;
    }

    public ActionQueue(Function1 block) {

        // Created before the block runs, because the block receives this queue and its enqueue
        // calls add to intervals.
        this.intervals = new StateHolderBinding();
        block.invoke(this);
    }

    public static void enqueueDefault$default(ActionQueue queue, String label, SuspendFunction3 content, int mask) {
        // Bit 1 of mask replaces any label with null, so the item is enqueued without a key.
        if ((mask & 1) != 0) {
            label = null;
        }
        queue.enqueue(label, null, content);
    }

    public static void enqueueAt$default(ActionQueue queue, int count, ComposableLambda composableLambda) {
        queue.enqueueWith(count, null, DefaultItemFunctions.CONTENT_TYPE, composableLambda);
    }

    public final void enqueue(Object key, String type, SuspendFunction3 suspendFunction3) {
        // Adds exactly one item; the key is wrapped only when non-null, while the type is wrapped
        // even when null.
        this.intervals.addInterval(1, new QueueInterval(key != null ? new SwitchedLambda((byte) 5, key) : null, new SwitchedLambda((byte) 5, type), ComposableLambdaKt.composableLambdaInstance(-857469575, true, new ComposableContentLambda(suspendFunction3, (byte) 1))));
    }

    public final void enqueueWith(int count, Function1 key, Function1 contentType, ComposableLambda composableLambda) {
        this.intervals.addInterval(count, new QueueInterval(key, contentType, composableLambda));
    }
}
