package unnamed;

import android.util.LruCache;

/** The PageBitmapCache of each book PageView has cropped spreads for, by book key. */
public final class ThumbnailCacheHolder {
    public static final LruCache<String, PageBitmapCache> cache = new LruCache<>(4);

    private ThumbnailCacheHolder() {
    }
}
