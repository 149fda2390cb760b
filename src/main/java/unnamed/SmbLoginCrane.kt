package unnamed

import androidx.compose.runtime.MutableState
import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.smb.SmbGateway
import com.sydedex.elroro.smb.SmbPasswordStore
import com.sydedex.elroro.smb.listChildrenForRelativeDir
import com.sydedex.elroro.smb.listShareRootEntries
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.coroutineScope

/**
 * The SMB wizard's login step: the saved password of a source, and the disk shares its host
 * offers. The password a probe config logged in with is kept for the wizard's later steps.
 */
object SmbLoginCrane {
    private val probePasswords = ConcurrentHashMap<Long, String>()

    fun loadPassword(source: SmbSourceEntity): String = SmbPasswordStore.get(source.id).orEmpty()

    /** The password [config] last listed its shares with. */
    fun passwordOf(config: SmbSourceEntity): String = probePasswords[config.id].orEmpty()

    suspend fun listShares(config: SmbSourceEntity, password: String, domain: MutableState<String>): List<String> {
        val shares = coroutineScope {
            listShareRootEntries(config.copy(domain = domain.value.trim()), password).map { it.name }
        }
        probePasswords[config.id] = password
        return shares
    }
}

/** The SMB wizard's directory step: the folders at the top of a share. */
object SmbBrowseGarden {
    suspend fun listDirectories(config: SmbSourceEntity, share: String, domain: MutableState<String>): List<String> =
        SmbGateway.listChildrenForRelativeDir(
            config.copy(share = share, domain = domain.value.trim()),
            SmbLoginCrane.passwordOf(config),
            "",
        ).filter { it.isDirectory && !it.hidden }.map { it.name }
}
