package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.SpacerKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.dorvatix.MainActivity;
import com.dorvatix.data.Book;
import com.dorvatix.data.ReaderConfig;

import eu.belrabex.pagecurl.page.DragCommonGestureKt;

import io.ktor.http.content.OutgoingContent;
import io.ktor.server.engine.BaseApplicationResponse;

import java.util.ArrayList;
import java.util.List;

// Two-argument lambda shared by many call sites; the kind byte picks the body to run.
public final class DispatchLambda5 implements Function2 {
    /**
     * Selects which body invoke runs; values 0 to 22 have their own case and any other value runs
     * the cache settings screen in the default branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The three captured values are stored untyped and each case casts them to the types it
     * expects, so a kind paired with values of other types fails with ClassCastException on the
     * first call.
     */
    public DispatchLambda5(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg, Object arg1) {
        // The fields are copied into locals once so every case reads the same snapshot.
        byte kind = this.kind;
        Modifier modifier = ModifierCompanion.INSTANCE;
        Object empty = ComposerSentinels.EMPTY;
        boolean falseValue = false;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                // The result of this call is returned as is, unlike the composable kinds, which
                // always return Unit.
                return BaseApplicationResponse.b((OrientationLock) first, (OutgoingContent) second,
                        (BaseApplicationResponse) third, (String) arg, (List) arg1);
            case 1:
                {
                    Book book = (Book) first;
                    ReaderSession session = (ReaderSession) second;
                    Function0 callback = (Function0) third;
                    Composer scope = (Composer) arg;
                    ((Integer) arg1).getClass();
                    ReaderStarter.start(book, session, callback, scope, ClassifierBase.updateChangedFlags(449));
                    return unit;
                }
            case 2:
                {
                    Modifier layoutModifier = (Modifier) first;
                    Measurable2 measurable = (Measurable2) second;
                    ComposableLambda content = (ComposableLambda) third;
                    Composer scope = (Composer) arg;
                    ((Integer) arg1).getClass();
                    ObjectsUtil.layout(layoutModifier, measurable, content, scope,
                            ClassifierBase.updateChangedFlags(385));
                    return unit;
                }
            case 3:
                {
                    Bitmap bitmap = (Bitmap) first;
                    Function1 onClick = (Function1) second;
                    Function0 callback = (Function0) third;
                    Composer scope = (Composer) arg;
                    ((Integer) arg1).getClass();
                    ReaderPagesScreens.ImagePreview(bitmap, onClick, callback, scope, ClassifierBase.updateChangedFlags(385));
                    return unit;
                }
            case 4:
                return DragCommonGestureKt.c((LongBox2) first, (ErrorMessage) second, (SuspendFunction2) third,
                        (DurationUtils) arg, (DurationUtils) arg1);
            case 5:
                {
                    PagerState pagerState = (PagerState) first;
                    LongBox2 lastPosition = (LongBox2) second;
                    VelocityTrackerHolder tracker = (VelocityTrackerHolder) third;
                    PackedOffset change = (PackedOffset) arg;
                    DurationUtils delta = (DurationUtils) arg1;
                    // A missing state counts as position 0.
                    long position = SpacerComposable.requireState(pagerState).orElse(0L);
                    // Shift the accumulated offset when the tracked position moved since the last event.
                    if (!DurationUtils.isSame(position, lastPosition.value)) {
                        long difference = DurationUtils.difference(position, lastPosition.value);
                        pagerState.scrollOffset = DurationUtils.plus(pagerState.scrollOffset, difference);
                    }
                    lastPosition.value = position;
                    // The tracker is given the offset after the shift, so samples from before and
                    // after a position jump share one frame of reference.
                    ModifierKt.addPosition(tracker, change, pagerState.scrollOffset);
                    ChannelSender channel = pagerState.flingChannel;
                    // With no fling channel the delta is dropped. trySend does not suspend, so a
                    // channel that refuses the value also drops it.
                    if (channel != null) {
                        channel.trySend_JP2dKIU(new ScrollDeltaEvent(delta.packedValue));
                    }
                    return unit;
                }
            case 6:
                {
                    androidx.compose.runtime.State scanState = (androidx.compose.runtime.State) first;
                    MutableState labelState = (MutableState) second;
                    androidx.compose.runtime.MutableIntState countProperty = (androidx.compose.runtime.MutableIntState) third;
                    Composer scope = (Composer) arg;
                    int changed = (Integer) arg1;
                    // The low two bits of changed carry the recomposition state. The value 2 means
                    // no input changed, which lets the body be skipped, while bit 0 forces it to
                    // run. For example, changed 2 gives dirty false and forced 0, changed 3 gives
                    // dirty true and forced 1, and changed 0 gives dirty true.
                    boolean dirty = (changed & 3) != 2 ? true : falseValue;
                    int forced = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(dirty, forced)) {
                        androidx.compose.ui.Alignment.Vertical alignment = Alignments.CENTER_VERTICALLY;
                        Modifier rowModifier = PaddingModifier.fillWidth(modifier, 1.0F);
                        MeasurePolicy measurePolicy = StateValueFactory.create(Arrangements.START, alignment, composer, 48);
                        int keyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ApkFiles.background(composer, rowModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = PreferenceKeys.CONSTRUCTOR;
                        // The node is created only while inserting for the first time; on
                        // recomposition the existing node is reused and only its properties are
                        // written again.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        StateWriter.setValue(composer, PreferenceKeys.SET_MEASURE_POLICY, measurePolicy);
                        StateWriter.setValue(composer, PreferenceKeys.SET_LOCALS, locals);
                        Function2 update = PreferenceKeys.SET_KEY_HASH;
                        // The key hash is written again only when inserting or when it differs
                        // from the remembered one, so an unchanged key costs no update.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposerStore.update(keyHash, composer, keyHash, update);
                        }
                        StateWriter.setValue(composer, PreferenceKeys.SET_MODIFIER, materialized);
                        Modifier iconModifier = PaddingModifier.size(modifier, 64.0F);
                        boolean stateChanged = composer.changed(scanState);
                        Object remembered = composer.rememberedValue();
                        // The click handler is remembered and rebuilt only when scanState changes
                        // or the slot is still empty, which keeps the same instance across
                        // recompositions.
                        if (stateChanged || remembered == empty) {
                            remembered = new ActionDispatcher3((byte) 24, scanState);
                            composer.updateRememberedValue(remembered);
                        }
                        CanvasKt.Canvas(iconModifier, (Function1) remembered, composer, 6);
                        Texts.text((String) label(modifier, 12.0F, composer, labelState), null, 0L,
                                TextUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                        SpacerKt.Spacer(PaddingModifier.height(modifier, 6.0F), composer, 6);
                        // The count is placed between the two fixed text pieces.
                        String countText = surround(countProperty.getIntValue(),
                                "\u5df2\u53d1\u73b0 ", " \u672c\u6f2b\u753b");
                        long fontSize = TextUnits.sp(14);
                        Texts.text(countText, null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())),
                                fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                        // This closes the node started above; skipping it would leave the
                        // composer's groups unbalanced.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    Function0 callback = (Function0) first;
                    ReaderConfigHolder configHolder = (ReaderConfigHolder) second;
                    MutableState state = (MutableState) third;
                    Composer scope = (Composer) arg;
                    int changed = (Integer) arg1;
                    // The same low-bit test as the other composable kinds decides whether this
                    // body may be skipped.
                    boolean dirty = (changed & 3) != 2 ? true : falseValue;
                    int forced = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(dirty, forced)) {
                        ListItemKt.render(DelayKt.DEFAULT, null,
                                composableLambda(-1213600996, new ListItemActions(callback, (byte) 8), composer),
                                composableLambda(1325852307, new ComposeLambdaBlock(configHolder, state, (byte) 2),
                                        composer),
                                0.0F, null, null, composer, 3462, 242);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) first;
                    Context context = (Context) second;
                    MutableState state = (MutableState) third;
                    Composer scope = (Composer) arg;
                    int changed = (Integer) arg1;
                    boolean dirty = (changed & 3) != 2 ? true : falseValue;
                    int forced = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(dirty, forced)) {
                        // Both checks are joined with a non-short-circuit OR so each input's
                        // changed-slot is recorded, even when the first one already reports a
                        // change.
                        boolean inputsChanged = composer.changed(coroutineScope) | composer.changed(context);
                        Object remembered = composer.rememberedValue();
                        if (inputsChanged || remembered == empty) {
                            remembered = new ScopeLauncher(coroutineScope, state, context);
                            composer.updateRememberedValue(remembered);
                        }
                        // The launcher is rebuilt only when the coroutine scope or the context
                        // changes; a change to state alone keeps the old instance.
                        ChannelFactory.create((Function0) remembered, null, false, null, null, null,
                                DelayKt.BUTTON_CONTENT, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    FrameData frame = (FrameData) first;
                    Function0 callback = (Function0) second;
                    Function0 callback2 = (Function0) third;
                    Composer scope = (Composer) arg;
                    ((Integer) arg1).getClass();
                    TextStyles.labeledButton(frame, callback, callback2, scope, ClassifierBase.updateChangedFlags(1));
                    return unit;
                }
            case 10:
                {
                    Function0 callback = (Function0) first;
                    Function0 callback2 = (Function0) second;
                    KomgaConnection connection = (KomgaConnection) third;
                    Composer scope = (Composer) arg;
                    ((Integer) arg1).getClass();
                    ModifierKt.render(callback, callback2, connection, scope, ClassifierBase.updateChangedFlags(7));
                    return unit;
                }
            case 11:
                {
                    KomgaConnection connection = (KomgaConnection) first;
                    MutableState searching = (MutableState) second;
                    MutableState selectedLibrary = (MutableState) third;
                    Composer scope = (Composer) arg;
                    int changed = (Integer) arg1;
                    boolean dirty = (changed & 3) != 2 ? true : falseValue;
                    int forced = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(dirty, forced)) {
                        String title;
                        // Title priority runs from the searching flag, to the selected library's
                        // name, to the connection name.
                        if ((Boolean) searching.getValue()) {
                            title = "\u641c\u7d22";
                        } else if ((LibraryInfo) selectedLibrary.getValue() != null) {
                            LibraryInfo library = (LibraryInfo) selectedLibrary.getValue();
                            library.getClass();
                            title = library.name;
                        } else {
                            title = connection.name;
                            // An empty connection name falls back to the fixed string "Komga".
                            if (title.length() == 0) {
                                title = "Komga";
                            }
                        }
                        Texts.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    BookPageApi api = (BookPageApi) first;
                    String text = (String) second;
                    Modifier bindModifier = (Modifier) third;
                    Composer scope = (Composer) arg;
                    ((Integer) arg1).getClass();
                    Closeables.bind(api, text, bindModifier, scope, ClassifierBase.updateChangedFlags(9));
                    return unit;
                }
            case 13:
                {
                    SharedPreferences preferences = (SharedPreferences) first;
                    MutableState state = (MutableState) second;
                    MutableState countState = (MutableState) third;
                    Composer scope = (Composer) arg;
                    int changed = (Integer) arg1;
                    int unused = MainActivity.PLACEHOLDER_INT;
                    boolean dirty = (changed & 3) != 2;
                    int forced = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(dirty, forced)) {
                        boolean preferencesChanged = composer.changed(preferences);
                        Object remembered = composer.rememberedValue();
                        // The update action depends only on the preferences object, so a new state
                        // instance alone does not rebuild it.
                        if (preferencesChanged || remembered == empty) {
                            remembered = new PreferenceUpdateAction(state, preferences);
                            composer.updateRememberedValue(remembered);
                        }
                        // The third argument is true exactly when countState holds 0.
                        ChannelFactory.create((Function0) remembered, null,
                                ((Number) countState.getValue()).intValue() == 0, null, null, null,
                                composableLambda(2073816939, new DebugPanelContent(countState, (byte) 12), composer),
                                composer, 805306368, 506);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    Function0 callback = (Function0) first;
                    Function0 callback2 = (Function0) second;
                    OpdsConnection connection = (OpdsConnection) third;
                    Composer scope = (Composer) arg;
                    ((Integer) arg1).getClass();
                    ContextUtils.bindSettings(callback, callback2, connection, scope, ClassifierBase.updateChangedFlags(7));
                    return unit;
                }
            case 15:
                {
                    OpdsEntry entry = (OpdsEntry) first;
                    String text = (String) second;
                    Function0 callback = (Function0) third;
                    Composer scope = (Composer) arg;
                    ((Integer) arg1).getClass();
                    ModelSyncKt.syncEntry(entry, text, callback, scope, ClassifierBase.updateChangedFlags(9));
                    return unit;
                }
            case 16:
                {
                    Function1 onChange = (Function1) first;
                    MutableState state = (MutableState) second;
                    MutableState state2 = (MutableState) third;
                    Composer scope = (Composer) arg;
                    int changed = (Integer) arg1;
                    boolean dirty = (changed & 3) != 2 ? true : falseValue;
                    int forced = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(dirty, forced)) {
                        boolean callbackChanged = composer.changed(onChange);
                        Object remembered = composer.rememberedValue();
                        if (callbackChanged || remembered == empty) {
                            // The callback is rebuilt only when onChange changes; the two states
                            // are captured once, at creation.
                            remembered = new ChangeCallback(onChange, state, state2, (byte) 19);
                            composer.updateRememberedValue(remembered);
                        }
                        ChannelFactory.create((Function0) remembered, null, false, null, null, null,
                                IconBuilder.ACTION_CONTENT, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                {
                    ReaderConfig config = (ReaderConfig) first;
                    ReaderConfig.ClickFlipType type = (ReaderConfig.ClickFlipType) second;
                    String label = (String) third;
                    Composer scope = (Composer) arg;
                    int changed = (Integer) arg1;
                    boolean dirty = (changed & 3) != 2;
                    int forced = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(dirty, forced)) {
                        long fontSize = TextUnits.sp(13);
                        Modifier textModifier = PaddingModifier.padding(modifier, 10.0F);
                        long color;
                        // Highlight the option that matches the current click-flip type.
                        if (config.getClickFlipType() == type) {
                            composer.startReplaceGroup(-1705342244);
                            color = ColorSchemeRoles.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        } else {
                            composer.startReplaceGroup(-1705340932);
                            color = ColorSchemeRoles.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        }
                        composer.endReplaceGroup();
                        Texts.text(label, textModifier, color, fontSize, null, 0L, 3, 0L, 0, false,
                                0, 0, null, composer, 3120, 0, 130544);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                {
                    // The list is iterated as plain Strings; an element of another type throws
                    // ClassCastException.
                    Iterable iterable = (List) first;
                    IndexState selection = (ScrollState) second;
                    CoroutineScope coroutineScope = (CoroutineScope) third;
                    Composer scope = (Composer) arg;
                    int changed = (Integer) arg1;
                    boolean dirty = (changed & 3) != 2;
                    int forced = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(dirty, forced)) {
                        int index = 0;
                        for (Object item : iterable) {
                            int nextIndex = index + 1;
                            // The index becomes negative only after it wraps past
                            // Integer.MAX_VALUE elements, and that case throws rather than
                            // producing wrong indices.
                            if (index < 0) {
                                CollectionUtils.throwIndexOverflow();
                                throw null;
                            }
                            String text = (String) item;
                            boolean selected = selection.intValue2() == index;
                            // Each item keeps its own remembered slot, keyed also by index, so
                            // every chip's handler selects its own position. The non-short-circuit
                            // OR records all three inputs.
                            boolean inputsChanged = composer.changed(coroutineScope) | composer.changed(selection)
                                    | composer.changed(index);
                            Object remembered = composer.rememberedValue();
                            if (inputsChanged || remembered == empty) {
                                remembered = new MultiActionRunnable(coroutineScope, selection, index, (byte) 5);
                                composer.updateRememberedValue(remembered);
                            }
                            ChipButton.render(selected, (Function0) remembered, null, false,
                                    composableLambda(-805520451, new TextLabelLambda(text, (byte) 14), composer),
                                    0L, ColorSchemeRoles.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer,
                                    24576, 364);
                            index = nextIndex;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    ReaderConfig.DownsampleTier tier = (ReaderConfig.DownsampleTier) first;
                    String label = (String) second;
                    MutableState configState = (MutableState) third;
                    Composer scope = (Composer) arg;
                    int changed = (Integer) arg1;
                    boolean dirty = (changed & 3) != 2;
                    int forced = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(dirty, forced)) {
                        long fontSize = TextUnits.sp(13);
                        Modifier textModifier = PaddingModifier.padding(modifier, 12.0F);
                        long color;
                        // Highlight the option that matches the current downsample tier.
                        if (((ReaderConfig) configState.getValue()).getDownsampleTier() == tier) {
                            composer.startReplaceGroup(1907162599);
                            color = ColorSchemeRoles.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        } else {
                            composer.startReplaceGroup(1907163911);
                            color = ColorSchemeRoles.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        }
                        composer.endReplaceGroup();
                        Texts.text(label, textModifier, color, fontSize, null, 0L, 3, 0L, 0, false,
                                0, 0, null, composer, 3120, 0, 130544);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                {
                    ArrayList list = (ArrayList) first;
                    Function1 onClick = (Function1) second;
                    Function0 callback = (Function0) third;
                    Composer scope = (Composer) arg;
                    ((Integer) arg1).getClass();
                    FlowBuilders.renderGrid(list, onClick, callback, scope, ClassifierBase.updateChangedFlags(385));
                    return unit;
                }
            case 21:
                {
                    FloatHolder consumed = (FloatHolder) first;
                    ActionDispatcher2 dispatcher = (ActionDispatcher2) second;
                    ScrollDelta scrollDelta = (ScrollDelta) third;
                    float floatValue = (Float) arg;
                    ((Float) arg1).getClass();
                    // arg is a running total, and only the part not yet consumed is requested. For
                    // example, with arg 10 and consumed 4, a delta of 6 is sent. arg1 is only
                    // checked to be a Float.
                    long pixels = dispatcher.toPixelBits(dispatcher.toDelta(floatValue - consumed.value));
                    ActionDispatcher2 target = scrollDelta.dispatcher;
                    // The target may apply less than it was asked for. Only the applied amount is
                    // added, so the rest is requested again on the next call; with 5 applied out
                    // of 6, consumed becomes 9.
                    float applied = dispatcher.toDelta(dispatcher.fromPixel(target.dispatch(target.delegate, pixels, 1)));
                    consumed.value += applied;
                    return unit;
                }
            case 22:
                {
                    ImageVector icon = (ImageVector) first;
                    String text = (String) second;
                    ComposableLambda content = (ComposableLambda) third;
                    Composer scope = (Composer) arg;
                    ((Integer) arg1).getClass();
                    ElevationKt.card(icon, text, content, scope, ClassifierBase.updateChangedFlags(433));
                    return unit;
                }
            default:
                {
                    Context context = (Context) first;
                    CoroutineScope coroutineScope = (CoroutineScope) second;
                    List list = (List) third;
                    Composer scope = (Composer) arg;
                    ((Integer) arg1).getClass();
                    CacheSettingsUi.cacheSettingsScreen(context, coroutineScope, list, scope,
                            ClassifierBase.updateChangedFlags(1));
                    return unit;
                }
        }
    }

    /** A spacer of the given height, then the label state's text. */
    private static Object label(Modifier modifier, float height, Composer composer, MutableState state) {
        SpacerKt.Spacer(PaddingModifier.height(modifier, height), composer, 6);
        return state.getValue();
    }

    /** The count between the two text pieces. */
    private static String surround(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }

    private static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    /**
     * This overload ignores flags and stores the same fields as the four-argument constructor.
     */
    public DispatchLambda5(Object first, Object second, Object third, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
