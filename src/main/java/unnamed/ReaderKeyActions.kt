package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.KeyEvent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.dorvatix.App
import com.dorvatix.data.MangaDao
import com.dorvatix.data.ReaderConfig
import com.dorvatix.data.ReaderScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/*
 * What ReaderKeyHandler's bound actions do in the native reader (NativeReaderScreen). The handler
 * hands each action all of its reader state; these read the few they act on. Page turns go through
 * ReaderSharedState.forwardAction / backwardAction, which the reader points at its shown view.
 */

/** The book a per-book setting is written for. */
internal fun ActionCallback2.currentBookId(): Long = value

/** One page on ([dir] 1) or back (-1), the last argument; NEXT_PAGE and PREV_PAGE. */
internal fun stepPage(vararg args: Any?) = turn(args.last() as Int)

/** The scroll actions: one step on or back ([dir], the argument before the repeat count). */
internal fun turnPage(vararg args: Any?) = turn(args[args.size - 2] as Int)

private fun turn(dir: Int) {
    (if (dir > 0) ReaderSharedState.forwardAction else ReaderSharedState.backwardAction)?.invoke()
}

/** Whether a bound key acts now; every bound key does while the reader shows. */
internal fun isKeyEnabled(bookState: MutableState<ReaderState>, bookSource: ActionCallback2, keyCode: Int): Boolean = true

/** 音量键模式: off, then on, then on with the keys swapped (reader_volume_keys / _inverted). */
internal fun cycleVolumeKeyMode(vararg args: Any?) {
    val context = args[6] as Context
    val prefs = context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE)
    val on = prefs.getBoolean("reader_volume_keys", false)
    val inverted = prefs.getBoolean("reader_volume_keys_inverted", false)
    val (nextOn, nextInverted) = when {
        !on -> true to false
        !inverted -> true to true
        else -> false to false
    }
    prefs.edit().putBoolean("reader_volume_keys", nextOn).putBoolean("reader_volume_keys_inverted", nextInverted).apply()
    ReaderSharedState.volumeKeysEnabled = nextOn
    ReaderSharedState.volumeKeysInverted = nextInverted
}

/** 屏幕方向: default, portrait, landscape in turn, stored for the book and applied to the activity. */
internal fun cycleOrientation(vararg args: Any?) {
    val config = args[22] as MutableState<ReaderConfig>
    val next = when (config.value.orientation) { -1 -> 1; 1 -> 0; else -> -1 }
    config.value = config.value.copy(orientation = next)
    ReaderScope.write(args[11] as Context, (args[35] as ActionCallback2).currentBookId(), "orientation", next)
    (args[45] as Activity).requestedOrientation = next
}

/** 缩放: the image scale modes 0-5 in turn, stored for the book. */
internal fun cycleZoomLevel(vararg args: Any?) {
    val config = args[22] as MutableState<ReaderConfig>
    val next = (config.value.imageScaleMode + 1) % 6
    config.value = config.value.copy(imageScaleMode = next)
    ReaderScope.write(args[11] as Context, (args[35] as ActionCallback2).currentBookId(), "imageScaleMode", next)
}

/** Text size steps are for text books; the native reader shows images only. */
internal fun adjustTextSize(context: Context, config: MutableState<ReaderConfig>, bookId: ActionCallback2, layoutCounter: MutableIntState, step: Int) = Unit

/** Switches the reading mode to the last argument and keeps it for the book. */
internal fun applyReadMode(vararg args: Any?) {
    val next = args.last() as ReaderState
    (args[15] as MutableState<ReaderState>).value = next
    ReaderScope.write(args[0] as Context, (args[16] as ActionCallback2).currentBookId(), ReaderScope.READ_MODE_KEY, next.ordinal)
    (args[17] as MutableIntState).intValue += 1
}

/**
 * The native reader's ReaderKeyHandler: its page, mode, menu and settings-sheet states are the
 * reader's own; the handler's other reader states (the Compose reader's) stand alone.
 */
internal fun nativeReaderKeyHandler(
    bookId: Long,
    session: ReaderSession,
    scope: CoroutineScope,
    activity: Activity,
    prefs: SharedPreferences,
    dao: MangaDao,
    page: MutableIntState,
    mode: MutableState<ReaderState>,
    menu: MutableState<Boolean>,
    sheet: MutableState<Boolean>,
    config: MutableState<ReaderConfig>,
    pages: List<Any?>,
): ReaderKeyHandler? {
    // The handler works in the program (App.instance is set at its start); a host without it gets none.
    val app = App.instance ?: return null
    val other = mutableStateOf(mode.value)
    val book = ActionCallback2(bookId)
    return ReaderKeyHandler(
        bookId, session, scope, ActionCallback<Unit> { }, ComposeInvoker<Int, KeyEvent, Boolean> { _, _ -> false },
        mutableFloatStateOf(0f), page, page, mutableIntStateOf(0), mutableIntStateOf(0), mutableIntStateOf(0), mutableIntStateOf(0),
        mutableStateOf(true), menu, mutableStateOf(false), sheet, mode, page, mutableStateOf(0), mutableStateOf(1f), other,
        mutableStateOf(1f), mutableStateOf(false), config,
        other, other, other, other, other, other, other, other, other, other, other, other, other, other, other, other,
        other, other, other, other, other, other, other, other, other, other, other, other, other, other,
        book, book, book, Ref.BooleanRef(), activity, activity, prefs, app, dao, pages,
        mutableSetOf(), mutableSetOf(), mode.value == ReaderState.RTL,
    )
}
