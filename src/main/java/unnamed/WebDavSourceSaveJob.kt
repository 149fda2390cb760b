/*
 * Writes the form's WebDAV source through WebDavRepository and then scans it. A failure while
 * saving or enabling shows a toast and returns without calling onDone. A scan failure still calls
 * onDone, with a null count. The UI work runs on Dispatchers.Main.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.webdav.WebDavRepository
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 保存 WebDAV 源：更新已有源或新增源，按需启用，再同步该源，最后在主线程回报结果。
 */
internal suspend fun saveWebDavSource(
    updateExisting: Boolean,
    sourceEntity: WebDavSourceEntity?,
    nameState: MutableState<String>,
    urlState: MutableState<String>,
    usernameState: MutableState<String>,
    passwordState: MutableState<String>,
    enabledState: MutableState<Boolean>,
    rootPathState: MutableState<String>,
    context: Context,
    onDone: (Boolean, Int?) -> Unit,
    resumeState: MutableState<Boolean>,
) {
    // Both the save and the enable step sit inside this runCatching, so an exception from either
    // ends in the toast below.
    val saveResult = runCatching {
        val resultId =
            if (updateExisting && sourceEntity != null) {
                // 名称为空时取 URL 的主机名，解析失败则直接用 URL
                val normalizedName = nameState.value.ifBlank {
                    // A URL without a scheme, such as "files", has a null host, so the raw URL
                    // text becomes the name.
                    runCatching { URI(urlState.value).host }.getOrNull() ?: urlState.value
                }
                WebDavRepository.update(
                    sourceEntity.copy(
                        displayName = normalizedName,
                        baseUrl = urlState.value,
                        username = usernameState.value,
                    ),
                    newRootPath = rootPathState.value.ifBlank { null },
                    password = passwordState.value,
                )
                // Updating keeps the existing id, while adding returns the id that
                // WebDavRepository.add gives back.
                sourceEntity.id
            } else {
                WebDavRepository.add(
                    name = nameState.value,
                    url = urlState.value,
                    username = usernameState.value,
                    password = passwordState.value,
                    rootPath = rootPathState.value,
                )
            }
        if (enabledState.value) {
            // The source row holds no enabled flag, so the saved row is only written back; if it
            // cannot be loaded, this step is skipped without error.
            WebDavRepository.load(resultId)?.let {
                WebDavRepository.update(it, newRootPath = null)
            }
        }
        resultId
    }
    val error = saveResult.exceptionOrNull()
    if (error != null) {
        withContext(Dispatchers.Main) {
            // Falls back to toString() when the exception carries no message.
            Toast.makeText(context, error.message ?: error.toString(), Toast.LENGTH_SHORT).show()
        }
        return
    }
    // Safe here because the failure case has already returned.
    val sourceId = saveResult.getOrThrow()
    // Scan errors are swallowed, so syncedCount is null and onDone still runs.
    val syncedCount = runCatching { scanWebDavSource(sourceId, updateStatus = true) }.getOrNull()
    withContext(Dispatchers.Main) {
        onDone(updateExisting, syncedCount)
    }
}
