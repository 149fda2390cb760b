package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

class InitializeAndFlagJob(
    val context: Context,
    val flow: MutableState<Boolean?>,
    val title: MutableState<String?>,
    val path: MutableState<String?>,
    val cover: MutableState<String?>,
    val totalPages: MutableState<Int>,
    val currentPage: MutableState<Int>,
    val lastReadTime: MutableState<String?>,
    val completedTime: MutableState<String?>,
    val readCount: MutableState<Int>,
    val onResult: MutableState<Int>
) {

    /** 连接成功后将结果状态设为 2 */
    suspend fun initializeAndFlag() {
        // Suspends until the connect finishes; it receives the state holders that it may fill.
        val success = SmbWizard.connect(
            context, flow, title, path, cover,
            totalPages, currentPage, lastReadTime, completedTime, readCount
        )
        // On failure onResult keeps its previous value; 2 is written only after a successful
        // connect.
        if (success) {
            onResult.value = 2
        }
    }

}
