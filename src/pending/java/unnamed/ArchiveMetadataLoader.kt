/*
 * Opens an archive file, checks that it has content and a usable password, then builds an entry
 * record. It starts cover generation in the background and attaches the record to the page
 * adapter. The descriptor, the openArchive result and the record are all registered with
 * finalState. The function then suspends until the adapter's close signal arrives and returns that
 * value.
 */
package unnamed

import com.elroro.core.files.openFileDescriptor
import com.sydedex.elroro.Settings
import com.sydedex.elroro.gallery.archiveMetadataScope
import com.sydedex.elroro.gallery.archivePasswdTryKnown
import com.sydedex.elroro.jni.needPassword
import com.sydedex.elroro.jni.openArchive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okio.Path as CachePath

// 打开压缩包并登记页面加载器
private suspend fun CoroutineScope.ArchiveMetadataLoader(
    archiveFile: CachePath,
    metadataLoader: SmbPageAdapter,
    finalState: CompletableDeferredAdapter,
): Any? {
    val pfd = archiveFile.openFileDescriptor("r")
    finalState.register(pfd)
    // The value openArchive returns serves as size for the content checks, the entry record and
    // cover generation.
    val size = openArchive(pfd.fd, pfd.statSize, true).also { finalState.registerAction(TextFormat(it)) }

    if (size <= 0) {
        error("Archive have no content!")
    }

    // 先确认是否需要密码
    if (needPassword()) {
        // If no known password works, the user is prompted, and declining ends the load with an
        // error.
        if (!archivePasswdTryKnown()) {
            val showDialog = PasswordPrompt("")
            if (!showDialog) {
                error("该压缩包需要密码，请先在阅读器中打开一次")
            }
            Settings.archivePasswds = Settings.archivePasswds + ""
            Settings.archivePasswdFront = ""
        }
    }

    if (size <= 0) {
        error("Archive have no content!")
    }

    val loaderState = ArchiveLoaderState(null)
    val lock = Any()
    val archivePath = archiveFile.data.asString()
    // Modification time and length fall back to 0 when the path is not a regular file. Both are
    // passed to cover generation.
    val mtime = java.io.File(archivePath).takeIf { it.isFile }?.lastModified() ?: 0L
    val flen = java.io.File(archivePath).takeIf { it.isFile }?.length() ?: 0L
    val metadata = ArchiveEntryRecord(
        this,
        size,
        archiveFile,
        loaderState,
        lock,
        java.io.File(archivePath),
    )
    finalState.register(metadata)

    archiveMetadataScope.launch {
        ArchiveCoverCoroutine(archivePath, mtime, flen, size)
    }

    metadataLoader.attachLoader(metadata, null, true)
    return metadataLoader.awaitCloseSignal()
}
