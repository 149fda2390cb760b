package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Every default consumes nothing, returning zero offset or zero velocity.
 * Receiver for nested scroll deltas.
 */
public interface NestedScrollHandler {
   default Object onPreFling(long velocity, Continuation continuation) {
      return new VelocityVector(0L);
   }

   default long onPreScrollDelta(int source, long delta) {
      return 0L;
   }

   default long onPostScroll(int source, long consumed, long available) {
      return 0L;
   }

   default Object onPostFling(long consumed, long available, Continuation continuation) {
      return new VelocityVector(0L);
   }

    /**
     * The default factor of 0 means the handler does not scale scrolling.
     */
    default float getScrollFactor() {
        return 0.0f;
    }

    void onNestedScroll(Config config, int i, int[] values, int[] outValues);
}
