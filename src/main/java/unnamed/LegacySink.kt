package unnamed

import android.util.Log

/**
 * Small callback chosen by [kind]: kind 2 is a frame callback that ignores the frame time; kind 5
 * is the sink that logs the page-curl geometry probe's lines.
 */
class LegacySink(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 5) Log.d("CurlGeom", value.toString())
    }
}
