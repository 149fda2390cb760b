/*
 * Immutable value for a finished reader load, holding the local cache path and book id; equality,
 * hashing and text all come from both fields.
 */
package unnamed;

public final class ReadyState implements ReaderLoadState {
    public final String localCachePath;
    public final long bookId;

    public ReadyState(String localCachePath, long bookId) {
        this.localCachePath = localCachePath;
        this.bookId = bookId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadyState)) {
            return false;
        }
        ReadyState readyState = (ReadyState) other;
        // Both fields must match, and the path is compared by content.
        return this.localCachePath.equals(readyState.localCachePath) && this.bookId == readyState.bookId;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the path hash plus the id hash, which stays consistent with equals.
        return Long.hashCode(this.bookId) + (this.localCachePath.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Ready(localCachePath=" + this.localCachePath + ", bookId=" + this.bookId + ")";
    }
}
