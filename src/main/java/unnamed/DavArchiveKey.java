/*
 * Immutable key pairing a numeric source id with a remote path, which ImageFolderRef users read
 * through getPath. Equality and hashing use both fields, so the same path on two different sources
 * gives two distinct keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DavArchiveKey implements ImageFolderRef {
    public final long sourceId;
    public final String remote;

    /** The remote path, under the name RemoteThumbs reads it by. */
    public final String getPath() {
        return remote;
    }

    public DavArchiveKey(long j, String str) {
        // A null path throws NullPointerException here, so hashCode never meets a null remote.
        str.getClass();
        this.sourceId = j;
        this.remote = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DavArchiveKey)) {
            return false;
        }
        DavArchiveKey davArchiveKey = (DavArchiveKey) obj;
        if (this.sourceId != davArchiveKey.sourceId) {
            return false;
        }
        if (Intrinsics.areEqual(this.remote, davArchiveKey.remote)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: sourceId 1 and a path hash h give h + 31.
        return this.remote.hashCode() + (Long.hashCode(this.sourceId) * 31);
    }

    @Override
    public final String toString() {
        return "DavArchive(sourceId=" + this.sourceId + ", remote=" + this.remote + ")";
    }
}
