/*
 * Runs one of two background jobs for the app as a two-argument suspend lambda, chosen by the
 * variant byte. Variant 0 trims the diag_stages.txt log in the app's files directory, and any
 * other value runs ReaderPrefMigration.runIfNeeded. create copies the app and variant into a fresh
 * instance, and invoke builds one through create and runs its body at once. invokeSuspend does the
 * work without suspending and returns Unit either way.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;

import com.dorvatix.App;
import com.dorvatix.data.ReaderPrefMigration;

import java.io.File;
import java.io.RandomAccessFile;

public final class DiagnosticsTrimmer extends SuspendLambda implements ComposeInvoker<Object, Object, Object> {
    /**
     * Chooses the job: 0 trims the log and every other value migrates reader preferences. create
     * keeps this split by mapping 0 to 0 and everything else to 1.
     */
    public final byte variant;
    public final App app;

    public DiagnosticsTrimmer(App app, Continuation continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.app = app;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new DiagnosticsTrimmer(this.app, continuation, (byte) 0);
            default:
                return new DiagnosticsTrimmer(this.app, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                ((DiagnosticsTrimmer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((DiagnosticsTrimmer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                ResultKt.throwOnFailure(obj);
                File filesDir = this.app.getFilesDir();
                // getClass throws NullPointerException if the app has no files directory. This
                // line sits before the try, so that failure is not swallowed.
                filesDir.getClass();
                // Exceptions from opening, reading or rewriting the log are caught and dropped
                // below, so trimming never fails the coroutine.
                try {
                    // The length check, the read and the rewrite all happen under
                    // AppState.diagLock, so other code that locks on it can't interleave with the
                    // trim.
                    synchronized (AppState.diagLock) {
                        File file = new File(filesDir, "diag_stages.txt");
                        // Once the log passes 2 MiB, keep only its last 256 KiB.
                        if (file.length() > 2097152L) {
                            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
                            String str;
                            try {
                                // Example: a 3,000,000-byte file seeks to 2,737,856 and reads
                                // exactly 262,144 bytes. The cut is a byte offset, so a UTF-8
                                // character split there decodes as a replacement character.
                                randomAccessFile.seek(file.length() - 262144L);
                                byte[] bArr = new byte[262144];
                                randomAccessFile.readFully(bArr);
                                str = new String(bArr, Charsets.UTF_8);
                            } finally {
                                randomAccessFile.close();
                            }
                            // Overwrites the whole file with a marker line followed by the kept
                            // tail, so the file drops back to roughly 256 KiB.
                            FilesKt.writeText(file, "…（历史已截断）…\n".concat(str), Charsets.UTF_8);
                        }
                    }
                } catch (Throwable unused) {
                }
                break;
            default:
                ResultKt.throwOnFailure(obj);
                // Migration needs only the app; whether it does any work is decided inside
                // runIfNeeded.
                ReaderPrefMigration.INSTANCE.runIfNeeded(this.app);
                break;
        }
        return Unit.INSTANCE;
    }
}
