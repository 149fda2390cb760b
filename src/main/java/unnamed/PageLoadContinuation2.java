/*
 * Keeps the suspended state of SmbPageAdapter.waitForPageExtract between resumptions: the loader,
 * an index, and start and end times. invokeSuspend records the result, sets the sign bit of label,
 * and calls that method again with null, zero and this object, so the method resumes from these
 * fields.
 */
package unnamed;

import com.sydedex.elroro.gallery.PageLoader;

public final class PageLoadContinuation2 extends InterceptableContinuation {
    public final SmbPageAdapter adapter;
    public int index;
    public Object result;
    public int label;
    public PageLoader loader;
    public long startTime;
    public long endTime;

    public PageLoadContinuation2(final SmbPageAdapter owner, final InterceptableContinuation continuation) {
        super(continuation);
        this.adapter = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.adapter.waitForPageExtract(null, 0, this);
    }
}
