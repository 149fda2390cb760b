/*
 * Holder of a key, a value function, a type and a colour source. The Entry interface exposes only
 * key and type; value and source are read as public fields.
 */
package unnamed;

public final class TypedEntry
implements Entry {
    public final Callback key;
    public final SuspendFunction2 value;
    public final Callback type;
    public final ColorSource source;

    public TypedEntry(Callback key, SuspendFunction2 value, Callback type, ColorSource source) {
        this.key = key;
        this.value = value;
        this.type = type;
        this.source = source;
    }

    @Override
    public final Callback getKey() {
        return this.key;
    }

    @Override
    public final Callback getType() {
        return this.type;
    }
}
