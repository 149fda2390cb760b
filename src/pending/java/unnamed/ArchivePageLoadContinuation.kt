/*
 * Runs as a three-argument coroutine step over a page loader and an archive byte source. It first
 * checks whether the entry's lowercased extension is one of the router's archive extensions. It
 * then hands the loader, the source and that flag to the supply: through attachLoader in mode 0,
 * or through waitForSizeStable otherwise. Next it runs action with the loader and the supply, and
 * passes the result, or a caught Throwable wrapped by ds4, through es4 to resultCallback.H.
 * Finally it suspends on the supply's close signal, and label records which of these steps a
 * resume continues from.
 */
package unnamed

import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.library.ArchiveByteSource
import com.dorvatix.native_.RemotePageSupply

/**
 * Attaches [loader] and [archiveSource] to the remote page supply, runs [action] with them,
 * completes [resultCallback] with the outcome and then waits for the supply's close signal.
 * Mode 0 serves SMB entries, mode 1 WebDAV entries.
 */
class ArchivePageLoadContinuation(
    val supply: RemotePageSupply,
    val entry: Any,
    val resultCallback: kb0,
    val coroutineScope: vm0,
    val action: fq1,
    completion: cl0?,
    val mode: Byte
) : hs5(3, completion), fq1 {
    /**
     * Holds the result callback only while action is suspended (label 2), so the resume can still
     * deliver the outcome.
     */
    var savedScope: kb0? = null
    var label: Byte = 0
    var loader: PageLoader? = null
    var archiveSource: ArchiveByteSource? = null

    /**
     * Each call builds a fresh instance at label 0, taking the first two arguments as loader and
     * source and the third as the completion, then runs it at once.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? = ArchivePageLoadContinuation(
        supply, entry, resultCallback, coroutineScope, action, o2 as cl0?, mode
    ).also {
        it.loader = o as PageLoader?
        it.archiveSource = o1 as ArchiveByteSource?
    }.invokeSuspend(e96.a)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = wm0.COROUTINE_SUSPENDED
        val loader = this.loader
        val source = this.archiveSource
        // Read before any field is cleared, because the branches below reset label and the fields.
        val state = label
        var deferred: kb0? = resultCallback
        when (state.toInt()) {
            0 -> {
                m12.S(result)
                // Any mode other than 0 takes the WebDAV path, so entry and supply must be of the
                // types matching mode or the casts throw.
                val isArchive = if (mode == 0.toByte()) {
                    (entry as SmbFileEntry).extension.lowercase() in SmbBookRouter.ARCHIVE_EXTENSIONS
                } else {
                    (entry as WebDavBookRef).extension.lowercase() in WebDavBookRouter.ARCHIVE_EXTENSIONS
                }
                // The loader stays stored because a resume at label 1 reads it back for action;
                // the source is only needed by the attach call.
                this.loader = loader
                archiveSource = null
                label = 1
                val attached = if (mode == 0.toByte()) {
                    (supply as SmbPageAdapter).attachLoader(loader, source, isArchive, this)
                } else {
                    (supply as WebDavPageAdapter).waitForSizeStable(loader, source, isArchive, this)
                }
                if (attached === suspended) {
                    return suspended
                }
            }
            1 -> m12.S(result)
            // After action has suspended, the callback comes from savedScope, because the local
            // copy is lost across suspension.
            2 -> deferred = savedScope
            3 -> {
                m12.S(result)
                return e96.a
            }
            else -> {
                kc1.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // At label 2, result is action's value; a Throwable raised by m12.S becomes the outcome
        // instead of escaping.
        val outcome: Any? = if (state == 2.toByte()) {
            try {
                m12.S(result)
                result
            } catch (e: Throwable) {
                ds4(e)
            }
        } else {
            try {
                // Fields are cleared and the callback saved before calling action, so a suspension
                // inside action resumes at label 2 with only savedScope set.
                this.loader = null
                archiveSource = null
                savedScope = deferred
                label = 2
                val value = action.invoke(loader, supply, this)
                if (value === suspended) {
                    return suspended
                }
                value
            } catch (e: Throwable) {
                ds4(e)
            }
        }
        // The outcome is delivered before waiting for the close signal, so the caller is not held
        // up until the supply closes.
        deferred!!.H(es4(outcome))
        this.loader = null
        archiveSource = null
        savedScope = null
        // A resume at label 3 only checks result and finishes.
        label = 3
        val closed = if (mode == 0.toByte()) {
            (supply as SmbPageAdapter).awaitCloseSignal(this)
        } else {
            (supply as WebDavPageAdapter).closeSignal.i(this)
        }
        if (closed === suspended) {
            return suspended
        }
        return e96.a
    }
}
