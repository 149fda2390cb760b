/*
 * ChannelValue carrying one elapsed time value, fixed at construction.
 */
package unnamed;

public final class ElapsedValue extends ChannelValue {
    public final long elapsed;

    public ElapsedValue(long elapsed) {
        super();
        this.elapsed = elapsed;
    }
}
