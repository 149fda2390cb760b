/*
 * Property accessor that forwards everything to one PropertyGetterImpl: it reports that getter as
 * both its caller and its info, and invoke returns getter.get on the receiver.
 */
package unnamed;

public final class DelegatingMapGetter extends PropertyReferenceBase implements PropertyAccessorApi {
   public final PropertyGetterImpl getter;

   public DelegatingMapGetter(PropertyGetterImpl getter) {
      super();
      this.getter = getter;
   }

   @Override
   public final CallerType getCaller() {
      return this.getter;
   }

   @Override
   public final PropertyInfo getInfo() {
      return this.getter;
   }

   @Override
   public final Object invoke(Object receiver) {
      return this.getter.get(receiver);
   }
}
