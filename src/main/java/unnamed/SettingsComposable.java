/*
 * Renders reader settings sections as Jetpack Compose content from a single Function3 class, where
 * the variant byte picks inside invoke which section body is emitted. Variants 0 and 1 draw the
 * decode and e-ink bodies from a ReaderConfig held in state, and variants 2 and 3 wrap fresh
 * instances of those two in CacheSettingsUi.settingsGroup. The default branch draws an
 * auto-categorize block whose FlowRow is filled by a variant 4 instance, and variant 5 draws one
 * toggle row over a Boolean state. Every body builds its layout nodes by hand through the Composer
 * and remembers its click and change callbacks in composer slots, keyed on the Context instance
 * and on each option value. Settings are read from state during composition, either directly or
 * through ReaderSettingsScreens.getConfig, and user changes go to action objects such as
 * PrefSaveAction, ReaderConfigAction and SettingsAction, which receive the same context and state.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ColorScheme;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.content.Context;

import com.dorvatix.data.ReaderConfig;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Content of the reader settings sections; {@code variant} selects which section is drawn.
 */
public final class SettingsComposable implements Function3 {
    /**
     * Chooses the branch in invoke: 0 is the decode body, 1 the e-ink body, 2 and 3 the wrapped
     * groups of those, 4 the checkbox items of the flow row, and 5 the tag filter row. Any other
     * value falls to the default auto-categorize block. The value is fixed at construction, so one
     * instance always draws the same section.
     */
    public final byte variant;
    /**
     * Passed into every save action built here, and checked with changedInstance before each
     * cached callback is reused. Handing a different Context instance therefore rebuilds all of
     * those callbacks on the next pass.
     */
    public final Context context;
    /**
     * The held type depends on the variant. Variants 0 and 1 cast it to ReaderConfig (variant 1
     * through ReaderSettingsScreens.getConfig), 4 and the default branch cast it to
     * AutoCategorizeConfig, and 5 casts it to Boolean. A state holding any other type fails at the
     * cast when the body runs.
     */
    public final MutableState state;

    /**
     * State-first constructor, used by the default branch to create the variant 4 flow-row
     * content. It stores the same three fields as the Context-first constructor at the end of the
     * class; only the argument order differs.
     */
    public SettingsComposable(MutableState state, Context context, byte variant) {
        this.variant = variant;
        this.state = state;
        this.context = context;
    }

    /**
     * Emits the e-ink body for variant 1. It draws a mode row with a title, a hint and a switch.
     * Only while isEinkMode is true does it go on to the flip-flash block, the dither block, the
     * decode-size chips and the UI hide-delay chips. The nested blocks appear only when their own
     * switches (isFlipFlashEnabled, isEinkDither) are on. Each optional block sits in its own
     * replace group so that turning a switch on or off swaps that group without shifting the slots
     * that follow it.
     */
    private final Object buildEinkSection(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer2 = (Composer) obj2;
        int intValue = (Integer) obj3;
        // style holds the center-vertical alignment used by the switch rows, typographyTint holds
        // the top alignment used by the chip rows, and alignment holds the start alignment used by
        // the text columns.
        Alignment.Horizontal alignment = Alignment.Companion.getStart();
        Alignment.Vertical style = Alignment.Companion.getCenterVertically();
        Alignment.Vertical typographyTint = Alignment.Companion.getTop();
        // These boxed 0, 1 and 2 are shared as the option values of the flash-color chips and the
        // first three dither-algorithm chips.
        Integer two = 2;
        Integer zero = 0;
        Integer one = 1;
        columnScope.getClass();
        // The low bit and bit 4 of intValue carry the caller's change flags. If intValue is 16 or
        // 48, then intValue & 0x11 is exactly 16 and the caller reports nothing changed, so
        // shouldExecute may let the body skip. If intValue is 17, bit 0 is set and the body runs.
        boolean paramsChanged = (intValue & 0x11) != 16;
        int forceFlag = intValue & 1;
        Composer composerImpl = composer2;
        if (composerImpl.shouldExecute(paramsChanged, forceFlag)) {
            Modifier modifierCompanion = Modifier.Companion;
            // A full-width row that PaddingModifier.paddingSymmetric pads by 0 on the first axis
            // and 10 on the second. It holds the mode title column on one side and the switch on
            // the other.
            Modifier modeRowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 10.0F, 1);
            Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
            // spaceBetween pushes the text column and the switch to opposite ends, and style
            // centers them vertically. The same policy shape is reused below for the flash and
            // dither switch rows.
            MeasurePolicy modeRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, style, composerImpl, 54);
            int modeRowHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap modeRowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier modeRowNode = ComposedModifierKt.materializeModifier(composerImpl, modeRowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Every layout node here follows the same steps. On the first composition
            // (getInserting) a new node is created from the ComposeUiNode constructor; on later
            // passes the existing node is reused. The measure policy, composition locals, key hash
            // and modifier are then written, and the children follow until the matching endNode.
            // Each start needs exactly one endNode, or every later node is attached to the wrong
            // parent.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, setPolicy, modeRowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, setLocals, modeRowLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written only when inserting, or when the value kept in the
            // slot differs. This keeps the node's hash matching its position without rewriting it
            // every pass. The comparison reads a remembered slot, so this check also takes its
            // place in the slot order.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), modeRowHash)) {
                composerImpl.updateRememberedValue(modeRowHash); composerImpl.apply(modeRowHash, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, setModifier, modeRowNode);
            // Weight 1 lets the title column take whatever width the switch leaves, so long hint
            // text wraps instead of pushing the switch off the row.
            Modifier modeColumnModifier = RowWeights.weight(modifierCompanion, 1.0F);
            Arrangement.Vertical arrangementTop = Arrangement.INSTANCE.getTop();
            MeasurePolicy modeColumnPolicy = ColumnKt.columnMeasurePolicy(arrangementTop, alignment, composerImpl, 0);
            int modeColumnHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap modeColumnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier modeColumnNode = ComposedModifierKt.materializeModifier(composerImpl, modeColumnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setPolicy, modeColumnPolicy);
            NodeUpdater.set(composerImpl, setLocals, modeColumnLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), modeColumnHash)) {
                composerImpl.updateRememberedValue(modeColumnHash); composerImpl.apply(modeColumnHash, setHash);
            }
            NodeUpdater.set(composerImpl, setModifier, modeColumnNode);
            ActionButton.Text("\u58a8\u6c34\u5c4f\u6a21\u5f0f", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                    3078, 0, 131062);
            long modeHintSize = TextUnitKt.getSp(12);
            CompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
            ActionButton.Text("\u964d\u4f4e\u5206\u8fa8\u7387\u89e3\u7801\u3001\u51cf\u5c11\u9884\u52a0\u8f7d\u3001\u7f29\u77ed UI \u81ea\u52a8\u9690\u85cf\u65f6\u95f4\u4ee5\u51cf\u5c11\u6b8b\u5f71",
                    null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(colorsLocal)), modeHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
            // Closes the title column; the switch that follows is placed in the outer mode row.
            composerImpl.endNode();
            MutableState mutableState = this.state;
            // Read at composition time, so when isEinkMode changes, the switch state and the
            // optional blocks below both follow on the next pass.
            boolean einkMode = ReaderSettingsScreens.getConfig(mutableState).isEinkMode();
            Context context = this.context;
            boolean contextChanged = composerImpl.changedInstance(context);
            Object einkToggle = composerImpl.rememberedValue();
            Object empty = ComposerSentinels.EMPTY;
            // ComposerSentinels.EMPTY marks a slot that has never been filled. Every remembered value is
            // read positionally, so calls must keep the same order on every pass.
            if (contextChanged || einkToggle == empty) {
                // The byte picks the setting that PrefSaveAction writes. Across this class, 9 and
                // 10 serve the tile and split switches, 11 e-ink mode, 12 flip flash, 13 dither,
                // 15 the tag filter switch, and 16 the tag prefix switch. Reusing a code on
                // another switch would make both switches share that same action.
                einkToggle = new PrefSaveAction(context, mutableState, (byte) 11);
                composerImpl.updateRememberedValue(einkToggle);
            }
            ToggleSwitchContentKt.ToggleSwitchContent(einkMode, (Function1) einkToggle, null, false, 124, composerImpl, 0);
            // Closes the mode row; the conditional blocks below sit directly in the caller's
            // column scope.
            composerImpl.endNode();
            if (ReaderSettingsScreens.getConfig(mutableState).isEinkMode()) {
                // The distinct literal keys on each branch (-945803687 here, -936509856 for the
                // empty else) let the composer tell the two shapes apart. Switching e-ink mode off
                // drops this whole group instead of matching its old slots against new content.
                composerImpl.startReplaceGroup(-945803687);
                SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 8.0F), composerImpl, 0);
                ActionButton.Text("\u7ffb\u9875\u95ea\u70c1", null, 0L, TextUnitKt.getSp(16), FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                        199686, 0, 131030);
                long flashHintSize = TextUnitKt.getSp(12);
                ActionButton.Text("\u5168\u5c40\u751f\u6548\uff1a\u5f00\u542f\u540e\u5bf9\u6240\u6709\u6f2b\u753b\u5f3a\u5236\u4f7f\u7528\u6b64\u7ec4\u8bbe\u7f6e\uff08\u8986\u76d6\u9605\u8bfb\u5185\u7684\u5355\u672c\u8bbe\u7f6e\uff0c\u4e66\u5185\u5bf9\u5e94\u9879\u5c06\u7f6e\u7070\uff09",
                        null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(colorsLocal)), flashHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                // Same row shape as the mode row, but with 4 instead of 10 as the second padding
                // value, so the nested rows sit tighter.
                Modifier flashRowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 4.0F, 1);
                MeasurePolicy flashRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, style, composerImpl, 54);
                int flashRowHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap flashRowLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier flashRowNode = ComposedModifierKt.materializeModifier(composerImpl, flashRowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setPolicy, flashRowPolicy);
                NodeUpdater.set(composerImpl, setLocals, flashRowLocals);
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), flashRowHash)) {
                    composerImpl.updateRememberedValue(flashRowHash); composerImpl.apply(flashRowHash, setHash);
                }
                NodeUpdater.set(composerImpl, setModifier, flashRowNode);
                ActionButton.Text("\u542f\u7528\u7ffb\u9875\u95ea\u70c1\uff08\u964d\u4f4e\u6b8b\u5f71\uff09", null, 0L, TextUnitKt.getSp(14),
                        null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                // Drives the switch; the block under it is decided separately from a fresh
                // isFlipFlashEnabled read just after the row closes.
                boolean flipFlashEnabled = ReaderSettingsScreens.getConfig(mutableState).isFlipFlashEnabled();
                boolean flashContextChanged = composerImpl.changedInstance(context);
                Object flashToggle = composerImpl.rememberedValue();
                if (flashContextChanged || flashToggle == empty) {
                    flashToggle = new PrefSaveAction(context, mutableState, (byte) 12);
                    composerImpl.updateRememberedValue(flashToggle);
                }
                ToggleSwitchContentKt.ToggleSwitchContent(flipFlashEnabled, (Function1) flashToggle, null, false, 124, composerImpl, 0);
                composerImpl.endNode();
                if (ReaderSettingsScreens.getConfig(mutableState).isFlipFlashEnabled()) {
                    composerImpl.startReplaceGroup(-945274083);
                    ActionButton.Text("\u95ea\u70c1\u989c\u8272", null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                            3078, 0, 131062);
                    Modifier colorRowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 4.0F, 1);
                    // Chip rows use LibraryUi.spacedBy(8) and top alignment instead of
                    // spaceBetween, and each chip takes weight 1, so three chips split the width
                    // evenly.
                    MeasurePolicy colorRowPolicy = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(8.0F), typographyTint, composerImpl, 6);
                    int colorRowHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap colorRowLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier colorRowNode = ComposedModifierKt.materializeModifier(composerImpl, colorRowModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, setPolicy, colorRowPolicy);
                    NodeUpdater.set(composerImpl, setLocals, colorRowLocals);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), colorRowHash)) {
                        composerImpl.updateRememberedValue(colorRowHash); composerImpl.apply(colorRowHash, setHash);
                    }
                    NodeUpdater.set(composerImpl, setModifier, colorRowNode);
                    // The loop gets its own replace group so that the slots of all its chips form
                    // one block between the row node and the later sliders.
                    composerImpl.startReplaceGroup(1660709161);
                    Pair[] colorOptions = new Pair[3];
                    colorOptions[0] = new Pair("\u767d\u8272", zero);
                    colorOptions[1] = new Pair("\u9ed1\u8272", one);
                    colorOptions[2] = new Pair("\u9ed1\u767d\u4e24\u6bb5", two);
                    // Builds one chip for each (label, value) pair, with values 0, 1 and 2. A chip
                    // counts as selected when getFlipFlashColor equals its value, so a stored
                    // value outside 0 to 2 leaves no chip highlighted.
                    for (Pair option : CollectionsKt.listOf(colorOptions)) {
                        String label = (String) option.getFirst();
                        int value = ((Number) option.getSecond()).intValue();
                        Modifier chipModifier = RowWeights.weight(modifierCompanion, 1.0F);
                        // The non-short-circuit | makes both changed calls run every pass. Each
                        // one reads and writes its own slot, so short-circuiting would skip a slot
                        // and misalign everything after it. The callback is rebuilt when the chip
                        // value or the Context instance changes.
                        boolean chipChanged = composerImpl.changed(value) | composerImpl.changedInstance(context);
                        Object onClick = composerImpl.rememberedValue();
                        if (chipChanged || onClick == empty) {
                            // ReaderConfigAction receives the chip value, and its byte picks the
                            // field it sets. This class uses 4 for flash color, 5 for dither
                            // algorithm, 2 for dither levels, and 3 for decode size.
                            onClick = new ReaderConfigAction(value, context, mutableState, (byte) 4);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        Modifier clickableModifier = ModifierBridgesKt.labelledClickable(chipModifier, false, null, (Function0) onClick, 15);
                        // The shape comes from the medium entry of the current Material shapes
                        // local, so the chips follow the theme.
                        Shape shape = composerImpl.consume(ShapesKt.getLocalShapes()).getMedium();
                        long containerColor;
                        // The selected and unselected branches each open a replace group with
                        // their own key before reading the color scheme, so changing the selection
                        // swaps the group instead of reusing the other branch's slots.
                        if (ReaderSettingsScreens.getConfig(mutableState).getFlipFlashColor() == value) {
                            composerImpl.startReplaceGroup(-2004051748);
                            containerColor = ColorSchemeRoles.primary(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                        } else {
                            composerImpl.startReplaceGroup(-2004050493);
                            containerColor = ColorSchemeRoles.outline(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                        }
                        composerImpl.endReplaceGroup();
                        // The selected chip also gets 4 in the elevation-like slot of
                        // SurfaceWrapper, and the others get 0. Together with the primary versus
                        // outline color, this marks the current choice.
                        SurfaceWrapperKt.SurfaceWrapper(clickableModifier, shape, containerColor, 0L, ReaderSettingsScreens.getConfig(mutableState).getFlipFlashColor() == value ? 4.0F : 0.0F, 0.0F, null,
                                ComposableLambdaKt.rememberComposableLambda(666182714, true, new OptionChipContent(value, label, mutableState, (byte) 4), composerImpl, 54), 104, composerImpl, 0);
                    }
                    composerImpl.endReplaceGroup();
                    composerImpl.endNode();
                    // Shows the current duration as the prefix text followed by the number and ms,
                    // so a stored 300 shows 300ms. Because the value is read here, the text
                    // updates while the slider is dragged.
                    ActionButton.Text("\u6301\u7eed\u65f6\u95f4: " + ReaderSettingsScreens.getConfig(mutableState).getFlipFlashDuration() + "ms", null, 0L,
                            TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
                    float flipFlashDuration = ReaderSettingsScreens.getConfig(mutableState).getFlipFlashDuration();
                    // Material3 Slider treats steps as the stops between the two ends. With 50 to
                    // 1500 and 14 steps there are 15 intervals of about 96.7 ms each, so the
                    // slider snaps to 50, about 146.7, about 243.3 and so on up to 1500.
                    ClosedFloatingPointRange durationRange = RangesKt.rangeTo(50.0F, 1500.0F);
                    Modifier durationModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    Object onDurationChange = composerImpl.rememberedValue();
                    // The change callback depends only on state, so it is remembered once with no
                    // key. The finish callback below depends on context, so it is keyed on the
                    // Context instance.
                    if (onDurationChange == empty) {
                        onDurationChange = new ReaderSettingsSetter(mutableState, (byte) 13);
                        composerImpl.updateRememberedValue(onDurationChange);
                    }
                    Function1 durationCallback = (Function1) onDurationChange;
                    boolean durationContextChanged = composerImpl.changedInstance(context);
                    Object onDurationFinished = composerImpl.rememberedValue();
                    if (durationContextChanged || onDurationFinished == empty) {
                        // SettingsAction runs through onValueChangeFinished, after the drag ends.
                        // The setter above only updates state while dragging, and this action
                        // receives context for the final write; its byte 4 selects the duration.
                        onDurationFinished = new SettingsAction(context, mutableState, (byte) 4);
                        composerImpl.updateRememberedValue(onDurationFinished);
                    }
                    // In the defaults mask 392, bits 3, 7 and 8 are set, so the enabled, colors
                    // and interaction-source slots take their defaults. The literal false in the
                    // enabled position therefore has no effect.
                    SliderKt.Slider(flipFlashDuration, durationCallback, durationModifier, false, durationRange, 14, (Function0) onDurationFinished, null, null, composerImpl, 197040, 392);
                    ActionButton.Text("\u95f4\u9694\u9875\u6570: " + ReaderSettingsScreens.getConfig(mutableState).getFlipFlashInterval() + "\u9875", null, 0L,
                            TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
                    float flipFlashInterval = ReaderSettingsScreens.getConfig(mutableState).getFlipFlashInterval();
                    // The range 1 to 10 with 8 steps gives 9 intervals of exactly 1, so the slider
                    // stops on whole page counts from 1 to 10.
                    ClosedFloatingPointRange intervalRange = RangesKt.rangeTo(1.0F, 10.0F);
                    Modifier intervalModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    Object onIntervalChange = composerImpl.rememberedValue();
                    if (onIntervalChange == empty) {
                        onIntervalChange = new ReaderSettingsSetter(mutableState, (byte) 14);
                        composerImpl.updateRememberedValue(onIntervalChange);
                    }
                    Function1 intervalCallback = (Function1) onIntervalChange;
                    boolean intervalContextChanged = composerImpl.changedInstance(context);
                    Object onIntervalFinished = composerImpl.rememberedValue();
                    if (intervalContextChanged || onIntervalFinished == empty) {
                        onIntervalFinished = new SettingsAction(context, mutableState, (byte) 5);
                        composerImpl.updateRememberedValue(onIntervalFinished);
                    }
                    // The setter and finish action are bytes 14 and 5, which tie this slider to
                    // the flip-flash interval instead of the duration.
                    SliderKt.Slider(flipFlashInterval, intervalCallback, intervalModifier, false, intervalRange, 8, (Function0) onIntervalFinished, null, null, composerImpl, 197040, 392);
                    composerImpl.endReplaceGroup();
                } else {
                    // An empty group with its own key keeps the group structure the same size when
                    // flip flash is off, so the dither block below keeps stable positions.
                    composerImpl.startReplaceGroup(-943333824);
                    composerImpl.endReplaceGroup();
                }
                SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 8.0F), composerImpl, 0);
                Modifier ditherRowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 4.0F, 1);
                MeasurePolicy ditherRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, style, composerImpl, 54);
                int ditherRowHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap ditherRowLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier ditherRowNode = ComposedModifierKt.materializeModifier(composerImpl, ditherRowModifier);
                ComposeUiNode.Companion.getClass();
                // The constructor and setter lambdas are fetched again here. They are the same
                // ComposeUiNode companion values as above, just held in new locals for the rest of
                // the block.
                Function0 constructor2 = ComposeUiNode.Companion.getConstructor();
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor2);
                } else {
                    composerImpl.useNode();
                }
                Function2 setPolicy2 = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(composerImpl, setPolicy2, ditherRowPolicy);
                Function2 setLocals2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(composerImpl, setLocals2, ditherRowLocals);
                Function2 setHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), ditherRowHash)) {
                    composerImpl.updateRememberedValue(ditherRowHash); composerImpl.apply(ditherRowHash, setHash2);
                }
                Function2 setModifier2 = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(composerImpl, setModifier2, ditherRowNode);
                Modifier ditherColumnModifier = RowWeights.weight(modifierCompanion, 1.0F);
                MeasurePolicy ditherColumnPolicy = ColumnKt.columnMeasurePolicy(arrangementTop, alignment, composerImpl, 0);
                int ditherColumnHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap ditherColumnLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier ditherColumnNode = ComposedModifierKt.materializeModifier(composerImpl, ditherColumnModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor2);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setPolicy2, ditherColumnPolicy);
                NodeUpdater.set(composerImpl, setLocals2, ditherColumnLocals);
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), ditherColumnHash)) {
                    composerImpl.updateRememberedValue(ditherColumnHash); composerImpl.apply(ditherColumnHash, setHash2);
                }
                NodeUpdater.set(composerImpl, setModifier2, ditherColumnNode);
                ActionButton.Text("\u7070\u9636\u6296\u52a8", null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                        3078, 0, 131062);
                long ditherHintSize = TextUnitKt.getSp(12);
                ActionButton.Text("\u8ba9\u58a8\u6c34\u5c4f\u663e\u793a\u66f4\u591a\u7070\u9636\u5c42\u6b21\uff0c\u7eaf\u767d/\u7eaf\u9ed1\u4e0d\u6296",
                        null, ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), ditherHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                composerImpl.endNode();
                // Drives the dither switch; the algorithm, passthrough and levels controls below
                // appear only when isEinkDither reads true again after the row closes.
                boolean einkDither = ReaderSettingsScreens.getConfig(mutableState).isEinkDither();
                boolean ditherContextChanged = composerImpl.changedInstance(context);
                Object ditherToggle = composerImpl.rememberedValue();
                if (ditherContextChanged || ditherToggle == empty) {
                    ditherToggle = new PrefSaveAction(context, mutableState, (byte) 13);
                    composerImpl.updateRememberedValue(ditherToggle);
                }
                ToggleSwitchContentKt.ToggleSwitchContent(einkDither, (Function1) ditherToggle, null, false, 124, composerImpl, 0);
                composerImpl.endNode();
                if (ReaderSettingsScreens.getConfig(mutableState).isEinkDither()) {
                    composerImpl.startReplaceGroup(-942506031);
                    ActionButton.Text("\u6296\u52a8\u7b97\u6cd5", null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                            3078, 0, 131062);
                    Modifier algorithmRowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 4.0F, 1);
                    MeasurePolicy algorithmRowPolicy = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(8.0F), typographyTint, composerImpl, 6);
                    int algorithmRowHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap algorithmRowLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier algorithmRowNode = ComposedModifierKt.materializeModifier(composerImpl, algorithmRowModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor2);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, setPolicy2, algorithmRowPolicy);
                    NodeUpdater.set(composerImpl, setLocals2, algorithmRowLocals);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), algorithmRowHash)) {
                        composerImpl.updateRememberedValue(algorithmRowHash); composerImpl.apply(algorithmRowHash, setHash2);
                    }
                    NodeUpdater.set(composerImpl, setModifier2, algorithmRowNode);
                    composerImpl.startReplaceGroup(1167002516);
                    // Four algorithm chips with values 0 to 3. Only 3 is boxed inline, because the
                    // shared zero, one and two cover the first three.
                    for (Pair option : CollectionsKt.listOf(new Pair[]{new Pair("\u7ec6\u817b", zero),
                            new Pair("\u80f6\u7247\u9897\u7c92", one), new Pair("\u67d4\u548c", two),
                            new Pair("\u89c4\u5219\u7eb9\u7406", 3)})) {
                        String label = (String) option.getFirst();
                        int value = ((Number) option.getSecond()).intValue();
                        Modifier chipModifier = RowWeights.weight(modifierCompanion, 1.0F);
                        // Keyed on the chip value and the Context instance, again joined with a
                        // non-short-circuit |, so both slots are visited on every pass.
                        boolean chipChanged = composerImpl.changed(value) | composerImpl.changedInstance(context);
                        Object onClick = composerImpl.rememberedValue();
                        if (chipChanged || onClick == empty) {
                            onClick = new ReaderConfigAction(value, context, mutableState, (byte) 5);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        Modifier clickableModifier = ModifierBridgesKt.labelledClickable(chipModifier, false, null, (Function0) onClick, 15);
                        Shape shape = composerImpl.consume(ShapesKt.getLocalShapes()).getMedium();
                        long containerColor;
                        // Selection compares getEinkDitherAlgorithm to the chip value, and the
                        // replace-group keys differ from those of the flash-color loop so the two
                        // loops never share slot layouts.
                        if (ReaderSettingsScreens.getConfig(mutableState).getEinkDitherAlgorithm() == value) {
                            composerImpl.startReplaceGroup(1195894931);
                            containerColor = ColorSchemeRoles.primary(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                        } else {
                            composerImpl.startReplaceGroup(1195896186);
                            containerColor = ColorSchemeRoles.outline(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                        }
                        composerImpl.endReplaceGroup();
                        SurfaceWrapperKt.SurfaceWrapper(clickableModifier, shape, containerColor, 0L, ReaderSettingsScreens.getConfig(mutableState).getEinkDitherAlgorithm() == value ? 4.0F : 0.0F, 0.0F,
                                null, ComposableLambdaKt.rememberComposableLambda(339453745, true, new OptionChipContent(value, label, mutableState, (byte) 1), composerImpl, 54), 104, composerImpl, 0);
                    }
                    composerImpl.endReplaceGroup();
                    composerImpl.endNode();
                    ActionButton.Text("\u767d\u5e95\u4fdd\u62a4", null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                            3078, 0, 131062);
                    long passthroughHintSize = TextUnitKt.getSp(12);
                    ActionButton.Text("\u6863\u4f4d\u8d8a\u9ad8\u767d\u5e95\u8d8a\u5e72\u51c0\u4f46\u7ec6\u8282\u53ef\u80fd\u635f\u5931",
                            null, ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), passthroughHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0,
                            131058);
                    float einkEndpointPassthrough = ReaderSettingsScreens.getConfig(mutableState).getEinkEndpointPassthrough();
                    // The range 0 to 8 with 7 steps gives 8 intervals of 1, so the slider stops on
                    // whole numbers 0 through 8. The setter uses byte 12 and the finish action
                    // byte 3.
                    ClosedFloatingPointRange passthroughRange = RangesKt.rangeTo(0.0F, 8.0F);
                    Modifier passthroughModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    Object onPassthroughChange = composerImpl.rememberedValue();
                    if (onPassthroughChange == empty) {
                        onPassthroughChange = new ReaderSettingsSetter(mutableState, (byte) 12);
                        composerImpl.updateRememberedValue(onPassthroughChange);
                    }
                    Function1 passthroughCallback = (Function1) onPassthroughChange;
                    boolean passthroughContextChanged = composerImpl.changedInstance(context);
                    Object onPassthroughFinished = composerImpl.rememberedValue();
                    if (passthroughContextChanged || onPassthroughFinished == empty) {
                        onPassthroughFinished = new SettingsAction(context, mutableState, (byte) 3);
                        composerImpl.updateRememberedValue(onPassthroughFinished);
                    }
                    SliderKt.Slider(einkEndpointPassthrough, passthroughCallback, passthroughModifier, false, passthroughRange, 7, (Function0) onPassthroughFinished, null, null, composerImpl, 197040, 392);
                    ActionButton.Text("\u7070\u9636\u6863\u4f4d\uff08\u6570\u5b57\u8d8a\u5927\u8fc7\u6e21\u8d8a\u5e73\u6ed1\uff09",
                            null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    Modifier levelsRowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 4.0F, 1);
                    MeasurePolicy levelsRowPolicy = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(8.0F), typographyTint, composerImpl, 6);
                    int levelsRowHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap levelsRowLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier levelsRowNode = ComposedModifierKt.materializeModifier(composerImpl, levelsRowModifier);
                    // This block fetches the ComposeUiNode setters inline instead of reusing
                    // locals; the node steps and their order are the same as above.
                    ComposeUiNode.Companion.getClass();
                    Function0 levelsConstructor = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(levelsConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), levelsRowPolicy);
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), levelsRowLocals);
                    Function2 levelsSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), levelsRowHash)) {
                        composerImpl.updateRememberedValue(levelsRowHash); composerImpl.apply(levelsRowHash, levelsSetHash);
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), levelsRowNode);
                    composerImpl.startReplaceGroup(1980656383);
                    // Levels chips carry 16, 32 and 64. The label string and the value are kept
                    // separately, so the label text never feeds the stored value.
                    for (Pair option : CollectionsKt.listOf(new Pair[]{new Pair("16", 16), new Pair("32", 32), new Pair("64", 64)})) {
                        String label = (String) option.getFirst();
                        int value = ((Number) option.getSecond()).intValue();
                        // Weight 1 with fill true, taken from RowScopeInstance directly, so each
                        // of the three chips gets an equal share of the row.
                        Modifier weightModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                        boolean chipChanged = composerImpl.changed(value) | composerImpl.changedInstance(context);
                        Object onClick = composerImpl.rememberedValue();
                        if (chipChanged || onClick == empty) {
                            onClick = new ReaderConfigAction(value, context, mutableState, (byte) 2);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        Modifier clickableModifier = ModifierBridgesKt.labelledClickable(weightModifier, false, null, (Function0) onClick, 15);
                        Shape shape = composerImpl.consume(ShapesKt.getLocalShapes()).getMedium();
                        long containerColor;
                        // A chip is highlighted only when getEinkDitherLevels equals its value
                        // exactly. A stored level other than 16, 32 or 64 leaves every chip in the
                        // outline color.
                        if (ReaderSettingsScreens.getConfig(mutableState).getEinkDitherLevels() == value) {
                            composerImpl.startReplaceGroup(-327448950);
                            containerColor = ColorSchemeRoles.primary(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                        } else {
                            composerImpl.startReplaceGroup(-327447695);
                            containerColor = ColorSchemeRoles.outline(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                        }
                        composerImpl.endReplaceGroup();
                        SurfaceWrapperKt.SurfaceWrapper(clickableModifier, shape, containerColor, 0L, ReaderSettingsScreens.getConfig(mutableState).getEinkDitherLevels() == value ? 4.0F : 0.0F, 0.0F, null,
                                ComposableLambdaKt.rememberComposableLambda(1117510248, true, new OptionChipContent(value, label, mutableState, (byte) 2), composerImpl, 54), 104, composerImpl, 0);
                    }
                    composerImpl.endReplaceGroup();
                    composerImpl.endNode();
                    // Closes the replace group opened when dither was on; the else branch opens
                    // and closes an empty group with its own key to keep the structure balanced.
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-939539424);
                    composerImpl.endReplaceGroup();
                }
                // The title size comes from SectionSpacing.spacedSp with 12 and 16, instead of the
                // plain TextUnitKt.getSp used elsewhere.
                ActionButton.Text("\u89e3\u7801\u5206\u8fa8\u7387", null, 0L, SectionSpacing.spacedSp(modifierCompanion, 12.0F, 16, composerImpl, 0), FontWeight.Companion.getMedium(), 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 199686, 0, 131030);
                long decodeHintSize = TextUnitKt.getSp(12);
                ActionButton.Text("\u964d\u4f4e\u5206\u8fa8\u7387\u53ef\u52a0\u5feb\u89e3\u7801\u901f\u5ea6\u3001\u51cf\u5c11\u5185\u5b58\u5360\u7528",
                        null, ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), decodeHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 8.0F), composerImpl, 0);
                Modifier decodeRowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                MeasurePolicy decodeRowPolicy = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(8.0F), typographyTint, composerImpl, 6);
                int decodeRowHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap decodeRowLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier decodeRowNode = ComposedModifierKt.materializeModifier(composerImpl, decodeRowModifier);
                ComposeUiNode.Companion.getClass();
                Function0 decodeConstructor = ComposeUiNode.Companion.getConstructor();
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(decodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), decodeRowPolicy);
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), decodeRowLocals);
                Function2 decodeSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), decodeRowHash)) {
                    composerImpl.updateRememberedValue(decodeRowHash); composerImpl.apply(decodeRowHash, decodeSetHash);
                }
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), decodeRowNode);
                composerImpl.startReplaceGroup(1979846358);
                // Decode sizes 1072, 1440, 1920 and 4096, in pixels as passed to
                // ReaderConfigAction with byte 3. The labels contain a newline, so each chip shows
                // two lines.
                for (Pair option : CollectionsKt.listOf(new Pair[]{new Pair("1072\n(6\u5bf8)", 1072),
                        new Pair("1440\n(8\u5bf8)", 1440), new Pair("1920\n(\u9ed8\u8ba4)", 1920),
                        new Pair("\u539f\u56fe\n(\u5168\u91cf)", 4096)})) {
                    String label = (String) option.getFirst();
                    int value = ((Number) option.getSecond()).intValue();
                    Modifier weightModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                    boolean chipChanged = composerImpl.changed(value) | composerImpl.changedInstance(context);
                    Object onClick = composerImpl.rememberedValue();
                    if (chipChanged || onClick == empty) {
                        onClick = new ReaderConfigAction(value, context, mutableState, (byte) 3);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    Modifier clickableModifier = ModifierBridgesKt.labelledClickable(weightModifier, false, null, (Function0) onClick, 15);
                    Shape shape = composerImpl.consume(ShapesKt.getLocalShapes()).getMedium();
                    long containerColor;
                    // Highlighting compares getEinkDecodeSize with the chip value, so only a
                    // stored value equal to one of the four sizes marks a chip.
                    if (ReaderSettingsScreens.getConfig(mutableState).getEinkDecodeSize() == value) {
                        composerImpl.startReplaceGroup(674439097);
                        containerColor = ColorSchemeRoles.primary(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                    } else {
                        composerImpl.startReplaceGroup(674440352);
                        containerColor = ColorSchemeRoles.outline(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                    }
                    composerImpl.endReplaceGroup();
                    SurfaceWrapperKt.SurfaceWrapper(clickableModifier, shape, containerColor, 0L, ReaderSettingsScreens.getConfig(mutableState).getEinkDecodeSize() == value ? 4.0F : 0.0F, 0.0F, null,
                            ComposableLambdaKt.rememberComposableLambda(158946647, true, new OptionChipContent(value, label, mutableState, (byte) 3), composerImpl, 54), 104, composerImpl, 0);
                }
                composerImpl.endReplaceGroup();
                composerImpl.endNode();
                SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 12.0F), composerImpl, 0);
                ActionButton.Text("UI \u81ea\u52a8\u9690\u85cf\u65f6\u95f4", null, 0L, TextUnitKt.getSp(16), FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0,
                        0, null, composerImpl, 199686, 0, 131030);
                long hideHintSize = TextUnitKt.getSp(12);
                ActionButton.Text("\u7f29\u77ed\u9690\u85cf\u65f6\u95f4\u53ef\u51cf\u5c11\u6b8b\u5f71\uff08\u666e\u901a\u6a21\u5f0f\u9ed8\u8ba4 10 \u79d2\uff09",
                        null, ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), hideHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 8.0F), composerImpl, 0);
                Modifier hideRowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                MeasurePolicy hideRowPolicy = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(8.0F), typographyTint, composerImpl, 6);
                int hideRowHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap hideRowLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier hideRowNode = ComposedModifierKt.materializeModifier(composerImpl, hideRowModifier);
                ComposeUiNode.Companion.getClass();
                Function0 hideConstructor = ComposeUiNode.Companion.getConstructor();
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(hideConstructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), hideRowPolicy);
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), hideRowLocals);
                Function2 hideSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hideRowHash)) {
                    composerImpl.updateRememberedValue(hideRowHash); composerImpl.apply(hideRowHash, hideSetHash);
                }
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), hideRowNode);
                composerImpl.startReplaceGroup(-1482191225);
                // Hide delays in milliseconds: 3000, 6000, 10000, and 0 for the last chip. The
                // values are boxed as Long, so the loop reads them with longValue.
                for (Pair option : CollectionsKt.listOf(new Pair[]{new Pair("3\u79d2", 3000L), new Pair("6\u79d2", 6000L),
                        new Pair("10\u79d2", 10000L), new Pair("\u4e0d\u9690\u85cf", 0L)})) {
                    String label = (String) option.getFirst();
                    long delay = ((Number) option.getSecond()).longValue();
                    Modifier weightModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                    // changed(delay) uses the long overload, so the key compares the full 64-bit
                    // value. The callback is rebuilt when the delay or the Context instance
                    // changes.
                    boolean chipChanged = composerImpl.changed(delay) | composerImpl.changedInstance(context);
                    Object onClick = composerImpl.rememberedValue();
                    if (chipChanged || onClick == empty) {
                        // The hide delay uses ReaderConfigUpdater instead of ReaderConfigAction.
                        // It takes the delay as a long, and the order of its arguments differs.
                        onClick = new ReaderConfigUpdater(delay, mutableState, context);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    Modifier clickableModifier = ModifierBridgesKt.labelledClickable(weightModifier, false, null, (Function0) onClick, 15);
                    Shape shape = composerImpl.consume(ShapesKt.getLocalShapes()).getMedium();
                    long containerColor;
                    // Equality on long: a stored 0 selects the last chip, and any value not in the
                    // list selects none.
                    if (ReaderSettingsScreens.getConfig(mutableState).getEinkUiHideDelay() == delay) {
                        composerImpl.startReplaceGroup(1507369722);
                        containerColor = ColorSchemeRoles.primary(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                    } else {
                        composerImpl.startReplaceGroup(1507370977);
                        containerColor = ColorSchemeRoles.outline(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                    }
                    composerImpl.endReplaceGroup();
                    SurfaceWrapperKt.SurfaceWrapper(clickableModifier, shape, containerColor, 0L, ReaderSettingsScreens.getConfig(mutableState).getEinkUiHideDelay() == delay ? 4.0F : 0.0F, 0.0F, null,
                            ComposableLambdaKt.rememberComposableLambda(687187096, true, new DelayOptionLabel(delay, label, mutableState), composerImpl, 54), 104, composerImpl, 0);
                }
                composerImpl.endReplaceGroup();
                composerImpl.endNode();
                // Closes the group opened when isEinkMode was true. The else branch opens and
                // closes an empty group with its own key, so the slot structure stays balanced.
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-936509856);
                composerImpl.endReplaceGroup();
            }
        } else {
            // Taken when shouldExecute declines to run the body; skipping to the group end keeps
            // the whole section as it was last composed.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the tag filter row for variant 5. A weighted column holds a title and a smaller hint,
     * and a switch bound to the Boolean in state sits beside it. The row uses start arrangement,
     * so the switch follows directly after the column that took the spare width.
     */
    private final Object buildTagFilterSection(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer2 = (Composer) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        boolean paramsChanged = (intValue & 0x11) != 16;
        int forceFlag = intValue & 1;
        Composer composerImpl = composer2;
        if (composerImpl.shouldExecute(paramsChanged, forceFlag)) {
            Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            Alignment.Vertical style = Alignment.Companion.getCenterVertically();
            // The value 48 is the changed mask that accompanies the arrangement and alignment
            // arguments of rowMeasurePolicy; the chip rows above pass 6 and the spaceBetween rows
            // pass 54.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), style, composerImpl, 48);
            int rowHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowNode = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, setPolicy, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, setLocals, rowLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowHash)) {
                composerImpl.updateRememberedValue(rowHash); composerImpl.apply(rowHash, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            // Sets the row modifier, then builds the column's weight modifier.
            NodeUpdater.set(composerImpl, setModifier, rowNode);
            // Weight 1 with fill true makes the column take all width the switch does not use,
            // which keeps the switch at the row's end.
            Modifier columnModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int columnHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnNode = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setPolicy, columnPolicy);
            NodeUpdater.set(composerImpl, setLocals, columnLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHash)) {
                composerImpl.updateRememberedValue(columnHash); composerImpl.apply(columnHash, setHash);
            }
            NodeUpdater.set(composerImpl, setModifier, columnNode);
            ActionButton.Text("\u663e\u793a\u6807\u7b7e\u7b5b\u9009\u5165\u53e3", null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false,
                    0, 0, null, composerImpl, 3078, 0, 131062);
            // The hint uses 11 sp against the 14 sp title, the smallest text size in this row.
            long hintSize = TextUnitKt.getSp(11);
            ActionButton.Text("\u9996\u9875\u4e66\u67b6\u884c\u4e0b\u65b9\u5e38\u9a7b\u300c\u6807\u7b7e\u300d\u6309\u94ae\uff0c\u70b9\u5f00\u5373\u53ef\u6309\u6807\u7b7e\u7b5b\u9009",
                    null, ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), hintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
            // Closes the text column; the switch is emitted next in the row, then the row itself
            // is closed.
            composerImpl.endNode();
            MutableState mutableState = this.state;
            // State holds a plain Boolean for this variant. A ReaderConfig or any other type here
            // fails at this cast.
            boolean booleanValue = (Boolean) mutableState.getValue();
            Context context = this.context;
            boolean contextChanged = composerImpl.changedInstance(context);
            Object onToggle = composerImpl.rememberedValue();
            if (contextChanged || onToggle == ComposerSentinels.EMPTY) {
                // Byte 15 selects the tag filter preference in PrefSaveAction; the callback is
                // rebuilt only when the Context instance changes.
                onToggle = new PrefSaveAction(context, mutableState, (byte) 15);
                composerImpl.updateRememberedValue(onToggle);
            }
            ToggleSwitchContentKt.ToggleSwitchContent(booleanValue, (Function1) onToggle, null, false, 124, composerImpl, 0);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on variant. Cases 1 and 5 delegate to the two helper methods, and the other cases
     * are written inline. Every branch casts its three arguments to a scope, the Composer and the
     * changed int, runs the same skip check, and returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        // These locals are shared by several branches: start arrangement and the bare Modifier for
        // the auto-categorize rows, the EMPTY sentinel for remember checks, and the fields copied
        // once before the switch.
        Arrangement.Horizontal arrangementStart = Arrangement.INSTANCE.getStart();
        Modifier modifierCompanion = Modifier.Companion;
        Object empty = ComposerSentinels.EMPTY;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        MutableState mutableState = this.state;
        switch (variant) {
            case 0:
                {
                    ColumnScope columnScope = (ColumnScope) obj;
                    Composer composer2 = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    Alignment.Horizontal alignment = Alignment.Companion.getStart();
                    Alignment.Vertical style = Alignment.Companion.getCenterVertically();
                    Alignment.Vertical typographyTint = Alignment.Companion.getTop();
                    columnScope.getClass();
                    boolean paramsChanged = (intValue & 0x11) != 16;
                    Composer composerImpl = composer2;
                    // The same skip check as in the helpers; intValue & 1 is passed inline instead
                    // of through a forceFlag local.
                    if (composerImpl.shouldExecute(paramsChanged, intValue & 1)) {
                        Modifier companion = Modifier.Companion;
                        // Decode body, first row: the tile-mode title column and its switch,
                        // padded in the same way as the e-ink mode row.
                        Modifier tileRowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, 10.0F, 1);
                        Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
                        MeasurePolicy tileRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, style, composerImpl, 54);
                        int tileRowHash = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap tileRowLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier tileRowNode = ComposedModifierKt.materializeModifier(composerImpl, tileRowModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(composerImpl, setPolicy, tileRowPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(composerImpl, setLocals, tileRowLocals);
                        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), tileRowHash)) {
                            composerImpl.updateRememberedValue(tileRowHash); composerImpl.apply(tileRowHash, setHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(composerImpl, setModifier, tileRowNode);
                        Modifier tileColumnModifier = RowWeights.weight(companion, 1.0F);
                        Arrangement.Vertical arrangementTop = Arrangement.INSTANCE.getTop();
                        MeasurePolicy tileColumnPolicy = ColumnKt.columnMeasurePolicy(arrangementTop, alignment, composerImpl, 0);
                        int tileColumnHash = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap tileColumnLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier tileColumnNode = ComposedModifierKt.materializeModifier(composerImpl, tileColumnModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, setPolicy, tileColumnPolicy);
                        NodeUpdater.set(composerImpl, setLocals, tileColumnLocals);
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), tileColumnHash)) {
                            composerImpl.updateRememberedValue(tileColumnHash); composerImpl.apply(tileColumnHash, setHash);
                        }
                        NodeUpdater.set(composerImpl, setModifier, tileColumnNode);
                        ActionButton.Text("\u6309\u9700\u89e3\u7801", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null,
                                composerImpl, 3078, 0, 131062);
                        long tileHintSize = TextUnitKt.getSp(12);
                        CompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
                        // A single long hint string; only its text changes what is shown, and the
                        // layout does not depend on its length beyond wrapping inside the weighted
                        // column.
                        ActionButton.Text("\u5f00\u542f\u540e\u6309\u53ef\u89c1\u533a\u57df\u5c40\u90e8\u89e3\u7801\uff0c\u5185\u5b58\u5360\u7528\u66f4\u4f4e\uff0c\u9002\u7528\u4e8e\u8d85\u957f\u56fe\u7247\u7c7b\u6f2b\u753b\uff08PDF \u6761\u6f2b\u6a21\u7cca\u8bf7\u7528\u6761\u6f2b\u5206\u5272\uff09\uff1b\u753b\u8d28\u589e\u5f3a\u3001\u65cb\u8f6c\u9002\u914d\u5931\u6548\uff1b\u88c1\u526a\u767d\u8fb9\u5f00\u542f\u65f6\u672c\u529f\u80fd\u81ea\u52a8\u505c\u7528",
                                null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(colorsLocal)), tileHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0,
                                131058);
                        composerImpl.endNode();
                        // Read directly from state.getValue cast to ReaderConfig, where the e-ink
                        // body goes through ReaderSettingsScreens.getConfig.
                        boolean tileModeEnabled = ((ReaderConfig) mutableState.getValue()).getTileModeEnabled();
                        boolean tileContextChanged = composerImpl.changedInstance(context);
                        Object tileToggle = composerImpl.rememberedValue();
                        if (tileContextChanged || tileToggle == empty) {
                            tileToggle = new PrefSaveAction(context, mutableState, (byte) 9);
                            composerImpl.updateRememberedValue(tileToggle);
                        }
                        ToggleSwitchContentKt.ToggleSwitchContent(tileModeEnabled, (Function1) tileToggle, null, false, 124, composerImpl, 0);
                        composerImpl.endNode();
                        // The second switch row has the same shape as the tile row and reuses the
                        // constructor and setter locals fetched for it.
                        Modifier splitRowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, 10.0F, 1);
                        MeasurePolicy splitRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, style, composerImpl, 54);
                        int splitRowHash = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap splitRowLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier splitRowNode = ComposedModifierKt.materializeModifier(composerImpl, splitRowModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, setPolicy, splitRowPolicy);
                        NodeUpdater.set(composerImpl, setLocals, splitRowLocals);
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), splitRowHash)) {
                            composerImpl.updateRememberedValue(splitRowHash); composerImpl.apply(splitRowHash, setHash);
                        }
                        NodeUpdater.set(composerImpl, setModifier, splitRowNode);
                        Modifier splitColumnModifier = RowWeights.weight(companion, 1.0F);
                        MeasurePolicy splitColumnPolicy = ColumnKt.columnMeasurePolicy(arrangementTop, alignment, composerImpl, 0);
                        int splitColumnHash = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap splitColumnLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier splitColumnNode = ComposedModifierKt.materializeModifier(composerImpl, splitColumnModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, setPolicy, splitColumnPolicy);
                        NodeUpdater.set(composerImpl, setLocals, splitColumnLocals);
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), splitColumnHash)) {
                            composerImpl.updateRememberedValue(splitColumnHash); composerImpl.apply(splitColumnHash, setHash);
                        }
                        NodeUpdater.set(composerImpl, setModifier, splitColumnNode);
                        ActionButton.Text("\u6761\u6f2b\u5206\u5272", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null,
                                composerImpl, 3078, 0, 131062);
                        long splitHintSize = TextUnitKt.getSp(12);
                        ActionButton.Text("\u5f00\u542f\u540e\u5bf9\u8d85\u957f PDF \u9875\u4e0e\u957f\u56fe\u7247\uff08\u672c\u5730\u6587\u4ef6\u5939/\u538b\u7f29\u5305\uff09\u5207\u5272\u5206\u6bb5\u6e32\u67d3\uff0c\u957f\u56fe\u4e0d\u518d\u56e0\u964d\u91c7\u6837\u800c\u53d1\u7cca",
                                null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(colorsLocal)), splitHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0,
                                131058);
                        composerImpl.endNode();
                        boolean tallSplitEnabled = ((ReaderConfig) mutableState.getValue()).getTallSplitEnabled();
                        boolean splitContextChanged = composerImpl.changedInstance(context);
                        Object splitToggle = composerImpl.rememberedValue();
                        if (splitContextChanged || splitToggle == empty) {
                            // Byte 10 selects the tall-split preference, next to byte 9 for tile
                            // mode above.
                            splitToggle = new PrefSaveAction(context, mutableState, (byte) 10);
                            composerImpl.updateRememberedValue(splitToggle);
                        }
                        ToggleSwitchContentKt.ToggleSwitchContent(tallSplitEnabled, (Function1) splitToggle, null, false, 124, composerImpl, 0);
                        composerImpl.endNode();
                        // Read again after the switch row so the sensitivity block reflects the
                        // value held in state at this point in the pass.
                        boolean tallSplitEnabled2 = ((ReaderConfig) mutableState.getValue()).getTallSplitEnabled();
                        ActionButton.Text("\u5206\u5272\u5224\u5b9a", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null,
                                composerImpl, 3078, 0, 131062);
                        long sensitivityHintSize = TextUnitKt.getSp(12);
                        ColorScheme colors = (ColorScheme) composerImpl.consume(colorsLocal);
                        // Controls both the dimming of the sensitivity row and the behavior of
                        // each chip action. Example: with tall split off, splitDisabled is true
                        // and the row below is drawn at alpha 0.4.
                        boolean splitDisabled = !tallSplitEnabled2;
                        ActionButton.Text("\u9875\u9ad8\u8d85\u8fc7\u9875\u5bbd\u591a\u5c11\u500d\u624d\u5207\u5272\uff1a\u5bbd\u677e\u6700\u6613\u89e6\u53d1\uff0c\u4e25\u683c\u53ea\u62c6\u771f\u6b63\u7684\u8d85\u957f\u6761\u6f2b",
                                null, ColorSchemeRoles.onSurfaceVariant(colors), sensitivityHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                        // SectionSpacing.spacedFillWidth builds the base modifier, and
                        // AlphaKt.alpha dims it to 0.4 when splitting is off or leaves it at 1.0
                        // when on. The chips stay composed either way.
                        Modifier sensitivityRowModifier = AlphaKt.alpha(SectionSpacing.spacedFillWidth(companion, 8.0F, companion, 1.0F, composerImpl, 0), !tallSplitEnabled2 ? 0.4F : 1.0F);
                        MeasurePolicy sensitivityRowPolicy = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(8.0F), typographyTint, composerImpl, 6);
                        int sensitivityRowHash = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap sensitivityRowLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier sensitivityRowNode = ComposedModifierKt.materializeModifier(composerImpl, sensitivityRowModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, setPolicy, sensitivityRowPolicy);
                        NodeUpdater.set(composerImpl, setLocals, sensitivityRowLocals);
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), sensitivityRowHash)) {
                            composerImpl.updateRememberedValue(sensitivityRowHash); composerImpl.apply(sensitivityRowHash, setHash);
                        }
                        NodeUpdater.set(composerImpl, setModifier, sensitivityRowNode);
                        composerImpl.startReplaceGroup(-916794752);
                        // Sensitivity values 0, 1 and 2; the labels carry thresholds of 3, 4.5 and
                        // 6.5 as text only, so the code stores just the index.
                        Pair[] sensitivityOptions = new Pair[3];
                        Integer zero = 0;
                        sensitivityOptions[0] = new Pair("\u5bbd\u677e\uff08\u9ad8>\u5bbd3\u500d\uff09", zero);
                        Integer one = 1;
                        sensitivityOptions[1] = new Pair("\u6807\u51c6\uff08\u9ad8>\u5bbd4.5\u500d\uff09", one);
                        Integer two = 2;
                        sensitivityOptions[2] = new Pair("\u4e25\u683c\uff08\u9ad8>\u5bbd6.5\u500d\uff09", two);
                        for (Pair option : CollectionsKt.listOf(sensitivityOptions)) {
                            String label = (String) option.getFirst();
                            int value = ((Number) option.getSecond()).intValue();
                            Modifier chipModifier = RowWeights.weight(companion, 1.0F);
                            // splitDisabled is part of the key, so flipping the split switch
                            // rebuilds every chip's SplitSensitivityAction with the new flag
                            // instead of keeping one built for the old state.
                            boolean chipChanged = composerImpl.changed(splitDisabled) | composerImpl.changed(value) | composerImpl.changedInstance(context);
                            Object onClick = composerImpl.rememberedValue();
                            if (chipChanged || onClick == empty) {
                                onClick = new SplitSensitivityAction(splitDisabled, value, context, mutableState);
                                composerImpl.updateRememberedValue(onClick);
                            }
                            Modifier clickableModifier = ModifierBridgesKt.labelledClickable(chipModifier, false, null, (Function0) onClick, 15);
                            Shape shape = composerImpl.consume(ShapesKt.getLocalShapes()).getMedium();
                            long containerColor;
                            // Selection compares getTallSplitSensitivity with the chip value, in
                            // the same way the other chip loops do.
                            if (((ReaderConfig) mutableState.getValue()).getTallSplitSensitivity() == value) {
                                composerImpl.startReplaceGroup(1186542527);
                                containerColor = ColorSchemeRoles.primary(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                            } else {
                                composerImpl.startReplaceGroup(1186543782);
                                containerColor = ColorSchemeRoles.outline(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                            }
                            composerImpl.endReplaceGroup();
                            SurfaceWrapperKt.SurfaceWrapper(clickableModifier, shape, containerColor, 0L,
                                    ((ReaderConfig) mutableState.getValue()).getTallSplitSensitivity() == value ? 4.0F : 0.0F,
                                    0.0F, null, ComposableLambdaKt.rememberComposableLambda(292901917, true, new OptionChipContent(value, label, mutableState, (byte) 0), composerImpl, 54), 104, composerImpl, 0);
                        }
                        composerImpl.endReplaceGroup();
                        composerImpl.endNode();
                        // The tablet cap lives in its own int state instead of ReaderConfig. It is
                        // remembered once with no key, so SharedPreferences is read only on the
                        // first composition of this slot and a later change to context does not
                        // reload it.
                        Object rememberedCap = composerImpl.rememberedValue();
                        if (rememberedCap == empty) {
                            // Reads webtoon_tablet_cap_pct from the manga_reader preferences in
                            // mode 0, with 100 when the key is absent.
                            rememberedCap = SnapshotIntStateKt.mutableIntStateOf(context.getSharedPreferences("manga_reader", 0).getInt("webtoon_tablet_cap_pct", 100));
                            composerImpl.updateRememberedValue(rememberedCap);
                        }
                        MutableState tabletCapState = (MutableState) rememberedCap;
                        // A padded full-width column holding a label row (title plus current
                        // value), a hint, and the slider.
                        Modifier capColumnModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, 10.0F, 1);
                        MeasurePolicy capColumnPolicy = ColumnKt.columnMeasurePolicy(arrangementTop, alignment, composerImpl, 0);
                        int capColumnHash = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap capColumnLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier capColumnNode = ComposedModifierKt.materializeModifier(composerImpl, capColumnModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 capConstructor = ComposeUiNode.Companion.getConstructor();
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(capConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 capSetPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(composerImpl, capSetPolicy, capColumnPolicy);
                        Function2 capSetLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(composerImpl, capSetLocals, capColumnLocals);
                        Function2 capSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), capColumnHash)) {
                            composerImpl.updateRememberedValue(capColumnHash); composerImpl.apply(capColumnHash, capSetHash);
                        }
                        Function2 capSetModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(composerImpl, capSetModifier, capColumnNode);
                        Modifier capRowModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                        // spaceBetween puts the title at the start and the current cap value at
                        // the end of the row.
                        MeasurePolicy capRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, style, composerImpl, 54);
                        int capRowHash = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap capRowLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier capRowNode = ComposedModifierKt.materializeModifier(composerImpl, capRowModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(capConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, capSetPolicy, capRowPolicy);
                        NodeUpdater.set(composerImpl, capSetLocals, capRowLocals);
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), capRowHash)) {
                            composerImpl.updateRememberedValue(capRowHash); composerImpl.apply(capRowHash, capSetHash);
                        }
                        NodeUpdater.set(composerImpl, capSetModifier, capRowNode);
                        ActionButton.Text("\u6761\u6f2b\u9875\u5bbd\uff08\u5e73\u677f\uff09", null, 0L, TextUnitKt.getSp(16), null, 0L, null,
                                0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                        // Values of 100 or more show a fixed label, and anything lower shows the
                        // number with a percent sign. Example: 75 becomes 75%, while 100 shows the
                        // fixed label.
                        String capLabel = ((Number) tabletCapState.getValue()).intValue() >= 100 ? "\u94fa\u6ee1"
                                : ((Number) tabletCapState.getValue()).intValue() + "%";
                        long capLabelSize = TextUnitKt.getSp(14);
                        CompositionLocal capColorsLocal = ColorSchemeKt.getLocalColorScheme();
                        ActionButton.Text(capLabel, null, ColorSchemeRoles.primary((ColorScheme) composerImpl.consume(capColorsLocal)), capLabelSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0,
                                131058);
                        composerImpl.endNode();
                        long capHintSize = TextUnitKt.getSp(12);
                        ActionButton.Text("\u9650\u5236\u5e73\u677f\u4e0a\u6761\u6f2b\u753b\u9762\u5360\u5c4f\u5e55\u5bbd\u5ea6\u7684\u6700\u5927\u6bd4\u4f8b\uff1a100% \u5373\u94fa\u6ee1\u5168\u5c4f\uff08\u539f\u6837\uff09\uff1b\u8c03\u7a84\u540e\u753b\u9762\u5c45\u4e2d\u3001\u4e24\u4fa7\u7559\u80cc\u666f\uff0c\u653e\u5927\u66f4\u8f7b\u3001\u66f4\u6e05\u6670\u3002\u624b\u673a\u4e0d\u53d7\u5f71\u54cd\uff0c\u91cd\u65b0\u8fdb\u5165\u9605\u8bfb\u540e\u751f\u6548",
                                null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(capColorsLocal)), capHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0,
                                131058);
                        // The int state is widened to float for the slider, so 75 becomes 75.0F.
                        float capValue = ((Number) tabletCapState.getValue()).intValue();
                        // The range 50 to 100 with 9 steps gives 10 intervals of 5, so the slider
                        // stops at 50, 55 and so on up to 100.
                        ClosedFloatingPointRange capRange = RangesKt.rangeTo(50.0F, 100.0F);
                        Object onCapChange = composerImpl.rememberedValue();
                        if (onCapChange == empty) {
                            // Both callbacks are bound to tabletCapState instead of the
                            // ReaderConfig state. The setter updates the int while dragging, and
                            // SettingsAction with byte 1 runs when the drag ends.
                            onCapChange = new ReaderSettingsSetter(tabletCapState, (byte) 10);
                            composerImpl.updateRememberedValue(onCapChange);
                        }
                        Function1 capCallback = (Function1) onCapChange;
                        boolean capContextChanged = composerImpl.changedInstance(context);
                        Object onCapFinished = composerImpl.rememberedValue();
                        if (capContextChanged || onCapFinished == empty) {
                            onCapFinished = new SettingsAction(context, tabletCapState, (byte) 1);
                            composerImpl.updateRememberedValue(onCapFinished);
                        }
                        // The mask 396 sets bits 2, 3, 7 and 8, so the modifier, enabled, colors
                        // and interaction-source slots take defaults; here the null modifier and
                        // the false are both ignored.
                        SliderKt.Slider(capValue, capCallback, null, false, capRange, 9, (Function0) onCapFinished, null, null, composerImpl, 196656, 396);
                        // Closes the cap column opened above; the downsample block follows at the
                        // caller's column level.
                        composerImpl.endNode();
                        boolean downsampleLocked;
                        // Downsample tiers are locked whenever tile mode or e-ink mode is on.
                        // Example: tile mode off and e-ink on gives true, and only both off gives
                        // false.
                        if (!((ReaderConfig) mutableState.getValue()).getTileModeEnabled()
                                && !((ReaderConfig) mutableState.getValue()).isEinkMode()) {
                            downsampleLocked = false;
                        } else {
                            downsampleLocked = true;
                        }
                        long tierTitleSize = TextUnitKt.getSp(16);
                        // PaddingModifier.paddingEdges adds 8 in its second position, giving the
                        // tier title its own spacing from the cap slider above.
                        ActionButton.Text("\u964d\u91c7\u6837\u6863\u4f4d", PaddingModifier.paddingEdges(companion, 0.0F, 8.0F, 0.0F, 0.0F, 13), 0L, tierTitleSize, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composerImpl, 3126, 0, 131060);
                        long tierHintSize = TextUnitKt.getSp(12);
                        ActionButton.Text("\u5927\u56fe\u81ea\u52a8\u964d\u91c7\u6837\u4ee5\u51cf\u5c11\u5185\u5b58\u5360\u7528\uff0c\u5bf9 PDF \u4e0d\u751f\u6548",
                                null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(capColorsLocal)), tierHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0,
                                131058);
                        // Dims the tier row to 0.4 while downsampleLocked is true, in the same way
                        // as the sensitivity row.
                        Modifier tierRowModifier = AlphaKt.alpha(SectionSpacing.spacedFillWidth(companion, 8.0F, companion, 1.0F, composerImpl, 0), downsampleLocked ? 0.4F : 1.0F);
                        MeasurePolicy tierRowPolicy = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(8.0F), typographyTint, composerImpl, 6);
                        int tierRowHash = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap tierRowLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier tierRowNode = ComposedModifierKt.materializeModifier(composerImpl, tierRowModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(capConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, capSetPolicy, tierRowPolicy);
                        NodeUpdater.set(composerImpl, capSetLocals, tierRowLocals);
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), tierRowHash)) {
                            composerImpl.updateRememberedValue(tierRowHash); composerImpl.apply(tierRowHash, capSetHash);
                        }
                        NodeUpdater.set(composerImpl, capSetModifier, tierRowNode);
                        composerImpl.startReplaceGroup(-1315501001);
                        Pair[] tierOptions = new Pair[4];
                        // Tier chips carry the DownsampleTier enum constants themselves instead of
                        // ints, so selection is an identity comparison against getDownsampleTier.
                        ReaderConfig.DownsampleTier standardTier = ReaderConfig.DownsampleTier.STANDARD;
                        tierOptions[0] = new Pair("\u6807\u51c6", standardTier);
                        ReaderConfig.DownsampleTier hdTier = ReaderConfig.DownsampleTier.HD;
                        tierOptions[1] = new Pair("\u9ad8\u6e05", hdTier);
                        ReaderConfig.DownsampleTier ultraHdTier = ReaderConfig.DownsampleTier.ULTRA_HD;
                        tierOptions[2] = new Pair("\u8d85\u6e05", ultraHdTier);
                        ReaderConfig.DownsampleTier originalTier = ReaderConfig.DownsampleTier.ORIGINAL;
                        tierOptions[3] = new Pair("\u539f\u56fe", originalTier);
                        for (Pair option : CollectionsKt.listOf(tierOptions)) {
                            String label = (String) option.getFirst();
                            ReaderConfig.DownsampleTier tier = (ReaderConfig.DownsampleTier) option.getSecond();
                            Modifier weightModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                            // The ordinal stands in for the enum as an int key, and
                            // downsampleLocked is keyed too, so a change of either lock mode
                            // rebuilds each DownsampleTierAction.
                            boolean chipChanged = composerImpl.changed(downsampleLocked) | composerImpl.changed(tier.ordinal()) | composerImpl.changedInstance(context);
                            Object onClick = composerImpl.rememberedValue();
                            if (chipChanged || onClick == empty) {
                                onClick = new DownsampleTierAction(downsampleLocked, tier, context, mutableState);
                                composerImpl.updateRememberedValue(onClick);
                            }
                            Modifier clickableModifier = ModifierBridgesKt.labelledClickable(weightModifier, false, null, (Function0) onClick, 15);
                            Shape shape = composerImpl.consume(ShapesKt.getLocalShapes()).getMedium();
                            long containerColor;
                            if (((ReaderConfig) mutableState.getValue()).getDownsampleTier() == tier) {
                                composerImpl.startReplaceGroup(787829632);
                                containerColor = ColorSchemeRoles.primary(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                            } else {
                                composerImpl.startReplaceGroup(787830887);
                                containerColor = ColorSchemeRoles.outline(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                            }
                            composerImpl.endReplaceGroup();
                            SurfaceWrapperKt.SurfaceWrapper(clickableModifier, shape, containerColor, 0L,
                                    ((ReaderConfig) mutableState.getValue()).getDownsampleTier() == tier ? 4.0F : 0.0F, 0.0F, null,
                                    ComposableLambdaKt.rememberComposableLambda(-82931554, true, new DispatchLambda5(tier, label, mutableState, (byte) 19), composerImpl, 54), 104, composerImpl, 0);
                        }
                        // The varargs array for String.format below; it is filled after the tier
                        // row closes and the title is drawn.
                        Object[] formatArgs = new Object[1];
                        composerImpl.endReplaceGroup();
                        composerImpl.endNode();
                        SpacerKt.Spacer(PaddingModifier.height(companion, 12.0F), composerImpl, 0);
                        ActionButton.Text("PDF \u52a0\u8f7d\u8d28\u91cf", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0,
                                null, composerImpl, 3078, 0, 131062);
                        formatArgs[0] = ((ReaderConfig) mutableState.getValue()).getPdfQuality();
                        // Formats getPdfQuality with two decimals and appends x. Example: 3.0
                        // gives the prefix followed by 3.00x, and 2.75 gives 2.75x.
                        String qualityLabel = "\u5f53\u524d: " + String.format("%.2f", Arrays.copyOf(formatArgs, 1)) + "x";
                        long qualityLabelSize = TextUnitKt.getSp(14);
                        FontWeight medium = FontWeight.Companion.getMedium();
                        CompositionLocal pdfColorsLocal = ColorSchemeKt.getLocalColorScheme();
                        ActionButton.Text(qualityLabel, null, ColorSchemeRoles.primary((ColorScheme) composerImpl.consume(pdfColorsLocal)), qualityLabelSize, medium, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0,
                                131026);
                        float pdfQuality = ((ReaderConfig) mutableState.getValue()).getPdfQuality();
                        // The range 1 to 5 with 15 steps gives 16 intervals of 0.25, so the slider
                        // stops at 1.0, 1.25, 1.5 and so on up to 5.0. The setter uses byte 11 and
                        // the finish action byte 2.
                        ClosedFloatingPointRange qualityRange = RangesKt.rangeTo(1.0F, 5.0F);
                        Modifier qualityModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                        Object onQualityChange = composerImpl.rememberedValue();
                        if (onQualityChange == empty) {
                            onQualityChange = new ReaderSettingsSetter(mutableState, (byte) 11);
                            composerImpl.updateRememberedValue(onQualityChange);
                        }
                        Function1 qualityCallback = (Function1) onQualityChange;
                        boolean qualityContextChanged = composerImpl.changedInstance(context);
                        Object onQualityFinished = composerImpl.rememberedValue();
                        if (qualityContextChanged || onQualityFinished == empty) {
                            onQualityFinished = new SettingsAction(context, mutableState, (byte) 2);
                            composerImpl.updateRememberedValue(onQualityFinished);
                        }
                        SliderKt.Slider(pdfQuality, qualityCallback, qualityModifier, false, qualityRange, 15, (Function0) onQualityFinished, null, null, composerImpl, 197040, 392);
                        Modifier scaleRowModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                        // Three scale labels sit at the start, middle and end through
                        // spaceBetween. Since 3 is the midpoint of the 1 to 5 range, the middle 3x
                        // label lines up with the slider's center.
                        MeasurePolicy scaleRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, typographyTint, composerImpl, 6);
                        int scaleRowHash = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap scaleRowLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier scaleRowNode = ComposedModifierKt.materializeModifier(composerImpl, scaleRowModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 scaleConstructor = ComposeUiNode.Companion.getConstructor();
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(scaleConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), scaleRowPolicy);
                        NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), scaleRowLocals);
                        Function2 scaleSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), scaleRowHash)) {
                            composerImpl.updateRememberedValue(scaleRowHash); composerImpl.apply(scaleRowHash, scaleSetHash);
                        }
                        NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), scaleRowNode);
                        long scaleLabelSize1 = TextUnitKt.getSp(10);
                        // Each scale label has three lines, drawn at 10 sp with a 14 sp line
                        // height so the three lines stay compact under the slider.
                        ActionButton.Text("1x\n72DPI\n\u901f\u5ea6\u6700\u5feb", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(pdfColorsLocal)), scaleLabelSize1, null, 0L, null,
                                TextUnitKt.getSp(14), 0, false, 0, 0, null, composerImpl, 3078, 6, 130034);
                        long scaleLabelSize3 = TextUnitKt.getSp(10);
                        long scaleColor3 = ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(pdfColorsLocal));
                        long scaleLineHeight3 = TextUnitKt.getSp(14);
                        ActionButton.Text("3x\n216DPI\n\u63a8\u8350\u9ed8\u8ba4", null, scaleColor3, scaleLabelSize3, null, 0L, 3, scaleLineHeight3, 0, false,
                                0, 0, null, composerImpl, 3078, 6, 129522);
                        long scaleLabelSize5 = TextUnitKt.getSp(10);
                        long scaleColor5 = ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(pdfColorsLocal));
                        long scaleLineHeight5 = TextUnitKt.getSp(14);
                        ActionButton.Text("5x\n360DPI\n\u539f\u56fe\u8d28\u91cf", null, scaleColor5, scaleLabelSize5, null, 0L, 6, scaleLineHeight5, 0,
                                false, 0, 0, null, composerImpl, 3078, 6, 129522);
                        composerImpl.endNode();
                        long qualityHintSize = TextUnitKt.getSp(11);
                        ActionButton.Text("\u500d\u7387\u8d8a\u9ad8\u8d8a\u6e05\u6670\uff0c\u52a0\u8f7d\u8d8a\u6162\u8d8a\u5360\u5185\u5b58\u3002\u624b\u673a\u5c4f\u5e55\u4e00\u822c 300-500 DPI\uff0c3x-4x \u5df2\u8db3\u591f\u6e05\u6670",
                                null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(pdfColorsLocal)), qualityHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0,
                                131058);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                // The e-ink body lives in buildEinkSection so this switch stays readable.
                return buildEinkSection(obj, obj2, obj3);
            case 2:
                {
                    // Variants 2 and 3 receive a BoxScope, not a ColumnScope, because they only
                    // host a settings group instead of drawing rows themselves.
                    BoxScope boxScope = (BoxScope) obj;
                    Composer composer2 = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    boxScope.getClass();
                    boolean paramsChanged = (intValue & 0x11) != 16;
                    Composer composerImpl = composer2;
                    if (composerImpl.shouldExecute(paramsChanged, intValue & 1)) {
                        // Wraps a new variant 0 instance, made with the Context-first constructor,
                        // in CacheSettingsUi.settingsGroup. The lambda key -361675421 keeps this
                        // remembered lambda distinct from the e-ink one.
                        CacheSettingsUi.settingsGroup("\u89e3\u7801", ComposableLambdaKt.rememberComposableLambda(-361675421, true, new SettingsComposable(context, mutableState, (byte) 0), composerImpl, 54), composerImpl, 54);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    BoxScope boxScope = (BoxScope) obj;
                    Composer composer2 = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    boxScope.getClass();
                    boolean paramsChanged = (intValue & 0x11) != 16;
                    Composer composerImpl = composer2;
                    if (composerImpl.shouldExecute(paramsChanged, intValue & 1)) {
                        // Same wrapping as case 2, but for the variant 1 e-ink body and with its
                        // own lambda key.
                        CacheSettingsUi.settingsGroup("\u58a8\u6c34\u5c4f", ComposableLambdaKt.rememberComposableLambda(-1741460734, true, new SettingsComposable(context, mutableState, (byte) 1), composerImpl, 54), composerImpl, 54);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Variant 4 is the content lambda handed to FlowRow by the default branch, so
                    // its first argument is a FlowRowScope.
                    FlowRowScope folderItem = (FlowRowScope) obj;
                    Composer composer2 = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    folderItem.getClass();
                    boolean paramsChanged = (intValue & 0x11) != 16;
                    int forceFlag = intValue & 1;
                    Composer composerImpl = composer2;
                    if (composerImpl.shouldExecute(paramsChanged, forceFlag)) {
                        // Four (label, flag) pairs taken from AutoCategorizeConfig: enableSeries,
                        // enableWriter, enableGenre and enablePublisher, in that order. The
                        // position in this list is what the loop passes as the toggle's index.
                        Pair[] tagFields = new Pair[4];
                        Boolean tagSeries = ((AutoCategorizeConfig) mutableState.getValue()).enableSeries;
                        tagFields[0] = new Pair("\u7cfb\u5217", tagSeries);
                        Boolean tagAuthor = ((AutoCategorizeConfig) mutableState.getValue()).enableWriter;
                        tagFields[1] = new Pair("\u4f5c\u8005", tagAuthor);
                        Boolean tagGenre = ((AutoCategorizeConfig) mutableState.getValue()).enableGenre;
                        tagFields[2] = new Pair("\u7c7b\u578b", tagGenre);
                        Boolean tagPublisher = ((AutoCategorizeConfig) mutableState.getValue()).enablePublisher;
                        tagFields[3] = new Pair("\u51fa\u7248\u793e", tagPublisher);
                        // An explicit iterator with a running index; each pair becomes one row
                        // holding a checkbox and a label.
                        Iterator iterator = CollectionsKt.listOf(tagFields).iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            // Guards against the index wrapping negative after int overflow; with
                            // four entries the index only runs 0 to 3.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            Pair field = (Pair) next;
                            String label = (String) field.getFirst();
                            boolean checked = (Boolean) field.getSecond();
                            // Each checkbox row is a plain Row node with start arrangement and
                            // center alignment, built with the same node steps as the sections
                            // above.
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangementStart, Alignment.Companion.getCenterVertically(), composerImpl, 48);
                            int rowHash = composerImpl.getCompoundKeyHash();
                            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                            Modifier rowNode = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
                            ComposeUiNode.Companion.getClass();
                            Function0 constructor = ComposeUiNode.Companion.getConstructor();
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(constructor);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
                            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowHash)) {
                                composerImpl.updateRememberedValue(rowHash); composerImpl.apply(rowHash, setHash);
                            }
                            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), rowNode);
                            // Keyed on the index and the Context instance. Reordering the pairs
                            // gives a checkbox a new index, which rebuilds its TagFieldToggle with
                            // that index.
                            boolean fieldChanged = composerImpl.changed(index) | composerImpl.changedInstance(context);
                            Object onCheckedChange = composerImpl.rememberedValue();
                            if (fieldChanged || onCheckedChange == empty) {
                                onCheckedChange = new TagFieldToggle(index, context, mutableState, (byte) 3);
                                composerImpl.updateRememberedValue(onCheckedChange);
                            }
                            // The checkbox is sized to 36 through PaddingModifier.size; its
                            // checked value comes from the pair, so it reflects the config as read
                            // at the start of this pass.
                            CheckboxKt.Checkbox(checked, (Function1) onCheckedChange, PaddingModifier.size(modifierCompanion, 36.0F), false, null, null, composerImpl, 384, 56);
                            ActionButton.Text(label, null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0,
                                    131062);
                            composerImpl.endNode();
                            // Advances to the value computed before the overflow check, so the
                            // next row gets index + 1.
                            index = nextIndex;
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                // The tag filter row lives in buildTagFilterSection.
                return buildTagFilterSection(obj, obj2, obj3);
            default:
                {
                    // Default branch: the auto-categorize block, made of a hint, a flow row of
                    // field checkboxes, and a prefix switch row.
                    ColumnScope columnScope = (ColumnScope) obj;
                    Composer composer2 = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    columnScope.getClass();
                    boolean paramsChanged = (intValue & 0x11) != 16;
                    int forceFlag = intValue & 1;
                    Composer composerImpl = composer2;
                    if (composerImpl.shouldExecute(paramsChanged, forceFlag)) {
                        long hintSize = TextUnitKt.getSp(12);
                        ActionButton.Text("\u52fe\u9009\u540e\u5bfc\u5165\u7684\u4e66\u4f1a\u6309\u8fd9\u4e9b\u5b57\u6bb5\u81ea\u52a8\u6253\u4e0a\u6807\u7b7e\u3002\n\u300c\u7cfb\u5217\u300d\u5199\u5165\u4e66\u7c4d\u4fe1\u606f\uff0c\u4e66\u67b6\u91cc\u540c\u7cfb\u5217\u81ea\u52a8\u5408\u5e76\u663e\u793a N \u5377",
                                null, ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), hintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0,
                                131058);
                        // FlowRow wraps the checkbox items across lines. Its horizontal
                        // arrangement comes from LibraryUi.spacedBy(12) and its vertical
                        // arrangement from spacedBy(2), and its content is a new variant 4
                        // instance built with the state-first constructor.
                        FlowLayoutKt.FlowRow(SectionSpacing.spacedFillWidth(modifierCompanion, 8.0F, modifierCompanion, 1.0F, composerImpl, 0), LibraryUi.spacedBy(12.0F),
                                LibraryUi.spacedBy(2.0F), null, 0, 0,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(-1815841311, true, new SettingsComposable(mutableState, context, (byte) 4), composerImpl, 54), composerImpl, 1573302, 56);
                        SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 4.0F), composerImpl, 0);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangementStart, Alignment.Companion.getCenterVertically(), composerImpl, 48);
                        int rowHash = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier rowNode = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                        NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
                        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowHash)) {
                            composerImpl.updateRememberedValue(rowHash); composerImpl.apply(rowHash, setHash);
                        }
                        NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), rowNode);
                        // useNamespacePrefix is read from the same AutoCategorizeConfig state that
                        // feeds the checkboxes.
                        boolean tagPrefix = ((AutoCategorizeConfig) mutableState.getValue()).useNamespacePrefix;
                        boolean contextChanged = composerImpl.changedInstance(context);
                        Object onToggle = composerImpl.rememberedValue();
                        if (contextChanged || onToggle == empty) {
                            // Byte 16 selects the namespace prefix preference in PrefSaveAction;
                            // the callback is rebuilt only when the Context instance changes.
                            onToggle = new PrefSaveAction(context, mutableState, (byte) 16);
                            composerImpl.updateRememberedValue(onToggle);
                        }
                        // This switch gets a height-24 modifier and 120 instead of the 124 passed
                        // elsewhere, unlike the other switches, which pass null for the modifier.
                        ToggleSwitchContentKt.ToggleSwitchContent(tagPrefix, (Function1) onToggle, PaddingModifier.height(modifierCompanion, 24.0F), false, 120, composerImpl, 0);
                        // An 8-wide spacer separates the switch from its label, since this row
                        // uses start arrangement with no built-in gap.
                        SpacerKt.Spacer(PaddingModifier.width(modifierCompanion, 8.0F), composerImpl, 0);
                        ActionButton.Text("\u6807\u7b7e\u5e26\u6765\u6e90\u524d\u7f00\uff08\u5982 \u4f5c\u8005:\u5f20\u4e09\uff09",
                                null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Context-first constructor, used by cases 2 and 3 to create the variant 0 and 1 bodies. It
     * stores the same fields as the state-first constructor above.
     */
    public SettingsComposable(Context context, MutableState state, byte variant) {
        this.variant = variant;
        this.context = context;
        this.state = state;
    }
}
