/*
 * Runs one of four small suspend bodies, chosen by the kind byte. Kind 0 calls SmbGateway.prewarm
 * and ignores any failure. Kinds 1 to 3 are predicates: a non-FinishedItem item, a Recomposer in
 * ShutDown, or a SharingCommand other than START. The invoke method builds a fresh copy through
 * create, which carries the kind and stores the argument in value, and then runs invokeSuspend on
 * that copy, where the stored argument is read back.
 */
package unnamed;

import androidx.compose.runtime.Recomposer;

import com.sydedex.elroro.smb.SmbGateway;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.SharingCommand;

public final class SmbPrewarmCoroutine extends SuspendLambda implements ComposeInvoker<Object, Object, Object> {
    /**
     * Chooses the body in create, invoke and invokeSuspend; 0, 1 and 2 are matched explicitly and
     * any other value falls to the last branch.
     */
    public final byte kind;
    /**
     * Argument given to create, set on the new copy before invokeSuspend casts it to the type for
     * its kind.
     */
    public Object value;

    /**
     * The int is the arity handed to SuspendLambda; create always passes 2 for the argument plus
     * continuation.
     */
    public SmbPrewarmCoroutine(int i, Continuation continuation, byte b) {
        super(i, continuation);

        this.kind = b;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch keeps its own kind, except default, which always produces kind 3, so an
        // out-of-range kind becomes 3 on the copy.
        switch (this.kind) {
            case 0:
                SmbPrewarmCoroutine smbPrewarmCoroutine = new SmbPrewarmCoroutine(2, continuation, (byte) 0);
                smbPrewarmCoroutine.value = obj;
                return smbPrewarmCoroutine;
            case 1:
                SmbPrewarmCoroutine smbPrewarmCoroutine2 = new SmbPrewarmCoroutine(2, continuation, (byte) 1);
                smbPrewarmCoroutine2.value = obj;
                return smbPrewarmCoroutine2;
            case 2:
                SmbPrewarmCoroutine smbPrewarmCoroutine3 = new SmbPrewarmCoroutine(2, continuation, (byte) 2);
                smbPrewarmCoroutine3.value = obj;
                return smbPrewarmCoroutine3;
            default:
                SmbPrewarmCoroutine smbPrewarmCoroutine4 = new SmbPrewarmCoroutine(2, continuation, (byte) 3);
                smbPrewarmCoroutine4.value = obj;
                return smbPrewarmCoroutine4;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((SmbPrewarmCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                // Kind 0 discards whatever invokeSuspend returns and reports Unit.
                return Unit.INSTANCE;
            case 1:
                return ((SmbPrewarmCoroutine) create((IndexedItem) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SmbPrewarmCoroutine) create((Recomposer.State) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SmbPrewarmCoroutine) create((SharingCommand) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.value;
                // Rethrows if the coroutine was resumed with a failure result, before any work is
                // done.
                ResultKt.throwOnFailure(obj);
                try {
                    SmbGateway.INSTANCE.prewarm();
                } catch (Throwable unused) {
                    // Prewarming is best effort; failures are ignored.
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                IndexedItem indexedItem = (IndexedItem) this.value;
                // Yields false only for a FinishedItem and true for every other item.
                return Boolean.valueOf(!(indexedItem instanceof FinishedItem));
            case 2:
                ResultKt.throwOnFailure(obj);
                Recomposer.State serviceState = (Recomposer.State) this.value;
                // True only when the state is exactly ShutDown.
                return Boolean.valueOf(serviceState == Recomposer.State.ShutDown);
            default:
                ResultKt.throwOnFailure(obj);
                SharingCommand appStartState = (SharingCommand) this.value;
                // True for every command except START.
                return Boolean.valueOf(appStartState != SharingCommand.START);
        }
    }
}
