package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Click actions on a context; [kind] 2 opens the web page [target] (a licence entry's link). */
class ContextAction(private val context: Context, private val target: String, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            else -> throw IllegalStateException("ContextAction kind $kind has no block")
        }
    }
}
