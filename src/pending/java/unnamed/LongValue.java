/*
 * Node holding a long value and an optional text; it reports type 3 and exposes the value as
 * double, long or boxed Long.
 */
package unnamed;

public final class LongValue extends ValueNode {
    public final long value;

    public LongValue(Scope2 scope, long value, String text) {
        super(scope, text);
        this.value = value;
    }

    @Override
    public final String asString() {
        // The stored text is returned as is when present; only null falls back to the decimal form
        // of the value.
        String str = text;
        return str == null ? Long.toString(value) : str;
    }

    @Override
    public final double asDouble() {
        return value;
    }

    @Override
    public final long asLong() {
        return value;
    }

    @Override
    public final Number asNumber() {
        return Long.valueOf(value);
    }

    @Override
    public final int getType() {
        return 3;
    }

    @Override
    public final Object getValue() {
        return Long.valueOf(value);
    }

    @Override
    public final Node copy(Scope2 scope) {
        return new LongValue(scope, value, text);
    }
}
