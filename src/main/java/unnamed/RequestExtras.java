/*
 * Immutable wrapper for a map of request extras. Equality and hashing go by map contents, and a
 * shared empty instance is built once in the static initializer.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestExtras {
   public final Map data;

   static {
      LinkedHashMap map = new LinkedHashMap<>();
      // empty wraps an unmodifiable map, so the shared instance cannot gain entries through its
      // data.
      empty = new RequestExtras(java.util.Collections.unmodifiableMap(map));
   }

   public RequestExtras(Map data) {
      this.data = data;
   }

   public static final RequestExtras empty;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RequestExtras)) {
         return false;
      } else {
         // Two wrappers are equal when their maps hold equal entries, even if they are different
         // map instances.
         return java.util.Objects.equals(this.data, ((RequestExtras)other).data);
      }
   }

   @Override
   public int hashCode() {
      // hashCode requires data to be non-null.
      return this.data.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Extras(data=");
      builder.append(this.data);
      builder.append(')');
      return builder.toString();
   }
}
