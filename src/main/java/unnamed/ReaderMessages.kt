package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorvatix.data.Book
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

/**
 * The password step of an archive that none of the saved passwords opens (the archive stream's
 * passwdProvider): the reader asks while [asking]; a password the archive refuses asks again.
 */
object ReaderPasswordPrompt {
    val asking = mutableStateOf(false)
    val wrong = mutableStateOf(false)
    val input = mutableStateOf<Any?>("")
    @Volatile
    private var answer = CompletableDeferred<String?>()

    /** The typed password that [check] accepts; giving none fails the open as needing a password. */
    suspend fun passwordFor(check: (String) -> Boolean): String {
        wrong.value = false
        answer = CompletableDeferred()
        while (true) {
            input.value = ""
            asking.value = true
            val typed = answer.await() ?: error("需要密码")
            if (check(typed)) return typed
            // The next answer's place stands before the dialog says 密码错误, so that no answer is lost.
            answer = CompletableDeferred()
            wrong.value = true
        }
    }

    fun answer(password: String?) {
        asking.value = false
        answer.complete(password)
    }
}

/** A mobi / azw3 book the reader opens that is not on this device in full ([shown]); [downloading] while its file downloads. */
object FullDownloadNotice {
    val shown = mutableStateOf(false)
    val downloading = mutableStateOf(false)
}

/**
 * The reader's own messages (ScreenContentLambda kinds): the full-download notice of a mobi / azw3
 * book (kind 9), 已读完「title」的所有页面 (kind 13) for a while after the last page of [book] is
 * reached ([atEnd]), and the password dialog (kinds 10 and 11).
 */
@Composable
fun BoxScope.ReaderMessages(book: MutableState<Book?>, atEnd: Boolean) {
    val finished = remember { mutableStateOf(false) }
    LaunchedEffect(atEnd) {
        finished.value = atEnd
        delay(3000)
        finished.value = false
    }
    if (FullDownloadNotice.shown.value) {
        Surface(Modifier.align(Alignment.Center).padding(24.dp), shape = RoundedCornerShape(8.dp)) {
            Box(Modifier.padding(16.dp)) { ScreenContentLambda(FullDownloadNotice.downloading, 9).invoke(currentComposer, 0) }
        }
    }
    if (finished.value) {
        Surface(Modifier.align(Alignment.BottomCenter).padding(24.dp), shape = RoundedCornerShape(8.dp)) {
            Box(Modifier.padding(12.dp)) { ScreenContentLambda(book, 13).invoke(currentComposer, 0) }
        }
    }
    val prompt = ReaderPasswordPrompt
    if (!prompt.asking.value) return
    AlertDialog(
        onDismissRequest = { prompt.answer(null) },
        title = { ScreenContentLambda(prompt.wrong, 10).invoke(currentComposer, 0) },
        text = { ScreenContentLambda(prompt.input, 11).invoke(currentComposer, 0) },
        confirmButton = { TextButton(onClick = { prompt.answer(prompt.input.value as String) }) { Text("确定") } },
        dismissButton = { TextButton(onClick = { prompt.answer(null) }) { Text("取消") } },
    )
}
