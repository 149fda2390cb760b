/*
 * Shared ByteString constants for the format markers of GIF headers, RIFF/WebP containers and ftyp
 * brands. Each is created once in the static block by encoding its ASCII text with
 * WebDavTransfer.encodeUtf8.
 */
package unnamed;

public abstract class ImageSignatures {
    public static final ByteString GIF87A;
    public static final ByteString GIF89A;
    public static final ByteString RIFF;
    public static final ByteString WEBP;
    public static final ByteString VP8X;
    public static final ByteString FTYP;
    public static final ByteString MSF1;
    public static final ByteString HEVC;
    public static final ByteString HEVX;

    static {
        ByteString companion = ByteString.Companion;
        // GIF87a and GIF89a are the two GIF header versions; each of the other constants is a
        // four-byte marker.
        GIF87A = WebDavTransfer.encodeUtf8("GIF87a");
        GIF89A = WebDavTransfer.encodeUtf8("GIF89a");
        RIFF = WebDavTransfer.encodeUtf8("RIFF");
        WEBP = WebDavTransfer.encodeUtf8("WEBP");
        VP8X = WebDavTransfer.encodeUtf8("VP8X");
        FTYP = WebDavTransfer.encodeUtf8("ftyp");
        MSF1 = WebDavTransfer.encodeUtf8("msf1");
        HEVC = WebDavTransfer.encodeUtf8("hevc");
        HEVX = WebDavTransfer.encodeUtf8("hevx");
    }
}
