/*
 * Reflective property reference to the int flags field of FlagsHolder, shared through the single
 * INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class FlagsProperty6 extends MutablePropertyReference1Impl {
   public static final FlagsProperty6 INSTANCE = new FlagsProperty6(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);

   @Override
   public final Object get(Object receiver) {
      return ((FlagsHolder)receiver).flags;
   }

   @Override
   public final void set(Object receiver, Object value) {
      ((FlagsHolder)receiver).flags = ((Number)value).intValue();
   }

   public FlagsProperty6(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
