/*
 * Packs many unrelated one-argument callbacks into a single Function1. invoke switches on caseId
 * and casts the argument, target and payload to whatever that branch expects, so each id must be
 * paired with matching objects or a ClassCastException follows. Most branches act for their side
 * effects and return Unit. Others return a registration or releaser object, a draw callback, a new
 * Channel or a Boolean. Case 26 builds a case-25 instance of this class, and the six-argument
 * constructor always selects case 12.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.os.Build;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.util.Iterator;

public final class SwitchLambda4 extends ArityLambda implements Function1 {
    /**
     * Chooses the invoke branch; ids with no case of their own fall to default.
     */
    public final byte caseId;
    /**
     * Target and payload have no fixed type; each branch casts them to the two objects it works
     * on.
     */
    public final Object target;
    public final Object payload;
    
    /**
     * Only the action and continuation are kept, and the flag and three strings are not stored.
     * caseId is fixed at 12, so invoke installs a click action that runs them.
     */
    public SwitchLambda4(final boolean flag, final String s, final String s2, final String s3, final DeferredAction3 action, final Continuation2 continuation) {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
        this.caseId = 12;
        this.target = action;
        this.payload = continuation;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final byte caseId = this.caseId;
        // result stays null on the paths that return right after an ErrorHelpers call. matches
        // starts true and only case 22 clears it.
        Object result = null;
        boolean matches = true;
        switch (caseId) {
            // Any id without its own case, such as 28, lands here and places the target at 0,0
            // with the payload's zIndex.
            default: {
                ((PlacementHelper)o).place((PlaceableElement)this.target, 0, 0, ((ZIndexSpec)this.payload).zIndex);
                return Unit.INSTANCE;
            }
            case 27: {
                final ViewTreeOwners owners = (ViewTreeOwners)o;
                final ComposableLambda m = (ComposableLambda)this.payload;
                final CompositionWrapper wrapper = (CompositionWrapper)this.target;
                // A disposed wrapper ignores new content entirely.
                if (!wrapper.disposed) {
                    final LifecycleRegistry lifecycle = owners.lifecycleOwner.lifecycle();
                    // The newest lambda is stored before the lifecycle checks, so it is recorded
                    // whichever branch follows.
                    wrapper.content = m;
                    // The first call only registers the wrapper as an observer of the owner's
                    // lifecycle. Later calls push content straight to the wrapped composition, but
                    // only once that lifecycle is at least CREATED.
                    if (wrapper.lifecycle == null) {
                        wrapper.lifecycle = lifecycle;
                        lifecycle.addObserver(wrapper);
                    }
                    else if (lifecycle.currentState.compareTo(LifecycleState.CREATED) >= 0) {
                        final CompositionHandle original = wrapper.original;
                        final WrappedContent wrappedContent = new WrappedContent(wrapper, m, (byte)1);
                        original.setContent(ComposableLambdaKt.composableLambdaInstance(1330788943, true, wrappedContent));
                    }
                }
                return Unit.INSTANCE;
            }
            case 26: {
                final DrawCacheScope scope = (DrawCacheScope)o;
                // The outline is created once here from the cache size, layout direction and
                // scope. The returned callback wraps a case-25 instance that redraws that outline
                // with the color read at each draw.
                return scope.onDrawBehind(new DrawCallback((byte)9, new SwitchLambda4(((ShapeSource)this.target).createOutline(scope.params.getSize(), scope.params.getLayoutDirection(), scope), (ColorProvider)this.payload, (byte)25)));
            }
            case 25: {
                OutlineDrawing.drawOutline((CanvasDrawScope)o, (ShapeOutline)this.target, ((ColorProvider)this.payload).currentColor());
                return Unit.INSTANCE;
            }
            case 24: {
                // Same placement as case 10, but the layer comes from a LayerHolder payload.
                PlacementHelper.placeWithLayerDefaults((PlacementHelper)o, (PlaceableElement)this.target, 0, 0, ((LayerHolder)this.payload).layer, 4);
                return Unit.INSTANCE;
            }
            case 23: {
                final InsetsValue insets = (InsetsValue)o;
                final InsetsState insetsState = (InsetsState)this.target;
                final InsetsValue other = (InsetsValue)this.payload;
                // The stored value is the union of the payload's insets and the incoming ones, and
                // it replaces whatever the state held.
                final InsetsUnion value = new InsetsUnion(other, insets);
                insetsState.state.setValue(value);
                return Unit.INSTANCE;
            }
            case 22: {
                // Works as a predicate. A candidate passes only if its key is tracked and, in axis
                // mode 0, it matches the reference on the coordinate chosen by orientation; axis
                // mode 1 passes every tracked key.
                final PositionedItem candidate = (PositionedItem)o;
                final PositionedItem reference = (PositionedItem)this.payload;
                // getClass throws NullPointerException on a null candidate before any field is
                // read.
                candidate.getClass();
                final ItemFilterState filterState = (ItemFilterState)this.target;
                if (filterState.trackedKeys.contains(candidate.item.key)) {
                    final int ordinal = filterState.axisMode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            // result is still null here, so this path returns null rather than a
                            // Boolean if the helper returns.
                            ErrorHelpers.noWhenBranchMatched();
                            return result;
                        }
                    }
                    else {
                        // Orientation 0 compares the high 32 bits and orientation 1 the low 32
                        // bits. Example: candidate 0x0000000500000003 against reference
                        // 0x0000000500000009 passes for orientation 0 (5 equals 5) and fails for 1
                        // (3 differs from 9).
                        final int orientation = filterState.getOrientation().ordinal();
                        if (orientation != 0) {
                            if (orientation != 1) {
                                ErrorHelpers.noWhenBranchMatched();
                                return result;
                            }
                            // compare the low 32 bits of the packed position
                            if ((int)(candidate.packedPosition() & 0xFFFFFFFFL) != (int)(reference.packedPosition() & 0xFFFFFFFFL)) {
                                matches = false;
                            }
                        }
                        else if ((int)(candidate.packedPosition() >> 32) != (int)(reference.packedPosition() >> 32)) {
                            // compare the high 32 bits of the packed position
                            matches = false;
                        }
                    }
                }
                else {
                    matches = false;
                }
                // Boxed into a Boolean for the Function1 return.
                result = matches;
                return result;
            }
            case 21: {
                final LayoutCoordinatesRef coordinates = (LayoutCoordinatesRef)o;
                coordinates.getClass();
                // The window position and the size are read fresh on each call and written into
                // the two mutable values, position first.
                final MutableValue offsetValue = (MutableValue)this.target;
                final long q = coordinates.localToWindow(0L);
                offsetValue.setValue(new OffsetValue(q));
                final MutableValue sizeValue = (MutableValue)this.payload;
                final long m2 = coordinates.getSize();
                sizeValue.setValue(new IntSizeValue(m2));
                return Unit.INSTANCE;
            }
            case 20: {
                final CanvasDrawScope scope = (CanvasDrawScope)o;
                // The ring's stroke is 2dp wide and its radius is 10dp minus half the stroke, so
                // the outer edge lands at 10dp. At density 2 the stroke is 4px and the radius is
                // 20 - 2 = 18px, so the ring covers 16 to 20px.
                final float b0 = scope.toPx(2.0f);
                final StateHolder colorHolder = (StateHolder)this.target;
                final long a3 = ((ColorValue)colorHolder.getValue()).packed;
                final float b2 = scope.toPx(10.0f);
                final float n2 = b0 / 2.0f;
                CanvasDrawScope.drawCircle(scope, a3, b2 - n2, 0L, new StrokeStyle(b0, 0.0f, 0, 0, 30), 108);
                final StateHolder radiusHolder = (StateHolder)this.payload;
                // The filled inner circle is drawn only for a positive radius, and that radius is
                // reduced by the same half stroke.
                if (DpValue.compare(((DpValue)radiusHolder.getValue()).value, 0.0f) > 0) {
                    final long a4 = ((ColorValue)colorHolder.getValue()).packed;
                    final float b3 = scope.toPx(((DpValue)radiusHolder.getValue()).value);
                    CanvasDrawScope.drawCircle(scope, a4, b3 - n2, 0L, FillStyle.INSTANCE, 108);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                final MotionEvent motionEvent = (MotionEvent)o;
                final TouchInteropFilter filter = (TouchInteropFilter)this.payload;
                // Masked action 0 is ACTION_DOWN. Only then does the handler's Boolean set the
                // dispatch state for the events that follow; for any other action the handler
                // still runs, but its result is dropped.
                if (motionEvent.getActionMasked() == 0) {
                    ((DispatchStateHolder)this.target).state = (((Boolean)((MotionEventHandler)filter.getHandler()).invoke(motionEvent)).booleanValue() ? DispatchMode.Dispatching : DispatchMode.NotDispatching);
                }
                else {
                    ((MotionEventHandler)filter.getHandler()).invoke(motionEvent);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                final ContentDrawer drawer = (ContentDrawer)o;
                final long size = ((PackedSize)((SizeProvider)this.target).invoke()).packed;
                final float width = PackedSize.width(size);
                // A width that is not positive skips clipping and draws the content as is.
                if (width > 0.0f) {
                    final int marker = IndicatorDefaults.marker;
                    final DrawNode node = (DrawNode)drawer;
                    final float inset = node.toPx(4.0f);
                    final CanvasScope canvasScope = node.canvasScope;
                    // start is the padding start minus a 4dp inset, and right adds the width and
                    // one inset on each side. Example with an 8px inset, 20px padding and width
                    // 50: start is 12 and right is 78. The default direction clips 12 to 78, while
                    // direction case 1 on a 300px canvas mirrors this to 222 to 288.
                    final float start = node.toPx(((PaddingSpec)this.payload).start(node.getLayoutDirection())) - inset;
                    float right = inset * 2.0f + (width + start);
                    final LayoutDir layoutDirection = node.getLayoutDirection();
                    final int[] switchMap = LayoutDirSwitchMap.$SwitchMap$unnamed$LayoutDir;
                    float left;
                    switch (switchMap[layoutDirection.ordinal()]) {
                        case 1: {
                            left = PackedSize.width(canvasScope.getSize()) - right;
                            break;
                        }
                        default: {
                            // A negative start is clamped to 0.
                            left = (start < 0.0f) ? 0.0f : start;
                            break;
                        }
                    }
                    switch (switchMap[node.getLayoutDirection().ordinal()]) {
                        case 1: {
                            right = PackedSize.width(canvasScope.getSize()) - ((start < 0.0f) ? 0.0f : start);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    final float height = PackedSize.height(size);
                    // The clip spans the full indicator height, centered on y = 0.
                    final float top = -height / 2.0f;
                    final float bottom = height / 2.0f;
                    final DrawContext drawContext = canvasScope.drawContext;
                    final long savedSize = drawContext.getSize();
                    // Canvas state is saved before clipping and restored in finally, so the clip
                    // does not reach later drawing even if drawContent throws.
                    drawContext.getCanvas().save();
                    try {
                        ((ClipTransform)drawContext.transform).clipRect(left, top, right, bottom, 0);
                        node.drawContent();
                    }
                    finally {
                        DrawContextUtil.restore(drawContext, savedSize);
                    }
                }
                else {
                    ((DrawNode)drawer).drawContent();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                final ReaderEvent event = (ReaderEvent)o;
                final DisposeCallback callback = (DisposeCallback)this.payload;
                // The returned registration pairs the state holder with the callback under tag 6.
                return new ListenerRegistration((StateHolder)this.target, callback, (byte)6);
            }
            case 16: {
                final ReaderEvent event = (ReaderEvent)o;
                final NavController navController = (NavController)this.target;
                final LifecycleHost host = (LifecycleHost)this.payload;
                navController.getClass();
                host.getClass();
                final NavLifecycleObserver observer = navController.lifecycleObserver;
                // The observer moves only when the host changes. It is removed from the previous
                // owner's lifecycle, if there is one, and added to the new host's, so repeating
                // the same host does not add it again.
                if (!host.equals(navController.lifecycleOwner)) {
                    final LifecycleHost previous = navController.lifecycleOwner;
                    if (previous != null) {
                        final LifecycleRegistry lifecycle = previous.lifecycle();
                        if (lifecycle != null) {
                            lifecycle.removeObserver(observer);
                        }
                    }
                    navController.lifecycleOwner = host;
                    host.lifecycle().addObserver(observer);
                }
                return new ResourceReleaser((byte)4);
            }
            case 15: {
                final NavOptionsBuilder builder = (NavOptionsBuilder)o;
                final NavController navController2 = (NavController)this.payload;
                builder.getClass();
                final TransitionOptions options = builder.options;
                // Enter and exit animations are cleared for every destination; pop-up settings are
                // considered only for a graph.
                options.enterAnim = 0;
                options.exitAnim = 0;
                final Destination destination = (Destination)this.target;
                if (destination instanceof DestinationGraph) {
                    final int marker = Destination.marker;
                    // The loop walks the sequence generated from the destination with PARENTS and
                    // re-reads the back stack's top on each step. It stops at the first node equal
                    // to that top destination's parent, and then sets nothing more.
                    final Iterator iterator = Sequences.generate(HierarchyFunctions.PARENTS, destination).iterator();
                    Destination node;
                    Destination current;
                    do {
                        if (!iterator.hasNext()) {
                            // nothing in the hierarchy matched: pop up to the graph's start destination
                            final int graphMarker = DestinationGraph.marker;
                            final DestinationGraph graph = navController2.graph;
                            // With a graph set, popUpTo targets the last node reached by following
                            // start children from the graph's start node.
                            if (graph != null) {
                                final Destination startNode = graph.findNode(graph.startId, true);
                                builder.popUpToId = ((Destination)Sequences.last(Sequences.generate(HierarchyFunctions.START_CHILDREN, startNode))).id;
                                builder.popUpToSet = true;
                                break;
                            }
                            // Without a graph, an illegal state is reported and null is returned
                            // if that call returns.
                            ErrorHelpers.illegalState("You must call setGraph() before calling getGraph()");
                            return result;
                        }
                        node = (Destination)iterator.next();
                        final BackStackEntry entry = (BackStackEntry)navController2.backStack.lastOrNull();
                        if (entry != null) {
                            current = entry.destination;
                        }
                        else {
                            current = null;
                        }
                    } while (!Intrinsics.areEqual(node, (current != null) ? current.parent : null));
                }
                result = Unit.INSTANCE;
                return result;
            }
            case 14: {
                final SemanticsConfig config = (SemanticsConfig)o;
                final PropertyRef[] properties = SemanticsProps.properties;
                final SemanticsKey progressKey = SemanticsKeys.progress;
                final PropertyRef property = SemanticsProps.properties[11];
                // The semantics mark progress as 1.0f, use the target string as the content
                // description and map onClick to a handler that runs the payload action.
                config.set(progressKey, 1.0f);
                SemanticsProps.setContentDescription(config, (String)this.target);
                final ClickHandler clickHandler = new ClickHandler((Action)this.payload, (byte)1);
                config.set(SemanticsActions.onClick, new AccessibilityAction(null, clickHandler));
                return Unit.INSTANCE;
            }
            case 13: {
                final LayerScope layerScope = (LayerScope)o;
                final float g3 = ((SheetState)this.target).anchors.offset.getFloatValue();
                final float b5 = PackedSize.height(((LayerProperties)layerScope).size);
                // Scaling is skipped while the offset or height is NaN or the height is 0, since
                // the origin below divides by the height.
                if (!Float.isNaN(g3) && !Float.isNaN(b5) && b5 != 0.0f) {
                    final float floatValue = ((Number)((AnimatedValue)this.payload).current()).floatValue();
                    final float d2 = ScaleMath.scaleX(layerScope, floatValue);
                    final LayerProperties layerProperties = (LayerProperties)layerScope;
                    layerProperties.setScaleX(d2);
                    layerProperties.setScaleY(ScaleMath.scaleY(layerScope, floatValue));
                    // The origin's y is (offset + height) / height. For example, offset -100 with
                    // height 400 gives 0.75, so the scale pivots three quarters down the layer and
                    // is centered horizontally.
                    layerProperties.setTransformOrigin(ShapeOutline.packOrigin(0.5f, (g3 + b5) / b5));
                }
                return Unit.INSTANCE;
            }
            case 12: {
                final SemanticsConfig config2 = (SemanticsConfig)o;
                SemanticsProps.setRole(config2, 6);
                // The click action runs the stored deferred action with its continuation through a
                // ByteSwitchAction.
                final ByteSwitchAction action = new ByteSwitchAction((DeferredAction3)this.target, (Continuation2)this.payload);
                config2.set(SemanticsActions.onClick, new AccessibilityAction(null, action));
                return Unit.INSTANCE;
            }
            case 11: {
                final ReaderEvent r = (ReaderEvent)o;
                // The binding of view and action is wrapped in a tag-8 Disposer and returned to
                // the caller.
                final ViewListenerBinding binding = new ViewListenerBinding((View)this.target, (Action)this.payload);
                return new Disposer((byte)8, binding);
            }
            case 10: {
                PlacementHelper.placeWithLayerDefaults((PlacementHelper)o, (PlaceableElement)this.target, 0, 0, ((LayerSpec)this.payload).layer, 4);
                return Unit.INSTANCE;
            }
            // Uses the same place call as the default branch, with the offset state's float in the
            // parameter that default fills with a zIndex.
            case 9: {
                ((PlacementHelper)o).place((PlaceableElement)this.target, 0, 0, ((OffsetHolder)this.payload).offsetState.getFloatValue());
                return Unit.INSTANCE;
            }
            case 8: {
                // The incoming chain is combined with the payload chain, in that order, and the
                // result replaces the owner's modifier.
                final ModifierChain chain = (ModifierChain)o;
                ((ModifierOwner)this.target).setModifier(chain.combineWith((ModifierChain)this.payload));
                return Unit.INSTANCE;
            }
            case 7: {
                // Whatever the Throwable is, the pending frame callback is removed from the
                // Choreographer.
                final Throwable t = (Throwable)o;
                ((Choreographer)((ChoreographerHolder)this.target).choreographer).removeFrameCallback((FrameCallbackHandle)this.payload);
                return Unit.INSTANCE;
            }
            case 6: {
                final Throwable t2 = (Throwable)o;
                final FrameCallbackRegistry registry = (FrameCallbackRegistry)this.target;
                final FrameCallbackHandle handle = (FrameCallbackHandle)this.payload;
                // Removal happens under the registry lock that guards the callback collection.
                synchronized (registry.lock) {
                    registry.callbacks.remove(handle);
                    return Unit.INSTANCE;
                }
            }
            case 5: {
                final ReaderEvent event = (ReaderEvent)o;
                final PositionProvider positionProvider = (PositionProvider)this.payload;
                final PopupState popupState = (PopupState)this.target;
                popupState.setPositionProvider(positionProvider);
                popupState.updatePosition();
                return new ResourceReleaser((byte)0);
            }
            case 4: {
                final Throwable t3 = (Throwable)o;
                final Channel channel = (Channel)this.target;
                // Under the channel lock, the channel is marked closed, each live session's
                // connection is closed and detached, sessions whose weak reference is cleared are
                // skipped, and then the list is emptied.
                synchronized (channel.lock) {
                    channel.closed = true;
                    final SlotTable2 sessions = channel.sessions;
                    final Object[] items = sessions.items;
                    for (int size = sessions.size, j = 0; j < size; ++j) {
                        final SessionRef session = (SessionRef)((WeakValueRef)items[j]).get();
                        if (session != null) {
                            final InputConnectionHandle connection = session.connection;
                            if (connection != null) {
                                connection.closeConnection();
                                session.connection = null;
                            }
                        }
                    }
                    channel.sessions.clear();
                }
                // The connector is reset only after the lock is released.
                final Connector connector = ((ViewScopedCollector)this.payload).connector;
                connector.pending.set(null);
                connector.state.reset();
                return Unit.INSTANCE;
            }
            case 3: {
                final CoroutineScope owner = (CoroutineScope)o;
                // The new Channel gets the host and a case-0 ByteSwitchAction over the payload
                // collector.
                return new Channel((InputHost)this.target, new ByteSwitchAction((byte)0, (ViewScopedCollector)this.payload));
            }
            case 2: {
                final ReaderEvent r2 = (ReaderEvent)o;
                final Context context = (Context)this.target;
                final MemoryCallbacks callbacks = (MemoryCallbacks)this.payload;
                // Callbacks are registered on the application context, not the given one. The
                // returned tag-1 registration keeps the context and callbacks together.
                context.getApplicationContext().registerComponentCallbacks(callbacks);
                return new ListenerRegistration(context, callbacks, (byte)1);
            }
            case 1: {
                final ReaderEvent r3 = (ReaderEvent)o;
                final Context context2 = (Context)this.target;
                final ConfigurationCallbacks callbacks2 = (ConfigurationCallbacks)this.payload;
                // Same as case 2, but with configuration callbacks and tag 0.
                context2.getApplicationContext().registerComponentCallbacks(callbacks2);
                return new ListenerRegistration(context2, callbacks2, (byte)0);
            }
            case 0: {
                // Only ON_RESUME does anything; other events return Unit.
                if ((LifecycleEvent)o == LifecycleEvent.ON_RESUME) {
                    final AccessibilityStateListener stateListener = (AccessibilityStateListener)this.target;
                    final AccessibilityManager accessibilityManager = (AccessibilityManager)this.payload;
                    stateListener.getClass();
                    // Each current state is read and stored before its listener is added, so the
                    // value is correct before the first change callback arrives.
                    final boolean enabled = accessibilityManager.isEnabled();
                    stateListener.enabledState.setValue(enabled);
                    accessibilityManager.addAccessibilityStateChangeListener(stateListener);
                    final TouchExplorationListener touchListener = stateListener.touchExplorationListener;
                    if (touchListener != null) {
                        final boolean touchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
                        touchListener.enabledState.setValue(touchExplorationEnabled);
                        accessibilityManager.addTouchExplorationStateChangeListener(touchListener);
                    }
                    // The services listener is attached only on API level 33 and above, and only
                    // when present.
                    if (Build.VERSION.SDK_INT >= 33) {
                        final ServicesStateListener servicesListener = stateListener.servicesListener;
                        if (servicesListener != null) {
                            final boolean servicesEnabled = AccessibilityStateListener.isServicesEnabled(accessibilityManager);
                            servicesListener.enabledState.setValue(servicesEnabled);
                            AccessibilityCompat33.addServicesListener(accessibilityManager, ListenerAdapters.toServicesListener(servicesListener));
                        }
                    }
                }
                return Unit.INSTANCE;
            }

        }
    }
    
    /**
     * General constructor, also used by case 26. The id must match the target and payload types
     * that its branch casts to.
     */
    public SwitchLambda4(final Object target, final Object payload, final byte caseId) {
        super(1);
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }
}
