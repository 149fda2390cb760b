/*
 * Responds to memory pressure by shrinking or clearing the cover cache reached through a weakly
 * held holder. Each callback locks the shared ConfigHolder, and once the holder has been collected
 * it unregisters instead of acting.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;

public final class ComponentMemoryCallbacks implements ComponentCallbacks2 {
    public final ConfigHolder cacheManager;

    public ComponentMemoryCallbacks(ConfigHolder cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        ConfigHolder cacheManager = this.cacheManager;
        synchronized (cacheManager) {
            try {
                // A configuration change does no cache work; it only unregisters when the holder
                // is gone.
                if (((WeakReference) cacheManager.holderRef).get() == null) {
                    cacheManager.unregister();
                }
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void onLowMemory() {
        // Level 80 is at least 40, so low memory takes the branch that clears the cover cache
        // completely.
        onTrimMemory(80);
    }

    @Override
    public final void onTrimMemory(int level) {
        ConfigHolder cacheManager = this.cacheManager;
        synchronized (cacheManager) {
            try {
                CacheHolder cacheHolder = (CacheHolder) ((WeakReference) cacheManager.holderRef).get();
                if (cacheHolder != null) {
                    CacheSettings holder = cacheHolder.settings;
                    // Branches run from highest level down, so each level takes one action: 40 and
                    // up clears the cache, 20 to 39 applies the animation scale to the settings
                    // target, 10 to 19 halves the cache, and below 10 does nothing.
                    if (level >= 40) {
                        CoverCache coverCache = cacheHolder.coverCache();
                        if (coverCache != null) {
                            coverCache.clear();
                        }
                    } else if (level >= 20) {
                        ((AnimatorScaleCallbacks) cacheManager.callbacks).applyAnimationScale(holder.target);
                    } else if (level >= 10) {
                        // halve the cache size
                        CoverCache coverCache2 = cacheHolder.coverCache();
                        // For example, a maximum size of 64 becomes 32, and an odd size of 5
                        // becomes 2 through integer division.
                        if (coverCache2 != null) {
                            long maxSize;
                            // The size is read and the resize applied under two separate
                            // acquisitions of the cache lock.
                            synchronized (coverCache2.lock) {
                                maxSize = ((SizedStore) coverCache2.memory.store).maxSize();
                            }
                            synchronized (coverCache2.lock) {
                                ((SizedStore) coverCache2.memory.store).resize(maxSize / 2);
                            }
                        }
                    }
                } else {
                    cacheManager.unregister();
                }
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
