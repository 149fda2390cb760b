/*
 * Resumption record for the suspending WebDavPageAdapter.waitForSizeStable call. Its fields hold
 * that call's locals across a suspension, and invokeSuspend re-enters the call with this object as
 * the continuation.
 */
package unnamed;

import com.sydedex.elroro.gallery.PageLoader;

public final class PageLoadContinuation4 extends InterceptableContinuation {
    public PageLoader savedLoader;
    public boolean savedFlag;
    public int savedIndex;
    public int savedCount;
    public long savedTime;
    public Object result;
    public int label;
    public final WebDavPageAdapter adapter;

    public PageLoadContinuation4(WebDavPageAdapter adapter, InterceptableContinuation continuation) {
        super(continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells waitForSizeStable that it is being resumed rather than
        // started fresh.
        this.label |= 0x80000000;
        return this.adapter.waitForSizeStable(null, null, false, this);
    }
}
