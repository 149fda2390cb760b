/*
 * Record that carries one mutable timestamp.
 */
package unnamed;

public final class TimestampHolder extends RecordBase {
    public long timestamp;
}
