/*
 * Runnable that, when run, casts the owner's `callback` field to `ItemCallback` and passes it the
 * stored code and argument.
 */
package unnamed;

public final class CallbackTask implements Runnable {
   public final CallbackOwner owner;
   public final byte code;
   public final Object argument;

   public CallbackTask(CallbackOwner owner, int code, Object argument) {
      this.owner = owner;
      // Narrowed to byte, so ints outside -128 to 127 wrap; for example, 200 becomes -56.
      this.code = (byte)code;
      this.argument = argument;
   }

   @Override
   public final void run() {
      ((ItemCallback) this.owner.callback).onItem(this.code, this.argument);
   }
}
