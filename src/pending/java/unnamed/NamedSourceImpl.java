/*
 * A StringLiteralNode that returns its inherited key; copyWith builds a new instance under the
 * given Scope2 with that same key as its value.
 */
package unnamed;

public final class NamedSourceImpl extends StringLiteralNode {

    @Override
    public final Object getKey() {
        return this.key;
    }

    public NamedSourceImpl(Scope2 scope2, String value) {
        super(scope2, value);
    }

    @Override
    public final Node copyWith(Scope2 scope2) {
        return new NamedSourceImpl(scope2, this.key);
    }
}
