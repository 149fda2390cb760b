/*
 * Holds an int literal node with optional source text. A copy keeps both value and text under a
 * new scope, and every numeric accessor widens or boxes the same int.
 */
package unnamed;

public final class IntegerValue extends ValueNode {

    public final int value;

    public IntegerValue(Scope2 name, int i, String str) {
        super(name, str);
        this.value = i;
    }

    @Override
    public final int getType() {
        return 3;
    }

    @Override
    public final Object getValue() {
        return Integer.valueOf(this.value);
    }

    @Override
    public final Node copy(Scope2 name) {
        return new IntegerValue(name, this.value, this.text);
    }

    @Override
    public final String toText() {
        String str = this.text;
        // Stored text wins, so the original spelling is reproduced. With no stored text, a value
        // of 42 prints as "42".
        return str == null ? Integer.toString(this.value) : str;
    }

    @Override
    public final double toDouble() {
        return this.value;
    }

    @Override
    public final long toLong() {
        return this.value;
    }

    @Override
    public final Number toNumber() {
        return Integer.valueOf(this.value);
    }
}
