/*
 * Draws the settings panel for panel-by-panel reading as a vertically scrolling Compose column,
 * called with a Composer and a change mask. After a title, a notice, an enable row and the engine
 * choice, detectMode picks the layout. A value of 0 gives a flat list of choice rows, sliders and
 * switch rows; any other value gives five collapsible sections whose bodies come from other
 * content classes. Every setting arrives as a current value plus a Function1 that receives the
 * user's new value. Each emitted layout node must be opened and closed in matching order.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import java.util.List;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Every field is final, so showing a new value takes a new instance; this class only reads its
 * fields and hands user edits to the callbacks.
 */
public final class SplitSettingsContent implements Function2 {
    /**
     * Fired when any part of the enable row is clicked; the switch in that row is passed only the
     * enabled value, not this callback.
     */
    public final Function0 onClick;
    /**
     * 0 selects the box-based engine hint and the flat layout; any other value selects the
     * coordinate-based hint and the sectioned layout.
     */
    public final int detectMode;
    public final Function1 detectModeState;
    /**
     * Choice 0, 1 or 2 (loose, standard, strict), shown in the flat layout or inside the
     * recognition section.
     */
    public final int sensitivity;
    public final Function1 sensitivityState;
    /**
     * Choice 0 follows the reading mode, 1 reads right first, 2 reads left first.
     */
    public final int scanOrder;
    public final Function1 scanOrderState;
    /**
     * 0 dims the other panels and, in the flat layout, reveals the dim slider; 1 hides them.
     */
    public final int displayMode;
    public final Function1 displayModeState;
    /**
     * 0 switches directly; 1 follows focus and, in the flat layout, reveals the duration slider.
     */
    public final int switchMode;
    public final Function1 switchModeState;
    /**
     * These four flags appear as switch rows in the flat layout or in the assist section.
     */
    public final boolean previewEnabled;
    public final Function1 previewState;
    public final boolean progressEnabled;
    public final Function1 progressState;
    public final boolean slideReverse;
    public final Function1 slideReverseState;
    public final boolean tapReverse;
    public final Function1 tapReverseState;
    /**
     * Expanded flags of the five sections, read on every composition of the sectioned layout and
     * flipped through a remembered SectionToggle.
     */
    public final MutableState recognitionExpanded;
    public final MutableState displayExpanded;
    public final MutableState assistExpanded;
    public final MutableState advancedExpanded;
    public final MutableState presetsExpanded;
    /**
     * Checked state of the enable switch; it has no paired Function1, so changes go through
     * onClick.
     */
    public final boolean enabled;
    /**
     * Percent shown beside the dim slider, whose range is 0 to 100; for example 40 is labelled
     * 40%.
     */
    public final int dimLevel;
    public final Function1 dimLevelState;
    /**
     * Milliseconds; the label shows the raw value while the slider thumb clamps it into
     * 1000..8000.
     */
    public final long followDuration;
    public final Function1 followDurationState;
    /**
     * Slider value from 0 to 6 in whole steps; 0 is labelled as hidden instead of 0dp.
     */
    public final int borderWidth;
    public final Function1 borderWidthState;
    /**
     * Used only in the sectioned layout, where it is passed to the recognition section content.
     */
    public final int recognitionStrategy;
    public final Function1 recognitionStrategyState;
    public final int edgeThreshold;
    public final Function1 edgeThresholdState;
    /**
     * Crop and line modes are used only by the display section of the sectioned layout.
     */
    public final int cropMode;
    public final Function1 cropModeState;
    public final int lineMode;
    public final Function1 lineModeState;
    /**
     * Values for the advanced section; the flat layout never shows them.
     */
    public final boolean advancedOption;
    public final Function1 advancedOptionState;
    public final boolean ignoreBlank;
    public final Function1 ignoreBlankState;
    public final int cacheMode;
    public final Function1 cacheModeState;
    public final boolean autoSave;
    public final Function1 autoSaveState;
    public final boolean debugMode;
    public final Function1 debugModeState;
    /**
     * Inputs for the presets section, passed through untouched along with its save, load and
     * delete callbacks.
     */
    public final List presets;
    public final String presetName;
    public final Function1 presetSaveState;
    public final Function1 presetLoadState;
    public final Function1 presetDeleteState;
    public final Function2 presetCallback;

    /**
     * Stores every argument as given; no range checks run here, and only followDuration is coerced
     * later, for its slider.
     */
    public SplitSettingsContent(Function0 onClick, int detectMode, Function1 detectModeState, int sensitivity, Function1 sensitivityState, int scanOrder, Function1 scanOrderState, int displayMode, Function1 displayModeState, int switchMode, Function1 switchModeState, boolean previewEnabled, Function1 previewState, boolean progressEnabled, Function1 progressState, boolean slideReverse, Function1 slideReverseState, boolean tapReverse, Function1 tapReverseState, MutableState recognitionExpanded, MutableState displayExpanded, MutableState assistExpanded, MutableState advancedExpanded, MutableState presetsExpanded, boolean enabled, int dimLevel, Function1 dimLevelState, long followDuration, Function1 followDurationState, int borderWidth, Function1 borderWidthState, int recognitionStrategy, Function1 recognitionStrategyState, int edgeThreshold, Function1 edgeThresholdState, int cropMode, Function1 cropModeState, int lineMode, Function1 lineModeState, boolean advancedOption, Function1 advancedOptionState, boolean ignoreBlank, Function1 ignoreBlankState, int cacheMode, Function1 cacheModeState, boolean autoSave, Function1 autoSaveState, boolean debugMode, Function1 debugModeState, List presets, String presetName, Function1 presetSaveState, Function1 presetLoadState, Function1 presetDeleteState, Function2 presetCallback) {
        this.onClick = onClick;
        this.detectMode = detectMode;
        this.detectModeState = detectModeState;
        this.sensitivity = sensitivity;
        this.sensitivityState = sensitivityState;
        this.scanOrder = scanOrder;
        this.scanOrderState = scanOrderState;
        this.displayMode = displayMode;
        this.displayModeState = displayModeState;
        this.switchMode = switchMode;
        this.switchModeState = switchModeState;
        this.previewEnabled = previewEnabled;
        this.previewState = previewState;
        this.progressEnabled = progressEnabled;
        this.progressState = progressState;
        this.slideReverse = slideReverse;
        this.slideReverseState = slideReverseState;
        this.tapReverse = tapReverse;
        this.tapReverseState = tapReverseState;
        this.recognitionExpanded = recognitionExpanded;
        this.displayExpanded = displayExpanded;
        this.assistExpanded = assistExpanded;
        this.advancedExpanded = advancedExpanded;
        this.presetsExpanded = presetsExpanded;
        this.enabled = enabled;
        this.dimLevel = dimLevel;
        this.dimLevelState = dimLevelState;
        this.followDuration = followDuration;
        this.followDurationState = followDurationState;
        this.borderWidth = borderWidth;
        this.borderWidthState = borderWidthState;
        this.recognitionStrategy = recognitionStrategy;
        this.recognitionStrategyState = recognitionStrategyState;
        this.edgeThreshold = edgeThreshold;
        this.edgeThresholdState = edgeThresholdState;
        this.cropMode = cropMode;
        this.cropModeState = cropModeState;
        this.lineMode = lineMode;
        this.lineModeState = lineModeState;
        this.advancedOption = advancedOption;
        this.advancedOptionState = advancedOptionState;
        this.ignoreBlank = ignoreBlank;
        this.ignoreBlankState = ignoreBlankState;
        this.cacheMode = cacheMode;
        this.cacheModeState = cacheModeState;
        this.autoSave = autoSave;
        this.autoSaveState = autoSaveState;
        this.debugMode = debugMode;
        this.debugModeState = debugModeState;
        this.presets = presets;
        this.presetName = presetName;
        this.presetSaveState = presetSaveState;
        this.presetLoadState = presetLoadState;
        this.presetDeleteState = presetDeleteState;
        this.presetCallback = presetCallback;
    }

    /**
     * Emits the panel. When composition can be skipped, skipToGroupEnd keeps the previous output.
     * The method always returns Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer2 = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Boxed option values used as the second element of each choice Pair; each choice row
        // pairs a label with one of these.
        Integer zero = 0;
        Integer one = 1;
        Integer two = 2;
        // Skipping is only allowed when the low two bits of the change mask equal 2
        boolean active = (intValue & 3) != 2;
        // The lowest bit of the mask goes to shouldExecute together with active, to decide whether
        // this call must recompose.
        int forceBit = intValue & 1;
        Composer composerImpl = composer2;
        if (composerImpl.shouldExecute(active, forceBit)) {
            // Remembered scroll state starting at offset 0, so the scroll position survives
            // recompositions of this panel.
            ScrollState rememberMutableObject = ScrollKt.rememberScrollState(0, composerImpl, 0, 1);
            Modifier list = Modifier.Companion;
            Modifier columnModifier = PaddingModifier.paddingSymmetric(ScrollKt.verticalScroll(list, rememberMutableObject, true, null, false), 0.0f, 10.0f, 1);
            Alignment.Horizontal textSpec = Alignment.Companion.getStart();
            Arrangement.Vertical coroutineContext2 = Arrangement.INSTANCE.getTop();
            // Top-arranged, start-aligned column policy; the same arrangement and alignment are
            // reused for the nested dim, follow and border columns, so all columns lay out alike.
            MeasurePolicy rememberPainter = ColumnKt.columnMeasurePolicy(coroutineContext2, textSpec, composerImpl, 0);
            // Key hash, current composition locals and the materialized modifier are captured
            // before the node starts, so they can be written into it below.
            int hashCode = composerImpl.getCompoundKeyHash();
            CompositionLocalMap density = composerImpl.getCurrentCompositionLocalMap();
            Modifier composed = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            // Node constructor reused for every column and row node emitted in this method.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            // Creates a fresh layout node on first composition and reuses the existing one on
            // recomposition; every node below repeats this pattern.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // Setters fetched once here and reused for all nested nodes; each NodeUpdater.set
            // writes a property onto the node that is currently open.
            Function2 policySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, policySetter, rememberPainter);
            Function2 localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, localsSetter, density);
            Function2 hashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // one, avoiding a redundant update on every recomposition.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                composerImpl.updateRememberedValue(hashCode); composerImpl.apply(hashCode, hashSetter);
            }
            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            // The modifier is set last, after policy, locals and key hash, the same order used for
            // every node in this method.
            NodeUpdater.set(composerImpl, modifierSetter, composed);
            // Title style copied with semi-bold weight; semiBold is reused later for the value
            // labels beside the sliders.
            TextStyle textStyle = composerImpl.consume(TypographyKt.getLocalTypography()).getTitleMedium();
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            TextStyle copy = TextStyleCopies.copy(textStyle, 16L, semiBold);
            ActionButton.Text("逐格阅读", PaddingModifier.paddingSymmetric(list, 24.0f, 8.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, copy, composerImpl, 54, 0, 65532);
            // Small body text tinted with the scheme's onSurfaceVariant role; this muted style is
            // rebuilt before each hint below.
            TextStyle smallCopy = TextStyleCopies.copy(composerImpl.consume(TypographyKt.getLocalTypography()).getBodySmall(), ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), null);
            ActionButton.Text("该功能还在开发中，尚不完善，仅供测试体验", PaddingModifier.paddingSymmetric(list, 24.0f, 0.0f, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, smallCopy, composerImpl, 54, 0, 65532);
            // Divider between the in-development notice and the enable row.
            SpacerDividerKt.SpacerDivider(PaddingModifier.paddingSymmetric(list, 0.0f, 8.0f, 1), 0.0f, 0L, 6, composerImpl, 6);
            Modifier fillWidth = SizeKt.fillMaxWidth(list, 1.0f);
            // The click wrapper is rebuilt only when onClick changes identity or the slot is still
            // empty, so the clickable modifier receives the same lambda across recompositions.
            boolean changed = composerImpl.changed(this.onClick);
            Object nextSlot = composerImpl.rememberedValue();
            Object any = Composer.Companion.getEmpty();
            if (changed || nextSlot == any) {
                nextSlot = new TaggedInvokeWrapper(this.onClick, (byte) 26);
                composerImpl.updateRememberedValue(nextSlot);
            }
            // The whole full-width row is the click target, so tapping the label also fires
            // onClick.
            Modifier clickableRow = ModifierBridgesKt.labelledClickable(fillWidth, false, null, (Function0) nextSlot, 15);
            Modifier rowModifier = PaddingModifier.paddingSymmetric(clickableRow, 24.0f, 6.0f);
            Alignment.Vertical typography = Alignment.Companion.getCenterVertically();
            // Row children are spaced 16 apart and centered vertically.
            MeasurePolicy icon = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(16.0F), typography, composerImpl, 54);
            int hashCode2 = composerImpl.getCompoundKeyHash();
            CompositionLocalMap density2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier composedRow = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, policySetter, icon);
            NodeUpdater.set(composerImpl, localsSetter, density2);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode2)) {
                composerImpl.updateRememberedValue(hashCode2); composerImpl.apply(hashCode2, hashSetter);
            }
            NodeUpdater.set(composerImpl, modifierSetter, composedRow);
            // The switch shows enabled and gets no change callback of its own; toggling happens
            // through the row click.
            ToggleSwitchContentKt.ToggleSwitchContent(this.enabled, null, null, false, 124, composerImpl, 0);
            ActionButton.Text("开启逐格阅读", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, composerImpl.consume(TypographyKt.getLocalTypography()).getBodyMedium(), composerImpl, 6, 0, 65534);
            // Closes the enable row only; the outer column stays open until the last endNode.
            composerImpl.endNode();
            TextStyle smallCopy2 = TextStyleCopies.copy(composerImpl.consume(TypographyKt.getLocalTypography()).getBodySmall(), ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), null);
            // Hint that pages where no panels are detected fall back to whole-page display.
            ActionButton.Text("识别不到分格的页面按整页显示。白底黑线分格识别最好，彩漫/满版跨页可能整页降级。", PaddingModifier.paddingSymmetric(list, 24.0f, 4.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, smallCopy2, composerImpl, 54, 0, 65532);
            SpacerDividerKt.SpacerDivider(PaddingModifier.paddingSymmetric(list, 0.0f, 4.0f, 1), 0.0f, 0L, 6, composerImpl, 6);
            String str = "引擎模式";
            int detectMode = this.detectMode;
            // Engine choice: 0 is box-based, 1 is coordinate-based, and the selection goes to
            // detectModeState.
            CoroutineScopeFactory.choiceRow(str, CollectionsKt.listOf(new Pair[]{new Pair("框选法", zero), new Pair("坐标法", one)}), detectMode, this.detectModeState, composerImpl, 54);
            // Any value other than 0 gets the coordinate-based hint, which matches the layout
            // branch below.
            String modeHint = detectMode == 0 ? "以框为基准的算法" : "以坐标为基准的算法";
            TextStyle smallCopy3 = TextStyleCopies.copy(composerImpl.consume(TypographyKt.getLocalTypography()).getBodySmall(), ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), null);
            ActionButton.Text(modeHint, PaddingModifier.paddingEdges(list, 24.0f, 0.0f, 24.0f, 6.0f, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, smallCopy3, composerImpl, 48, 0, 65532);
            SpacerDividerKt.SpacerDivider(PaddingModifier.paddingSymmetric(list, 0.0f, 4.0f, 1), 0.0f, 0L, 6, composerImpl, 6);
            // Fields are copied to locals once, so both layout branches and the section contents
            // read the same values.
            int sensitivity = this.sensitivity;
            Function1 sensitivityState = this.sensitivityState;
            int scanOrder = this.scanOrder;
            Function1 scanOrderState = this.scanOrderState;
            int displayMode = this.displayMode;
            Function1 displayModeState = this.displayModeState;
            int switchMode = this.switchMode;
            Function1 switchModeState = this.switchModeState;
            boolean previewEnabled = this.previewEnabled;
            Function1 previewState = this.previewState;
            boolean progressEnabled = this.progressEnabled;
            Function1 progressState = this.progressState;
            boolean slideReverse = this.slideReverse;
            Function1 slideReverseState = this.slideReverseState;
            boolean tapReverse = this.tapReverse;
            Function1 tapReverseState = this.tapReverseState;
            int dimLevel = this.dimLevel;
            Function1 dimLevelState = this.dimLevelState;
            long followDuration = this.followDuration;
            Function1 followDurationState = this.followDurationState;
            int borderWidth = this.borderWidth;
            Function1 borderWidthState = this.borderWidthState;
            // detectMode 0 draws every option inline, while the else branch draws collapsible
            // sections. The distinct replace-group keys let Compose drop one branch's slots when
            // detectMode flips.
            if (detectMode == 0) {
                composerImpl.startReplaceGroup(-388864840);
                CoroutineScopeFactory.choiceRow("检测灵敏度", CollectionsKt.listOf(new Pair[]{new Pair("宽松", zero), new Pair("标准", one), new Pair("严格", two)}), sensitivity, sensitivityState, composerImpl, 54);
                CoroutineScopeFactory.choiceRow("横向顺序", CollectionsKt.listOf(new Pair[]{new Pair("跟随模式", zero), new Pair("先右·日漫", one), new Pair("先左·国漫", two)}), scanOrder, scanOrderState, composerImpl, 54);
                CoroutineScopeFactory.choiceRow("显示模式", CollectionsKt.listOf(new Pair[]{new Pair("压暗其余", zero), new Pair("隐藏其余", one)}), displayMode, displayModeState, composerImpl, 54);
                // Start arrangement for the label-and-value rows placed above each slider.
                Arrangement.Horizontal rowSpacing = Arrangement.INSTANCE.getStart();
                // The dim slider only appears while other panels are dimmed (displayMode 0).
                if (displayMode == 0) {
                    composerImpl.startReplaceGroup(-388098241);
                    // Nested column holding a label row and a slider, built with the same node
                    // steps as the outer column.
                    Modifier dimColumnModifier = PaddingModifier.paddingSymmetric(list, 24.0f, 8.0f);
                    MeasurePolicy dimPainter = ColumnKt.columnMeasurePolicy(coroutineContext2, textSpec, composerImpl, 0);
                    int dimColumnHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap dimColumnDensity = composerImpl.getCurrentCompositionLocalMap();
                    Modifier dimColumnComposed = ComposedModifierKt.materializeModifier(composerImpl, dimColumnModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, policySetter, dimPainter);
                    NodeUpdater.set(composerImpl, localsSetter, dimColumnDensity);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), dimColumnHash)) {
                        composerImpl.updateRememberedValue(dimColumnHash); composerImpl.apply(dimColumnHash, hashSetter);
                    }
                    NodeUpdater.set(composerImpl, modifierSetter, dimColumnComposed);
                    // In the label row the label takes weight 1, which pushes the value text to
                    // the right end.
                    MeasurePolicy dimRowIcon = RowKt.rowMeasurePolicy(rowSpacing, typography, composerImpl, 48);
                    int dimRowHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap dimRowDensity = composerImpl.getCurrentCompositionLocalMap();
                    Modifier dimRowComposed = ComposedModifierKt.materializeModifier(composerImpl, list);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, policySetter, dimRowIcon);
                    NodeUpdater.set(composerImpl, localsSetter, dimRowDensity);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), dimRowHash)) {
                        composerImpl.updateRememberedValue(dimRowHash); composerImpl.apply(dimRowHash, hashSetter);
                    }
                    NodeUpdater.set(composerImpl, modifierSetter, dimRowComposed);
                    TextStyle dimLabelStyle = composerImpl.consume(TypographyKt.getLocalTypography()).getBodyMedium();
                    ActionButton.Text("压暗程度", RowWeights.weight(list, 1.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, dimLabelStyle, composerImpl, 6, 0, 65532);
                    // For example, dimLevel 40 displays 40%.
                    ActionButton.Text(dimLevel + "%", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleCopies.copy(composerImpl.consume(TypographyKt.getLocalTypography()).getBodyMedium(), 16L, semiBold), composerImpl, 0, 0, 65534);
                    // Closes the label row; the slider below still belongs to the dim column.
                    composerImpl.endNode();
                    // The slider works in floats, so the int level is widened; no clamping is
                    // applied to it.
                    float dimValue = dimLevel;
                    // The change handler is remembered per dimLevelState identity, the same way as
                    // the onClick wrapper above.
                    boolean dimChanged = composerImpl.changed(dimLevelState);
                    Object dimSlot = composerImpl.rememberedValue();
                    if (dimChanged || dimSlot == any) {
                        dimSlot = new BookQueryTask(dimLevelState, (byte) 18);
                        composerImpl.updateRememberedValue(dimSlot);
                    }
                    // Continuous slider over 0..100, because steps is 0.
                    SliderKt.Slider(dimValue, (Function1) dimSlot, null, false, RangesKt.rangeTo(0.0f, 100.0f), 0, null, null, null, composerImpl, 0, 492);
                    // Closes the dim column; the replace group is closed right after.
                    composerImpl.endNode();
                    composerImpl.endReplaceGroup();
                } else {
                    // An empty group keeps the group structure balanced when the slider is absent.
                    composerImpl.startReplaceGroup(-387324636);
                    composerImpl.endReplaceGroup();
                }
                // Switch mode choice: 0 switches directly, 1 follows focus.
                CoroutineScopeFactory.choiceRow("切换方式", CollectionsKt.listOf(new Pair[]{new Pair("直接切换", zero), new Pair("追焦", one)}), switchMode, switchModeState, composerImpl, 54);
                String switchHint = switchMode == 0 ? "无过渡，直接跳到下一格" : "镜头追焦当前格，平滑滑动";
                TextStyle smallCopy4 = TextStyleCopies.copy(composerImpl.consume(TypographyKt.getLocalTypography()).getBodySmall(), ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), null);
                ActionButton.Text(switchHint, PaddingModifier.paddingEdges(list, 24.0f, 0.0f, 24.0f, 6.0f, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, smallCopy4, composerImpl, 48, 0, 65532);
                // The duration slider only appears in follow-focus mode (switchMode 1).
                if (switchMode == 1) {
                    composerImpl.startReplaceGroup(-386493340);
                    Modifier followColumnModifier = PaddingModifier.paddingSymmetric(list, 24.0f, 8.0f);
                    MeasurePolicy followPainter = ColumnKt.columnMeasurePolicy(coroutineContext2, textSpec, composerImpl, 0);
                    int followColumnHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap followColumnDensity = composerImpl.getCurrentCompositionLocalMap();
                    Modifier followColumnComposed = ComposedModifierKt.materializeModifier(composerImpl, followColumnModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, policySetter, followPainter);
                    NodeUpdater.set(composerImpl, localsSetter, followColumnDensity);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), followColumnHash)) {
                        composerImpl.updateRememberedValue(followColumnHash); composerImpl.apply(followColumnHash, hashSetter);
                    }
                    NodeUpdater.set(composerImpl, modifierSetter, followColumnComposed);
                    MeasurePolicy followRowIcon = RowKt.rowMeasurePolicy(rowSpacing, typography, composerImpl, 48);
                    int followRowHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap followRowDensity = composerImpl.getCurrentCompositionLocalMap();
                    Modifier followRowComposed = ComposedModifierKt.materializeModifier(composerImpl, list);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, policySetter, followRowIcon);
                    NodeUpdater.set(composerImpl, localsSetter, followRowDensity);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), followRowHash)) {
                        composerImpl.updateRememberedValue(followRowHash); composerImpl.apply(followRowHash, hashSetter);
                    }
                    NodeUpdater.set(composerImpl, modifierSetter, followRowComposed);
                    TextStyle followLabelStyle = composerImpl.consume(TypographyKt.getLocalTypography()).getBodyMedium();
                    ActionButton.Text("追焦时长", RowWeights.weight(list, 1.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, followLabelStyle, composerImpl, 6, 0, 65532);
                    // For example, followDuration 2500 displays 2500ms; the label is not clamped.
                    ActionButton.Text(followDuration + "ms", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleCopies.copy(composerImpl.consume(TypographyKt.getLocalTypography()).getBodyMedium(), 16L, semiBold), composerImpl, 0, 0, 65534);
                    composerImpl.endNode();
                    // Keeps the thumb inside the slider range: 500 is drawn at 1000 and 9000 at
                    // 8000, while the label above still shows the raw value.
                    float clamp = RangesKt.coerceIn((float) followDuration, 1000.0f, 8000.0f);
                    boolean followChanged = composerImpl.changed(followDurationState);
                    Object followSlot = composerImpl.rememberedValue();
                    if (followChanged || followSlot == any) {
                        followSlot = new BookQueryTask(followDurationState, (byte) 19);
                        composerImpl.updateRememberedValue(followSlot);
                    }
                    // 13 steps split 1000..8000 into 15 positions, 500 ms apart: 1000, 1500, and
                    // so on up to 8000.
                    SliderKt.Slider(clamp, (Function1) followSlot, null, false, RangesKt.rangeTo(1000.0f, 8000.0f), 13, null, null, null, composerImpl, 196608, 460);
                    composerImpl.endNode();
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-385632284);
                    composerImpl.endReplaceGroup();
                }
                // Divider before the switch rows.
                SpacerDividerKt.SpacerDivider(PaddingModifier.paddingSymmetric(list, 0.0f, 4.0f, 1), 0.0f, 0L, 6, composerImpl, 6);
                // Each switch row shows a label and a description and reports toggles through its
                // Function1.
                CoroutineScopeFactory.switchRow(previewEnabled, previewState, "分格预览", "进入逐格前预览本页分格", false, composerImpl, 3456);
                CoroutineScopeFactory.switchRow(progressEnabled, progressState, "格进度", "底部显示当前第几格", false, composerImpl, 3456);
                CoroutineScopeFactory.switchRow(slideReverse, slideReverseState, "滑动反转", "左滑切上一格", false, composerImpl, 3456);
                CoroutineScopeFactory.switchRow(tapReverse, tapReverseState, "点按反转", "左右点按互换", false, composerImpl, 3456);
                // The border column is always shown in the flat layout, unlike the dim and follow
                // columns.
                Modifier borderColumnModifier = PaddingModifier.paddingSymmetric(list, 24.0f, 8.0f);
                MeasurePolicy borderPainter = ColumnKt.columnMeasurePolicy(coroutineContext2, textSpec, composerImpl, 0);
                int borderColumnHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap borderColumnDensity = composerImpl.getCurrentCompositionLocalMap();
                Modifier borderColumnComposed = ComposedModifierKt.materializeModifier(composerImpl, borderColumnModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, policySetter, borderPainter);
                NodeUpdater.set(composerImpl, localsSetter, borderColumnDensity);
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), borderColumnHash)) {
                    composerImpl.updateRememberedValue(borderColumnHash); composerImpl.apply(borderColumnHash, hashSetter);
                }
                NodeUpdater.set(composerImpl, modifierSetter, borderColumnComposed);
                MeasurePolicy borderRowIcon = RowKt.rowMeasurePolicy(rowSpacing, typography, composerImpl, 48);
                int borderRowHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap borderRowDensity = composerImpl.getCurrentCompositionLocalMap();
                Modifier borderRowComposed = ComposedModifierKt.materializeModifier(composerImpl, list);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, policySetter, borderRowIcon);
                NodeUpdater.set(composerImpl, localsSetter, borderRowDensity);
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), borderRowHash)) {
                    composerImpl.updateRememberedValue(borderRowHash); composerImpl.apply(borderRowHash, hashSetter);
                }
                NodeUpdater.set(composerImpl, modifierSetter, borderRowComposed);
                TextStyle borderLabelStyle = composerImpl.consume(TypographyKt.getLocalTypography()).getBodyMedium();
                ActionButton.Text("框线粗细", RowWeights.weight(list, 1.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, borderLabelStyle, composerImpl, 6, 0, 65532);
                // 0 shows the hidden label; for example, 3 shows 3dp.
                ActionButton.Text(borderWidth == 0 ? "隐藏" : borderWidth + "dp", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleCopies.copy(composerImpl.consume(TypographyKt.getLocalTypography()).getBodyMedium(), 16L, semiBold), composerImpl, 0, 0, 65534);
                composerImpl.endNode();
                float borderValue = borderWidth;
                boolean borderChanged = composerImpl.changed(borderWidthState);
                Object borderSlot = composerImpl.rememberedValue();
                if (borderChanged || borderSlot == any) {
                    borderSlot = new BookQueryTask(borderWidthState, (byte) 20);
                    composerImpl.updateRememberedValue(borderSlot);
                }
                // 5 steps over 0..6 give 7 positions, one for each whole dp from 0 to 6.
                SliderKt.Slider(borderValue, (Function1) borderSlot, null, false, RangesKt.rangeTo(0.0f, 6.0f), 5, null, null, null, composerImpl, 196608, 460);
                // Closes the border column; the flat-layout group is closed right after.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                // Sectioned layout: each section reads its expanded flag, remembers a
                // SectionToggle bound to that state, and passes its body as a remembered
                // composable lambda.
                composerImpl.startReplaceGroup(-383275912);
                MutableState mutableState = this.recognitionExpanded;
                // The flag is read during composition, so a change to the state recomposes this
                // panel.
                boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                boolean changed5 = composerImpl.changed(mutableState);
                Object nextSlot5 = composerImpl.rememberedValue();
                if (changed5 || nextSlot5 == any) {
                    nextSlot5 = new SectionToggle(mutableState, (byte) 24);
                    composerImpl.updateRememberedValue(nextSlot5);
                }
                // Recognition section covering sensitivity, strategy, scan order and edge
                // threshold. The fixed key lets the lambda be remembered across recompositions
                // while its content is updated.
                CoroutineScopeFactory.section("识别设置", booleanValue, (Function0) nextSlot5, ComposableLambdaKt.rememberComposableLambda(-1478771752, true, new DetectionSettingsContent(sensitivity, sensitivityState, this.recognitionStrategy, this.recognitionStrategyState, scanOrder, scanOrderState, this.edgeThreshold, this.edgeThresholdState), composerImpl, 54), composerImpl, 3078);
                MutableState mutableState2 = this.displayExpanded;
                boolean booleanValue2 = ((Boolean) mutableState2.getValue()).booleanValue();
                boolean changed6 = composerImpl.changed(mutableState2);
                Object nextSlot6 = composerImpl.rememberedValue();
                if (changed6 || nextSlot6 == any) {
                    nextSlot6 = new SectionToggle(mutableState2, (byte) 25);
                    composerImpl.updateRememberedValue(nextSlot6);
                }
                // Display section covering display, crop, line and switch modes, plus dim level
                // and follow duration.
                CoroutineScopeFactory.section("显示设置", booleanValue2, (Function0) nextSlot6, ComposableLambdaKt.rememberComposableLambda(1533636495, true, new DisplaySettingsContent(displayMode, displayModeState, this.cropMode, this.cropModeState, this.lineMode, this.lineModeState, switchMode, switchModeState, dimLevel, dimLevelState, followDuration, followDurationState), composerImpl, 54), composerImpl, 3078);
                MutableState mutableState3 = this.assistExpanded;
                boolean booleanValue3 = ((Boolean) mutableState3.getValue()).booleanValue();
                boolean changed7 = composerImpl.changed(mutableState3);
                Object nextSlot7 = composerImpl.rememberedValue();
                if (changed7 || nextSlot7 == any) {
                    nextSlot7 = new SectionToggle(mutableState3, (byte) 26);
                    composerImpl.updateRememberedValue(nextSlot7);
                }
                // Assist section covering the four switch flags and the border width.
                CoroutineScopeFactory.section("辅助功能", booleanValue3, (Function0) nextSlot7, ComposableLambdaKt.rememberComposableLambda(-853564464, true, new OptionSettingsContent(previewEnabled, previewState, progressEnabled, progressState, slideReverse, slideReverseState, tapReverse, tapReverseState, borderWidth, borderWidthState), composerImpl, 54), composerImpl, 3078);
                MutableState mutableState4 = this.advancedExpanded;
                boolean booleanValue4 = ((Boolean) mutableState4.getValue()).booleanValue();
                boolean changed8 = composerImpl.changed(mutableState4);
                Object nextSlot8 = composerImpl.rememberedValue();
                if (changed8 || nextSlot8 == any) {
                    nextSlot8 = new SectionToggle(mutableState4, (byte) 22);
                    composerImpl.updateRememberedValue(nextSlot8);
                }
                // The advanced section reuses OptionSettingsContent with the advanced values, none
                // of which appear in the flat layout.
                CoroutineScopeFactory.section("高级功能", booleanValue4, (Function0) nextSlot8, ComposableLambdaKt.rememberComposableLambda(1054201873, true, new OptionSettingsContent(this.advancedOption, this.advancedOptionState, this.ignoreBlank, this.ignoreBlankState, this.cacheMode, this.cacheModeState, this.autoSave, this.autoSaveState, this.debugMode, this.debugModeState), composerImpl, 54), composerImpl, 3078);
                MutableState mutableState5 = this.presetsExpanded;
                boolean booleanValue5 = ((Boolean) mutableState5.getValue()).booleanValue();
                boolean changed9 = composerImpl.changed(mutableState5);
                Object nextSlot9 = composerImpl.rememberedValue();
                if (changed9 || nextSlot9 == any) {
                    nextSlot9 = new SectionToggle(mutableState5, (byte) 23);
                    composerImpl.updateRememberedValue(nextSlot9);
                }
                // Presets section; the list, the name and the callbacks pass through unchanged.
                CoroutineScopeFactory.section("预设管理", booleanValue5, (Function0) nextSlot9, ComposableLambdaKt.rememberComposableLambda(-1332999086, true, new PresetsContent(this.presets, this.presetName, this.presetSaveState, this.presetLoadState, this.presetDeleteState, this.presetCallback), composerImpl, 54), composerImpl, 3078);
                composerImpl.endReplaceGroup();
            }
            // Closes the outer column opened at the start of the method.
            composerImpl.endNode();
        } else {
            // Nothing needs recomposing, so the previous output of this group is kept.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
