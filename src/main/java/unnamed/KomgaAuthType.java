/*
 * Two ways a Komga connection authenticates, whose serializer the companion fetches from a lazy
 * value created on first use.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum KomgaAuthType {
   API_KEY,
   BASIC;

   public static final KomgaAuthTypeCompanion Companion = new KomgaAuthTypeCompanion();
   public static final Lazy $cachedSerializer$delegate;

   static {
      KindedSupplier supplier = new KindedSupplier((byte) 27);
      // PUBLICATION lets concurrent first reads each run the supplier, but only one result is
      // stored and returned.
      $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, supplier);
   }
}
