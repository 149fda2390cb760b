package unnamed;

/** One setting inside a group of the reader settings panel: its key, title and content. */
public final class SubSetting {
    public final String key;
    public final String title;
    public final SettingContent content;

    public SubSetting(String key, String title, SettingContent content) {
        this.key = key;
        this.title = title;
        this.content = content;
    }
}
