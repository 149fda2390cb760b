/*
 * Compose painter that loads an image for its current model in a coroutine and draws whichever
 * painter the latest load state produced. Loading follows the remember lifecycle: onRemembered
 * starts a job through launchJob, onForgotten and onAbandoned cancel it, and setModel restarts it
 * only while remembered. Each state passed to updateState is transformed, published on stateFlow
 * and turned into a painter kept in painterState. draw, intrinsicSize and the lifecycle callbacks
 * all read that painter. scope must be assigned before anything calls launchJob.
 */
package unnamed;

import kotlin.io.CloseableKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.coroutines.CoroutineContext;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.RememberObserver;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import android.os.Trace;

public final class AsyncImagePainter extends Painter implements RememberObserver {
    /**
     * Initial value of transform, applied to every incoming state in updateState until replaced.
     */
    public static final IdentityTransform DEFAULT_TRANSFORM = new IdentityTransform((byte) 7);
    public float alpha;
    public ColorFilter colorFilter;
    public ContentScale contentScale;
    /**
     * Set only after a successful launch in onRemembered and cleared when forgotten or abandoned;
     * setModel checks it to decide whether to start loading at once.
     */
    public boolean isRemembered;
    public Job2 job;
    public InputKey model;
    public Function1 onStateChange;
    public PendingJobHandle pendingJob;
    /**
     * Derived from stateFlow in the constructor, so it follows the same states.
     */
    public final StateFlowAdapter intrinsicSizeState;
    /**
     * Holds the latest non-null model; setModel never writes null into it.
     */
    public final TaskEventBus sizeState;
    /**
     * Last draw size, starting at the same sentinel that intrinsicSize returns when there is no
     * painter.
     */
    public long size;
    public final TaskEventBus stateFlow;
    /**
     * Starts as null, so until the first state arrives intrinsicSize returns the sentinel and draw
     * renders nothing.
     */
    public final MutableState2 painterState = StateWriter.mutableStateOf(null);
    public CoroutineScope scope;
    public Function1 transform;

    public AsyncImagePainter(InputKey model) {
        this.model = model;
        this.sizeState = ObjectsUtil.stateOf(model);
        this.stateFlow = ObjectsUtil.stateOf(EmptyImageState.EMPTY);
        this.intrinsicSizeState = BuiltinSerializersKt.sharedFlowOf(this.stateFlow);
        this.alpha = 1.0f;
        this.size = 9205357640488583168L;
        this.transform = DEFAULT_TRANSFORM;
        this.contentScale = ContentScaleDefaults.FIT;
    }

    @Override
    public final void onRemembered() {
        // The trace section is ended on both the normal and the exceptional path; if launchJob
        // throws, isRemembered stays false.
        Trace.beginSection("AsyncImagePainter.onRemembered");
        try {
            Painter currentPainter = currentPainter();
            // The current child painter, if it observes the remember lifecycle, is notified before
            // the load starts.
            RememberObserver rememberObserver = currentPainter instanceof RememberObserver ? (RememberObserver) currentPainter : null;
            if (rememberObserver != null) {
                rememberObserver.onRemembered();
            }
            launchJob();
            this.isRemembered = true;
            Trace.endSection();
        } catch (Throwable th) {
            Trace.endSection();
            throw th;
        }
    }

    @Override
    public final void onAbandoned() {
        Job2 job2 = this.job;
        RememberObserver rememberObserver = null;
        if (job2 != null) {
            // Cancels the load and clears the reference so a later onRemembered starts a fresh
            // job.
            job2.cancel(null);
        }
        this.job = null;
        Painter currentPainter = currentPainter();
        if (currentPainter instanceof RememberObserver) {
            rememberObserver = (RememberObserver) currentPainter;
        }
        if (rememberObserver != null) {
            rememberObserver.onAbandoned();
        }
        this.isRemembered = false;
    }

    @Override
    public final void onForgotten() {
        Job2 job2 = this.job;
        RememberObserver rememberObserver = null;
        if (job2 != null) {
            // Same teardown as onAbandoned, except the child painter receives onForgotten.
            job2.cancel(null);
        }
        this.job = null;
        Painter currentPainter = currentPainter();
        if (currentPainter instanceof RememberObserver) {
            rememberObserver = (RememberObserver) currentPainter;
        }
        if (rememberObserver != null) {
            rememberObserver.onForgotten();
        }
        this.isRemembered = false;
    }

    @Override
    public final long intrinsicSize() {
        Painter currentPainter = currentPainter();
        // With no current painter the sentinel size is reported.
        return currentPainter != null ? currentPainter.intrinsicSize() : 9205357640488583168L;
    }

    @Override
    public final boolean applyAlpha(float f) {
        // Stored and applied at draw time; returning true tells the caller this painter handles
        // alpha itself.
        this.alpha = f;
        return true;
    }

    @Override
    public final boolean applyColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override
    public final void draw(Measure measure) {
        DrawScope drawScope = measure.drawScope;
        long drawSize = drawScope.getSize();
        // The size field is written only when the draw size changes.
        if (!Sizes.equal(this.size, drawSize)) {
            this.size = drawSize;
        }
        Painter currentPainter = currentPainter();
        if (currentPainter != null) {
            // Alpha and color filter recorded by applyAlpha and applyColorFilter are passed
            // through here.
            currentPainter.render(measure, drawScope.getSize(), this.alpha, this.colorFilter);
        }
    }

    public final Painter currentPainter() {
        return (Painter) this.painterState.getValue();
    }

    public final void launchJob() {
        InputKey model = this.model;
        // A null model starts nothing and leaves any existing job running.
        if (model == null) {
            return;
        }
        CoroutineScope coroutineContextOwner = this.scope;
        if (coroutineContextOwner == null) {
            // Throws if scope was never assigned.
            ObjectsUtil.throwUninitialized("scope");
            throw null;
        }
        FetchAction fetch = new FetchAction(this, model, null, (byte) 1);
        CoroutineContext coroutineContext = coroutineContextOwner.getCoroutineContext();
        int i = CoroutineDebugConfig.mode;
        Dispatcher dispatcher = (Dispatcher) coroutineContext.get(Dispatcher.KEY);
        // With no dispatcher in the scope's context, or an Unconfined one, the fetch runs inside
        // the scope itself on Unconfined. Otherwise it runs in a new scope built from the same
        // context, with the found dispatcher wrapped. Either way it starts undispatched, so it
        // begins on the calling thread until its first suspension.
        LaunchedJob launched = (dispatcher == null || dispatcher.equals(Dispatchers.UNCONFINED)) ? BuildersKt2.launch(coroutineContextOwner, Dispatchers.UNCONFINED, StartMode.UNDISPATCHED, fetch) : BuildersKt2.launch(CloseableKt.scopeOf(new ContextWrapper(this.scope.getCoroutineContext())), new ContextWrapper2(dispatcher), StartMode.UNDISPATCHED, fetch);
        // The previous job is cancelled only after the new one is launched, so the two can briefly
        // overlap.
        Job2 job2 = this.job;
        if (job2 != null) {
            job2.cancel(null);
        }
        this.job = launched;
    }

    public final void setModel(InputKey newModel) {
        // Equal models, including two nulls, change nothing.
        if (!Intrinsics.areEqual(this.model, newModel)) {
            this.model = newModel;
            // Clearing the model stops the running load. A new model set while not remembered is
            // only stored, and loading waits for the next onRemembered.
            if (newModel == null) {
                Job2 job2 = this.job;
                if (job2 != null) {
                    job2.cancel(null);
                }
                this.job = null;
            } else if (this.isRemembered) {
                launchJob();
            }
            if (newModel != null) {
                this.sizeState.update(null, newModel);
            }
        }
    }

    public final ImageRequest updateRequest(ImageRequest request, boolean skipCache) {
        ImageBuilder builder = ImageRequest.newBuilder(request);
        // Every built request reports back to this painter through this listener.
        builder.listener = new MultiHolder(request, this, (byte) 2);
        RequestParams requestParams = request.params;
        // Defaults are filled in only where the incoming request left a value null, so explicit
        // settings win.
        if (requestParams.sizeResolver == null) {
            builder.sizeResolver = MeasurePolicy.DEFAULT;
        }
        if (requestParams.scale == null) {
            ContentScale contentScale = this.contentScale;
            int i = CoroutineDebugConfig.mode;
            // A FIT or INSIDE content scale maps to ScaleType.FIT; any other gives FILL.
            builder.scale = Intrinsics.areEqual(contentScale, ContentScaleDefaults.FIT) || Intrinsics.areEqual(contentScale, ContentScaleDefaults.INSIDE) ? ScaleType.FIT : ScaleType.FILL;
        }
        if (requestParams.precision == null) {
            builder.precision = Precision.INEXACT;
        }
        // Skipping the cache disables the memory, disk and network policies together.
        if (skipCache) {
            CacheMode cacheMode = CacheMode.DISABLED;
            builder.memoryPolicy = cacheMode;
            builder.diskPolicy = cacheMode;
            builder.networkPolicy = cacheMode;
        }
        return builder.build();
    }

    public final void updateState(ImageState input) {
        TaskEventBus flow = this.stateFlow;
        // Read before emitting so the previous state is still available for the crossfade and the
        // painter swap below.
        ImageState value = (ImageState) flow.getValue();
        // The transform runs first, so subscribers, the painter and onStateChange all see the
        // transformed state.
        ImageState state = (ImageState) this.transform.invoke(input);
        flow.emit(state);
        ContentScale contentScale = this.contentScale;
        Painter painter = null;
        ImageResult imageResult = null;
        if (state instanceof SuccessResult) {
            imageResult = ((SuccessResult) state).result;
        } else if (state instanceof ErrorResult) {
            imageResult = ((ErrorResult) state).result;
        }
        if (imageResult != null) {
            // Only success and error states carry a result; the provider stored in the request's
            // extras decides whether a crossfade applies.
            Fetcher fetcher = ((Provider2) BuiltinSerializersKt.getExtra(imageResult.getRequest(), PreferenceBuilder.PROVIDER_KEY)).create(CloseableKt.DEFAULT, imageResult);
            if (fetcher instanceof SuccessInfo) {
                Painter previousPainter = value.getPainter();
                // The crossfade starts from the old painter only when the previous state was
                // loading; otherwise it has no start image.
                Painter previous = value instanceof LoadingState ? previousPainter : null;
                Painter next = state.getPainter();
                TaggedDispatcher crossfadeSpec = TimingDefaults.DEFAULT;
                long duration = Closeables.toDuration(((SuccessInfo) fetcher).durationMillis, DurationUnit.MILLISECONDS);
                // The fade-start flag is false only for a SuccessResult2 result that was served
                // from cache.
                boolean fadeStart = !(imageResult instanceof SuccessResult2) || !((SuccessResult2) imageResult).cached;
                painter = new CrossfadePainter(previous, next, contentScale, duration, fadeStart, ((Boolean) BuiltinSerializersKt.getExtra(imageResult.getRequest(), IconCache.KEY_ANIMATE)).booleanValue());
            }
        }
        // Without a crossfade, the state's own painter is used.
        if (painter == null) {
            painter = state.getPainter();
        }
        this.painterState.setValue(painter);
        // Compares the states' own painters, not the crossfade wrapper, so the old painter is
        // forgotten and the new one remembered when the underlying image changes.
        if (value.getPainter() != state.getPainter()) {
            Painter oldPainter = value.getPainter();
            RememberObserver rememberObserver = oldPainter instanceof RememberObserver ? (RememberObserver) oldPainter : null;
            if (rememberObserver != null) {
                rememberObserver.onForgotten();
            }
            Painter newPainter = state.getPainter();
            RememberObserver rememberObserver2 = newPainter instanceof RememberObserver ? (RememberObserver) newPainter : null;
            if (rememberObserver2 != null) {
                rememberObserver2.onRemembered();
            }
        }
        Function1 function1 = this.onStateChange;
        if (function1 != null) {
            // The callback receives the transformed state after the new painter is set.
            function1.invoke(state);
        }
    }
}
