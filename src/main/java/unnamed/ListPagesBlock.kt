package unnamed

import android.util.Log
import arrow.AutoCloseScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.sync.Semaphore as NetworkPermit
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.library.ArchiveByteSource
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.gallery.KeyedJobRegistry
import com.sydedex.elroro.smb.SmbGateway
import com.sydedex.elroro.smb.SmbPasswordStore
import com.sydedex.elroro.webdav.WebDavPasswordStore
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

internal suspend fun loadWebDavFolder(
    owner: CoroutineScope,
    loader: List<String>,
    source: WebDavSourceEntity,
    mainPage: AutoCloseScope,
    callback: Int,
    tag: String,
    block: suspend (PageLoader, ArchiveByteSource?) -> Unit,
) {
    val folderImages = loader.ifEmpty { error("No images in WebDAV folder") }
    val password = WebDavPasswordStore.get(source.id)
    val pageCount = folderImages.size
    val safSlots = NetworkPermit(1)
    val safSelectedUri = NetworkPermit(3)
    val listPagesDecoratedRecyclerView = NetworkPermit(2)
    val visibleItemPositions = NetworkPermit(2)
    val workingGreenBlockBitmaps = AtomicBoolean(false)
    val cloudLastItem = KeyedJobRegistry<Int>()
    val refreshBroadcastData = ConcurrentHashMap<Int, CopyOnWriteArrayList<() -> Unit>>()
    val listPagesRecyclerView = ConcurrentHashMap<Int, ByteArray>()
    // Clamped like the SMB start page; a folder of 3 images maps any page above 2 to 2.
    val number = callback.coerceIn(0, pageCount - 1)
    val safLoadBook = safSlots
    val recyclerListCountSaf = safSelectedUri
    val listPagesRecyclerViewSafImages = listPagesDecoratedRecyclerView
    val safLoadBookFromUntilCfg = visibleItemPositions
    val safReadyToBriefingToVerification = password
    val safStartAndroid = WebDavFolderLoader(
        owner,
        pageCount,
        tag,
        source,
        workingGreenBlockBitmaps,
        refreshBroadcastData,
        cloudLastItem,
        folderImages,
        listPagesRecyclerView,
        safLoadBook,
        listPagesRecyclerViewSafImages,
        safLoadBookFromUntilCfg,
        recyclerListCountSaf,
        safReadyToBriefingToVerification,
        number,
    )
    mainPage.install(safStartAndroid)
    block(safStartAndroid, null)
}

suspend fun routeSmbSession(
    source: SmbSourceEntity,
    bookId: String,
    mainPage: BookRef,
    callback: Int,
    emiLoadBookT: ((String) -> String?)?,
    adapter: SmbPageAdapter,
    block: CoroutineScope,
) {
    try {
        try {
            SmbBookRouter.route(
                source,
                bookId,
                mainPage,
                callback,
                emiLoadBookT,
                PageLoadingTask(adapter, mainPage, 1),
            )
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            Log.w("SmbBookRouter", "session failed", error)
            adapter.closeWithError(error)
        }
    } finally {
        // Released on every path, without passing the failure on
        block.cancel(null)
    }
}
