/*
 * Saves a Komga connection through ScanBlock on the IO dispatcher and reports the outcome with a
 * short toast. On success it also calls the listener and starts a KomgaScanner scan for the string
 * that ScanBlock returned. The mode value picks no path, so every call runs the same block. The
 * stateFlow Boolean is set to false once the work ends, whether saving succeeded or failed.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LaunchBlock(
    val mode: Byte,
    val context: Context? = null,
    val listener: Any? = null,
    val settings: KomgaConnection? = null,
    val options: KomgaConnectionStore? = null,
    val scanState: MutableState<*>? = null,
    val flagA: Any? = null,
    val flagB: Any? = null,
    val flagC: Any? = null,
    val flagD: Any? = null,
    val job: Any? = null,
    val flagE: Any? = null,
    val stateFlow: MutableState<*>? = null,
) {
    suspend fun run() {
        when (mode) {
            else -> {
                val ctx = context
                @Suppress("UNCHECKED_CAST")
                val w = stateFlow as MutableState<Boolean>
                try {
                    val s = withContext(Dispatchers.IO) {
                        // A null or non-state flag, or a non-String result, throws inside the try
                        // and ends in the failure toast.
                        ScanBlock(
                            settings,
                            options,
                            scanState,
                            flagA as MutableState<*>,
                            flagB as MutableState<*>,
                            flagC as MutableState<*>,
                            flagD as MutableState<*>,
                            job as MutableState<*>,
                            flagE as MutableState<*>,
                        ).run() as String
                    }
                    Toast.makeText(ctx, "已保存，开始扫描入库", 0).show()
                    (listener as Function0<*>).invoke()
                    // The scan runs in a new scope that is not tied to the caller, so it outlives
                    // run, and runCatching drops any failure it throws.
                    CoroutineScope(Dispatchers.IO).launch {
                        runCatching { KomgaScanner(s).scan() }
                    }
                } catch (e: Throwable) {
                    Toast.makeText(ctx, e.message ?: "保存失败", 0).show()
                } finally {
                    w.value = false
                }
            }
        }
    }
}
