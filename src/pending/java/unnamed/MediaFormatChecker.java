/*
 * Checks the leading bytes of an image source for animated GIF or animated WebP, or on SDK 30 and
 * later for an ftyp header with one of three brands. It returns an AnimatedDrawableDecoder for a
 * match and null otherwise.
 */
package unnamed;

import android.os.Build;

/**
 * 媒体格式检测器 —— 根据文件签名检测是否为支持的动画图像格式，满足条件时创建动画解码器。
 */
public final class MediaFormatChecker implements DecoderFactory {
    /**
     * 传递给动画解码器的开关
     */
    public final boolean enabled;

    /**
     * 构造媒体格式检测器
     *
     * @param enabled 传递给动画解码器的开关
     */
    public MediaFormatChecker(final boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 检测数据源是否为支持的动画格式，满足条件时创建动画解码器；否则返回 null
     */
    @Override
    public final Decoder2 create(final ImageSource source, final DecodeOptions options,
                                 final Callbacks imageLoader) {
        boolean isAnimated = false;
        // The checks run on a peeked view, and the decoder is handed source.source itself.
        final SourceBuffer peek = source.source.peek();
        if (peek.rangeEquals(0L, ImageSignatures.GIF89A) || peek.rangeEquals(0L, ImageSignatures.GIF87A)) {
            isAnimated = true;
        } else if (peek.rangeEquals(0L, ImageSignatures.RIFF) && peek.rangeEquals(8L, ImageSignatures.WEBP) && peek.rangeEquals(
            12L,
            ImageSignatures.VP8X
        ) && peek.request(21L) && ((byte) (peek.buffer().getByte(20L) & 0x2)) > 0) {
            // WebP counts only with a VP8X chunk at offset 12 and bit 0x2 set in byte 20, which
            // request(21) first makes available.
            isAnimated = true;
        } else if (Build.VERSION.SDK_INT >= 30 && peek.rangeEquals(4L, ImageSignatures.FTYP)
            && (peek.rangeEquals(8L, ImageSignatures.MSF1) || peek.rangeEquals(8L, ImageSignatures.HEVC)
            || peek.rangeEquals(8L, ImageSignatures.HEVX))) {
            isAnimated = true;
        }
        if (isAnimated) {
            return new AnimatedDrawableDecoder(source.source, options, this.enabled);
        }
        return null;
    }
}
