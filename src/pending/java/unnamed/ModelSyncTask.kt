/*
 * Delegates one model sync to syncModels, handing on the key, the catalog client and every state
 * holder in the order they are declared, with version moved to the end.
 */
package unnamed

import androidx.compose.runtime.MutableState

suspend fun modelSyncTask(
    token: Byte, version: String, apiKey: String,
    error: MutableState<Any?>, retry: MutableState<Any?>, progress: MutableState<Any?>,
    etag: OpdsCatalogClient, detected: MutableState<Any?>, localVersion: MutableState<Any?>,
    synced: MutableState<Any?>, downloading: MutableState<Any?>, installing: MutableState<Any?>
) {
    syncModels(
        apiKey,
        error,
        retry,
        progress,
        etag,
        detected,
        localVersion,
        synced,
        downloading,
        installing,
        version
    )
}
