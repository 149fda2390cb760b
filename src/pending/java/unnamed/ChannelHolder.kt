/*
 * Packs many unrelated roles into one class. Each constructor sets the kind byte and fills four
 * untyped slots (source, cache, store, holder), and each method casts those slots back to the
 * types its role needs. A method therefore works only on an instance built by the matching
 * constructor. Roles include an emoji code point index, per-dimension animation vector math,
 * annotation argument visitors that gather constants into lists, a keyed model cache, system-id
 * database access, a Handler-based timeout scheduler, pointer-interop dispatch, pager
 * accessibility actions and a socket wrapper. Annotation visitors chain: one instance creates
 * another, whose release pushes its finished result into its creator's list.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager

import androidx.work.impl.WorkDatabase_Impl

import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity

import java.io.IOException
import java.net.Socket
import java.nio.ByteBuffer
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger

class ChannelHolder : ClassAnnotationVisitor, Cancelable, ArgumentVisitor, ArrayElementVisitor,
    VectorAnimation, ClassDataSource, StreamSocket, TaskScheduler
{
    // Selects which of the merged roles this instance plays.
    @JvmField
    var kind: Byte = 0

    // First role slot. Depending on kind it holds the socket, the spec bundle for vector
    // animation, the value list of an array-argument visitor, the wrapped collector, or the parent
    // link walked by hasAncestor.
    @JvmField
    var source: Any? = null

    // Second role slot. It holds the reused value vector in the vector methods, the DispatchState
    // in interop dispatch, or the loader or collected list in the annotation roles.
    @JvmField
    var cache: Any? = null

    // Third role slot. It holds the reused velocity vector, the lock object guarding the timeout
    // map, the emoji trie root, or the parent visitor in kind 3.
    @JvmField
    var store: Any? = null

    // Fourth role slot. It holds the reused end-velocity or target vector, the timeout map, the
    // model-store lock, the interop filter or the pager, depending on kind.
    @JvmField
    var holder: Any? = null

    // Reads the emoji metadata list and indexes every entry by its code points.
    constructor(typeface: Typeface, metadataList: EmojiMetadataList)
    {
        kind = 11
        holder = typeface
        source = metadataList
        store = EmojiTrieNode(1024)
        // Field 6 is a vector reference. The int at its absolute position is an offset relative to
        // that position, and the first int at the vector start is the element count. A field
        // offset of 0 means the field is absent, so there are no entries.
        val listOffset = metadataList.fieldOffset(6)
        val entryCount: Int
        if (listOffset != 0)
        {
            val vectorPosition = listOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            entryCount = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else
        {
            entryCount = 0
        }
        // Two chars per entry, because Character.toChars writes one char for a BMP code point and
        // two surrogates for a supplementary one. Entry i writes starting at index 2*i.
        cache = CharArray(entryCount * 2)
        // The same count is read again in the same way and bounds the indexing loop, so it matches
        // the size used for the char array.
        val itemsOffset = metadataList.fieldOffset(6)
        val itemCount: Int
        if (itemsOffset != 0)
        {
            val vectorPosition = itemsOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            itemCount = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else
        {
            itemCount = 0
        }
        for (index in 0 until itemCount)
        {
            val rasterizer = EmojiRasterizer(this, index)
            val item = rasterizer.metadata()
            val codepointOffset = item.fieldOffset(4)
            // A missing code point field yields 0. For a supplementary code point such as U+1F600,
            // slots 2i and 2i+1 receive the high and low surrogates. A BMP code point fills only
            // slot 2i and leaves 2i+1 as the null char.
            Character.toChars(
                if (codepointOffset != 0) (item.buffer as ByteBuffer).getInt(codepointOffset + item.position) else 0,
                cache as CharArray,
                index * 2
            )
            val lengthItem = rasterizer.metadata()
            val lengthOffset = lengthItem.fieldOffset(16)
            val codepointsLength: Int
            if (lengthOffset != 0)
            {
                val vectorPosition = lengthOffset + lengthItem.position
                val vectorStart = (lengthItem.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
                codepointsLength = (lengthItem.buffer as ByteBuffer).getInt(vectorStart)
            } else
            {
                codepointsLength = 0
            }
            // Entries with an empty code point sequence are rejected before they can reach the
            // trie.
            Checks.checkArgument("invalid metadata codepoint length", codepointsLength > 0)
            val root = store as EmojiTrieNode
            val countItem = rasterizer.metadata()
            val countOffset = countItem.fieldOffset(16)
            val codepointsCount: Int
            if (countOffset != 0)
            {
                val vectorPosition = countOffset + countItem.position
                val vectorStart = (countItem.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
                codepointsCount = (countItem.buffer as ByteBuffer).getInt(vectorStart)
            } else
            {
                codepointsCount = 0
            }
            // Inserts the entry under its code points, covering indices 0 through the vector
            // length minus one.
            root.put(rasterizer, 0, codepointsCount - 1)
        }
    }

    // Projects each dimension's resting position after a fling as value + sign(velocity) *
    // exp(rate / (rate - 1) * deceleration) * friction * physicalCoefficient. The output vector is
    // allocated once from previousVector and then reused, so every call overwrites and returns the
    // same object. Its dimension, not animationSpec's, bounds the loop.
    fun stepTargetVector(previousVector: NumericVector, animationSpec: NumericVector): NumericVector
    {
        if (holder == null) {
            holder = previousVector.newVector()
        }
        val size = (holder as NumericVector).dimension()
        var i = 0
        while (i < size) {
            val spec = source as SpecBundle
            val value = previousVector.read(i)
            val velocity = animationSpec.read(i)
            val calculator = spec.calculator as FlingMath
            val deceleration = calculator.splineDeceleration(velocity)
            val rate = FlingDefaults.decelerationRate
            val coefficient = calculator.friction * calculator.physicalCoefficient
            // A velocity of zero gives a sign of 0, so that dimension stays at its current value
            // whatever the distance.
            val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * coefficient).toFloat()
            (holder as NumericVector).write(Math.signum(velocity) * distance + value, i)
            ++i
        }
        return holder as NumericVector
    }

    // Reads the packed int property of the given object and extracts the ordinal with the
    // bit-field reader. It then returns the entry at that ordinal from the entry list.
    fun readEnum(constructor: Any?, annotations: PropertyRef): Enum<*>
    {
        val entries = store as EnumEntrySet
        val ordinal = ((cache as BitFieldReader).decode(((source as IntProperty).get(constructor) as Number).toInt()) as IntHolder).intValue()
        return (entries as EnumEntryList).get(ordinal) as Enum<*>
    }

    // Computes fling velocity at a play time. The time is cut to whole milliseconds and divided by
    // the fling duration to get a fraction, which is 1.0 when the duration is not positive. The
    // spline's velocity coefficient at that fraction scales distance per millisecond, and the
    // result is multiplied by 1000 for per-second units. Example: distance 300, duration 600 ms
    // and coefficient 0.5 give 0.5 * 300 / 600 * 1000 = 250. The output vector is created once and
    // reused.
    fun computeVelocityVector(nanos: Long, playTimeNanos: NumericVector, sourceVector: NumericVector): NumericVector
    {
        if (store == null)
        {
            store = playTimeNanos.newVector()
        }
        val size = (store as NumericVector).dimension()
        var i = 0
        while (i < size)
        {
            val spec = source as SpecBundle
            val velocity = sourceVector.read(i)
            // Integer division, so 1,999,999 ns becomes 1 ms.
            val playTimeMillis = nanos / 1000000L
            val info = (spec.calculator as FlingMath).flingInfo(velocity)
            val duration = info.durationMillis
            val coefficient = SplineMath.sample(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).velocityCoefficient
            (store as NumericVector).write(
                Math.signum(info.velocity) * coefficient * info.distance / duration * 1000.0f, i
            )
            ++i
        }
        return store as NumericVector
    }

    // Returns the model stored under key when it is an instance of modelClass; otherwise it
    // creates one and replaces the entry. Lookup and creation both run under the lock in holder,
    // so concurrent callers for one key see a single model.
    fun getOrCreate(modelClass: TypeRef, key: String): ScopedModel
    {
        var model: ScopedModel? = null
        synchronized(holder as SyncLock)
        {
            val modelStore = source as ModelStore
            model = modelStore.models.get(key) as ScopedModel?
            if (modelClass.isInstance(model))
            {
                val factory = cache as ModelFactory
                // Only a factory of the requerying kind is told that a model is being reused.
                if (factory is RequeryingFactory)
                {
                    factory.onRequery(model!!)
                }
            } else
            {
                // Copies the default extras and adds the key under the shared model-key entry, so
                // the factory can see which key it is building for.
                val extras = MutableExtras(store as Extras)
                val modelKey = HandlerHolder.modelKey
                extras.entries.put(modelKey, key)
                val factory = cache as ModelFactory
                // Falls back through three factory entry points. An AbstractMethodError from the
                // type-based method leads to the class-based one, and an AbstractMethodError there
                // leads to the default without extras.
                model = try
                {
                    factory.createForType(modelClass, extras)
                } catch (e: AbstractMethodError)
                {
                    try
                    {
                        factory.createForClass(ClassMapping.javaClassOf(modelClass), extras)
                    } catch (e1: AbstractMethodError)
                    {
                        factory.createDefault(ClassMapping.javaClassOf(modelClass))
                    }
                }
                // The displaced entry, if any (a wrong-typed model), is cleared only after the new
                // model is stored.
                val previous = (source as ModelStore).models.put(key, model) as ScopedModel?
                previous?.clear()
            }
        }
        return model!!
    }

    // Runs the adapter's insert of the record inside a database transaction.
    // setTransactionSuccessful is reached only if the insert returns, so an exception makes
    // endTransaction roll the write back.
    fun deleteSystemIdInfo(systemIdInfo: SystemIdRecord)
    {
        val this_ = (source as WorkDatabase_Impl)
        // Fails fast when called inside a suspending transaction, before a blocking transaction is
        // opened.
        this_.assertNotSuspendingTransaction()
        this_.beginTransaction()
        try
        {
            (cache as InsertAdapter).insert(systemIdInfo)
            this_.setTransactionSuccessful()
        } finally
        {
            this_.endTransaction()
        }
    }

    // Walks the chain of instances linked through source and compares each one's cache key to
    // layer with equals. It returns true at the first match and false once a link has no parent.
    fun hasAncestor(layer: LayerKey): Boolean
    {
        if (cache as LayerKey == layer) return true
        return (source as ChannelHolder?)?.hasAncestor(layer) ?: false
    }

    // Runs refreshSuspend at most once per completion signal. A quick check skips the mutex when
    // the signal is already done, and the check is repeated under the mutex, so a caller that
    // waited while another finished does not refresh again. If refreshSuspend throws, the signal
    // stays incomplete and the mutex is still released, so a later call retries.
    suspend fun withLock()
    {
        val signal: CompletionSignal = cache as CompletableSignal
        if (signal.isDone()) return
        val mutex: AsyncLock = source as AsyncLockImpl
        mutex.lock(null)
        try
        {
            if (!signal.isDone())
            {
                refreshSuspend()
                signal.complete(Unit)
            }
        } finally
        {
            mutex.unlock(null)
        }
    }

    // Writes the bit pattern for view's slot into the packed int: it clears width bits at shift
    // and adds slot.bits there. Example: width 2, shift 3, current 0b11111. The mask 0b11 << 3 =
    // 0b11000 clears current to 0b00111, then adding 0b10 << 3 = 0b10000 gives 0b10111. Because
    // the bits are added rather than or-ed, they must fit in width bits or they carry into
    // neighbouring fields.
    fun setEnumBits(constructor: BitOwner, viewBits: PropertyRef, view: Enum<*>)
    {
        val property = source as IntProperty
        val slot = (holder as ArrayList<*>)[view.ordinal] as BitSlot
        val current = (property.get(constructor) as Number).toInt()
        val mask = (1 shl slot.width) - 1
        val shift = slot.shift
        property.set(constructor, (current and (mask shl shift).inv()) + (slot.bits shl shift))
    }

    // Ends an in-progress interop dispatch. Only in the Dispatching state is the event forwarded
    // as a cancellation (last argument true), with a cancel callback for the filter and the root
    // position of the local origin. The state is then set to NotDispatching, but missing
    // coordinates return before that reset.
    fun dispatchLayout(event: PointerInput): Unit
    {
        if ((cache as DispatchState?) == DispatchState.Dispatching)
        {
            val coordinates = source as LayoutCoords?
            if (coordinates == null)
            {
                Failures.illegalState("layoutCoordinates not set")
                return
            }
            PointerDispatch.dispatch(event, coordinates.localToRoot(0L), CancelCallback(24.toByte(), holder as InteropFilter), true)
        }
        cache = DispatchState.NotDispatching
    }

    // Registers a timeout task for request, then posts it on the handler to run after 5,400,000
    // ms, which is 90 minutes. The map entry is written under the store lock before posting, so
    // cancelTimeout can find any posted task. Scheduling the same request twice replaces the map
    // entry, and the earlier task stays posted.
    fun scheduleTimeout(request: TimedToken)
    {
        val runnable = TimeoutTask(this, request, 9.toByte())
        synchronized(store!!) { (holder as LinkedHashMap<Any?, Any?>).put(request, runnable) }
        ((source as HandlerHolder).handler as Handler).postDelayed(runnable, 5400000L)
    }

    // Rebuilds the pager's page actions. All four are removed first, each followed by a state
    // notification, so stale actions do not survive. Actions that lead to an existing page are
    // added back only when the pager has an adapter with items and user input is enabled.
    fun updateAccessibilityActions()
    {
        val nextPageText = cache as PageCommand
        val previousPageText = source as PageCommand
        val this_ = holder as PagerView
        ViewAccessibility.removeActionById(this_, android.R.id.accessibilityActionPageLeft)
        ViewAccessibility.notifyStateChanged(this_, 0)
        ViewAccessibility.removeActionById(this_, android.R.id.accessibilityActionPageRight)
        ViewAccessibility.notifyStateChanged(this_, 0)
        ViewAccessibility.removeActionById(this_, android.R.id.accessibilityActionPageUp)
        ViewAccessibility.notifyStateChanged(this_, 0)
        ViewAccessibility.removeActionById(this_, android.R.id.accessibilityActionPageDown)
        ViewAccessibility.notifyStateChanged(this_, 0)
        if (this_.adapter == null) return

        val itemCount = this_.adapter!!.itemCount
        if (itemCount == 0) return
        if (this_.userInputEnabled)
            // Orientation 0 uses left and right actions, swapped under right-to-left layout, so
            // forward is page-left in RTL.
            if (this_.orientation == 0)
            {
                val isRtl = this_.layoutManager.layoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL
                val forward =
                    if (isRtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
                val backward =
                    if (isRtl) android.R.id.accessibilityActionPageRight else android.R.id.accessibilityActionPageLeft
                // Forward receives the command in source and backward the one in cache. Example
                // with 5 items: at item 0 only forward is added, at item 4 only backward, and in
                // between both.
                if (this_.currentItem < itemCount - 1) ViewAccessibility.replaceAction(
                    this_,
                    AccessibilityActionSpec(forward, null), previousPageText
                )
                if (this_.currentItem > 0) ViewAccessibility.replaceAction(
                    this_,
                    AccessibilityActionSpec(backward, null), nextPageText
                )
            } else
            {
                // The other orientation uses page-down for forward and page-up for backward, with
                // the same bounds.
                if (this_.currentItem < itemCount - 1) ViewAccessibility.replaceAction(
                    this_,
                    AccessibilityActionSpec(
                        android.R.id.accessibilityActionPageDown,
                        null
                    ), previousPageText
                )
                if (this_.currentItem > 0) ViewAccessibility.replaceAction(
                    this_,
                    AccessibilityActionSpec(android.R.id.accessibilityActionPageUp, null),
                    nextPageText
                )
            }
    }

    // Collects annotations for parameter index of the member into a list keyed by the member
    // signature with '@' and the index appended; for example, signature m()V and index 2 give
    // m()V@2. The list is created on first use and shared by later calls for the same parameter.
    // The parameter named source shadows the field, so the field is read as this.source.
    fun loadAnnotationCache(
        index: Int,
        annotationDescriptor: ClassIdentifier,
        source: SourceRef
    ): ArgumentCollector
    {
        val memberSignature = this.source as MemberSignature
        val signature = MemberSignature(StringBuilder(memberSignature.signature).append('@').append(index).toString())
        val parser = holder as AnnotationDescriptorParser
        val annotations = parser.annotationsBySignature as HashMap<Any?, Any?>
        var list = annotations.get(signature) as MutableList<Any?>?
        if (list == null)
        {
            list = ArrayList()
            annotations.put(signature, list)
        }
        return (parser.annotationLoader as BinaryAnnotationLoader).loadAnnotation(annotationDescriptor, source, list)
    }

    override fun release()
    {
        when (this.kind)
        {
            // Kind 1 (member visitor) records its collected annotations under its signature only
            // when at least one was added, so a member without annotations leaves no entry.
            1.toByte() ->
            {
                val arguments = this.cache as ArrayList<*>
                if (!arguments.isEmpty())
                {
                    ((store as AnnotationDescriptorParser).annotationsBySignature as HashMap<Any?, Any?>).put(source as MemberSignature, arguments)
                }
            }

            // Kind 3 (nested annotation in an array) finishes the inner collector first so its
            // list is complete. It then wraps the single annotation and appends it to the parent
            // visitor's value list.
            3.toByte() ->
            {
                (this.cache as ArgumentCollector).release()
                ((store as ChannelHolder).source as ArrayList<Any?>).add(
                    AnnotationConstant(ListUtils.singleItem(holder as ArrayList<*>) as AnnotationData)
                )
            }

            else ->
            {
                // Other kinds turn the collected array values into one typed array constant when
                // the annotation has a value parameter with this name. For a repeatable-container
                // annotation, an unmatched parameter named value instead unpacks each nested
                // annotation into the results. In any other case the values are not stored.
                val result = this.holder as ArgumentCollector
                val name = this.store as Identifier
                val values = this.source as ArrayList<*>
                val parameter = DescriptorLookup.findValueParameter(name, result.descriptor as ClassDescription)
                if (parameter != null)
                {
                    val arguments = result.arguments as HashMap<Any?, Any?>
                    val list = ConstantLists.compact(values)
                    val type = parameter.type
                    arguments.put(name, TypedArrayConstant(list, type))
                } else if ((result.loader as BinaryAnnotationLoader).isRepeatableContainer(result.annotationClassId as ClassIdentifier) && name.asText() == "value")
                {
                    val results = result.results as MutableCollection<Any?>
                    values.filterIsInstance<AnnotationConstant>().forEach {
                        results.add(it.annotation as AnnotationData)
                    }
                }
            }
        }
    }

    // Returns the longest per-dimension duration in nanoseconds, each computed by that dimension's
    // spec from its start, end and velocity values. A zero-dimension vector gives 0. Example:
    // durations 100 and 250 give 250. Only v0's dimension bounds the fold.
    public override fun getMaxDeviation(
        v0: NumericVector,
        v1: NumericVector,
        animationSpec: NumericVector
    ): Long = (0..<v0.dimension()).fold(0L) { maxDuration, dimension ->
        maxOf(maxDuration, (source as SpecBundle).specAt(dimension).durationNanos(v0.read(dimension), v1.read(dimension), animationSpec.read(dimension)))
    }

    // Closes the wrapped socket; per java.net.Socket, threads blocked in its streams then fail
    // with an exception.
    public override fun cancel()
    {
        (source as Socket).close()
    }

    // Kind 6 shows the socket, kind 18 describes its four array slots by size, and any other kind
    // falls back to the default object text.
    public override fun toString(): String
    {
        when (this.kind)
        {
            6.toByte() ->
            {
                val text = (source as Socket).toString()
                return text
            }

            18.toByte() -> return Strings.finish(
                StringBuilder("StreamMap with indices of ").append((source as IntArray).size)
                    .append(" folders, offsets of ").append((cache as LongArray).size)
                    .append(" packed streams, first files of ").append((store as IntArray).size)
                    .append(" folders and folder indices for "), (holder as IntArray).size, " files"
            )

            else -> return super.toString()
        }
    }

    // Starts a nested annotation visit inside an array. The loader builds a collector that fills a
    // fresh list, and the returned kind-3 instance has this as its parent, so its release appends
    // the finished annotation to this instance's value list.
    public override fun createSession(source: ClassIdentifier): ArgumentVisitor {
        val arguments = ArrayList<Any?>()
        return ChannelHolder(
            (this.cache as BinaryAnnotationLoader).loadArgumentsVisitor(source, SourceMarker.NONE, arguments),
            this,
            arguments
        )
    }

    // Forwards to the wrapped collector held in source, which is where kind 3 keeps it.
    public override fun visitValue(
        parameterName: Identifier,
        value: Any?
    ) {
        (source as ArgumentCollector).visitValue(parameterName, value)
    }

    public override fun visitArray(
        elementType: ClassIdentifier,
        parameterName: Identifier
    ): ArgumentVisitor = (source as ArgumentCollector).visitArray(elementType, parameterName)

    // Annotations found here go into the same list that kind 1's release later records under the
    // signature.
    public override fun createAnnotationVisitor(
        annotationDescriptor: ClassIdentifier,
        hier: SourceRef
    ): ArgumentVisitor = ((store as AnnotationDescriptorParser).annotationLoader as BinaryAnnotationLoader).loadAnnotation(
        annotationDescriptor, hier,
        this.cache as ArrayList<Any?>
    )

    public override fun visitEnum(
        name: Identifier,
        enumClassId: ClassIdentifier,
        enumEntryName: Identifier
    ) {
        (source as ArgumentCollector).visitEnum(name, enumClassId, enumEntryName)
    }

    public override fun visitAnnotation(name: Identifier): ArrayElementVisitor =
        (source as ArgumentCollector).visitAnnotation(name)

    // Stream pair created for kind 6; each was built with a reference back to this instance.
    public override fun getSource(): ByteSource = store as SocketSource

    public override fun getTypeResolver(): ByteSink = holder as SocketSink

    // Appends an enum constant built from the class id and the entry name to the value list.
    public override fun attach(
        annotationDescriptor: ClassIdentifier,
        parameterName: Identifier
    ) {
        (source as ArrayList<Any?>).add(
            EnumConstant(
                annotationDescriptor,
                parameterName
            )
        )
    }

    public override fun visitClassLiteral(parameterName: Identifier, value: ClassLiteral) {
        (source as ArgumentCollector).visitClassLiteral(parameterName, value)
    }

    // Converts a raw value to a constant in the module context. A value with no constant form is
    // kept as an error constant naming the parameter, so the list still gains one element per
    // visited value.
    public override fun bind(value: Any?) {
        val arguments = source as ArrayList<Any?>
        val loader = cache as BinaryAnnotationLoader
        val name = store as Identifier
        var constant: ConstantValue? = ConstantFactory.createConstant(loader.moduleContext as ModuleRef, value)
        if (constant == null) {
            val message = "Unsupported annotation argument: $name"
            constant = ErrorConstant(message)
        }
        arguments.add(constant)
    }

    // Appends a class-literal constant to the value list.
    public override fun handleEvent(
        definedDataTags: ClassLiteral
    ) {
        (source as ArrayList<Any?>).add(
            KClassConstant(ClassLiteralValue(definedDataTags))
        )
    }

    // Fills the store vector with each dimension's velocity at playTimeNanos from its own spec.
    // The vector is allocated on the first call, and each call overwrites and returns the same
    // object. Callers must copy it before the next call if they need the old values.
    public override fun getVelocityVector(
        playTimeNanos: Long,
        initialValue: NumericVector,
        targetValue: NumericVector,
        initialVelocity: NumericVector
    ): NumericVector
    {
        if (store == null)
        {
            store = initialVelocity.newVector()
        }
        val size = (store as NumericVector).dimension()
        var i = 0
        while (i < size)
        {
            (store as NumericVector).write(
                (source as SpecBundle).specAt(i).velocityAt(playTimeNanos, initialValue.read(i), targetValue.read(i), initialVelocity.read(i)),
                i
            )
            ++i
        }
        return store as NumericVector
    }

    // Same pattern as the velocity method, but it uses cache, so value results and velocity
    // results never overwrite each other.
    public override fun getValueVector(
        playTimeNanos: Long,
        initialValue: NumericVector,
        targetValue: NumericVector,
        initialVelocity: NumericVector
    ): NumericVector
    {
        if (cache == null)
        {
            cache = initialValue.newVector()
        }
        val size = (cache as NumericVector).dimension()
        var i = 0
        while (i < size)
        {
            (cache as NumericVector).write(
                (source as SpecBundle).specAt(i).valueAt(playTimeNanos, initialValue.read(i), targetValue.read(i), initialVelocity.read(i)),
                i
            )
            ++i
        }
        return cache as NumericVector
    }

    // Same pattern using holder, which gives end velocities a third independent output vector.
    public override fun getEndVelocity(axis: NumericVector, velocity: NumericVector, duration: NumericVector): NumericVector
    {
        if (holder == null)
        {
            holder = duration.newVector()
        }
        (0..<(holder as NumericVector).dimension()).forEach { dimension ->
            (holder as NumericVector).write(
                (source as SpecBundle).specAt(dimension).endVelocityAt(
                    axis.read(dimension),
                    velocity.read(dimension),
                    duration.read(dimension)
                ), dimension
            )
        }
        return holder as NumericVector
    }

    // Looks up the proto class by id in the map built at construction, and returns null for an
    // unknown id. The source marker comes from the provider invoked with the same id.
    public override fun createSubclassDescriptor(hier: ClassIdentifier): ClassDataRecord?
    {
        val proto = (holder as LinkedHashMap<Any?, Any?>).get(hier) as ProtoClass? ?: return null
        return ClassDataRecord(
            source as NameTable,
            proto,
            cache as MetadataVersionInfo,
            (store as SourceProvider).invoke(hier) as SourceMarker
        )
    }

    // Removes the task under the same lock that scheduleTimeout uses, then unposts it outside the
    // lock. An unknown or already-cancelled request does nothing.
    fun cancelTimeout(request: TimedToken) {
        val runnable = synchronized(store!!) { (holder as LinkedHashMap<Any?, Any?>).remove(request) as Runnable? }
        if (runnable != null) {
            ((source as HandlerHolder).handler as Handler).removeCallbacks(runnable)
        }
    }

    // If any change is already consumed, dispatchLayout cancels an active dispatch and the method
    // returns. Otherwise the event goes to the filter through a dispatch task with cancel set to
    // false. If the state is then Dispatching, every change is consumed when consume is set, and
    // the event's suppressed flag is set to the inverse of the filter's disallowIntercept. Missing
    // coordinates end in the illegal-state failure.
    fun dispatchPointerEvent(event: PointerInput, consume: Boolean)
    {
        val filter = holder as InteropFilter
        val changes = event.changes
        val size = changes.size
        for (index in 0 until size)
        {
            if ((changes[index] as PointerChange).isConsumed())
            {
                dispatchLayout(event)
                return
            }
        }
        val coordinates = source as LayoutCoords?
        if (coordinates != null)
        {
            PointerDispatch.dispatch(event, coordinates.localToRoot(0L), PointerDispatchTask(this, filter, 19.toByte()), false)
            if ((cache as DispatchState?) == DispatchState.Dispatching)
            {
                if (consume)
                {
                    val changeCount = changes.size
                    for (index in 0 until changeCount)
                    {
                        (changes[index] as PointerChange).consume()
                    }
                }
                val flags = event.eventFlags
                if (flags != null)
                {
                    flags.suppressed = !filter.disallowIntercept
                }
            }
            return
        }
        Failures.illegalState("layoutCoordinates not set")
    }

    // With pending init tasks, the state comes from running them under the coordinator's lock;
    // with none (null or empty), the data is read directly. Either way the memory cache is offered
    // the new state.
    suspend fun refreshSuspend()
    {
        val storeImpl = holder as StoreImpl
        val tasks = store as List<*>?
        val state: StoreState
        if (tasks != null && !tasks.isEmpty())
        {
            state = storeImpl.coordinator().runLocked(InitTask(storeImpl, this, null)) as StoreState
        } else
        {
            state = storeImpl.readData(false) as StoreState
        }
        storeImpl.memoryCache.tryUpdate(state)
    }

    // Hands the runnable to the serial executor built over the service in the kind-27 constructor.
    fun execute2(runnable: Runnable)
    {
        (source as SerialTaskExecutor).execute(
            runnable
        )
    }

    // Calls the memoized function in holder with a request made of the descriptor and the
    // arguments, and casts its result.
    fun invokeConstructor(
        descriptor: ClassIdentifier,
        delegatingConstructorArguments: List<Any?>
    ): ClassDescription {
        return (holder as MemoizedFunction).invoke(
            ClassRequest(
                descriptor,
                delegatingConstructorArguments
            )
        ) as ClassDescription
    }

    // Fetches the row for a work spec id and generation, binding null at index 1 when the id is
    // null. Only the first row is read, and no row gives null. The cursor is closed and the query
    // released in finally, even when columnIndexOrThrow throws for a missing column.
    fun getSystemIdInfo(id: WorkGenerationId): SystemIdRecord?
    {
        val workSpecId = id.workSpecId
        val generation = id.generation
        val database = source as WorkDatabase_Impl
        val supportSQLiteQuery =
            RoomQuery.acquire(
                2,
                "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?"
            )

        if (workSpecId == null) supportSQLiteQuery.bindNull(1)
        else supportSQLiteQuery.bindString(1, workSpecId)

        supportSQLiteQuery.bindLong(
            2, generation.toLong()
        )
        database.assertNotSuspendingTransaction()
        var record: SystemIdRecord? = null
        val query: Cursor = database.query(supportSQLiteQuery, null)
        try
        {
            val workSpecIdIndex = Cursors.columnIndexOrThrow(query, "work_spec_id")
            val generationIndex = Cursors.columnIndexOrThrow(query, "generation")
            val systemIdIndex = Cursors.columnIndexOrThrow(query, "system_id")
            if (query.moveToFirst())
            {
                record = SystemIdRecord(
                    if (!query.isNull(workSpecIdIndex)) query.getString(workSpecIdIndex) else null,
                    query.getInt(generationIndex),
                    query.getInt(systemIdIndex)
                )
            }
        } finally
        {
            query.close()
            supportSQLiteQuery.releaseQuery()
        }
        return record
    }

    // General constructor that stores every slot exactly as given.
    constructor(source: Any?, cache: Any?, store: Any?, holder: Any?, kind: Byte)
    {
        this.kind = kind
        this.source = source
        this.cache = cache
        this.store = store
        this.holder = holder
    }

    // Kind 8: packed-enum accessor whose slots readEnum and setEnumBits cast back.
    constructor(property: IntProperty, reader: BitFieldReader, entries: EnumEntrySet, slots: ArrayList<*>)
    {
        kind = 8
        source = property
        cache = reader
        store = entries
        holder = slots
    }

    // Kind 12: both slots hold memoized lookups whose tasks capture this instance and are told
    // apart by bytes 0 and 1.
    constructor(storage: MemoStorage, module: ModuleInfo)
    {
        kind = 12
        source = storage
        cache = module
        store = storage.memoize(LookupTask(this, 0.toByte()))
        holder = storage.memoize(LookupTask(this, 1.toByte()))
    }

    // Kind 19: store is a private lock object, and holder maps pending timeout requests to their
    // posted tasks for scheduleTimeout and cancelTimeout.
    constructor(handlerHolder: HandlerHolder, launcher: WorkLauncher)
    {
        kind = 19
        source = handlerHolder
        cache = launcher
        store = Any()
        holder = LinkedHashMap<Any?, Any?>()
    }

    // Kind 14: indexes the package's classes by class id for createSubclassDescriptor. The map
    // capacity comes from the class count, or 10 when that is unknown, and is never below 16. A
    // duplicate id keeps the later class.
    constructor(packageProto: ProtoPackage, nameTable: NameTable, version: MetadataVersionInfo, sourceProvider: SourceProvider)
    {
        kind = 14
        source = nameTable
        cache = version
        store = sourceProvider
        val classes = packageProto.classes as Iterable<*>
        val capacity = MapUtils.capacityFor(IterableUtils.sizeOrDefault(classes, 10))
        val initialCapacity = if (capacity < 16) 16 else capacity
        val map = LinkedHashMap<Any?, Any?>(initialCapacity)
        for (element in classes)
        {
            val proto = element as ProtoClass
            map.put(ProtoNames.classIdOf(source as NameTable, proto.fqNameIndex), element)
        }
        holder = map
    }

    // Kind 16: store is a channel created with capacity Int.MAX_VALUE. If the scope carries a job,
    // a completion task is attached to it.
    constructor(scope: ScopeRef, onFinish: FinishHandler, action: FinishAction, elementHandler: ElementHandler)
    {
        kind = 16
        source = scope
        cache = elementHandler
        store = ChannelFactory.create(Int.MAX_VALUE, 6, null)
        holder = HandlerHolder(7.toByte())
        val job = scope.coroutineContext.get(JobKeys.key) as JobHandle?
        if (job != null)
        {
            job.onCompletion(CompletionTask(onFinish, this, action, 26.toByte()))
        }
    }

    // Kind 0: holds the database with one insert adapter and two statements used by the system-id
    // operations.
    constructor(database: WorkDatabase_Impl)
    {
        kind = 0
        source = database
        cache = InsertAdapter(database, false, 2.toByte())
        store = SystemIdStatement(database, 0.toByte())
        holder = SystemIdStatement(database, 1.toByte())
    }

    // Kind 24: model cache for getOrCreate, with holder as the lock guarding the model store.
    constructor(modelStore: ModelStore, factory: ModelFactory, defaultExtras: Extras)
    {
        kind = 24
        source = modelStore
        cache = factory
        store = defaultExtras
        holder = SyncLock(2.toByte())
    }

    // Kind 20: builds three state trackers and a network tracker over the application context, all
    // sharing the given task executor.
    constructor(context: Context, taskExecutor: ChannelHolder)
    {
        kind = 20
        val firstTracker = StateTracker(Objects.requireNonNull(context.applicationContext), taskExecutor, 0.toByte())
        val secondTracker = StateTracker(Objects.requireNonNull(context.applicationContext), taskExecutor, 1.toByte())
        val applicationContext = context.applicationContext
        val tag = NetworkTracking.tag
        val networkTracker = NetworkTracker(applicationContext, taskExecutor)
        val thirdTracker = StateTracker(Objects.requireNonNull(context.applicationContext), taskExecutor, 2.toByte())
        source = firstTracker
        cache = secondTracker
        store = networkTracker
        holder = thirdTracker
    }

    // Kind 6: wraps the socket together with a counter and a source and sink that refer back to
    // this instance.
    @Throws(IOException::class)
    constructor(socket: Socket)
    {
        kind = 6
        source = socket
        cache = AtomicInteger()
        store = SocketSource(this)
        holder = SocketSink(this)
    }

    // Kind 2: needs the autofill manager and the view's autofill id. The view is marked important
    // for autofill before its id is read, and a null id throws.
    constructor(view: ComposeHostView, autofillTree: AutofillTreeRef)
    {
        kind = 2
        source = view
        cache = autofillTree
        val systemService = view.context.getSystemService(AutofillManager::class.java)
        var id: AutofillId? = null
        if (systemService == null)
        {
            Failures.illegalState("Autofill service could not be located.")
        }
        store = systemService
        ViewAutofill.setImportant(view)
        val wrapper = AutofillIds.of(view)
        if (wrapper != null)
        {
            id = wrapper.autofillId as AutofillId?
        }
        if (id == null)
        {
            throw ErrorFactory.nullValue("Required value was null.")
        }
        holder = id
    }

    // Kind 27: pairs a main-thread handler and executor with a serial executor over the service
    // and a dispatcher derived from it.
    constructor(service: ExecutorService)
    {
        kind = 27
        store = Handler(Looper.getMainLooper())
        holder = MainThreadExecutor(this)
        val executor = SerialTaskExecutor(service)
        source = executor
        cache = ExecutorDispatchers.from(executor)
    }

    // Kind 13: interop pointer filter that starts in the Unknown dispatch state.
    constructor(filter: InteropFilter)
    {
        kind = 13
        holder = filter
        cache = DispatchState.Unknown
    }

    // Leaves cache, store and holder null; the vector methods rely on this to allocate their
    // output vectors lazily.
    constructor(kind: Byte, source: Any?)
    {
        this.kind = kind
        this.source = source
    }

    // Kind 1: member annotation visitor. Store and holder both hold the parser, and cache gathers
    // the annotations.
    constructor(parser: AnnotationDescriptorParser, signature: MemberSignature)
    {
        kind = 1
        holder = parser
        store = parser
        source = signature
        cache = ArrayList<Any?>()
    }

    // Kind 10: keeps the component, config and listener, plus a binding created from this instance
    // and the config.
    constructor(component: BaseComponent, config: ComponentConfig, listener: ComponentListener)
    {
        kind = 10
        source = component
        cache = config
        store = listener
        holder = ConfigBinding(this, config)
    }

    // Kind 26: keeps the entity and path with an empty map and a counter starting at 0.
    constructor(entity: WebDavSourceEntity, path: String)
    {
        kind = 26
        source = entity
        cache = path
        store = LinkedHashMap<Any?, Any?>()
        holder = AtomicInteger(0)
    }

    // Kind 17: same layout as kind 26, for the other entity type.
    constructor(entity: SmbSourceEntity, path: String)
    {
        kind = 17
        source = entity
        cache = path
        store = LinkedHashMap<Any?, Any?>()
        holder = AtomicInteger(0)
    }

    // Kind 4: array-argument visitor. Source gathers the values that release turns into one
    // constant for the collector.
    constructor(
        loader: BinaryAnnotationLoader,
        parameterName: Identifier,
        collector: ArgumentCollector
    )
    {
        kind = 4
        cache = loader
        store = parameterName
        holder = collector
        source = ArrayList<Any?>()
    }

    // Kind 3: source and cache both hold the collector, store is the parent visitor, and holder is
    // the nested annotation's list.
    constructor(
        collector: ArgumentCollector,
        delegate: ChannelHolder,
        args: ArrayList<*>
    ) {
        kind = 3
        cache = collector
        store = delegate
        holder = args
        source = collector
    }

    // Kind 7: maps enum entry names to their protos, with capacity at least 16. It then sets up a
    // lazy value and a locked lazy names task over the owner's storage.
    constructor(descriptor: ProtoClassDescriptor)
    {
        kind = 7
        holder = descriptor
        val entries = descriptor.classProto.enumEntries as Iterable<*>
        val capacity = MapUtils.capacityFor(IterableUtils.sizeOrDefault(entries, 10))
        val initialCapacity = if (capacity < 16) 16 else capacity
        val map = LinkedHashMap<Any?, Any?>(initialCapacity)
        for (element in entries)
        {
            val entry = element as EnumEntryProto
            map.put(ProtoNames.nameOf(descriptor.context.nameTable, entry.nameIndex), element)
        }
        source = map
        val owner = holder as ProtoClassDescriptor
        cache = owner.context.components.storage.lazyValue(EnumEntryTask(this, owner, 5.toByte()))
        val storage = (holder as ProtoClassDescriptor).context.components.storage
        val namesTask = EnumNamesTask(15.toByte(), this)
        store = LockedLazy(storage, namesTask)
    }

    // Kind 5: single-refresh state for withLock, with a fresh mutex, an incomplete signal and the
    // init tasks.
    constructor(storeImpl: StoreImpl, initTasks: List<*>)
    {
        kind = 5
        holder = storeImpl
        source = AsyncLockImpl()
        cache = SignalFactory.newSignal()
        store = ListUtils.copyOf(initTasks)
    }

    // Kind 22: vector animation over one float spec, built through the two-argument constructor so
    // the output vectors start null.
    constructor(spec: FloatSpec) : this(22.toByte(), SpecBundle(11.toByte(), spec))

    // Kind 25: pager accessibility. Page commands 0 and 1 both refer back to this instance.
    constructor(pager: PagerView)
    {
        kind = 25
        holder = pager
        source = PageCommand(this, 0.toByte())
        cache = PageCommand(this, 1.toByte())
    }
}
