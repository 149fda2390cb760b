/*
 * A coroutine body that takes a Context, a content Uri and an index. It reads the whole stream
 * behind the Uri into memory and passes the bytes with the index to
 * ReaderPagesKt.decodeSampledBitmap. It returns that result, or null when nothing could be read.
 * The only constructor fixes the mode at 2, and invoke goes through create, so each run uses a
 * fresh copy bound to the caller's continuation.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import kotlin.io.ByteStreamsKt;

/**
 * One coroutine body with three modes: 0 and 1 load one page entry through a PageLoadRequest, 2
 * reads a content Uri and decodes it to a bitmap. Modes 0 and 1 and their constructor wait in
 * UriInputStreamReaderUnbuilt.txt; here they throw.
 */
public final class UriInputStreamReader extends SuspendLambda implements ComposeInvoker {
    public final byte mode;
    public Object context;
    public final Object payload;
    /**
     * Handed unchanged to decodeSampledBitmap as its first argument.
     */
    public final int index;

    public UriInputStreamReader(Context context, Uri uri, int i, Continuation continuation) {
        super(2, continuation);
        this.mode = (byte) 2;
        this.context = context;
        this.payload = uri;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ((UriInputStreamReader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((UriInputStreamReader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((UriInputStreamReader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
            case 1:
                throw new IllegalStateException("UriInputStreamReader mode " + this.mode + " waits in UriInputStreamReaderUnbuilt.txt");
            default:
                // Copies context, Uri and index into a new instance with the supplied
                // continuation; the obj argument is not used.
                return new UriInputStreamReader((Context) this.context, (Uri) this.payload, this.index, continuation);
        }
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        InputStream inputStream;
        // Rethrows at once if the value this coroutine resumes with is a failure result.
        ResultKt.throwOnFailure(obj);
        switch (this.mode) {
            case 0:
            case 1:
                throw new IllegalStateException("UriInputStreamReader mode " + this.mode + " waits in UriInputStreamReaderUnbuilt.txt");
            default:
                byte[] bytes = null;
                try {
                    // openInputStream can return null; then bytes stays null and the method
                    // returns null without decoding.
                    inputStream = ((Context) this.context).getContentResolver().openInputStream((Uri) this.payload);
                    if (inputStream != null) {
                        try {
                            bytes = ByteStreamsKt.readBytes(inputStream);
                        } catch (Throwable th3) {
                            CloseableKt.closeFinally(inputStream, th3);
                            throw th3;
                        }
                        inputStream.close();
                    }
                } catch (Exception unused) {
                    bytes = null;
                }
                if (bytes == null) {
                    return null;
                }
                return ReaderPagesKt.decodeSampledBitmap(this.index, bytes);
        }
    }
}
