/*
 * Pairs a one-byte tag with an arbitrary value, both set once.
 */
package unnamed;

public final class TaggedValue {
    public final byte tag;
    public final Object value;

    public TaggedValue(byte b, Object obj) {
        this.tag = b;
        this.value = obj;
    }
}
