/*
 * Runs one of four suspend bodies, chosen by the variant that each constructor fixes: text
 * classification, flow collection into a state, a drag animation, or a background load. Each
 * constructor stores its inputs in primary, secondary, longValue and sometimes receiver; create
 * rebuilds an equivalent instance for a new completion. invoke casts its first argument per
 * variant and runs a fresh copy's invokeSuspend. Each body sets started just before its suspending
 * call, returns the suspend marker if that call suspends, and on resume only rethrows a failed
 * result.
 */
package unnamed

import android.content.Context
import android.view.textclassifier.TextClassifier

/** Suspend block shared by four call sites; [variant] selects which body runs. */
class ReaderLoadCoroutine : CoroutineBlock, Lambda2 {
    // Set once the body has been entered, so a later resume only checks the result.
    @JvmField
    var started: Boolean = false

    /**
     * 0 is classification, 1 is flow collection, 2 is drag animation and 3 is background load;
     * create, invoke and invokeSuspend treat any other value as 3.
     */
    @JvmField
    val variant: Byte

    /**
     * Variants 1 and 3 get this from the constructor (ObservedSource or PendingMap). Variants 0
     * and 2 leave it null until create stores the TextClassifier or DragScope passed to invoke, so
     * those two must be run through invoke.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Variant 0 passes this to classify, variant 1 to StateCollector, variant 2 converts it to the
     * start offset, and variant 3 uses it as the pending-map key and LoadTask argument.
     */
    @JvmField
    val longValue: Long

    /**
     * primary holds the ClassificationTask, Context or OffsetConverter, and secondary holds the
     * text, MutableValue, DragTarget or key string, depending on the variant.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    constructor(longValue: Long, continuation: Resumable?, pending: PendingMap, context: Context, key: String) :
        super(2, continuation) {
        variant = 3
        receiver = pending
        this.longValue = longValue
        primary = context
        secondary = key
    }

    constructor(source: ObservedSource, context: Context, longValue: Long, state: MutableValue, continuation: Resumable?) :
        super(2, continuation) {
        variant = 1
        receiver = source
        primary = context
        this.longValue = longValue
        secondary = state
    }

    constructor(task: ClassificationTask, text: String, longValue: Long, continuation: Resumable?) :
        super(2, continuation) {
        variant = 0
        primary = task
        secondary = text
        this.longValue = longValue
    }

    constructor(converter: OffsetConverter, longValue: Long, target: DragTarget, continuation: Resumable?) :
        super(2, continuation) {
        variant = 2
        primary = converter
        this.longValue = longValue
        secondary = target
    }

    /**
     * The value argument is kept only by variants 0 and 2; variants 1 and 3 reuse their stored
     * receiver and discard the scope.
     */
    override fun create(value: Any?, completion: Resumable): Resumable {
        val variant = this.variant
        val secondary = this.secondary
        val primary = this.primary
        return when (variant.toInt()) {
            0 -> {
                val coroutine = ReaderLoadCoroutine(primary as ClassificationTask, secondary as String, longValue, completion)
                coroutine.receiver = value
                coroutine
            }
            1 -> ReaderLoadCoroutine(receiver as ObservedSource, primary as Context, longValue, secondary as MutableValue, completion)
            2 -> {
                val coroutine = ReaderLoadCoroutine(primary as OffsetConverter, longValue, secondary as DragTarget, completion)
                coroutine.receiver = value
                coroutine
            }
            else -> {
                val pending = receiver as PendingMap
                val context = primary as Context
                val key = secondary as String
                ReaderLoadCoroutine(longValue, completion, pending, context, key)
            }
        }
    }

    /**
     * p1 must be a TextClassifier for variant 0, a DragScope for variant 2 and a TaskScope
     * otherwise; a mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.VALUE
        return when (variant.toInt()) {
            0 -> (create(p1 as TextClassifier, p2 as Resumable) as ReaderLoadCoroutine).invokeSuspend(unit)
            1 -> (create(p1 as TaskScope, p2 as Resumable) as ReaderLoadCoroutine).invokeSuspend(unit)
            2 -> (create(p1 as DragScope, p2 as Resumable) as ReaderLoadCoroutine).invokeSuspend(unit)
            else -> (create(p1 as TaskScope, p2 as Resumable) as ReaderLoadCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val longValue = this.longValue
        // This stays Unit unless the body's call returns the suspend marker, which then becomes
        // the return value.
        var outcome: Any? = UnitValue.VALUE
        val secondary = this.secondary
        val primary = this.primary
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        return when (variant.toInt()) {
            0 -> {
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        CommonUi.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CommonUi.throwOnFailure(result)
                    val classifier = receiver as TextClassifier
                    val task = primary as ClassificationTask
                    val text = secondary as String
                    started = true
                    // This instance is passed as the continuation, so a suspended classify later
                    // resumes here through the started branch.
                    if (task.classify(text, this.longValue, classifier, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            1 -> {
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        CommonUi.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CommonUi.throwOnFailure(result)
                    val source = receiver as ObservedSource
                    // The source is wrapped in a SourceReader and adapted into a flow whose
                    // emissions go to a StateCollector built from longValue, the MutableValue and
                    // the context.
                    val flow = FlowUi.asFlow(SourceReader(source, 1))
                    val context = primary as Context
                    val state = secondary as MutableValue
                    val collector = StateCollector(longValue, state, context)
                    started = true
                    // collect returns only when the flow completes, so this body normally stays
                    // suspended for as long as collection runs.
                    if (flow.collect(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            2 -> {
                val converter = primary as OffsetConverter
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        CommonUi.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CommonUi.throwOnFailure(result)
                    val scope = receiver as DragScope
                    // The drag starts from the offset that the converter derives from longValue,
                    // and a DragStep built from the target, converter and scope is handed to
                    // animateFrom.
                    val offset = converter.toOffset(longValue)
                    val target = secondary as DragTarget
                    val step = DragStep(target, converter, scope, 21)
                    started = true
                    if (Animations.animateFrom(offset, null, step, this, 12) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            else -> {
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        CommonUi.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CommonUi.throwOnFailure(result)
                    // If longValue is already a key, for example 42 with 42 in the map, nothing is
                    // started, started stays false and the result is Unit.
                    if (!(receiver as PendingMap).containsKey(longValue)) {
                        val dispatchers = DispatcherRegistry.DEFAULT
                        val background = DispatcherSet.io
                        val context = primary as Context
                        val key = secondary as String
                        val pending = receiver as PendingMap
                        val value = this.longValue
                        val task = LoadTask(value, null, pending, context, key)
                        started = true
                        // LoadTask runs on the io dispatcher; if the switch suspends, this
                        // instance is resumed once the task completes.
                        if (ContextSwitch.run(background, task, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                outcome
            }
        }
    }
}
