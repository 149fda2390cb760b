/*
 * Opens a PDF through the native engine as a two-argument coroutine body. invoke builds a fresh
 * copy bound to the given continuation and runs it at once. The path, file size and range reader
 * are copied into each new instance, so the coroutine machinery can restart it with the same
 * inputs.
 */
package unnamed;

import com.dorvatix.native_.NativeEngine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class RemoteOpenTask extends SuspendLambda implements ComposeInvoker<Object, Object, Object> {
    public final String f_pdfPath;
    public final long fileSize;
    public final NativeEngine.PdfRangeReader f_source;

    /**
     * The arity of 2 passed to the superclass matches the scope-plus-continuation shape that
     * invoke and create accept.
     */
    public RemoteOpenTask(String str, long j, NativeEngine.PdfRangeReader remoteByteReader, Continuation continuation) {
        super(2, continuation);
        this.f_pdfPath = str;
        this.fileSize = j;
        this.f_source = remoteByteReader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoteOpenTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call returns a new instance rather than reusing this one, so every run gets its own
        // continuation.
        return new RemoteOpenTask(this.f_pdfPath, this.fileSize, this.f_source, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result first; after that the native call runs with no
        // suspension point, so its return value is the coroutine's result.
        kotlin.ResultKt.throwOnFailure(obj);
        return NativeEngine.INSTANCE.pdfOpenCustom(this.f_pdfPath, this.fileSize, this.f_source);
    }
}
