/*
 * Property reference for the int field a of oh2, exposed as "flags": get boxes it into an Integer,
 * and set narrows any Number with intValue(), so a long beyond the int range is truncated.
 */
package unnamed;

public final class FlagsProperty8 extends fe3 {
    public static final FlagsProperty8 flagsProperty = new FlagsProperty8(oh2.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final Object get(Object receiver) {
        return Integer.valueOf(((oh2) receiver).a);
    }

    @Override
    public final void set(Object receiver, Object value) {
        oh2 holder = (oh2) receiver;
        holder.a = ((Number) value).intValue();
    }

    public FlagsProperty8(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
