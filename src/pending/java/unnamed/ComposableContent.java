/*
 * Renders one composable content lambda inside a wrapper chosen by kind, which is fixed when the
 * instance is built. invoke receives a Composer and an Integer of change flags and always returns
 * Unit. Kinds 0 to 2 emit a box layout node: they build a modifier chain, take a box measure
 * policy, open a node on the composer, write the policy, composition locals, key hash and modifier
 * into it, run the content as its child and close the node. Kind 3 runs the content directly, kind
 * 4 hands it to ActionButton.render, and any other kind goes through
 * ComposableCaller.invokeCached.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;

/**
 * Composable wrapper that lays out content differently for each kind; the int constructor always
 * picks kind 5, the default branch.
 */
public final class ComposableContent extends ArityLambda implements ComposeInvoker {
    /**
     * Inner composable run by every branch; kinds 0 to 3 call it directly with 0 as its flags
     * argument, and kind 4 passes it on to ActionButton.render.
     */
    public final ComposeInvoker content;
    /**
     * Selects the branch in invoke; any value other than 0 to 4, including negative bytes, falls
     * to the default branch.
     */
    public final byte kind;

    /**
     * Arity 2 passed to the superclass matches the two arguments invoke takes, the Composer and
     * the Integer flags.
     */
    public ComposableContent(ComposeInvoker composeInvoker, byte b) {
        super(2);
        this.kind = b;
        this.content = composeInvoker;
    }

    public ComposableContent(int i, ComposeInvoker composeInvoker) {
        super(2);
        this.kind = (byte) 5;
        this.content = composeInvoker;
    }

    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object obj, Object obj2) {
        // Kind and content are read into locals once; every branch returns Unit, so callers never
        // get a value back from the content itself.
        byte b = this.kind;
        ModifierCompanion modifierCompanion = ModifierCompanion.instance;
        Unit unit = Unit.INSTANCE;
        Modifier applyInsets;
        Modifier then;
        Modifier applyInsets2;
        Modifier then2;
        ComposeInvoker composeInvoker = this.content;
        switch (b) {
            case 0:
                Composer composerScope = (Composer) obj;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer skipComposer = (Composer) composerScope;
                    if (skipComposer.getSkipping()) {
                        skipComposer.skipToGroupEnd();
                        // Returning here leaves the node and content from the last composition in
                        // place; content is not invoked.
                        return unit;
                    }
                }
                // Kinds 0 and 1 build a centered box: kind 0 with medium insets, kind 1 with a
                // scale border element and small insets.
                applyInsets = IconBuilder.applyInsets(ModifierCompanion.instance, ReaderSurface.MediumInsets);
                // Kinds 0 and 1 append the same center alignment element after their insets; kind
                // 2 has none.
                Alignment alignment = Key2.centerAlignment;
                then2 = applyInsets.then(new ModifierAlignment(alignment));
                // The measure policy comes from BoxSupport.lookupModifier with Key2.boxKey and
                // false, the same call in all three box kinds, so they differ only in their
                // modifier chains.
                MeasurePolicy lookupModifier = BoxSupport.lookupModifier(Key2.boxKey, false);
                // The key hash, the composition local map and the materialized modifier are all
                // taken from the composer before startNode and written into the node after it.
                int currentCompositeKeyHash = TextStyles.getCurrentCompositeKeyHash(composerScope);
                CompositionLocalMap currentCompositionLocalMap = ((Composer) composerScope).getCurrentCompositionLocalMap();
                Modifier materializeModifier = ApkFiles.materializeModifier(composerScope, then2);
                // getClass on the shared instance throws NullPointerException if it is null,
                // before any node is opened.
                PreferenceDefaults.instance.getClass();
                // constructorKey is the factory handed to createNode when a new node must be
                // built.
                NodeFactory nodeFactory = PreferenceKeys.constructorKey;
                Composer composerImpl = (Composer) composerScope;
                // A node is created only while inserting; on recomposition the existing node is
                // reused, so startNode must come first.
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                // Measure policy and density are set before the modifier, and content is invoked
                // inside the node so it becomes a child.
                StateWriter.setValue(composerScope, PreferenceKeys.setMeasurePolicy, lookupModifier);
                // The setDensity key receives the whole composition local map.
                StateWriter.setValue(composerScope, PreferenceKeys.setDensity, currentCompositionLocalMap);
                ComposeKey composeKey = PreferenceKeys.compositeKeyHash;
                // The key hash is written on insert or when it changed, so unchanged nodes skip
                // the update.
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.getCompoundKeyHash(), Integer.valueOf(currentCompositeKeyHash))) {
                    // Example: inserting always writes; on recomposition, if the stored hash is 42
                    // and the current one is 42 the write is skipped, and if the current one is 43
                    // the node is updated.
                    ComposerStore.updateNode(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, composeKey);
                }
                // The modifier is written last among the node properties, after the key hash.
                StateWriter.setValue(composerScope, PreferenceKeys.setModifier, materializeModifier);
                composeInvoker.invoke(composerScope, 0);
                // endNode must pair with startNode above or the composer's group stack is left
                // unbalanced.
                composerImpl.endNode();
                // Unit is returned whether the node was newly built or reused.
                return unit;
            case 1:
                Composer composerScope2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer skipComposer2 = (Composer) composerScope2;
                    if (skipComposer2.getSkipping()) {
                        skipComposer2.skipToGroupEnd();
                        return unit;
                    }
                }
                // Unlike kind 0 the chain starts from a new ScaleBorderElement(1.0f, false) and
                // not from the empty companion modifier, then adds small insets.
                applyInsets2 = IconBuilder.applyInsets(new ScaleBorderElement(1.0f, false), ReaderSurface.SmallInsets);
                Alignment alignment2 = Key2.centerAlignment;
                then = applyInsets2.then(new ModifierAlignment(alignment2));
                MeasurePolicy lookupModifier2 = BoxSupport.lookupModifier(Key2.boxKey, false);
                int currentCompositeKeyHash2 = TextStyles.getCurrentCompositeKeyHash(composerScope2);
                CompositionLocalMap currentCompositionLocalMap2 = ((Composer) composerScope2).getCurrentCompositionLocalMap();
                Modifier materializeModifier2 = ApkFiles.materializeModifier(composerScope2, then);
                PreferenceDefaults.instance.getClass();
                NodeFactory nodeFactory2 = PreferenceKeys.constructorKey;
                Composer composerImpl2 = (Composer) composerScope2;
                // From here kind 1 runs the same node steps as kind 0, and kind 2 repeats them
                // too, so the three copies must keep the same order.
                composerImpl2.startNode();
                if (composerImpl2.getInserting()) {
                    composerImpl2.createNode(nodeFactory2);
                } else {
                    composerImpl2.useNode();
                }
                StateWriter.setValue(composerScope2, PreferenceKeys.setMeasurePolicy, lookupModifier2);
                StateWriter.setValue(composerScope2, PreferenceKeys.setDensity, currentCompositionLocalMap2);
                ComposeKey composeKey2 = PreferenceKeys.compositeKeyHash;
                if (composerImpl2.getInserting() || !Intrinsics.areEqual(composerImpl2.getCompoundKeyHash(), Integer.valueOf(currentCompositeKeyHash2))) {
                    ComposerStore.updateNode(currentCompositeKeyHash2, composerImpl2, currentCompositeKeyHash2, composeKey2);
                }
                StateWriter.setValue(composerScope2, PreferenceKeys.setModifier, materializeModifier2);
                composeInvoker.invoke(composerScope2, 0);
                composerImpl2.endNode();
                return unit;
            // Kind 2 has no insets and no alignment element, only weight and padding on the
            // companion modifier.
            case 2:
                Composer composerScope3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer skipComposer3 = (Composer) composerScope3;
                    if (skipComposer3.getSkipping()) {
                        skipComposer3.skipToGroupEnd();
                        return unit;
                    }
                }
                // Kind 2 gives the box weight 1 so it fills the space left in its row or column.
                Modifier weight = ActionScope.weight(modifierCompanion, 1.0f);
                // Mask 10 makes applyPadding use its defaults for the second and fourth padding
                // arguments.
                Modifier padded = IconBuilder.applyPadding(weight, 0.0f, 0.0f, 0.0f, 0.0f, 10);
                MeasurePolicy lookupModifier3 = BoxSupport.lookupModifier(Key2.boxKey, false);
                int currentCompositeKeyHash3 = TextStyles.getCurrentCompositeKeyHash(composerScope3);
                CompositionLocalMap currentCompositionLocalMap3 = ((Composer) composerScope3).getCurrentCompositionLocalMap();
                // The weighted, padded chain is materialized and written as the node's modifier.
                Modifier materializeModifier3 = ApkFiles.materializeModifier(composerScope3, padded);
                PreferenceDefaults.instance.getClass();
                NodeFactory nodeFactory3 = PreferenceKeys.constructorKey;
                Composer composerImpl3 = (Composer) composerScope3;
                composerImpl3.startNode();
                if (composerImpl3.getInserting()) {
                    composerImpl3.createNode(nodeFactory3);
                } else {
                    composerImpl3.useNode();
                }
                StateWriter.setValue(composerScope3, PreferenceKeys.setMeasurePolicy, lookupModifier3);
                StateWriter.setValue(composerScope3, PreferenceKeys.setDensity, currentCompositionLocalMap3);
                ComposeKey composeKey3 = PreferenceKeys.compositeKeyHash;
                if (composerImpl3.getInserting() || !Intrinsics.areEqual(composerImpl3.getCompoundKeyHash(), Integer.valueOf(currentCompositeKeyHash3))) {
                    ComposerStore.updateNode(currentCompositeKeyHash3, composerImpl3, currentCompositeKeyHash3, composeKey3);
                }
                StateWriter.setValue(composerScope3, PreferenceKeys.setModifier, materializeModifier3);
                composeInvoker.invoke(composerScope3, 0);
                composerImpl3.endNode();
                return unit;
            case 3:
                // Kind 3 opens no node of its own, so whatever the content emits attaches to the
                // node the caller has open.
                Composer composerScope5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer skipComposer5 = (Composer) composerScope5;
                    if (skipComposer5.getSkipping()) {
                        skipComposer5.skipToGroupEnd();
                        return unit;
                    }
                }
                // Kind 3 only adds the skip check around the content.
                composeInvoker.invoke(composerScope5, 0);
                return unit;
            // Kind 4 does not open a node here; any node comes from ActionButton.render, which
            // receives the content without running it first.
            case 4:
                Composer composerScope4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer skipComposer4 = (Composer) composerScope4;
                    if (skipComposer4.getSkipping()) {
                        skipComposer4.skipToGroupEnd();
                        return unit;
                    }
                }
                // Kind 4 renders an action button whose text style takes the current gap size
                // local; the mask 16744447 marks which arguments use their defaults.
                ActionButton.render(TextStyleDefaults.create(CompositionLocals.currentValue(composerScope4, ToolbarDimens.gapSize), 0L, 0L, null, null, 0L, 0L, null, 16744447), composeInvoker, composerScope4, 0);
                return unit;
            // Any byte outside 0 to 4 lands here; invokeCached receives the content, the composer
            // and ClassifierBase.cachedKey(1).
            default:
                ((Number) obj2).intValue();
                // The default kind ignores the change flags and always calls the cached invoker.
                ComposableCaller.invokeCached(composeInvoker, (Composer) obj, ClassifierBase.cachedKey(1));
                return unit;
        }
    }
}
