/*
 * Runs as a suspend lambda whose variant byte selects the work. Variant 0 returns true only if
 * listing the WebDAV path with the source's stored password finishes without throwing, and false
 * for any failure. Variants 1 and 2 throw IllegalStateException. Any other variant streams a
 * tracker's constraint states for one WorkSpec to a listener and returns Unit once that stream
 * ends.
 */
package unnamed

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.webdav.WebDavGateway
import com.sydedex.elroro.webdav.WebDavPasswordStore
import com.dorvatix.data.Folder
import com.dorvatix.data.MangaDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MangaSuspendTask(
    val owner: Any?,
    val subject: Any?,
    val argument: Any?,
    val variant: Byte
) : suspend (CoroutineScope) -> Any? {
    /**
     * Leaves owner null; only the fallback branch reads owner, so this form serves variants 0 to
     * 2.
     */
    constructor(subject: Any?, argument: Any?, variant: Byte) : this(null, subject, argument, variant)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (variant.toInt()) {
            0 -> {
                val sourceEntity = subject as WebDavSourceEntity
                val path = argument as String
                // Reports whether the directory can be listed.
                return runCatching {
                    val gateway = WebDavGateway
                    gateway.listDirectory(sourceEntity, WebDavPasswordStore.get(sourceEntity.id), path, false)
                }.isSuccess
            }
            // Variants 1 and 2 are cut into MangaSuspendTaskUnbuilt.txt: they rest on classes no
            // file holds (DatabaseLoadTask, ShelfRefresher), and nothing creates them.
            1, 2 -> throw IllegalStateException("variant $variant")
            else -> {
                val tracker = owner as WorkConstraintsTracker
                val spec = subject as WorkSpec
                val listener = argument as OnConstraintsStateChangedListener
                // collect suspends while the flow keeps emitting, so this call returns only when
                // the flow completes or the coroutine is cancelled.
                tracker.track(spec).collect { state -> listener.onConstraintsStateChanged(spec, state) }
                return Unit
            }
        }
    }
}
