/*
 * Singleton mutable property reference to the int flags field of Key, boxing it on get and
 * unboxing through Number on set.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class FlagsProperty2 extends MutablePropertyReference1Impl {

    public static final FlagsProperty2 INSTANCE = new FlagsProperty2(Key.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final Object get(Object obj) {
        return ((Key) obj).flags;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((Key) obj).flags = ((Number) obj2).intValue();
    }

    public FlagsProperty2(Class<?> cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
