package unnamed;

/**
 * Receiver for nested scroll deltas.
 */
public interface NestedScrollHandler {
    /**
     * The default factor of 0 means the handler does not scale scrolling.
     */
    default float getScrollFactor() {
        return 0.0f;
    }

    void onNestedScroll(Config config, int i, int[] values, int[] outValues);
}
