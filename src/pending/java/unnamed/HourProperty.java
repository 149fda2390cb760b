/*
 * Lets Kotlin reflection read and write TimeState.hour through the shared INSTANCE; get and set
 * cast the receiver to TimeState and delegate to getHour and setHour.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Property reference for TimeState.hour; the signature string names the getter returning Integer.
 */
final public class HourProperty extends MutablePropertyReference1Impl {
    public final static HourProperty INSTANCE = new HourProperty(TimeState.class, "hour", "getHour()Ljava/lang/Integer;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((TimeState) receiver).getHour();
    }

    /**
     * A value that is not an Integer throws ClassCastException before setHour runs.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((TimeState) receiver).setHour((Integer) value);
    }

    public HourProperty(Class owner, String name, String signature, int i) {
        super(owner, name, signature, i);
    }
}
