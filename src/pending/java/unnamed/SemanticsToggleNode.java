/*
 * A modifier node that reports its enabled flag through A0 and its readOnly flag through H, and
 * passes each f25 given to z0 to onChange. enabled and onChange can be reassigned, while readOnly
 * is fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SemanticsToggleNode extends ModifierNode implements v15 {

    public final boolean readOnly;

    public boolean enabled;

    public Function1 onChange;

    public SemanticsToggleNode(boolean enabled, boolean readOnly, Function1 callback) {
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onChange = callback;
    }

    @Override public final boolean A0() {
        return this.enabled;
    }

    @Override public final boolean H() {
        return this.readOnly;
    }

    @Override public final void z0(f25 p1) {
        this.onChange.invoke(p1);
    }
}
