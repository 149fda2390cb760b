package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

/**
 * One coroutine body with three modes: 0 and 1 load one page entry through a PageLoadRequest, 2
 * reads a content Uri and decodes it to a bitmap.
 */
public final class UriInputStreamReader extends SuspendBlock implements ComposeInvoker {
    public final byte mode;
    public Object context;
    public final Object payload;
    public final int index;

    public UriInputStreamReader(PageLoadRequest pageLoadRequest, int i, ContinuationHandle continuation, byte b) {
        super(2, continuation);
        this.mode = b;
        this.payload = pageLoadRequest;
        this.index = i;
    }

    /**
     * Mode 2 only; the Context travels in the mutable context field, which the page modes use for
     * the coroutine scope instead.
     */
    public UriInputStreamReader(Context context, Uri uri, int i, ContinuationHandle continuation) {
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
                // All modes follow the same route: make a new instance bound to the continuation,
                // then run it.
                return ((UriInputStreamReader) create((CoroutineContextOwner) obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((UriInputStreamReader) create((CoroutineContextOwner) obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((UriInputStreamReader) create((CoroutineContextOwner) obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // unnamed.SuspendBlock
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        switch (this.mode) {
            case 0:
                UriInputStreamReader readerCopy = new UriInputStreamReader((PageLoadRequest) this.payload, this.index, continuation, (byte) 0);
                // The page modes keep the receiver scope in context; mode 2 keeps its Context and
                // ignores obj.
                readerCopy.context = obj;
                return readerCopy;
            case 1:
                UriInputStreamReader readerCopy2 = new UriInputStreamReader((PageLoadRequest) this.payload, this.index, continuation, (byte) 1);
                readerCopy2.context = obj;
                return readerCopy2;
            default:
                return new UriInputStreamReader((Context) this.context, (Uri) this.payload, this.index, continuation);
        }
    }

    @Override // unnamed.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        InputStream inputStream;
        CoreUtils.throwOnFailure(obj);
        switch (this.mode) {
            case 0:
                CoroutineContextOwner scope = (CoroutineContextOwner) this.context;
                PageLoadRequest pageLoadRequest = (PageLoadRequest) this.payload;
                Object result;
                try {
                    // Any failure, including a bad index, becomes a FailureResult and then null,
                    // so callers see null and never the exception.
                    result = pageLoadRequest.loader.load((FileEntry) pageLoadRequest.entries.get(this.index), pageLoadRequest.options);
                } catch (Throwable th) {
                    result = new FailureResult(th);
                }
                return !(result instanceof FailureResult) ? result : null;
            case 1:
                CoroutineContextOwner scope2 = (CoroutineContextOwner) this.context;
                PageLoadRequest pageLoadRequest2 = (PageLoadRequest) this.payload;
                Object result2;
                try {
                    result2 = pageLoadRequest2.loader.load((FileEntry) pageLoadRequest2.entries.get(this.index), pageLoadRequest2.options);
                } catch (Throwable th2) {
                    result2 = new FailureResult(th2);
                }
                return !(result2 instanceof FailureResult) ? result2 : null;
            default:
                byte[] bytes = null;
                try {
                    // A null stream or any Exception while opening or reading yields null, and no
                    // decode is tried.
                    inputStream = ((Context) this.context).getContentResolver().openInputStream((Uri) this.payload);
                    if (inputStream != null) {
                        try {
                            bytes = ApkFiles.readAllBytes(inputStream);
                        } catch (Throwable th3) {
                            // Closes the stream and rethrows; the outer catch turns an Exception
                            // into a null result.
                            StreamCloser.closeWithSuppressed(inputStream, th3);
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
                // index is passed as the decode argument here, not as a list position.
                return ReaderPagesKt.decodeSampledBitmap(this.index, bytes);
        }
    }
}
