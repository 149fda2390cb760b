package unnamed;

import kotlinx.serialization.Serializable;

/**
 * The whole backup file: format and app versions, creation time, checksum and the four optional
 * sections. Absent fields take their defaults: format version 2, "" for the strings, 0 for the
 * numbers and null for the sections.
 */
@Serializable
public final class BackupPayload {
    public final int formatVersion;
    public final String appVersion;
    public final int dbVersion;
    public final long createdAt;
    public final String checksum;
    public final ProgressPayload progress;
    public final AppSettings settings;
    public final ShelfPayload shelf;
    public final ConnectionsPayload connections;

    /**
     * Used by BackupPayloadSerializer; bit i of mask is set when element i was present.
     */
    public BackupPayload(int mask, int formatVersion, String appVersion, int dbVersion, long createdAt, String checksum, ProgressPayload progress, AppSettings settings, ShelfPayload shelf, ConnectionsPayload connections) {
        this.formatVersion = (mask & 1) != 0 ? formatVersion : 2;
        this.appVersion = (mask & 2) != 0 ? appVersion : "";
        this.dbVersion = (mask & 4) != 0 ? dbVersion : 0;
        this.createdAt = (mask & 8) != 0 ? createdAt : 0L;
        this.checksum = (mask & 16) != 0 ? checksum : "";
        this.progress = (mask & 32) != 0 ? progress : null;
        this.settings = (mask & 64) != 0 ? settings : null;
        this.shelf = (mask & 128) != 0 ? shelf : null;
        this.connections = (mask & 256) != 0 ? connections : null;
    }
}
