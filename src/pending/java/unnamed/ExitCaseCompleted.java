/*
 * Stateless singleton marker compared by identity with INSTANCE; toString yields a fixed label.
 */
package unnamed;

public final class ExitCaseCompleted extends ContinuationArg {
    public static final ExitCaseCompleted INSTANCE = new ExitCaseCompleted();

    @Override
    public final String toString() {
        return "ExitCase.Completed";
    }
}
