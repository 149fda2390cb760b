/*
 * Image decoder header callback that passes the decoder, header info and source, together with the
 * stored int, to an HDR cache helper once the header has been read. Mode 0 applies the target
 * configuration; any other mode applies the conversion configuration.
 */
package unnamed;

import android.graphics.ImageDecoder;

import com.sydedex.elroro.image.hdr.HdrConvertCache;

public final class HdrHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final byte mode;
    public final int target;

    public HdrHeaderListener(int i, byte b) {
            this.mode = b;
        this.target = i;
    }

    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
            byte b = this.mode;
        int i = this.target;
        switch (b) {
            case 0:
                HdrConvertCache.applyTargetConfig(i, imageDecoder, imageInfo, source);
                break;
            default:
                HdrConvertCache.applyConversionConfig(i, imageDecoder, imageInfo, source);
                break;
        }
    }
}
