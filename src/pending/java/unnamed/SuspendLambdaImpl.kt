// SuspendLambda and throwOnFailure are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.view.View
import android.view.textclassifier.TextClassifier
import android.widget.Toast
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.smb.SmbPasswordStore
import com.sydedex.elroro.webdav.WebDavPasswordStore
import com.dorvatix.R
import com.dorvatix.data.Bookmark
import com.dorvatix.data.MangaDao
import com.dorvatix.sr.SrSettings
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.throwOnFailure
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Several suspend lambdas sharing one class; [stateTag] selects the body that runs.
 */
class SuspendLambdaImpl(
    @JvmField val stateTag: Byte,
    completion: Continuation<Any?>?,
    @JvmField var capturedA: Any?,
    @JvmField val capturedB: Any?,
    /** Resume flag; the bodies for tags 10, 16 and 25 use it as a captured value instead. */
    @JvmField var resumed: Boolean,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Leaves capturedA null and resumed false, so a run starts in its first branch. create fills
     * capturedA afterwards for the tags that take a receiver.
     */
    constructor(capturedB: Any?, completion: Continuation<Any?>?, stateTag: Byte) :
        this(stateTag, completion, null, capturedB, false)

    /**
     * Keeps both captured values and starts with resumed false. The instance is then ready to
     * enter the first branch of its tag's body.
     */
    constructor(capturedA: Any?, capturedB: Any?, completion: Continuation<Any?>?, stateTag: Byte) :
        this(stateTag, completion, capturedA, capturedB, false)

    /**
     * Builds a fresh instance for every invocation, so each run has its own resumed flag and its
     * own mutable capturedA. The receiving instance acts only as a template. The tag decides which
     * captured values carry over into the copy.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (stateTag.toInt()) {
            // For these tags, the first invoke argument replaces the template's capturedA. For
            // example, under tag 3 it is the CoroutineScope that the body later launches into.
            // Under tag 24 it is the value that gets emitted.
            2, 3, 7, 9, 12, 13, 14, 22, 24 -> SuspendLambdaImpl(capturedB, continuation, stateTag).also {
                it.capturedA = value
            }
            // Tags 10, 16 and 25 read resumed as a captured boolean rather than a resume flag, so
            // the copy must keep the template's value. The other constructors would reset it to
            // false.
            10, 16, 25 -> SuspendLambdaImpl(stateTag, continuation, capturedA, capturedB, resumed)
            else -> SuspendLambdaImpl(capturedA, capturedB, continuation, stateTag)
        }
    }

    /**
     * Runs the new copy at once, with a Unit success as the first outcome. Every body checks that
     * outcome through throwOnFailure before it does its own work.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val result = (create(p1, p2 as Continuation<*>) as SuspendLambdaImpl).invokeSuspend(Result.success(Unit))
        // Tags 10, 16 and 25 never suspend, so their caller always gets Unit. Tags 0 to 27 pass on
        // whatever the body returned, which may be COROUTINE_SUSPENDED. Any other tag falls to the
        // else body, which either suspends or throws, so COROUTINE_SUSPENDED is returned.
        return when (stateTag.toInt()) {
            10, 16, 25 -> Unit
            in 0..27 -> result
            else -> COROUTINE_SUSPENDED
        }
    }

    /** Starts [block] with this lambda as its continuation and returns its result or [COROUTINE_SUSPENDED]. */
    private fun callSuspending(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Works as a two-step state machine for most tags. On the first call, resumed is false: the
     * body sets it to true and then starts its suspending step. If that step returns
     * COROUTINE_SUSPENDED, it is returned, and the coroutine machinery later calls this method
     * again with the step's outcome. That second call takes the resumed branch, rethrows any
     * failure and finishes. Setting resumed before the call matters, because otherwise the
     * resumption would start the step a second time.
     */
    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // The raw resumed value: the suspended call's outcome, or its failure.
        val result: Any? = outcome.value
        // Compared by identity against each step's return value, to tell suspension apart from a
        // result that came back at once.
        val suspended = COROUTINE_SUSPENDED
        // capturedB never changes after construction, so every branch and every resumption can
        // read it.
        val m = capturedB
        when (stateTag.toInt()) {
            // Tag 0 runs a batch title update through the DAO. It has no result of its own and
            // returns Unit when the update ends.
            0 -> {
                if (resumed) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val dao = capturedA as MangaDao
                    val list = m as List<Nothing>
                    resumed = true
                    // Any return value other than COROUTINE_SUSPENDED means the update finished at
                    // once, so control falls through to return Unit without a second call.
                    if (callSuspending { dao.updateBookTitlesBatch(list) } === suspended) return suspended
                }
                return Unit
            }
            // Tag 1 downloads the item to a file on the IO dispatcher, then opens the file in the
            // coroutine's own context.
            1 -> {
                val downloaded: Any?
                if (resumed) {
                    result.throwOnFailure()
                    // On resumption, the outcome value is whatever the withContext block returned,
                    // which the code then treats as a nullable File.
                    downloaded = result
                } else {
                    result.throwOnFailure()
                    val item = capturedA as DownloadItem
                    val url = item.url
                    val context = m as Context
                    val name = item.name
                    val size = item.size
                    val callback = DownloadCallback(19.toByte())
                    resumed = true
                    // Every field needed for the download is read from the item before the call.
                    // This way the block captures plain values rather than the item.
                    downloaded = callSuspending {
                        withContext(
                            Dispatchers.IO,
                            DownloadToFileBlock(context, name, size, callback, "", url, null)
                                as suspend CoroutineScope.() -> Any?,
                        )
                    }
                    if (downloaded === suspended) return suspended
                }
                // A null result means no file was produced, and nothing is opened.
                val file = downloaded as File?
                if (file != null) {
                    DownloadedFiles.open(m as Context, file)
                }
                return Unit
            }
            // Tag 2 hands this lambda to qw5.d as the continuation, so a suspension there resumes
            // this body in its resumed branch.
            2 -> {
                if (resumed) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = capturedA as o24
                    val onTap = CallbackAdapter(m as Function0<*>, 1.toByte())
                    resumed = true
                    if (qw5.d(scope, null, onTap, this, 7) === suspended) return suspended
                }
                return Unit
            }
            // Tag 3 launches a child job and then waits for a single element from the channel. It
            // cancels the job on every exit path: after receiving, when the receive fails on
            // resumption, and when the receive throws before suspending.
            3 -> {
                val job: Job
                val received: Any?
                if (resumed) {
                    job = capturedA as Job
                    try {
                        result.throwOnFailure()
                        received = result
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                } else {
                    result.throwOnFailure()
                    // The launch uses the scope that create placed in capturedA. The returned job
                    // is written back over that field just below.
                    job = (capturedA as CoroutineScope).launch(
                        block = LaunchedBlock(2, null) as suspend CoroutineScope.() -> Unit,
                    )
                    try {
                        val channel = m as ReceiveChannel<*>
                        // Storing the job in capturedA before suspending keeps it across the
                        // resumption. The resumed branch reads it back from there, because the
                        // local variable does not survive.
                        capturedA = job
                        resumed = true
                        received = callSuspending { channel.receive() }
                        if (received === suspended) return suspended
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                }
                // Cancelling after the element arrives stops the child job. The received element
                // is returned as this body's result.
                job.cancel(null)
                return received
            }
            // Tag 4 runs the captured block through f05.f at user-input priority, with this lambda
            // as the continuation.
            4 -> {
                if (resumed) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val state = capturedA as f05
                    val block = m as Function2<Any?, Any?, Any?>
                    resumed = true
                    if (state.f(MutatePriority.UserInput, block, this) === suspended) return suspended
                }
                return Unit
            }
            // Tag 5 calls the block only when a classifier is present. With a null classifier it
            // returns null at once and never touches resumed.
            5 -> {
                var value: Any? = null
                if (resumed) {
                    result.throwOnFailure()
                    value = result
                } else {
                    result.throwOnFailure()
                    val classifier = capturedA as TextClassifier?
                    if (classifier != null) {
                        val block = m as Function2<Any?, Any?, Any?>
                        resumed = true
                        // The block receives this lambda as its continuation. If it returns
                        // COROUTINE_SUSPENDED, that is returned as is, and the later resumption
                        // returns the outcome value instead.
                        value = block.invoke(classifier, this)
                    }
                }
                return value
            }
            // Tag 6 deletes the bookmark identified by its book id, chapter path and page.
            6 -> {
                val bookmark = m as Bookmark
                if (resumed) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val dao = capturedA as MangaDao
                    val bookId = bookmark.bookId
                    val chapterPath = bookmark.chapterPath
                    val page = bookmark.page
                    resumed = true
                    if (callSuspending { dao.deleteBookmark(bookId, chapterPath, page) } === suspended) return suspended
                }
                return Unit
            }
            // Tag 7 runs a path query on the IO dispatcher. An exception thrown while starting and
            // a failed resumption both end in null. A failed initial outcome at the throwOnFailure
            // just below is still rethrown, because it sits outside the try.
            7 -> {
                // Failures end in a null result.
                val loaded: Any? = if (resumed) {
                    try {
                        result.throwOnFailure()
                        result
                    } catch (e: Throwable) {
                        null
                    }
                } else {
                    result.throwOnFailure()
                    val path = m as String
                    try {
                        // Clears the receiver that create stored, so this instance does not keep
                        // it while suspended.
                        capturedA = null
                        resumed = true
                        val value = callSuspending {
                            withContext(
                                Dispatchers.IO,
                                PathQueryBlock(path, null, 1.toByte()) as suspend CoroutineScope.() -> Any?,
                            )
                        }
                        if (value === suspended) return suspended
                        value
                    } catch (e: Throwable) {
                        null
                    }
                }
                return loaded
            }
            // Tag 8 tail-calls the request. Its return value, COROUTINE_SUSPENDED included, is
            // this body's result, and a later resumption returns the outcome value.
            8 -> {
                if (resumed) {
                    result.throwOnFailure()
                    return result
                }
                result.throwOnFailure()
                val requester = capturedA as Requester
                val key = m as RequestKey
                resumed = true
                return callSuspending { requester.request(key, 1) }
            }
            // Tag 9 follows the same null-on-failure pattern as tag 7, but calls ResultLoader.load
            // directly rather than switching dispatcher.
            9 -> {
                // Failures end in a null result.
                val loaded: Any? = if (resumed) {
                    try {
                        result.throwOnFailure()
                        result
                    } catch (e: Throwable) {
                        null
                    }
                } else {
                    result.throwOnFailure()
                    val request = m as LoadRequest
                    try {
                        val loader = ResultLoader
                        capturedA = null
                        resumed = true
                        val value = callSuspending { loader.load(request) }
                        if (value === suspended) return suspended
                        value
                    } catch (e: Throwable) {
                        null
                    }
                }
                return loaded
            }
            // Tag 10 never suspends. Here resumed is a captured choice: true adds the id to the
            // selection and false removes it. For example, with resumed true and id 5, selectedIds
            // gains 5.
            10 -> {
                val id = m as Long
                result.throwOnFailure()
                val selected = (capturedA as SelectionHolder).selectedIds
                if (resumed) {
                    selected.add(id)
                } else {
                    selected.remove(id)
                }
                return Unit
            }
            // Tag 11 runs a CloseBlock over the captured AutoCloseable inside the captured
            // coroutine context.
            11 -> {
                if (resumed) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val context = capturedA as CoroutineContext
                    val block = CloseBlock(m as AutoCloseable, null, 8.toByte())
                    resumed = true
                    if (callSuspending { withContext(context, block as suspend CoroutineScope.() -> Any?) } === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Tag 12 collects the owner's state flow. The collector it uses is bound to both the
            // owner and the scope that create supplied.
            12 -> {
                if (resumed) {
                    result.throwOnFailure()
                    return Unit
                }
                result.throwOnFailure()
                val scope = capturedA as CoroutineScope
                val owner = m as StateOwner
                val source = owner.state.flow
                val collector = ScopeCollector(owner, scope, 7.toByte())
                resumed = true
                callSuspending { ObservableValue.collectValues(source, collector) }
                return suspended
            }
            // Tag 13 waits 3000 ms and then runs the deferred action. If the delay fails on
            // resumption, for example through cancellation, throwOnFailure rethrows and the action
            // is skipped.
            13 -> {
                if (resumed) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    resumed = true
                    if (callSuspending { delay(3000L) } === suspended) return suspended
                }
                val args = m as DeferredArgs
                try {
                    // Exceptions from the action are swallowed, so the body still returns Unit.
                    DeferredAction.perform(args.first, args.second)
                } catch (e: Throwable) {
                    // Failures are ignored.
                }
                return Unit
            }
            // Tag 14 passes two handlers built from the same state to qw5.d, with this lambda as
            // the continuation.
            14 -> {
                val state = m as x95
                if (resumed) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = capturedA as o24
                    val onPress = v95(state, null)
                    val onTap = StateAction(state, 2.toByte())
                    resumed = true
                    if (qw5.d(scope, onPress, onTap, this, 3) === suspended) return suspended
                }
                return Unit
            }
            // Tag 15 sets state.t to true before starting the call. After the call returns, it
            // sets the field back to false.
            15 -> {
                val state = capturedA as x95
                val dragging = state.t
                if (resumed) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Runs only on the first entry, before any suspension, so a resumption does
                    // not set the value again.
                    dragging.setValue(true)
                    val mutex = state.y
                    val scope = state.x
                    val block = m as e7
                    resumed = true
                    if (v76.n(af3(MutatePriority.UserInput, mutex, block, scope, null), this) === suspended) {
                        return suspended
                    }
                }
                dragging.setValue(false)
                return Unit
            }
            // Tag 16 uses resumed as a captured flag. Only when it is true and the field is null
            // or blank does it load the stored SMB password. An existing non-blank value is never
            // overwritten.
            16 -> {
                val password = m as MutableState<String?>
                result.throwOnFailure()
                if (resumed && password.value.isNullOrBlank()) {
                    var stored: String? = ""
                    try {
                        val source = capturedA as SmbSourceEntity
                        stored = SmbPasswordStore.get(source.id)
                    } catch (e: Throwable) {
                        // Falls back to an empty password.
                    }
                    // If the lookup throws, the field receives the empty string it started with.
                    // For example, a blank field plus a failing store gives "".
                    password.value = stored
                }
                return Unit
            }
            // Tag 17 runs the source block on the IO dispatcher combined with uj3.i.
            17 -> {
                if (resumed) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val context = Dispatchers.IO.plus(uj3.i)
                    val block = SourceContextBlock(capturedA as SmbSourceEntity, m as Context, null, 10.toByte())
                    resumed = true
                    if (callSuspending { withContext(context, block as suspend CoroutineScope.() -> Any?) } === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Tag 18 collects the captured flow into a SinkCollector that wraps the sink.
            18 -> {
                if (resumed) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val flow = capturedA as Flow<Any?>
                    val collector = SinkCollector(m as ValueSink, 1.toByte())
                    resumed = true
                    if (callSuspending { flow.collect(collector) } === suspended) return suspended
                }
                return Unit
            }
            // Tag 19 lists installed models on the IO dispatcher. The context is read before the
            // branch because it is needed after the resumption for the toast.
            19 -> {
                val context = capturedA as Context
                val models: Any?
                if (resumed) {
                    result.throwOnFailure()
                    models = result
                } else {
                    result.throwOnFailure()
                    val block = InstalledModelsBlock(context, null, 12.toByte())
                    resumed = true
                    models = callSuspending { withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> Any?) }
                    if (models === suspended) return suspended
                }
                val list = models as List<*>
                // An empty list shows a short toast and leaves the state unchanged. A non-empty
                // list is stored in the state.
                if (list.isEmpty()) {
                    Toast.makeText(context, "未检测到已安装的模型包", Toast.LENGTH_SHORT).show()
                } else {
                    (m as MutableState<Any?>).value = list
                }
                return Unit
            }
            // Tag 20 reads cache statistics on the IO dispatcher as a pair of count and bytes,
            // then writes a summary line into the state.
            20 -> {
                val stats: Any?
                if (resumed) {
                    result.throwOnFailure()
                    stats = result
                } else {
                    result.throwOnFailure()
                    val block = ArtifactCacheStatsBlock(2, null, 12.toByte())
                    resumed = true
                    stats = callSuspending { withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> Any?) }
                    if (stats === suspended) return suspended
                }
                val pair = stats as Pair<*, *>
                val count = (pair.first as Number).toInt()
                val bytes = (pair.second as Number).toLong()
                val sizeText = m as MutableState<Any?>
                // Both divisions are integer divisions, so the result truncates. For example,
                // 5,500,000 bytes gives 5371, and then 5 MB.
                val mb = bytes / 1024L / 1024L
                // The limit is read from the settings when the statistics arrive, not when the
                // lambda was created.
                val limit = (capturedA as SrSettings).artifactCacheLimitMb
                sizeText.value = "$count 张 / $mb MB（上限 $limit MB）"
                return Unit
            }
            // Tag 21 calls kf.a with a target of 0f, the captured spec and this lambda as the
            // continuation.
            21 -> {
                if (resumed) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val animatable = (capturedA as AnimatedHolder).animatable as kf
                    val target: Float = 0.0f
                    val spec = m as xg
                    resumed = true
                    if (kf.a(animatable, target, spec, null, this, 12) === suspended) return suspended
                }
                return Unit
            }
            // Tag 22 tail-calls tracker.process with the scope, returning its value or
            // COROUTINE_SUSPENDED directly.
            22 -> {
                if (resumed) {
                    result.throwOnFailure()
                    return result
                }
                result.throwOnFailure()
                val scope = capturedA as TrackerScope
                val tracker = m as Tracker
                resumed = true
                return callSuspending { tracker.process(scope) }
            }
            // Tag 23 drains the tracker. Once the drain has been started, onDone runs once on
            // success and once on failure, and any failure is rethrown after it.
            23 -> {
                val onDone = m as Function0<*>
                if (resumed) {
                    try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        onDone.invoke()
                        throw e
                    }
                } else {
                    result.throwOnFailure()
                    try {
                        val tracker = capturedA as Tracker
                        resumed = true
                        if (callSuspending { tracker.drain() } === suspended) return suspended
                    } catch (e: Throwable) {
                        onDone.invoke()
                        throw e
                    }
                }
                onDone.invoke()
                return Unit
            }
            // Tag 24 emits the value that create placed in capturedA. The value is read first
            // because the field is cleared before the emit.
            24 -> {
                val value = capturedA
                if (resumed) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val collector = m as FlowCollector<Any?>
                    // Clearing the field means the emitted value is no longer held by this
                    // instance while the emit is suspended.
                    capturedA = null
                    resumed = true
                    if (callSuspending { collector.emit(value) } === suspended) return suspended
                }
                return Unit
            }
            // Tag 25 mirrors tag 16, but reads the password from the WebDav store for a WebDav
            // source.
            25 -> {
                val password = m as MutableState<String?>
                result.throwOnFailure()
                if (resumed && password.value.isNullOrBlank()) {
                    var stored: String? = ""
                    try {
                        val source = capturedA as WebDavSourceEntity
                        stored = WebDavPasswordStore.get(source.id)
                    } catch (e: Throwable) {
                        // Falls back to an empty password.
                    }
                    password.value = stored
                }
                return Unit
            }
            // Tag 26 mirrors tag 17 for a WebDav source, using a different block tag.
            26 -> {
                if (resumed) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val context = Dispatchers.IO.plus(uj3.i)
                    val block = SourceContextBlock(capturedA as WebDavSourceEntity, m as Context, null, 13.toByte())
                    resumed = true
                    if (callSuspending { withContext(context, block as suspend CoroutineScope.() -> Any?) } === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Tag 27 waits through xo6.n on recomposer.u. When the wait ends, normally or by
            // failure, the view's composition-context tag is cleared, but only while yn6.b(view)
            // still returns this same recomposer.
            27 -> {
                val recomposer = capturedA as hl4
                val view = m as View
                // On first entry, a failed initial outcome is rethrown here, outside the try, so
                // it leaves the view tag untouched.
                if (!resumed) {
                    result.throwOnFailure()
                }
                try {
                    if (resumed) {
                        result.throwOnFailure()
                    } else {
                        resumed = true
                        if (xo6.n(recomposer.u, StateCondition(2, null, 2.toByte()), this) === suspended) return suspended
                    }
                } catch (e: Throwable) {
                    if (yn6.b(view) === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    throw e
                }
                if (yn6.b(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return Unit
            }
            else -> {
                // The remaining tags collect the captured flow into a TargetCollector. This body
                // has no normal result: if collect ever returns, it throws
                // KotlinNothingValueException.
                if (resumed) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val flow = capturedA as Flow<Any?>
                    val collector = TargetCollector(5.toByte(), m as CollectTarget)
                    resumed = true
                    if (callSuspending { flow.collect(collector) } === suspended) return suspended
                }
                // The collected flow never completes normally.
                throw KotlinNothingValueException()
            }
        }
    }
}
