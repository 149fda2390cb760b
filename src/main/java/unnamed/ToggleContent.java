package unnamed;

/** An on/off setting of the reader settings panel, with an optional summary line (null for none). */
public final class ToggleContent extends SettingContent {
    public final String summary;

    public ToggleContent(String summary) {
        this.summary = summary;
    }
}
