package unnamed

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.webdav.WebDavGateway
import com.dorvatix.data.Folder
import com.dorvatix.data.MangaDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Variant picks the job: 0 probes a WebDAV directory, 1 loads a list into state, 2 refreshes a
 * shelf folder and shows a toast, anything else forwards work constraint changes.
 */
class MangaSuspendTask(
    val owner: Any?,
    val subject: Any?,
    val argument: Any?,
    val variant: Byte
) : suspend (CoroutineScope) -> Any? {
    /**
     * Variants 0 and 1 need no owner, so it is left null.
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
                    val pathPrefix = sourceEntity.pathPrefix
                    gateway.listDirectory(sourceEntity, path, pathPrefix, false)
                }.isSuccess
            }
            1 -> {
                val state = argument as MutableState<List<*>>
                val database = subject as MangaDatabase
                // The database read runs on IO; the state is assigned after withContext returns to
                // the caller's context.
                state.value = withContext(Dispatchers.IO, DatabaseLoadTask(database, null, 22.toByte())) as List<*>
                return Unit
            }
            2 -> {
                val context = owner as Context
                val refresher = ShelfRefresher(context, (subject as MangaDatabase).mangaDao())
                val result = refresher.refresh(argument as Folder, null)
                // An unstable-storage result takes priority over the added count.
                val message = if (result.storageUnstable) {
                    "\u5b58\u50a8\u77ac\u65f6\u4e0d\u7a33\u5b9a\uff0c\u672c\u6b21\u8df3\u8fc7\u68c0\u67e5\uff0c\u7a0d\u540e\u53ef\u91cd\u8bd5"
                } else {
                    val added = result.addedCount
                    if (added == 0) {
                        "\u5237\u65b0\u5b8c\u6210\uff0c\u4e66\u67b6\u65e0\u53d8\u5316"
                    } else {
                        "\u5237\u65b0\u5b8c\u6210\uff0c\u65b0\u589e " + added + " \u672c"
                    }
                }
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, message, 0).show()
                return Unit
            }
            else -> {
                val tracker = owner as WorkConstraintsTracker
                val spec = subject as WorkSpec
                val listener = argument as OnConstraintsStateChangedListener
                // collect does not return while the flow keeps emitting, so this branch lasts
                // until the coroutine is cancelled or the flow completes.
                tracker.track(spec).collect { state -> listener.onConstraintsStateChanged(spec, state) }
                return Unit
            }
        }
    }
}
