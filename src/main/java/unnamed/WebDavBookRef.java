/*
 * Value that identifies a remote book by server id, path and extension, with equality defined over
 * all three.
 */
package unnamed;

public final class WebDavBookRef {
    public final long serverId;
    public final String remotePath;
    public final String ext;

    public WebDavBookRef(long serverId, String remotePath, String ext) {
        this.serverId = serverId;
        this.remotePath = remotePath;
        this.ext = ext;
    }

    /**
     * Requires remotePath and ext to be non-null, because equals and hashCode call methods on
     * them.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebDavBookRef)) {
            return false;
        }
        WebDavBookRef ref = (WebDavBookRef) obj;
        if (this.serverId != ref.serverId) {
            return false;
        }
        if (!this.remotePath.equals(ref.remotePath)) {
            return false;
        }
        return this.ext.equals(ref.ext);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with 31 in order: (Long.hashCode(serverId) × 31 + path hash) × 31 +
        // extension hash, so equal refs always hash equally.
        int longHash = Long.hashCode(this.serverId) * 31;
        return this.ext.hashCode() + (longHash + this.remotePath.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "WebDavBookRef(serverId=" + this.serverId + ", remotePath=" + this.remotePath
                + ", ext=" + this.ext + ")";
    }
}
