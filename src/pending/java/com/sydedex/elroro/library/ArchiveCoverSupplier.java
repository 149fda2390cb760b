/*
 * Wraps an ArchiveByteSource in a no-argument ActionCallback that reads a cover through one of two
 * readCover helpers, chosen by the kind byte set at construction.
 */
package com.sydedex.elroro.library;

import unnamed.ActionCallback;

public final class ArchiveCoverSupplier implements ActionCallback {
    // Selects which lambda body this instance runs.
    public final byte kind;
    public final ArchiveByteSource source;

    public ArchiveCoverSupplier(ArchiveByteSource archiveByteSource, byte b) {
        this.kind = b;
        this.source = archiveByteSource;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 uses the solid-stream reader; every other value, not just 1, falls through
        // to the stream reader.
        switch (this.kind) {
            case 0:
                return ArchiveCoverCache$ensureSolidStreamCoverInternal$outcome$1$1.readCover(this.source);
            default:
                return ArchiveCoverCache$ensureStreamCoverInternal$outcome$1$1.readCover(this.source);
        }
    }
}
