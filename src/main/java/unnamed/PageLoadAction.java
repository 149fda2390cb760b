/*
 * Coroutine body that uses a size value to choose between two outcomes: storing a pair for a
 * prompt, or starting downloads right away. The two byte modes run the same test and differ only
 * in the pair type written to the result holder and in which enqueueDownloads helper they call.
 * create copies every captured field into a fresh instance, and invoke builds that copy and runs
 * invokeSuspend on it once.
 */
package unnamed;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.util.ArrayList;

public final class PageLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Mode 0 uses kotlin.Pair and the SmbBrowseUi helper; any other value uses ObjectPair and the
     * WebDavBrowseKt helper.
     */
    public final byte mode;
    public final LongBox2 source;
    public final ArrayList pageList;
    public final MutableState result;
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;

    public PageLoadAction(LongBox2 source, ArrayList pageList, MutableState result,
            CoroutineScope scope, Context context, MutableState stateA, MutableState stateB,
            MutableState stateC, Continuation completion, byte mode) {
        super(2, completion);
        this.mode = mode;
        this.source = source;
        this.pageList = pageList;
        this.result = result;
        this.scope = scope;
        this.context = context;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Any nonzero mode becomes 1 in the copy, and both values reach the default branches.
        switch (mode) {
            case 0:
                return new PageLoadAction(source, pageList, result, scope, context, stateA, stateB, stateC, completion, (byte) 0);
            default:
                return new PageLoadAction(source, pageList, result, scope, context, stateA, stateB, stateC, completion, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        byte b = mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope receiver = (CoroutineScope) value;
        Continuation continuation = (Continuation) completion;
        switch (b) {
            case 0: {
                PageLoadAction action = (PageLoadAction) create(receiver, continuation);
                // invokeSuspend is called directly and its return value is ignored. The body shown
                // has no suspension points, so it finishes within this call.
                action.invokeSuspend(unit);
                return unit;
            }
            default: {
                PageLoadAction action = (PageLoadAction) create(receiver, continuation);
                action.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        byte b = mode;
        Unit unit = Unit.INSTANCE;
        // Rethrows when the incoming value is a failed Result.
        kotlin.ResultKt.throwOnFailure(value);
        switch (b) {
            case 0: {
                // Values above 134217728 (128 × 1048576) store a pair instead of enqueueing; equal
                // or smaller values are enqueued at once.
                if (source.value > 134217728L) {
                    // Ceiling division by 1048576. For example, 200000000 gives (200000000 +
                    // 1048575) / 1048576 = 191. The second member of the pair is the number of
                    // entries in pageList.
                    Integer totalCount = new Integer((int) ((source.value + 1048575L) / 1048576L));
                    Integer availableCount = new Integer(pageList.size());
                    result.setValue(new kotlin.Pair(totalCount, availableCount));
                } else {
                    SmbBrowseUi.enqueueDownloads(scope, context, stateA, stateB, stateC, pageList);
                }
                return unit;
            }
            default: {
                if (source.value > 134217728L) {
                    Integer totalCount = new Integer((int) ((source.value + 1048575L) / 1048576L));
                    Integer availableCount = new Integer(pageList.size());
                    result.setValue(new ObjectPair(totalCount, availableCount));
                } else {
                    WebDavBrowseKt.enqueueDownloads(scope, context, stateA, stateB, stateC, pageList);
                }
                return unit;
            }
        }
    }
}
