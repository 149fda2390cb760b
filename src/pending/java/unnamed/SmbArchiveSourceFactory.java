package unnamed;

import kotlin.jvm.functions.Function0;

import com.elroro.core.database.model.SmbSourceEntity;
import com.sydedex.elroro.smb.SmbArchiveByteSource;

/**
 * Lazily produces an SMB archive byte source for the stored entity, server and folder.
 */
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
                // Both kind branches build an identical source. The 6120 value paired with null
                // appears to be a defaults mask for the trailing parameters.
                return new SmbArchiveByteSource(this.entity, this.server, this.folder, false, false, 0, false, false, false, 0L, false, false, false,
                        6120, null);
            default:
                return new SmbArchiveByteSource(this.entity, this.server, this.folder, false, false, 0, false, false, false, 0L, false, false, false,
                        6120, null);
        }
    }
}
