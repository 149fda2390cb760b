package unnamed;

/**
 * Every default consumes nothing, returning zero offset or zero velocity.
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
}
