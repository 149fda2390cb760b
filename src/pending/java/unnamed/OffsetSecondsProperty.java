/*
 * A shared property reference that reads and writes the offsetSecondsOfMinute field of
 * UtcOffsetFields directly.
 */
package unnamed;

public final class OffsetSecondsProperty extends MutablePropertyRef {
    public static final OffsetSecondsProperty INSTANCE = new OffsetSecondsProperty(UtcOffsetFields.class, "offsetSecondsOfMinute", "getOffsetSecondsOfMinute()Ljava/lang/Integer;", 0);

    @Override
    public final Object get(Object obj) {
        return ((UtcOffsetFields) obj).offsetSecondsOfMinute;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((UtcOffsetFields) obj).offsetSecondsOfMinute = (Integer) obj2;
    }

    public OffsetSecondsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
