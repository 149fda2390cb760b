package unnamed

import java.io.File

/** Where downloaded OPDS books are kept: cacheDir/opds/<connection id>/<entry id>.<ext>. */
object OpdsStorage {
    fun bookFile(containerId: String, entryId: String, ext: String): File {
        val context = OpdsBridges.context ?: error("OpdsBridges not initialized")
        val dir = File(File(context.cacheDir, "opds"), safeName(containerId))
        dir.mkdirs()
        return File(dir, safeName(entryId) + "." + ext)
    }

    // Entry ids are often URNs or URLs: characters a file name can't hold become '_'.
    private fun safeName(id: String): String = id.replace(Regex("[^A-Za-z0-9._-]"), "_")
}
