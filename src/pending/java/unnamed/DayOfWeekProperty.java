/*
 * Mutable property reference for DateFields' dayOfWeek, shared through INSTANCE. Get and set cast
 * the receiver to DateFields and forward to its Integer getter and setter.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class DayOfWeekProperty extends MutablePropertyReference1Impl {
   public static final DayOfWeekProperty INSTANCE = new DayOfWeekProperty(DateFields.class, "dayOfWeek", "getDayOfWeek()Ljava/lang/Integer;", 0);

   @Override
   public final Object get(Object receiver) {
      return ((DateFields)receiver).getDayOfWeek();
   }

   @Override
   public final void set(Object receiver, Object value) {
      ((DateFields)receiver).setDayOfWeek((Integer) value);
   }

   public DayOfWeekProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
