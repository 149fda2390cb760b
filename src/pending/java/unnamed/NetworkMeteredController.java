/*
 * Constraint controller over the given tracker that adds only a prefixed log tag.
 */
package unnamed;

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = LogFactory.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
    }
}
