/*
 * Mutable holder pairing two IntQueue instances with a counter and dirty flag.
 */
package unnamed;

public final class TwoQueueHolder {
    public final IntQueue primaryQueue = new IntQueue();
    public final IntQueue secondaryQueue = new IntQueue();
    public int count;
    public boolean dirty;
}
