package unnamed;

import com.github.penfeizhou.animation.apng.APNGDrawable;

import java.nio.ByteBuffer;

public final class ApngDecoder implements Decoder2
{
    public final ByteBuffer buffer;

    public ApngDecoder(final ByteBuffer buffer)
    {
        this.buffer = buffer;
    }

    /**
     * Decodes without suspending; the continuation is not used.
     */
    @Override
    public final Object decode(final ContinuationHandle continuation)
    {
        final ApngBufferLoader loader = new ApngBufferLoader(this);
        return new DecodedImage(ImageConversions.toImage(new APNGDrawable(loader)), false);
    }
}
