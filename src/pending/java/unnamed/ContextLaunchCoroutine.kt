/*
 * Runs DownloadWholeCoroutine for the task, delay and context on IoDispatcher2.dispatcher,
 * returning its result.
 */
package unnamed

import android.content.Context

suspend fun contextLaunchCoroutine(delayMillis: Long, item: DownloadTask, context: Context): Any? =
    ContextRunner.runIn(
        IoDispatcher2.dispatcher,
        DownloadWholeCoroutine(delayMillis, item, context, null)
    )
