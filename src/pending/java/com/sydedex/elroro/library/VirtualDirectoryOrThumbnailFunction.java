/*
 * Serves two unrelated jobs behind one Function1: listing a virtual directory from a
 * ZipCentralDirectory, or retrieving a video frame through a MediaMetadataRetriever, chosen by
 * kind.
 */
package com.sydedex.elroro.library;

import android.media.MediaMetadataRetriever;

import unnamed.Function1;

public final class VirtualDirectoryOrThumbnailFunction implements Function1 {
    // Selects which lambda body this instance runs.
    public final byte kind;
    /**
     * Its runtime type must match kind: a String for kind 0, a ProbeMediaDataSource otherwise. A
     * mismatch fails with ClassCastException only when invoke runs.
     */
    public final Object captured;

    public VirtualDirectoryOrThumbnailFunction(byte b, Object obj) {
        this.kind = b;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return LocalFolderListing$listZipVirtualDirectory$2.listDirectory((String) this.captured, (ZipCentralDirectory) obj);
            default:
                return VideoThumbnail.retrieveFrame((ProbeMediaDataSource) this.captured, (MediaMetadataRetriever) obj);
        }
    }
}
