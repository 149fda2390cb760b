/*
 * Completion listener that resumes the held continuation with the unit value whatever the cause,
 * null or an error, and reports that it does not handle cancelling.
 */
package unnamed;

public final class ResumeOnErrorHandler extends CompletionListener {
    public final ResumableContinuation continuation;

    public ResumeOnErrorHandler(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean handlesCancelling() {
        return false;
    }

    @Override
    public final void onComplete(Throwable cause) {
        continuation.resumeWith(UnitValue.INSTANCE);
    }
}
