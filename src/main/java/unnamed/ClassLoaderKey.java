/*
 * Map key that refers to a class loader only weakly, so holding the key does not keep the loader
 * alive. The hash is the loader's identity hash, taken at construction, and equality compares the
 * two referents by identity.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ClassLoaderKey
{
   public final WeakReference loaderRef;
   public final int identityHash;

   public ClassLoaderKey(ClassLoader loader) {
      this.loaderRef = new WeakReference<>(loader);
      this.identityHash = System.identityHashCode(loader);
   }

   @Override
   public final boolean equals(Object other) {
      // Two keys whose loaders have both been collected compare equal, because both get() calls
      // return null.
      return other instanceof ClassLoaderKey && this.loaderRef.get() == ((ClassLoaderKey) other).loaderRef.get();
   }

   @Override
   public final int hashCode() {
      // Fixed at construction, so the hash does not change after the loader is collected.
      return this.identityHash;
   }

   @Override
   public final String toString() {
      ClassLoader loader = (ClassLoader) this.loaderRef.get();
      if (loader != null) {
         String text = loader.toString();
         if (text != null) {
            return text;
         }
      }

      // Used when the loader has been collected or its toString returned null.
      return "<null>";
   }
}
