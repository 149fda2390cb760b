/*
 * Two-argument function that writes a value to a receiver through the wrapped property and returns
 * Unit. getProperty and getCallable both expose that same property object.
 */
package unnamed;

import kotlin.Unit;

public final class PropertySetter extends CallableBase implements BinaryFunction
{
   public final LazySetterProperty2 property;
   
   public PropertySetter(LazySetterProperty2 property) {
      this.property = property;
   }
   
   @Override
   public final ReflectedProperty getProperty() {
      return this.property;
   }
   
   @Override
   public final PropertyInfo getCallable() {
      return this.property;
   }
   
   @Override
   public final Object invoke(Object receiver, Object value) {
      // Any exception thrown by the property's setter propagates unchanged.
      this.property.set(receiver, value);
      return Unit.INSTANCE;
   }
}
