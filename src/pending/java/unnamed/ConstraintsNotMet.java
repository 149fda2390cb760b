/*
 * Result of a failed constraint check, carrying an int reason, with equality and hash based on
 * that reason alone.
 */
package unnamed;

public final class ConstraintsNotMet extends ConstraintCheckResult {
    public final int reason;

    public ConstraintsNotMet(int i) {
        this.reason = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintsNotMet)) {
            return false;
        }
        return this.reason == ((ConstraintsNotMet) obj).reason;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.reason);
    }

    @Override
    public final String toString() {
        // Prints as ConstraintsNotMet(reason=N), with the closing parenthesis appended.
        return ComposerStore.finishWithChar(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}
