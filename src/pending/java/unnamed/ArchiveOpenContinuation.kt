/*
 * Opens an SMB or WebDAV archive through a file descriptor for archiveUri. The descriptor, a
 * progress update and the resulting entry are registered with the sink. A password is requested
 * when the native layer needs one, background page-info generation is started, and the entry is
 * passed to the opener. runEdits runs copy and move operations by their index.
 */
package unnamed

import com.elroro.core.files.openFileDescriptor
import com.sydedex.elroro.Settings
import com.sydedex.elroro.gallery.archiveMetadataScope
import com.sydedex.elroro.gallery.archivePasswdTryKnown
import com.sydedex.elroro.jni.needPassword
import com.sydedex.elroro.jni.openArchive
import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.smb.SmbArchiveByteSource
import com.sydedex.elroro.webdav.WebDavArchiveByteSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okio.Path
import java.io.File

internal class ArchiveOpenContinuation(
    private val coroutineScope: CoroutineScope,
    private val pageOffset: Int,
    private val archiveSink: CompletableDeferredAdapter,
    private val archiveUri: Path,
    private val passwordRequester: suspend (String) -> String,
    private val opener: suspend (ArchiveEntryRecord, ArchiveByteSource) -> Archive?,
) {

    /**
     * SMB and WebDAV differ only in the progress and metadata kind bytes they pass on.
     */
    suspend fun openSmbArchive(archive: SmbArchiveByteSource): Archive? =
        openArchiveSource(archive, 23, 2)

    suspend fun openWebDavArchive(archive: WebDavArchiveByteSource): Archive? =
        openArchiveSource(archive, 26, 3)

    private suspend fun openArchiveSource(
        archive: ArchiveByteSource,
        progressKind: Byte,
        metadataKind: Byte,
    ): Archive? {
        val pfd = openFileDescriptor(archiveUri, "r")
        // The descriptor is registered before the size check, so the sink holds it even when that
        // check throws.
        archiveSink.register(pfd)
        val size = openArchive(pfd.fd, pfd.statSize, true)
        archiveSink.registerAction(ProgressUpdate(size, progressKind))
        // A size of zero or less throws IllegalStateException, after the progress update has
        // already been sent.
        check(size > 0) { "Archive have no content!" }
        // The user is asked only when no known password works. The entered password is added to
        // the stored set and saved as archivePasswdFront.
        if (needPassword() && !archivePasswdTryKnown()) {
            val passwd = passwordRequester(ArchivePasswordPrompt)
            Settings.archivePasswds = SetUtils.withAdded(Settings.archivePasswds, passwd)
            Settings.archivePasswdFront = passwd
        }
        val cache = MetadataCache(null, metadataKind)
        val editMarker = Any()
        val path = archiveUri.toString()
        val file = File(path)
        // If the path is not a regular file, both the modification time and the length are 0.
        val modifyTime = if (file.isFile) file.lastModified() else 0L
        val fileSize = if (file.isFile) file.length() else 0L

        val entry = ArchiveEntryRecord(coroutineScope, pageOffset, size, archiveUri, cache, editMarker, file, 0)
        archiveSink.register(entry)

        // Page info is generated without waiting on it, so the opener can run before it finishes.
        archiveMetadataScope.launch {
            generateArchivePageInfo(path, modifyTime, fileSize, size)
        }
        return opener(entry, archive)
    }

    suspend fun runEdits(
        edits: Array<out EditOperation>,
        downloader: ArchiveDownloader,
        runner: TransactionRunner2,
    ) {
        edits.forEachIndexed { index, edit ->
            when (edit) {
                // DELETE does nothing here, but later edits still run with their own index.
                EditOperation.DELETE -> Unit
                EditOperation.COPY -> downloader.copyEntry(runner, index)
                EditOperation.MOVE -> downloader.moveEntry(runner, index)
            }
        }
    }
}
