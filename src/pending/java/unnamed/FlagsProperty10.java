/*
 * Property accessor named flags for the int field a of mh2. get boxes the field's value, and set
 * unboxes any Number into it.
 */
package unnamed;

public final class FlagsProperty10 extends fe3 {

    public static final FlagsProperty10 flagsProperty = new FlagsProperty10(mh2.class,
            "flags",
            "getFlags$kotlin_metadata()I", 0);

    public FlagsProperty10(Class cls, String str, String str2, int flags) {
        super(cls, str, str2, flags);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((mh2) obj).a);
    }

    /**
     * Any Number is accepted and narrowed by intValue, so a Double of 3.9 is stored as 3.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((mh2) obj).a = ((Number) obj2).intValue();
    }
}
