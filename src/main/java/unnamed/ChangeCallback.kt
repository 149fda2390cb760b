package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicBoolean

/** A sort-mode chip's click (ReaderKeyGuideContent kind 5, kind 13 here): shows and stores [mode]. */
class ChangeCallback @JvmOverloads constructor(
    private val mode: LibrarySortMode?,
    private val prefs: SharedPreferences?,
    private val setting: MutableState<Any?>,
    private val kind: Byte,
    private val stop: AtomicBoolean? = null,
) : ActionCallback<Unit> {
    /** Kind 26: the running 从 XML 重建标签's button, which stops the rebuild after the book it is on. */
    constructor(stop: AtomicBoolean, @Suppress("UNUSED_PARAMETER") job: MutableState<*>, progress: MutableState<Any?>, kind: Byte) :
        this(null, null, progress, kind, stop)

    override fun invoke() {
        if (kind.toInt() == 26) return stop!!.set(true)
        check(kind.toInt() == 13) { "ChangeCallback kind $kind" }
        setting.value = mode
        prefs!!.edit().putString("library_sort_mode", mode!!.name).apply()
    }
}
