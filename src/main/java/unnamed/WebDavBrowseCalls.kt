package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.flow.StateFlow

/*
 * Compose calls of the WebDAV browser (WebDavBrowseKt) that its Java code reaches through
 * FlowsUtil, DialogsKt, ScreenLayouts and OverlayKt; composable slots come as compiled lambdas.
 */

@Composable
fun BrowseSaveable(init: Function0<Any?>): Any = rememberSaveable { init.invoke()!! }

/** A state that follows [flow]'s value. */
@Composable
fun BrowseCollectAsState(flow: StateFlow<Any?>): MutableState<Any?> {
    val state = remember(flow) { mutableStateOf(flow.value) }
    LaunchedEffect(flow) { flow.collect { state.value = it } }
    return state
}

/** Scaffold with a top bar, a bottom bar and the content. */
@Composable
fun BrowseScaffold(
    topBar: Function2<Composer, Int, Unit>,
    bottomBar: Function2<Composer, Int, Unit>,
    content: Function3<PaddingValues, Composer, Int, Unit>,
) {
    Scaffold(topBar = { topBar(currentComposer, 0) }, bottomBar = { bottomBar(currentComposer, 0) }) {
        content(it, currentComposer, 0)
    }
}

/** A listing entry's path, name and lower-case extension (WebDavBrowseKt.buildRemoteEntry). */
class LibraryData(@JvmField val first: String, @JvmField val second: String, @JvmField val third: String)

/** kotlin's string helpers under the names the WebDAV browser's Java code calls. */
object StringUtils2 {
    @JvmStatic fun substringAfterLast(delimiter: Char, text: String, missing: String): String = text.substringAfterLast(delimiter, missing)
    @JvmStatic fun substringAfterFirst(delimiter: Char, text: String, missing: String): String = text.substringAfter(delimiter, missing)
    @JvmStatic fun trim(text: String): CharSequence = text.trim()
    @JvmStatic fun trimChars(text: String, char: Char): String = text.trim(char)
}

/** Text of the WebDAV browser's new folder dialog. */
val createFolderText: Function2<Composer, Int, Unit> = { composer: Composer, _: Int ->
    ActionButton.show("新建文件夹", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
}

/** The browser's overlay: a thin progress bar over the screen while a download of the queue runs. */
@Composable
fun BrowseOverlay() {
    val tasks = BookEventBus.tasks.collectAsState().value
    val running = tasks.firstOrNull { it.status == DownloadStatus2.Downloading } ?: return
    LinearProgressIndicator(progress = { running.progress }, modifier = Modifier.fillMaxWidth())
}
