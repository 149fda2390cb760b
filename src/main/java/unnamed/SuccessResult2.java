/*
 * Holds the outcome of a successful Coil image load: the image, the request that produced it, the
 * data source, optional memory and disk cache keys and two flags. Instances never change after
 * construction; copyWithImage derives a new one carrying another image, and equals, hashCode and
 * toString each cover all seven fields.
 */
package unnamed;

import coil3.Image;
import coil3.decode.DataSource;
import coil3.memory.MemoryCache;
import coil3.request.ImageRequest;
import coil3.request.ImageResult;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult2 implements ImageResult {
    public final Image image;
    public final ImageRequest request;
    public final DataSource dataSource;
    /**
     * memoryCacheKey and diskCacheKey may be null: equals compares them with null-aware areEqual
     * and hashCode counts a null key as 0.
     */
    public final MemoryCache.Key memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public SuccessResult2(Image image, ImageRequest request, DataSource dataSource, MemoryCache.Key memoryCacheKey,
            String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        this.image = image;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }

    /**
     * Copies every field but the image, so the new result keeps the original request, data source,
     * cache keys and flags; the result passed in is left unchanged.
     */
    public static SuccessResult2 copyWithImage(SuccessResult2 result, Image image) {
        ImageRequest request = result.request;
        DataSource dataSource = result.dataSource;
        MemoryCache.Key memoryCacheKey = result.memoryCacheKey;
        String diskCacheKey = result.diskCacheKey;
        boolean isSampled = result.isSampled;
        boolean isPlaceholderCached = result.isPlaceholderCached;
        return new SuccessResult2(image, request, dataSource, memoryCacheKey, diskCacheKey, isSampled,
                isPlaceholderCached);
    }

    @Override
    public final Image getImage() {
        return image;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessResult2)) {
            return false;
        }
        SuccessResult2 result = (SuccessResult2) other;
        if (!Intrinsics.areEqual(image, result.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(request, result.request)) {
            return false;
        }
        // DataSource is compared by reference, which is enough for its enum constants.
        if (dataSource != result.dataSource) {
            return false;
        }
        if (!Intrinsics.areEqual(memoryCacheKey, result.memoryCacheKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(diskCacheKey, result.diskCacheKey)) {
            return false;
        }
        if (isSampled != result.isSampled) {
            return false;
        }
        return isPlaceholderCached == result.isPlaceholderCached;
    }

    @Override
    public final ImageRequest getRequest() {
        return request;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + field hash, with 0 for a null key;
        // image, request and dataSource are dereferenced directly, so they must be non-null here.
        int hash = image.hashCode() * 31;
        int hash1 = (request.hashCode() + hash) * 31;
        int hash2 = (dataSource.hashCode() + hash1) * 31;
        MemoryCache.Key memoryCacheKey = this.memoryCacheKey;
        int hash3 = (hash2 + (memoryCacheKey == null ? 0 : memoryCacheKey.hashCode())) * 31;
        String diskCacheKey = this.diskCacheKey;
        int combined = ((hash3 + (diskCacheKey != null ? diskCacheKey.hashCode() : 0)) * 31 + Boolean.hashCode(isSampled)) * 31;
        return Boolean.hashCode(this.isPlaceholderCached) + combined;
    }

    @Override
    public final String toString() {
        return new StringBuilder("SuccessResult(image=").append(image)
                .append(", request=").append(request).append(", dataSource=").append(dataSource)
                .append(", memoryCacheKey=").append(memoryCacheKey).append(", diskCacheKey=").append(diskCacheKey)
                .append(", isSampled=").append(isSampled).append(", isPlaceholderCached=").append(isPlaceholderCached).append(")").toString();
    }
}
