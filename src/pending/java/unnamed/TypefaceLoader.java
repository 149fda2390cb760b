/*
 * Resolves font requests to platform typefaces through a shared LRU cache. resolve first applies
 * the interceptor's weight adjustment, then resolveRequest checks the cache under its lock, loads
 * outside the lock, and stores the result only if it is cacheable and no entry has appeared
 * meanwhile. Loading supports only null, default and generic families.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceLoader implements FontResolver {
    public final WeightAdjuster interceptor;
    public final TypefaceCache cache;
    public final TypefaceAdapterHolder adapters;

    public TypefaceLoader(MarkerObject loader, WeightAdjuster interceptor) {
        TypefaceCache defaultCache = FontResolverDefaults.typefaceCache;
        Object context = FontScopeDefaults.context;
        ScopeUtils.createScope(FontScopeDefaults.context.plus(DispatcherDefaults.instance).plus(CoroutineElements.emptyElement).plus(new ChildJob(null)));
        TypefaceAdapterHolder holder = new TypefaceAdapterHolder((byte) 13);
        this.interceptor = interceptor;
        this.cache = defaultCache;
        this.adapters = holder;
        new LoaderCallback((byte) 25, this);
    }

    public final TypefaceResult resolveRequest(TypefaceRequest request) {
        TypefaceCache cache = this.cache;
        // A cacheable hit returns at once, while a non-cacheable entry is removed so that the
        // request is loaded again.
        synchronized ((SyncLock) cache.lock) {
            TypefaceResult cached = (TypefaceResult) ((LruMap) cache.entries).get(request);
            if (cached != null) {
                if (cached.cacheable) {
                    return cached;
                }
                TypefaceResult removed = (TypefaceResult) ((LruMap) cache.entries).remove(request);
            }
        }
        TypefaceResult result;
        // Loading runs outside the lock, so concurrent callers may load the same request; the
        // absent check before the put keeps whichever entry landed first.
        try {
            FontFamilyBase family = request.family;
            PlatformTypefaces typefaces = (PlatformTypefaces) this.adapters.value;
            int style = request.style;
            FontWeightValue weight = request.weight;
            result = null;
            load: {
                Typeface typeface;
                // A null or default family takes the platform default when typefaces.variant is 6
                // and the fallback otherwise.
                if (family != null && !(family instanceof DefaultFontFamily)) {
                    // Only generic families can be loaded here; anything else leaves the result empty.
                    if (!(family instanceof GenericFontFamily)) {
                        break load;
                    }
                    typeface = typefaces.loadGeneric((GenericFontFamily) family, weight, style);
                } else {
                    switch (typefaces.variant) {
                        case 6:
                            typeface = PlatformTypefaces.createDefault(null, weight, style);
                            break;
                        default:
                            typeface = PlatformTypefaces.createFallback(null, weight, style);
                            break;
                    }
                }
                result = new TypefaceResult(typeface);
            }
            // The result stays null only when the break skipped creating it. That throw is itself
            // caught below and rewrapped, so the caller sees an IllegalStateException whose cause
            // is another one.
            if (result == null) {
                throw new IllegalStateException("Could not load font");
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }
        synchronized ((SyncLock) cache.lock) {
            // The entry is stored only if it is still absent and the result is cacheable, so an
            // entry written by a concurrent caller is not overwritten.
            if (((LruMap) cache.entries).get(request) == null && result.cacheable) {
                ((LruMap) cache.entries).put(request, result);
            }
        }
        return result;
    }

    public final TypefaceResult resolve(FontFamilyBase family, FontWeightValue weight, int style, int synthesis) {
        int adjustment = interceptor.weightAdjustment;
        FontWeightValue adjustedWeight;
        // 0 and Integer.MAX_VALUE both mean no adjustment. Otherwise the shifted weight, for
        // example 400 plus 300 giving 700, goes to MathUtils.clamp with bounds 1 and 1000.
        if (adjustment != 0 && adjustment != Integer.MAX_VALUE) {
            int clamped = MathUtils.clamp(weight.weight + adjustment, 1, 1000);
            adjustedWeight = new FontWeightValue(clamped);
        } else {
            adjustedWeight = weight;
        }
        return resolveRequest(new TypefaceRequest(family, adjustedWeight, style, synthesis, null));
    }
}
