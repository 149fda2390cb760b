/*
 * Single shared reference to the `second` property of `SecondValueHolder`. `get` and `set` cast
 * the receiver and delegate to the holder's accessors.
 */
package unnamed;

public final class SecondPropertyReference extends MutablePropertyRef {
   public static final SecondPropertyReference secondProperty = new SecondPropertyReference(SecondValueHolder.class, "second", "getSecond()Ljava/lang/Integer;", 0);

   @Override
   public final Object get(Object receiver) {
      return ((SecondValueHolder)receiver).getSecond();
   }

   @Override
   public final void set(Object receiver, Object value) {
      ((SecondValueHolder)receiver).setSecond((Integer)value);
   }

   public SecondPropertyReference(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
