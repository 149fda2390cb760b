/*
 * Saves the state of a suspended SeekSource.preFling call. On resume it stores the result, flags
 * label, and re-enters preFling.
 */
package unnamed;

public final class SuspendedCall extends Continuation2 {
  public Object result;
  public int label;
  public final SeekSource owner;

  public SuspendedCall(SeekSource owner, Continuation2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // marks the continuation as resumed for the state machine
    this.label |= 0x80000000;
    // Passing this frame back lets preFling read result and label to continue where it stopped.
    return this.owner.preFling(0L, this);
  }
}
