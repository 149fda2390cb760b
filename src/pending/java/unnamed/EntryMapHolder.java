/*
 * Wraps an insertion-ordered map of entries. copyAllVisible builds a new holder whose map has the
 * same keys in the same order, and it leaves the original map untouched.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EntryMapHolder {
    public final LinkedHashMap entries;

    public EntryMapHolder(LinkedHashMap linkedHashMap) {
        this.entries = linkedHashMap;
    }

    public final EntryMapHolder copyAllVisible() {
        LinkedHashMap linkedHashMap = this.entries;
        // The new map's capacity is sized from the current entry count.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MathUtils.mapCapacity(linkedHashMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Object key = entry.getKey();
            EntryValue entryValue = (EntryValue) entry.getValue();
            // Each value is rebuilt, keeping its first, second and flag fields and setting both
            // trailing booleans to true.
            linkedHashMap2.put(key, new EntryValue(entryValue.first, entryValue.second, entryValue.flag, true, true));
        }
        return new EntryMapHolder(linkedHashMap2);
    }
}
