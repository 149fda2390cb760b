/*
 * Immutable record of a named asset with its size and download URL, marked for kotlinx
 * serialization and paired with a companion object. The constructor picks each field from a bit
 * mask, and equals, hashCode and toString all use the same three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class GithubAsset {
    public static final GithubAssetCompanion Companion = new GithubAssetCompanion();
    public final String name;
    public final long size;
    public final String downloadUrl;

    /**
     * Bit 1 of mask keeps name, bit 2 keeps size and bit 4 keeps downloadUrl; a cleared bit gives
     * the default, empty text or 0. With mask 5 the name and URL are kept and size becomes 0.
     */
    public GithubAsset(int mask, String name, String downloadUrl, long size) {
        if ((mask & 1) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        this.size = (mask & 2) == 0 ? 0L : size;
        if ((mask & 4) == 0) {
            this.downloadUrl = "";
            return;
        }
        this.downloadUrl = downloadUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GithubAsset)) {
            return false;
        }
        GithubAsset asset = (GithubAsset) other;
        if (!Intrinsics.areEqual(name, asset.name)) {
            return false;
        }
        if (size != asset.size) {
            return false;
        }
        if (!Intrinsics.areEqual(downloadUrl, asset.downloadUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as ((name hash * 31) + size hash) * 31 + URL hash, so equal assets
        // always hash alike.
        int hash = name.hashCode() * 31;
        int combined = (Long.hashCode(size) + hash) * 31;
        return this.downloadUrl.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return new StringBuilder("GithubAsset(name=").append(name).append(", size=")
                .append(size).append(", downloadUrl=").append(downloadUrl).append(")").toString();
    }
}
