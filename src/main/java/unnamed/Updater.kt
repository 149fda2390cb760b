package unnamed

import kotlinx.serialization.json.Json

/** What the app's update check uses: the lenient JSON reader for release data and the version comparison. */
object Updater {
    @JvmField val json: Json = Json { ignoreUnknownKeys = true; isLenient = true }

    /**
     * Compares two dotted versions part by part as numbers (the digits leading each part; a missing
     * part counts as 0): positive when [version] is newer than [other], 0 when equal.
     */
    @JvmStatic
    fun compareVersions(version: String, other: String): Int {
        val a = version.split('.')
        val b = other.split('.')
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            val y = b.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }

    /** A value that has no case was reached. */
    @JvmStatic fun throwNoValue(): Nothing = throw NoSuchElementException("no value")
}
