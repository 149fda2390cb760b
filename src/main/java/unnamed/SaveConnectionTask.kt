/*
 * Tests or saves an OPDS connection using the values in the connection form's mutable Compose
 * state. Invoking the object as a suspend function runs testConnection. That builds a trial
 * profile from the trimmed fields and probes the server on the IO dispatcher with a fresh HTTP
 * client. It then writes the outcome back into statusMessage and success, and sometimes into
 * basePath. save passes the same fields to saveConnection on IO and then calls onSave. Each path
 * clears its own busy flag (testing or saving) in a finally block, so the flag is reset on success
 * and on failure.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

internal class SaveConnectionTask(
    private val config: OpdsConnection?,
    private val host: MutableState<String>,
    private val basePath: MutableState<String>,
    private val authMode: MutableState<AuthType>,
    private val username: MutableState<String>,
    private val apiKeyHeader: MutableState<String>,
    private val apiKey: MutableState<String>,
    private val password: MutableState<String>,
    private val useTls: MutableState<Boolean>,
    private val statusMessage: MutableState<Any?>,
    private val success: MutableState<Boolean>,
    private val testing: MutableState<Boolean>,
) : suspend (Any?) -> Any? {
    /** The test of the form's 测试连接 (StartupAction kind 1), as a launch block. */
    constructor(
        config: OpdsConnection?, host: MutableState<String>, basePath: MutableState<String>, authMode: MutableState<AuthType>,
        username: MutableState<String>, apiKeyHeader: MutableState<String>, apiKey: MutableState<String>,
        password: MutableState<String>, useTls: MutableState<Boolean>, statusMessage: MutableState<Any?>,
        success: MutableState<Boolean>, testing: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(config, host, basePath, authMode, username, apiKeyHeader, apiKey, password, useTls, statusMessage, success, testing)

    /**
     * The scope argument is ignored, so the object can be passed directly as a launch block and
     * always runs the connection test.
     */
    override suspend fun invoke(scope: Any?): Any? = testConnection()

    suspend fun save(
        context: Context,
        repository: OpdsConnectionStore,
        saving: MutableState<Boolean>,
        onSave: () -> Unit,
    ) {
        try {
            // Only the saveConnection call runs on Dispatchers.IO. onSave runs back on the
            // caller's context, and only when saving returned normally.
            withContext(Dispatchers.IO) {
                saveConnection(
                    config,
                    repository,
                    host,
                    basePath,
                    authMode,
                    username,
                    apiKeyHeader,
                    apiKey,
                    password,
                    useTls,
                )
            }
            onSave()
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the Throwable branch; otherwise a cancelled save
            // would be swallowed and shown as a toast.
            throw e
        } catch (e: Throwable) {
            // Any failure other than cancellation, including one without a message, shows a toast instead of propagating.
            Toast.makeText(context, e.message ?: "保存失败", Toast.LENGTH_SHORT).show()
        } finally {
            saving.value = false
        }
    }

    suspend fun testConnection() {
        try {
            val trialProfile = opdsConnectionOf(
                id = config?.id ?: "test",
                host = host.value.trim(),
                basePath = basePath.value.trim().trimEnd('/'),
                authType = authMode.value,
                username = username.value.trim(),
                apiKeyHeader = apiKeyHeader.value.trim().ifEmpty { "X-API-Key" },
                apiKey = apiKey.value.trim(),
                password = password.value,
                selfSignedSslEnabled = useTls.value,
            )
            // The client is created per test with the TLS flag and closed in the inner finally,
            // even when the test throws.
            val client = createHttpClient(useTls.value)
            try {
                val client2 = OpdsCatalogClient(trialProfile, client)
                val result = withContext(Dispatchers.IO) { runConnectionTest(client2) }
                val resolved = result.resolvedBaseUrl
                // basePath is rewritten only after a successful test, and only when the server's
                // resolved base differs from the field in the same normalized form. A field of
                // "/opds/" with a resolved "/opds" therefore causes no write.
                if (result.success && resolved != null && resolved != basePath.value.trim().trimEnd('/')) {
                    basePath.value = resolved
                }
                statusMessage.value = result.message
                success.value = result.success
            } finally {
                client.close()
            }
        } catch (e: Throwable) {
            // Any exception becomes the status message, using fallback text when it has no
            // message, and marks the test as failed.
            statusMessage.value = e.message ?: "连接失败"
            success.value = false
        } finally {
            testing.value = false
        }
    }
}
