package unnamed

/** The reader's reading modes, in the order their ordinals are stored under "readMode". */
enum class ReaderState(@JvmField val label: String) {
    FLIP("\u5355\u9875\u5f0f\uff08\u4ece\u5de6\u5230\u53f3\uff09"),
    RTL("\u5355\u9875\u5f0f\uff08\u4ece\u53f3\u5230\u5de6\uff09"),
    VERT("\u5355\u9875\u5f0f\uff08\u4ece\u4e0a\u5230\u4e0b\uff09"),
    WEBTOON("\u6761\u6f2b"),
    WEBTOON_GAP("\u6761\u6f2b\uff08\u9875\u95f4\u6709\u7a7a\u9699\uff09"),
}
