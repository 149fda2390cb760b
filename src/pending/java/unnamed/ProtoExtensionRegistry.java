/*
 * Supplies one process-wide default extension registry. The first getEmptyInstance call tries a
 * static getEmptyRegistry method on a looked-up registry class by reflection and otherwise falls
 * back to a plain local instance. The choice is cached in a volatile field through double-checked
 * locking.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ProtoExtensionRegistry {
   public static volatile ProtoExtensionRegistry defaultInstance;
   public static final ProtoExtensionRegistry emptyInstance;

   static {
      final ProtoExtensionRegistry registry = new ProtoExtensionRegistry();
      final Map extensions = Collections.EMPTY_MAP;
      emptyInstance = registry;
   }

   public static ProtoExtensionRegistry getEmptyInstance() {
      // Reading the field initializes ProtoRuntime first.
      final ProtoRuntime runtime = ProtoRuntime.instance;
      ProtoExtensionRegistry result = defaultInstance;
      if (result == null) {
         synchronized (ProtoExtensionRegistry.class) {
            result = defaultInstance;
            if (result == null) {
               // A null class skips reflection and goes straight to the local fallback.
               final Class registryClass = ExtensionRegistryClasses.registryClass;
               result = null;
               if (registryClass != null) {
                  // Any failure here, including a wrong return type caught by the cast, is
                  // swallowed and leads to the fallback.
                  try {
                     result = (ProtoExtensionRegistry) registryClass.getDeclaredMethod("getEmptyRegistry", (Class[]) null).invoke(null, (Object[]) null);
                  } catch (Exception e) {
                  }
               }

               if (result == null) {
                  result = emptyInstance;
               }

               // Once set, the field is never null again, so reflection is tried at most once.
               defaultInstance = result;
            }
         }
      }

      return result;
   }
}
