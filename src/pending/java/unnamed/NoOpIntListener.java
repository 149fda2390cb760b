/*
 * IntCallback whose accept ignores every value it receives.
 */
package unnamed;

public final class NoOpIntListener implements IntCallback {
    @Override
    public final void accept(int i) {
    }
}
