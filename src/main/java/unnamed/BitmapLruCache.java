/*
 * An access-ordered map from String keys to Bitmaps that drops its least recently used entry once
 * it grows past a limit. The limit comes from the owning session's lowMemory state: 20 entries
 * while it is true, 50 otherwise. The lookup and removal overrides answer a key that is not a
 * String, or a value that is not a Bitmap, with null, false or the given default, and never query
 * the map for it.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BitmapLruCache extends LinkedHashMap {
    public final ReaderSession owner;

    public BitmapLruCache(ReaderSession readerSession) {
        // Initial capacity 50 and load factor 0.75; accessOrder true makes each get move its entry
        // to the end, so the eldest entry is the least recently used one.
        super(50, 0.75f, true);
        this.owner = readerSession;
    }

    @Override
    public final Object get(Object obj) {
        if (obj instanceof String) {
            return (Bitmap) super.get((String) obj);
        }
        return null;
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (obj instanceof String) {
            return (Bitmap) super.getOrDefault((String) obj, (Bitmap) obj2);
        }
        return obj2;
    }

    @Override
    public final Object remove(Object obj) {
        if (obj instanceof String) {
            return (Bitmap) super.remove((String) obj);
        }
        return null;
    }

    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry entry) {
        // LinkedHashMap calls this after each insertion and removes at most one entry per call. If
        // lowMemory turns true while 50 entries are held, a put reaches 51, one entry is dropped
        // and 50 remain, so the map shrinks toward 20 by only one entry per insertion.
        return size() > (((Boolean) this.owner.lowMemory.getValue()).booleanValue() ? 20 : 50);
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (obj instanceof String) {
            return super.containsKey((String) obj);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (obj instanceof Bitmap) {
            return super.containsValue((Bitmap) obj);
        }
        return false;
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        if (obj instanceof String) {
            if (obj2 instanceof Bitmap) {
                return super.remove((String) obj, (Bitmap) obj2);
            }
            return false;
        }
        return false;
    }
}
