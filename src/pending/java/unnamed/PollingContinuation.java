/*
 * Continuation that keeps the state of a suspended loadWebDavThumb call. Its fields hold values
 * across suspension, result stores the resumed value, and invokeSuspend calls back into
 * loadWebDavThumb with this object.
 */
package unnamed;

public final class PollingContinuation extends InterceptableContinuation {
   public final RemoteThumbs source;
   public String key;
   public String name;
   public ErrorMessage state;
   public long timestamp;
   public boolean done;
   public Object result;
   public int resumeState;

   public PollingContinuation(RemoteThumbs source, InterceptableContinuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this continuation as resuming when it is passed back to
      // loadWebDavThumb.
      this.resumeState |= Integer.MIN_VALUE;
      return this.source.loadWebDavThumb(0L, (String)null, this);
   }
}
