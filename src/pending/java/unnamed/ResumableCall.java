package unnamed;

public final class ResumableCall  extends InterceptableContinuation {
  public final WebDavCoverLoader owner;
  public byte[] data;
  public String label;
  public boolean finished;
  public WebDavBookRef manager;
  public String key;
  public int state;
  public Object result;

  public ResumableCall(WebDavCoverLoader owner, InterceptableContinuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    int i = this.state;
    int j = -2147483648;
    this.state = i | j;
    return this.owner.loadThumb(null, false, this);
  }
}
