package unnamed;

/**
 * What edits one reader setting in the settings panel: a toggle, slider, choice, group, the read
 * mode or the ambience picker; the panel draws each kind its own way.
 */
public abstract class SettingContent {
}
