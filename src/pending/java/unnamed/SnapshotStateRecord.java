package unnamed;

/**
 * Per-snapshot record holding a value plus write and read counters; assign copies them from
 * another record and create spawns a new one.
 */
public final class SnapshotStateRecord extends RangeBase {
    public ValueHolder value;
    public int writeCount;
    public int readCount;

    public SnapshotStateRecord(long snapshotId, ValueHolder value) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public final void assign(RangeBase r) {
        // All three fields are copied inside the TextStyles.lock monitor, so code synchronizing on
        // the same lock sees them change together.
        synchronized (TextStyles.lock) {
            this.value = ((SnapshotStateRecord) r).value;
            this.writeCount = ((SnapshotStateRecord) r).writeCount;
            this.readCount = ((SnapshotStateRecord) r).readCount;
        }
    }

    @Override
    public final RangeBase create(long snapshotId) {
        // The new record shares the value reference but starts with both counters at zero.
        return new SnapshotStateRecord(snapshotId, this.value);
    }
}
