/*
 * Chooses an image decoder for a source, or returns null when the kind's checks fail. Kind 0
 * (FILE_BASED) needs content that ImageFormatUtils reports as encoded, then gets it as a
 * ByteBuffer from the cache file on the system file system or from a descriptor- or buffer-backed
 * file source, for a ByteBufferDecoder. Kind 1 (MAGIC_BASED) returns a StreamDecoder for content
 * that is encoded or that isAnimated flags by sniffing the header. Any other kind accepts only
 * sources that start with one of the two GIF signatures. Every throwable from these steps leaves
 * create unchanged through sneakyThrow.
 */
package unnamed;

import okio.BufferedSource;

import java.io.FileInputStream;
import java.nio.ByteBuffer;

public final class ImageDecoderFactory implements ImageDecoderProvider {
    public final byte kind;

    public static final ImageDecoderFactory FILE_BASED = new ImageDecoderFactory((byte) 0);
    public static final ImageDecoderFactory MAGIC_BASED = new ImageDecoderFactory((byte) 1);

    public ImageDecoderFactory(byte b) {
        this.kind = b;
    }

    @Override // unnamed.ImageDecoderProvider
    public ImageDecoder create(ImageSourceContext context, DecodeOptions options, DecodeListener listener) {
        try {
            switch (this.kind) {
                case 0:
                    BitmapPool source = context.source;
                    CachePath cachePath = null;
                    if (!ImageFormatUtils.isEncoded(source.openSource())) {
                        return null;
                    }
                    ByteBuffer bb = null;
                    // Because the assignment sits inside the condition, a system file system with
                    // a null cache path falls through to the else branch, and the file source is
                    // tried instead.
                    if (source.getFileSystem() == FileSystem.SYSTEM && (cachePath = source.getCachePath()) != null) {
                        ByteBuffer buffer = ImageFormatUtils.readByteBuffer(new FileInputStream(cachePath.toFile()));
                        // A null buffer from reading leaves bb null, and create then returns null
                        // and not a decoder.
                        if (buffer != null) {
                            bb = buffer;
                        }
                    } else {
                        DensityUtils fileSource = source.getFileSource();
                        // Any other type of file source leaves bb null, which also ends in null.
                        if (fileSource instanceof FileSourceHolder) {
                            ByteBuffer buffer2 = ImageFormatUtils.readByteBuffer(((FileSourceHolder) fileSource).descriptor.createInputStream());
                            if (buffer2 != null) {
                                bb = buffer2;
                            }
                        } else if (fileSource instanceof BufferHolder) {
                            ByteBuffer buffer3 = ((BufferHolder) fileSource).buffer;
                            if (buffer3 != null) {
                                bb = buffer3;
                            }
                        }
                    }
                    if (bb != null) {
                        return new ByteBufferDecoder(bb);
                    }
                    return null;
                case 1:
                    BufferedSource source2 = context.source.openSource();
                    boolean isEncoded = ImageFormatUtils.isEncoded(source2);
                    if (isEncoded) {
                        return new StreamDecoder(context, options);
                    }
                    if (!isEncoded) {
                        isAnimated(source2);
                    }
                    return isAnimated(source2) ? new StreamDecoder(context, options) : null;
                default:
                    BufferedSource source3 = context.source.openSource();
                    // Checks the two GIF signatures at offset 0 only. This decoder is built from
                    // context.source, while kind 1 passes the whole context.
                    if (source3.startsWith(0L, ImageSignatures.GIF89A) || source3.startsWith(0L, ImageSignatures.GIF87A)) {
                        return new StreamDecoder(context.source, options);
                    }
                    return null;
            }
        } catch (Throwable t) {
            // sneakyThrow throws t itself, so this outer throw only gives the statement a throw
            // for Java's flow rules and never runs.
            throw sneakyThrow(t);
        }
    }

    public static boolean isAnimated(BufferedSource source) {
        try {
            // The peek reads ahead without consuming the original source, so that source can still
            // be decoded from its start.
            PeekSource peek = source.peek();
            boolean animated = false;
            try {
                // When fewer than 12 bytes are available, animated stays false.
                if (peek.request(12L)) {
                    byte[] bytes = peek.readBytes(12L);
                    // "GIF" header
                    if (bytes[0] == 71 && bytes[1] == 73 && bytes[2] == 70) {
                        animated = true;
                    } else if (bytes[0] == 82 && bytes[8] == 87 && bytes[9] == 69 && bytes[10] == 66 && bytes[11] == 80 && peek.request(64L)) {
                        // WebP: look for an "ANIM" chunk, else the animation flag of the VP8X header
                        byte[] bytes2 = peek.readBytes(64L);
                        // The scan stops at length minus 4 so that index i + 3 stays inside the
                        // array; with 64 bytes, i runs from 0 to 60.
                        int length = bytes2.length - 4;
                        for (int i = 0; i <= length; i++) {
                            if (bytes2[i] == 65 && bytes2[i + 1] == 78 && bytes2[i + 2] == 73 && bytes2[i + 3] == 77) {
                                animated = true;
                                break;
                            }
                        }
                        if (!animated) {
                            // This buffer starts at file offset 12, so index 8 is file byte 20,
                            // which holds the VP8X flags when the first chunk starts at offset
                            // 12, and bit 2 marks animation.
                            animated = bytes2.length >= 9 && ((bytes2[8] & 2) != 0);
                        }
                    }
                }
            } catch (Throwable t) {
                // closeFinally closes the peek source before the throwable is rethrown to the
                // outer handler.
                Closeables.closeFinally(peek, t);
                throw t;
            }
            peek.close();
            return animated;
        } catch (Exception e) {
            // Any Exception, including one rethrown from the inner block, counts as not animated,
            // while Errors still propagate.
            return false;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails, and the original throwable is
        // thrown as is.
        throw (T) thrown;
    }
}
