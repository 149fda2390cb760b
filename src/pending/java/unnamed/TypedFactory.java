/*
 * Creates cache entries by variant: 0 builds one through FilePathParser from the key's class, and
 * any other value returns a new OrderedCache. DEFAULT uses variant 0.
 */
package unnamed;

public final class TypedFactory implements AbstractFactory {
    public static final TypedFactory DEFAULT = new TypedFactory((byte) 0);
    // selects which kind of entry this factory creates
    public final byte variant;

    public TypedFactory(byte variant) {
        this.variant = variant;
    }

    @Override // unnamed.AbstractFactory
    public final CacheEntry create(CacheKey2 key, CreationExtras extras) {
        byte variant = this.variant;
        // Any byte other than 0, not just one value, falls to the OrderedCache branch.
        switch (variant) {
            case 0:
                return FilePathParser.createFor(StateWriter.toClass(key));
            default:
                return new OrderedCache();
        }
    }
}
