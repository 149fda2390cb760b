package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class FlagsProperty3 extends MutablePropertyReference1Impl {

    public static final int INDEX;

    public FlagsProperty3(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((FlagsHolder) obj).a;
    }

    /**
     * Accepts any Number and narrows it with intValue, so a Long of 4294967297 is stored as 1.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((FlagsHolder) obj).a = ((Number) obj2).intValue();
    }

    static {
        INDEX = 0;
        new FlagsProperty3(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);
    }
}
