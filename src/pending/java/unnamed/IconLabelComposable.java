/*
 * Renders one of three composable layouts, chosen by the variant byte fixed at construction, with
 * invoke(composer, changedFlags) as the only entry point. Every branch first tries to skip the
 * whole group when the flags' low two bits equal 2 and the composer allows it. Each layout node is
 * then emitted through the same sequence: start it, create or reuse it, write the measure policy,
 * locals, key hash and modifier, emit the children, and end it. Variants 0 and 1 build a
 * remembered click handler over a BooleanState and draw one box. The other branch nests a padded
 * outer node, a group holding an optional leading-icon box, and a row holding the label.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Composable body with three layouts: variants 0 and 1 draw a clickable box around content, and
 * variant 2 draws a row with an optional leading icon and a label.
 */
public final class IconLabelComposable extends ArityLambda implements ComposeInvoker {
    /**
     * Picks the invoke branch. The IconContext constructor sets 2, and the StateHolder constructor
     * takes it from the caller. Any value other than 0 or 1 falls through to the icon-and-label
     * branch.
     */
    public final byte variant;
    /**
     * Cast to BooleanState in variants 0 and 1 and to IconContext in the default branch, so the
     * constructor used must fit the variant or invoke throws ClassCastException.
     */
    public final Object context;
    /**
     * In the default branch a null value leaves out the icon box. In variants 0 and 1 it goes
     * straight to ContentLayout.render.
     */
    public final ComposeInvoker leadingIcon;
    /**
     * Passed to ContentLayout.render in variants 0 and 1, and wrapped in ColorValues for the icon
     * in the default branch.
     */
    public final long index;
    /**
     * Cast to ContentSlot in variants 0 and 1 and to ComposeInvoker in the default branch, where
     * it is invoked as the label.
     */
    public final Object content;

    /**
     * Variant 2: index is passed as a color value to the icon, and content is the label lambda.
     */
    public IconLabelComposable(IconContext iconContext, ComposeInvoker composeInvoker, long j, ComposeInvoker composeInvoker2, long j2) {
        // Arity 2 matches invoke's two arguments, the composer and the boxed changed flags.
        super(2);
        this.variant = 2;
        this.context = iconContext;
        this.leadingIcon = composeInvoker;
        this.index = j;
        this.content = composeInvoker2;
    }

    /**
     * Variants 0 and 1: context must be a BooleanState and content a ContentSlot.
     */
    public IconLabelComposable(StateHolder stateHolder, long j, ContentSlot contentSlot, ComposeInvoker composeInvoker, byte b) {
        // The caller's byte becomes the variant, so this constructor alone decides between the
        // branches that use a BooleanState.
        super(2);
        this.variant = b;
        this.context = stateHolder;
        this.index = j;
        this.content = contentSlot;
        this.leadingIcon = composeInvoker;
    }

    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object obj, Object obj2) {
        // Value rememberedValue yields when nothing is stored in the slot yet. It is compared by
        // identity below to detect the first composition.
        ComposerSentinel empty = ComposerSentinels.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object content = this.content;
        Object context = this.context;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Each case returns Unit only after closing every node and group it opened, so the
        // composer's group nesting stays balanced.
        switch (this.variant) {
            case 0: {
                Composer composerScope = (Composer) obj;
                // The second argument carries the changed flags as a boxed Number.
                int intValue = ((Number) obj2).intValue();
                BooleanState booleanState = (BooleanState) context;
                // A flags value with low bits equal to 2 means nothing changed, so the group may
                // be skipped if the composer allows it.
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composerScope;
                    if (composerImpl.canSkip()) {
                        composerImpl.skipGroup();
                        return unit;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                // The remembered handler is rebuilt only when the state changes or nothing is
                // stored yet, so recomposition keeps the same instance.
                boolean f = composerImpl.changed(booleanState);
                // The slot is read on every pass, even when the state is unchanged, so the
                // sequence of slots stays the same between compositions.
                Object Q = composerImpl.rememberedValue();
                if (f || Q == empty) {
                    // Variant 0 builds the handler with mode 2 and variant 1 with mode 3;
                    // everything else matches.
                    Q = new SetValueFunction(booleanState, (byte) 2);
                    composerImpl.updateRememberedValue(Q);
                }
                // The remembered handler is attached to the companion modifier. The result is
                // materialized below against this composer.
                UiModifier modifier = CollectionUtils.withHandler(modifierCompanion, (Function1) Q);
                ContentSlot contentSlot = (ContentSlot) content;
                // Box measure policy, looked up with the shared box alignment key.
                ModifierSpec modifierSpec = BoxSupport.lookupModifier(SharedKeys.boxAlignment, false);
                // Hash of the current composite key. It is written to the node below only when it
                // differs from the stored one.
                int C = TextStyles.compositeKeyHash(composerImpl);
                LocalValueMap l = composerImpl.currentLocals();
                // Resolves the modifier against the composer before the node starts, so it is
                // ready for the setModifier write.
                UiModifier y = ApkFiles.materialize(composerImpl, modifier);
                // Only dereferences the singleton, and the returned class is discarded.
                PreferenceDefaults.INSTANCE.getClass();
                // Factory handed to createNode when the composer is inserting a new node.
                SettingsPreference settingsPreference = PreferenceKeys.nodeFactory;
                // Node setup order matters: start the node, create or reuse it, set the measure
                // policy and locals, update the key hash, set the modifier, then emit the
                // children.
                composerImpl.startNode();
                // While inserting, a new node is built from the factory. Otherwise the existing
                // node at this position is reused, and only the properties that differ are
                // rewritten.
                if (composerImpl.inserting) {
                    composerImpl.createNode(settingsPreference);
                } else {
                    composerImpl.useNode();
                }
                StateWriter.set(composerImpl, PreferenceKeys.setMeasurePolicy, modifierSpec);
                StateWriter.set(composerImpl, PreferenceKeys.setLocals, l);
                ComposeKey composeKey = PreferenceKeys.setKeyHash;
                // The key hash is written only when inserting or when the stored value differs,
                // which avoids redundant updates.
                if (composerImpl.inserting || !ObjectsUtil.equal(composerImpl.rememberedValue(), Integer.valueOf(C))) {
                    ComposerStore.applyKey(C, composerImpl, C, composeKey);
                }
                StateWriter.set(composerImpl, PreferenceKeys.setModifier, y);
                // Emits the children by passing index, the content slot and leadingIcon to
                // ContentLayout.render, with 0 as the last argument.
                ContentLayout.render(this.index, contentSlot, this.leadingIcon, composerImpl, 0);
                // end(true) closes a node opened by startNode, while end(false) closes a plain
                // group. The two must pair up or the composition structure breaks.
                composerImpl.end(true);
                return unit;
            }
            case 1: {
                Composer composerScope2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                BooleanState booleanState2 = (BooleanState) context;
                if ((intValue2 & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composerScope2;
                    if (composerImpl2.canSkip()) {
                        composerImpl2.skipGroup();
                        return unit;
                    }
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composerScope2;
                // Keyed on this variant's state object, so handing in a different BooleanState
                // yields a fresh handler on the next pass.
                boolean f2 = composerImpl2.changed(booleanState2);
                Object Q2 = composerImpl2.rememberedValue();
                if (f2 || Q2 == empty) {
                    Q2 = new SetValueFunction(booleanState2, (byte) 3);
                    composerImpl2.updateRememberedValue(Q2);
                }
                UiModifier modifier2 = CollectionUtils.withHandler(modifierCompanion, (Function1) Q2);
                ContentSlot contentSlot2 = (ContentSlot) content;
                ModifierSpec modifierSpec2 = BoxSupport.lookupModifier(SharedKeys.boxAlignment, false);
                int C2 = TextStyles.compositeKeyHash(composerImpl2);
                LocalValueMap l2 = composerImpl2.currentLocals();
                UiModifier y2 = ApkFiles.materialize(composerImpl2, modifier2);
                PreferenceDefaults.INSTANCE.getClass();
                SettingsPreference settingsPreference2 = PreferenceKeys.nodeFactory;
                composerImpl2.startNode();
                if (composerImpl2.inserting) {
                    composerImpl2.createNode(settingsPreference2);
                } else {
                    composerImpl2.useNode();
                }
                StateWriter.set(composerImpl2, PreferenceKeys.setMeasurePolicy, modifierSpec2);
                StateWriter.set(composerImpl2, PreferenceKeys.setLocals, l2);
                ComposeKey composeKey2 = PreferenceKeys.setKeyHash;
                if (composerImpl2.inserting || !ObjectsUtil.equal(composerImpl2.rememberedValue(), Integer.valueOf(C2))) {
                    ComposerStore.applyKey(C2, composerImpl2, C2, composeKey2);
                }
                StateWriter.set(composerImpl2, PreferenceKeys.setModifier, y2);
                // Children are rendered exactly as in variant 0.
                ContentLayout.render(this.index, contentSlot2, this.leadingIcon, composerImpl2, 0);
                composerImpl2.end(true);
                return unit;
            }
            default: {
                Composer composerScope3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                // Alignment used for the leading-icon box's measure policy.
                DimensionKey dimensionKey = SharedKeys.iconAlignment;
                Integer num = 0;
                if ((intValue3 & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composerScope3;
                    if (composerImpl3.canSkip()) {
                        composerImpl3.skipGroup();
                        return unit;
                    }
                }
                // Outer modifier combines padding from PaddingModifier.of(1) with the IconContext
                // held in context.
                UiModifier J = IconBuilder.withPadding(PaddingModifier.of(1), (IconContext) context);
                // The outer node takes the default placement as its measure policy.
                Placement placement = Placement.DEFAULT;
                ComposeInvoker labelContent = (ComposeInvoker) content;
                // Taken before the outer node starts. The icon box and the row each take their own
                // hash at their own point.
                int C3 = TextStyles.compositeKeyHash(composerScope3);
                ComposerImpl composerImpl3 = (ComposerImpl) composerScope3;
                LocalValueMap l3 = composerImpl3.currentLocals();
                UiModifier y3 = ApkFiles.materialize(composerScope3, J);
                PreferenceDefaults.INSTANCE.getClass();
                SettingsPreference settingsPreference3 = PreferenceKeys.nodeFactory;
                // Outer node, closed by the final end(true) after the trailing empty group.
                composerImpl3.startNode();
                if (composerImpl3.inserting) {
                    composerImpl3.createNode(settingsPreference3);
                } else {
                    composerImpl3.useNode();
                }
                ComposeKey setMeasurePolicy = PreferenceKeys.setMeasurePolicy;
                StateWriter.set(composerScope3, setMeasurePolicy, placement);
                ComposeKey setLocals = PreferenceKeys.setLocals;
                StateWriter.set(composerScope3, setLocals, l3);
                ComposeKey composeKey3 = PreferenceKeys.setKeyHash;
                if (composerImpl3.inserting || !ObjectsUtil.equal(composerImpl3.rememberedValue(), Integer.valueOf(C3))) {
                    ComposerStore.applyKey(C3, composerImpl3, C3, composeKey3);
                }
                ComposeKey setModifier = PreferenceKeys.setModifier;
                StateWriter.set(composerScope3, setModifier, y3);
                // The group keys are fixed constants that identify this spot in composition;
                // changing them loses remembered state.
                composerImpl3.startGroup(-1293169671);
                ComposeInvoker composeInvoker = this.leadingIcon;
                // Without a leading icon only an empty group is emitted, which keeps the group
                // structure stable.
                if (composeInvoker != null) {
                    // The icon box modifier carries the "leadingIcon" tag.
                    UiModifier F = IconBuilder.tagged(modifierCompanion, "leadingIcon");
                    // Box policy built from the icon alignment rather than the box alignment used
                    // by variants 0 and 1.
                    ModifierSpec modifierSpec4 = BoxSupport.lookupModifier(dimensionKey, false);
                    int C4 = TextStyles.compositeKeyHash(composerScope3);
                    LocalValueMap l4 = composerImpl3.currentLocals();
                    UiModifier y4 = ApkFiles.materialize(composerScope3, F);
                    composerImpl3.startNode();
                    if (composerImpl3.inserting) {
                        // Uses the same node factory as the outer node.
                        composerImpl3.createNode(settingsPreference3);
                    } else {
                        composerImpl3.useNode();
                    }
                    StateWriter.set(composerScope3, setMeasurePolicy, modifierSpec4);
                    StateWriter.set(composerScope3, setLocals, l4);
                    if (composerImpl3.inserting || !ObjectsUtil.equal(composerImpl3.rememberedValue(), Integer.valueOf(C4))) {
                        ComposerStore.applyKey(C4, composerImpl3, C4, composeKey3);
                    }
                    StateWriter.set(composerScope3, setModifier, y4);
                    // Always true here, since the outer check already excludes null.
                    if (composeInvoker != null) {
                        // This key differs from the one in the else branch, so the two cases
                        // occupy distinct slots.
                        composerImpl3.startGroup(832788565);
                        // Provides index as the local color so the icon is drawn in it.
                        ObjectsUtil.provide(DefaultCodecs.DEFAULT.provides(new ColorValues(this.index)), composeInvoker, composerScope3, 8);
                        composerImpl3.end(false);
                    } else {
                        composerImpl3.startGroup(833040347);
                        composerImpl3.end(false);
                    }
                    // Closes the icon box node.
                    composerImpl3.end(true);
                }
                // Closes the group that wraps the optional icon.
                composerImpl3.end(false);
                // The label modifier carries the "label" tag before padding is added to it.
                UiModifier F2 = IconBuilder.tagged(modifierCompanion, "label");
                PaddingValuesImpl paddingValuesImpl = MenuButton.contentPadding;
                // The label gets 8 of horizontal padding and none vertically.
                UiModifier L = IconBuilder.padded(F2, 8.0f, 0.0f);
                VerticalBias verticalBias = SharedKeys.rowAlignment;
                // Row policy with start arrangement and the shared vertical alignment, with 54
                // passed as the last argument.
                RowPolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.START, verticalBias, composerScope3, 54);
                int C5 = TextStyles.compositeKeyHash(composerScope3);
                LocalValueMap l5 = composerImpl3.currentLocals();
                UiModifier y5 = ApkFiles.materialize(composerScope3, L);
                composerImpl3.startNode();
                if (composerImpl3.inserting) {
                    composerImpl3.createNode(settingsPreference3);
                } else {
                    composerImpl3.useNode();
                }
                // The row node gets the row policy instead of a box policy.
                StateWriter.set(composerScope3, setMeasurePolicy, rowPolicy);
                StateWriter.set(composerScope3, setLocals, l5);
                if (composerImpl3.inserting || !ObjectsUtil.equal(composerImpl3.rememberedValue(), Integer.valueOf(C5))) {
                    ComposerStore.applyKey(C5, composerImpl3, C5, composeKey3);
                }
                StateWriter.set(composerScope3, setModifier, y5);
                // 0 is passed as the changed flags, so the label recomposes from scratch each
                // time.
                labelContent.invoke(composerScope3, num);
                // Closes the row node that holds the label.
                composerImpl3.end(true);
                // Empty trailing group kept as a fixed placeholder slot.
                composerImpl3.startGroup(-1293135324);
                composerImpl3.end(false);
                // Closes the outer node that was started before the icon group.
                composerImpl3.end(true);
                return unit;
            }
        }
    }
}
