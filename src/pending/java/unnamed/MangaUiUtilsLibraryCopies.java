/*
 * Holds static helpers for Compose modifiers, icons, semantics, composition locals, coroutine
 * continuations and Kotlin reflection descriptors. setCollectionInfo relies on isSingleRowLayout
 * to choose between one row and one column. resolveClassOrFallback relies on findClassOrNull,
 * which narrows the result of resolveClassDescriptor. addNamedPath, addAlternatives and appendChar
 * each add nodes to a PathRecorder's builder. The only mutable static state is
 * checkCircleIconCache, which getCheckCircleIcon fills on its first call; the other static fields
 * are set once by the static block when the class loads.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Pattern;

import sun.misc.Unsafe;

/**
 * Members of MangaUiUtils that copy library code under invented names, moved here word for word
 * and left out of the build: Compose (Animatable's infinite bounds, drawBehind and drawWithContent
 * modifiers, composition locals, collection-info semantics, CornerRadius.toString, spring specs,
 * the single-row test of selectable groups, BoxWithConstraints, ImageBitmap wrapping), activity-
 * compose's BackHandler, the CheckCircle material icon, kotlin.Result's throwOnFailure,
 * kotlinx.coroutines' lock waiting, kotlinx-datetime's format builders, and Kotlin reflection's
 * type and class descriptor lookups. Callers use the real classes.
 */
public abstract class MangaUiUtilsLibraryCopies {
    /**
     * These vectors of one to four components are all at positive infinity, and the four below at
     * negative infinity; the static block fills them once.
     */
    public static final FloatVector1D posInfinityDp;
    public static final AnimationVector2D posInfinityDpSize;
    public static final AnimationVector3D posInfinityDp3;
    public static final AnimationVector4D posInfinityRect;
    public static final FloatVector1D negInfinityDp;
    public static final AnimationVector2D negInfinityDpSize;
    public static final AnimationVector3D negInfinityDp3;
    public static final AnimationVector4D negInfinityRect;

    public static ImageVector checkCircleIconCache;

    public static final ErrorMatch stdlibClassFinder;
    public static final TypeExpander defaultSink;

    /**
     * Returns value itself; the getClass call throws NullPointerException first when value is
     * null, so null never passes through.
     */
    public PassValue passThrough(PassValue value) {
        value.getClass();
        return value;
    }
    /**
     * The draw modifier is wrapped in a FocusRequesterElement and chained after everything
     * modifier already holds.
     */
    public static final Modifier2 applyDrawModifier(Modifier2 modifier, DrawModifier drawModifier) {
        return modifier.then(new FocusRequesterElement(drawModifier));
    }

    /**
     * Builds the filled check-circle icon on a 24 by 24 viewport once and keeps it in
     * checkCircleIconCache; later calls return that same vector without rebuilding the path.
     */
    public static final ImageVector getCheckCircleIcon() {
        ImageVector cached = checkCircleIconCache;
        if (cached != null) {
            return cached;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
        );
        int defaultTint = TintDefaults.defaultTint;
        SolidColorBrush fill = new SolidColorBrush(ColorValues.BLACK);
        // The first subpath runs from the top point (12,2) through four quarter arcs around the
        // circle of radius 10 centred at (12,12). The second starts at (10,17) and outlines the
        // check mark through (5,12), (6.41,10.59), (10,14.17), (17.59,6.58) and (19,8).
        PathBuilder path = ComposerStore.pathAt(12.0f, 2.0f);
        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
        path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
        path.close();
        path.moveTo(10.0f, 17.0f);
        path.lineToRelative(-5.0f, -5.0f);
        path.lineToRelative(1.41f, -1.41f);
        path.lineTo(10.0f, 14.17f);
        path.lineToRelative(7.59f, -7.59f);
        path.lineTo(19.0f, 8.0f);
        path.lineToRelative(-9.0f, 9.0f);
        path.close();
        // The finished nodes become one path that is filled with the black brush.
        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
        ImageVector icon = builder.build();
        checkCircleIconCache = icon;
        return icon;
    }

    /**
     * Keeps, in member order, those members of type that are FunctionRef instances; a type with no
     * such members yields an empty list.
     */
    public static final ArrayList filterFunctionMembers(CacheKey2 type) {
        type.getClass();
        Iterable iterable = (Iterable) type.getMembers();
        ArrayList list = new ArrayList();
        for (Object item : iterable) {
            if (item instanceof FunctionRef) {
                list.add(item);
            }
        }
        return list;
    }

    public static final ArrayList filterTopLevelNodes(CacheKey2 type) {
        type.getClass();
        // The cast to ClassRefImpl throws ClassCastException for any other CacheKey2. The member
        // collection is obtained by invoking its LazyValue.
        LazyValue members = ((ProviderHolder) ((ClassRefImpl) type).data.getValue()).allNonStaticMembers;
        PropertyInfo prop = ProviderHolder.properties[14];
        Object value = members.invoke();
        value.getClass();
        Iterable iterable = (Iterable) (Collection) value;
        ArrayList list = new ArrayList();
        for (Object item : iterable) {
            CallableImpl callable = (CallableImpl) item;
            // Only non-extension members of the property kind are kept
            if (callable.getDescriptor().getExtensionReceiverParameter() != null || !(callable instanceof KotlinType)) {
                continue;
            }
            list.add(item);
        }
        return list;
    }

    /**
     * Returns a cancellable continuation for continuation. For a DispatchedContinuation, the
     * continuation cached in its state slot is claimed and reused when possible, and otherwise a
     * new one is made with mode argument 2. Any other continuation gets a new one with mode
     * argument 1.
     */
    public static final CancellableContinuationImpl acquireLock(Continuation continuation) {
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            ErrorMatch claimed = DispatchedSymbols.REUSABLE_CLAIMED;
            long stateOffset = DispatchedContinuation.STATE_OFFSET;
            Unsafe unsafe;
            CancellableContinuationImpl result;
            CancellableContinuationImpl reused = null;
            l1:
            while (true) {
                unsafe = UnsafeHolder.UNSAFE;
                Object state = unsafe.getObjectVolatile(dispatched, stateOffset);
                if (state == null) {
                    unsafe.putObjectVolatile(dispatched, stateOffset, claimed);
                    break;
                }
                if (state instanceof CancellableContinuationImpl) {
                    do {
                        unsafe = UnsafeHolder.UNSAFE;
                        if (unsafe.compareAndSwapObject(dispatched, DispatchedContinuation.STATE_OFFSET, state, claimed)) {
                            reused = (CancellableContinuationImpl) state;
                            break l1;
                        }
                    } while (unsafe.getObjectVolatile(dispatched, stateOffset) == state);
                    continue;
                }
                // A slot already holding the claimed marker or a Throwable is read again. Any
                // other value is reported as an inconsistent state, and null is returned.
                if (state != claimed && !(state instanceof Throwable)) {
                    Logger3.illegalState(StringUtils2.concat(state, "Inconsistent state "));
                    return null;
                }
            }
            if (reused == null) {
                return new CancellableContinuationImpl(continuation, 2);
            }
            long reusedStateOffset = CancellableContinuationImpl.STATE_OFFSET;
            Object reusedState = unsafe.getObjectVolatile(reused, reusedStateOffset);
            // A reused continuation can only be handed out again when it was not resumed idempotently
            if (!(reusedState instanceof CompletedValue && ((CompletedValue) reusedState).cause != null)) {
                // Writes the flags word and sets the state back to ACTIVE, so the same object is
                // returned ready for another suspension.
                unsafe.putIntVolatile(reused, CancellableContinuationImpl.FLAGS_OFFSET, 536870911);
                unsafe.putObjectVolatile(reused, reusedStateOffset, CoroutineStates.ACTIVE);
                result = reused;
            } else {
                // A CompletedValue with a cause detaches the old continuation from its parent, and
                // a fresh continuation with mode argument 2 is returned in its place.
                reused.detachChild();
                result = null;
            }
            if (result != null) {
                return result;
            }
            return new CancellableContinuationImpl(continuation, 2);
        }
        return new CancellableContinuationImpl(continuation, 1);
    }

    /**
     * Lists, in supertype order, the classifiers of type's supertypes that are themselves
     * CacheKey2; supertypes with any other kind of classifier are dropped.
     */
    public static final ArrayList collectChildFiles(CacheKey2 type) {
        type.getClass();
        Iterator<TypeRef> iterator = ((Iterable<TypeRef>) type.getSupertypes()).iterator();
        ArrayList list = new ArrayList();
        while (iterator.hasNext()) {
            TypeRef supertype = iterator.next();
            ClassifierRef classifier = supertype.getClassifier();
            CacheKey2 superclass = classifier instanceof CacheKey2 ? (CacheKey2) classifier : null;
            if (superclass != null) {
                list.add(superclass);
            }
        }
        return list;
    }

    /**
     * Equal types return true without any search. Otherwise the result is that of
     * Closeables.ifAny, started from a one-element list holding type and given the two filters,
     * the second of which carries base. A null base throws from getClass.
     */
    public static final boolean isAncestorOf(CacheKey2 type, CacheKey2 base) {
        base.getClass();
        if (!type.equals(base)) {
            List start = CollectionUtils.listOf(type);
            SuperclassesRef superclasses = SuperclassesRef.INSTANCE;
            if (!Closeables.ifAny(start, new NullFilter((byte) 14), new TypedFilter((byte) 16, base))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The callback is held by a ContentModifierElement that is chained after modifier.
     */
    public static final Modifier2 applyContentModifier(Modifier2 modifier, Function1 callback) {
        return modifier.then(new ContentModifierElement(callback));
    }

    /**
     * First checks that block takes one argument, then runs it against a child recorder. The
     * child's recorded nodes are added to the parent builder as a single PathAddNamed under name.
     * A target that is not a PathRecorder is reported through Logger3.illegalState, and nothing is
     * added.
     */
    public static final void addNamedPath(PathTarget target, String name, Function1 block) {
        if (!(target instanceof PathRecorder)) {
            Logger3.illegalState("impossible");
            return;
        }
        PathRecorder recorder = (PathRecorder) target;
        BuildersKt2.checkFunctionArity(1, block);
        PathBuilder builder = recorder.builder();
        PathRecorder child = recorder.child();
        block.invoke(child);
        PathBuilder childBuilder = child.builder();
        PathPoint point = new PathPoint(childBuilder.nodes);
        builder.add(new PathAddNamed(name, point));
    }

    /**
     * A key that locals lacks falls back to the key's default holder. Either way, the value is
     * read through ProvidedValue.readValue with the same locals. A null key throws from getClass
     * before the lookup.
     */
    public static final Object getLocalOrDefault(ComposeState2 locals, CompositionKey key) {
        key.getClass();
        Object o = locals.get(key);
        if (o == null) {
            o = key.defaultValueHolder();
        }
        return ((ProvidedValue) o).readValue(locals);
    }

    /**
     * An explicit collection info on the node wins: its row and column counts are set as given,
     * not hierarchical. Otherwise, in a selectable group, the children that carry the SELECTED
     * property decide the shape. For example, three such children laid out side by side give 1 row
     * and 3 columns, and stacked ones give 3 rows and 1 column. With neither, info is left
     * untouched.
     */
    public static final void setCollectionInfo(AccessibilityNodeInfoHolder holder, AccessibilityNodeScope node) {
        AccessibilityNodeInfo info = holder.info;
        SemanticsConfig config = node.getConfig();
        SemanticsPropertyKey collectionKey = SemanticsProperties.COLLECTION_INFO;
        Object o = config.props.get(collectionKey);
        if (o == null) {
            o = null;
        }
        CollectionInfoHolder collectionInfo = (CollectionInfoHolder) o;
        if (collectionInfo != null) {
            info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(collectionInfo.rowCount, collectionInfo.columnCount, false, 0));
            return;
        }
        List arrayList = new ArrayList();
        SemanticsConfig config1 = node.getConfig();
        SemanticsPropertyKey groupKey = SemanticsProperties.SELECTABLE_GROUP;
        Object group = config1.props.get(groupKey);
        if ((group != null ? group : null) != null) {
            for (AccessibilityNodeScope child : AccessibilityNodeScope.childrenOf(4, node)) {
                SemanticsConfig childConfig = child.getConfig();
                SemanticsPropertyKey selectedKey = SemanticsProperties.SELECTED;
                if (childConfig.props.contains(selectedKey)) {
                    arrayList.add(child);
                }
            }
        }
        if (!arrayList.isEmpty()) {
            boolean singleRow = isSingleRowLayout((ArrayList) arrayList);
            info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(singleRow ? 1 : arrayList.size(), singleRow ? arrayList.size() : 1, false, 0));
        }
    }

    /**
     * The packed long holds the x radius's float bits in its high 32 bits and the y radius's in
     * its low 32 bits. Equal halves print as circular with one value; otherwise the string is
     * elliptical with x then y. A NaN radius never equals itself, so it prints as elliptical.
     */
    public static String cornerRadiusToString(long l) {
        if (Float.intBitsToFloat((int) (l >> 32)) == Float.intBitsToFloat((int) (l & 4294967295L))) {
            return "CornerRadius.circular(" + TextStyles.formatDecimal(Float.intBitsToFloat((int) (l >> 32))) + ")";
        }
        return "CornerRadius.elliptical(" + TextStyles.formatDecimal(Float.intBitsToFloat((int) (l >> 32))) + ", " + TextStyles.formatDecimal(Float.intBitsToFloat((int) (l & 4294967295L))) + ")";
    }

    /**
     * Any result that is not a FailureWrapper, null included, returns normally. A FailureWrapper's
     * cause is thrown, caught again and passed to sneakyThrow, whose return value is then thrown.
     */
    public static void throwIfThrowable(Object result) {
        try {
            if (result instanceof FailureWrapper) {
                throw ((FailureWrapper) result).cause;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts from the empty map and puts each provided value whose key may be overridden or is
     * absent from keyTypedMap. The entry put comes from key.updatedStateOf, given the value and
     * the entry keyTypedMap2 holds for that key. Keys that appear only in keyTypedMap are not
     * copied into the result.
     */
    public static final ComposeState2 mergeProvidedValues(ComposeState[] values, ComposeState2 keyTypedMap, ComposeState2 keyTypedMap2) {
        ComposeState2 empty = ComposeState2.EMPTY;
        KeyTypedMap builder = new KeyTypedMap(empty);
        builder.baseMap = empty;
        for (ComposeState value : values) {
            CompositionKey key = value.key;
            if (value.canOverride || !keyTypedMap.containsKey(key)) {
                builder.put(key, key.updatedStateOf(value, (ProvidedValue) keyTypedMap2.get(key)));
            }
        }
        return builder.build();
    }

    /**
     * The runner is built from f and 0.01, both boxed as Float, together with the float converter;
     * 8 is passed as the last argument.
     */
    public static AnimatableRunner createSpringSpec(float f) {
        return new AnimatableRunner(
                Float.valueOf(f), Closeables.FLOAT_CONVERTER, Float.valueOf(0.01f), 8
        );
    }

    /**
     * When neither enabled nor onBack has changed and the composer is skipping, the body is
     * skipped. Otherwise the method remembers one BackCallback, keeps its enabled flag current
     * through a side effect and finds a back-dispatcher owner. It then ties the callback to that
     * owner's dispatcher and the lifecycle owner with a disposable effect.
     */
    public static final void backHandler(boolean enabled, Function0 onBack, Composer composerParam, int changed, int defaults) {
        ComposerImpl composer = (ComposerImpl) composerParam;
        composer.startRestartGroup(-361453782);
        int enabledDefault = defaults & 1;
        int dirty;
        if (enabledDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(onBack) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // When the lowest bit of defaults is set, enabled was not given and becomes true.
            if (enabledDefault != 0) {
                enabled = true;
            }
            // The remembered callback reads onBack through this updated state, so a new lambda
            // takes effect without building a new callback.
            MutableStateValue currentOnBack = StateUtils.rememberUpdatedState(onBack, composer);
            composer.startReplaceableGroup(-971159753);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (remembered == empty) {
                // The callback is created once per slot with the enabled value of that first
                // composition. After that, enabled reaches it only through the enabler below.
                remembered = new BackCallback(currentOnBack, enabled);
                composer.updateRememberedValue(remembered);
            }
            BackCallback callback = (BackCallback) remembered;
            composer.end(false);
            composer.startReplaceableGroup(-971159481);
            boolean callbackChanged = composer.changed(callback) | composer.changed(enabled);
            Object rememberedEnabler = composer.rememberedValue();
            if (callbackChanged || rememberedEnabler == empty) {
                // The enabler is rebuilt when the callback or enabled changes, and it is handed to
                // Effects.sideEffect on every composition of this body.
                rememberedEnabler = new BackEnabledLambda((byte) 0, callback, enabled);
                composer.updateRememberedValue(rememberedEnabler);
            }
            Function0 enabler = (Function0) rememberedEnabler;
            composer.end(false);
            Effects.sideEffect(enabler, composer);
            LocalKey ownerLocal = BackDispatcherLocals.LOCAL_OWNER;
            composer.startReplaceableGroup(-2068013981);
            BackDispatcherOwner owner = (BackDispatcherOwner) composer.consume(BackDispatcherLocals.LOCAL_OWNER);
            composer.startReplaceableGroup(1680121597);
            // When no owner is provided through the local, the method tries the composition's View
            // and the chain generated from it by PARENT_VIEW, and takes the first non-null
            // BACK_OWNER result.
            if (owner == null) {
                View view = (View) composer.consume(AndroidCompositionLocals_androidKt.LocalView);
                view.getClass();
                owner = (BackDispatcherOwner) FileTreeWalker.firstOrNull(FileTreeWalker.mapNotNull(FileTreeWalker.generateSequence(ViewTreeLookup.PARENT_VIEW, view), ViewTreeLookup.BACK_OWNER));
            }
            composer.end(false);
            if (owner == null) {
                // Walk the context wrappers until one of them owns a dispatcher
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
                while (true) {
                    if (context instanceof ContextWrapper) {
                        if (!(context instanceof BackDispatcherOwner)) {
                            context = ((ContextWrapper) context).getBaseContext();
                            continue;
                        }
                    } else {
                        // A context that is not a ContextWrapper ends the walk with no owner, even
                        // when that context is itself a dispatcher owner.
                        context = null;
                    }
                    owner = (BackDispatcherOwner) context;
                    break;
                }
            }
            composer.end(false);
            // With no owner from the local, the view tree or the context chain, an error is
            // reported and no callback is registered.
            if (owner == null) {
                Logger3.illegalState("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
                return;
            }
            BackDispatcher dispatcher = owner.getDispatcher();
            LifecycleHost lifecycleOwner = (LifecycleHost) composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            composer.startReplaceableGroup(-971159120);
            // The effect object is recreated when the dispatcher, the lifecycle owner or the
            // callback changes. The disposable effect is keyed on the lifecycle owner and the
            // dispatcher.
            boolean effectChanged = composer.changed(dispatcher) | composer.changed(lifecycleOwner) | composer.changed(callback);
            Object rememberedEffect = composer.rememberedValue();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new BackCallbackEffect(dispatcher, lifecycleOwner, callback);
                composer.updateRememberedValue(rememberedEffect);
            }
            Function1 effect = (Function1) rememberedEffect;
            composer.end(false);
            Effects.disposableEffect(lifecycleOwner, dispatcher, effect, composer);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // On invalidation, the restart block calls backHandler again with the same arguments
            // and bit masks.
            scope.block = new BackHandlerRestart(enabled, onBack, changed, defaults);
        }
    }

    /**
     * Records in dirty whether modifier, alignment, propagateMinConstraints and content changed.
     * When the body runs, omitted arguments default to TOP_START and false. The measure policy and
     * content are wrapped in one PanelLambda, which is handed to subcomposeLayout.
     */
    public static final void boxWithConstraints(Modifier2 modifier, AlignmentSpec alignment, boolean propagateMinConstraints, ComposableLambda content,
            Composer composerParam, int changed, int defaults) {
        ComposerImpl composer = (ComposerImpl) composerParam;
        composer.startRestartGroup(380139498);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int alignmentDefault = defaults & 2;
        if (alignmentDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(alignment) ? 32 : 16;
        }
        int propagateDefault = defaults & 4;
        if (propagateDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(propagateMinConstraints) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (alignmentDefault != 0) {
                alignment = BoxScopeImpl.TOP_START;
            }
            if (propagateDefault != 0) {
                propagateMinConstraints = false;
            }
            MeasurePolicy measurePolicy = BoxPolicies.boxMeasurePolicy(alignment, propagateMinConstraints);
            // True when content's bits were recorded as changed (2048 above) or when the policy
            // differs from the one remembered; otherwise the remembered PanelLambda is reused.
            boolean policyChanged = (dirty & 0x1c00) == 2048 | composer.changed(measurePolicy);
            Object remembered = composer.rememberedValue();
            if (policyChanged || remembered == ComposerSentinels.EMPTY) {
                remembered = new PanelLambda(measurePolicy, content, (byte) 1);
                composer.updateRememberedValue(remembered);
            }
            CollectionUtils.subcomposeLayout(modifier, (Function2) remembered, composer, dirty & 0xe, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block receives alignment and propagateMinConstraints as they stand here, so
        // defaults are resolved only if the body ran.
        AlignmentSpec usedAlignment = alignment;
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BoxWithConstraintsRestart(modifier, usedAlignment, propagateMinConstraints, content, changed, defaults);
        }
    }

    /**
     * Copies alternatives first, so writes to the caller's array during the calls cannot change
     * the branches. Each alternative is recorded into its own child recorder, in order, and the
     * fallback into one more. A single PathAddChoice holding the fallback and the branch list is
     * then added to the parent builder. Only the fallback's arity is checked.
     */
    public static final void addAlternatives(PathTarget target, Function1[] alternatives, Function1 fallback) {
        if (target instanceof PathRecorder) {
            PathRecorder recorder = (PathRecorder) target;
            Function1[] copies = Arrays.copyOf(alternatives, alternatives.length);
            BuildersKt2.checkFunctionArity(1, fallback);
            ArrayList branches = new ArrayList<>(copies.length);
            for (Function1 alternative : copies) {
                PathRecorder branch = recorder.child();
                alternative.invoke(branch);
                PathBuilder branchBuilder = branch.builder();
                branches.add(new PathPoint(branchBuilder.nodes));
            }
            PathRecorder fallbackRecorder = recorder.child();
            fallback.invoke(fallbackRecorder);
            PathBuilder fallbackBuilder = fallbackRecorder.builder();
            PathPoint fallbackPoint = new PathPoint(fallbackBuilder.nodes);
            recorder.builder().add(new PathAddChoice(fallbackPoint, branches));
            return;
        }
        Logger3.illegalState("impossible");
    }

    /**
     * Only a BitmapWrapper yields a Bitmap; any other ImageBitmap is reported as unsupported, and
     * null is returned if the report returns.
     */
    public static final Bitmap unwrapBitmap(ImageBitmap image) {
        if (image instanceof BitmapWrapper) {
            return ((BitmapWrapper) image).bitmap;
        }
        ErrorReporter.unsupportedOperation("Unable to obtain android.graphics.Bitmap");
        return null;
    }

    /**
     * Unwrapping this wrapper with unwrapBitmap gives back the same Bitmap object.
     */
    public static final BitmapWrapper wrapBitmap(Bitmap bitmap) {
        return new BitmapWrapper(bitmap);
    }

    /**
     * Sums the absolute distances between the centres of neighbouring nodes. The nodes form a
     * single row when the vertical sum is smaller than the horizontal sum. For example, centres
     * (0,0), (50,2) and (100,0) give the delta (50,2) twice, a total of (100,4), and so true.
     * Equal sums give false, and fewer than two nodes give true.
     */
    public static final boolean isSingleRowLayout(ArrayList list) {
        if (list.size() >= 2) {
            long total;
            List deltas;
            if (list.size() <= 1) {
                deltas = EmptyList.INSTANCE;
            }
            else {
                // Distance between the centers of each pair of neighbouring nodes
                ArrayList pairDeltas = new ArrayList();
                Object o = list.get(0);
                int i = list.size() - 1;
                for (int size = 0; size < i; size++) {
                    Object o1 = list.get(size + 1);
                    float abs = Math.abs(Float.intBitsToFloat((int) (((AccessibilityNodeScope) o).getBoundsInRoot().getCenter() >> 32)) - Float.intBitsToFloat((int) (((AccessibilityNodeScope) o1).getBoundsInRoot().getCenter() >> 32)));
                    float abs2 = Math.abs(Float.intBitsToFloat((int) (((AccessibilityNodeScope) o).getBoundsInRoot().getCenter() & 4294967295L)) - Float.intBitsToFloat((int) (((AccessibilityNodeScope) o1).getBoundsInRoot().getCenter() & 4294967295L)));
                    long l = (long) Float.floatToRawIntBits(abs2) & 4294967295L;
                    pairDeltas.add(new Offset(((long) Float.floatToRawIntBits(abs) << 32) | l));
                    o = o1;
                }
                deltas = pairDeltas;
            }
            // A single delta is the total; with more than one, the deltas are folded from left to
            // right with Offset.plus.
            if (deltas.size() == 1) {
                total = ((Offset) CollectionsKt.first(deltas)).packedValue;
            }
            else {
                if (deltas.isEmpty()) {
                    Preconditions.noSuchElement("Empty collection can't be reduced.");
                }
                Object o = CollectionsKt.first(deltas);
                int i = deltas.size() - 1;
                for (int size1 = 1; size1 <= i; size1++) {
                    long next = ((Offset) deltas.get(size1)).packedValue;
                    long sum = Offset.plus(((Offset) o).packedValue, next);
                    o = new Offset(sum);
                    if (size1 == i) {
                        break;
                    }
                }
                total = ((Offset) o).packedValue;
            }
            // The high half of total is the horizontal sum and the low half the vertical sum.
            float intBitsToFloat = Float.intBitsToFloat((int) (total >> 32));
            if (!(Float.intBitsToFloat((int) (total & 4294967295L)) < intBitsToFloat)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds c to the recorder's builder as a one-character PathAppend. A target that is not a
     * PathRecorder throws ClassCastException here rather than being reported as an illegal state.
     */
    public static final void appendChar(PathTarget target, char c) {
        target.getClass();
        String s = String.valueOf(c);
        PathRecorder recorder = (PathRecorder) target;
        s.getClass();
        recorder.builder().add(new PathAppend(s));
    }

    /**
     * Builds type applied to its own type parameters. Each parameter is made into a type and
     * wrapped in an invariant projection, and the projections become the arguments of the type
     * created at the end. The list is sized from the parameter count, or 10.
     */
    public static final TypeProjection toTypeProjection(CacheKey2 type) {
        type.getClass();
        List argumentTypes = ChannelGuard.typeParametersOf(type);
        ArrayList projections = new ArrayList(CollectionUtils.sizeOrDefault(argumentTypes, 10));
        for (Object argType : argumentTypes)
            projections.add(new TypeProjectionImpl(TypeResolver.createType((ChannelHolder) argType, null, 7), Variance.INVARIANT));
        return TypeResolver.createType(type, projections, 6);
    }

    /**
     * Narrows the resolved classifier to a ClassDescriptor; any other classifier, or none, gives
     * null.
     */
    public static final ClassDescriptor findClassOrNull(ModuleDescriptor module, ClassName2 className) {
        ClassifierDescriptor rClass = resolveClassDescriptor(module, className);
        if (rClass instanceof ClassDescriptor) return (ClassDescriptor) rClass;
        return null;
    }

    /**
     * Looks up the first segment of the relative class name in the package's member scope. Each
     * further segment is then looked up in the inner-classes scope of the class found before it.
     * For example, a.b.Outer.Inner resolves Outer in package a.b and then Inner inside Outer. A
     * module with the RESOLUTION_ANCHOR capability goes to ThrowHelper.unsupported instead.
     */
    public static final ClassifierDescriptor resolveClassDescriptor(ModuleDescriptor module, ClassName2 className) {
        if (module.getCapability(IconBuilder.RESOLUTION_ANCHOR) == null) {
            ClassDescriptorResolver packageView = module.getPackage(className.packageFqName);
            List pathSegments = ClassIdHolder.pathSegments(className.relativeClassName.fqName);
            MemberScope scope = packageView.memberScope;
            PropertyRef firstSegment = (PropertyRef) CollectionsKt.first(pathSegments);
            DeserializationOrigin origin = DeserializationOrigin.FROM_DESERIALIZATION;
            ClassifierDescriptor firstClassifier = scope.getContributedClassifier(firstSegment, origin);
            if (firstClassifier != null) {
                // Descend through the nested class names one segment at a time
                Iterator iteratorTail = pathSegments.subList(1, pathSegments.size()).iterator();
                ClassifierDescriptor cursor = firstClassifier;
                while (iteratorTail.hasNext()) {
                    PropertyRef segment = (PropertyRef) iteratorTail.next();
                    // A nested name under a classifier that is not a class cannot resolve, so the
                    // whole lookup yields null.
                    if (!(cursor instanceof ClassDescriptor)) return null;
                    ClassifierDescriptor next = ((ClassDescriptor) cursor).getInnerClassesScope().getContributedClassifier(segment, origin);
                    ClassDescriptor casted = next instanceof ClassDescriptor ? (ClassDescriptor) next : null;
                    cursor = casted;
                    if (casted == null) return null;
                }
                return cursor;
            }
        }
        else {
            ThrowHelper.unsupported();
        }
        return null;
    }

    /**
     * When className is not found, builds a list from the sequence that FunctionLookup generates
     * from className, each element mapped by FunctionFilter. The resolver then gets or creates the
     * class for className from that list.
     */
    public static final ClassDescriptor resolveClassOrFallback(ModuleDescriptor module, ClassName2 className, ClassifierResolver resolver) {
        ClassDescriptor found = findClassOrNull(module, className);
        if (found != null) return found;
        List fns =
                FileTreeWalker.toList(
                        FileTreeWalker.map(
                                FileTreeWalker.generateSequence(FunctionLookup.INSTANCE, className),
                                FunctionFilter.INSTANCE
                        )
                );
        return resolver.getOrCreateClass(className, fns);
    }

    static {
        // Runs once when the class loads, before any static method can read these fields.
        float f = Float.POSITIVE_INFINITY;
        posInfinityDp = new FloatVector1D(f);
        posInfinityDpSize = new AnimationVector2D(f, f);
        posInfinityDp3 = new AnimationVector3D(f, f, f);
        posInfinityRect = new AnimationVector4D(f, f, f, f);
        float n = Float.NEGATIVE_INFINITY;
        negInfinityDp = new FloatVector1D(n);
        negInfinityDpSize = new AnimationVector2D(n, n);
        negInfinityDp3 = new AnimationVector3D(n, n, n);
        negInfinityRect = new AnimationVector4D(n, n, n, n);
        stdlibClassFinder = new ErrorMatch("StdlibClassFinder", (byte) 1);
        defaultSink = new TypeExpander((byte) 21);
    }
}
