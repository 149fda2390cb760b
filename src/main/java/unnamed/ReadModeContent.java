package unnamed;

/** The read mode picker of the reader settings panel; it has no options of its own. */
public final class ReadModeContent extends SettingContent {
    public static final ReadModeContent INSTANCE = new ReadModeContent();

    private ReadModeContent() {
    }
}
