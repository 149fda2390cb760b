package unnamed

/**
 * What a bound hardware key does in the reader. The key handler dispatches on the declaration
 * order, and bindings store the constant's name.
 */
enum class ReaderAction(@JvmField val label: String) {
    NONE("\u65e0"),
    NEXT_PAGE("\u4e0b\u4e00\u9875"),
    PREV_PAGE("\u4e0a\u4e00\u9875"),
    SCROLL_FORWARD("\u5411\u4e0b\u6eda\u52a8"),
    SCROLL_BACKWARD("\u5411\u4e0a\u6eda\u52a8"),
    TOGGLE_READER_SETTINGS("\u9605\u8bfb\u8bbe\u7f6e"),
    TOGGLE_MENU("\u83dc\u5355"),
    CYCLE_VOLUME_KEYS("\u97f3\u91cf\u952e\u6a21\u5f0f"),
    BOOKMARK_LIST("\u4e66\u7b7e\u5217\u8868"),
    CYCLE_ORIENTATION("\u5c4f\u5e55\u65b9\u5411"),
    CYCLE_ZOOM("\u7f29\u653e"),
    TEXT_SIZE_UP("\u5b57\u53f7\u589e\u5927"),
    TEXT_SIZE_DOWN("\u5b57\u53f7\u51cf\u5c0f"),
    TOGGLE_DIRECTION("\u5207\u6362\u7ffb\u9875\u65b9\u5411"),
    TOGGLE_PAGE_LAYOUT("\u5355\u53cc\u9875\u5207\u6362"),
    CYCLE_READ_MODE("\u5207\u6362\u9605\u8bfb\u6a21\u5f0f"),
    TOGGLE_AUTO_FLIP("\u81ea\u52a8\u7ffb\u9875"),
}
