/*
 * Keeps the SMB connection form's Compose state together, passes it to a connect call and sets
 * onResult to 2 when that call reports success.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.elroro.core.database.model.SmbSourceEntity

class InitializeAndFlagJob(
    val context: Context,
    val port: MutableState<String>,
    val host: MutableState<String>,
    val connecting: MutableState<Boolean>,
    val name: MutableState<String>,
    val username: MutableState<String>,
    val password: MutableState<String>,
    val domain: MutableState<String>,
    val savedConfig: MutableState<SmbSourceEntity?>,
    val shares: MutableState<List<String>>,
    val onResult: MutableState<Int>
) {

    /** 连接成功后将结果状态设为 2 */
    suspend fun initializeAndFlag() {
        val success = connect(
            context, port, host, connecting, name,
            username, password, domain, savedConfig, shares
        )
        // When the call fails, onResult keeps its earlier value, so 2 only ever means a successful
        // connect.
        if (success) {
            onResult.value = 2
        }
    }

}
