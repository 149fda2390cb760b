/*
 * Measure step that updates a shared scope from the host, runs the stored block with the
 * constraints, and wraps the result with a counter taken from the node chain.
 */
package unnamed;

import java.util.List;

public final class LayoutMeasurePolicy extends go2 {
    public final wo2 node;
    public final eq1 block;

    public LayoutMeasurePolicy(wo2 nodeChain, eq1 block, String str) {
        super(str);
        this.node = nodeChain;
        this.block = block;
    }

    @Override
    public final t73 b(u73 viewHost, List measurables, long j) {
        t73 kStackFunction;
        wo2 nodeChain = this.node;
        ro2 scope = nodeChain.q;
        // The direction and the two host values are copied in before the block runs, so the block
        // sees this pass's values.
        scope.i = viewHost.getLayoutDirection();
        scope.k = viewHost.a();
        scope.l = viewHost.W();
        // When Y() is true or i.r is null, the block runs against the refreshed scope and counter
        // m; otherwise it runs against nodeChain.r and counter n.
        if (viewHost.Y() || nodeChain.i.r == null) {
            // Reset before the call so the value read afterwards counts only this run of the
            // block.
            nodeChain.m = 0;
            t73 invoke = (t73) this.block.invoke(scope, new oj0(j));
            int i = nodeChain.m;
            kStackFunction = new so2(invoke, nodeChain, i, invoke, (byte) 1);
        } else {
            nodeChain.n = 0;
            t73 invoke2 = (t73) this.block.invoke(nodeChain.r, new oj0(j));
            int i2 = nodeChain.n;
            // Byte 0 here and byte 1 above tell so2 which of the two paths produced the result.
            kStackFunction = new so2(invoke2, nodeChain, i2, invoke2, (byte) 0);
        }
        return kStackFunction;
    }
}
