/*
 * Implements one two-argument composable lambda class whose kind byte, fixed at construction,
 * picks which body invoke runs, and each body casts the three captured objects to the types that
 * kind expects. Kind 6 lays out a full-width row holding a remembered canvas drawing, a label
 * taken from state and a count line. Kind 7 builds a top bar from two keyed composable lambdas.
 * Kinds 17 and 19 draw one option label, colored primary when it matches the current reader
 * setting and onSurface otherwise. The default passes the captured objects to the cache settings
 * screen. Every body except the default first asks the composer whether to run and skips its group
 * when nothing changed.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.SpacerKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.activity.compose.ManagedActivityResultLauncher;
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


import io.ktor.http.content.OutgoingContent;
import io.ktor.server.engine.BaseApplicationResponse;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;

// Two-argument lambda shared by many call sites; the kind byte picks the body to run.
public final class DispatchLambda5 implements Function2 {
    /**
     * Selects which body invoke runs; values 6, 7, 17 and 19 have their own case (the others wait
     * in DispatchLambda5Unbuilt.txt) and any other value runs the cache settings screen in the
     * default branch.
     */
    public final byte kind;
    /**
     * The type depends on kind: a scan state, a callback, a reader config, a downsample tier or a
     * context, and invoke casts it without checking, so a mismatch throws ClassCastException.
     */
    public final Object first;
    /**
     * Cast per kind to a label state, a result launcher, a click-flip type, a label string or a
     * coroutine scope.
     */
    public final Object second;
    /**
     * Cast per kind to an int count state, a mutable state, a label string, a config state or a
     * list.
     */
    public final Object third;

    /**
     * Stores the captured objects and kind as given; nothing is checked until invoke casts them.
     */
    public DispatchLambda5(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * arg is the Composer and arg1 the boxed changed flags; every branch returns Unit.
     */
    @Override
    public final Object invoke(Object arg, Object arg1) {
        byte kind = this.kind;
        Modifier modifier = Modifier.Companion;
        // Value the composer returns for a slot that has never been remembered; kind 6 compares
        // against it by identity.
        Object empty = ComposerSentinels.EMPTY;
        boolean falseValue = false;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 6:
                {
                    androidx.compose.runtime.State scanState = (androidx.compose.runtime.State) first;
                    MutableState labelState = (MutableState) second;
                    androidx.compose.runtime.MutableIntState countProperty = (androidx.compose.runtime.MutableIntState) third;
                    Composer scope = (Composer) arg;
                    int changed = (Integer) arg1;
                    // A low two-bit value of 2 means the caller saw no parameter change, any other
                    // value marks the body dirty, and the low bit is passed as the force flag so
                    // shouldExecute can still run it.
                    boolean dirty = (changed & 3) != 2 ? true : falseValue;
                    int forced = changed & 1;
                    Composer composer = scope;
                    if (composer.shouldExecute(dirty, forced)) {
                        androidx.compose.ui.Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                        Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
                        int keyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // Opens the row's layout node, creating a new one on first composition and
                        // reusing the existing one otherwise; the updates below then write measure
                        // policy, locals, key hash and modifier into it.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                        Function2 update = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only while inserting or when the remembered
                        // value differs, so an unchanged key costs no node update.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            NodeUpdater.updateKeyHash(keyHash, composer, keyHash, update);
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        Modifier iconModifier = PaddingModifier.size(modifier, 64.0F);
                        // The draw lambda is rebuilt only when scanState changes or the slot still
                        // holds the sentinel, so recompositions with the same state reuse the
                        // stored instance.
                        boolean stateChanged = composer.changed(scanState);
                        Object remembered = composer.rememberedValue();
                        if (stateChanged || remembered == empty) {
                            remembered = new ActionDispatcher3((byte) 24, scanState);
                            composer.updateRememberedValue(remembered);
                        }
                        CanvasKt.Canvas(iconModifier, (Function1) remembered, composer, 6);
                        // label is evaluated as an argument, so its 12 dp spacer is emitted before
                        // this text appears.
                        ActionButton.Text((String) label(modifier, 12.0F, composer, labelState), null, 0L,
                                TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                        SpacerKt.Spacer(PaddingModifier.height(modifier, 6.0F), composer, 6);
                        // Places the current count between the fixed prefix and suffix, so a count
                        // of 5 yields prefix + "5" + suffix.
                        String countText = surround(countProperty.getIntValue(),
                                "\u5df2\u53d1\u73b0 ", " \u672c\u6f2b\u753b");
                        long fontSize = TextUnitKt.getSp(14);
                        ActionButton.Text(countText, null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())),
                                fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                        // Closes the row node opened above; the canvas, spacers and texts composed
                        // between startNode and endNode become its children.
                        composer.endNode();
                    } else {
                        // Nothing changed and nothing forced, so the composer jumps past this
                        // group and keeps what it emitted last time.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    Function0 callback = (Function0) first;
                    ManagedActivityResultLauncher configHolder = (ManagedActivityResultLauncher) second;
                    MutableState state = (MutableState) third;
                    Composer scope = (Composer) arg;
                    int changed = (Integer) arg1;
                    boolean dirty = (changed & 3) != 2 ? true : falseValue;
                    int forced = changed & 1;
                    Composer composer = scope;
                    if (composer.shouldExecute(dirty, forced)) {
                        // The two lambdas use fixed keys so the composer finds the same instances
                        // on recomposition; one wraps the callback, the other the launcher and
                        // state.
                        LocalFolderBars.topBar(ComposableParts.pageTitle,
                                composableLambda(-1213600996, new ListItemActions(callback, (byte) 8), composer),
                                composableLambda(1325852307, new ComposeLambdaBlock(configHolder, state, (byte) 2),
                                        composer),
                                composer, 0);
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
                    Composer composer = scope;
                    if (composer.shouldExecute(dirty, forced)) {
                        long fontSize = TextUnitKt.getSp(13);
                        Modifier textModifier = PaddingModifier.padding(modifier, 10.0F);
                        long color;
                        // Highlight the option that matches the current click-flip type.
                        if (config.getClickFlipType() == type) {
                            // Each branch opens a replace group with its own key, so switching
                            // between matched and unmatched replaces the group instead of reusing
                            // the other branch's slots.
                            composer.startReplaceGroup(-1705342244);
                            color = ColorSchemeRoles.primary(composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        } else {
                            composer.startReplaceGroup(-1705340932);
                            color = ColorSchemeRoles.onSurface(composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        }
                        // Closes whichever group either branch opened; it must run before the text
                        // is emitted.
                        composer.endReplaceGroup();
                        ActionButton.Text(label, textModifier, color, fontSize, null, 0L, 3, 0L, 0, false,
                                0, 0, null, composer, 3120, 0, 130544);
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
                    Composer composer = scope;
                    if (composer.shouldExecute(dirty, forced)) {
                        long fontSize = TextUnitKt.getSp(13);
                        Modifier textModifier = PaddingModifier.padding(modifier, 12.0F);
                        long color;
                        // Highlight the option that matches the current downsample tier.
                        if (((ReaderConfig) configState.getValue()).getDownsampleTier() == tier) {
                            // Separate keys per branch, for the same reason as in kind 17.
                            composer.startReplaceGroup(1907162599);
                            color = ColorSchemeRoles.primary(composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        } else {
                            composer.startReplaceGroup(1907163911);
                            color = ColorSchemeRoles.onSurface(composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        }
                        composer.endReplaceGroup();
                        ActionButton.Text(label, textModifier, color, fontSize, null, 0L, 3, 0L, 0, false,
                                0, 0, null, composer, 3120, 0, 130544);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Context context = (Context) first;
                    CoroutineScope coroutineScope = (CoroutineScope) second;
                    List list = (List) third;
                    Composer scope = (Composer) arg;
                    ((Integer) arg1).getClass();
                    // The screen gets flags computed by updateChangedFlags from 1, the force bit,
                    // instead of the caller's flags.
                    CacheSettingsUi.cacheSettingsScreen(context, coroutineScope, list, scope,
                            RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
        }
    }

    /** A spacer of the given height, then the label state's text. */
    private static Object label(Modifier modifier, float height, Composer composer, MutableState state) {
        // Emitted before the value is read, which places the spacer above the text that shows the
        // returned value.
        SpacerKt.Spacer(PaddingModifier.height(modifier, height), composer, 6);
        // Returned as Object; the caller casts it to String, so the state must hold a string.
        return state.getValue();
    }

    /** The count between the two text pieces. */
    private static String surround(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }

    /**
     * Wraps block in a tracked composable lambda remembered under key in this composer; the same
     * key on later compositions returns the same instance with block updated.
     */
    private static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    /**
     * Stores the same fields as the four-argument constructor; flags has no effect on them.
     */
    public DispatchLambda5(Object first, Object second, Object third, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
