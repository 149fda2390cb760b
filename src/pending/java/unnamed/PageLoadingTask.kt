package unnamed

import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.library.ArchiveByteSource
import com.dorvatix.native_.RemotePageSupply
import java.util.Locale

class PageLoadingTask(
    private val supply: RemotePageSupply?,
    private val target: Any?,
    private val sourceKind: Byte,
) {
    /**
     * Builds the kind 0 form, which applies the transform and emits the result.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(
        supply = null,
        target = transform,
        sourceKind = 0,
    )

    suspend operator fun invoke(first: Any?, second: Any?) {
        when (sourceKind) {
            0.toByte() -> {
                // Kind 0: first is the collector, second is the transform input.
                val collector = first as FlowCollector6
                @Suppress("UNCHECKED_CAST")
                val contents = (target as suspend (Any?) -> Any?).invoke(second)
                collector.emit(contents)
            }

            1.toByte() -> {
                val adapter = supply as SmbPageAdapter
                val loader = first as PageLoader
                val source = second as ArchiveByteSource
                val extensions = SmbBookRouter.ARCHIVE_EXTENSIONS
                // The archive flag compares the lower-cased extension in a locale-independent way,
                // so "ZIP" matches "zip".
                val s = (target as CoroutineOwner).extension.lowercase(Locale.ROOT)
                adapter.attachLoader(loader, source, s in extensions)
                // Loading is finished only after the loader is attached.
                adapter.finishLoading()
            }

            else -> {
                val adapter = supply as WebDavPageAdapter
                val loader = first as PageLoader
                val source = second as ArchiveByteSource
                val extensions = WebDavBookRouter.ARCHIVE_EXTENSIONS
                val s = (target as WebDavBookRef).extension.lowercase(Locale.ROOT)
                adapter.waitForSizeStable(loader, source, s in extensions)
                // The call returns only once the adapter reports ready, after its size has
                // stabilised.
                adapter.readyState.awaitReady()
            }
        }
    }
}
