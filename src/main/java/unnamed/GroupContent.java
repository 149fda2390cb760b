package unnamed;

import java.util.List;

/** A setting made of several sub-settings (SubSetting items) shown together. */
public final class GroupContent extends SettingContent {
    public final List items;

    public GroupContent(List items) {
        this.items = items;
    }
}
