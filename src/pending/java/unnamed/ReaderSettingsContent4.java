package unnamed;

import androidx.compose.material3.ColorScheme;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvatix.data.ReaderConfig;
import com.dorvatix.data.ReaderConfigKt;

import java.util.Iterator;

/**
 * One class serves two bodies, chosen by $state. Value 0 draws the background options and the two
 * switches. Any other value draws the settings group, which nests a new instance with state 0.
 */
public final class ReaderSettingsContent4 implements SuspendFunction3 {
    public final byte $state;
    public final Context context;
    public final MutableState readerConfigState;
    public final MutableState continueReadState;
    public final SharedPreferences sharedPreferences;

    public ReaderSettingsContent4(Context context, MutableState readerConfigState, MutableState continueReadState, SharedPreferences sharedPreferences, byte arguments) {
        this.$state = arguments;
        this.context = context;
        this.readerConfigState = readerConfigState;
        this.continueReadState = continueReadState;
        this.sharedPreferences = sharedPreferences;
    }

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
                FolderItem SettingsCard = (FolderItem) scope;
                ComposerScopeImpl composerScopeImpl = (ComposerScopeImpl) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                SettingsCard.getClass();
                // The body runs only when shouldExecute agrees. Otherwise the whole group is
                // skipped through skipToGroupEnd.
                boolean dirty = (intValue & 17) != 16;
                if (composerScopeImpl.shouldExecute(intValue & 1, dirty)) {
                    // The order of this array sets the order of the cards on screen.
                    ObjectPair[] options = new ObjectPair[3];
                    options[0] = new ObjectPair("默认", ReaderConfig.ReadBackground.WHITE);
                    options[1] = new ObjectPair("纯白", ReaderConfig.ReadBackground.PURE_WHITE);
                    options[2] = new ObjectPair("纯黑", ReaderConfig.ReadBackground.DARK);
                    Iterable asIterable = CollectionUtils.asIterable(options);
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;

                    // Row with one selectable card per background option.
                    Modifier2 optionsRowModifier = IconBuilder.withSize(PaddingModifier.padding(modifierCompanion, 1.0f), 0.0f, 10.0f, 1);
                    RowMeasurePolicy optionsRowPolicy = RowPolicies.rowMeasurePolicy(new ButtonStyle(8.0f, true, new SwitchLambda2((byte) 6)), Alignments.TOP, composerScopeImpl, 6);
                    int optionsRowKeyHash = Long.hashCode(composerScopeImpl.compoundKeyHash);
                    CompositionLocals optionsRowLocals = composerScopeImpl.currentLocals();
                    Modifier2 optionsRowMaterialized = ModifierFactory.materialize(composerScopeImpl, optionsRowModifier);
                    NodeConstructor nodeConstructor = NodeSetters.constructor;
                    // Every layout node here follows the same steps. A node is created while
                    // inserting and reused otherwise. Measure policy, locals and modifier are set,
                    // but the key hash only when inserting or when the remembered hash differs.
                    composerScopeImpl.startReusableNode();
                    if (composerScopeImpl.inserting) {
                        composerScopeImpl.createNode(nodeConstructor);
                    } else {
                        composerScopeImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    Updater.set(composerScopeImpl, setMeasurePolicy, optionsRowPolicy);
                    NodeSetter setLocals = NodeSetters.setLocals;
                    Updater.set(composerScopeImpl, setLocals, optionsRowLocals);
                    NodeSetter setKeyHash = NodeSetters.setKeyHash;
                    if (composerScopeImpl.inserting || !ObjectsUtil.areEqual(composerScopeImpl.rememberedValue(), optionsRowKeyHash)) {
                        CompositeKeys.updateKeyHash(optionsRowKeyHash, composerScopeImpl, optionsRowKeyHash, setKeyHash);
                    }
                    NodeSetter setModifier = NodeSetters.setModifier;
                    Updater.set(composerScopeImpl, setModifier, optionsRowMaterialized);
                    // The replace group wraps the loop so that its slots stay separate from the
                    // rows that follow. It is closed by the endGroup(false) after the loop.
                    composerScopeImpl.startReplaceGroup(2034946608);
                    Iterator iterator = asIterable.iterator();
                    Marker empty = RememberSentinel.EMPTY;
                    while (iterator.hasNext()) {
                        ObjectPair option = (ObjectPair) iterator.next();
                        String label = (String) option.first;
                        ReaderConfig.ReadBackground readBackground = (ReaderConfig.ReadBackground) option.second;
                        long backgroundColor = ReaderConfigKt.mapReadBackgroundToColor(readBackground);
                        boolean selected = ((ReaderConfig) readerConfigState.getValue()).getReadBackground() == readBackground;
                        LayoutWeight layoutWeight = new LayoutWeight(1.0f, true);
                        // The click callback is rebuilt when the option's ordinal or the context
                        // changes, or on first composition. Otherwise the remembered instance is
                        // reused.
                        boolean invalid = composerScopeImpl.changedInt(readBackground.ordinal()) | composerScopeImpl.changedInstance(context);
                        Object onClick = composerScopeImpl.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new ClickLambda(readBackground, context, readerConfigState, (byte) 25);
                            composerScopeImpl.updateRememberedValue(onClick);
                        }
                        Modifier2 cardModifier = ModifierFactory.clickable(layoutWeight, false, null, (ActionCallback) onClick, 15);
                        Shape cardShape = ((ShapeScheme) composerScopeImpl.consume(ShapesLocal.local)).cardShape;
                        long containerColor;
                        // The two branches open replace groups with different keys, so the slots
                        // of the selected and unselected paths never mix. One endGroup closes
                        // whichever branch was opened.
                        if (selected) {
                            composerScopeImpl.startReplaceGroup(-850474497);
                            containerColor = ((ColorScheme) composerScopeImpl.consume(ColorSchemeLocal.local)).primary;
                        } else {
                            composerScopeImpl.startReplaceGroup(-850473242);
                            containerColor = ((ColorScheme) composerScopeImpl.consume(ColorSchemeLocal.local)).surfaceVariant;
                        }
                        composerScopeImpl.endGroup(false);
                        // Only the selected card is raised.
                        float elevation = selected ? 4.0f : 0.0f;
                        SurfaceUi.surface(cardModifier, cardShape, containerColor, 0L, elevation, 0.0f, null,
                                ObjectsUtil.composableLambda(-1555458147, new BackgroundOptionContent(label, backgroundColor, selected), composerScopeImpl), composerScopeImpl, 12582912,
                                104);
                    }
                    composerScopeImpl.endGroup(false);
                    // Closes the options row node opened by startReusableNode.
                    composerScopeImpl.endGroup(true);

                    // Home screen "continue reading" switch.
                    boolean homeKeyChanged = composerScopeImpl.changedInt(ReaderSettings.refreshKey(continueReadState));
                    Object homeRemembered = composerScopeImpl.rememberedValue();
                    MutableState homeContinueRead = (MutableState) (!homeKeyChanged && homeRemembered != empty ? homeRemembered : PreferenceStates.rememberBoolean(sharedPreferences, "home_continue_read", true, composerScopeImpl));
                    Modifier2 homeRowModifier = IconBuilder.withSize(PaddingModifier.padding(modifierCompanion, 1.0f), 0.0f, 10.0f, 1);
                    VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                    Marker spaceBetween = Arrangements.SPACE_BETWEEN;
                    RowMeasurePolicy homeRowPolicy = RowPolicies.rowMeasurePolicy(spaceBetween, centerVertically, composerScopeImpl, 54);
                    int homeRowKeyHash = Long.hashCode(composerScopeImpl.compoundKeyHash);
                    CompositionLocals homeRowLocals = composerScopeImpl.currentLocals();
                    Modifier2 homeRowMaterialized = ModifierFactory.materialize(composerScopeImpl, homeRowModifier);
                    composerScopeImpl.startReusableNode();
                    if (composerScopeImpl.inserting) {
                        composerScopeImpl.createNode(nodeConstructor);
                    } else {
                        composerScopeImpl.useNode();
                    }
                    Updater.set(composerScopeImpl, setMeasurePolicy, homeRowPolicy);
                    Updater.set(composerScopeImpl, setLocals, homeRowLocals);
                    if (composerScopeImpl.inserting || !ObjectsUtil.areEqual(composerScopeImpl.rememberedValue(), homeRowKeyHash)) {
                        CompositeKeys.updateKeyHash(homeRowKeyHash, composerScopeImpl, homeRowKeyHash, setKeyHash);
                    }
                    Updater.set(composerScopeImpl, setModifier, homeRowMaterialized);
                    Modifier2 homeTextModifier = WeightModifiers.weight(modifierCompanion, 1.0f);
                    HorizontalAlignment start = Alignments.START;
                    VerticalArrangement top = Arrangements.TOP;
                    ColumnMeasurePolicy homeColumnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composerScopeImpl, 0);
                    int homeColumnKeyHash = Long.hashCode(composerScopeImpl.compoundKeyHash);
                    CompositionLocals homeColumnLocals = composerScopeImpl.currentLocals();
                    Modifier2 homeColumnMaterialized = ModifierFactory.materialize(composerScopeImpl, homeTextModifier);
                    composerScopeImpl.startReusableNode();
                    if (composerScopeImpl.inserting) {
                        composerScopeImpl.createNode(nodeConstructor);
                    } else {
                        composerScopeImpl.useNode();
                    }
                    Updater.set(composerScopeImpl, setMeasurePolicy, homeColumnPolicy);
                    Updater.set(composerScopeImpl, setLocals, homeColumnLocals);
                    if (composerScopeImpl.inserting || !ObjectsUtil.areEqual(composerScopeImpl.rememberedValue(), homeColumnKeyHash)) {
                        CompositeKeys.updateKeyHash(homeColumnKeyHash, composerScopeImpl, homeColumnKeyHash, setKeyHash);
                    }
                    Updater.set(composerScopeImpl, setModifier, homeColumnMaterialized);
                    TextUi.text("\u9996\u9875\u300c\u7ee7\u7eed\u9605\u8bfb\u300d", null, 0L, TextUnits.sp(16), null, 0L, null,
                            0L, 0, false, 0, 0, null, composerScopeImpl, 3078, 0, 131062);
                    long smallTextSize = TextUnits.sp(12);
                    LocalKey colorSchemeLocal = ColorSchemeLocal.local;
                    TextUi.text("\u4e66\u67b6\u53f3\u4e0b\u89d2\u7684\u7ee7\u7eed\u9605\u8bfb\u6309\u94ae\uff08\u5168\u5c40\u6700\u8fd1\u9605\u8bfb\u7684\u4e00\u672c\u4e66\uff09",
                            null, ((ColorScheme) composerScopeImpl.consume(colorSchemeLocal)).onSurfaceVariant, smallTextSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerScopeImpl, 3078, 0,
                            131058);
                    // Closes the text column; the switch that follows sits in the row, not in the
                    // column.
                    composerScopeImpl.endGroup(true);
                    boolean homeChecked = (Boolean) homeContinueRead.getValue();
                    // The toggle callback is rebuilt when either the state object or the
                    // preferences instance changes.
                    boolean homeToggleInvalid = composerScopeImpl.changed(homeContinueRead) | composerScopeImpl.changedInstance(sharedPreferences);
                    Object homeOnToggle = composerScopeImpl.rememberedValue();
                    if (homeToggleInvalid || homeOnToggle == empty) {
                        homeOnToggle = new ToggleLambda(sharedPreferences, homeContinueRead, (byte) 13);
                        composerScopeImpl.updateRememberedValue(homeOnToggle);
                    }
                    SwitchUi.toggle(homeChecked, (Function1) homeOnToggle, null, false, null, composerScopeImpl, 0, 124);
                    // Closes the home switch row.
                    composerScopeImpl.endGroup(true);

                    // In-book "continue reading" switch.
                    boolean inBookKeyChanged = composerScopeImpl.changedInt(((Number) continueReadState.getValue()).intValue());
                    Object inBookRemembered = composerScopeImpl.rememberedValue();
                    MutableState inBookContinueRead = (MutableState) (!inBookKeyChanged && inBookRemembered != empty ? inBookRemembered : PreferenceStates.rememberBoolean(sharedPreferences, "inbook_continue_read", true, composerScopeImpl));
                    Modifier2 inBookRowModifier = IconBuilder.withSize(PaddingModifier.padding(modifierCompanion, 1.0f), 0.0f, 10.0f, 1);
                    RowMeasurePolicy inBookRowPolicy = RowPolicies.rowMeasurePolicy(spaceBetween, centerVertically, composerScopeImpl, 54);
                    int inBookRowKeyHash = Long.hashCode(composerScopeImpl.compoundKeyHash);
                    CompositionLocals inBookRowLocals = composerScopeImpl.currentLocals();
                    Modifier2 inBookRowMaterialized = ModifierFactory.materialize(composerScopeImpl, inBookRowModifier);
                    composerScopeImpl.startReusableNode();
                    if (composerScopeImpl.inserting) {
                        composerScopeImpl.createNode(nodeConstructor);
                    } else {
                        composerScopeImpl.useNode();
                    }
                    Updater.set(composerScopeImpl, setMeasurePolicy, inBookRowPolicy);
                    Updater.set(composerScopeImpl, setLocals, inBookRowLocals);
                    if (composerScopeImpl.inserting || !ObjectsUtil.areEqual(composerScopeImpl.rememberedValue(), inBookRowKeyHash)) {
                        CompositeKeys.updateKeyHash(inBookRowKeyHash, composerScopeImpl, inBookRowKeyHash, setKeyHash);
                    }
                    Updater.set(composerScopeImpl, setModifier, inBookRowMaterialized);
                    Modifier2 inBookTextModifier = WeightModifiers.weight(modifierCompanion, 1.0f);
                    ColumnMeasurePolicy inBookColumnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composerScopeImpl, 0);
                    int inBookColumnKeyHash = Long.hashCode(composerScopeImpl.compoundKeyHash);
                    CompositionLocals inBookColumnLocals = composerScopeImpl.currentLocals();
                    Modifier2 inBookColumnMaterialized = ModifierFactory.materialize(composerScopeImpl, inBookTextModifier);
                    composerScopeImpl.startReusableNode();
                    if (composerScopeImpl.inserting) {
                        composerScopeImpl.createNode(nodeConstructor);
                    } else {
                        composerScopeImpl.useNode();
                    }
                    Updater.set(composerScopeImpl, setMeasurePolicy, inBookColumnPolicy);
                    Updater.set(composerScopeImpl, setLocals, inBookColumnLocals);
                    if (composerScopeImpl.inserting || !ObjectsUtil.areEqual(composerScopeImpl.rememberedValue(), inBookColumnKeyHash)) {
                        CompositeKeys.updateKeyHash(inBookColumnKeyHash, composerScopeImpl, inBookColumnKeyHash, setKeyHash);
                    }
                    Updater.set(composerScopeImpl, setModifier, inBookColumnMaterialized);
                    TextUi.text("\u4e66\u5185\u300c\u7ee7\u7eed\u9605\u8bfb\u300d", null, 0L, TextUnits.sp(16), null, 0L, null,
                            0L, 0, false, 0, 0, null, composerScopeImpl, 3078, 0, 131062);
                    long smallTextSize2 = TextUnits.sp(12);
                    TextUi.text("\u6253\u5f00\u6587\u4ef6\u5939\u5c42\u7ea7\u65f6\u663e\u793a\u7ee7\u7eed\u9605\u8bfb\u5165\u53e3\uff0c\u76f4\u8fbe\u5f53\u524d\u5c42\u53ca\u4ee5\u4e0b\u6700\u8fd1\u9605\u8bfb\u7684\u90a3\u4e00\u5377",
                            null, ((ColorScheme) composerScopeImpl.consume(colorSchemeLocal)).onSurfaceVariant, smallTextSize2, null, 0L, null, 0L, 0, false, 0, 0, null, composerScopeImpl, 3078, 0,
                            131058);
                    composerScopeImpl.endGroup(true);
                    boolean inBookChecked = (Boolean) inBookContinueRead.getValue();
                    boolean inBookToggleInvalid = composerScopeImpl.changed(inBookContinueRead) | composerScopeImpl.changedInstance(sharedPreferences);
                    Object inBookOnToggle = composerScopeImpl.rememberedValue();
                    if (inBookToggleInvalid || inBookOnToggle == empty) {
                        inBookOnToggle = new ToggleLambda(sharedPreferences, inBookContinueRead, (byte) 14);
                        composerScopeImpl.updateRememberedValue(inBookOnToggle);
                    }
                    SwitchUi.toggle(inBookChecked, (Function1) inBookOnToggle, null, false, null, composerScopeImpl, 0, 124);
                    // Closes the in-book switch row.
                    composerScopeImpl.endGroup(true);
                    return unit;
                }
                composerScopeImpl.skipToGroupEnd();
                return unit;
            }
            default: {
                ComposerScopeImpl composer = (ComposerScopeImpl) composerArg;
                int changedFlags = ((Integer) changedArg).intValue();
                FlowBuilder SettingsGroup = (FlowBuilder) scope;
                SettingsGroup.getClass();
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    // The nested instance gets the same captured state and preferences, with tag
                    // 0, so it runs the first case.
                    CacheSettingsUi.settingsGroup("显示", ObjectsUtil.composableLambda(-1853541541, new ReaderSettingsContent4(context, readerConfigState, continueReadState, sharedPreferences, (byte) 0), composer), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
