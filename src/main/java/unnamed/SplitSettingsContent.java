package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import java.util.List;

public final class SplitSettingsContent implements SuspendFunction2 {
    public final Action onClick;
    public final int detectMode;
    public final Callback detectModeState;
    public final int sensitivity;
    public final Callback sensitivityState;
    public final int scanOrder;
    public final Callback scanOrderState;
    public final int displayMode;
    public final Callback displayModeState;
    public final int switchMode;
    public final Callback switchModeState;
    public final boolean previewEnabled;
    public final Callback previewState;
    public final boolean progressEnabled;
    public final Callback progressState;
    public final boolean slideReverse;
    public final Callback slideReverseState;
    public final boolean tapReverse;
    public final Callback tapReverseState;
    public final MutableState recognitionExpanded;
    public final MutableState displayExpanded;
    public final MutableState assistExpanded;
    public final MutableState advancedExpanded;
    public final MutableState presetsExpanded;
    public final boolean enabled;
    public final int dimLevel;
    public final Callback dimLevelState;
    public final long followDuration;
    public final Callback followDurationState;
    public final int borderWidth;
    public final Callback borderWidthState;
    public final int recognitionStrategy;
    public final Callback recognitionStrategyState;
    public final int edgeThreshold;
    public final Callback edgeThresholdState;
    public final int cropMode;
    public final Callback cropModeState;
    public final int lineMode;
    public final Callback lineModeState;
    public final boolean advancedOption;
    public final Callback advancedOptionState;
    public final boolean ignoreBlank;
    public final Callback ignoreBlankState;
    public final int cacheMode;
    public final Callback cacheModeState;
    public final boolean autoSave;
    public final Callback autoSaveState;
    public final boolean debugMode;
    public final Callback debugModeState;
    public final List presets;
    public final String presetName;
    public final Callback presetSaveState;
    public final Callback presetLoadState;
    public final Callback presetDeleteState;
    public final SuspendFunction2 presetCallback;

    public SplitSettingsContent(Action onClick, int detectMode, Callback detectModeState, int sensitivity, Callback sensitivityState, int scanOrder, Callback scanOrderState, int displayMode, Callback displayModeState, int switchMode, Callback switchModeState, boolean previewEnabled, Callback previewState, boolean progressEnabled, Callback progressState, boolean slideReverse, Callback slideReverseState, boolean tapReverse, Callback tapReverseState, MutableState recognitionExpanded, MutableState displayExpanded, MutableState assistExpanded, MutableState advancedExpanded, MutableState presetsExpanded, boolean enabled, int dimLevel, Callback dimLevelState, long followDuration, Callback followDurationState, int borderWidth, Callback borderWidthState, int recognitionStrategy, Callback recognitionStrategyState, int edgeThreshold, Callback edgeThresholdState, int cropMode, Callback cropModeState, int lineMode, Callback lineModeState, boolean advancedOption, Callback advancedOptionState, boolean ignoreBlank, Callback ignoreBlankState, int cacheMode, Callback cacheModeState, boolean autoSave, Callback autoSaveState, boolean debugMode, Callback debugModeState, List presets, String presetName, Callback presetSaveState, Callback presetLoadState, Callback presetDeleteState, SuspendFunction2 presetCallback) {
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

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer2 composer2 = (Composer2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        Integer zero = 0;
        Integer one = 1;
        Integer two = 2;
        // Skipping is only allowed when the low two bits of the change mask equal 2
        boolean active = (intValue & 3) != 2;
        // Bit 0 is passed on separately so the composer can still force execution even when the
        // mask alone would allow skipping.
        int forceBit = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer2;
        if (composerImpl.shouldExecute(forceBit, active)) {
            // The outer column is built before any rows so every row below, including the
            // mode-dependent branches, is emitted as one of its children.
            BookKey rememberMutableObject = ReaderUtils.rememberMutableObject(composerImpl);
            Arrangement list = Arrangement.companion;
            Modifier2 columnModifier = Defaults.paddingDefault(ReaderUtils.withOrientation(list, rememberMutableObject, true), 0.0f, 10.0f, 1);
            TextSpec textSpec = DimensionKeys.columnAlign;
            CoroutineContext2 coroutineContext2 = Alignment3.columnSpacing;
            Painter rememberPainter = Icons.rememberPainter(coroutineContext2, textSpec, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compositeKey);
            Density density = composerImpl.currentCompositionLocalScope();
            Modifier2 composed = BackgroundModifiers.composed(composerImpl, columnModifier);
            NodeFactory nodeFactory = ComposeKeys.nodeConstructor;
            // Node emission follows a fixed order: start the node, create or reuse it, then set
            // policy, locals, key hash and modifier; changing that order would misalign the slot
            // table on recomposition.
            composerImpl.startReusableNode();
            // While inserting there is no existing node to reuse, so a new one is created; on
            // recomposition the existing node is reused in place.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter policySetter = ComposeKeys.setPolicy;
            TimeoutKt.set(composerImpl, policySetter, rememberPainter);
            NodeSetter localsSetter = ComposeKeys.setLocals;
            TimeoutKt.set(composerImpl, localsSetter, density);
            NodeSetter hashSetter = ComposeKeys.setKeyHash;
            // The key hash is written only on first insertion or when the stored slot differs,
            // which avoids rewriting an unchanged value on every recomposition.
            if (composerImpl.inserting || !Objects2.areEqual(composerImpl.nextSlot(), hashCode)) {
                GroupUpdater.updateGroup(hashCode, composerImpl, hashCode, hashSetter);
            }
            NodeSetter modifierSetter = ComposeKeys.setModifier;
            TimeoutKt.set(composerImpl, modifierSetter, composed);
            TextStyle textStyle = OpdsBookHandler.getPluginAttribute(composerImpl).titleStyle;
            TextAlign semiBold = TextAlign.SemiBoldAlias;
            // The mask 16777211 keeps every attribute of the title style except the font weight,
            // which is replaced by the semi-bold alias.
            TextStyle copy = TextStyle.copy(textStyle, 0L, 0L, semiBold, null, 0L, 0L, null, 16777211);
            ReaderToast.show("逐格阅读", Defaults.padding(list, 24.0f, 8.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, copy, composerImpl, 54, 0, 65532);
            // The mask 16777214 keeps every attribute of the small style except its colour, which
            // becomes the secondary colour.
            TextStyle smallCopy = TextStyle.copy(OpdsBookHandler.getPluginAttribute(composerImpl).smallStyle, OpdsBookHandler.getClientAttribute(composerImpl).secondaryColor, 0L, null, null, 0L, 0L, null, 16777214);
            ReaderToast.show("该功能还在开发中，尚不完善，仅供测试体验", Defaults.paddingDefault(list, 24.0f, 0.0f, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, smallCopy, composerImpl, 54, 0, 65532);
            DensityUtils.divider(Defaults.paddingDefault(list, 0.0f, 8.0f, 1), 0.0f, 0L, composerImpl, 6, 6);
            Modifier2 fillWidth = PaddingModifier.fillWidth(list, 1.0f);
            // The click wrapper is cached in a slot and rebuilt only when onClick changes or the
            // slot is still empty, so the row's clickable modifier stays stable across
            // recompositions.
            boolean changed = composerImpl.changed(this.onClick);
            Object nextSlot = composerImpl.nextSlot();
            Any any = Composer.EMPTY;
            if (changed || nextSlot == any) {
                nextSlot = new TaggedInvokeWrapper(this.onClick, (byte) 26);
                composerImpl.updateValue(nextSlot);
            }
            Modifier2 clickableRow = BackgroundModifiers.clickable(fillWidth, false, null, (Action) nextSlot, 15);
            Modifier2 rowModifier = Defaults.padding(clickableRow, 24.0f, 6.0f);
            Typography typography = DimensionKeys.rowAlign;
            // The row icon is created after the clickable modifier so the whole row, switch and
            // label together, responds to a single click.
            Icon icon = IconFactory.create(new IconConfig(16.0f, true, new SwitchLambda2((byte) 6)), typography, composerImpl, 54);
            int hashCode2 = Long.hashCode(composerImpl.compositeKey);
            Density density2 = composerImpl.currentCompositionLocalScope();
            Modifier2 composedRow = BackgroundModifiers.composed(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            TimeoutKt.set(composerImpl, policySetter, icon);
            TimeoutKt.set(composerImpl, localsSetter, density2);
            if (composerImpl.inserting || !Objects2.areEqual(composerImpl.nextSlot(), hashCode2)) {
                GroupUpdater.updateGroup(hashCode2, composerImpl, hashCode2, hashSetter);
            }
            TimeoutKt.set(composerImpl, modifierSetter, composedRow);
            // The switch only displays the enabled flag; toggling happens through the row's click
            // handler, not through the switch itself.
            SwitchControl.show(this.enabled, null, null, false, null, composerImpl, 48, 124);
            ReaderToast.show("开启逐格阅读", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, OpdsBookHandler.getPluginAttribute(composerImpl).bodyStyle, composerImpl, 6, 0, 65534);
            // The true argument closes the reusable node group opened for the clickable row.
            composerImpl.endGroup(true);
            TextStyle smallCopy2 = TextStyle.copy(OpdsBookHandler.getPluginAttribute(composerImpl).smallStyle, OpdsBookHandler.getClientAttribute(composerImpl).secondaryColor, 0L, null, null, 0L, 0L, null, 16777214);
            ReaderToast.show("识别不到分格的页面按整页显示。白底黑线分格识别最好，彩漫/满版跨页可能整页降级。", Defaults.padding(list, 24.0f, 4.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, smallCopy2, composerImpl, 54, 0, 65532);
            DensityUtils.divider(Defaults.paddingDefault(list, 0.0f, 4.0f, 1), 0.0f, 0L, composerImpl, 6, 6);
            String str = "引擎模式";
            // detectMode is read once here and decides the rest of the layout: 0 shows the flat
            // option list, any other value shows the collapsible sections.
            int detectMode = this.detectMode;
            CoroutineScopeFactory.choiceRow(str, Trace.listOf(new BrowsePathPair[]{new BrowsePathPair("框选法", zero), new BrowsePathPair("坐标法", one)}), detectMode, this.detectModeState, composerImpl, 54);
            // Any detectMode other than 0 gets the coordinate-based description, matching the else
            // branch further down.
            String modeHint = detectMode == 0 ? "以框为基准的算法" : "以坐标为基准的算法";
            TextStyle smallCopy3 = TextStyle.copy(OpdsBookHandler.getPluginAttribute(composerImpl).smallStyle, OpdsBookHandler.getClientAttribute(composerImpl).secondaryColor, 0L, null, null, 0L, 0L, null, 16777214);
            ReaderToast.show(modeHint, Defaults.paddingEach(list, 24.0f, 0.0f, 24.0f, 6.0f, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, smallCopy3, composerImpl, 48, 0, 65532);
            DensityUtils.divider(Defaults.paddingDefault(list, 0.0f, 4.0f, 1), 0.0f, 0L, composerImpl, 6, 6);
            // These fields are copied into locals so both layout branches can pass the same values
            // into their rows and section contents.
            int sensitivity = this.sensitivity;
            Callback sensitivityState = this.sensitivityState;
            int scanOrder = this.scanOrder;
            Callback scanOrderState = this.scanOrderState;
            int displayMode = this.displayMode;
            Callback displayModeState = this.displayModeState;
            int switchMode = this.switchMode;
            Callback switchModeState = this.switchModeState;
            boolean previewEnabled = this.previewEnabled;
            Callback previewState = this.previewState;
            boolean progressEnabled = this.progressEnabled;
            Callback progressState = this.progressState;
            boolean slideReverse = this.slideReverse;
            Callback slideReverseState = this.slideReverseState;
            boolean tapReverse = this.tapReverse;
            Callback tapReverseState = this.tapReverseState;
            int dimLevel = this.dimLevel;
            Callback dimLevelState = this.dimLevelState;
            long followDuration = this.followDuration;
            Callback followDurationState = this.followDurationState;
            int borderWidth = this.borderWidth;
            Callback borderWidthState = this.borderWidthState;
            // Each branch opens a replace group with its own fixed key so switching detectMode
            // replaces the whole subtree instead of trying to reuse mismatched slots.
            if (detectMode == 0) {
                composerImpl.startReplaceGroup(-388864840);
                CoroutineScopeFactory.choiceRow("检测灵敏度", Trace.listOf(new BrowsePathPair[]{new BrowsePathPair("宽松", zero), new BrowsePathPair("标准", one), new BrowsePathPair("严格", two)}), sensitivity, sensitivityState, composerImpl, 54);
                CoroutineScopeFactory.choiceRow("横向顺序", Trace.listOf(new BrowsePathPair[]{new BrowsePathPair("跟随模式", zero), new BrowsePathPair("先右·日漫", one), new BrowsePathPair("先左·国漫", two)}), scanOrder, scanOrderState, composerImpl, 54);
                CoroutineScopeFactory.choiceRow("显示模式", Trace.listOf(new BrowsePathPair[]{new BrowsePathPair("压暗其余", zero), new BrowsePathPair("隐藏其余", one)}), displayMode, displayModeState, composerImpl, 54);
                RowSpacing rowSpacing = Alignment3.rowSpacing;
                // The dim-level slider is shown only in the dim-others display mode; hide mode
                // gets an empty group so the slot structure stays consistent.
                if (displayMode == 0) {
                    composerImpl.startReplaceGroup(-388098241);
                    Modifier2 dimColumnModifier = Defaults.padding(list, 24.0f, 8.0f);
                    Painter dimPainter = Icons.rememberPainter(coroutineContext2, textSpec, composerImpl, 0);
                    int dimColumnHash = Long.hashCode(composerImpl.compositeKey);
                    Density dimColumnDensity = composerImpl.currentCompositionLocalScope();
                    Modifier2 dimColumnComposed = BackgroundModifiers.composed(composerImpl, dimColumnModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    TimeoutKt.set(composerImpl, policySetter, dimPainter);
                    TimeoutKt.set(composerImpl, localsSetter, dimColumnDensity);
                    if (composerImpl.inserting || !Objects2.areEqual(composerImpl.nextSlot(), dimColumnHash)) {
                        GroupUpdater.updateGroup(dimColumnHash, composerImpl, dimColumnHash, hashSetter);
                    }
                    TimeoutKt.set(composerImpl, modifierSetter, dimColumnComposed);
                    Icon dimRowIcon = IconFactory.create(rowSpacing, typography, composerImpl, 48);
                    int dimRowHash = Long.hashCode(composerImpl.compositeKey);
                    Density dimRowDensity = composerImpl.currentCompositionLocalScope();
                    Modifier2 dimRowComposed = BackgroundModifiers.composed(composerImpl, list);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    TimeoutKt.set(composerImpl, policySetter, dimRowIcon);
                    TimeoutKt.set(composerImpl, localsSetter, dimRowDensity);
                    if (composerImpl.inserting || !Objects2.areEqual(composerImpl.nextSlot(), dimRowHash)) {
                        GroupUpdater.updateGroup(dimRowHash, composerImpl, dimRowHash, hashSetter);
                    }
                    TimeoutKt.set(composerImpl, modifierSetter, dimRowComposed);
                    TextStyle dimLabelStyle = OpdsBookHandler.getPluginAttribute(composerImpl).bodyStyle;
                    ReaderToast.show("压暗程度", ComposeParams.weight(list, 1.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, dimLabelStyle, composerImpl, 6, 0, 65532);
                    // The label shows the raw level with a percent sign, for example 40 becomes
                    // "40%".
                    ReaderToast.show(GroupUpdater.withSuffix(dimLevel, "%"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyle.copy(OpdsBookHandler.getPluginAttribute(composerImpl).bodyStyle, 0L, 0L, semiBold, null, 0L, 0L, null, 16777211), composerImpl, 0, 0, 65534);
                    composerImpl.endGroup(true);
                    // The slider works with floats, so the integer level is widened; the range 0
                    // to 100 matches the percent label.
                    float dimValue = dimLevel;
                    boolean dimChanged = composerImpl.changed(dimLevelState);
                    Object dimSlot = composerImpl.nextSlot();
                    // The slider callback is cached like the click wrapper and rebuilt only when
                    // its state callback changes.
                    if (dimChanged || dimSlot == any) {
                        dimSlot = new BookQueryTask(dimLevelState, (byte) 18);
                        composerImpl.updateValue(dimSlot);
                    }
                    SliderKt.Slider(dimValue, (Callback) dimSlot, null, false, new FloatRange(0.0f, 100.0f), 0, null, null, null, composerImpl, 0, 492);
                    // The first endGroup closes the column node and the second closes the replace
                    // group opened for this branch.
                    composerImpl.endGroup(true);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startReplaceGroup(-387324636);
                    // An empty replace group keeps the group count identical between the two
                    // display modes.
                    composerImpl.endGroup(false);
                }
                CoroutineScopeFactory.choiceRow("切换方式", Trace.listOf(new BrowsePathPair[]{new BrowsePathPair("直接切换", zero), new BrowsePathPair("追焦", one)}), switchMode, switchModeState, composerImpl, 54);
                String switchHint = switchMode == 0 ? "无过渡，直接跳到下一格" : "镜头追焦当前格，平滑滑动";
                TextStyle smallCopy4 = TextStyle.copy(OpdsBookHandler.getPluginAttribute(composerImpl).smallStyle, OpdsBookHandler.getClientAttribute(composerImpl).secondaryColor, 0L, null, null, 0L, 0L, null, 16777214);
                ReaderToast.show(switchHint, Defaults.paddingEach(list, 24.0f, 0.0f, 24.0f, 6.0f, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, smallCopy4, composerImpl, 48, 0, 65532);
                // The follow-duration slider appears only when switchMode is 1, the follow-focus
                // mode.
                if (switchMode == 1) {
                    composerImpl.startReplaceGroup(-386493340);
                    Modifier2 followColumnModifier = Defaults.padding(list, 24.0f, 8.0f);
                    Painter followPainter = Icons.rememberPainter(coroutineContext2, textSpec, composerImpl, 0);
                    int followColumnHash = Long.hashCode(composerImpl.compositeKey);
                    Density followColumnDensity = composerImpl.currentCompositionLocalScope();
                    Modifier2 followColumnComposed = BackgroundModifiers.composed(composerImpl, followColumnModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    TimeoutKt.set(composerImpl, policySetter, followPainter);
                    TimeoutKt.set(composerImpl, localsSetter, followColumnDensity);
                    if (composerImpl.inserting || !Objects2.areEqual(composerImpl.nextSlot(), followColumnHash)) {
                        GroupUpdater.updateGroup(followColumnHash, composerImpl, followColumnHash, hashSetter);
                    }
                    TimeoutKt.set(composerImpl, modifierSetter, followColumnComposed);
                    Icon followRowIcon = IconFactory.create(rowSpacing, typography, composerImpl, 48);
                    int followRowHash = Long.hashCode(composerImpl.compositeKey);
                    Density followRowDensity = composerImpl.currentCompositionLocalScope();
                    Modifier2 followRowComposed = BackgroundModifiers.composed(composerImpl, list);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    TimeoutKt.set(composerImpl, policySetter, followRowIcon);
                    TimeoutKt.set(composerImpl, localsSetter, followRowDensity);
                    if (composerImpl.inserting || !Objects2.areEqual(composerImpl.nextSlot(), followRowHash)) {
                        GroupUpdater.updateGroup(followRowHash, composerImpl, followRowHash, hashSetter);
                    }
                    TimeoutKt.set(composerImpl, modifierSetter, followRowComposed);
                    TextStyle followLabelStyle = OpdsBookHandler.getPluginAttribute(composerImpl).bodyStyle;
                    ReaderToast.show("追焦时长", ComposeParams.weight(list, 1.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, followLabelStyle, composerImpl, 6, 0, 65532);
                    // The label shows the stored duration unclamped, for example 2500 becomes
                    // "2500ms", even if it lies outside the slider range.
                    ReaderToast.show(followDuration + "ms", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyle.copy(OpdsBookHandler.getPluginAttribute(composerImpl).bodyStyle, 0L, 0L, semiBold, null, 0L, 0L, null, 16777211), composerImpl, 0, 0, 65534);
                    composerImpl.endGroup(true);
                    // The stored duration is clamped to 1000..8000 before reaching the slider so
                    // an out-of-range saved value still gives a valid thumb position.
                    float clamp = ResultKt.clamp(followDuration, 1000.0f, 8000.0f);
                    boolean followChanged = composerImpl.changed(followDurationState);
                    Object followSlot = composerImpl.nextSlot();
                    if (followChanged || followSlot == any) {
                        followSlot = new BookQueryTask(followDurationState, (byte) 19);
                        composerImpl.updateValue(followSlot);
                    }
                    // With the range 1000..8000 and 13 steps, the track has 14 intervals of 500 ms
                    // each.
                    SliderKt.Slider(clamp, (Callback) followSlot, null, false, new FloatRange(1000.0f, 8000.0f), 13, null, null, null, composerImpl, 196608, 460);
                    composerImpl.endGroup(true);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startReplaceGroup(-385632284);
                    composerImpl.endGroup(false);
                }
                DensityUtils.divider(Defaults.paddingDefault(list, 0.0f, 4.0f, 1), 0.0f, 0L, composerImpl, 6, 6);
                CoroutineScopeFactory.switchRow(previewEnabled, previewState, "分格预览", "进入逐格前预览本页分格", false, composerImpl, 3456);
                CoroutineScopeFactory.switchRow(progressEnabled, progressState, "格进度", "底部显示当前第几格", false, composerImpl, 3456);
                CoroutineScopeFactory.switchRow(slideReverse, slideReverseState, "滑动反转", "左滑切上一格", false, composerImpl, 3456);
                CoroutineScopeFactory.switchRow(tapReverse, tapReverseState, "点按反转", "左右点按互换", false, composerImpl, 3456);
                Modifier2 borderColumnModifier = Defaults.padding(list, 24.0f, 8.0f);
                Painter borderPainter = Icons.rememberPainter(coroutineContext2, textSpec, composerImpl, 0);
                int borderColumnHash = Long.hashCode(composerImpl.compositeKey);
                Density borderColumnDensity = composerImpl.currentCompositionLocalScope();
                Modifier2 borderColumnComposed = BackgroundModifiers.composed(composerImpl, borderColumnModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                TimeoutKt.set(composerImpl, policySetter, borderPainter);
                TimeoutKt.set(composerImpl, localsSetter, borderColumnDensity);
                if (composerImpl.inserting || !Objects2.areEqual(composerImpl.nextSlot(), borderColumnHash)) {
                    GroupUpdater.updateGroup(borderColumnHash, composerImpl, borderColumnHash, hashSetter);
                }
                TimeoutKt.set(composerImpl, modifierSetter, borderColumnComposed);
                Icon borderRowIcon = IconFactory.create(rowSpacing, typography, composerImpl, 48);
                int borderRowHash = Long.hashCode(composerImpl.compositeKey);
                Density borderRowDensity = composerImpl.currentCompositionLocalScope();
                Modifier2 borderRowComposed = BackgroundModifiers.composed(composerImpl, list);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                TimeoutKt.set(composerImpl, policySetter, borderRowIcon);
                TimeoutKt.set(composerImpl, localsSetter, borderRowDensity);
                if (composerImpl.inserting || !Objects2.areEqual(composerImpl.nextSlot(), borderRowHash)) {
                    GroupUpdater.updateGroup(borderRowHash, composerImpl, borderRowHash, hashSetter);
                }
                TimeoutKt.set(composerImpl, modifierSetter, borderRowComposed);
                TextStyle borderLabelStyle = OpdsBookHandler.getPluginAttribute(composerImpl).bodyStyle;
                ReaderToast.show("框线粗细", ComposeParams.weight(list, 1.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, borderLabelStyle, composerImpl, 6, 0, 65532);
                // A width of 0 shows the hide label instead of "0dp", so 0 means no border rather
                // than a zero-width line.
                ReaderToast.show(borderWidth == 0 ? "隐藏" : GroupUpdater.withSuffix(borderWidth, "dp"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyle.copy(OpdsBookHandler.getPluginAttribute(composerImpl).bodyStyle, 0L, 0L, semiBold, null, 0L, 0L, null, 16777211), composerImpl, 0, 0, 65534);
                composerImpl.endGroup(true);
                float borderValue = borderWidth;
                boolean borderChanged = composerImpl.changed(borderWidthState);
                Object borderSlot = composerImpl.nextSlot();
                if (borderChanged || borderSlot == any) {
                    borderSlot = new BookQueryTask(borderWidthState, (byte) 20);
                    composerImpl.updateValue(borderSlot);
                }
                // Five steps over the range 0..6 give 6 intervals, one per dp.
                SliderKt.Slider(borderValue, (Callback) borderSlot, null, false, new FloatRange(0.0f, 6.0f), 5, null, null, null, composerImpl, 196608, 460);
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
            } else {
                // In the non-zero detect mode the settings are grouped into collapsible sections,
                // each with its own expanded state.
                composerImpl.startReplaceGroup(-383275912);
                MutableState mutableState = this.recognitionExpanded;
                // getValue is cast straight to Boolean, so every expanded state must hold a
                // non-null Boolean.
                boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                boolean changed5 = composerImpl.changed(mutableState);
                Object nextSlot5 = composerImpl.nextSlot();
                // Each toggle action is cached per state object and rebuilt only when that state
                // changes, so a section's click handler keeps its identity.
                if (changed5 || nextSlot5 == any) {
                    nextSlot5 = new StateToggle(mutableState, (byte) 24);
                    composerImpl.updateValue(nextSlot5);
                }
                CoroutineScopeFactory.section("识别设置", booleanValue, (Action) nextSlot5, Objects2.composableLambda(-1478771752, new DetectionSettingsContent(sensitivity, sensitivityState, this.recognitionStrategy, this.recognitionStrategyState, scanOrder, scanOrderState, this.edgeThreshold, this.edgeThresholdState), composerImpl), composerImpl, 3078);
                MutableState mutableState2 = this.displayExpanded;
                boolean booleanValue2 = ((Boolean) mutableState2.getValue()).booleanValue();
                boolean changed6 = composerImpl.changed(mutableState2);
                Object nextSlot6 = composerImpl.nextSlot();
                if (changed6 || nextSlot6 == any) {
                    nextSlot6 = new StateToggle(mutableState2, (byte) 25);
                    composerImpl.updateValue(nextSlot6);
                }
                CoroutineScopeFactory.section("显示设置", booleanValue2, (Action) nextSlot6, Objects2.composableLambda(1533636495, new DisplaySettingsContent(displayMode, displayModeState, this.cropMode, this.cropModeState, this.lineMode, this.lineModeState, switchMode, switchModeState, dimLevel, dimLevelState, followDuration, followDurationState), composerImpl), composerImpl, 3078);
                MutableState mutableState3 = this.assistExpanded;
                boolean booleanValue3 = ((Boolean) mutableState3.getValue()).booleanValue();
                boolean changed7 = composerImpl.changed(mutableState3);
                Object nextSlot7 = composerImpl.nextSlot();
                if (changed7 || nextSlot7 == any) {
                    nextSlot7 = new StateToggle(mutableState3, (byte) 26);
                    composerImpl.updateValue(nextSlot7);
                }
                CoroutineScopeFactory.section("辅助功能", booleanValue3, (Action) nextSlot7, Objects2.composableLambda(-853564464, new OptionSettingsContent(previewEnabled, previewState, progressEnabled, progressState, slideReverse, slideReverseState, tapReverse, tapReverseState, borderWidth, borderWidthState), composerImpl), composerImpl, 3078);
                MutableState mutableState4 = this.advancedExpanded;
                boolean booleanValue4 = ((Boolean) mutableState4.getValue()).booleanValue();
                boolean changed8 = composerImpl.changed(mutableState4);
                Object nextSlot8 = composerImpl.nextSlot();
                if (changed8 || nextSlot8 == any) {
                    nextSlot8 = new StateToggle(mutableState4, (byte) 22);
                    composerImpl.updateValue(nextSlot8);
                }
                // The same content class as the assist section is reused here with the advanced
                // options in place of the assist ones.
                CoroutineScopeFactory.section("高级功能", booleanValue4, (Action) nextSlot8, Objects2.composableLambda(1054201873, new OptionSettingsContent(this.advancedOption, this.advancedOptionState, this.ignoreBlank, this.ignoreBlankState, this.cacheMode, this.cacheModeState, this.autoSave, this.autoSaveState, this.debugMode, this.debugModeState), composerImpl), composerImpl, 3078);
                MutableState mutableState5 = this.presetsExpanded;
                boolean booleanValue5 = ((Boolean) mutableState5.getValue()).booleanValue();
                boolean changed9 = composerImpl.changed(mutableState5);
                Object nextSlot9 = composerImpl.nextSlot();
                if (changed9 || nextSlot9 == any) {
                    nextSlot9 = new StateToggle(mutableState5, (byte) 23);
                    composerImpl.updateValue(nextSlot9);
                }
                CoroutineScopeFactory.section("预设管理", booleanValue5, (Action) nextSlot9, Objects2.composableLambda(-1332999086, new PresetsContent(this.presets, this.presetName, this.presetSaveState, this.presetLoadState, this.presetDeleteState, this.presetCallback), composerImpl), composerImpl, 3078);
                composerImpl.endGroup(false);
            }
            // Closes the outer column node opened at the top of the body.
            composerImpl.endGroup(true);
        } else {
            // When nothing changed, the whole group is skipped and its previous output kept.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
