/*
 * Value type that carries a CancellationException as a continuation argument.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelledResult extends ContinuationArg {
    public final CancellationException exception;

    public CancelledResult(CancellationException exception) {
        this.exception = exception;
    }

    /**
     * Equality and hashCode both rest only on the wrapped exception, which keeps them consistent
     * with each other.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CancelledResult) {
                CancelledResult cancelledResult = (CancelledResult) obj;

                if (this.exception.equals(cancelledResult.exception)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public String toString() {
        return "Cancelled(exception=" + this.exception + ")";
    }
}
