/*
 * Serves byte ranges to the native PDF engine from a WebDAV archive byte source. Each request
 * reads up to the asked size at an offset; the cache key is only used in the failure log.
 */
package unnamed;

import android.util.Log;

import com.sydedex.elroro.webdav.WebDavArchiveByteSource;
import com.dorvatix.native_.NativeEngine;

import java.util.Arrays;

public final class WebDavPdfRangeReader implements NativeEngine.PdfRangeReader {
    public final WebDavArchiveByteSource source;
    public final String cacheKey;

    public WebDavPdfRangeReader(WebDavArchiveByteSource webDavArchiveByteSource, String str) {
        this.source = webDavArchiveByteSource;
        this.cacheKey = str;
    }

    @Override
    public final byte[] readBlock(long j, int i) {
        byte[] bArr = new byte[i];
        int iReadAt = this.source.readAt(j, bArr, 0, i);
        // A short read is trimmed: asking 4096 and getting 1000 returns 1000 bytes. Zero or
        // negative logs a warning and returns null.
        if (iReadAt > 0) {
            return Arrays.copyOf(bArr, iReadAt);
        }
        Log.w("PdfiumOpen", "readAt failed cacheKey=" + this.cacheKey + " pos=" + j + " size=" + i + " read=" + iReadAt);
        return null;
    }
}
