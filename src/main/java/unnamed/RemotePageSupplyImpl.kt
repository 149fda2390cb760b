/*
 * Supplies reader pages for a remote source. Page bitmaps and raw page bytes both come from
 * PageBitmapDecoder on the IO dispatcher, using the same loader, source id and sync settings.
 * onFocus and close feed the shown page to the ProgressSyncer.
 */
package unnamed

import android.graphics.Bitmap
import com.dorvatix.native_.RemotePageSupply
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 远程内容（WebDAV）页面供给。 */
class RemotePageSupplyImpl(
    remotePages: List<*>,
    private val loader: BookPageApi,
    private val sourceId: String,
    private val enrolled: Boolean,
    private val syncer: ProgressSyncer,
) : RemotePageSupply {
    /** 页数在构造时按页列表大小定下。 */
    override val pageCount: Int = remotePages.size
    /** 页数增长监听列表；本类不写入。 */
    override val onPageCountGrow: MutableList<(Int) -> Unit> =
        CopyOnWriteArrayList()

    /**
     * No bounds check happens here; the index and the fixed page count go to the decoder as given.
     */
    override suspend fun loadBitmap(pageIndex: Int): Bitmap? = withContext(Dispatchers.IO) {
        PageBitmapDecoder.decode(
            page = pageIndex,
            pageCount = pageCount,
            loader = loader,
            enrolled = enrolled,
            syncer = syncer,
            sourceId = sourceId,
        )
    }

    override suspend fun loadPageRaw(pageIndex: Int): ByteArray? = withContext(Dispatchers.IO) {
        PageBitmapDecoder.decodePageRaw(
            page = pageIndex,
            pageCount = pageCount,
            loader = loader,
            enrolled = enrolled,
            syncer = syncer,
            sourceId = sourceId,
        )
    }

    /**
     * The page shown becomes the progress that the next sync and the close commit.
     */
    override fun onFocus(page: Int) {
        syncer.position = page
    }

    /** 取消进行中的同步任务，再提交当前位置。 */
    override suspend fun close() {
        // Cancelling first stops the pending job before the position set by the last onFocus call
        // is committed.
        syncer.pendingJob?.cancel(null)
        syncer.commit(syncer.position)
    }
}
