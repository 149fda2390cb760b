/*
 * Runs as a two-argument coroutine body that shows a short toast reporting how many megabytes of
 * one book's cache were cleared. invoke asks create for a fresh copy bound to the given
 * continuation, then runs that copy's body at once with Unit. Every copy shares the same context
 * and size box, so the toast reads the size value at the moment the body runs.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class ClearBookCacheAction extends SuspendLambda implements ComposeInvoker<Object, Object, Object> {
    /**
     * Selects the branch in each method. Both branches behave the same, and create keeps 0 as 0
     * and turns any other value into 1.
     */
    public final byte classId;
    public final Context $context;
    public final LongBox2 $cachedSize;

    public ClearBookCacheAction(Context context, LongBox2 cachedSize, Continuation continuation, byte classId) {
        // The 2 is the lambda's arity, matching the scope and continuation that invoke receives.
        super(2, continuation);
        this.classId = classId;
        this.$context = context;
        this.$cachedSize = cachedSize;
    }

    /**
     * The value from invokeSuspend is ignored and Unit is returned, so the toast has already been
     * shown on the calling thread when this returns.
     */
    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object receiver, Object completion) {
        byte b = this.classId;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) receiver;
        Continuation continuation = (Continuation) completion;
        switch (b) {
            case 0:
                ((ClearBookCacheAction) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((ClearBookCacheAction) create(scope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new ClearBookCacheAction(this.$context, this.$cachedSize, continuation, (byte) 0);
            default:
                return new ClearBookCacheAction(this.$context, this.$cachedSize, continuation, (byte) 1);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Divides the stored size by 1024 twice, so 3,145,728 shows as 3 MB; 0 is the
                // short toast duration.
                Toast.makeText(this.$context, "已清理此书缓存 " + this.$cachedSize.value / 1024 / 1024 + " MB", 0).show();
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                Toast.makeText(this.$context, "已清理此书缓存 " + this.$cachedSize.value / 1024 / 1024 + " MB", 0).show();
                return unit;
        }
    }
}
