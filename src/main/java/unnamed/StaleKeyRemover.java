/*
 * Serves as a callback that removes an Integer key from a ConcurrentHashMap when that key is no
 * longer in the given set. Every variant, from 0 to 4 and the default, runs the same check and
 * removal, so the variant byte does not change the result.
 */
package unnamed;

import kotlin.Unit;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The set holds the keys still wanted and the map holds entries per key; only the map is changed
 * here.
 */
public final class StaleKeyRemover implements ComposeInvoker {
    public final byte variant;
    public final Set ruleFactory;
    public final ConcurrentHashMap updateJob;

    public StaleKeyRemover(Set set, ConcurrentHashMap concurrentMap, byte b) {
        variant = b;
        ruleFactory = set;
        updateJob = concurrentMap;
    }

    // Drops the map entry of any key that is no longer in the set
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte variant = this.variant;
        // Unit is returned in every branch; the second argument is never read.
        Unit result = Unit.INSTANCE;
        ConcurrentHashMap updateJob = this.updateJob;
        Set ruleFactory = this.ruleFactory;
        switch (variant) {
            case 0:
                {
                    Integer pageIndex = (Integer) obj;
                    if (!ruleFactory.contains(pageIndex)) {
                        // A key still in the set is left in place, and removing a key the map does
                        // not hold changes nothing.
                        updateJob.remove(pageIndex);
                    }
                    return result;
                }
            case 1:
                {
                    Integer page = (Integer) obj;
                    if (!ruleFactory.contains(page)) {
                        updateJob.remove(page);
                    }
                    return result;
                }
            case 2:
                {
                    Integer pageKey = (Integer) obj;
                    if (!ruleFactory.contains(pageKey)) {
                        updateJob.remove(pageKey);
                    }
                    return result;
                }
            case 3:
                {
                    Integer key = (Integer) obj;
                    if (!ruleFactory.contains(key)) {
                        updateJob.remove(key);
                    }
                    return result;
                }
            case 4:
                {
                    Integer index = (Integer) obj;
                    if (!ruleFactory.contains(index)) {
                        updateJob.remove(index);
                    }
                    return result;
                }
            // Any variant byte other than 0 to 4 ends here and behaves the same as the numbered
            // cases.
            default:
                {
                    Integer num = (Integer) obj;
                    if (!ruleFactory.contains(num)) {
                        updateJob.remove(num);
                    }
                    return result;
                }
        }
    }
}
