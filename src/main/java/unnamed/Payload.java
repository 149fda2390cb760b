package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * One reader setting of the settings panel: its preference key, title, section (0, 1 or 2), the
 * content that edits it and the linked keys that count as the same setting for overrides.
 */
public final class Payload {
    public final String key;
    public final String title;
    public final int section;
    public final SettingContent content;
    public final List<String> linkedKeys;
    /** The sub-heading the setting is listed under (such as the page-turn or image group), or null. */
    public final String group;

    /** A null linkedKeys means none. The last argument is the caller's defaults mask, unused. */
    public Payload(String key, String title, int section, SettingContent content, List<String> linkedKeys, int defaults) {
        this.key = key;
        this.title = title;
        this.section = section;
        this.content = content;
        this.linkedKeys = linkedKeys == null ? Collections.<String>emptyList() : linkedKeys;
        this.group = null;
    }

    /** A setting listed under the sub-heading group, with its linked keys. */
    public Payload(String key, String title, int section, SettingContent content, String group, List<String> linkedKeys) {
        this.key = key;
        this.title = title;
        this.section = section;
        this.content = content;
        this.linkedKeys = linkedKeys;
        this.group = group;
    }
}
