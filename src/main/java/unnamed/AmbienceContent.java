package unnamed;

/** The ambience sound picker of the reader settings panel; it has no options of its own. */
public final class AmbienceContent extends SettingContent {
    public static final AmbienceContent INSTANCE = new AmbienceContent();

    private AmbienceContent() {
    }
}
