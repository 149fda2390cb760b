/*
 * Exposes one integer constant, set to zero when the class initializes.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class Defaults4 {
    public static final int DEFAULT_LIMIT;

    static {
        DEFAULT_LIMIT = 0;
        new ConcurrentHashMap<>();
    }

}
