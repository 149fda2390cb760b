/*
 * Saves the progress of a suspended OpdsCatalogClient.discoverFeedUrl call. On resumption,
 * invokeSuspend re-enters that method with null arguments and passes this object as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.Iterator;

public final class IteratorContinuation2 extends InterceptableContinuation {
    public String path;
    public Iterator entries;
    public String name;
    public OpdsCatalogClient source;
    public int index;
    public Object result;
    public int labelState;
    public final OpdsCatalogClient owner;

    public IteratorContinuation2(OpdsCatalogClient owner, InterceptableContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Store the result, mark the state as resumed and re-enter the suspended call
        this.result = result;
        // OR-ing in 0x80000000 sets only the top bit and keeps the lower bits of labelState
        // unchanged.
        labelState |= 0x80000000;
        return owner.discoverFeedUrl(null, null, this);
    }
}
