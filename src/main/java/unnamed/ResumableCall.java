/*
 * Continuation for the suspending WebDavCoverLoader.loadThumb. Its fields keep that function's
 * locals across suspension points, and invokeSuspend re-enters loadThumb with this object.
 */
package unnamed;

public final class ResumableCall  extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final WebDavCoverLoader owner;
  public byte[] data;
  public String label;
  public boolean finished;
  public WebDavBookRef manager;
  public String key;
  public int state;
  public Object result;

  public ResumableCall(WebDavCoverLoader owner, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    int i = this.state;
    // Setting the sign bit (Integer.MIN_VALUE) of state marks this as a resumption, so loadThumb
    // can tell it apart from a fresh call. result holds the value it resumed with.
    int j = -2147483648;
    this.state = i | j;
    return this.owner.loadThumb(null, false, this);
  }
}
