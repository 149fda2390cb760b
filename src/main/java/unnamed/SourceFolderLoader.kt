/*
 * Loads one folder listing of a network source into Compose state and raises a loading flag around
 * the work. The variant picks SMB or WebDAV handling, and both branches follow the same order.
 * First the current source is cast and null stops everything. Then the archive cover cache is told
 * the browse folder changed, and the path is captured. DirectoryListCoroutine runs on the IO
 * dispatcher, and its list is published to resultFlow.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.ArchiveCoverCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SourceFolderLoader(
    private val sourceId: Long,
    private val sourceFlow: MutableState<Any?>,
    private val pathFlow: MutableState<Any?>,
    private val loadingFlow: MutableState<Boolean>,
    private val sortFlow: MutableState<Any?>,
    private val filterFlow: MutableState<Any?>,
    private val resultFlow: MutableState<List<*>?>,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {

    /** The SMB browser's form, with the continuation its compiled call passes (null). */
    constructor(
        sourceId: Long, sourceFlow: MutableState<Any?>, pathFlow: MutableState<Any?>, loadingFlow: MutableState<Boolean>,
        sortFlow: MutableState<Any?>, filterFlow: MutableState<Any?>, resultFlow: MutableState<List<*>?>, completion: Any?, variant: Byte,
    ) : this(sourceId, sourceFlow, pathFlow, loadingFlow, sortFlow, filterFlow, resultFlow, variant)

    // Variant 0 lists a folder of an SMB source, any other variant one of a WebDAV source.
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant.toInt()) {
            0 -> {
                // With no source selected, the method returns before touching the loading flag; a
                // source of the other type makes the cast throw.
                sourceFlow.value as SmbSourceEntity? ?: return
                // The key joins the scheme, the id and the path, for example "smb:7:/comics" for
                // source 7.
                ArchiveCoverCache.onBrowseFolderChanged("smb:$sourceId:${pathFlow.value as String}")
                loadingFlow.value = true
                // The path is captured here so the background listing works on this value even if
                // pathFlow changes meanwhile.
                val currentPath = pathFlow.value as String
                val result = withContext(
                    Dispatchers.IO,
                    { DirectoryListCoroutine(0, sourceFlow, currentPath, sortFlow, filterFlow).run() },
                )
                resultFlow.value = result as List<*>
                loadingFlow.value = false
            }
            else -> {
                // This branch mirrors the SMB one, using the "dav:" key prefix and listing kind 1.
                sourceFlow.value as WebDavSourceEntity? ?: return
                ArchiveCoverCache.onBrowseFolderChanged("dav:$sourceId:${pathFlow.value as String}")
                loadingFlow.value = true
                val currentPath = pathFlow.value as String
                val result = withContext(
                    Dispatchers.IO,
                    { DirectoryListCoroutine(1, sourceFlow, currentPath, sortFlow, filterFlow).run() },
                )
                resultFlow.value = result as List<*>
                loadingFlow.value = false
            }
        }
    }
}
