/*
 * Wraps a LinkedHashMap whose kind byte, fixed at construction, chooses both type filtering and a
 * size cap. For kind 13, each overridden lookup, containment check and removal first tests that
 * the key is a String and the value an LruCache. Other types get false, null or the given default
 * without touching the map. Every other kind forwards straight to LinkedHashMap. After each
 * insertion LinkedHashMap consults removeEldestEntry, which caps kind 11 at 32 entries and any
 * other kind at 4.
 */
package unnamed;

import kotlin.Unit;

import android.os.ParcelFileDescriptor;
import android.util.LruCache;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Access-ordered map whose key/value types and eviction limit depend on kind.
public final class AccessOrderMap extends LinkedHashMap {
    /**
     * Picks the type checks and eviction limit; only 11 and 13 get handling of their own in these
     * methods.
     */
    public final byte kind;

    /**
     * The default instance is kind 11 and access-ordered, so it keeps the 32 most recently
     * accessed entries.
     */
    public AccessOrderMap() {
        super(64, 0.75F, true);
        this.kind = 11;
    }

    /**
     * Passing accessOrder false makes eviction drop the oldest inserted entry instead of the least
     * recently used one.
     */
    public AccessOrderMap(int initialCapacity, float loadFactor, boolean accessOrder, byte kind) {
        super(initialCapacity, loadFactor, accessOrder);
        this.kind = kind;
    }

    @Override
    public boolean containsKey(Object objKey) {
        byte kind = this.kind;
        boolean fallback = false;
        switch (kind) {
            case 13:
                // A key of another type answers false without consulting the map.
                return objKey instanceof String ? super.containsKey((String) objKey) : fallback;
            default:
                return super.containsKey(objKey);
        }
    }

    @Override
    public boolean containsValue(Object objValue) {
        byte kind = this.kind;
        boolean fallback = false;
        switch (kind) {
            case 13:
                return objValue instanceof LruCache ? super.containsValue((LruCache) objValue) : fallback;
            default:
                return super.containsValue(objValue);
        }
    }

    @Override
    public Object get(Object objKey) {
        byte kind = this.kind;
        Object fallback = null;
        switch (kind) {
            case 13:
                // In an access-ordered map a hit moves the entry to the newest end, while a
                // rejected key leaves the order unchanged and yields null.
                return objKey instanceof String ? (LruCache) super.get((String) objKey) : fallback;
            default:
                return super.get(objKey);
        }
    }

    @Override
    public Object getOrDefault(Object obj, Object obj2) {
        switch (this.kind) {
            case 13:
                // A non-String key returns the caller's default as is; for a String key the
                // default is cast to LruCache, so a default of another type throws
                // ClassCastException.
                return !(obj instanceof String) ? obj2 : (LruCache) super.getOrDefault((String) obj, (LruCache) obj2);
            default:
                return super.getOrDefault(obj, obj2);
        }
    }

    @Override
    public boolean remove(Object key, Object value) {
        byte kind = this.kind;
        boolean fallback = false;
        switch (kind) {
            case 13:
                // Removes only when both the key and the value types match; a mismatched pair
                // returns false.
                return key instanceof String && value instanceof LruCache ? super.remove((String) key, (LruCache) value) : fallback;
            default:
                return super.remove(key, value);
        }
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        try {
            byte b = this.kind;
            boolean z = false;
            switch (b) {
                case 11:
                    // For example, the 33rd insertion makes the size 33, which exceeds 32, so the
                    // eldest entry is dropped and the map stays at 32.
                    return size() > 32;
                default:
                    // Any kind other than 11, including 13, holds at most 4 entries.
                    return super.size() > 4;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object remove(Object objKey) {
        byte kind = this.kind;
        Object fallback = null;
        switch (kind) {
            case 13:
                return objKey instanceof String ? (LruCache) super.remove((String) objKey) : fallback;
            default:
                return super.remove(objKey);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
