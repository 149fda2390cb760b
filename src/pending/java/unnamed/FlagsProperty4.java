/*
 * Exposes StreamState's int field flags as a Kotlin mutable property reference through the shared
 * FLAGS_PROPERTY instance, reading and writing the field directly.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Reflective property over StreamState.flags; get boxes the int and set accepts any Number.
 */
public final class FlagsProperty4 extends MutablePropertyReference1Impl {
    public static final FlagsProperty4 FLAGS_PROPERTY =
        new FlagsProperty4(StreamState.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((StreamState) obj).flags);
    }

    /**
     * A Long or Double value is narrowed by intValue; a non-Number value throws
     * ClassCastException.
     */
    @Override
    public final void set(Object obj, Object value) {
        ((StreamState) obj).flags = ((Number) value).intValue();
    }

    public FlagsProperty4(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
