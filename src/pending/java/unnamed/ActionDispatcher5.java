package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;

import com.dorvatix.data.Book;
import com.dorvatix.data.SearchHistory;

import io.ktor.client.engine.cio.CIOEngine;
import io.ktor.client.engine.okhttp.OkHttpEngineKt;
import io.ktor.http.content.OutgoingContent;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs one of several unrelated actions chosen by opcode, using first and second as that action's
 * two operands; each case casts them to the types it expects.
 */
public final class ActionDispatcher5 implements Function0 {
    public final byte opcode;
    public final Object first;
    public final Object second;

    /**
     * Fixed to opcode 16 with the fields swapped: first holds the ErrorMessage and second the
     * connection, the layout case 16 reads.
     */
    public ActionDispatcher5(jx1 second, ErrorMessage first) {
        opcode = 16;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        try {
            // An opcode outside 0 to 28 falls to the default branch rather than failing.
            byte contractReceiver = opcode;
            switch (contractReceiver) {
                case 0: {
                    ErrorMessage errorMessage = (ErrorMessage) this.first;
                    Function0 actionCallback = (Function0) this.second;
                    errorMessage.value = actionCallback.invoke();
                    return Unit.INSTANCE;
                }
                case 1: {
                    Channel3 channel3 = (Channel3) this.first;
                    channel3.trySend_JP2dKIU(this.second);
                    return Unit.INSTANCE;
                }
                case 2: {
                    AnimatedDrawableDecoder animatedDrawableDecoder = (AnimatedDrawableDecoder) this.first;
                    OrientationLock orientationLock = (OrientationLock) this.second;
                    // The image source opened here is closed exactly once on every path, with the
                    // decode failure passed along when there is one.
                    BitmapPool imageSource = IconCache.open(animatedDrawableDecoder.scale, animatedDrawableDecoder.animated);
                    Drawable drawable;
                    try {
                        ImageDecoder.Source source = TextUnits.tryCreateSource(imageSource, animatedDrawableDecoder.options, true);
                        if (source == null) {
                            // no direct source available: read everything into a direct buffer
                            DataSource bufferedSource = imageSource.openSource();
                            ByteBuffer byteBuffer;
                            try {
                                // Requesting Long.MAX_VALUE buffers the whole stream, so the
                                // buffer size below is the full byte count; a stream longer than
                                // Integer.MAX_VALUE bytes overflows the int cast.
                                bufferedSource.request(Long.MAX_VALUE);
                                byteBuffer = ByteBuffer.allocateDirect((int) bufferedSource.buffer().size);
                                // A single read may not drain the buffer, so reading repeats until
                                // it is exhausted.
                                while (!bufferedSource.buffer().exhausted()) {
                                    bufferedSource.buffer().read(byteBuffer);
                                }
                                ((Buffer) byteBuffer).flip();
                            } catch (Throwable throwable) {
                                try {
                                    throw throwable;
                                } catch (Throwable throwable2) {
                                    // On failure the source is closed with the original throwable
                                    // kept as the primary error.
                                    Closeables.closeSuppressed(bufferedSource, throwable);
                                    throw throwable2;
                                }
                            }
                            bufferedSource.close();
                            // The source is closed before decoding, which is fine here because the
                            // bytes already sit in the direct buffer.
                            source = ImageDecoder.createSource(byteBuffer);
                        }
                        drawable = ImageDecoder.decodeDrawable(source, new DecodeListener(animatedDrawableDecoder, orientationLock, (byte) 0));
                    } catch (Throwable throwable) {
                        try {
                            throw throwable;
                        } finally {
                            ApkFiles.closeFinally(imageSource, throwable);
                        }
                    }
                    ApkFiles.closeFinally(imageSource, null);
                    return drawable;
                }
                case 3: {
                    SharedPreferences sharedPreferences = (SharedPreferences) this.first;
                    Activity activity = (Activity) this.second;
                    // Both flags go into one apply so custom color and dynamic color are never on
                    // together.
                    sharedPreferences.edit().putBoolean("use_custom_color", true).putBoolean("dynamic_color", false).apply();
                    // A null activity still saves the preference; only the visible restart is
                    // skipped.
                    if (activity != null) {
                        activity.recreate();
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    Layout2 layout2 = (Layout2) this.first;
                    Measure measure = (Measure) this.second;
                    layout2.result = layout2.policy.measure(measure.scope.density(), measure.getLayoutDirection(), measure);
                    return Unit.INSTANCE;
                }
                case 5: {
                    pz5 selection = (pz5) this.first;
                    MutableState mutableState = (MutableState) this.second;
                    // The value is written only when b or c differs, so state observers are not
                    // notified for an equal selection.
                    if (!Constants.equal(selection.b, ((pz5) mutableState.getValue()).b) || !Intrinsics.areEqual(selection.c, ((pz5) mutableState.getValue()).c)) {
                        mutableState.setValue(selection);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    CIOEngine cIOEngine = (CIOEngine) this.first;
                    String string = (String) this.second;
                    return CIOEngine.j(cIOEngine, string);
                }
                case 7: {
                    Scope scope = (Scope) this.first;
                    CacheKey2 cacheKey2 = (CacheKey2) this.second;
                    return ListUtils.wrap(new ObjectPair(scope, cacheKey2));
                }
                case 8: {
                    ListContextElement listContextElement = (ListContextElement) this.first;
                    Object target = this.second;
                    Composer composer = listContextElement.repository;
                    aa5 slotTable = composer.c;
                    SlotPosition slotPosition = null;
                    SlotReader2 slotReader2 = slotTable.c();
                    try {
                        int next;
                        search:
                        for (int group = 0; group < slotTable.k; group = next) {
                            if (slotReader2.isNode(group)) {
                                Object node = slotReader2.get(group);
                                TargetIndex targetIndex = node instanceof TargetIndex ? (TargetIndex) node : null;
                                if (node == target || (targetIndex != null ? targetIndex.target : null) == target) {
                                    slotPosition = new SlotPosition(group, null);
                                    break;
                                }
                            }
                            int[] groups = slotReader2.groups;
                            int slotsStart = ca5.c(groups, group);
                            next = group + 1;
                            // A group's slot count is the start of the next group's slots minus
                            // its own start; each group spans 5 ints and field 4 is the slot
                            // start. The last group ends at slotsEnd.
                            int slotCount = (next < slotReader2.groupCount ? groups[next * 5 + 4] : slotReader2.slotsEnd) - slotsStart;
                            for (int slot = 0; slot < slotCount; slot++) {
                                Object value = slotReader2.slot(group, slot);
                                TargetIndex targetIndex = value instanceof TargetIndex ? (TargetIndex) value : null;
                                if (value == target || (targetIndex != null ? targetIndex.target : null) == target) {
                                    slotPosition = new SlotPosition(group, slot);
                                    // The labeled break leaves both loops at the first matching
                                    // slot.
                                    break search;
                                }
                            }
                        }
                    } finally {
                        // The reader is closed even when the search throws, so the table is not
                        // left with an open reader.
                        slotReader2.close();
                    }
                    List list;
                    if (slotPosition != null) {
                        int group = slotPosition.group;
                        Integer index = slotPosition.index;
                        // A fresh reader is opened because the first one is already closed.
                        SlotReader2 slotReader3 = slotTable.c();
                        ArrayList slots;
                        try {
                            slots = ChannelFactory.collectSlots(slotReader3, group, index);
                        } finally {
                            slotReader3.close();
                        }
                        list = CollectionUtils.plus(slots, composer.J());
                    } else {
                        // No match gives an empty path rather than null.
                        list = EmptyItemList.INSTANCE;
                    }
                    return new GroupPath(list);
                }
                case 9: {
                    Resolver2 resolver2 = (Resolver2) this.first;
                    Function0 actionCallback = (Function0) this.second;
                    long packed = ReaderUtils2.roundPackedFloats(resolver2.resolve((rn2) actionCallback.invoke()));
                    return new LongBox(packed);
                }
                case 10: {
                    Handler2 handler2 = (Handler2) this.first;
                    ux5 message = (ux5) this.second;
                    handler2.callback.invoke(message);
                    return Unit.INSTANCE;
                }
                case 11: {
                    EnumHolder enumHolder = (EnumHolder) this.first;
                    String name = (String) this.second;
                    Enum[] enumArray = enumHolder.constants;
                    EnumArgBuilder enumArgBuilder = new EnumArgBuilder(name, enumArray.length);
                    for (Enum constant : enumArray) {
                        enumArgBuilder.add(constant.name(), false);
                    }
                    return enumArgBuilder;
                }
                case 12: {
                    ErrorMessage errorMessage = (ErrorMessage) this.first;
                    Producer producer = (Producer) this.second;
                    errorMessage.value = Closeables.readAll(producer, Defaults.charset);
                    return Unit.INSTANCE;
                }
                case 13: {
                    ComposeInvoker composeInvoker = (ComposeInvoker) this.first;
                    FrameData frameData = (FrameData) this.second;
                    composeInvoker.invoke(frameData.frameTime, frameData.frameIndex);
                    return Unit.INSTANCE;
                }
                case 14: {
                    jx1 http2Connection = (jx1) this.first;
                    qx1 http2Stream = (qx1) this.second;
                    try {
                        // These unreachable throws only let the IOException catch clauses compile.
                        if (false) {
                            throw (IOException) null;
                        }
                        http2Connection.i.b(http2Stream);
                    } catch (IOException iOException) {
                        v04.a.i("Http2Connection.Listener failure for " + http2Connection.l, 4, iOException);
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // If the listener fails, the stream is reset with PROTOCOL_ERROR, and
                            // any error from that reset is dropped.
                            http2Stream.c(ub1.PROTOCOL_ERROR, iOException);
                        } catch (IOException iOException2) {
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    SettingsTask settingsTask = (SettingsTask) this.first;
                    Settings2 newSettings = (Settings2) this.second;
                    ErrorMessage errorMessage = new ErrorMessage();
                    jx1 http2Connection = (jx1) settingsTask.owner;
                    qx1[] streams = null;
                    long delta;
                    // The outer lock on F is held across the settings write below, so no other
                    // frame can go out between updating A and acknowledging the settings.
                    synchronized (http2Connection.F) {
                        synchronized (http2Connection) {
                            // merge the current peer settings with the received ones
                            Settings2 peerSettings = http2Connection.A;
                            Settings2 merged = new Settings2();
                            // Ten setting ids are covered. Received values override existing ones
                            // bit by bit, and ids absent from the new frame keep their old value.
                            for (int bit = 0; bit < 10; bit++) {
                                if ((1 << bit & peerSettings.mask) != 0) {
                                    merged.set(bit, peerSettings.values[bit]);
                                }
                            }
                            for (int bit = 0; bit < 10; bit++) {
                                if ((1 << bit & newSettings.mask) != 0) {
                                    merged.set(bit, newSettings.values[bit]);
                                }
                            }
                            errorMessage.value = merged;
                            // Delta is the change in merged.count(); if it grows from 65535 to
                            // 70000, every open stream gets 4465 added to n.
                            delta = (long) merged.count() - peerSettings.count();
                            if (delta != 0L && !http2Connection.k.isEmpty()) {
                                // The streams are copied under the lock so they can be adjusted
                                // after it is released.
                                streams = (qx1[]) http2Connection.k.values().toArray(new qx1[0]);
                            }
                            http2Connection.A = (Settings2) errorMessage.value;
                            // The listener is told through a scheduled task rather than inline, so
                            // it runs outside these locks.
                            xw5.c(http2Connection.s, http2Connection.l + " onSettings", 0L, new ActionDispatcher5(http2Connection, errorMessage), 6);
                        }
                        try {
                            http2Connection.F.d((Settings2) errorMessage.value);
                        } catch (IOException iOException) {
                            ub1 errorCode = ub1.PROTOCOL_ERROR;
                            // A failure to write the settings closes the connection with
                            // PROTOCOL_ERROR.
                            http2Connection.d(errorCode, errorCode, iOException);
                        }
                    }
                    if (streams != null) {
                        for (int index = 0; index < streams.length; index++) {
                            qx1 stream = streams[index];
                            synchronized (stream) {
                                stream.n += delta;
                                // Only a positive delta wakes waiting threads; a shrink just
                                // lowers n.
                                if (delta > 0L) {
                                    stream.notifyAll();
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    jx1 http2Connection = (jx1) this.second;
                    ErrorMessage errorMessage = (ErrorMessage) this.first;
                    http2Connection.i.a(http2Connection, (Settings2) errorMessage.value);
                    return Unit.INSTANCE;
                }
                case 17: {
                    x25 serialDescriptor = (x25) this.first;
                    JsonCodec jsonCodec = (JsonCodec) this.second;
                    Map map = new LinkedHashMap<>();
                    // Builds a map from each alternative name to its element index, and throws if
                    // two elements claim the same name.
                    ChannelFactory.validate(jsonCodec, serialDescriptor);
                    int count = serialDescriptor.f();
                    for (int index = 0; index < count; index++) {
                        Iterable annotations = serialDescriptor.h(index);
                        ArrayList list = new ArrayList<>();
                        for (Object element : annotations) {
                            if (element instanceof NamedAnnotation) {
                                list.add(element);
                            }
                        }
                        NamedAnnotation namedAnnotation = (NamedAnnotation) CollectionUtils.firstOrNull(list);
                        if (namedAnnotation != null) {
                            String[] names = namedAnnotation.names();
                            if (names != null) {
                                for (String name : names) {
                                    String kind = Intrinsics.areEqual(serialDescriptor.d(), SerialKinds.ENUM) ? "enum value" : "property";
                                    // A name repeated across elements is rejected, and the message
                                    // names both elements, reading the earlier index back from the
                                    // map.
                                    if (map.containsKey(name)) {
                                        String message = "The suggested name '" + name + "' for " + kind + " " + serialDescriptor.g(index)
                                                + " is already one of the names for " + kind + " "
                                                + serialDescriptor.g(((Number) MathUtils.getValue(name, map)).intValue()) + " in " + serialDescriptor;
                                        throw new u82(TextUnits.createMessage(-1, message, null, null, null));
                                    }
                                    map.put(name, index);
                                }
                            }
                        }
                    }
                    // An empty result returns the shared empty instance instead of a new map.
                    return map.isEmpty() ? EmptyCache.INSTANCE : map;
                }
                case 18: {
                    ScrollRestorer scrollRestorer = (ScrollRestorer) this.first;
                    MutableState mutableState = (MutableState) this.second;
                    Entry entry = (Entry) CollectionUtils.first(scrollRestorer.getState().entries);
                    // An empty first entry counts as index 0.
                    int index = entry != null ? entry.index : 0;
                    // True once the first entry is within 3 items of the end of the list; for a
                    // list of 10, that means index 7 or more.
                    if (index < ((List) mutableState.getValue()).size() - 3) {
                        return false;
                    }
                    return true;
                }
                case 19: {
                    Function1 function1 = (Function1) this.first;
                    Book book = (Book) this.second;
                    function1.invoke(book.getId());
                    return Unit.INSTANCE;
                }
                case 20: {
                    StateFlowSource stateFlowSource = (StateFlowSource) this.first;
                    ListScrollRestorer listScrollRestorer = (ListScrollRestorer) this.second;
                    ChapterLoader chapterLoader = (ChapterLoader) stateFlowSource.getValue();
                    StateHolderBinding stateHolderBinding = new StateHolderBinding((IntRangeValue) listScrollRestorer.state.flow.getValue(), chapterLoader);
                    return new PointerHandler(listScrollRestorer, chapterLoader, stateHolderBinding);
                }
                case 21: {
                    StateFlowSource stateFlowSource = (StateFlowSource) this.first;
                    Holder2 holder2 = (Holder2) this.second;
                    Model model = (Model) stateFlowSource.getValue();
                    StateHolderBinding stateHolderBinding = new StateHolderBinding((IntRangeValue) holder2.state.flow.getValue(), model);
                    return new ClickHandler(holder2, model, stateHolderBinding);
                }
                case 22: {
                    Owner owner = (Owner) this.first;
                    ContentRenderer contentRenderer = (ContentRenderer) this.second;
                    return new StateCache(owner, EmptyCache.INSTANCE, contentRenderer);
                }
                case 23: {
                    SearchHistory searchHistory = (SearchHistory) this.first;
                    MutableState mutableState = (MutableState) this.second;
                    searchHistory.clear();
                    mutableState.setValue(EmptyItemList.INSTANCE);
                    return Unit.INSTANCE;
                }
                case 24: {
                    f73 measurable = (f73) this.second;
                    by0 density = NodeUtils.requireLayoutNode(measurable).density;
                    measurable.B.g();
                    int heightPx = measurable.C.g();
                    // The result is one third of the height, rounded; a height of 100 gives 33.
                    return ListUtils.round(0.33333334F * heightPx);
                }
                case 25: {
                    Gate gate = (Gate) this.first;
                    ActionDispatcher action = (ActionDispatcher) this.second;
                    // The action runs only while the counter is exactly zero.
                    if (((Counter) gate.counter).get() == 0) {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 26: {
                    IntCounter2 intCounter2 = (IntCounter2) this.first;
                    Input input = (Input) this.second;
                    return "Only found " + intCounter2.count + " digits in a row, but need to parse " + input.value();
                }
                case 27:
                    return OkHttpEngineKt.a((ElementContext) this.first, (OutgoingContent) this.second);
                case 28: {
                    Function1 function1 = (Function1) this.first;
                    Event2 event2 = (Event2) this.second;
                    function1.invoke(event2.value);
                    return Unit.INSTANCE;
                }
                default: {
                    Function1 function1 = (Function1) this.first;
                    function1.invoke((Payload) this.second);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public ActionDispatcher5(Object first, Object second, byte opcode) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    /**
     * Rethrows any throwable unchecked through generic erasure; the return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
