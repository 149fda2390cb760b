/*
 * Wraps a Throwable as a ContinuationArg, rejecting CancellationException at construction and
 * taking equality, hash code and text from the wrapped exception alone.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class Failure extends ContinuationArg {
    public final Throwable exception;

    public Failure(Throwable th) {
        this.exception = th;
        // If throwIllegalArgumentMessage returns instead of throwing, the throw null raises a
        // NullPointerException, so a Failure around a CancellationException is never built.
        if (th instanceof CancellationException) {
            TransferCurve.throwIllegalArgumentMessage("Failure must not wrap a CancellationException");
            throw null;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality defers to the exceptions' own equals, which Throwable itself leaves as
            // identity.
            if (!(obj instanceof Failure) || !this.exception.equals(((Failure) obj).exception)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Failure(failure=" + this.exception + ")";
    }
}
