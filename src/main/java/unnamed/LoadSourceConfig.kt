/*
 * Loads a saved SMB or WebDAV source's configuration and its stored password into Compose state,
 * and sets a status message when no configuration exists for the id.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.smb.SmbPasswordStore
import com.sydedex.elroro.smb.SmbRepository
import com.sydedex.elroro.webdav.WebDavPasswordStore
import com.sydedex.elroro.webdav.WebDavRepository

suspend fun LoadSourceConfig(
    sourceId: Long,
    passwordDraft: MutableState<String>,
    savedConfig: MutableState<SmbSourceEntity?>,
    statusMessage: MutableState<String?>,
) {
    // If the password lookup throws or finds nothing, the draft is set to an empty string. For
    // SMB, this lookup runs before the configuration is loaded, so it happens even when the
    // configuration is missing.
    passwordDraft.value = runCatching { SmbPasswordStore.get(sourceId) }.getOrNull() ?: ""
    savedConfig.value = SmbRepository.load(sourceId)
    if (savedConfig.value == null) {
        statusMessage.value = "服务器配置不存在"
    }
}

suspend fun LoadWebDavSourceConfig(
    sourceId: Long,
    savedConfig: MutableState<WebDavSourceEntity?>,
    statusMessage: MutableState<String?>,
    passwordDraft: MutableState<String>,
) {
    savedConfig.value = WebDavRepository.load(sourceId)
    if (savedConfig.value == null) {
        statusMessage.value = "WebDAV 服务器配置不存在"
    } else {
        // For WebDAV, the password is read only after a configuration was found.
        passwordDraft.value = runCatching { WebDavPasswordStore.get(sourceId) }.getOrNull() ?: ""
    }
}
