/*
 * Keeps a start id and a ConstraintsTracker built over the trackers of the given dispatcher's work
 * manager.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCommandHandler {
   /**
    * Log tag built once through LogFactory.tagged and shared by every instance.
    */
   public static final String TAG = LogFactory.tagged("ConstraintsCmdHandler");
   public final int startId;
   public final ConstraintsTracker processor;

   public ConstraintsCommandHandler(Context context, TypeExpander params, int startId, AlarmDispatcher appLoopDelegate) {
      this.startId = startId;
      CodepointTrieBuilder trackers = appLoopDelegate.workManager.trackers;
      this.processor = new ConstraintsTracker(trackers);
   }
}
