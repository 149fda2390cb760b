/*
 * Chain node holding a type descriptor and a link to its parent node.
 */
package unnamed;

public final class ScopeChain {
    public final ScopeChain parent;
    public final AbstractKotlinType descriptor;

    public ScopeChain(AbstractKotlinType descriptor, ScopeChain parent) {
        this.descriptor = descriptor;
        this.parent = parent;
    }
}
