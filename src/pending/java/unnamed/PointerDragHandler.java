/*
 * Runs drag detection for Compose pointer input: each call to invoke wraps the shared state
 * references in fresh callback objects, hands them to GestureDetectors.detectDrag, and returns
 * either the suspension marker or Unit.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Pointer input handler that runs drag detection using the three shared state references.
 */
public final class PointerDragHandler implements PointerInputEventHandler {

    /**
     * first goes to both DoneCallback and PageBlock, while second and third reach only
     * DoneCallback.
     */
    public final StateRef first;
    public final StateRef second;
    public final StateRef third;

    public PointerDragHandler(StateRef first, StateRef second, StateRef third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(FolderRepo scope, SuspendContinuation completion) {
        DoneCallback lockReaderFlag = new DoneCallback(this.first, this.second, this.third, (byte) 4);
        PageBlock tm = new PageBlock(this.first, (byte) 29);
        float threshold = GestureDefaults.threshold;
        DispatchFunction3 abortException = new DispatchFunction3((byte) 15);
        ProgressRecord removeForVersion = new ProgressRecord((byte) 16);
        // The callbacks are rebuilt on every invoke, so gesture state lasts between sessions only
        // through the StateRef fields.
        Object forEachGestur = GestureDetectors.detectDrag(scope, new PageLoadCoroutine(abortException, tm, lockReaderFlag, removeForVersion, null, (byte) 0), completion);
        // Passes through suspension so the coroutine machinery can resume this call later.
        if (forEachGestur == SuspendState.COROUTINE_SUSPENDED) {
            return forEachGestur;
        }
        // Unit means detection finished without suspending.
        return Unit.INSTANCE;
    }
}
