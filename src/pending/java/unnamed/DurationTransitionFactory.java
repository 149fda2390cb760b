/*
 * Picks the transition for a finished request. Results that are not successes, or that came from
 * the memory cache, get a DismissalGuard; every other success gets a DurationTransition lasting
 * durationMillis.
 */
package unnamed;

public final class DurationTransitionFactory implements Provider2 {
   public final int durationMillis;

   public DurationTransitionFactory(int durationMillis) {
      this.durationMillis = durationMillis;
      // Zero or negative durations are rejected at construction, so create never builds a
      // DurationTransition of length 0 or less.
      if(durationMillis <= 0) {
         TransferCurve.throwIllegalArgumentMessage("durationMillis must be > 0.");
         throw null;
      }

   }

   @Override
   public Transition create(EmptyMarker target, RequestData result) {
      Transition transition;
      if(!(result instanceof SuccessResult2)) {
         transition = new DismissalGuard(target, result);
      } else if(((SuccessResult2)result).dataSource == DataSource.MEMORY_CACHE) {
         transition = new DismissalGuard(target, result);
      } else {
         transition = new DurationTransition(target, result, this.durationMillis);
      }

      return transition;
   }
}
