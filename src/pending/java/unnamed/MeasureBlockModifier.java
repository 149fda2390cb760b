/*
 * Measures by calling the replaceable measureBlock function. It passes the long argument wrapped
 * in oj0 and casts the result to t73.
 */
package unnamed;

public final class MeasureBlockModifier extends ib3 implements ao2 {
    public fq1 measureBlock;

    @Override
    public final t73 c(u73 u, n73 n, long j) {
        return (t73) this.measureBlock.invoke(u, n, new oj0(j));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
    }
}
