package unnamed

/** At most the first [max] characters of [text], e.g. an error message shown in a list row. */
fun truncateText(max: Int, text: String): String = text.take(max)
