/*
 * Classifies one book's cover while holding a NetworkPermit and records the outcome in shared
 * counters. The coroutine first waits for the permit and then inspects the cover path. It sorts
 * the book into exactly one of four tallies: skipped, local thumbnail present, found by the cover
 * source, or missing. The counters are AtomicIntegers, so many of these coroutines running at once
 * can add to the same totals, and the permit is closed on every exit once it has been acquired.
 */
package unnamed

import android.util.Log
import com.dorvatix.data.Book
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The constructor arguments are captured values; the fields below copy them when the body first
 * runs, and only the limiter copy is read back, on resumption.
 */
class CoverPreloadCoroutine(
    val limiterArg: NetworkPermit,
    val currentBookArg: Book,
    val skippedCountArg: AtomicInteger,
    val coverLoaderArg: LibraryScanner2,
    val cacheDirArg: File,
    val thumbCountArg: AtomicInteger,
    val coverSourceArg: BookRepository,
    val remoteCountArg: AtomicInteger,
    val missingCountArg: AtomicInteger,
    val extraCounterArg: AtomicInteger,
    val pageCountArg: Int,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var limiter: NetworkPermit? = null
    var currentBook: Book? = null
    var skippedCount: AtomicInteger? = null
    var coverLoader: LibraryScanner2? = null
    var cacheDir: File? = null
    var thumbCount: AtomicInteger? = null
    var coverSource: BookRepository? = null
    var remoteCount: AtomicInteger? = null
    var missingCount: AtomicInteger? = null
    /**
     * This is false before the first run and true once acquire has been called, so a resume skips
     * the setup and goes straight to classification.
     */
    var state = false

    /**
     * Each call builds a fresh instance from the same captured values, so separate invocations
     * never share the state flag.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return CoverPreloadCoroutine(
            limiterArg = limiterArg,
            currentBookArg = currentBookArg,
            skippedCountArg = skippedCountArg,
            coverLoaderArg = coverLoaderArg,
            cacheDirArg = cacheDirArg,
            thumbCountArg = thumbCountArg,
            coverSourceArg = coverSourceArg,
            remoteCountArg = remoteCountArg,
            missingCountArg = missingCountArg,
            extraCounterArg = extraCounterArg,
            pageCountArg = pageCountArg,
            completion = completion,
        )
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as CoverPreloadCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val permit: NetworkPermit
        if (state) {
            if (!state) {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resume the permit comes from the field stored before suspending, because the
            // local from the first run is gone.
            permit = limiter!!
            ResultHelper.throwOnFailure(result)
        } else {
            ResultHelper.throwOnFailure(result)
            limiter = limiterArg
            currentBook = currentBookArg
            skippedCount = skippedCountArg
            coverLoader = coverLoaderArg
            cacheDir = cacheDirArg
            thumbCount = thumbCountArg
            coverSource = coverSourceArg
            remoteCount = remoteCountArg
            missingCount = missingCountArg
            state = true
            // If acquire suspends, the try/finally below is never entered, so no permit is closed
            // for an acquire that has not finished.
            if (limiterArg.acquire(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            permit = limiterArg
        }
        try {
            val coverPath = currentBookArg.coverPath
            // A null path or one without the cv: prefix is counted as skipped, with no file or
            // source lookup.
            if (coverPath == null || !coverPath.startsWith("cv:")) {
                skippedCountArg.incrementAndGet()
            } else if (coverPath.startsWith("cv:smb:") || coverPath.startsWith("cv:webdav:") || coverPath.startsWith("cv:komga:") || coverPath.startsWith("cv:opds:")) {
                // Covers on remote schemes (smb, webdav, komga, opds) are also counted as skipped
                // and never looked up.
                skippedCountArg.incrementAndGet()
            } else {
                try {
                    val key = LibraryScanner2.thumbnailKey(coverPath)
                    val sb = StringBuilder()
                    sb.append(key)
                    sb.append(".thumb")
                    val name = sb.toString()
                    // The cache name is the thumbnail key plus .thumb, so key abc is looked up as
                    // abc.thumb inside cacheDirArg.
                    val ensuredWithCacheDirectory = File(cacheDirArg, name)
                    val exists = ensuredWithCacheDirectory.exists()
                    if (exists) {
                        thumbCountArg.incrementAndGet()
                    } else {
                        // Without a cached thumbnail, a non-null findCover result counts as remote
                        // and a null result counts as missing.
                        if (coverSourceArg.findCover(coverPath) != null) {
                            remoteCountArg.incrementAndGet()
                        } else {
                            missingCountArg.incrementAndGet()
                        }
                    }
                } catch (e: Exception) {
                    val message = e.message
                    Log.e("Scanner", "preloadCover failed: $message")
                    // An Exception from key derivation or lookup still lands the book in exactly
                    // one counter, as missing.
                    missingCountArg.incrementAndGet()
                }
            }
            return Unit
        } finally {
            // Closing here runs on a normal return and on any throwable, so a failing book still
            // frees its slot for others waiting on the limiter.
            permit.close()
        }
    }
}
