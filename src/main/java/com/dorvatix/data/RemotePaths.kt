package com.dorvatix.data

/** Path forms of books and their chapters. */
object RemotePaths {
    /**
     * The key of the book a path belongs to: a chapter inside an archive ("z:<archive>//<entry>")
     * maps to its archive, any other path is its own key.
     */
    fun normalizeBookKey(path: String): String =
        if (path.startsWith("z:")) path.removePrefix("z:").substringBefore("//") else path
}
