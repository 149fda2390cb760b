/*
 * Exposes the int flags field of MetadataFlagsHolder as a Kotlin mutable property reference: get
 * boxes the field into an Integer, and set writes back the int value of any Number.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class FlagsProperty7 extends MutablePropertyReference1Impl {
    /**
     * Property reference to the flags field of MetadataFlagsHolder, shared as a single instance.
     */
    public static final FlagsProperty7 INSTANCE = new FlagsProperty7(MetadataFlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);

    public FlagsProperty7(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // Any argument that is not a MetadataFlagsHolder throws ClassCastException here.
        return Integer.valueOf(((MetadataFlagsHolder) obj).flags);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((MetadataFlagsHolder) obj).flags = ((Number) obj2).intValue();
    }
}
