/*
 * Weak reference to a Referent that strongly holds a payload, which stays reachable after the
 * referent is cleared.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakValueReference extends WeakReference {
   public final Object payload;

   public WeakValueReference(Referent referent, Object payload) {
      super(referent);
      this.payload = payload;
   }
}
