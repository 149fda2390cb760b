package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * SMB archive reference whose own first page serves as the thumbnail: source id and remote path.
 */
public final class SmbArchive implements ImageFolderRef {

    public final long sourceId;
    public final String remote;

    /** The remote path, under the name RemoteThumbs reads it by. */
    public final String getPath() {
        return remote;
    }

    public SmbArchive(long sourceId, String remote) {
        this.sourceId = sourceId;
        this.remote = remote;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SmbArchive)) return false;
        SmbArchive that = (SmbArchive) other;
        return this.sourceId == that.sourceId && Intrinsics.areEqual(this.remote, that.remote);
    }

    @Override
    public final int hashCode() {
        return (Long.hashCode(this.sourceId) * 31) + this.remote.hashCode();
    }

    @Override
    public final String toString() {
        return "SmbArchive(sourceId=" + this.sourceId + ", remote=" + this.remote + ")";
    }
}
