package unnamed;

import java.util.List;

/**
 * A setting picked from fixed options: each option is an ObjectPair of its label and the value
 * stored, with an optional summary line.
 */
public final class ChoiceContent extends SettingContent {
    public final List options;
    public final String summary;

    public ChoiceContent(List options, String summary) {
        this.options = options;
        this.summary = summary;
    }

    public ChoiceContent(List options) {
        this(options, null);
    }
}
