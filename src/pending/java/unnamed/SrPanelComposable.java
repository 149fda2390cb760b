/*
 * Renders one of three Compose panel bodies, picked by a variant byte fixed in the constructor: 0
 * is a row of action buttons, 1 a row of confirm and dismiss buttons, and 2 a grid of SRModel
 * chips in rows of two. Each constructor stores its own arguments into the shared first to fourth
 * and state fields, so those fields mean different things per variant and invoke casts them back
 * according to the variant. invoke receives a Composer and a change-flags Integer, emits layout
 * nodes directly, uses remembered slots for its click actions and returns Unit.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.dorvatix.sr.DenoiseLevel;
import com.dorvatix.sr.NativeLibraryStatus;
import com.dorvatix.sr.NpuModelRegistry;
import com.dorvatix.sr.SRModel;
import com.dorvatix.sr.SrEngine;
import com.dorvatix.sr.SrSettings;

import java.util.Iterator;
import java.util.List;

public final class SrPanelComposable implements SuspendFunction2 {
    /**
     * 0, 1 or 2, set only by whichever constructor is used, and selecting the branch in invoke;
     * any other value would fall into the variant 2 branch.
     */
    public final byte stateIndex;
    public final MutableState stateLeft;
    public final MutableState stateMiddle;
    public final MutableState stateRight;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * In variant 0 this enables the action button, in variant 1 it decides whether the confirm
     * button appears, and in variant 2 it switches on the NPU support check for chips.
     */
    public final boolean flag;

    /**
     * Variant 0: the two callbacks and the Function1 with its Integer key drive the buttons; a
     * null firstCallback hides the leading button.
     */
    public SrPanelComposable(
            Function0 firstCallback,
            Function0 secondCallback,
            Function1 function1,
            Integer num,
            boolean z,
            MutableState mutableState,
            MutableState mutableState2,
            MutableState mutableState3) {
        this.stateIndex = (byte) 0;
        this.first = firstCallback;
        this.second = secondCallback;
        this.third = function1;
        this.fourth = num;
        this.flag = z;
        this.stateLeft = mutableState;
        this.stateMiddle = mutableState2;
        this.stateRight = mutableState3;
    }

    /**
     * Variant 2: first holds the settings and second the scope; stateLeft is the selected model,
     * stateMiddle the engine, stateRight the denoise level, third the strength, and fourth a state
     * handed to each selector.
     */
    public SrPanelComposable(
            boolean z,
            SrSettings srSettings,
            CoroutineScope coroutineScope,
            MutableState mutableState,
            MutableState mutableState2,
            MutableState mutableState3,
            MutableState mutableState4,
            MutableState mutableState5) {
        this.stateIndex = (byte) 2;
        this.flag = z;
        this.first = srSettings;
        this.second = coroutineScope;
        this.stateLeft = mutableState;
        this.stateMiddle = mutableState2;
        this.stateRight = mutableState3;
        this.third = mutableState4;
        this.fourth = mutableState5;
    }

    /**
     * Variant 1: stateRight receives the SnapshotStateHolder, and stateMiddle is the state that
     * both the confirm and dismiss actions are given.
     */
    public SrPanelComposable(
            boolean z,
            CoroutineScope coroutineScope,
            String str,
            ReaderSession readerSession,
            Context context,
            MutableState mutableState,
            SnapshotStateHolder stateHolder,
            MutableState mutableState2) {
        this.stateIndex = (byte) 1;
        this.flag = z;
        this.first = coroutineScope;
        this.second = str;
        this.third = readerSession;
        this.fourth = context;
        this.stateLeft = mutableState;
        this.stateRight = stateHolder;
        this.stateMiddle = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Values shared by all branches are read once up front; EMPTY is the marker that
        // rememberedValue returns for a slot not yet written.
        HorizontalArrangement arrangement = Arrangements.start;
        ReadableState readableState = this.stateRight;
        boolean z = this.flag;
        Unit unit = Unit.INSTANCE;
        EmptyValue empty = RememberedEmpty.EMPTY;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        switch (this.stateIndex) {
            case 0: {
                Function0 firstCallback = (Function0) first;
                Function0 secondCallback = (Function0) second;
                Function1 function12 = (Function1) third;
                Integer num = (Integer) fourth;
                Composer composerScope = (Composer) obj;
                int intValue = (Integer) obj2;
                // changedFlag is false only when the low two bits of the flags equal 2;
                // shouldExecute combines it with bit 0 to decide whether the body runs or the
                // whole group is skipped.
                boolean changedFlag = (intValue & 3) != 2;
                ComposerImpl composer = (ComposerImpl) composerScope;
                if (composer.shouldExecute(intValue & 1, changedFlag)) {
                    // Row with start arrangement and vertical alignment; its measure policy is
                    // pushed into the node created below.
                    MeasurePolicy measurePolicy = RowLayout.measurePolicy(arrangement, Alignments.vertical, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    PersistentCompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
                    NodeConstructor nodeConstructor = UiNodeSetters.constructor;
                    // Node emission must keep this order: open the reusable node, create it on
                    // first insertion or reuse the existing one, then push measure policy, locals,
                    // key hash and modifier; endGroup(true) at the end closes the node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    StateWriter.updateNode(composer, UiNodeSetters.setMeasurePolicy, measurePolicy);
                    StateWriter.updateNode(composer, UiNodeSetters.setLocalMap, localMap);
                    KeyHashSetter keyHashSetter = UiNodeSetters.setCompositeKeyHash;
                    // The key hash is written only when inserting or when the stored value
                    // differs, which saves a node update on recomposition.
                    if (composer.inserting || !ObjectsUtil.equal(composer.rememberedValue(), hashCode)) {
                        ComposerHelpers.applyKeyHash(hashCode, composer, hashCode, keyHashSetter);
                    }
                    StateWriter.updateNode(composer, UiNodeSetters.setModifier, materialized);
                    // Each branch opens a replace group with its own key, so the composer can tell
                    // the two layouts apart when firstCallback switches between null and non-null.
                    if (firstCallback != null) {
                        composer.startReplaceGroup(535613960);
                        // firstCallback only decides whether this button appears; its click runs a
                        // ToggleState over stateLeft. rememberedValue reads slots by position, so
                        // these reads must happen in the same order on every composition.
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            remembered = new ToggleState(this.stateLeft, (byte) 8);
                            composer.updateRememberedValue(remembered);
                        }
                        ButtonFactory.textButton((Function0) remembered, null, false, null, null, null, PanelContent.leadingIcon, composer, 805306374, 510);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(535750422);
                        composer.endGroup(false);
                    }
                    // The trailing button calls secondCallback directly, without remembering it.
                    ButtonFactory.textButton(secondCallback, null, false, null, null, null, PanelContent.trailingIcon, composer, 805306368, 510);
                    // The updater is rebuilt whenever function1 or num changes, so it never holds
                    // stale arguments; the non-short-circuit | makes sure both changed checks run
                    // and consume their slots.
                    boolean zChanged = composer.changed(function12) | composer.changed(num);
                    Object remembered2 = composer.rememberedValue();
                    if (zChanged || remembered2 == empty) {
                        SettingsStateUpdater updater = new SettingsStateUpdater(function12, num, this.stateMiddle, this.stateRight, (byte) 4);
                        composer.updateRememberedValue(updater);
                        remembered2 = updater;
                    }
                    Function0 callback = (Function0) remembered2;
                    ComposableContent actionLabel = PanelContent.actionLabel;
                    // flag enables or disables this button rather than hiding it.
                    ButtonFactory.button(callback, null, this.flag, null, null, null, null, null, actionLabel, composer, 805306368, 506);
                    composer.endGroup(true);
                } else {
                    // Skipping leaves the previously emitted row as it was.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) first;
                String str = (String) second;
                ReaderSession readerSession = (ReaderSession) third;
                Context context = (Context) fourth;
                SnapshotStateHolder stateHolder = (SnapshotStateHolder) readableState;
                Composer composerScope2 = (Composer) obj;
                int intValue = (Integer) obj2;
                // Same skip test as variant 0.
                boolean changedFlag = (intValue & 3) != 2;
                ComposerImpl composer2 = (ComposerImpl) composerScope2;
                if (composer2.shouldExecute(intValue & 1, changedFlag)) {
                    MeasurePolicy measurePolicy2 = RowLayout.measurePolicy(arrangement, Alignments.vertical, composer2, 0);
                    int hashCode2 = Long.hashCode(composer2.compoundKeyHash);
                    PersistentCompositionLocalMap localMap2 = composer2.currentCompositionLocalMap();
                    Modifier materialized2 = ModifierMaterializer.materialize(composer2, modifier);
                    NodeConstructor nodeConstructor2 = UiNodeSetters.constructor;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeConstructor2);
                    } else {
                        composer2.useNode();
                    }
                    StateWriter.updateNode(composer2, UiNodeSetters.setMeasurePolicy, measurePolicy2);
                    StateWriter.updateNode(composer2, UiNodeSetters.setLocalMap, localMap2);
                    KeyHashSetter keyHashSetter2 = UiNodeSetters.setCompositeKeyHash;
                    if (composer2.inserting || !ObjectsUtil.equal(composer2.rememberedValue(), hashCode2)) {
                        ComposerHelpers.applyKeyHash(hashCode2, composer2, hashCode2, keyHashSetter2);
                    }
                    StateWriter.updateNode(composer2, UiNodeSetters.setModifier, materialized2);
                    MutableState mutableState3 = this.stateMiddle;
                    // The confirm button exists only while flag is true; its SettingsLoader is
                    // rebuilt when the scope, str, the session or the context changes.
                    if (z) {
                        composer2.startReplaceGroup(-1684038947);
                        boolean zChanged2 = composer2.changedInstance(coroutineScope) | composer2.changed(str) | composer2.changedInstance(readerSession) | composer2.changedInstance(context);
                        Object remembered3 = composer2.rememberedValue();
                        if (zChanged2 || remembered3 == empty) {
                            remembered3 = new SettingsLoader(coroutineScope, context, str, this.stateLeft, readerSession, stateHolder, mutableState3);
                            composer2.updateRememberedValue(remembered3);
                        }
                        ButtonFactory.textButton((Function0) remembered3, null, false, null, null, null, DialogContent.confirmContent, composer2, 805306368, 510);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceGroup(-1683396999);
                        composer2.endGroup(false);
                    }
                    // The dismiss button is always shown, and its action on stateMiddle depends on
                    // nothing that changes, so it is created once and reused.
                    Object remembered4 = composer2.rememberedValue();
                    if (remembered4 == empty) {
                        remembered4 = new ActionLambdaHolder(mutableState3, (byte) 0);
                        composer2.updateRememberedValue(remembered4);
                    }
                    ButtonFactory.textButton((Function0) remembered4, null, false, null, null, null, DialogContent.dismissContent, composer2, 805306374, 510);
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                SrSettings srSettings = (SrSettings) first;
                CoroutineScope coroutineScope2 = (CoroutineScope) second;
                ReadableState strengthState = (MutableState) third;
                MutableState mutableState5 = (MutableState) fourth;
                Composer composerScope3 = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changedFlag = (intValue & 3) != 2;
                ComposerImpl composer3 = (ComposerImpl) composerScope3;
                if (composer3.shouldExecute(intValue & 1, changedFlag)) {
                    // Models are split into rows of two in entry order; five entries, for example,
                    // give rows of 2, 2 and 1. Each row is its own node followed by an 8-high
                    // spacer, including the last row.
                    Iterator it = CollectionUtils.chunked(SRModel.getEntries(), 2).iterator();
                    while (it.hasNext()) {
                        Iterable models = (List) it.next();
                        // Chips in a row are spaced 8 apart, and the measure policy is built again
                        // for each row.
                        MeasurePolicy measurePolicy3 = RowLayout.measurePolicy(new ModifierHolder(8.0f, true, new SpacingAlignment((byte) 6)), Alignments.vertical, composer3, 6);
                        int hashCode3 = Long.hashCode(composer3.compoundKeyHash);
                        PersistentCompositionLocalMap localMap3 = composer3.currentCompositionLocalMap();
                        Modifier materialized3 = ModifierMaterializer.materialize(composer3, modifier);
                        NodeConstructor nodeConstructor3 = UiNodeSetters.constructor;
                        composer3.startReusableNode();
                        if (composer3.inserting) {
                            composer3.createNode(nodeConstructor3);
                        } else {
                            composer3.useNode();
                        }
                        StateWriter.updateNode(composer3, UiNodeSetters.setMeasurePolicy, measurePolicy3);
                        StateWriter.updateNode(composer3, UiNodeSetters.setLocalMap, localMap3);
                        KeyHashSetter keyHashSetter3 = UiNodeSetters.setCompositeKeyHash;
                        if (composer3.inserting || !ObjectsUtil.equal(composer3.rememberedValue(), hashCode3)) {
                            ComposerHelpers.applyKeyHash(hashCode3, composer3, hashCode3, keyHashSetter3);
                        }
                        StateWriter.updateNode(composer3, UiNodeSetters.setModifier, materialized3);
                        // Chip emission sits in a replace group inside the row node;
                        // endGroup(false) closes that group before endGroup(true) closes the node,
                        // and the two must stay in that order to keep groups balanced.
                        composer3.startReplaceGroup(233398997);
                        for (SRModel model : (Iterable<SRModel>) models) {
                            MutableState selectedState = this.stateLeft;
                            // A chip is selected when the selected-model state holds this exact
                            // model, compared by identity.
                            boolean z4 = (SRModel) selectedState.getValue() == model;
                            Modifier modifierF2 = SizeModifiers.height(modifier, 32.0f);
                            // A chip is enabled only if the model is available natively and, when
                            // flag is true and the engine is NPU, the NPU registry also supports
                            // it at the current denoise level and strength; with flag false, any
                            // natively available model is enabled.
                            boolean zIsModelAvailable = NativeLibraryStatus.INSTANCE.isModelAvailable(model)
                                    && ((SrEngine) this.stateMiddle.getValue() != SrEngine.NPU || !z
                                    || NpuModelRegistry.INSTANCE.supports(model, (DenoiseLevel) readableState.getValue(),
                                    ((Number) strengthState.getValue()).intValue()));
                            // The selector is rebuilt when the model's ordinal, the settings or
                            // the scope changes; as above, | makes every check run.
                            boolean zChanged3 = composer3.changed(model.ordinal()) | composer3.changedInstance(srSettings) | composer3.changedInstance(coroutineScope2);
                            Object remembered5 = composer3.rememberedValue();
                            if (zChanged3 || remembered5 == empty) {
                                // Clicking a chip runs a ModelSelector given the model, settings,
                                // scope, selected-model state and the fourth state.
                                ModelSelector selector = new ModelSelector(model, srSettings, coroutineScope2, selectedState, mutableState5, (byte) 19);
                                composer3.updateRememberedValue(selector);
                                remembered5 = selector;
                            }
                            // Chip height is fixed at 32, and the chip label is a composable
                            // lambda built from the model.
                            ButtonHelper.selectableChip(z4, (Function0) remembered5, ObjectsUtil.composableLambda(1034595328, new ClickLambda((byte) 28, model), composer3), modifierF2, zIsModelAvailable, null, null, null, null, null, composer3, 3456, 4064);
                        }
                        composer3.endGroup(false);
                        composer3.endGroup(true);
                        SpacerLayout.spacer(composer3, SizeModifiers.height(modifier, 8.0f));
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
