/*
 * Kotlin mutable property reference whose get and set go straight to an IntegerStore's getCurrent
 * and setCurrent, casting the receiver and the new value.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class MonthNumberProperty extends MutablePropertyReference1Impl {
    /**
     * Shared handle; the signature string gives the getter in JVM descriptor form.
     */
    public static final MonthNumberProperty INSTANCE = new MonthNumberProperty(IntegerStore.class, "monthNumber", "getMonthNumber()Ljava/lang/Integer;", 0);

    public MonthNumberProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((IntegerStore) obj).getCurrent();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((IntegerStore) obj).setCurrent((Integer) obj2);
    }
}
