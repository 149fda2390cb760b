package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** One book's gutter-cropped spreads (PageView.cropGutter), by page index. */
public final class PageBitmapCache extends LruCache<Integer, Bitmap> {
    public PageBitmapCache(int maxSize) {
        super(maxSize);
    }
}
