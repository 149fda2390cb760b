/*
 * Runs one of three short actions on a Context and a MutableState when started as a coroutine
 * body. invoke calls create to build a fresh instance with the same variant, context and state,
 * then runs invokeSuspend on that copy with Unit. The variant decides what the state must hold:
 * variant 1 reads it as a String or null, variant 2 as a non-null Number, and variant 0 only
 * writes null into it.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;

import android.content.Context;
import android.widget.Toast;

import coil3.SingletonImageLoader;
import coil3.memory.MemoryCache;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

import com.dorvatix.sr.NpuModelDownload;

/**
 * Coroutine bodies that use the context and a status state. Variant 0 resets covers, 1 shows a
 * pending toast message, and 2 finds the NPU model package downloaded already.
 */
public final class ModelDownloadCoroutine extends SuspendLambda implements ComposeInvoker<Object, Object, Object> {
    /**
     * Only 0 and 1 have their own branches; any other value behaves as variant 2 in create, invoke
     * and invokeSuspend.
     */
    public final byte variant;
    public final Context $context;
    public final MutableState $downloadStatus$delegate;

    /**
     * This constructor always fixes the variant at 1; the other one takes the variant as an
     * argument.
     */
    public ModelDownloadCoroutine(MutableState downloadStatus, Context context, Continuation continuation) {
        // Arity 2 matches invoke, which receives the coroutine scope and the completion
        // continuation.
        super(2, continuation);
        this.variant = 1;
        this.$downloadStatus$delegate = downloadStatus;
        this.$context = context;
    }

    public ModelDownloadCoroutine(Context context, MutableState downloadStatus, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.$context = context;
        this.$downloadStatus$delegate = downloadStatus;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        byte b = this.variant;
        MutableState mutableState = this.$downloadStatus$delegate;
        Context context = this.$context;
        switch (b) {
            case 0:
                return new ModelDownloadCoroutine(context, mutableState, continuation, (byte) 0);
            case 1:
                return new ModelDownloadCoroutine(mutableState, context, continuation);
            default:
                return new ModelDownloadCoroutine(context, mutableState, continuation, (byte) 2);
        }
    }

    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object scope, Object continuation) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineContextOwner = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        switch (b) {
            case 0:
                ((ModelDownloadCoroutine) create(coroutineContextOwner, completion)).invokeSuspend(unit);
                return unit;
            case 1:
                ((ModelDownloadCoroutine) create(coroutineContextOwner, completion)).invokeSuspend(unit);
                return unit;
            default:
                return ((ModelDownloadCoroutine) create(coroutineContextOwner, completion)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.$downloadStatus$delegate;
        Context context = this.$context;
        switch (b) {
            case 0: {
                // If the resumed value is a failed Result, this rethrows its exception before any
                // UI work runs.
                kotlin.ResultKt.throwOnFailure(result);
                // The image loader may have no memory cache, so the clear only runs when one
                // exists.
                MemoryCache cache = SingletonImageLoader.get(context).getMemoryCache();
                if (cache != null) {
                    cache.clear();
                }
                // A duration of 0 is Toast.LENGTH_SHORT. The state is reset to null only after the
                // toast is shown.
                Toast.makeText(context, "\u5df2\u6062\u590d\u9ed8\u8ba4\u5c01\u9762", 0).show();
                mutableState.setValue(null);
                return unit;
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(result);
                String value = (String) mutableState.getValue();
                // A null value means no message is pending, so nothing is shown. Clearing the
                // state after showing keeps a later run from showing the same text again.
                if (value != null) {
                    Toast.makeText(context, value, 0).show();
                    mutableState.setValue(null);
                }
                return unit;
            }
            default: {
                kotlin.ResultKt.throwOnFailure(result);
                NpuModelDownload download = NpuModelDownload.INSTANCE;
                // The state's Number is narrowed with intValue, so a Long 3 is passed as 3. The
                // call's return value becomes the coroutine result.
                return download.downloadedApk(context, ((Number) mutableState.getValue()).intValue());
            }
        }
    }
}
