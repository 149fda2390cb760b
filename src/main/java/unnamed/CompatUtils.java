/*
 * Static wrappers over platform calls: creating a bitmap in a chosen color space, marking a view
 * and its autofill structure as a password field, and starting timed asynchronous socket reads and
 * writes that report to a CompletionHandler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.text.InputType;
import android.view.View;
import android.view.ViewStructure;

import com.hierynomus.smbj.transport.tcp.async.PacketBufferReader;

import java.nio.ByteBuffer;
import java.nio.channels.AsynchronousSocketChannel;
import java.nio.channels.CompletionHandler;
import java.util.concurrent.TimeUnit;

public abstract class CompatUtils
{

    public static Bitmap createBitmap( int width, int height, Bitmap.Config config, ColorSpace colorSpace )
    {
        // Null display metrics leave the bitmap without a display density, and true gives it an
        // alpha channel.
        return Bitmap.createBitmap( null , width, height, config, true , colorSpace );
    }

    public static void markAsPassword( ViewStructure structure )
    {
        structure.setInputType( InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT );
    }

    public static void enableAutofill( View view )
    {
        view.setImportantForAutofill( View.IMPORTANT_FOR_AUTOFILL_YES );
    }

    public static void writeWithTimeout( AsynchronousSocketChannel channel, ByteBuffer buffer, long timeout, CompletionHandler handler )
    {
        // The timeout is read in milliseconds, and the attachment is null, so the handler receives
        // null as its attachment.
        channel.write( buffer, timeout, TimeUnit.MILLISECONDS, null, handler );
    }

    public static void readWithTimeout( AsynchronousSocketChannel channel, ByteBuffer buffer, long timeout, PacketBufferReader attachment, CompletionHandler handler )
    {
        // The reader goes in as the attachment and is handed back to the handler on completion or
        // failure.
        channel.read( buffer, timeout, TimeUnit.MILLISECONDS, attachment, handler );
    }

}
