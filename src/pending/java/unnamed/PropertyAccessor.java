/*
 * Declares value, delegate and getter access for a property on a receiver.
 */
package unnamed;

public interface PropertyAccessor extends PropertyInfo, UnaryFunction {
   Object get(Object thisRef);

   Object getDelegate(Object thisRef);

   PropertyGetter getGetter();
}
