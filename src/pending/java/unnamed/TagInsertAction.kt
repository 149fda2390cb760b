/*
 * Runs one of thirteen suspend tasks picked by a byte case index, each task reading the three
 * captured slots as the types it expects. A caller supplies an argument through invoke, which
 * first copies the action with that argument in the slot its case reads and then runs the copy.
 * The tasks cover sending a delayed event, running an image request, emitting a loaded value and
 * then further flows, page queries, tag filtering, book deletion, a repeating animation, tag
 * creation, download cleanup, flow collection, waiting on a job and reader actions.
 */
package unnamed

import android.util.Log
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext

/**
 * caseIndex picks the task; the meaning and type of the captured slots depend on that case, and a
 * cast fails if a slot holds the wrong type.
 */
class TagInsertAction(private val caseIndex: Byte, private val captured0: Any?, private val captured1: Any?, private val captured2: Any?)  {
    // Copies this action, placing the lambda argument in the slot that its case reads.
    fun create(value: Any?): TagInsertAction {
        // Cases 2 and 6 take the argument in captured1, cases 9 and 10 in captured0, and every
        // other case ignores it and gets an unchanged copy.
        return when(caseIndex) {
            2.toByte(), 6.toByte() -> TagInsertAction(caseIndex, captured0, value, captured2)
            9.toByte(), 10.toByte() -> TagInsertAction(caseIndex, value, captured1, captured2)
            else -> TagInsertAction(caseIndex, captured0, captured1, captured2)
        }
    }

    suspend fun invoke(value: Any?): Any? {
        // The argument goes into a fresh copy, so this instance keeps its slots between calls.
        return create(value).run()
    }

    public suspend fun run(): Any? {
        // Any byte outside 0 to 11 falls through to case12.
        return when(caseIndex) {
            0.toByte() -> case0()
            1.toByte() -> case1()
            2.toByte() -> case2()
            3.toByte() -> case3()
            4.toByte() -> case4()
            5.toByte() -> case5()
            6.toByte() -> case6()
            7.toByte() -> case7()
            8.toByte() -> case8()
            9.toByte() -> case9()
            10.toByte() -> case10()
            11.toByte() -> case11()
            else -> case12()
        }
    }

    private suspend fun case0(): Any? {
        val l = captured0 as EventChannel
        val m = captured1 as g54
        // The event is stored as lastEvent only after the delay and after send returns.
        delay(EventTiming.DELAY)
        l.send(m)
        (captured2 as EventHolder).lastEvent = m
        return Unit
    }

    private suspend fun case1(): Any? {
        val zn1 = captured2 as InputKey
        val m = captured1 as AsyncImagePainter
        val y = m.y
        // With y present, the request is built with the flag true and handed to y together with
        // the loader; otherwise it is built with false and run directly on the loader.
        if (y != null) {
            val nz = m.m(zn1.request, true)
            val aB3 = y.handle(zn1.loader, nz)
            m.n(aB3)
            return Unit
        }
        val nz = m.m(zn1.request, false)
        val qz = (zn1.loader as CacheHolder).runRequest(nz)
        // A success wraps its image, and an error wraps its image only when one exists, else null;
        // any other result type throws through throwNoValue.
        val fo1 = if (qz is SuccessResult2) {
            eo(u54.i(qz.image, qz.request.context), qz)
        }
        else if (qz is ErrorResult) {
            val img = qz.a
            FailureResult(if (img != null) u54.i(img, qz.b.context) else null, qz)
        }
        else {
            TransferCurve.throwNoValue()
            return null
        }
        m.n(fo1)
        return Unit
    }

    private suspend fun case2(): Any? {
        val zs = captured2 as ChannelHost
        val m = captured1 as ChannelScope
        // The load runs in the host scope's context, and the type of the outcome decides what is
        // emitted.
        val l = withContext(zs.scope.coroutineContext, SessionLoader(zs, null, 1.toByte()))
        if (l is Wrapper) {
            // The loaded value is emitted first, then everything from the chain built on the cache
            // flow.
            m.emit(l.value)
            val a1 = zs.cache.flow
            val ua = CacheAction(zs, null, 3.toByte())
            val ck = DispatchFlow(ua, a1, 1.toByte())
            val cj1 = SmbPrewarmCoroutine(2, null, 1.toByte())
            val ck2 = DispatchFlow(ck, cj1, 4.toByte())
            val bj1 = MaintenanceCoroutine(l, null, 3.toByte())
            val ck3 = DispatchFlow(ck2, bj1, 3.toByte())
            val ns = DeferredFlow(0.toByte(), ck3)
            val ks = FlowCollector4(zs, null)
            val ck4 = DispatchFlow(ns, ks, 0.toByte())
            m.emitAll(ck4)
            return Unit
        }
        else if (l is UnsetItem) {
            TransferCurve.throwIllegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            return null
        }
        else if (l is FailedItem) {
            throw l.cause
        }
        else if (l is ClosedItem) {
            return Unit
        }
        else if (l is InvalidItem) {
            TransferCurve.throwIllegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            return null
        }
        else {
            TransferCurve.throwNoValue()
            return null
        }
    }

    private suspend fun case3(): Any? {
        val l = captured0 as BookPageApi
        val m = captured1 as MutableState
        val d = captured2 as MutableState
        // A non-empty query is logged and passed with the library id; an empty query requests by
        // library id alone.
        if ((m.getValue() as String).length > 0) {
            Log.d("KomgaSearch", "query=\'" + m.getValue() as String + "\' lib=" + (d.getValue() as LibraryInfo).id)
            return l.requestPage(/* libId= */ (d.getValue() as LibraryInfo).id, /* query= */ m.getValue() as String)
        }
        else {
            return l.requestPage(/* libId= */ (d.getValue() as LibraryInfo).id)
        }
    }

    private suspend fun case4(): Any? {
        val l = captured0 as MangaDao
        val booleanValue = (captured1 as MutableState).getValue() as Boolean
        val d = captured2 as MutableState
        // false uses the OR query; true uses the AND query and also passes the set size, so tags
        // {a, b} send 2. The ids are gathered into a set, so a book returned twice counts once.
        val iterable = if (!booleanValue) {
            l.getBooksByTagsOr((d.getValue() as Set<String>).toList())
        }
        else {
            l.getBooksByTagsAnd((d.getValue() as Set<String>).toList(), (d.getValue() as Set<String>).size)
        }
        return iterable.map { it.id }.toSet()
    }

    private suspend fun case5(): Any? {
        val l = captured0 as Book
        val m = captured1 as MangaDao
        val hm1 = captured2 as ReaderSession
        val customCoverPath = l.customCoverPath
        // Cover files are deleted before any rows are removed; a merged book also loses each
        // member's cover before its group is deleted.
        if (customCoverPath != null) {
            hm1.deleteCoverFile(customCoverPath)
        }
        if (l.source == "merged") {
            val iterable = m.getMergeMembers(l.id)
            for (element in iterable) {
                val memberCoverPath = element.customCoverPath
                if (memberCoverPath != null) {
                    hm1.deleteCoverFile(memberCoverPath)
                }
            }
            m.deleteMergeGroup(l.id)
            return Unit
        }
        else {
            m.deleteBook(l)
            return Unit
        }
    }

    private suspend fun case6(): Any? {
        val f = captured2 as f73
        val kf1 = f.I
        // A null target returns without animating.
        val m1 = captured1 as Float? ?: return Unit
        val x = f.x
        val floatValue = m1
        val z = f.z
        val y = f.y
        val f1 = f.A
        // Duration is ceil(target / (|b0 result| / 1000)); target 500 with a magnitude of 250
        // gives 500 / 0.25 = 2000.
        var i = ceil(floatValue / (abs(do4.P(f).I.b0(f1)) / 1000.0f)).toInt()
        val i2 = TweenSpec(i, y.toInt(), x71.d)
        // This works out to y minus z, so y 300 and z 100 give 200.
        val l1 = ((-y + z) * -1).toLong()
        // An x of Integer.MAX_VALUE goes through sr6.a0; any other x repeats x times, restarting
        // each time.
        val l = if (x == Integer.MAX_VALUE) sr6.a0(i2, l1, 2) else RepeatableSpec(x, i2, RepeatMode.Restart, l1)
        // Snapping to 0 before, after a throw and after completion leaves the value at 0 whether
        // the animation finishes, fails or is cancelled.
        kf1.snapTo(0f)
        try {
            f.I.animateTo(m1, l)
        }
        catch (e: Throwable) {
            kf1.snapTo(0f)
            throw e
        }
        kf1.snapTo(0f)
        return Unit
    }

    private suspend fun case7(): Any? {
        val l = captured0 as MangaDao
        val m = captured1 as String
        val longValue = l.ensureTag(m)
        // A -1 id stops the task, and a null colour skips setting a colour for the tag.
        if (longValue == -1L) {
            return Unit
        }
        val tt = captured2 as Long? ?: return Unit
        l.setTagColor(longValue, tt)
        return Unit
    }

    private suspend fun case8(): Any? {
        val m = captured2 as ArrayList<*>
        val l = DownloadRegistry.mutex
        // Removals from activeTasks happen under the mutex, and the finally block releases it even
        // if a cast fails.
        l.lock(null)
        try {
            for (element in m) {
                DownloadRegistry.activeTasks.remove((element as DownloadTask).id)
            }
        }
        finally {
            l.unlock(null)
        }
        // Finished tasks are cleared only when a dao has been set.
        val g = DownloadRegistry.dao ?: return Unit
        g.clearFinishedDownloadTasks()
        return Unit
    }

    private suspend fun case9(): Any? {
        val rj = captured2 as Flow
        val m = captured1 as ElementContext
        val l = captured0 as f64
        // An empty context collects in the caller's context; any other context switches to it
        // first.
        if (m == EmptyContext) {
            rj.collect(ValueSetCollector(l, 0.toByte()))
        }
        else {
            withContext(m, SuspendLambdaImpl(rj, l, null, 18.toByte()))
        }
        return Unit
    }

    private suspend fun case10(): Any? {
        val l = captured0 as CoroutineScope
        val m = captured1 as Job2
        val eq = captured2 as suspend (CoroutineScope) -> Any?
        m.join()
        eq.invoke(l)
        return Unit
    }

    private suspend fun case11(): Any? {
        val nx = captured0 as StateHolderViewModel
        val m = captured1 as ReaderAction
        val mx = captured2 as ReaderEvent
        val z = nx.model
        // The model callback runs first, when one is set, then the action performs the event.
        if (z != null) {
            z.invoke()
        }
        m.perform(mx)
        return Unit
    }

    private suspend fun case12(): Any? {
        val m = captured1 as ReaderController
        val rx = captured2 as ReaderAction
        // afterAction runs after both success and failure, and a failure is rethrown once that
        // hook has run.
        try {
            val az = m.beforeAction
            if (az != null) {
                az.invoke()
            }
            rx.perform(m)
        }
        catch (e: Throwable) {
            val bz = m.afterAction
            if (bz != null) {
                bz.invoke()
            }
            throw e
        }
        val bz = m.afterAction ?: return Unit
        bz.invoke()
        return Unit
    }
}
