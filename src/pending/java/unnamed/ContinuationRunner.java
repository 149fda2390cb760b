/*
 * Resumption record for SmbCoverLoader.fetchThumbBytes. invokeSuspend saves the result, sets the
 * sign bit of label, and calls that method again with a null first argument and this object.
 */
package unnamed;

public final class ContinuationRunner extends Continuation2
{
    public Object result;
    public int label;
    public final SmbCoverLoader loader;

    public ContinuationRunner(final SmbCoverLoader coverLoader, final Continuation2 continuation2) {
        super(continuation2);
        this.loader = coverLoader;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.loader.fetchThumbBytes(null, this);
    }
}
