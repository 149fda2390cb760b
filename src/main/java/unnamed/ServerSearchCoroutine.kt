package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The Komga server form's connection test (LaunchOnceAction): asks the server that the form's
 * fields describe, unsaved, for its libraries, then puts "OK" or the error's user message in
 * [result] and clears [loading].
 */
class ServerSearchCoroutine(
    private val connection: KomgaConnection?,
    private val name: MutableState<*>,
    private val baseUrl: MutableState<*>,
    private val authType: MutableState<*>,
    private val apiKey: MutableState<*>,
    private val username: MutableState<*>,
    private val password: MutableState<*>,
    private val allowSelfSigned: MutableState<*>,
    private val result: MutableState<Any?>,
    private val loading: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val trial = KomgaConnection(
                connection?.id ?: "test",
                (name.value as String).trim(),
                (baseUrl.value as String).trim().trimEnd('/'),
                KomgaAuthType.valueOf((authType.value as AuthType).name),
                (apiKey.value as String).trim(),
                (username.value as String).trim(),
                password.value as String,
                allowSelfSigned.value as Boolean,
            )
            val api = BookPageApi(trial, HttpClientProvider.instance.getClient(trial.allowSelfSignedCert))
            result.value = api.ping().exceptionOrNull()?.let { KomgaBridge.toUserMessage(it) } ?: "OK"
        } finally {
            loading.value = false
        }
    }
}
