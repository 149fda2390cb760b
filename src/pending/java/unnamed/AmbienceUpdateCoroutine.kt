/*
 * Runs AmbienceFetcher for one sound on IoDispatcher2, then republishes the ambience file list
 * into stateFlow.
 */
package unnamed

import androidx.compose.runtime.MutableState

import android.content.Context

import com.dorvatix.data.ReaderConfig

private suspend fun updateAmbience(
    context: Context,
    config: ReaderConfig,
    ambienceSound: String,
    callback: (ReaderConfig) -> Unit,
    stateFlow: MutableState<List<String>>,
) {
    BuildersKt2.runOn(
        IoDispatcher2.instance,
        AmbienceFetcher(context, ambienceSound, null, 1.toByte()),
    )
    stateFlow.value = ReaderSettingsKt.listAmbienceFiles(context)
    // The config is handed back only if it still selects this sound, with ambienceSound replaced
    // by an empty string.
    if (config.ambienceSound == ambienceSound) {
        callback(config.copy(ambienceSound = ""))
    }
}
