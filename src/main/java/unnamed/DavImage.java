package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * WebDAV image reference, an image inside a remote folder that serves as its thumbnail: source id
 * and remote path.
 */
public final class DavImage implements ImageFolderRef {

    public final long sourceId;
    public final String remote;

    /** The remote path, under the name RemoteThumbs reads it by. */
    public final String getPath() {
        return remote;
    }

    public DavImage(long sourceId, String remote) {
        this.sourceId = sourceId;
        this.remote = remote;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DavImage)) return false;
        DavImage that = (DavImage) other;
        return this.sourceId == that.sourceId && Intrinsics.areEqual(this.remote, that.remote);
    }

    @Override
    public final int hashCode() {
        return (Long.hashCode(this.sourceId) * 31) + this.remote.hashCode();
    }

    @Override
    public final String toString() {
        return "DavImage(sourceId=" + this.sourceId + ", remote=" + this.remote + ")";
    }
}
