package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The Komga connection screen's connect button (kind 1): sets [checking] while it asks the server
 * of [connection] for its libraries with the connection's credentials, then puts the outcome
 * ("连接正常", or the user message of the error) in [status] and shows it as a toast.
 */
class ConnectionAction(
    private val scope: CoroutineScope,
    private val connection: KomgaConnection,
    private val context: Context,
    private val status: MutableState<Any?>,
    private val checking: MutableState<Any?>,
    private val kind: Byte,
) : () -> Unit {

    override fun invoke() {
        check(kind.toInt() == 1) { "ConnectionAction kind $kind has no block" }
        checking.value = true
        scope.launch {
            try {
                val api = BookPageApi(connection, HttpClientProvider.instance.getClient(connection.allowSelfSignedCert))
                val message = api.ping().exceptionOrNull()?.let { KomgaBridge.toUserMessage(it) } ?: "连接正常"
                status.value = message
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            } finally {
                checking.value = false
            }
        }
    }
}
