/*
 * A mutable property reference that reads and writes the int flags field of a Key. get returns it
 * boxed as an Integer, and set stores an unboxed value. One shared INSTANCE is exposed.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class FlagsProperty5 extends MutablePropertyReference1Impl {
    public static final FlagsProperty5 INSTANCE = new FlagsProperty5(Key.class, "flags", "getFlags$kotlin_metadata()I", 0);

    public FlagsProperty5(Class cls, String str, String str2, int i10) {
        super(cls, str, str2, i10);
    }

    @Override // unnamed.PropertyReference
    public final Object get(Object obj) {
        // Boxes the flags int of the Key.
        return Integer.valueOf(((Key) obj).flags);
    }

    /**
     * The new value must be a Number, or a ClassCastException is thrown; intValue truncates
     * fractions, so 3.7 is stored as 3.
     */
    @Override // unnamed.PropertyReference
    public final void set(Object obj, Object obj2) {
        ((Key) obj).flags = ((Number) obj2).intValue();
    }
}
