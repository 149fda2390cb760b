package com.sydedex.elroro.gallery

import android.util.Log
import com.elroro.core.util.logcat
import com.sydedex.elroro.library.ArchiveStreamClosedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Background drain loop that follows the `extractTarget` atomic: on each
 * tick, if the target differs from what the previous iteration ran
 * `ensureThrough` for, runs the [SolidExtractEngine]'s
 * `ensureThrough(target)` and grows the loader to the listed count.
 * When the target hasn't changed, sleeps briefly and checks again.
 *
 * The loop stops when the engine is complete, the engine is aborted, or
 * the scope is no longer active. The final `growTo` only runs when the
 * loop ended because the engine completed.
 */
suspend fun CoroutineScope.bgExtractJob(
    extractTarget: AtomicInteger,
    engine: SolidExtractEngine,
    loader: ExtractLoader,
) {
    try {
        Log.i("SolidExtract", "bgExtractJob start extractTarget=${extractTarget.get()} isComplete=${engine.isComplete()} isAborted=${engine.isAborted()}")
        // -1 is never a valid target, so the first pass always runs ensureThrough even when the
        // target is 0.
        var lastTarget = -1
        var exitedEarly = false
        while (true) {
            if (!isActive || engine.isComplete() || engine.isAborted()) {
                // Marks that the loop ended without the engine completing, so the final growTo
                // after the loop is skipped.
                exitedEarly = true
                break
            }
            val target = extractTarget.get()
            if (target != lastTarget) {
                Log.i("SolidExtract", "bgExtractJob ensureThrough($target) lastTarget=$lastTarget")
                engine.ensureThrough(target)
                lastTarget = target
                // The loader only grows to what the engine has listed so far; it never gets ahead
                // of extraction.
                loader.growTo(engine.listedCount())
                Log.i("SolidExtract", "bgExtractJob done ensureThrough($lastTarget) listedCount=${engine.listedCount()} isComplete=${engine.isComplete()}")
            } else {
                // Polls every 50 ms instead of spinning; delay also throws CancellationException
                // when the scope is cancelled.
                delay(50)
            }
            // Leaves without setting exitedEarly, so the final growTo picks up entries listed on
            // this pass.
            if (engine.isComplete()) break
        }
        if (!exitedEarly) loader.growTo(engine.listedCount())
        Log.i("SolidExtract", "bgExtractJob exit isComplete=${engine.isComplete()} isAborted=${engine.isAborted()}")
    } catch (e: CancellationException) {
        // Cancellation is rethrown unchanged.
        throw e
    } catch (e: Throwable) {
        // Every non-cancellation failure is logged here, even when it is not reported below.
        Log.e("SolidExtract", "bgExtractJob exception", e)
        // Only report failures when the engine was not aborted and the
        // archive stream was not closed underneath us.
        if (!engine.isAborted() && e !is ArchiveStreamClosedException) {
            logcat("SolidExtract", e)
        }
    }
}
