/*
 * Runs update checks on the IO context and writes the outcome into Compose state, clearing the
 * busy flag once the background call returns.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.elroro.core.util.withIOContext

suspend fun checkForAppUpdate(context: Context, message: MutableState<String?>, loading: MutableState<Boolean>) {
    val text = withIOContext { ReleaseVersions.readMessage(context) }
    message.value = text
    loading.value = false
}

suspend fun checkForReleaseUpdate(context: Context, downloading: MutableState<Boolean>, info: MutableState<DownloadInfo?>, message: MutableState<String?>) {
    val result = withIOContext { ReleaseVersions.fetchUpdate(context) }
    downloading.value = false
    // A null result means no update is available, so a fixed message is shown instead of download
    // info.
    if (result != null) info.value = result else message.value = "\u5df2\u662f\u6700\u65b0\u7248\u672c"
}
