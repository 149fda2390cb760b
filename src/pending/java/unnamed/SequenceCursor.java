/*
 * Starts a cursor at -1 with both flags false, holding a FlagsBuilder whose three counts are
 * preset to -1.
 */
package unnamed;

public final class SequenceCursor {
    public final FlagsBuilder bounds;
    public int cursor;
    public boolean finished;
    public boolean started;

    public SequenceCursor() {
        FlagsBuilder flags = new FlagsBuilder();
        flags.countC = -1;
        flags.countE = -1;
        flags.countF = -1;
        this.bounds = flags;
        this.cursor = -1;
    }
}
