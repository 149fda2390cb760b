/*
 * Takes a DurationUtils argument and runs owner actions: variant 0 calls the optional secondary
 * action and, when feedback is enabled, reports index 0 to the index listener read from the owner;
 * other variants run the primary action, but only when enabled.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewStateCallback implements Function1 {
   public final byte variant;
   public final OwnerHost owner;

   public ViewStateCallback(OwnerHost owner, byte variant) {
      this.variant = variant;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object p1) {
      Unit unitValue = Unit.INSTANCE;
      DurationUtils offset = (DurationUtils)p1;
      switch (this.variant) {
         case 0:
            Function0 onImagesLoaded = this.owner.secondaryAction;
            if (onImagesLoaded != null) {
               onImagesLoaded.invoke();
            }

            if (this.owner.feedbackEnabled) {
               ((IndexListener)Closeables.currentValueOf(this.owner, LocalKeys.indexListener)).onIndexChanged(0);
            }
            break;
         default:
            // primaryAction is invoked without a null check, so it must be set whenever enabled is
            // true.
            if (this.owner.enabled) {
               this.owner.primaryAction.invoke();
            }
      }

      return unitValue;
   }
}
