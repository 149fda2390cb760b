/*
 * Opens a local archive through native calls, asks for a password when none of the known ones
 * works, and attaches an ArchiveReaderLoader to a page supply. Variant 0 treats the supply as a
 * host and returns its awaited result. Any other variant treats it as a client, waits for its
 * session, and returns Unit. The descriptor, the native archive and the loader are all registered
 * on the close registry.
 */
package unnamed

import com.elroro.core.files.openFileDescriptor
import com.sydedex.elroro.Settings
import com.sydedex.elroro.gallery.archiveMetadataScope
import com.sydedex.elroro.gallery.archivePasswdTryKnown
import com.sydedex.elroro.jni.closeArchive
import com.sydedex.elroro.jni.needPassword
import com.sydedex.elroro.jni.openArchive
import com.sydedex.elroro.jni.providePassword
import com.dorvatix.native_.RemotePageSupply
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okio.Path

class ArchiveOpenCoroutine(
    private val resources: CloseRegistry,
    private val archiveSource: Path,
    private val passwordPrompt: suspend ((String) -> Boolean) -> String,
    private val archiveIndex: Int,
    private val supply: RemotePageSupply,
    private val variant: Byte,
) {
    suspend fun run(scope: CoroutineScope): Any? =
        when (variant.toInt()) {
            0 -> {
                // The cast throws ClassCastException if the supply is not a PageSupplyHost.
                val host = supply as PageSupplyHost
                val record = openLoader(scope)
                host.attach(record, null, true)
                host.awaitResult()
            }
            else -> {
                val client = supply as PageSupplyClient
                val record = openLoader(scope)
                client.attach(record, null, true)
                client.session.await()
                Unit
            }
        }

    private suspend fun openLoader(scope: CoroutineScope): ArchiveReaderLoader {
        val fd = archiveSource.openFileDescriptor("r")
        resources.register(fd)
        val size = openArchive(fd.fd, fd.statSize, true)
        // The close handler is registered before the size check, so a failed open still releases
        // the descriptor, and closeArchive runs only when the archive opened with content.
        resources.onClose { if (size > 0) closeArchive() }

        if (size <= 0) error("Archive have no content!")

        if (needPassword() && !archivePasswdTryKnown()) {
            // The prompt's callback passes each candidate to the native side; the accepted
            // password is added to the stored list and becomes the first one tried.
            val passwd = passwordPrompt { providePassword(it) }
            Settings.archivePasswds = Settings.archivePasswds + passwd
            Settings.archivePasswdFront = passwd
        }

        if (size <= 0) error("Archive have no content!")

        // Variant 0 gets an entry slot built with 1, any other variant one built with 4.
        val cache = if (variant.toInt() == 0) EntrySlot(null, 1) else EntrySlot(null, 4)
        val openLock = Any()
        val rawPath = archiveSource.toString()
        val file = File(rawPath)
        val normalizedPath = if (file.isFile) file else null
        // Both the modification time and the length fall back to 0 when the path is not a regular
        // file.
        val normalizedLastModified = normalizedPath?.lastModified() ?: 0L
        val normalizedFile = if (file.isFile) file else null
        val normalizedFileSize = normalizedFile?.length() ?: 0L

        val record =
            if (variant.toInt() == 0) {
                ArchiveReaderLoader(scope, archiveIndex, size, archiveSource, cache, openLock, file)
            } else {
                ArchiveReaderLoader(scope, archiveIndex, size, archiveSource, cache, openLock, file, 0)
            }
        resources.register(record)
        // Metadata is cached on a separate scope and is not awaited before the loader is returned.
        archiveMetadataScope.launch {
            cacheArchiveMetadata(rawPath, normalizedLastModified, normalizedFileSize, size)
        }
        return record
    }
}
