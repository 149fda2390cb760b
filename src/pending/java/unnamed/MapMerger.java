/*
 * Merges source into target. An empty source returns target as it is. Otherwise an immutable
 * target is first replaced by its mutable copy, so the original stays unchanged.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
   public static ProtoMap merge(Object target, Object source) {
      ProtoMap result = (ProtoMap) target;
      AbstractMap map = (ProtoMap) source;
      if (!map.isEmpty()) {
         if (!result.mutable) {
            result = result.mutableCopy();
         }

         result.ensureMutable();
         if (!map.isEmpty()) {
            result.putAll(map);
         }
      }

      return result;
   }
}
