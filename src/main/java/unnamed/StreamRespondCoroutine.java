/*
 * Runs one of six small jobs as a coroutine body, chosen by the variant byte fixed at
 * construction: gzip a byte array, read a file, purge disk cache entries for a list of books,
 * release a resource, drain an input stream, or shut down the Wi-Fi transfer server. create builds
 * a fresh instance with the same variant and target, and invoke calls create and then
 * invokeSuspend directly on it. invokeSuspend does all its work on the calling thread and never
 * returns a suspension marker. Checked exceptions from the work escape unwrapped through
 * sneakyThrow.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.dorvatix.data.Book;
import com.dorvatix.sr.SrCore;
import com.dorvatix.wifitransfer.WifiTransferService;

import io.ktor.server.engine.EmbeddedServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;

/**
 * Single suspend lambda whose body is picked by variant. Values 0, 1, 4, 8 and 9 are
 * distinct cases, and any other value behaves as case 10. The target's expected type depends on variant.
 */
public final class StreamRespondCoroutine extends SuspendLambda implements ComposeInvoker<Object, Object, Object> {
    /**
     * Selects which body invokeSuspend runs and which type create casts the target to.
     */
    public final byte variant;
    /**
     * Payload for the chosen body; its runtime type must match the cast for the variant, or create
     * throws ClassCastException before any work starts.
     */
    public final Object target;

    public StreamRespondCoroutine(Object obj, Continuation continuation, byte b) {
        // Arity 2 matches the two-argument invoke, which receives a scope and a continuation.
        super(2, continuation);
        this.variant = b;
        this.target = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte b = this.variant;
        Object target = this.target;
        // Each cast checks the target type up front, so a mismatched target fails here rather than
        // partway through the job.
        switch (b) {
            case 0:
                return new StreamRespondCoroutine((byte[]) target, continuation, (byte) 0);
            case 1:
                return new StreamRespondCoroutine((File) target, continuation, (byte) 1);
            case 4:
                return new StreamRespondCoroutine((ArrayList) target, continuation, (byte) 4);
            case 8:
                return new StreamRespondCoroutine((AutoCloseable) target, continuation, (byte) 8);
            case 9:
                return new StreamRespondCoroutine((InputStream) target, continuation, (byte) 9);
            default:
                // Any variant other than 0, 1, 4, 8 or 9 is stored as 10 in the copy, so it keeps
                // the default behaviour.
                return new StreamRespondCoroutine((WifiTransferService) target, continuation, (byte) 10);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        Object scope = obj;
        Continuation completion = (Continuation) obj2;
        // Variants 0, 1 and 9 return the body's byte array to the caller; the other variants
        // discard the body's result and return Unit.
        switch (b) {
            case 0:
                return ((StreamRespondCoroutine) create(scope, completion)).invokeSuspend(unit);
            case 1:
                return ((StreamRespondCoroutine) create(scope, completion)).invokeSuspend(unit);
            case 4:
                ((StreamRespondCoroutine) create(scope, completion)).invokeSuspend(unit);
                return unit;
            case 8:
                ((StreamRespondCoroutine) create(scope, completion)).invokeSuspend(unit);
                return unit;
            case 9:
                return ((StreamRespondCoroutine) create(scope, completion)).invokeSuspend(unit);
            default:
                ((StreamRespondCoroutine) create(scope, completion)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object target = this.target;
            switch (this.variant) {
                case 0: {
                    // Rethrows if the coroutine was resumed with a failure result; every branch
                    // does this before its own work.
                    ResultKt.throwOnFailure(obj);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // Compresses into memory only; bos holds a complete gzip stream only once gz
                    // has been closed and its trailer written.
                    GZIPOutputStream gz = new GZIPOutputStream(bos);
                    byte[] data = (byte[]) target;
                    try {
                        gz.write(data);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            // On a write failure the gzip stream is still closed, and any error
                            // from closing is attached as suppressed so the original failure stays
                            // primary.
                            CloseableKt.closeFinally(gz, e);
                        }
                    }
                    // Closing finishes the deflater and writes the gzip trailer, which is why bos
                    // is read only after this call.
                    gz.close();
                    return bos.toByteArray();
                }
                case 1:
                    ResultKt.throwOnFailure(obj);
                    // The whole file is read into one array, so its size is bounded by available
                    // memory.
                    return FilesKt.readBytes((File) target);
                case 4:
                    ResultKt.throwOnFailure(obj);
                    ArrayList<Book> books = (ArrayList<Book>) target;
                    // For each book, both its batch entry and its artifacts are removed from the
                    // disk cache by book id; an empty list does nothing.
                    for (Book book : books) {
                        SrCore srCore = SrCore.INSTANCE;
                        srCore.getDiskCache().removeBatchBook(book.getId());
                        srCore.getDiskCache().removeArtifacts(book.getId());
                    }
                    return Unit.INSTANCE;
                case 8: {
                    ResultKt.throwOnFailure(obj);
                    AutoCloseable autoCloseable = (AutoCloseable) target;
                    // Picks a release action by runtime type in this order: close, executor
                    // shutdown, TypedArray recycle, retriever release, MediaDrm release; a type
                    // matching none of them raises IllegalArgumentException.
                    if (autoCloseable instanceof AutoCloseable) {
                        autoCloseable.close();
                    } else if (autoCloseable instanceof ExecutorService) {
                        ExecutorService executor = (ExecutorService) autoCloseable;
                        ForkJoinPool forkJoinPool = ForkJoinPool.commonPool();
                        // The common ForkJoinPool is shared across the process, so it is never
                        // shut down here.
                        if (executor != forkJoinPool) {
                            boolean terminated = executor.isTerminated();
                            if (!terminated) {
                                boolean interrupted = false;
                                // Waits in one-day slices until the executor terminates; the first
                                // interrupt escalates to shutdownNow and is remembered, and later
                                // interrupts only restart the wait.
                                executor.shutdown();
                                do {
                                    try {
                                        terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                                    } catch (InterruptedException e) {
                                        if (!interrupted) {
                                            executor.shutdownNow();
                                            interrupted = true;
                                        }
                                    }
                                } while (!terminated);
                                if (interrupted) {
                                    // Restores the interrupt flag that awaitTermination cleared,
                                    // so the caller can still see the interrupt.
                                    Thread.currentThread().interrupt();
                                }
                            }
                        }
                    } else if (autoCloseable instanceof TypedArray) {
                        ((TypedArray) autoCloseable).recycle();
                    } else if (autoCloseable instanceof MediaMetadataRetriever) {
                        ((MediaMetadataRetriever) autoCloseable).release();
                    } else {
                        if (!(autoCloseable instanceof MediaDrm)) {
                            throw new IllegalArgumentException();
                        }
                        ((MediaDrm) autoCloseable).release();
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    ResultKt.throwOnFailure(obj);
                    InputStream stream = (InputStream) target;
                    byte[] readAllBytes;
                    try {
                        // Reads the stream to its end; on failure the stream is closed and any
                        // close error is suppressed under the original one.
                        readAllBytes = ByteStreamsKt.readBytes(stream);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(stream, e);
                        }
                    }
                    // The stream is closed on success too, so ownership of the stream passes to
                    // this body.
                    stream.close();
                    return readAllBytes;
                }
                default: {
                    ResultKt.throwOnFailure(obj);
                    WifiTransferService wifiTransferService = (WifiTransferService) target;
                    // Stops the embedded server with a 500 ms grace period and a 1000 ms hard
                    // timeout, then clears the instance field and the static running flag and
                    // folder URI.
                    EmbeddedServer server = wifiTransferService.server;
                    if (server != null) {
                        server.stop(500L, 1000L);
                    }
                    wifiTransferService.server = null;
                    boolean wasRunning = WifiTransferService.running;
                    WifiTransferService.running = false;
                    WifiTransferService.folderUriString = null;
                    // Flag 1 also removes the foreground notification when the service leaves the
                    // foreground state.
                    wifiTransferService.stopForeground(1);
                    Log.i("WifiTransfer", "server stopped");
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable t) {
            // Any Throwable, checked or not, reaches the coroutine's caller unchanged.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
