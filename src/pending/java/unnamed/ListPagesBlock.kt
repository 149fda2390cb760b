package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope as CoroutineContextOwner
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.gallery.KeyedJobRegistry
import com.sydedex.elroro.smb.SmbGateway
import com.sydedex.elroro.smb.SmbPasswordStore
import com.sydedex.elroro.webdav.WebDavPasswordStore
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

private suspend fun loadSmbFolder(
    owner: CoroutineContextOwner,
    folderImages: List<String>,
    source: SmbSourceEntity,
    adapter: Channel2,
    initialPage: Int,
    bookId: String,
    block: SuspendFunction3,
) {
    // An empty folder fails here, before any permit or loader exists; this also keeps pageCount -
    // 1 at 0 or more for coerceIn below.
    val namesText = folderImages.ifEmpty { error("No images in SMB folder") }
    val password = SmbPasswordStore.get(source.id)
    val pageCount = namesText.size
    // Floored at 1 so a host reporting zero or negative concurrent ops still gets one permit.
    val directSlots = SmbGateway.maxConcurrentOpsPerHost().coerceAtLeast(1)
    val imageInit = NetworkPermit(1)
    // With a single direct slot, image loads share the init permit instead of getting a separate
    // zero-size one; with N slots, one is left for init and N-1 go to images.
    val imageSlots = if (directSlots <= 1) {
        imageInit
    } else {
        NetworkPermit(directSlots - 1)
    }
    val decodeGate = NetworkPermit(2)
    val emiLoadBook = NetworkPermit(2)
    val activeWindowRef = AtomicBoolean(false)
    val prefetchJobRef = KeyedJobRegistry()
    val readySlots = ConcurrentHashMap<String, String>()
    val sendResults = ConcurrentHashMap<String, Any>()
    // Out-of-range start pages are clamped, e.g. 12 with 5 images becomes 4 and -3 becomes 0.
    val sendPage = initialPage.coerceIn(0, pageCount - 1)
    val safLoadBook = imageInit
    val jpeImageInit = imageSlots
    val safStartAndroid = SmbFolderLoader(
        owner,
        pageCount,
        bookId,
        source,
        activeWindowRef,
        readySlots,
        prefetchJobRef,
        password,
        namesText,
        sendResults,
        safLoadBook,
        emiLoadBook,
        decodeGate,
        jpeImageInit,
        sendPage,
    )
    // The loader is published to the adapter before the block runs, so the block sees an adapter
    // that already has it.
    adapter.publish(safStartAndroid)
    block(safStartAndroid, null)
}

private suspend fun loadWebDavFolder(
    owner: CoroutineContextOwner,
    loader: List<String>,
    source: WebDavSourceEntity,
    mainPage: Channel2,
    callback: Int,
    tag: String,
    block: SuspendFunction3,
) {
    val folderImages = loader.ifEmpty { error("No images in WebDAV folder") }
    val password = WebDavPasswordStore.get(source.id)
    val pageCount = folderImages.size
    val safSlots = NetworkPermit(1)
    val safSelectedUri = NetworkPermit(3)
    val listPagesDecoratedRecyclerView = NetworkPermit(2)
    val visibleItemPositions = NetworkPermit(2)
    val workingGreenBlockBitmaps = AtomicBoolean(false)
    val cloudLastItem = KeyedJobRegistry()
    val refreshBroadcastData = ConcurrentHashMap<String, String>()
    val listPagesRecyclerView = ConcurrentHashMap<String, Any>()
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
    mainPage.publish(safStartAndroid)
    block(safStartAndroid, null)
}

suspend fun routeSmbSession(
    source: SmbSourceEntity,
    bookId: String,
    mainPage: CoroutineOwner,
    callback: Int,
    emiLoadBookT: ComposeInvoker,
    adapter: SmbPageAdapter,
    block: Closeable2,
) {
    try {
        try {
            SmbBookRouter.route(
                source,
                bookId,
                mainPage,
                callback,
                emiLoadBookT,
                PageLoadingTask(adapter, mainPage, (null)),
            )
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            Log.w("SmbBookRouter", "session failed", error)
            adapter.closeWithError(error)
        }
    } finally {
        // Released on every path, without passing the failure on
        block.release(null)
    }
}
