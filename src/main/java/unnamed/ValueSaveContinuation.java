/*
 * Runs a key-and-value save on the repository as a two-argument coroutine body, and both kinds
 * take the same path in every method. invoke makes a fresh copy through create and runs its
 * invokeSuspend with Unit, which returns whatever saveValue returns.
 */
package unnamed;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ValueSaveContinuation extends SuspendLambda implements ComposeInvoker {
    public final byte kind;
    public final ReaderSession repository;

    public final String key;
    public final String value;

    public ValueSaveContinuation(ReaderSession readerSession, String str, String str2, Continuation continuation, byte kind) {
        // Arity 2 matches invoke's two arguments, the receiver and the continuation.
        super(2, continuation);
        this.kind = kind;
        this.repository = readerSession;
        this.key = str;
        this.value = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new ValueSaveContinuation(this.repository, this.key, this.value, continuation, (byte) 0);
            default:
                return new ValueSaveContinuation(this.repository, this.key, this.value, continuation, (byte) 1);
        }
    }

    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                return ((ValueSaveContinuation) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ValueSaveContinuation) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // Rethrows if the resumed result is a failure, before any save is attempted.
                ResultKt.throwOnFailure(obj);
                return this.repository.saveValue(this.key, this.value);
            default:
                ResultKt.throwOnFailure(obj);
                return this.repository.saveValue(this.key, this.value);
        }
    }
}
