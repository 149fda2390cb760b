/*
 * Acts as a two-argument suspend function whose branch is chosen by sourceKind. Kind 0 applies the
 * stored transform to the second argument and emits the result to the flow collector given first.
 * Kind 1 hands a page loader and archive source to an SMB adapter, and any other kind does the
 * same for a WebDAV adapter. Both adapter branches then suspend until their adapter signals close.
 */
package unnamed

import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.library.ArchiveByteSource
import com.dorvatix.native_.RemotePageSupply
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class PageLoadingTask(
    private val supply: RemotePageSupply?,
    private val target: Any?,
    private val sourceKind: Byte,
) : suspend (Any?, Any?) -> Unit {
    /**
     * Flow form: there is no supply, target holds the transform and the kind is 0.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(
        supply = null,
        target = transform,
        sourceKind = 0,
    )

    override suspend operator fun invoke(first: Any?, second: Any?) {
        when (sourceKind) {
            0.toByte() -> {
                @Suppress("UNCHECKED_CAST")
                val collector = first as FlowCollector<Any?>
                @Suppress("UNCHECKED_CAST")
                val contents = (target as suspend (Any?) -> Any?).invoke(second)
                collector.emit(contents)
            }

            1.toByte() -> {
                val adapter = supply as SmbPageAdapter
                val loader = first as PageLoader
                // A picture folder's loader comes without an archive (SmbBookRouter passes null).
                val source = second as ArchiveByteSource?
                val extensions = SmbBookRouter.supportedExtensions
                val s = (target as BookRef).extension.lowercase(Locale.ROOT)
                // The flag is true only when the book extension, lowercased with the root locale,
                // appears in the supported set.
                adapter.attachLoader(loader, source, s in extensions)
                adapter.awaitCloseSignal()
            }

            else -> {
                val adapter = supply as WebDavPageAdapter
                val loader = first as PageLoader
                val source = second as ArchiveByteSource
                val extensions = WebDavLoader.ARCHIVE_EXTENSIONS
                val s = (target as WebDavBookRef).ext.lowercase(Locale.ROOT)
                adapter.waitForSizeStable(loader, source, s in extensions)
                adapter.closeSignal.await()
            }
        }
    }
}
