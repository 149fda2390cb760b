package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The SMB source card's pieces that no other file holds, written from their callers
// in SourceCardContent and SourceActionLambda.

/**
 * The card's first two buttons: kind 0 scans the source into the library, kind 1 tests its
 * connection (BookNoteSaveTask.connectSmb). [busy] holds the id of the source being scanned or
 * tested, which disables the card's first button and changes its label.
 */
class SmbSourceTask(
    private val scope: CoroutineScope,
    private val source: SmbSourceEntity,
    private val context: Context,
    private val busy: MutableState<Any?>,
    private val kind: Byte,
) : Action<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch {
            if (kind.toInt() == 0) {
                busy.value = source.id
                try {
                    val count = withContext(Dispatchers.IO) { scanSmbSource(source.id) }
                    Toast.makeText(
                        context,
                        if (count == 0) "扫描完成，书架无变化" else "扫描成功：新增 $count 本，封面后台加载中",
                        Toast.LENGTH_SHORT,
                    ).show()
                } finally {
                    busy.value = null
                }
            } else {
                val running = kotlinx.coroutines.flow.MutableStateFlow<Long?>(null)
                busy.value = source.id
                try {
                    BookNoteSaveTask(context, running).connectSmb(source)
                } finally {
                    busy.value = null
                }
            }
        }
    }
}

/**
 * The label of the card's first button: what it does, or that it runs: kind 1 the SMB card's scan,
 * kind 2 the WebDAV card's sync (WebDavSyncAction kind 0).
 */
class ScanButtonLabel(private val kind: Byte, private val busy: Boolean) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeWith(composer, changed) {
        if (kind.toInt() == 2) Text(if (busy) "同步中…" else "同步") else Text(if (busy) "扫描中…" else "扫描")
    }
}

/**
 * The card's switch (kind 3 for an SMB source, 4 for a WebDAV one): shows the source's books in the
 * library when on, hides them when off; [hiddenCount] then holds how many of them are hidden
 * (ScanLibraryCoroutine kinds 22 and 28).
 */
class SourceToggleCallback(
    private val scope: CoroutineScope,
    private val source: Any,
    private val hiddenCount: MutableState<Any?>,
    private val kind: Byte,
) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        scope.launch {
            val dao = MangaDatabaseHolder.database?.mangaDao() ?: return@launch
            hiddenCount.value = withContext(Dispatchers.IO) {
                if (source is WebDavSourceEntity) {
                    dao.setWebDavBooksHidden(source.id, !shown)
                    dao.countWebDavHiddenBooks(source.id)
                } else {
                    source as SmbSourceEntity
                    dao.setSmbBooksHidden(source.id, !shown)
                    dao.countSmbHiddenBooks(source.id)
                }
            }
        }
    }
}

/** The card's edit button (kind 8 SMB, 9 WebDAV): opens the wizard or the source editor on [source]. */
class ConfigSetter(
    private val source: Any?,
    private val editingSource: MutableState<Any?>,
    private val showWizard: MutableState<Any?>,
    private val kind: Byte,
) : Action<Unit> {
    override fun invoke() {
        editingSource.value = source
        showWizard.value = true
    }
}
