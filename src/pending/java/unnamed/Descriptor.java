/*
 * A read-only view of a delegate, its attributes, source info and Kotlin type.
 */
package unnamed;

import java.util.Map;

public interface Descriptor {
   Delegate getDelegate();

   Map getAttributes();

   SourceInfo getSource();

   AbstractKotlinType getType();
}
