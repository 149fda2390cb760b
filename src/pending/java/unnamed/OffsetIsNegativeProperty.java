/*
 * Reflective property handle for the offsetIsNegative field of UtcOffsetParts. The shared INSTANCE
 * casts each receiver and reads or writes the field directly. The descriptor passed to the base
 * declares a getter that returns a boxed Boolean.
 */
package unnamed;

public final class OffsetIsNegativeProperty extends MutablePropertyHandle
{
   public static final OffsetIsNegativeProperty INSTANCE = new OffsetIsNegativeProperty(UtcOffsetParts.class, "offsetIsNegative", "getOffsetIsNegative()Ljava/lang/Boolean;", 0);
   
   @Override
   public final Object get(Object receiver) {
      return ((UtcOffsetParts)receiver).offsetIsNegative;
   }
   
   @Override
   public final void set(Object receiver, Object value) {
      ((UtcOffsetParts)receiver).offsetIsNegative = (Boolean)value;
   }

   public OffsetIsNegativeProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
