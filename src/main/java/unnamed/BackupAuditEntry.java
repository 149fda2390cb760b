package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * One line of the backup audit log. timestamp, operation and result are required; fileSize and
 * durationMs default to 0 and details to "".
 */
@Serializable
public final class BackupAuditEntry {
    public final long timestamp;
    public final String operation;
    public final String result;
    public final long fileSize;
    public final long durationMs;
    public final String details;

    /**
     * Used by BackupAuditEntrySerializer; bit i of mask is set when element i was present.
     */
    public BackupAuditEntry(int mask, long timestamp, String operation, String result, long fileSize, long durationMs, String details) {
        if (7 != (mask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 7, BackupAuditEntrySerializer.Instance.getDescriptor());
        }
        this.timestamp = timestamp;
        this.operation = operation;
        this.result = result;
        this.fileSize = (mask & 8) != 0 ? fileSize : 0L;
        this.durationMs = (mask & 16) != 0 ? durationMs : 0L;
        this.details = (mask & 32) != 0 ? details : "";
    }
}
