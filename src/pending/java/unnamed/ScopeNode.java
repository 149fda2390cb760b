/*
 * A modifier node whose block runs on a value here and again at each ScopeNode ancestor; get
 * returns the shared KEY.
 */
package unnamed;

public final class ScopeNode extends ModifierNode implements Provider {
    public static final TaggedKey KEY = new TaggedKey((byte) 4);
    public DispatchLambda block;

    public final void applyToAncestors(ColorSpaceConverter colorSpaceConverter) {
        this.block.invoke(colorSpaceConverter);
        // Recursion stops when findAncestor returns null, so the nearest node runs its block first
        // and the topmost runs it last.
        ScopeNode scopeNode = (ScopeNode) CommonUtils.findAncestor(this);
        if (scopeNode != null) {
            scopeNode.applyToAncestors(colorSpaceConverter);
        }
    }

    @Override
    public final Object get() {
        return KEY;
    }
}
