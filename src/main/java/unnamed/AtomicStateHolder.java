/*
 * Holds a fixed enabled flag, an atomic reference that starts out empty, and a Compose float state
 * that starts at zero.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicStateHolder {
   public final boolean enabled;
   public final AtomicReference ref;
   public final MutableFloatState value$delegate;

   public AtomicStateHolder(boolean enabled) {
      this.enabled = enabled;
      this.ref = new AtomicReference((Object)null);
      this.value$delegate = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
   }
}
