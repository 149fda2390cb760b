/*
 * Continuation object for BackupExporter's suspending exportBackup; its public fields keep that
 * function's intermediate values alive across suspension.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.net.Uri;

import com.dorvatix.data.MangaDao;

public final class CoverLoadContinuation extends InterceptableContinuation {
   public Object result;
   public int resumeState;
   public ExportSource source;
   public byte[] data;
   public String key;
   public ExportFile file;
   public long startTime;
   public ExportLoader loader;
   public ProgressPayload page;
   public Uri uri;
   public Function1 dataSource;
   public Context context;
   public ShelfPayload options;
   public MangaDao dao;
   public final BackupExporter owner;

   public CoverLoadContinuation(BackupExporter owner, InterceptableContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Stores the resumed value and sets the top bit of resumeState before calling exportBackup
      // again with this object. The other arguments are null, so any state the next step needs
      // must already sit in these fields.
      this.resumeState |= Integer.MIN_VALUE;
      return this.owner.exportBackup(null, null, null, null, this);
   }
}
