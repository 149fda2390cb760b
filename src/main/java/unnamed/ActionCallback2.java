package unnamed;

/**
 * A long value kept across calls (a remembered time stamp such as the last feedback time); the
 * library content passes it on to its list and grid, where it may be null.
 */
public final class ActionCallback2 {
    private long value;

    public ActionCallback2(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
