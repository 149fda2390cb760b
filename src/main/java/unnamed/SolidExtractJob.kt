/*
 * Runs a background loop that advances a solid-archive extraction up to whatever page index is
 * currently stored in extractTarget, and after each advance grows the page loader to the number of
 * entries the engine has listed. While the shared target is unchanged the loop polls it every 50
 * ms, and it ends when the scope is cancelled or the engine reports completion or abort.
 */
package unnamed

import android.util.Log
import com.elroro.core.util.logcat
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.gallery.SolidExtractEngine
import com.sydedex.elroro.library.ArchiveStreamClosedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.atomic.AtomicInteger

// 后台按目标页逐步解压 solid 压缩包；取消时直接抛出 CancellationException 结束
class SolidExtractJob(private val extractTarget: AtomicInteger, private val engine: SolidExtractEngine, private val loader: PageLoader) {
    suspend fun run(scope: CoroutineScope) {
        try {
            Log.i("SolidExtract", "bgExtractJob start extractTarget=${extractTarget.get()} isComplete=${engine.isComplete()} isAborted=${engine.isAborted()}")
            // Starting at -1 makes the first pass always call ensureThrough, unless the target is
            // itself -1.
            var lastTarget = -1
            while (scope.isActive && !engine.isComplete() && !engine.isAborted()) {
                val target = extractTarget.get()
                if (target != lastTarget) {
                    Log.i("SolidExtract", "bgExtractJob ensureThrough($target) lastTarget=$lastTarget")
                    engine.ensureThrough(target)
                    loader.growTo(engine.listedCount())
                    Log.i("SolidExtract", "bgExtractJob done ensureThrough($target) listedCount=${engine.listedCount()} isComplete=${engine.isComplete()}")
                    lastTarget = target
                } else {
                    delay(50)
                }
                // 解压完成时再同步一次页数后退出
                if (engine.isComplete()) {
                    loader.growTo(engine.listedCount())
                    break
                }
            }
            Log.i("SolidExtract", "bgExtractJob exit isComplete=${engine.isComplete()} isAborted=${engine.isAborted()}")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.e("SolidExtract", "bgExtractJob exception", e)
            // Other errors end the job quietly; they are reported through logcat only when the
            // engine was not aborted and the stream was not closed.
            if (!engine.isAborted() && e !is ArchiveStreamClosedException) {
                logcat("SolidExtract", e)
            }
        }
    }
}
