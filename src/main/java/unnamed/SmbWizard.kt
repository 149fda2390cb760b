/*
 * Drives a three-step wizard for adding or editing an SMB source, keeping every form field and
 * list in remembered Compose state that SmbWizardContent creates and hands to WizardPages. The
 * connect function checks the address, builds a provisional SmbSourceEntity and lists its shares
 * off the main thread, storing that entity in savedConfig on success. loadDirectories reuses
 * savedConfig, so it does nothing until connect has succeeded once. The connecting flag is raised
 * around each network call and lowered on every exit path.
 */
@file:JvmName("SmbWizard")

package unnamed

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.util.LocalNetworkPermissionEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 三步向导：地址与账号、选择共享、选择目录
@Composable
fun SmbWizardContent(
    onCancel: () -> Unit,
    onFinish: () -> Unit,
    initial: SmbSourceEntity?,
) {
    LocalNetworkPermissionEffect()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val isEdit = initial != null
    // Current page number, starting at 1; the back handler below lowers it and cancels the wizard
    // once it is at 1.
    val step = remember { mutableStateOf(1) }
    val connecting = remember { mutableStateOf(false) }
    // 返回键先退回上一步，第一步时取消向导
    BackHandler {
        if (step.value > 1) step.value -= 1 else onCancel()
    }
    val displayName = remember { mutableStateOf(initial?.displayName ?: "") }
    val host = remember { mutableStateOf(initial?.host ?: "") }
    // Port is edited as text; a new source starts at "445", and connect turns unparsable text back
    // into 445.
    val port = remember { mutableStateOf((initial?.port ?: 445).toString()) }
    val username = remember { mutableStateOf(initial?.username ?: "") }
    val domain = remember { mutableStateOf(initial?.domain ?: "") }
    val password = remember { mutableStateOf("") }
    // Stays null until connect succeeds, and loadDirectories returns early while it is null.
    val savedConfig = remember { mutableStateOf<SmbSourceEntity?>(null) }
    val shares = remember { mutableStateOf<List<String>>(emptyList()) }
    val selectedShare = remember { mutableStateOf(initial?.share ?: "") }
    val pathPrefix = remember { mutableStateOf(initial?.pathPrefix ?: "") }
    val directories = remember { mutableStateOf<List<String>>(emptyList()) }
    // 编辑模式下回填已保存的密码
    LaunchedEffect(isEdit) {
        if (isEdit && initial != null) password.value = SmbLoginCrane.loadPassword(initial)
    }
    val stepLabels = listOf("1/3 地址与账号", "2/3 选择共享", "3/3 选择目录")
    Scaffold(
        topBar = {
            StepIndicator(isEdit, stepLabels, step, onCancel)
        },
        content = { _ ->
            WizardPages(
                step,
                scope,
                context,
                displayName,
                host,
                port,
                domain,
                username,
                password,
                connecting,
                savedConfig,
                shares,
                selectedShare,
                directories,
                isEdit,
                initial,
                onFinish,
                pathPrefix,
            )
        },
    )
}

fun readFlag(holder: MutableState<Boolean>): Boolean = holder.value

fun setFlag(
    target: MutableState<Boolean>,
    value: Boolean,
) {
    target.value = value
}

/**
 * Returns true only when the share listing succeeded; any failure, including a blank host, shows a
 * toast and returns false.
 */
suspend fun connect(
    context: Context,
    port: MutableState<String>,
    host: MutableState<String>,
    connecting: MutableState<Boolean>,
    name: MutableState<String>,
    username: MutableState<String>,
    password: MutableState<String>,
    domain: MutableState<String>,
    savedConfig: MutableState<SmbSourceEntity?>,
    shares: MutableState<List<String>>,
): Boolean {
    // Text that is not an integer falls back to 445, e.g. "abc" or an empty field both give port
    // 445.
    val portValue = port.value.toIntOrNull() ?: 445
    if (host.value.isBlank()) {
        Toast.makeText(context, "主机地址不能为空", Toast.LENGTH_SHORT).show()
        return false
    }
    setFlag(connecting, true)
    // A blank display name falls back to the untrimmed host text, while host itself is trimmed;
    // the id is the negated current time in milliseconds, so it is negative, and share stays empty
    // because none is chosen yet.
    val saveConfig =
        SmbSourceEntity(
            id = -System.currentTimeMillis(),
            displayName = name.value.ifBlank { host.value },
            host = host.value.trim(),
            port = portValue,
            share = "",
            username = username.value,
            addedAt = 0L,
        )
    val result: Result<List<String>> =
        withContext(Dispatchers.IO) {
            // runCatching turns any exception from the listing into a failed Result, so the flag
            // is reset in both branches below.
            runCatching {
                SmbLoginCrane.listShares(saveConfig, password.value, domain)
            }
        }
    result
        .onSuccess { listed ->
            setFlag(connecting, false)
            savedConfig.value = saveConfig
            shares.value = listed
            return true
        }.onFailure { err ->
            setFlag(connecting, false)
            Log.w("SmbWizard", "connect FAILED", err)
            Log.w("SmbWizard", "cause=${err.cause?.javaClass?.name}: ${err.cause?.message}")
            Toast.makeText(context, smbErrorMessage(err), Toast.LENGTH_LONG).show()
            return false
        }
    return false
}

/**
 * Replaces directories with the folders of the given share, read with the config saved by connect;
 * errors from the listing reach the caller.
 */
suspend fun loadDirectories(
    savedConfig: MutableState<SmbSourceEntity?>,
    connecting: MutableState<Boolean>,
    domain: MutableState<String>,
    directories: MutableState<List<String>>,
    share: String,
) {
    val config = savedConfig.value ?: return
    // If listing throws, the flag is still cleared in the finally block before the exception
    // propagates.
    setFlag(connecting, true)
    try {
        directories.value =
            withContext(Dispatchers.IO) {
                SmbBrowseGarden.listDirectories(config, share, domain)
            }
    } finally {
        setFlag(connecting, false)
    }
}
