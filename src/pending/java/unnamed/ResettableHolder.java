/*
 * Holds one ByteSwitchAction reference, which reset() sets back to null.
 */
package unnamed;

public final class ResettableHolder extends ResettableBase {
    public ByteSwitchAction target;

    @Override
    public final void reset() {
        this.target = null;
    }
}
