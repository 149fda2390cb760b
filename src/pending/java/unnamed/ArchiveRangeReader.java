/*
 * Serves block reads for the native engine from one archive byte source. readBlock passes its long
 * and int arguments unchanged, along with the source, to ArchiveCoverCache for kind 0 and to
 * LocalArchivePageCountKt for every other kind, and returns whatever array comes back.
 */
package unnamed;

import com.sydedex.elroro.library.ArchiveByteSource;
import com.sydedex.elroro.library.ArchiveCoverCache;
import com.sydedex.elroro.library.LocalArchivePageCountKt;
import com.dorvatix.native_.NativeEngine;

public final class ArchiveRangeReader implements NativeEngine.PdfRangeReader {
    public final byte $arity;
    public final ArchiveByteSource source;

    public ArchiveRangeReader(ArchiveByteSource archiveByteSource, byte b) {
        this.$arity = b;
        this.source = archiveByteSource;
    }

    @Override // com.dorvatix.native_.NativeEngine.PdfRangeReader
    public final byte[] readBlock(long j, int i) {
        byte[] bArr;
        switch (this.$arity) {
            case 0:
                bArr = ArchiveCoverCache.readBlock(this.source, j, i);
                return bArr;
            default:
                return LocalArchivePageCountKt.readBlock(this.source, j, i);
        }
    }
}
