/*
 * Runnable that does one of two jobs on an OwnerView, picked by the byte kind. Kind 0 runs the
 * view's queued out-of-frame actions, and any other kind delivers the view's stored hover-exit
 * event.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

public final class OwnerRunnable implements Runnable {
    public final byte classId;
    public final OwnerView owner;

    public OwnerRunnable(OwnerView ownerView, byte b) {
        this.classId = b;
        this.owner = ownerView;
    }

    @Override
    public final void run() {
        byte b = this.classId;
        OwnerView ownerView = this.owner;
        switch (b) {
            case 0:
                OnBackPressedCallbackStack onBackPressedCallbackStack = ownerView.outOfFrameActions;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // Actions are taken from the end, so the most recently queued one runs first.
                    // Actions queued during the drain also run before the loop ends.
                    while (!onBackPressedCallbackStack.isEmpty()) {
                        ((ActionCallback) onBackPressedCallbackStack.removeLast()).invoke();
                    }
                    return;
                } finally {
                    // The trace section is closed even if an action throws.
                    Trace.endSection();
                }
            default:
                ownerView.hoverExitPending = false;
                MotionEvent motionEvent = ownerView.lastHoverEvent;
                motionEvent.getClass();
                // 10 is MotionEvent.ACTION_HOVER_EXIT. Any other stored action is reported as an
                // illegal state instead of being sent.
                if (motionEvent.getActionMasked() == 10) {
                    ownerView.sendHoverExit(motionEvent);
                    return;
                } else {
                    TransferCurve.throwIllegalState("The ACTION_HOVER_EXIT event was not cleared.");
                    return;
                }
        }
    }
}
