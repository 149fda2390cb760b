/*
 * Drives one animated value. A shared state object holds the value, its velocity vector and the
 * last frame time, while the running flag and target value are observable states. Every animate,
 * snap and stop call runs under one mutex, so only one of them changes that state at a time. The
 * animateTo field serves as a pair of converters: first turns a value into a FloatChannel vector,
 * and second turns a vector back into a value. Clamping and animation setup both go through that
 * pair. The bounds default to negative and positive infinity constants picked by the type of the
 * velocity vector.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatableRunner {
    public final AnimationState2 state;
    public final ParcelableSnapshotMutableState isRunning;
    public final ParcelableSnapshotMutableState targetValue;
    public final MutexImpl mutatorMutex;
    public final SpringSpec defaultSpec;
    public final AnimationState animateTo;
    public final Object initialValue;
    public final FloatChannel defaultLowerBound;
    public final FloatChannel defaultUpperBound;
    public final FloatChannel lowerBound;
    public final FloatChannel upperBound;

    public AnimatableRunner(Object obj, AnimationState animateTo, Object obj2) {
        this.animateTo = animateTo;
        this.initialValue = obj2;
        // The state starts at the initial value obj; the type of its velocity vector decides which
        // bounds are chosen below.
        this.state = new AnimationState2(animateTo, obj, null, 60);
        this.isRunning = StateWriter.createState(Boolean.FALSE);
        this.targetValue = StateWriter.createState(obj);
        this.mutatorMutex = new MutexImpl();
        this.defaultSpec = new SpringSpec(obj2);
        FloatChannel floatChannel = this.state.velocity;
        // Bounds are chosen by the velocity vector's runtime type: FloatVector1D, FloatVector2D
        // and AnimationVector3D each get their own infinity constants, and any other type falls
        // back to the Rect-named ones.
        boolean zIsa = floatChannel instanceof FloatVector1D;

        this.defaultLowerBound = zIsa ? MangaUiUtils.negInfinityDp
                : floatChannel instanceof FloatVector2D ? MangaUiUtils.negInfinityDpSize
                : floatChannel instanceof AnimationVector3D ? MangaUiUtils.negInfinityDp3
                : MangaUiUtils.negInfinityRect;

        this.defaultUpperBound = zIsa ? MangaUiUtils.posInfinityDp
                : floatChannel instanceof FloatVector2D ? MangaUiUtils.posInfinityDpSize
                : floatChannel instanceof AnimationVector3D ? MangaUiUtils.posInfinityDp3
                : MangaUiUtils.posInfinityRect;
        // The active bounds start equal to the defaults, which clampToBounds treats as having no
        // bounds at all.
        this.lowerBound = this.defaultLowerBound;
        this.upperBound = this.defaultUpperBound;
    }

    public AnimatableRunner(Object obj, AnimationState animateTo, Object obj2, int i) {
        // Mask bit value 4 marks the third argument as omitted: mask 4 passes null, mask 0 passes
        // obj2 through.
        this(obj, animateTo, (i & 4) != 0 ? null : obj2);
    }

    public static Object animateTo$default(
            AnimatableRunner animatableRunner,
            Object obj,
            Mapper mapper,
            Function1 function1,
            Continuation continuation,
            int i) {
        // Mask bit 2 means no spec was given, so the default spring spec is used; bit 8 below
        // likewise drops the end callback.
        if ((i & 2) != 0) {
            mapper = animatableRunner.defaultSpec;
        }
        Mapper mapper2 = mapper;
        // The current velocity vector is turned into a value here and back into a vector via first
        // when the TargetAnimation is built, which gives the animation its starting velocity.
        Object objInvoke = ((CallbackPair) animatableRunner.animateTo).second.invoke(animatableRunner.state.velocity);
        if ((i & 8) != 0) {
            function1 = null;
        }
        Object currentValue = animatableRunner.getCurrentValue();
        AnimationState converter = animatableRunner.animateTo;
        TargetAnimation targetAnimation = new TargetAnimation(mapper2, converter, currentValue, obj, (FloatChannel) ((CallbackPair) converter).first.invoke(objInvoke));
        // The frame time is read before the lock is requested, so it reflects the state when the
        // call was made, not once an earlier operation releases the mutex.
        long lastFrameTime = animatableRunner.state.lastFrameTime;
        // The result may be the coroutine suspension marker, which callers must pass through
        // unchanged.
        return MutexImpl.withLock(animatableRunner.mutatorMutex, new BoundedFlowStepJob(animatableRunner, objInvoke, targetAnimation, lastFrameTime, function1, null), continuation);

    }
    /**
     * Returns obj untouched, without any conversion, when both bounds are still the defaults.
     * Otherwise each vector component outside [lower, upper] is clamped; for example, with bounds
     * 0..10 a component of 12 becomes 10. A new value is built only if some component changed, and
     * otherwise the original object is returned.
     */
    public final Object clampToBounds(Object obj) {
        FloatChannel floatChannel = this.defaultLowerBound;
        FloatChannel floatChannel2 = this.lowerBound;
        boolean lowerIsDefault = Intrinsics.areEqual(floatChannel2, floatChannel);
        FloatChannel floatChannel3 = this.upperBound;
        if (!lowerIsDefault || !Intrinsics.areEqual(floatChannel3, this.defaultUpperBound)) {
            CallbackPair callbackPair = (CallbackPair) this.animateTo;
            FloatChannel floatChannel4 = (FloatChannel)callbackPair.first.invoke(obj);
            int size = floatChannel4.getSize();
            boolean z = false;
            for (int i = 0; i < size; i++) {
                if (floatChannel4.get(i) < floatChannel2.get(i) || floatChannel4.get(i) > floatChannel3.get(i)) {
                    floatChannel4.set(RangeUtils.clamp(floatChannel4.get(i), floatChannel2.get(i), floatChannel3.get(i)), i);
                    z = true;
                }
            }
            if (z) {
                return callbackPair.second.invoke(floatChannel4);
            }
        }
        return obj;
    }
    /**
     * Clears velocity, frame time and the running flag but leaves the current value and target as
     * they are; it does not take the mutex itself.
     */
    public final void reset() {
        AnimationState2 animationState =  state;
        animationState.velocity.reset();
        animationState.lastFrameTime = Long.MIN_VALUE;
        isRunning.setValue(Boolean.FALSE);
    }

    public final Object getCurrentValue() {
        return state.valueState.getValue();
    }

    public final Object snapTo(Continuation continuation, Object obj) {
        SnapToBlock snapToBlock = new SnapToBlock(this, obj, null);
        // Runs the snap block under the same mutex as animations, so it waits for any operation
        // holding the lock; the block's own result is dropped, and Unit is returned, or the
        // suspension marker if the call suspended.
        Object objWithLock = MutexImpl.withLock(mutatorMutex, snapToBlock, continuation);
        Unit unit = Unit.INSTANCE;
        return objWithLock == CoroutineSingletons.COROUTINE_SUSPENDED ? objWithLock : unit;
    }

    public final Object stop(SuspendLambda suspendLambda) {
        // Same locking and return pattern as snapTo, with AnimatableAction variant 4 as the locked
        // block.
        Object objWithLock = MutexImpl.withLock(
                mutatorMutex,
                new AnimatableAction(this, null, (byte) 4),
                suspendLambda);
        Unit unit = Unit.INSTANCE;
        return objWithLock == CoroutineSingletons.COROUTINE_SUSPENDED ? objWithLock : unit;
    }
}
