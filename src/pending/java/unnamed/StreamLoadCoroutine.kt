/*
 * Loads data in one of two ways, chosen by the selector byte, as a resumable suspend state
 * machine. Selector 0 asks a Resolver to resolve. It returns ObjectPair(result, true) on success;
 * on failure it first fetches an attempt count and returns a FailedResult carrying the error and
 * that count. Selector 1 reads a LocalFileSource's whole file through LoaderHelper.readAll and
 * always closes the stream. A file that cannot be opened and does not exist yields
 * StoredState(true), while a FileNotFoundException on a file that exists is rethrown with its
 * parent directory attached.
 */
package unnamed

import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class StreamLoadCoroutine(
    val captureSlot2: Any,
    completion: Continuation<*>?,
    val coroutineSelector: Byte,
) : SuspendLambda(1, completion), Function1<Any?, Any?> {

    /**
     * 0 means not started. 1 and 2 mark the two suspension points, whose meaning depends on the
     * selector.
     */
    var label: Byte = 0
    /**
     * Keeps the value that must survive a suspension: the pending Throwable for selector 0, or the
     * open FileInputStream for selector 1.
     */
    var resolvedDecoration: Any? = null

    override fun create(completion: Continuation<*>): Continuation<*> = when (coroutineSelector.toInt()) {
        // The captured object must be a Resolver for selector 0 and a LocalFileSource otherwise.
        0 -> StreamLoadCoroutine(captureSlot2 as Resolver, completion, 0)
        else -> StreamLoadCoroutine(captureSlot2 as LocalFileSource, completion, 1)
    }

    override fun invoke(completion: Any?): Any? {
        return (create(completion as Continuation<*>) as StreamLoadCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val state = label.toInt()
        if (coroutineSelector.toInt() == 0) {
            val resolver = captureSlot2 as Resolver
            var error: Throwable? = null
            var loaded: DataStoreResult? = null
            if (state == 2) {
                // State 2 means the attempt count suspended, so the saved error is restored and
                // the incoming result is the count itself.
                error = resolvedDecoration as Throwable
                ResultHelper.throwOnFailure(outcome)
            } else {
                if (state == 0) {
                    ResultHelper.throwOnFailure(outcome)
                    try {
                        // The label is set before calling resolve, so a resume after suspension
                        // lands in state 1.
                        label = 1
                        outcome = resolver.resolve(true, this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                } else if (state == 1) {
                    try {
                        ResultHelper.throwOnFailure(outcome)
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (error == null) {
                    try {
                        // A successful result of a type other than DataStoreResult becomes an
                        // error here and takes the failure path.
                        loaded = outcome as DataStoreResult?
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                if (error != null) {
                    // A failed resolution is reported together with the current attempt count
                    val counter = resolver.attemptCounter()
                    resolvedDecoration = error
                    label = 2
                    val count: Any? = counter.count()
                    if (count === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    outcome = count
                }
            }
            if (error != null) {
                // For example, an error with an attempt count of 3 becomes FailedResult(error, 3);
                // the count must arrive as a Number.
                loaded = FailedResult(error, (outcome as Number).toInt())
            }
            // Success and failure both return the pair with true; only the first element tells
            // them apart.
            return ObjectPair(loaded, true)
        } else {
            val source = captureSlot2 as LocalFileSource
            if (state == 0 || state == 1) {
                var input: FileInputStream? = null
                if (state == 0) {
                    ResultHelper.throwOnFailure(outcome)
                    try {
                        // A file that cannot be opened leaves input null, so the flow falls
                        // through to the existence check.
                        input = FileInputStream(source.file)
                    } catch (e: FileNotFoundException) {
                        // handled by the existence check below
                    }
                } else {
                    input = resolvedDecoration as FileInputStream
                }
                if (input != null) {
                    try {
                        try {
                            if (state == 0) {
                                // The stream is saved before reading so that a resume in state 1
                                // can still close it.
                                resolvedDecoration = input
                                label = 1
                                outcome = LoaderHelper.readAll(input)
                                if (outcome === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            } else {
                                ResultHelper.throwOnFailure(outcome)
                            }
                        } catch (e: Throwable) {
                            // Closing with the cause attached, then rethrowing, means a failed
                            // read never leaves the file open.
                            CloseableHelper.closeFinally(input, e)
                            throw e
                        }
                        CloseableHelper.closeFinally(input, null)
                        return outcome
                    } catch (e: FileNotFoundException) {
                        // handled by the existence check below
                    }
                }
            } else if (state != 2) {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Only a file that is truly absent gives StoredState(true). If the file exists but
            // could not be opened or read, the second attempt below runs under label 2.
            if (state != 2 && !source.file.exists()) {
                return StoredState(true)
            }
            try {
                val input = if (state == 2) {
                    resolvedDecoration as FileInputStream
                } else {
                    FileInputStream(source.file)
                }
                try {
                    if (state == 2) {
                        ResultHelper.throwOnFailure(outcome)
                    } else {
                        resolvedDecoration = input
                        label = 2
                        outcome = LoaderHelper.readAll(input)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    CloseableHelper.closeFinally(input, e)
                    throw e
                }
                CloseableHelper.closeFinally(input, null)
                return outcome
            } catch (e: Exception) {
                // Only FileNotFoundException is wrapped with the parent directory; every other
                // exception passes through unchanged.
                throw if (e is FileNotFoundException) FileErrors.withParent(source.file.parent, e) else e
            }
        }
    }
}
