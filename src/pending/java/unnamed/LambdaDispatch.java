/*
 * Packs many small callbacks into one UnaryFunction class. switching_field picks a branch, first
 * and second hold the two captured values, and the invoke argument supplies a third. Each branch
 * casts these objects to the types it needs, so a byte paired with the wrong captures throws
 * ClassCastException. A branch performs a side effect and returns UnitValue.INSTANCE, forwards to
 * a static helper and returns its result, or builds and returns a new object.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.elroro.core.database.dao.LocalGalleryDao_Impl;
import com.dorvatix.MainActivity;
import com.dorvatix.data.Bookmark;
import com.dorvatix.data.MangaDao_Impl;
import com.dorvatix.data.PageSoloFlag;
import com.dorvatix.data.ReaderSessionStore;
import com.dorvatix.data.ReadingHistory;
import com.dorvatix.data.ReadingProgress;

import io.ktor.client.engine.cio.Endpoint;
import io.ktor.http.HeaderValueParam;
import io.ktor.http.auth.HeaderValueEncoding;
import io.ktor.http.auth.HttpAuthHeader;
import io.ktor.network.sockets.InetSocketAddress;
import io.ktor.network.sockets.SocketAddress;
import io.ktor.network.tls.TLSConfigBuilder;
import io.ktor.server.application.ServerConfigBuilder;
import io.ktor.server.config.ApplicationConfig;
import io.ktor.server.engine.CommandLineKt;
import io.ktor.util.BufferViewJvmKt;
import io.ktor.util.ByteChannelsKt;
import io.ktor.utils.io.ByteChannel;
import io.ktor.utils.io.ByteWriteChannel;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LambdaDispatch implements UnaryFunction {
    /**
     * Values 0 to 28 select explicit branches; any other value reaches the default branch, which
     * calls MangaDao_Impl.runInsertSoloFlag.
     */
    public final byte switching_field;
    public final Object first;
    public final Object second;

    public LambdaDispatch(Object first, Object second, byte switchingField) {
        this.switching_field = switchingField;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.switching_field) {
            case 0: {
                ShapeOutline outline = (ShapeOutline) this.first;
                PaintBrush brush = (PaintBrush) this.second;
                NodeDrawScope drawScope = (NodeDrawScope) obj;
                // Content is drawn before the outline, so the outline lands on top of it.
                drawScope.drawContent();
                DrawOps.drawOutline(drawScope, outline, brush, 0.0F, null, 60);
                return unit;
            }
            case 1: {
                OutlineHolder holder = (OutlineHolder) this.first;
                PaintBrush brush = (PaintBrush) this.second;
                NodeDrawScope drawScope = (NodeDrawScope) obj;
                drawScope.drawContent();
                // Same as branch 0, except the outline is read from the holder on each call rather
                // than captured.
                DrawOps.drawOutline(drawScope, holder.outline, brush, 0.0F, null, 60);
                return unit;
            }
            case 2: {
                TaskHost host = (TaskHost) this.first;
                TaskHandle handle = (TaskHandle) this.second;
                host.queue.detach(handle);
                return unit;
            }
            case 3:
                // Branches 3 to 6, 11, 12, 16, 24 and 26 onward only forward the three values to
                // static helpers and return whatever those return.
                return BufferViewJvmKt.a((CounterRef) this.first, (WritableByteChannel) this.second, (ByteBuffer) obj);
            case 4:
                return ByteChannelsKt.a((ByteWriteChannel) this.first, (ByteWriteChannel) this.second, (Throwable) obj);
            case 5:
                return ByteChannelsKt.b((ByteChannel) this.first, (ByteChannel) this.second, (Throwable) obj);
            case 6:
                return CommandLineKt.a((Map) this.first, (ApplicationConfig) this.second, (ServerConfigBuilder) obj);
            case 7: {
                CoroutineContextOwner owner = (CoroutineContextOwner) this.first;
                MutableValue state = (MutableValue) this.second;
                // The argument is ignored, and each call builds a new ListenerRegistration from
                // the captured pair.
                return new ListenerRegistration(owner, state, (byte) 2);
            }
            case 8: {
                FloatState2 scaleState = (FloatState2) this.first;
                ReadableValue offsetState = (MutableValue) this.second;
                LayoutScope layoutScope = (LayoutScope) obj;
                MutableFloatValue scale = (MutableFloatValue) scaleState;
                float scaleValue = scale.getFloatValue();
                LayerProperties layer = (LayerProperties) layoutScope;
                layer.setScaleX(scaleValue);
                // Both scale axes read the same float state, so the layer scales uniformly.
                layer.setScaleY(scale.getFloatValue());
                // The offset is packed: x in the high 32 bits, y in the low 32 bits.
                layer.setTranslationX(Float.intBitsToFloat((int) (((PackedOffset) offsetState.getValue()).packedValue >> 32)));
                layer.setTranslationY(Float.intBitsToFloat((int) (((PackedOffset) offsetState.getValue()).packedValue & 0xffffffffL)));
                return unit;
            }
            case 9: {
                CoroutineContextOwner owner = (CoroutineContextOwner) this.first;
                Context context = (Context) this.second;
                // The argument is unboxed as a Boolean. True launches the suspend block in the
                // owner's scope; false shows a short toast instead.
                if ((Boolean) obj) {
                    CoroutineBuilders.launch(owner, null, null, new ContextSuspendBlock(context, null, (byte) 1), 3);
                } else {
                    Toast.makeText(context, "\u4fdd\u5b58\u9700\u8981\u5b58\u50a8\u6743\u9650", 0).show();
                }
                return unit;
            }
            case 10: {
                DragDelegate delegate = (DragDelegate) this.first;
                DragNode node = (DragNode) this.second;
                long velocity = ((PackedVelocity) obj).packedValue;
                // The velocity is multiplied by -1 when reverseDirection is set. The vertical axis
                // then takes the low 32 bits and any other orientation the high 32 bits, each read
                // back as a float.
                long scaled = PackedOffset.scale(node.reverseDirection ? -1.0F : 1.0F, velocity);
                DragAxis axis = node.orientation;
                float delta = Float.intBitsToFloat((int) (axis == DragAxis.Vertical ? scaled & 0xffffffffL : scaled >> 32));
                // Delegate kind 0 passes the delta through target.adjustDelta into the drag scope;
                // every other kind passes the raw delta to the FloatConsumer.
                switch (delegate.kind) {
                    case 0: {
                        DragTarget target = (DragTarget) delegate.target;
                        DragDispatch.dispatch(target.dragScope, target.adjustDelta(delta));
                        break;
                    }
                    default:
                        ((FloatConsumer) delegate.target).accept(delta);
                        break;
                }
                return unit;
            }
            case 11:
                return Endpoint.j((Endpoint) this.first, (SocketAddress) this.second, (Throwable) obj);
            case 12:
                return Endpoint.h((Endpoint) this.first, (InetSocketAddress) this.second, (TLSConfigBuilder) obj);
            case 13: {
                EventChannel channel = (EventChannel) this.first;
                DisposableJob job = (DisposableJob) this.second;
                // The result of trySend is discarded, and UnitValue is returned in either case.
                channel.trySend(job);
                return unit;
            }
            case 14: {
                Dispatcher dispatcher = (Dispatcher) this.first;
                DelayCallback callback = (DelayCallback) this.second;
                // Removes the captured callback from the dispatcher's handler; if the callback is
                // not posted, nothing changes.
                dispatcher.handler.removeCallbacks(callback);
                return unit;
            }
            case 15: {
                CounterRef firstRef = (CounterRef) this.first;
                CounterRef lastRef = (CounterRef) this.second;
                ObserverScope scope = (ObserverScope) obj;
                // The value -1 marks firstRef as unset, so it takes the start of the first range
                // seen and then keeps it. lastRef is overwritten on every call with an exclusive
                // end. With bounds 4..7 and then 9..12, firstRef ends at 4 and lastRef at 13.
                if (firstRef.value == -1) {
                    firstRef.value = ((ObserverScopeImpl) scope).bounds().start;
                }
                lastRef.value = ((ObserverScopeImpl) scope).bounds().end + 1;
                return "";
            }
            case 16:
                return HttpAuthHeader.Parameterized.a((HttpAuthHeader.Parameterized) this.first, (HeaderValueEncoding) this.second, (HeaderValueParam) obj);
            case 17: {
                FlowProvider flowProvider = (FlowProvider) this.first;
                Subscription subscription = (Subscription) this.second;
                // Subscribes before marking the provider active, then returns a registration tied
                // to this subscription.
                flowProvider.source.subscribe(subscription);
                flowProvider.activeState.setValue(true);
                return new ListenerRegistration(flowProvider, subscription, (byte) 4);
            }
            case 18: {
                List list = (List) this.first;
                MutableValue state = (MutableValue) this.second;
                ActionQueue queue = (ActionQueue) obj;
                // The item count is fixed from the list at this point, while the type and content
                // lambdas keep the list itself.
                int size = list.size();
                ItemTypeLambda itemType = new ItemTypeLambda((byte) 5, list);
                ItemContentLambda itemContent = new ItemContentLambda(list, state, (byte) 2);
                queue.items(size, null, itemType, new ComposableBlock(true, 802480018, itemContent));
                return unit;
            }
            case 19: {
                SpanProvider spanProvider = (SpanProvider) this.first;
                OffsetCalculator calculator = (OffsetCalculator) this.second;
                // Lays out one line. Item keys run up from the line's first index, and each item's
                // offset is the sum of the spans before it. With firstIndex 5 and spans 2, 1, 3
                // the pairs get keys 5, 6, 7 at offsets 0, 2, 3.
                LineInfo line = spanProvider.lineAt((Integer) obj);
                int itemIndex = line.firstIndex;
                List spans = (List) line.spans;
                ArrayList result = new ArrayList<>(spans.size());
                int size = spans.size();
                int offset = 0;
                for (int index = 0; index < size; index++) {
                    // Only the low 32 bits of the packed span are used.
                    int span = (int) ((ItemSpan) spans.get(index)).packedValue;
                    Integer key = itemIndex;
                    long constraints = calculator.offsetFor(offset, span);
                    PackedConstraints packed = new PackedConstraints(constraints);
                    result.add(new ObjectPair(key, packed));
                    itemIndex++;
                    offset += span;
                }
                return result;
            }
            case 20: {
                OffsetCalculator offsetCalculator = (OffsetCalculator) this.first;
                LayoutSpec layoutSpec = (LayoutSpec) this.second;
                int intValue = (Integer) obj;
                SpanProvider spanProvider = offsetCalculator.spans;
                int span = spanProvider.spanAt(intValue);
                // The item's span is looked up, constraints are computed at offset 0 for that
                // span, and both go to layoutRange together with the spec's line spacing.
                return layoutSpec.layoutRange(intValue, offsetCalculator.offsetFor(0, span), 0, span, layoutSpec.lineSpacing);
            }
            case 21: {
                StateCache cache = (StateCache) this.first;
                // The key is added to the cache before the registration is built and returned.
                cache.keys.add(this.second);
                return new ListenerRegistration(cache, this.second, (byte) 5);
            }
            case 22: {
                Owner owner = (Owner) this.first;
                ContentRenderer renderer = (ContentRenderer) this.second;
                Map map = (Map) obj;
                // Each call builds a fresh StateCache from the captured owner and renderer and the
                // map passed in.
                return new StateCache(owner, map, renderer);
            }
            case 23: {
                ArrayList list = (ArrayList) this.first;
                HashSet set = (HashSet) this.second;
                Iterator iterator = ((List) obj).iterator();
                while (iterator.hasNext()) {
                    // Every entry in the argument list goes through IndexCollector.collect with
                    // the same list and set, so results accumulate across entries.
                    IndexCollector.collect(list, set, (IndexEntry) iterator.next());
                }
                return unit;
            }
            case 24:
                return LocalGalleryDao_Impl.runListStatement((LocalGalleryDao_Impl) this.first, (List) this.second, (SnapshotStore) obj);
            case 25: {
                String route = (String) this.first;
                MainActivity activity = (MainActivity) this.second;
                // A null route, or one starting with "reader/", leaves everything as it is. Any
                // other route posts an ActivityTask to the main looper and clears all reader
                // sessions. A new SimpleDisposable is returned in every case.
                if (route != null && !StringChecks.startsWith(route, "reader/", false)) {
                    new Handler(activity.getMainLooper()).post(new ActivityTask(false, activity, false));
                    ReaderSessionStore.INSTANCE.clearAll();
                }
                return new SimpleDisposable((byte) 3);
            }
            case 26:
                return MangaDao_Impl.runInsertBookmark((MangaDao_Impl) this.first, (Bookmark) this.second, (SnapshotStore) obj);
            case 27:
                return MangaDao_Impl.insertProgressFull2((MangaDao_Impl) this.first, (ReadingProgress) this.second, (SnapshotStore) obj);
            case 28:
                return MangaDao_Impl.insertHistory2((MangaDao_Impl) this.first, (ReadingHistory) this.second, (SnapshotStore) obj);
            default:
                return MangaDao_Impl.runInsertSoloFlag((MangaDao_Impl) this.first, (PageSoloFlag) this.second, (SnapshotStore) obj);
        }
    }
}
