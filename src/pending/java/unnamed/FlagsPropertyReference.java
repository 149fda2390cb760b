/*
 * Kotlin mutable property reference named flags on StreamState, whose get and set actually read
 * and write StreamState's int index field.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class FlagsPropertyReference extends MutablePropertyReference1Impl {
    public static final FlagsPropertyReference INSTANCE = new FlagsPropertyReference(StreamState.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final Object get(Object obj) {
        // Boxes the int; set accepts any Number and narrows it with intValue.
        return Integer.valueOf(((StreamState) obj).index);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((StreamState) obj).index = ((Number) obj2).intValue();
    }

    public FlagsPropertyReference(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
