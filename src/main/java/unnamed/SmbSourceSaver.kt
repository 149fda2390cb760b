package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.smb.SmbRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Persists an SMB source (updates the existing one or adds a new one), scans the
 * saved source and then runs the follow-up step on the main thread.
 */
class SmbSourceSaver(
    private val isUpdate: Boolean,
    private val sourceEntity: SmbSourceEntity?,
    private val host: MutableState<String>,
    private val share: MutableState<String>,
    private val port: MutableState<String>,
    private val username: MutableState<String>,
    private val password: MutableState<String>,
    private val domain: MutableState<String>,
    private val nickname: MutableState<String>,
    private val rootPath: MutableState<String>,
    private val context: Context,
    private val ioScope: CoroutineScope,
    private val displayName: MutableState<String>,
) {
    /**
     * Any failure while saving shows an error on the main thread and returns early, so scanning
     * and the offline check never run for an unsaved source.
     */
    suspend operator fun invoke() {
        val sourceId = runCatching {
            if (isUpdate && sourceEntity != null) {
                // A blank host falls back to the share value, and a port that does not parse as an
                // integer becomes 445.
                val updated = sourceEntity.copy(
                    host = host.value.ifBlank { share.value },
                    share = share.value.trim(),
                    port = port.value.toIntOrNull() ?: 445,
                    username = username.value,
                    domain = domain.value,
                    displayName = nickname.value,
                    pathPrefix = rootPath.value,
                )
                // A blank password is passed as null here, which keeps the stored one, while the
                // add branch passes it through unchanged.
                SmbRepository.update(updated, password.value.ifBlank { null })
                sourceEntity.id
            } else {
                SmbRepository.add(
                    host = host.value, share = share.value,
                    port = port.value.toIntOrNull() ?: 445,
                    username = username.value,
                    password = password.value,
                    domain = domain.value,
                    displayName = nickname.value,
                    pathPrefix = rootPath.value
                )
            }
        }.getOrElse {
            withContext(Dispatchers.Main) {
                showSaveError(context, it)
            }
            return
        }

        // A scan failure is swallowed and leaves the count null, so the offline check still runs
        // after a successful save.
        val beforeGalleryCount = runCatching {
            SmbScanner.scanFolderLocked(sourceId, requestCancel = false)
        }.getOrNull()

        // The check is built and run on the main thread because it receives the Compose state
        // holders.
        withContext(Dispatchers.Main) {
            SmbOfflineCheckCoroutine(
                isUpdate = isUpdate,
                beforeGalleryCount = beforeGalleryCount,
                context = context,
                ioScope = ioScope,
                displayName = displayName,
                username = username,
                password = password
            ).run()
        }
    }
}

/** Tells the user that the SMB source could not be saved, and why. */
fun showSaveError(context: Context, error: Throwable) {
    Toast.makeText(context, "保存失败：" + (error.message ?: error.javaClass.simpleName), Toast.LENGTH_LONG).show()
}
