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
     * Selects the key and value types and the size limit for this instance. It is set once in the
     * constructor and never changes.
     */
    public final byte kind;

    /**
     * Creates kind 11 in access order, so reads move an entry to the end. Kind 11 uses the generic
     * branches of every override and keeps at most 32 entries.
     */
    public AccessOrderMap() {
        super(64, 0.75F, true);
        this.kind = 11;
    }

    public AccessOrderMap(int initialCapacity, float loadFactor, boolean accessOrder, byte kind) {
        super(initialCapacity, loadFactor, accessOrder);
        this.kind = kind;
    }

    @Override
    public boolean containsKey(Object objKey) {
        // For every kind except 11, a key that is not a String returns false without searching.
        // Any kind outside 0 to 13 behaves like kind 11.
        byte kind = this.kind;
        boolean fallback = false;
        switch (kind) {
            case 0:
                return objKey instanceof String ? super.containsKey((String) objKey) : fallback;
            case 1:
                return objKey instanceof String ? super.containsKey((String) objKey) : fallback;
            case 2:
                return objKey instanceof String ? super.containsKey((String) objKey) : fallback;
            case 3:
                return objKey instanceof String ? super.containsKey((String) objKey) : fallback;
            case 4:
                return objKey instanceof String ? super.containsKey((String) objKey) : fallback;
            case 5:
                return objKey instanceof String ? super.containsKey((String) objKey) : fallback;
            case 6:
                return objKey instanceof String ? super.containsKey((String) objKey) : fallback;
            case 7:
                return objKey instanceof String ? super.containsKey((String) objKey) : fallback;
            case 8:
                return objKey instanceof String ? super.containsKey((String) objKey) : fallback;
            case 9:
                return objKey instanceof String ? super.containsKey((String) objKey) : fallback;
            case 10:
                return objKey instanceof String ? super.containsKey((String) objKey) : fallback;
            case 12:
                return objKey instanceof String ? super.containsKey((String) objKey) : fallback;
            case 13:
                return objKey instanceof String ? super.containsKey((String) objKey) : fallback;
            default:
                return super.containsKey(objKey);
        }
    }

    @Override
    public boolean containsValue(Object objValue) {
        // A value of the wrong type for this kind returns false without scanning. Only kind 7 lets
        // a null value through, because its values may be null Files.
        byte kind = this.kind;
        boolean fallback = false;
        switch (kind) {
            case 0:
                return objValue instanceof Unit ? super.containsValue((Unit) objValue) : fallback;
            case 1:
                return objValue instanceof List ? super.containsValue((List) objValue) : fallback;
            case 2:
                return objValue instanceof ListHolder ? super.containsValue((ListHolder) objValue) : fallback;
            case 3:
                return objValue instanceof Boolean ? super.containsValue((Boolean) objValue) : fallback;
            case 4:
                return objValue instanceof List ? super.containsValue((List) objValue) : fallback;
            case 5:
                return objValue instanceof ParcelFileDescriptor ? super.containsValue((ParcelFileDescriptor) objValue) : fallback;
            case 6:
                return objValue instanceof ParcelWrapper ? super.containsValue((ParcelWrapper) objValue) : fallback;
            case 7:
                return (objValue == null || objValue instanceof File) ? super.containsValue((File) objValue) : fallback;
            case 8:
                return objValue instanceof List ? super.containsValue((List) objValue) : fallback;
            case 9:
                return objValue instanceof List ? super.containsValue((List) objValue) : fallback;
            case 10:
                return objValue instanceof File ? super.containsValue((File) objValue) : fallback;
            case 12:
                return objValue instanceof OpdsEntry ? super.containsValue((OpdsEntry) objValue) : fallback;
            case 13:
                return objValue instanceof LruCache ? super.containsValue((LruCache) objValue) : fallback;
            default:
                return super.containsValue(objValue);
        }
    }

    @Override
    public Object get(Object objKey) {
        // For the typed kinds, a key that is not a String returns null, the same as an absent key.
        // The cast checks that the stored value matches the kind.
        byte kind = this.kind;
        Object fallback = null;
        switch (kind) {
            case 0:
                return objKey instanceof String ? (Unit) super.get((String) objKey) : fallback;
            case 1:
                return objKey instanceof String ? (List) super.get((String) objKey) : fallback;
            case 2:
                return objKey instanceof String ? (ListHolder) super.get((String) objKey) : fallback;
            case 3:
                return objKey instanceof String ? (Boolean) super.get((String) objKey) : fallback;
            case 4:
                return objKey instanceof String ? (List) super.get((String) objKey) : fallback;
            case 5:
                return objKey instanceof String ? (ParcelFileDescriptor) super.get((String) objKey) : fallback;
            case 6:
                return objKey instanceof String ? (ParcelWrapper) super.get((String) objKey) : fallback;
            case 7:
                return objKey instanceof String ? (File) super.get((String) objKey) : fallback;
            case 8:
                return objKey instanceof String ? (List) super.get((String) objKey) : fallback;
            case 9:
                return objKey instanceof String ? (List) super.get((String) objKey) : fallback;
            case 10:
                return objKey instanceof String ? (File) super.get((String) objKey) : fallback;
            case 12:
                return objKey instanceof String ? (OpdsEntry) super.get((String) objKey) : fallback;
            case 13:
                return objKey instanceof String ? (LruCache) super.get((String) objKey) : fallback;
            default:
                return super.get(objKey);
        }
    }

    @Override
    public Object getOrDefault(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                if (obj instanceof String) {
                    super.getOrDefault((String) obj, (Unit) obj2);
                    obj2 = Unit.INSTANCE;
                }
                return obj2;
            case 1:
                // A key that is not a String returns the given default without searching the map.
                return !(obj instanceof String) ? obj2 : (List) super.getOrDefault((String) obj, (List) obj2);
            case 2:
                return !(obj instanceof String) ? obj2 : (ListHolder) super.getOrDefault((String) obj, (ListHolder) obj2);
            case 3:
                return !(obj instanceof String) ? obj2 : (Boolean) super.getOrDefault((String) obj, (Boolean) obj2);
            case 4:
                return !(obj instanceof String) ? obj2 : (List) super.getOrDefault((String) obj, (List) obj2);
            case 5:
                return !(obj instanceof String) ? obj2 : (ParcelFileDescriptor) super.getOrDefault((String) obj, (ParcelFileDescriptor) obj2);
            case 6:
                return !(obj instanceof String) ? obj2 : (ParcelWrapper) super.getOrDefault((String) obj, (ParcelWrapper) obj2);
            case 7:
                return !(obj instanceof String) ? obj2 : (File) super.getOrDefault((String) obj, (File) obj2);
            case 8:
                return !(obj instanceof String) ? obj2 : (List) super.getOrDefault((String) obj, (List) obj2);
            case 9:
                return !(obj instanceof String) ? obj2 : (List) super.getOrDefault((String) obj, (List) obj2);
            case 10:
                return !(obj instanceof String) ? obj2 : (File) super.getOrDefault((String) obj, (File) obj2);
            case 12:
                return !(obj instanceof String) ? obj2 : (OpdsEntry) super.getOrDefault((String) obj, (OpdsEntry) obj2);
            case 13:
                return !(obj instanceof String) ? obj2 : (LruCache) super.getOrDefault((String) obj, (LruCache) obj2);
            default:
                return super.getOrDefault(obj, obj2);
        }
    }

    @Override
    public boolean remove(Object key, Object value) {
        // Removes only when both key and value have this kind's types. Kind 7 also accepts a null
        // value, so a key mapped to null can be removed.
        byte kind = this.kind;
        boolean fallback = false;
        switch (kind) {
            case 0:
                return key instanceof String && value instanceof Unit ? super.remove((String) key, (Unit) value) : fallback;
            case 1:
                return key instanceof String && value instanceof List ? super.remove((String) key, (List) value) : fallback;
            case 2:
                return key instanceof String && value instanceof ListHolder ? super.remove((String) key, (ListHolder) value) : fallback;
            case 3:
                return key instanceof String && value instanceof Boolean ? super.remove((String) key, (Boolean) value) : fallback;
            case 4:
                return key instanceof String && value instanceof List ? super.remove((String) key, (List) value) : fallback;
            case 5:
                return key instanceof String && value instanceof ParcelFileDescriptor
                        ? super.remove((String) key, (ParcelFileDescriptor) value) : fallback;
            case 6:
                return key instanceof String && value instanceof ParcelWrapper ? super.remove((String) key, (ParcelWrapper) value) : fallback;
            case 7:
                return key instanceof String && (value == null || value instanceof File)
                        ? super.remove((String) key, (File) value) : fallback;
            case 8:
                return key instanceof String && value instanceof List ? super.remove((String) key, (List) value) : fallback;
            case 9:
                return key instanceof String && value instanceof List ? super.remove((String) key, (List) value) : fallback;
            case 10:
                return key instanceof String && value instanceof File ? super.remove((String) key, (File) value) : fallback;
            case 12:
                return key instanceof String && value instanceof OpdsEntry ? super.remove((String) key, (OpdsEntry) value) : fallback;
            case 13:
                return key instanceof String && value instanceof LruCache ? super.remove((String) key, (LruCache) value) : fallback;
            default:
                return super.remove(key, value);
        }
    }

    /**
     * LinkedHashMap calls this after each insertion and drops the eldest entry when it returns
     * true. Each limit is therefore the most entries the map can hold; for kind 0, the 33rd put
     * evicts one, leaving 32.
     */
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        try {
            byte b = this.kind;
            boolean z = false;
            switch (b) {
                case 0:
                    return super.size() > 32;
                case 1:
                    return super.size() > 10;
                case 2:
                    return super.size() > 4;
                case 3:
                    return super.size() > 256;
                case 4:
                    return super.size() > 20;
                case 5:
                    // Closes the evicted descriptor before the map drops it, because once removed
                    // nothing here refers to it anymore. An IOException from close escapes through
                    // sneakyThrow, so the put that caused the eviction fails.
                    if (super.size() > 50) {
                        if (entry != null) {
                            ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) entry.getValue();
                            if (parcelFileDescriptor != null) {
                                parcelFileDescriptor.close();
                            }
                        }
                        z = true;
                    }
                    return z;
                case 6:
                    // Unlike kind 5, failures while closing are swallowed, so the eviction still
                    // happens.
                    if (super.size() > 4) {
                        if (entry != null) {
                            try {
                                ParcelWrapper parcelWrapperObj = (ParcelWrapper) entry.getValue();
                                if (parcelWrapperObj != null) {
                                    parcelWrapperObj.descriptor.close();
                                }
                            } catch (Exception e) {
                                // failures while closing an evicted entry are ignored
                            }
                        }
                        z = true;
                    }
                    return z;
                case 7:
                    return super.size() > 256;
                case 8:
                    return super.size() > 30;
                case 9:
                    return super.size() > 10;
                case 10:
                    return super.size() > 4;
                case 11:
                    return size() > 32;
                case 12:
                    return super.size() > 512;
                // Kind 13 and any unknown kind fall here and keep at most 4 entries.
                default:
                    return super.size() > 4;
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged even though this override cannot declare
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object remove(Object objKey) {
        // A key that is not a String returns null and removes nothing.
        byte kind = this.kind;
        Object fallback = null;
        switch (kind) {
            case 0:
                return objKey instanceof String ? (Unit) super.remove((String) objKey) : fallback;
            case 1:
                return objKey instanceof String ? (List) super.remove((String) objKey) : fallback;
            case 2:
                return objKey instanceof String ? (ListHolder) super.remove((String) objKey) : fallback;
            case 3:
                return objKey instanceof String ? (Boolean) super.remove((String) objKey) : fallback;
            case 4:
                return objKey instanceof String ? (List) super.remove((String) objKey) : fallback;
            case 5:
                return objKey instanceof String ? (ParcelFileDescriptor) super.remove((String) objKey) : fallback;
            case 6:
                return objKey instanceof String ? (ParcelWrapper) super.remove((String) objKey) : fallback;
            case 7:
                return objKey instanceof String ? (File) super.remove((String) objKey) : fallback;
            case 8:
                return objKey instanceof String ? (List) super.remove((String) objKey) : fallback;
            case 9:
                return objKey instanceof String ? (List) super.remove((String) objKey) : fallback;
            case 10:
                return objKey instanceof String ? (File) super.remove((String) objKey) : fallback;
            case 12:
                return objKey instanceof String ? (OpdsEntry) super.remove((String) objKey) : fallback;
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
