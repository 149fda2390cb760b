package unnamed

import com.dorvatix.sr.SrCore
import java.io.File

/**
 * (page count, bytes) of the offline super-resolution results: the PNG files in the "artifacts"
 * folder of the SR disk cache that SrCore sets up under files/page_cache/sr.
 */
fun artifactCacheStats(): Pair<Int, Long> =
    File(File(File(SrCore.appContext.filesDir, "page_cache"), "sr"), "artifacts")
        .walkTopDown()
        .filter { it.isFile && it.name.endsWith(".png") }
        .fold(0 to 0L) { (count, bytes), file -> (count + 1) to (bytes + file.length()) }
