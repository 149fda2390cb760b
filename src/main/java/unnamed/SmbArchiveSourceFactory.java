/*
 * Builds a new SmbArchiveByteSource from the stored entity, server and folder on each invoke.
 * Nothing is cached between calls. The kind byte selects a branch, but both branches pass the same
 * arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import com.elroro.core.database.model.SmbSourceEntity;
import com.sydedex.elroro.smb.SmbArchiveByteSource;

public final class SmbArchiveSourceFactory implements Function0 {
    public final byte kind;
    public final SmbSourceEntity entity;
    public final String server;
    public final String folder;

    public SmbArchiveSourceFactory(SmbSourceEntity smbSourceEntity, String str, String str2, byte b) {
        this.kind = b;
        this.entity = smbSourceEntity;
        this.server = str;
        this.folder = str2;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both kind branches build an identical source: pipelining and yielding are off,
                // every other argument takes the constructor's default.
                return new SmbArchiveByteSource(this.entity, this.server, this.folder, false, false, 8 * 1024 * 1024, false, false, true, -1L, false, false, true);
            default:
                // Handles every kind other than 0.
                return new SmbArchiveByteSource(this.entity, this.server, this.folder, false, false, 8 * 1024 * 1024, false, false, true, -1L, false, false, true);
        }
    }
}
