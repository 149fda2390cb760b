package com.sydedex.elroro.gallery

import com.sydedex.elroro.jni.closeArchive
import com.sydedex.elroro.library.ArchiveStreamBridge
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Closes the native archive session if it is open, then takes and closes
 * the stream bridge. Failures of either step are ignored.
 */
internal class ArchiveCloser(
    private val unit: Any?,
    private val solidOpen: AtomicBoolean,
    private val scope: CoroutineScope,
    private val solidBridgeRef: AtomicReference<ArchiveStreamBridge?>,
) : ((Throwable?) -> Unit) {
    override fun invoke(cause: Throwable?) {
        // closeArchive is only called while the session is flagged open.
        if (solidOpen.get()) {
            runCatching { closeArchive() }
        }
        // getAndSet(null) hands the bridge to a single caller, so a repeated invoke finds null and
        // closes nothing twice.
        runCatching { solidBridgeRef.getAndSet(null)?.close() }
    }
}
