package unnamed;

import java.util.Map;

/**
 * The reader settings read from preferences, as text: app-wide values, saved reader configs and
 * per-book values, each by its stored key.
 */
public final class PrefsSnapshot {
    public final Map<String, String> globalSettings;
    public final Map<String, String> configSettings;
    public final Map<String, String> bookSettings;

    public PrefsSnapshot(Map<String, String> globalSettings, Map<String, String> configSettings, Map<String, String> bookSettings) {
        this.globalSettings = globalSettings;
        this.configSettings = configSettings;
        this.bookSettings = bookSettings;
    }
}
