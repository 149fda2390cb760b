/*
 * Writes a byte array into a DiskCache journal under a key, as a two-argument suspend lambda.
 * invoke makes a fresh copy through create with the given continuation and runs invokeSuspend on
 * that copy at once, so the instance that is invoked serves as a template. caseIndex picks a
 * switch branch, but all branches do the same work and differ only in the number carried into the
 * copy.
 */
package unnamed;

import coil3.disk.DiskCache;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that writes bytes to the cache journal under a key; every case does the same.
 */
public final class DiskWriteJob
extends SuspendLambda
implements SuspendFunction2 {
    /**
     * create keeps 0 and 1 as they are and turns every other value into 2.
     */
    public final byte caseIndex;
    public final DiskCache cache;
    public final String key;
    /**
     * Stored as given, with no copy made here.
     */
    public final byte[] data;

    public DiskWriteJob(DiskCache diskCache, String key, byte[] data, Continuation continuation, byte caseIndex) {
        // The arity of 2 matches invoke taking a scope and a continuation.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.cache = diskCache;
        this.key = key;
        this.data = data;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each case returns a copy that keeps its own case number.
        switch (this.caseIndex) {
            default: {
                byte[] byArray = this.data;
                return new DiskWriteJob(this.cache, this.key, byArray, continuation, (byte) 2);
            }
            case 0: {
                byte[] byArray = this.data;
                return new DiskWriteJob(this.cache, this.key, byArray, continuation, (byte) 0);
            }
            case 1:
        }
        byte[] byArray = this.data;
        return new DiskWriteJob(this.cache, this.key, byArray, continuation, (byte) 1);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        // The scope is only handed to create, which does not use it.
        CoroutineScope coroutineScope = (CoroutineScope) object;
        Continuation continuation = (Continuation) object2;
        switch (this.caseIndex) {
            // The suspend result is dropped and Unit is always returned.
            default: {
                ((DiskWriteJob) this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 0: {
                ((DiskWriteJob) this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 1:
        }
        ((DiskWriteJob) this.create(coroutineScope, continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.caseIndex) {
            default: {
                // Rethrows a failed resume result before writing.
                ResultKt.throwOnFailure(object);
                // There is no suspension point, so the write finishes in this call and Unit is
                // returned.
                this.cache.journal.put(this.key, this.data);
                return Unit.INSTANCE;
            }
            case 0: {
                ResultKt.throwOnFailure(object);
                this.cache.journal.put(this.key, this.data);
                return Unit.INSTANCE;
            }
            case 1:
        }
        ResultKt.throwOnFailure(object);
        this.cache.journal.put(this.key, this.data);
        return Unit.INSTANCE;
    }
}
