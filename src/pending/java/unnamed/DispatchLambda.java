/*
 * One-argument Kotlin function whose behaviour is picked by the kind byte; target holds the object
 * that behaviour works on. Each kind casts target and the argument to its own types, then returns
 * a result or Unit. Several kinds only forward to a static helper. Any throwable, checked or not,
 * leaves invoke through rethrow, so callers see the original exception rather than a wrapper.
 */
package unnamed;

import androidx.collection.ObjectIntMap;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.node.TraversableNode;
import okio.Sink;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;

import com.sydedex.elroro.library.CachingRangeMediaDataSource;
import com.sydedex.elroro.library.VideoThumbnail;
import com.sydedex.elroro.smb.SmbAsyncCloseKt;

import io.ktor.client.engine.cio.UtilsKt;
import io.ktor.network.sockets.SocketBase;
import io.ktor.network.tls.CertificateAndKey;
import io.ktor.network.tls.TLSClientHandshake;
import io.ktor.server.sessions.SessionSerializerReflection;
import io.ktor.utils.io.ByteWriteChannel;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Signature;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchLambda implements Function1 {
    /**
     * Picks the branch of invoke: values 0 to 23 each have a case, and any other value copies a
     * stream.
     */
    public final byte kind;
    public final Object target;

    /**
     * Wrapping constructor: fixes kind at 18 so this lambda forwards traversal targets to the
     * wrapped DispatchLambda; the tag argument only marks this overload.
     */
    public DispatchLambda(DispatchLambda target, ConstructorTag tag) {
        this.kind = 18;
        this.target = target;
    }

    public DispatchLambda(byte b, Object obj) {
            this.kind = b;
        this.target = obj;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        try {
            byte b = this.kind;
            Boolean result = null;
            boolean z = true;
            Object obj2 = this.target;
            switch (b) {
                case 0: {
                    // Kind 0: with no filter set, every value is accepted.
                    Filter filter = ((FilterHolder) obj2).filter;
                    return filter != null ? filter.test(obj) : z;
                }
                case 1: {
                    ScrollDeltaConsumer scrollDeltaConsumer = (ScrollDeltaConsumer) obj2;
                    float floatValue = ((Float) obj).floatValue();
                    MutableIntState position = scrollDeltaConsumer.position;
                    // Kind 1 consumes a scroll delta against an integer position bounded by [0,
                    // maxPosition] and carries the sub-pixel remainder. Example: position 10,
                    // remainder 0.3 and delta 5.4 give f = 15.7. With max 20 that is in bounds, so
                    // consumed is 5.7 and the position moves by 6 to 16. The remainder becomes
                    // -0.3 and the full 5.4 is returned.
                    float f = position.get() + floatValue + scrollDeltaConsumer.remainder;
                    float coerced = Ranges.coerceIn(f, 0.0f, scrollDeltaConsumer.maxPosition.get());
                    boolean withinBounds = f != coerced ? false : z;
                    float consumed = coerced - position.get();
                    int round = Math.round(consumed);
                    position.set(position.get() + round);
                    // keep the fraction that did not fit into whole pixels for the next delta
                    scrollDeltaConsumer.remainder = consumed - round;
                    // When clamping cut the movement, only the part actually consumed is returned;
                    // with position 18, max 20, remainder 0 and delta 5, the result is 2.
                    return !withinBounds ? consumed : floatValue;
                }
                case 2: {
                    ReaderRepository readerRepository = (ReaderRepository) obj2;
                    ColorSpaceConverter colorSpaceConverter = (ColorSpaceConverter) obj;
                    SwipeAnimationState swipeAnimationState = readerRepository.swipeState;
                    // Kind 2 records the new anchor target. Only a settled animation looks up the
                    // next anchor, and it starts animating toward it when the current offset lies
                    // outside that anchor's threshold.
                    swipeAnimationState.targetAnchor = colorSpaceConverter;
                    if (swipeAnimationState.isSettled) {
                        FloatRect findNextAnchor = swipeAnimationState.findNextAnchor();
                        if (findNextAnchor != null && !swipeAnimationState.isWithinThreshold(findNextAnchor, swipeAnimationState.offset)) {
                            swipeAnimationState.hasPendingAnchor = true;
                            swipeAnimationState.launchAnimation();
                        }
                    }
                    // Cleared on every call, so further updates do not launch another animation
                    // until something sets it again.
                    swipeAnimationState.isSettled = false;
                    return Unit.INSTANCE;
                }
                case 3: {
                    PositionTransform positionTransform = (PositionTransform) obj2;
                    PackedOffset packedOffset = (PackedOffset) obj;
                    // Kind 3 maps the packed offset through the transform's origin and extent and
                    // returns a new boxed offset.
                    long mapped = positionTransform.map(positionTransform.origin, packedOffset.packed, positionTransform.extent);
                    return new PackedOffset(mapped);
                }
                // Kinds 4, 5, 9, 11 to 15, 21 and 22 only cast target and argument to the helper's
                // parameter types and return the helper's result.
                case 4:
                    return SessionSerializerReflection.b((SessionSerializerReflection) obj2, obj);
                case 5:
                    return SmbAsyncCloseKt.closeOnCompletion((AtomicReference) obj2, (Throwable) obj);
                case 6: {
                    WebDavPageAdapter webDavPageAdapter = (WebDavPageAdapter) obj2;
                    Integer num = (Integer) obj;
                    int intValue = num.intValue();
                    // Kind 6 only raises the page count; a smaller or equal value is ignored and
                    // no listener runs. When the count grows, each listener gets the new count.
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so adding or removing
                    // listeners meanwhile does not break the loop.
                    if (intValue > webDavPageAdapter.pageCount) {
                        webDavPageAdapter.pageCount = intValue;
                        Iterator it = ((CopyOnWriteArrayList) webDavPageAdapter.pageCountListeners).iterator();
                        while (it.hasNext()) {
                            Function1 listener = (Function1) it.next();
                            try {
                                listener.invoke(num);
                            } catch (Throwable unused) {
                                // a failing listener must not stop the others
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    ObjectSet objectSet = (ObjectSet) obj2;
                    // Kind 7 marks tracked state objects with recordReadIn(4), then adds any
                    // argument to the set.
                    if (obj instanceof TrackedState) {
                        ((TrackedState) obj).recordReadIn(4);
                    }
                    objectSet.add(obj);
                    return Unit.INSTANCE;
                }
                case 8: {
                    StateObserver stateObserver = (StateObserver) obj2;
                    // Kind 8 records a read for the observer's current scope while holding its
                    // lock. The per-scope read map is created lazily and registered in
                    // scopeToValues before the first read is stored, so later reads in the same
                    // scope reuse it.
                    synchronized (stateObserver.lock) {
                        ObservedScopeMap currentMap = stateObserver.currentMap;
                        // These getClass calls act as null checks: a missing current map or scope
                        // throws NullPointerException here.
                        currentMap.getClass();
                        Object scope = currentMap.currentScope;
                        scope.getClass();
                        int token = currentMap.currentToken;
                        ObjectIntMap reads = currentMap.currentScopeReads;
                        if (reads == null) {
                            reads = new ObjectIntMap();
                            currentMap.currentScopeReads = reads;
                            currentMap.scopeToValues.set(scope, reads);
                        }
                        currentMap.recordRead(obj, token, scope, reads);
                    }
                    return Unit.INSTANCE;
                }
                case 9:
                    return SocketBase.d((SocketBase) obj2, (Throwable) obj);
                case 10: {
                    // Kind 10 returns the slice of the target text covered by the given index
                    // range.
                    CharSequence charSequence = (CharSequence) obj2;
                    kotlin.ranges.IntRange intRangeValue = (kotlin.ranges.IntRange) obj;
                    intRangeValue.getClass();
                    return kotlin.text.StringsKt.subSequence(charSequence, intRangeValue);
                }
                case 11:
                    return TLSClientHandshake.a((CertificateAndKey) obj2, (Sink) obj);
                case 12:
                    return TLSClientHandshake.c((Signature) obj2, (ByteSource) obj);
                case 13:
                    return TLSClientHandshake.e((Buffer2) obj2, (Sink) obj);
                case 14:
                    return TLSClientHandshake.f((TLSClientHandshake) obj2, (Sink) obj);
                case 15:
                    return TLSClientHandshake.b((ByteSource) obj2, (Sink) obj);
                case 16: {
                    Drawable drawable = (Drawable) obj2;
                    DrawScope drawScope = (DrawScope) obj;
                    // Kind 16 sizes the drawable to fill the draw scope. The size is a packed long
                    // with the width's float bits in the high 32 bits and the height in the low
                    // 32, each truncated to int. A 100.7 by 50.2 area gives bounds 0, 0, 100, 50.
                    ComposeCanvas canvas = drawScope.getDrawContext().getCanvas();
                    drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawScope.getSize() >> 32)),
                            (int) Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)));
                    drawable.draw(CanvasUtils.nativeCanvas(canvas));
                    return Unit.INSTANCE;
                }
                case 17: {
                    // Kind 17 applies the argument, a one-argument function, to the stored target.
                    Wrappable wrappable = (Wrappable) obj2;
                    ((Function1) obj).invoke(wrappable);
                    return Unit.INSTANCE;
                }
                case 18: {
                    DispatchLambda dispatchLambda = (DispatchLambda) obj2;
                    Traversable traversable = (Traversable) obj;
                    // Kind 18 accepts only TraversableNode instances: it hands their target to the
                    // wrapped lambda and returns TRUE. Any other type reaches throwIllegalState
                    // with the message below.
                    if (traversable instanceof TraversableNode) {
                        dispatchLambda.invoke(((TraversableNode) traversable).target);
                        result = Boolean.TRUE;
                    } else {
                        TransferCurve.throwIllegalState("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                    }
                    return result;
                }
                case 19: {
                    ClampedFloat clampedFloat = (ClampedFloat) obj2;
                    float floatValue = ((Float) obj).floatValue();
                    // Kind 19 keeps the value within [0, max] and returns the delta actually
                    // applied. Value 8, max 10 and delta 5 give 13, so the delta becomes 2 and the
                    // value ends at 10. Value 3 with delta -5 gives -2, so the delta becomes -3
                    // and the value ends at 0.
                    MutableFloatState mutableFloatState = clampedFloat.value;
                    float f = mutableFloatState.get() + floatValue;
                    MutableFloatState mutableFloatState2 = clampedFloat.max;
                    if (f > mutableFloatState2.get()) {
                        floatValue = mutableFloatState2.get() - mutableFloatState.get();
                    } else if (f < 0.0f) {
                        floatValue = -mutableFloatState.get();
                    }
                    mutableFloatState.set(mutableFloatState.get() + floatValue);
                    return floatValue;
                }
                case 20: {
                    DescriptorTriple descriptorTriple = (DescriptorTriple) obj2;
                    DescriptorWriter descriptorWriter = (DescriptorWriter) obj;
                    descriptorWriter.getClass();
                    // Kind 20 writes the three parts' descriptors as fields named first, second
                    // and third, in that order.
                    descriptorWriter.addField("first", descriptorTriple.first.getDescriptor());
                    descriptorWriter.addField("second", descriptorTriple.second.getDescriptor());
                    descriptorWriter.addField("third", descriptorTriple.third.getDescriptor());
                    return Unit.INSTANCE;
                }
                case 21:
                    return UtilsKt.b((ByteWriteChannel) obj2, (Throwable) obj);
                case 22:
                    return VideoThumbnail.attachDataSource((CachingRangeMediaDataSource) obj2, (MediaMetadataRetriever) obj);
                case 23: {
                    PageCountSource pageCountSource = (PageCountSource) obj2;
                    Integer num = (Integer) obj;
                    int intValue = num.intValue();
                    if (intValue > pageCountSource.pageCount) {
                        pageCountSource.pageCount = intValue;
                        Iterator it = ((CopyOnWriteArrayList) pageCountSource.pageCountListeners).iterator();
                        while (it.hasNext()) {
                            Function1 listener = (Function1) it.next();
                            try {
                                listener.invoke(num);
                            } catch (Throwable unused) {
                                // a failing listener must not stop the others
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // Any other kind copies the input stream to the output stream in 64 KiB chunks
                    // until read returns -1. The input stream is closed on both the normal and the
                    // failing path, with the failure passed along. The output stream is left open
                    // for the caller.
                    InputStream inputStream = (InputStream) obj2;
                    OutputStream outputStream = (OutputStream) obj;
                    try {
                        byte[] bArr = new byte[65536];
                        while (true) {
                            int read = inputStream.read(bArr);
                            if (read == -1) {
                                break;
                            }
                            outputStream.write(bArr, 0, read);
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            Closeables.closeFinally(inputStream, th);
                        }
                    }
                    Closeables.closeFinally(inputStream, null);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable undeclared) {
            // rethrow never returns; the outer throw is never reached and only lets the method end
            // without a return value.
            throw rethrow(undeclared);
        }
    }

    /**
     * The cast to T is erased at run time, so any throwable, checked ones included, is thrown
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
