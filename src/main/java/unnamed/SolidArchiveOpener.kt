/*
 * Opens an SMB or WebDAV archive as a solid sequential stream while holding a shared mutex, and
 * publishes the stream bridge through bridgeRef. If the archive needs a password and none of the
 * known ones works, the requester's answer is saved in Settings. The cancelled flag is checked
 * both before and inside the lock, and it is set only after a successful open.
 */
package unnamed

import com.sydedex.elroro.Settings
import com.sydedex.elroro.gallery.archivePasswdTryKnown
import com.sydedex.elroro.jni.needPassword
import com.sydedex.elroro.jni.openSolidSequential
import com.sydedex.elroro.jni.providePassword
import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.library.ArchiveStreamBridge
import com.sydedex.elroro.smb.SmbArchiveByteSource
import com.sydedex.elroro.webdav.WebDavArchiveByteSource
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SolidArchiveOpener(
    private val source: ArchiveByteSource,
    private val size: Long,
    private val lock: Mutex,
    private val bridgeRef: AtomicReference<ArchiveStreamBridge?>,
    private val cancelled: AtomicBoolean,
    private val passwordRequester: suspend ((String) -> Boolean) -> String,
    private val isSmb: Boolean,
) {
    suspend fun openSolid() {
        if (cancelled.get()) return
        // Any other source type fails this cast with a ClassCastException.
        val s: ArchiveByteSource = if (isSmb) source as SmbArchiveByteSource else source as WebDavArchiveByteSource
        lock.withLock {
            if (cancelled.get()) return@withLock
            // A size of zero or less fails here, before any bridge is created.
            if (size <= 0L) error("离线不可用（未缓存且 size 未知）")
            val bridge = ArchiveStreamBridge(s)
            bridgeRef.set(bridge)
            val handle = openSolidSequential(bridge, size, 0L)
            if (handle <= 0) error("Solid sequential open failed")

            // solid 流式打开成功后，立刻探测密码是否需要 + 是否已知
            if (needPassword() && !archivePasswdTryKnown()) {
                // The requester gets a callback that passes each candidate password to
                // providePassword and returns its result.
                val pw = passwordRequester { providePassword(it) }
                Settings.archivePasswds = Settings.archivePasswds + pw
                Settings.archivePasswdFront = pw
            }
            cancelled.set(true)
        }
    }
}
