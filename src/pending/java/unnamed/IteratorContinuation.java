package unnamed;

import kotlin.coroutines.Continuation;

import java.util.Iterator;

/**
 * Continuation frame for ObjectsUtil.collect, with an iterator and an index held across
 * suspension.
 */
public final class IteratorContinuation extends InterceptableContinuation {

    public Iterator iterator;
    public int index;
    public Object result;
    public int label;

    public IteratorContinuation(Continuation c) {
        super(c);
    }

    @Override
    public final Object invokeSuspend(Object s) {
        // Stores the resumed value, sets the sign bit of label, and re-enters collect with a null
        // first argument and this frame.
        this.result = s;
        this.label |= 0x80000000;
        return ObjectsUtil.collect(null, this);
    }
}
