/*
 * Writes a fixed byte array to an OutputStream as a two-argument suspend lambda whose receiver is
 * the stream. create copies the bytes and tag into a fresh instance bound to the given stream.
 * invoke runs that copy's body straight away, and invokeSuspend performs the write. Both classId
 * branches behave identically.
 */
package unnamed;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.io.OutputStream;

public final class WriteBytesCoroutine extends SuspendLambda implements ComposeInvoker {
    /**
     * The stream to write to. It stays null until create sets it, so invokeSuspend must run on an
     * instance returned from create.
     */
    public Object receiver;
    public final byte classId;
    public final byte[] bytes;

    public WriteBytesCoroutine(byte[] bytes, Continuation continuation, byte b) {
        super(2, continuation);
        this.classId = b;
        this.bytes = bytes;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0:
                WriteBytesCoroutine writeBytesCoroutine = new WriteBytesCoroutine(this.bytes, continuation, (byte) 0);
                writeBytesCoroutine.receiver = obj;
                return writeBytesCoroutine;
            default:
                WriteBytesCoroutine writeBytesCoroutine2 = new WriteBytesCoroutine(this.bytes, continuation, (byte) 1);
                writeBytesCoroutine2.receiver = obj;
                return writeBytesCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The stream and continuation are cast unchecked, so wrong argument types throw
        // ClassCastException before any write.
        OutputStream stream = (OutputStream) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.classId) {
            case 0:
                ((WriteBytesCoroutine) create(stream, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((WriteBytesCoroutine) create(stream, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            OutputStream stream = (OutputStream) this.receiver;
            switch (this.classId) {
                case 0:
                    // Rethrows if the resumed value is a failed Result, so nothing is written
                    // after a failure.
                    ResultKt.throwOnFailure(obj);
                    stream.write(this.bytes);
                    return Unit.INSTANCE;
                default:
                    ResultKt.throwOnFailure(obj);
                    stream.write(this.bytes);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Passes an IOException from write, or any other throwable, to the caller unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
