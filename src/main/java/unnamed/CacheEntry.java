package unnamed;

/**
 * One row of the cache settings screen: its title, what it holds, and its folder relative to the
 * app's data directory, which clearing deletes.
 */
public final class CacheEntry {
    public final String title;
    public final String description;
    public final String relativePath;

    public CacheEntry(String title, String description, String relativePath) {
        this.title = title;
        this.description = description;
        this.relativePath = relativePath;
    }
}
