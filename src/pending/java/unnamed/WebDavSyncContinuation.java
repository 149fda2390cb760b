/*
 * Keeps the locals of a suspended WebDavUploader.uploadWithTiming call (source, path, file, name
 * and timestamp) alongside result and label between suspensions.
 */
package unnamed;

import com.elroro.core.database.model.WebDavSourceEntity;

import java.io.File;

public final class WebDavSyncContinuation extends Continuation2 {
  public WebDavSourceEntity source;
  public String path;
  public File file;
  public String name;
  public long timestamp;
  public Object result;
  public int label;
  public final WebDavUploader owner;

  public WebDavSyncContinuation(WebDavUploader owner, Continuation2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // marks the continuation as resumed for the state machine
    this.label |= 0x80000000;
    // Resuming re-enters uploadWithTiming with this frame as the continuation. The four leading
    // arguments are null on this path.
    return this.owner.uploadWithTiming(null, null, null, null, this);
  }
}
