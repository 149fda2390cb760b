/*
 * BaseRecord that adds a timestamp and a last timestamp, with one logger shared by the class.
 */
package unnamed;

public class TimedRecord extends BaseRecord {
    public static final Logger2 logger = LoggerProvider.forClass(TimedRecord.class);
    public long lastTimestamp;
    public long timestamp;

    public TimedRecord(TimedRecord timedRecord) {
        super(timedRecord);
        this.timestamp = timedRecord.timestamp;
        // The copy sets lastTimestamp from the source's timestamp, not from its lastTimestamp.
        this.lastTimestamp = timedRecord.timestamp;
        this.data = timedRecord.data;
    }

    public TimedRecord(BaseRecord baseRecord) {
        // When built from a plain BaseRecord, both timestamps start at 0.
        super(baseRecord);
    }
}
