/*
 * Coil decoder that shows an animated PNG held in a ByteBuffer. decode wraps the buffer in a
 * loader adapter, builds an APNGDrawable over it and returns it as a Coil image without
 * suspending.
 */
package unnamed;


import com.github.penfeizhou.animation.apng.APNGDrawable;

import java.nio.ByteBuffer;

import coil3.Image_androidKt;
import coil3.decode.DecodeResult;
import coil3.decode.Decoder;
import kotlin.coroutines.Continuation;

public final class ApngDecoder implements Decoder
{
    public final ByteBuffer buffer;

    public ApngDecoder(final ByteBuffer buffer)
    {
        this.buffer = buffer;
    }

    @Override
    public final Object decode(final Continuation continuation)
    {
        final ByteBufferLoaderAdapter loader = new ByteBufferLoaderAdapter(this);
        // The false flag tells Coil the image was not sampled down.
        return new DecodeResult(Image_androidKt.asImage(new APNGDrawable(loader)), false);
    }
}
