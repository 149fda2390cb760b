/*
 * Shared atomic slot, initially tz5.s, that threads can swap without locking.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolder5 {
    public static final AtomicReference defaultState = new AtomicReference(tz5.s);
}
