/*
 * Value holder that pairs a numeric source id with a remote path string, with equality, hashing
 * and a text form over both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * SMB image reference: source id and remote path.
 */
public final class ImageEntry implements ImageFolderRef {

    public final long sourceId;
    public final String remote;

    /** The remote path, under the name RemoteThumbs reads it by. */
    public final String getPath() {
        return remote;
    }

    public ImageEntry(long sourceId, String remote) {
        this.sourceId = sourceId;
        this.remote = remote;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageEntry)) return false;
        ImageEntry that = (ImageEntry) other;
        if (this.sourceId != that.sourceId) return false;
        if (!Intrinsics.areEqual(this.remote, that.remote)) return false;
        return true;
    }

    /**
     * Combines both fields as 31 * hash(sourceId) + hash(remote), consistent with equals, so equal
     * entries act as one map or set key.
     */
    @Override
    public final int hashCode() {
        return (Long.hashCode(this.sourceId) * 31) + this.remote.hashCode();
    }

    @Override
    public final String toString() {
        return "SmbImage(sourceId=" + this.sourceId + ", remote=" + this.remote + ")";
    }
}
