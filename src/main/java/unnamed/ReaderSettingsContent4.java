/*
 * Builds one part of the reader settings screen as a Compose lambda whose branch is picked by the
 * byte tag given at construction. Any tag other than 0 emits a settings group titled "显示". That
 * group's content is a new instance of this class with tag 0 and the same context, reader config
 * state, continue-read state and preferences. Tag 0 emits that content in three parts. First comes
 * a row of three background cards, each with a remembered ClickLambda for its option and
 * highlighted when it matches the current config. Then come two rows, each pairing a title and
 * subtitle with a switch bound to a boolean preference.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.collections.ArraysKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvatix.data.ReaderConfig;
import com.dorvatix.data.ReaderConfigKt;

import java.util.Iterator;
import androidx.compose.foundation.layout.SizeKt;

public final class ReaderSettingsContent4 implements SuspendFunction3 {
    /**
     * Branch selector for invoke: 0 renders the group content, and any other value renders the
     * enclosing group.
     */
    public final byte $state;
    public final Context context;
    /**
     * Holds the current ReaderConfig; each card compares its option against this value's
     * background during composition.
     */
    public final MutableState readerConfigState;
    /**
     * Only its int value is read, as a key: when it changes, both switch states are obtained again
     * from PreferenceStates.
     */
    public final MutableState continueReadState;
    /**
     * Passed to PreferenceStates.rememberBoolean for both switches and to each PrefWriter toggle
     * callback.
     */
    public final SharedPreferences sharedPreferences;

    public ReaderSettingsContent4(Context context, MutableState readerConfigState, MutableState continueReadState, SharedPreferences sharedPreferences, byte arguments) {
        this.$state = arguments;
        this.context = context;
        this.readerConfigState = readerConfigState;
        this.continueReadState = continueReadState;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Receives the scope, the Composer and the packed changed flags as Objects. The scope is only
     * null-checked through getClass, and every path returns Unit.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        byte state = this.$state;
        Unit unit = Unit.INSTANCE;
        MutableState continueReadState = this.continueReadState;
        SharedPreferences sharedPreferences = this.sharedPreferences;
        MutableState readerConfigState = this.readerConfigState;
        Context context = this.context;
        switch (state) {
            case 0: {
                Object SettingsCard = scope;
                Composer composerScopeImpl = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                SettingsCard.getClass();
                // Compose skip test: dirty is false only when bits 0 and 4 of the changed mask
                // read exactly 16. So 16 gives false, while 0, 1 or 17 give true. shouldExecute
                // then decides between running the body and skipping to the group end.
                boolean dirty = (intValue & 17) != 16;
                if (composerScopeImpl.shouldExecute(dirty, intValue & 1)) {
                    // The array order fixes the left-to-right card order; asIterable wraps it for
                    // the loop below.
                    ObjectPair[] options = new ObjectPair[3];
                    options[0] = new ObjectPair("默认", ReaderConfig.ReadBackground.WHITE);
                    options[1] = new ObjectPair("纯白", ReaderConfig.ReadBackground.PURE_WHITE);
                    options[2] = new ObjectPair("纯黑", ReaderConfig.ReadBackground.DARK);
                    Iterable asIterable = ArraysKt.asIterable(options);
                    Modifier modifierCompanion = Modifier.Companion;

                    // Row with one selectable card per background option.
                    Modifier optionsRowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 10.0f, 1);
                    // Cards are spaced 8 apart and aligned to the top of the row.
                    MeasurePolicy optionsRowPolicy = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(8.0f), Alignment.Companion.getTop(), composerScopeImpl, 6);
                    int optionsRowKeyHash = composerScopeImpl.getCompoundKeyHash();
                    CompositionLocalMap optionsRowLocals = composerScopeImpl.getCurrentCompositionLocalMap();
                    Modifier optionsRowMaterialized = ComposedModifierKt.materializeModifier(composerScopeImpl, optionsRowModifier);
                    Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    // Layout-node emission: on first composition a new node is made with the
                    // constructor, otherwise the node already at this slot is reused. The node
                    // stays open until the matching endNode after the loop.
                    composerScopeImpl.startReusableNode();
                    if (composerScopeImpl.getInserting()) {
                        composerScopeImpl.createNode(nodeConstructor);
                    } else {
                        composerScopeImpl.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composerScopeImpl, setMeasurePolicy, optionsRowPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composerScopeImpl, setLocals, optionsRowLocals);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is pushed to the node only on insert or when it differs from
                    // the remembered one, so recompositions with an unchanged hash skip the
                    // setter.
                    if (composerScopeImpl.getInserting() || !Intrinsics.areEqual(composerScopeImpl.rememberedValue(), optionsRowKeyHash)) {
                        composerScopeImpl.updateRememberedValue(optionsRowKeyHash); composerScopeImpl.apply(optionsRowKeyHash, setKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composerScopeImpl, setModifier, optionsRowMaterialized);
                    // Groups the per-option slots so each card's remembered values keep stable
                    // positions; it is closed right after the loop.
                    composerScopeImpl.startReplaceGroup(2034946608);
                    Iterator iterator = asIterable.iterator();
                    // Sentinel for a slot that has never been written, used to detect the first
                    // composition of each remembered callback.
                    Object empty = ComposerSentinels.EMPTY;
                    while (iterator.hasNext()) {
                        ObjectPair option = (ObjectPair) iterator.next();
                        String label = (String) option.first;
                        ReaderConfig.ReadBackground readBackground = (ReaderConfig.ReadBackground) option.second;
                        // Swatch colour for the option, passed into BackgroundOptionContent for
                        // the card body.
                        long backgroundColor = ReaderConfigKt.mapReadBackgroundToColor(readBackground);
                        // Enum identity check against the live config. Reading the state here ties
                        // recomposition of this content to config changes.
                        boolean selected = ((ReaderConfig) readerConfigState.getValue()).getReadBackground() == readBackground;
                        // Weight 1 with fill gives each of the three cards an equal share of the
                        // row width.
                        Modifier layoutWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                        // The click callback is rebuilt only when this option's ordinal or the
                        // context instance changed, or when the slot is still empty. Otherwise the
                        // remembered instance is reused.
                        boolean invalid = composerScopeImpl.changed(readBackground.ordinal()) | composerScopeImpl.changedInstance(context);
                        Object onClick = composerScopeImpl.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new ClickLambda(readBackground, context, readerConfigState, (byte) 25);
                            composerScopeImpl.updateRememberedValue(onClick);
                        }
                        Modifier cardModifier = ModifierBridgesKt.labelledClickable(layoutWeight, false, null, (Function0) onClick, 15);
                        // Card shape is the theme's medium shape read from LocalShapes.
                        Shape cardShape = composerScopeImpl.consume(ShapesKt.getLocalShapes()).getMedium();
                        long containerColor;
                        // Each colour branch opens its own replace group with a distinct key, and
                        // both share the single endReplaceGroup below. This lets the slot table
                        // tell the selected path from the unselected one.
                        if (selected) {
                            composerScopeImpl.startReplaceGroup(-850474497);
                            containerColor = ColorSchemeRoles.primary(composerScopeImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                        } else {
                            composerScopeImpl.startReplaceGroup(-850473242);
                            containerColor = ColorSchemeRoles.surfaceVariant(composerScopeImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                        }
                        composerScopeImpl.endReplaceGroup();
                        // Selected cards are raised to 4 and others stay at 0, on top of the
                        // primary versus surfaceVariant container colour.
                        float elevation = selected ? 4.0f : 0.0f;
                        // The card body is a remembered composable lambda built from the label,
                        // swatch colour and selection flag.
                        SurfaceWrapperKt.SurfaceWrapper(cardModifier, cardShape, containerColor, 0L, elevation, 0.0f, null,
                                ComposableLambdaKt.rememberComposableLambda(-1555458147, true, new BackgroundOptionContent(label, backgroundColor, selected), composerScopeImpl, 54), 104, composerScopeImpl, 0);
                    }
                    composerScopeImpl.endReplaceGroup();
                    composerScopeImpl.endNode();

                    // Home screen "continue reading" switch.
                    boolean homeKeyChanged = composerScopeImpl.changed(((Number) continueReadState.getValue()).intValue());
                    Object homeRemembered = composerScopeImpl.rememberedValue();
                    MutableState homeContinueRead = (MutableState) (!homeKeyChanged && homeRemembered != empty ? homeRemembered : PreferenceStates.rememberBoolean(sharedPreferences, "home_continue_read", true, composerScopeImpl));
                    Modifier homeRowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 10.0f, 1);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
                    // Space-between with vertical centring pushes the text column to the start of
                    // the row and the switch to the end.
                    MeasurePolicy homeRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composerScopeImpl, 54);
                    int homeRowKeyHash = composerScopeImpl.getCompoundKeyHash();
                    CompositionLocalMap homeRowLocals = composerScopeImpl.getCurrentCompositionLocalMap();
                    Modifier homeRowMaterialized = ComposedModifierKt.materializeModifier(composerScopeImpl, homeRowModifier);
                    composerScopeImpl.startReusableNode();
                    if (composerScopeImpl.getInserting()) {
                        composerScopeImpl.createNode(nodeConstructor);
                    } else {
                        composerScopeImpl.useNode();
                    }
                    NodeUpdater.set(composerScopeImpl, setMeasurePolicy, homeRowPolicy);
                    NodeUpdater.set(composerScopeImpl, setLocals, homeRowLocals);
                    if (composerScopeImpl.getInserting() || !Intrinsics.areEqual(composerScopeImpl.rememberedValue(), homeRowKeyHash)) {
                        composerScopeImpl.updateRememberedValue(homeRowKeyHash); composerScopeImpl.apply(homeRowKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(composerScopeImpl, setModifier, homeRowMaterialized);
                    // Weight 1 lets the text column take the width left over after the switch is
                    // measured.
                    Modifier homeTextModifier = RowWeights.weight(modifierCompanion, 1.0f);
                    Alignment.Horizontal start = Alignment.Companion.getStart();
                    Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                    MeasurePolicy homeColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composerScopeImpl, 0);
                    int homeColumnKeyHash = composerScopeImpl.getCompoundKeyHash();
                    CompositionLocalMap homeColumnLocals = composerScopeImpl.getCurrentCompositionLocalMap();
                    Modifier homeColumnMaterialized = ComposedModifierKt.materializeModifier(composerScopeImpl, homeTextModifier);
                    composerScopeImpl.startReusableNode();
                    if (composerScopeImpl.getInserting()) {
                        composerScopeImpl.createNode(nodeConstructor);
                    } else {
                        composerScopeImpl.useNode();
                    }
                    NodeUpdater.set(composerScopeImpl, setMeasurePolicy, homeColumnPolicy);
                    NodeUpdater.set(composerScopeImpl, setLocals, homeColumnLocals);
                    if (composerScopeImpl.getInserting() || !Intrinsics.areEqual(composerScopeImpl.rememberedValue(), homeColumnKeyHash)) {
                        composerScopeImpl.updateRememberedValue(homeColumnKeyHash); composerScopeImpl.apply(homeColumnKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(composerScopeImpl, setModifier, homeColumnMaterialized);
                    // Title line at 16sp in the default text colour.
                    ActionButton.Text("\u9996\u9875\u300c\u7ee7\u7eed\u9605\u8bfb\u300d", null, 0L, TextUnitKt.getSp(16), null, 0L, null,
                            0L, 0, false, 0, 0, null, composerScopeImpl, 3078, 0, 131062);
                    // Subtitle at 12sp, drawn in the colour scheme's onSurfaceVariant role.
                    long smallTextSize = TextUnitKt.getSp(12);
                                        ActionButton.Text("\u4e66\u67b6\u53f3\u4e0b\u89d2\u7684\u7ee7\u7eed\u9605\u8bfb\u6309\u94ae\uff08\u5168\u5c40\u6700\u8fd1\u9605\u8bfb\u7684\u4e00\u672c\u4e66\uff09",
                            null, ColorSchemeRoles.onSurfaceVariant(composerScopeImpl.consume(ColorSchemeKt.getLocalColorScheme())), smallTextSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerScopeImpl, 3078, 0,
                            131058);
                    // Closes the text column; the switch that follows is its sibling inside the
                    // row.
                    composerScopeImpl.endNode();
                    boolean homeChecked = (Boolean) homeContinueRead.getValue();
                    // The toggle callback is rebuilt when the switch state object or the
                    // preferences instance changes, or when the slot is empty.
                    boolean homeToggleInvalid = composerScopeImpl.changed(homeContinueRead) | composerScopeImpl.changedInstance(sharedPreferences);
                    Object homeOnToggle = composerScopeImpl.rememberedValue();
                    if (homeToggleInvalid || homeOnToggle == empty) {
                        // Tag 13 here and tag 14 in the in-book row give PrefWriter distinct tags
                        // for the two switches.
                        homeOnToggle = new PrefWriter(sharedPreferences, homeContinueRead, (byte) 13);
                        composerScopeImpl.updateRememberedValue(homeOnToggle);
                    }
                    // Renders the switch with the preference value as its checked state and the
                    // remembered callback.
                    ToggleSwitchContentKt.ToggleSwitchContent(homeChecked, (Function1) homeOnToggle, null, false, 124, composerScopeImpl, 0);
                    // Closes the home row.
                    composerScopeImpl.endNode();

                    // In-book "continue reading" switch.
                    boolean inBookKeyChanged = composerScopeImpl.changed(((Number) continueReadState.getValue()).intValue());
                    Object inBookRemembered = composerScopeImpl.rememberedValue();
                    MutableState inBookContinueRead = (MutableState) (!inBookKeyChanged && inBookRemembered != empty ? inBookRemembered : PreferenceStates.rememberBoolean(sharedPreferences, "inbook_continue_read", true, composerScopeImpl));
                    Modifier inBookRowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 10.0f, 1);
                    MeasurePolicy inBookRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composerScopeImpl, 54);
                    int inBookRowKeyHash = composerScopeImpl.getCompoundKeyHash();
                    CompositionLocalMap inBookRowLocals = composerScopeImpl.getCurrentCompositionLocalMap();
                    Modifier inBookRowMaterialized = ComposedModifierKt.materializeModifier(composerScopeImpl, inBookRowModifier);
                    composerScopeImpl.startReusableNode();
                    if (composerScopeImpl.getInserting()) {
                        composerScopeImpl.createNode(nodeConstructor);
                    } else {
                        composerScopeImpl.useNode();
                    }
                    NodeUpdater.set(composerScopeImpl, setMeasurePolicy, inBookRowPolicy);
                    NodeUpdater.set(composerScopeImpl, setLocals, inBookRowLocals);
                    if (composerScopeImpl.getInserting() || !Intrinsics.areEqual(composerScopeImpl.rememberedValue(), inBookRowKeyHash)) {
                        composerScopeImpl.updateRememberedValue(inBookRowKeyHash); composerScopeImpl.apply(inBookRowKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(composerScopeImpl, setModifier, inBookRowMaterialized);
                    Modifier inBookTextModifier = RowWeights.weight(modifierCompanion, 1.0f);
                    MeasurePolicy inBookColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composerScopeImpl, 0);
                    int inBookColumnKeyHash = composerScopeImpl.getCompoundKeyHash();
                    CompositionLocalMap inBookColumnLocals = composerScopeImpl.getCurrentCompositionLocalMap();
                    Modifier inBookColumnMaterialized = ComposedModifierKt.materializeModifier(composerScopeImpl, inBookTextModifier);
                    composerScopeImpl.startReusableNode();
                    if (composerScopeImpl.getInserting()) {
                        composerScopeImpl.createNode(nodeConstructor);
                    } else {
                        composerScopeImpl.useNode();
                    }
                    NodeUpdater.set(composerScopeImpl, setMeasurePolicy, inBookColumnPolicy);
                    NodeUpdater.set(composerScopeImpl, setLocals, inBookColumnLocals);
                    if (composerScopeImpl.getInserting() || !Intrinsics.areEqual(composerScopeImpl.rememberedValue(), inBookColumnKeyHash)) {
                        composerScopeImpl.updateRememberedValue(inBookColumnKeyHash); composerScopeImpl.apply(inBookColumnKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(composerScopeImpl, setModifier, inBookColumnMaterialized);
                    ActionButton.Text("\u4e66\u5185\u300c\u7ee7\u7eed\u9605\u8bfb\u300d", null, 0L, TextUnitKt.getSp(16), null, 0L, null,
                            0L, 0, false, 0, 0, null, composerScopeImpl, 3078, 0, 131062);
                    long smallTextSize2 = TextUnitKt.getSp(12);
                    ActionButton.Text("\u6253\u5f00\u6587\u4ef6\u5939\u5c42\u7ea7\u65f6\u663e\u793a\u7ee7\u7eed\u9605\u8bfb\u5165\u53e3\uff0c\u76f4\u8fbe\u5f53\u524d\u5c42\u53ca\u4ee5\u4e0b\u6700\u8fd1\u9605\u8bfb\u7684\u90a3\u4e00\u5377",
                            null, ColorSchemeRoles.onSurfaceVariant(composerScopeImpl.consume(ColorSchemeKt.getLocalColorScheme())), smallTextSize2, null, 0L, null, 0L, 0, false, 0, 0, null, composerScopeImpl, 3078, 0,
                            131058);
                    composerScopeImpl.endNode();
                    boolean inBookChecked = (Boolean) inBookContinueRead.getValue();
                    boolean inBookToggleInvalid = composerScopeImpl.changed(inBookContinueRead) | composerScopeImpl.changedInstance(sharedPreferences);
                    Object inBookOnToggle = composerScopeImpl.rememberedValue();
                    if (inBookToggleInvalid || inBookOnToggle == empty) {
                        inBookOnToggle = new PrefWriter(sharedPreferences, inBookContinueRead, (byte) 14);
                        composerScopeImpl.updateRememberedValue(inBookOnToggle);
                    }
                    ToggleSwitchContentKt.ToggleSwitchContent(inBookChecked, (Function1) inBookOnToggle, null, false, 124, composerScopeImpl, 0);
                    // Closes the in-book row; this case emits three sibling rows into the caller's
                    // layout.
                    composerScopeImpl.endNode();
                    return unit;
                }
                // Nothing changed and skipping is allowed, so the previous output of this group is
                // kept.
                composerScopeImpl.skipToGroupEnd();
                return unit;
            }
            // Outer branch: the same skip test as case 0, then the settings group whose content is
            // a tag-0 copy of this object.
            default: {
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Integer) changedArg).intValue();
                Object SettingsGroup = scope;
                SettingsGroup.getClass();
                if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
                    // The content lambda is remembered under a fixed key, so across recompositions
                    // it is updated rather than recreated. It carries the same four captured
                    // values into case 0.
                    CacheSettingsUi.settingsGroup("显示", ComposableLambdaKt.rememberComposableLambda(-1853541541, true, new ReaderSettingsContent4(context, readerConfigState, continueReadState, sharedPreferences, (byte) 0), composer, 54), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
