/*
 * Implements oz4 by passing each float delta to onDelta and returning its float result. It also
 * exposes three boolean states, each created holding false. d runs v76.n with an e7 built from
 * this instance, returns the suspension marker unchanged, and returns e96.a for any other result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DragScrollState implements oz4 {
    public final Function1 onDelta;
    public final hw0 scrollHandler;
    public final bf3 mutatorMutex;
    public final wx3 scrollInProgress;
    public final wx3 isDragging;
    public final wx3 isFlinging;

    public DragScrollState(Function1 _onDelta) {
        this.onDelta = _onDelta;
        this.scrollHandler = new hw0(this);
        mutatorMutex = new bf3();
        Boolean initial = Boolean.FALSE;
        scrollInProgress = n42.F(initial);
        isDragging = n42.F(initial);
        isFlinging = n42.F(initial);
    }

    @Override
    public final boolean a() {
        // Unboxed, so the state must hold a non-null Boolean.
        return (Boolean) this.scrollInProgress.getValue();
    }

    @Override
    public final Object d(ve3 inputsource, eq1 function2, dl0 continuation) {
        Object result = v76.n(new e7(this, inputsource, function2, null), continuation);
        if (result == wm0.COROUTINE_SUSPENDED) {
            return result;
        }
        return e96.a;
    }

    @Override
    public final float e(float f) {
        // onDelta must return a Number, or the cast throws.
        return ((Number) this.onDelta.invoke(Float.valueOf(f))).floatValue();
    }
}
