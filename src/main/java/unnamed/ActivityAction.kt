package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.dorvatix.MainActivity

/** Click actions on the activity; [kind] 0 copies the author's QQ number the intro text shows. */
class ActivityAction(private val activity: MainActivity, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            0 -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("QQ", "100000000"))
                Toast.makeText(activity, "已复制", Toast.LENGTH_SHORT).show()
            }
            else -> throw IllegalStateException("ActivityAction kind $kind has no block")
        }
    }
}
