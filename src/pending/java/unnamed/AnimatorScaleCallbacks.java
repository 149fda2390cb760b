/*
 * Scales a cover cache's timeout by a factor taken from request extras, then puts it back when an
 * activity starts. The factor defaults to 1.0, and at 1.0 the apply and restore paths do nothing.
 * Applying registers this object on the Application and sets the timeout to the factor times the
 * base. The next onActivityStarted calls restore, which unregisters it and passes the unscaled
 * base timeout.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class AnimatorScaleCallbacks implements Application.ActivityLifecycleCallbacks {

    public final ConfigHolder holder;

    public final double scale;

    public AnimatorScaleCallbacks(ConfigHolder holder, CacheHolder cacheHolder) {
        this.holder = holder;
        RequestExtras extras = cacheHolder.info.defaults.extras;
        RepeatCountKey key = AnimatorKeys.scaleKey;
        // A missing entry means no scaling; a present value must be a Number or the cast below
        // fails.
        Object v = extras.values.get(key);
        if (v == null) {
            v = Double.valueOf(1.0d);
        }
        this.scale = ((Number) v).doubleValue();
    }

    public final void applyAnimationScale(Context context) {
        if (this.scale != 1.0d) {
            Context applicationContext = context.getApplicationContext();
            ((Application) applicationContext).registerActivityLifecycleCallbacks(this);
            ConfigHolder holder = this.holder;
            CacheHolder cacheHolder = (CacheHolder) ((WeakReference) holder.ref).get();
            // The holder keeps only a weak reference; once the CacheHolder is collected, the
            // holder is cleared and nothing further happens.
            if (cacheHolder == null) {
                holder.clear();
                return;
            }
            CacheHolder loaderConfig = cacheHolder;
            CoverCache drawableCache = loaderConfig.cover();
            if (drawableCache != null) {
                long timeout;
                // the base value is read under the cache's own lock
                synchronized (drawableCache.lock) {
                    timeout = drawableCache.config.timeout;
                }
                // The product is cast to long, dropping the fraction: a scale of 2.0 with a
                // timeout of 500 gives 1000, and a scale of 0.5 with a timeout of 3 gives 1.
                drawableCache.applyTimeout((long) (this.scale * timeout));
            }
        }
    }

    public final void restoreAnimationScale(Context context) {
        if (this.scale != 1.0d) {
            Context applicationContext = context.getApplicationContext();
            ((Application) applicationContext).unregisterActivityLifecycleCallbacks(this);
            ConfigHolder holder = this.holder;
            CacheHolder cacheHolder = (CacheHolder) ((WeakReference) holder.ref).get();
            if (cacheHolder == null) {
                holder.clear();
                return;
            }
            CacheHolder loaderConfig = cacheHolder;
            CoverCache drawableCache = loaderConfig.cover();
            if (drawableCache != null) {
                long timeout;
                synchronized (drawableCache.lock) {
                    timeout = drawableCache.config.timeout;
                }
                drawableCache.applyTimeout(timeout);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Starting any activity undoes the scaling and unregisters these callbacks, so later
        // starts do not restore again.
        restoreAnimationScale(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
