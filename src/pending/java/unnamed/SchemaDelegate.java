/*
 * Carries a schema version and two identity hashes, exposed through final getters. Every database
 * callback throws IllegalStateException. A subclass that is driven through these callbacks has to
 * override each one it receives, while the getters work on any instance.
 */
package unnamed;

public abstract class SchemaDelegate implements broadcastList {
    private final String identityHash;
    private final String legacyIdentityHash;
    private final int version;

    /**
     * The values are stored as given with no checks, so a null hash is returned as null.
     */
    public SchemaDelegate(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    public void createAllTables(ContentFilter database) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void dropAllTables(ContentFilter database) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public final String getIdentityHash() {
        return this.identityHash;
    }

    public final String getLegacyIdentityHash() {
        return this.legacyIdentityHash;
    }

    public final int getVersion() {
        return this.version;
    }

    public void onCreate(ContentFilter database) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onOpen(ContentFilter database) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onPostMigrate(ContentFilter database) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onPreMigrate(ContentFilter database) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * Unlike the void callbacks, this one must return a SchemaValidationResult, so an override
     * cannot simply be empty.
     */
    public SchemaValidationResult onValidateSchema(ContentFilter database) {
        throw new IllegalStateException("NOP delegate should never be called");
    }
}
