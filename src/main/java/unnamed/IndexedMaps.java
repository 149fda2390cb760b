/*
 * Holds three HashMap references passed to the constructor, exposed as public final fields with no
 * copying or checks.
 */
package unnamed;

import java.util.HashMap;

public final class IndexedMaps {
    public final HashMap firstMap;
    public final HashMap secondMap;
    public final HashMap thirdMap;

    public IndexedMaps(HashMap hashMap, HashMap hashMap2, HashMap hashMap3) {
        this.firstMap = hashMap;
        this.secondMap = hashMap2;
        this.thirdMap = hashMap3;
    }
}
