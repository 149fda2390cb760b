/*
 * Bundles two unrelated groups of helpers behind three loosely typed fields. One group drives an
 * HTTP exchange over a codec and a RealConnection: it opens the request body, reads response
 * headers, reports failures, finishes through finishExchange and switches to a tunnel for
 * WebSocket upgrades. onFailure sets the shared failed flag. The other group works on Kotlin
 * types: it classifies mutability and nullability from lower and upper bounds, derives nullability
 * for reflected type parameters and flattens annotation-bearing nodes with collectRecursive.
 * Because connection, context and codec are Object, each method casts them and needs an instance
 * built by a constructor that supplies matching types.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Lazy;

import android.content.Context;

import java.io.IOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RequestExchange {

    /**
     * The type of each of these fields depends on which constructor ran, and each method casts to
     * what it needs, so a mismatch throws ClassCastException.
     */
    public final Object connection;
    public final Object context;
    public final Object codec;
    public boolean requestBodyStarted;
    /**
     * Set to true by onFailure; no method here resets it.
     */
    public boolean failed;

    /**
     * A clear bit 4 or bit 8 in i marks the request or the connection side as changed, and duplex
     * routes each flag to either the duplex or the non-duplex pair of arguments. Example: i 0 with
     * duplex false passes true, true, false, false; i 4 with duplex true passes false, false,
     * false, true. A non-null ioe is first recorded through onFailure.
     */
    public static IOException finishExchange(RequestExchange exchange, boolean duplex, IOException ioe, int i) {
        boolean requestChanged = (i & 4) == 0;
        boolean connectionChanged = (i & 8) == 0;

        if (ioe != null) {
            exchange.onFailure(ioe);
        }

        return ((RealConnection)exchange.connection).complete(
                exchange, connectionChanged && !duplex, requestChanged && !duplex, requestChanged && duplex, connectionChanged && duplex, ioe);
    }

    /**
     * Walks depth-first in pre-order: an item is appended before any of its children, and a null
     * child list marks a leaf. Example: a root with children a and b, where a has child c, yields
     * root, a, c, b.
     */
    public static void collectRecursive(Object item, ArrayList result, Function1 getChildren) {
        result.add(item);
        Iterable children = (Iterable)getChildren.invoke(item);
        if (children != null) {
            Iterator it = children.iterator();

            while(it.hasNext()) {
                Object child = it.next();
                collectRecursive(child, result, getChildren);
            }
        }
    }

    /**
     * Returns READ_ONLY when the lower bound's class id is a key of readOnlyToMutable, else
     * MUTABLE when the upper bound's class id is a key of mutableToReadOnly, else null. A type
     * that is not flexible serves as its own lower and upper bound, and a classifier that is not a
     * PropertyNode gives a null class id.
     */
    public static MutabilityKind getMutability(KotlinType type) {
        String prefix = ClassMappings.prefix;
        type.getClass();
        FlexibleTypeBounds bounds = PreferenceUtils.asFlexibleType(type);
        AbstractKotlinType lower;
        if (bounds == null || (lower = PreferenceUtils.lowerBound(bounds)) == null) {
            lower = PreferenceUtils.asSimpleType(type);
            lower.getClass();
        }
        ErrorTypeImpl errorType = ErrorUtils.errorType;
        ClassifierDescriptor lowerDescriptor = lower.getTypeConstructor().getDeclarationDescriptor();
        PropertyNode lowerClass;
        if (lowerDescriptor instanceof PropertyNode) {
            lowerClass = (PropertyNode)lowerDescriptor;
        } else {
            lowerClass = null;
        }
        ClassId lowerClassId = lowerClass != null ? NodeUtils.classIdOf(lowerClass) : null;
        if (ClassMappings.readOnlyToMutable.containsKey(lowerClassId)) {
            return MutabilityKind.READ_ONLY;
        }

        FlexibleTypeBounds upperBounds = PreferenceUtils.asFlexibleType(type);
        AbstractKotlinType upper;
        if (upperBounds == null || (upper = PreferenceUtils.upperBound(upperBounds)) == null) {
            upper = PreferenceUtils.asSimpleType(type);
            upper.getClass();
        }
        ClassifierDescriptor upperDescriptor = upper.getTypeConstructor().getDeclarationDescriptor();
        PropertyNode upperClass;
        if (upperDescriptor instanceof PropertyNode) {
            upperClass = (PropertyNode)upperDescriptor;
        } else {
            upperClass = null;
        }
        ClassId upperClassId = upperClass != null ? NodeUtils.classIdOf(upperClass) : null;
        if (ClassMappings.mutableToReadOnly.containsKey(upperClassId)) {
            return MutabilityKind.MUTABLE;
        }
        return null;
    }

    /**
     * Returns NULLABLE when even the lower bound is nullable and NOT_NULL when even the upper
     * bound is not nullable. It returns null when the lower bound is non-null but the upper bound
     * is nullable. A type that is not flexible is checked as itself on both sides.
     */
    public static NullabilityKind getNullability(KotlinType type) {
        type.getClass();
        FlexibleTypeBounds bounds = PreferenceUtils.asFlexibleType(type);
        TypeMarker lower;
        if (bounds == null || (lower = PreferenceUtils.lowerBound(bounds)) == null) {
            lower = PreferenceUtils.asSimpleType(type);
            lower.getClass();
        }
        if (PreferenceUtils.isNullable(lower)) {
            return NullabilityKind.NULLABLE;
        }

        FlexibleTypeBounds upperBounds = PreferenceUtils.asFlexibleType(type);
        TypeMarker upper;
        if (upperBounds == null || (upper = PreferenceUtils.upperBound(upperBounds)) == null) {
            upper = PreferenceUtils.asSimpleType(type);
            upper.getClass();
        }
        if (!PreferenceUtils.isNullable(upper)) {
            return NullabilityKind.NOT_NULL;
        }
        return null;
    }

    /**
     * getClass throws NullPointerException if context is null; the third constructor checks codec
     * the same way.
     */
    public RequestExchange(Call connection, boolean requestBodyStarted, ChannelHolder context, TypeResolver codec, boolean failed) {
        context.getClass();
        this.connection = connection;
        this.requestBodyStarted = requestBodyStarted;
        this.context = context;
        this.codec = codec;
        this.failed = failed;
    }

    /**
     * Only this constructor takes a RealConnection and a ConnectionCodecFinder, the types that the
     * HTTP methods cast to; requestBodyStarted and failed start false.
     */
    public RequestExchange(RealConnection connection, RequestInfo context, ConnectionCodecFinder codec) {
        context.getClass();
        this.connection = connection;
        this.context = context;
        this.codec = codec;
    }

    public RequestExchange(Context connection, String context, FileDeleter codec, boolean requestBodyStarted, boolean failed) {
        codec.getClass();
        this.connection = connection;
        this.context = context;
        this.codec = codec;
        this.requestBodyStarted = requestBodyStarted;
        this.failed = failed;
    }

        /**
         * A request without a body fails at body.getClass with NullPointerException, after
         * requestBodyStarted has already been updated. The content length is read once and given
         * to both the codec and the returned sink.
         */
        public RequestBodySink openRequestBody(Request request, boolean requestBodyStarted) throws ProtocolException {
            request.getClass();
            this.requestBodyStarted = requestBodyStarted;
            RequestBody body = request.body;
            body.getClass();
            long contentLength = body.contentLength();
            Sink sink = ((ConnectionCodecFinder) this.codec).createRequestBody(request, contentLength);
            return new RequestBodySink(this, sink, contentLength, false);
        }

    /**
     * Returns null unless the parameter is a ReflectTypeParameter with at least one bound that is
     * not a definite non-null type. If any bound has a known nullability, the declared bounds are
     * used and the result is not flexible. Otherwise the list from UpperBoundsInitializer is used;
     * if that list is empty the method returns null, else the result is flexible.
     */
    public NullabilityResult nullabilityForTypeParameter(TypeParameterMarker typeParameter) {
        typeParameter.getClass();
        if (typeParameter instanceof ReflectTypeParameter) {
            List upperBounds = ((TypeParameterMarkerBounds) typeParameter).getUpperBounds();
            upperBounds.getClass();
            if (!upperBounds.isEmpty()) {
                Iterator iterator = upperBounds.iterator();
                while (iterator.hasNext()) {
                    if (!PreferenceUtils.isNotNullType((KotlinType) iterator.next())) {
                        ArrayList knownBounds = new ArrayList<>();
                        Iterator boundIterator = upperBounds.iterator();
                        while (boundIterator.hasNext()) {
                            Object bound = boundIterator.next();
                            if (getNullability((KotlinType) bound) != null) {
                                knownBounds.add(bound);
                            }
                        }
                        UpperBoundsInitializer initializer = new UpperBoundsInitializer(upperBounds, this);
                        Lazy lazyBounds = IntRange.lazy(LazyThreadSafetyMode.NONE, initializer);
                        boolean noKnownBounds = knownBounds.isEmpty();
                        NullabilityKind forceFlexibility = NullabilityKind.FORCE_FLEXIBILITY;
                        boolean flexible = true;
                        List bounds;
                        if (!noKnownBounds) {
                            Iterator knownIterator;
                            if (knownBounds.isEmpty() || !(knownIterator = knownBounds.iterator()).hasNext()) {
                                return new NullabilityResult(forceFlexibility, false);
                            }
                            ((KotlinType) knownIterator.next()).getClass();
                            bounds = upperBounds;
                        } else {
                            if (((List) lazyBounds.getValue()).isEmpty()) {
                                return null;
                            }
                            List value = (List) lazyBounds.getValue();
                            Iterator valueIterator;
                            if (value != null && value.isEmpty() || !(valueIterator = value.iterator()).hasNext()) {
                                return new NullabilityResult(forceFlexibility, true);
                            }
                            ((KotlinType) valueIterator.next()).getClass();
                            bounds = (List) lazyBounds.getValue();
                        }
                        NullabilityKind kind;
                        // The kind is NOT_NULL as soon as one bound fails isNullableBound.
                        // Example: bounds [A, B], with A a nullable bound and B not, give
                        // NOT_NULL; if both are nullable bounds the loop runs out and gives
                        // NULLABLE.
                        decided: {
                            allNullable: {
                                if (bounds == null || !bounds.isEmpty()) {
                                    Iterator it = bounds.iterator();
                                    do {
                                        if (!it.hasNext()) {
                                            break allNullable;
                                        }
                                    } while (PreferenceUtils.isNullableBound((KotlinType) it.next()));
                                    kind = NullabilityKind.NOT_NULL;
                                    break decided;
                                }
                            }
                            kind = NullabilityKind.NULLABLE;
                        }
                        // Flexibility is false exactly when the declared bounds were the ones
                        // used.
                        return new NullabilityResult(kind, bounds == upperBounds ? false : flexible);
                    }
                }
            }
        }
        return null;
    }

    /**
     * The codec's connection must be a TunnelConnection; otherwise throwIllegalState is called
     * with the message below.
     */
    public TunnelConnection getTunnelConnection() {
        HttpCall connection = ((ConnectionCodecFinder) this.codec).getTrailers();
        Object tunnelConnection = connection instanceof TunnelConnection ? connection : null;

        if (tunnelConnection != null) {
            return (TunnelConnection) tunnelConnection;
        } else {
            TransferCurve.throwIllegalState("no connection for CONNECT tunnels");
            return null;
        }
    }

    /**
     * Tags a returned response with this exchange, and passes a null result back untagged. An
     * IOException is recorded through onFailure and then rethrown unchanged.
     */
    public Response getResponse(boolean expectContinue) throws IOException {
        try {
            Response result = ((ConnectionCodecFinder)this.codec).readResponseHeaders(expectContinue);
            if (result != null) {
                result.exchange = this;
            }

            return result;
        } catch (IOException ioe) {
            this.onFailure(ioe);
            throw ioe;
        }
    }
        /**
         * Resolves the type's annotations against the stored set from the context, so this needs a
         * ChannelHolder, as the first constructor supplies. It then wraps the type and the
         * resolved set in a root ServiceBundle and flattens that root and its descendants into a
         * list whose first element is the root.
         */
        public ArrayList collectAnnotations(KotlinType type) {
            ChannelHolder holder = (ChannelHolder) this.context;
            AnnotationSet stored = (AnnotationSet) ((Lazy) holder.store).getValue();
            AnnotationResolver resolver = (AnnotationResolver) ((SourceHolder) holder.source).resolver;
            type.getClass();
            AnnotationSet resolved = AnnotationResolver.resolve(resolver, stored, ((AbstractKotlinType) type).getAnnotations());
            ServiceBundle root = new ServiceBundle(type, resolved, null);
            Function1 getChildren = new Function1((byte) 3, this);
            ArrayList result = new ArrayList<>(1);
            collectRecursive(root, result, getChildren);
            return result;
        }
    /**
     * The flag is set before the connection is notified, so it is already true even if the
     * notification throws.
     */
    public void onFailure(IOException ioe) {
        this.failed = true;
        ((ConnectionCodecFinder)this.codec).getTrailers().notifyFailure((RealConnection)this.connection, ioe);
    }

    /**
     * Allowed once per connection. The upgrading flag is set and the listener is told before the
     * checks below run, so any later call, including one after a failed check, goes to
     * throwIllegalState.
     */
    public TunnelSink upgradeToWebSocket() throws SocketException {
        RealConnection connection = (RealConnection)this.connection;

        if (!connection.upgrading) {
            connection.upgrading = true;
            connection.eventListener.connectionStart();

            // Under the connection's lock, the socket must exist, no call or request may be in
            // flight, the connection must not be closed and it must be pending. The three flags
            // then change together inside the same lock.
            synchronized (connection) {
                if (connection.socket == null) {
                    throw new IllegalStateException("Check failed.");
                }

                if (connection.hasInFlight || connection.hasRequest) {
                    throw new IllegalStateException("Check failed.");
                }

                if (connection.closed) {
                    throw new IllegalStateException("Check failed.");
                }

                if (!connection.pending) {
                    throw new IllegalStateException("Check failed.");
                }

                connection.pending = false;
                connection.hasInFlight = true;
                connection.hasRequest = true;
            }

            HttpCall connection2 = ((ConnectionCodecFinder) this.codec).getTrailers();
            connection2.getClass();
            TunnelConnection tunnel = (TunnelConnection) connection2;
            // A timeout of 0 disables the socket's read timeout before the tunnel starts.
            tunnel.socket.setSoTimeout(0);
            tunnel.startTunnel();
            return new TunnelSink(this);
        } else {
            TransferCurve.throwIllegalState("Check failed.");
            return null;
        }
    }
}
