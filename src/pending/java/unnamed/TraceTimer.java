/*
 * Holds paired source and target state for one label. Each side has a g22 named from the label, so
 * "fade" gives "fade source" and "fade target". The enabled flags start true for source and false
 * for target, and the alphas start at 0 and 1. The elapsed offset starts at 0, and all four start
 * and end times start at -1.
 */
package unnamed;

public final class TraceTimer {
    public final g22 sourceTrace;
    public final g22 targetTrace;
    public final wx3 sourceEnabled = n42.F(Boolean.TRUE);
    public final wx3 targetEnabled = n42.F(Boolean.FALSE);
    public final sx3 sourceAlpha = new sx3(0.0f);
    public final ux3 elapsedOffset = new ux3(0L);
    public final sx3 targetAlpha = new sx3(1.0f);
    public long sourceStartTime;
    public long sourceEndTime;
    public long targetStartTime;
    public long targetEndTime;

    public TraceTimer(String str) {
        String concat = str.concat(" source");
        this.sourceTrace = new g22(concat);
        String concat2 = str.concat(" target");
        this.targetTrace = new g22(concat2);
        this.sourceStartTime = -1L;
        this.sourceEndTime = -1L;
        this.targetStartTime = -1L;
        this.targetEndTime = -1L;
    }
}
