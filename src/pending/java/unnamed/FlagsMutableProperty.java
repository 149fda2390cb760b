/*
 * Read/write property accessor for the int flags field of FlagsHolder.
 */
package unnamed;

public final class FlagsMutableProperty extends fe3 {
    public static final FlagsMutableProperty INSTANCE = new FlagsMutableProperty(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final Object get(Object holder) {
        // The int is returned boxed. The holder must be a FlagsHolder, or the cast throws.
        return ((FlagsHolder)holder).flags;
    }

    /**
     * Accepts any Number and keeps its intValue, so a long such as 4294967297 is stored as 1.
     */
    @Override
    public final void set(Object holder, Object value) {
        ((FlagsHolder)holder).flags = ((Number)value).intValue();
    }

    public FlagsMutableProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
