/*
 * Numeric padding directive whose PaddingMode sets the superclass arguments: ZERO passes 2 and
 * null, SPACE passes 1 and 2, and any other mode passes 1 and null. Equality and hash depend only
 * on the mode.
 */
package unnamed;

public final class WhitespaceNode extends NumberFieldDirective {
	public final PaddingMode kind;
	public WhitespaceNode(PaddingMode kind) {
		super(FormatFields.paddedField,
    		kind == PaddingMode.ZERO ? 2 : 1, kind == PaddingMode.SPACE ? 2 : null);
		this.kind = kind;
	}
	@Override
	public final boolean equals(Object other) {
		return other instanceof WhitespaceNode && kind == ((WhitespaceNode)other).kind;
	}
	@Override
	public final int hashCode() {
		return kind.hashCode();
	}
}
