/*
 * Composable body that lays out one tag as a horizontal row, with the layout chosen by a kind
 * byte. Each call takes a Composer and a changed-flags Integer. It either skips the group, or
 * emits a Row-style layout node inline, fills it with a colored label, a spacer and the tag name
 * as text, and closes the node. Kind 0 gives a padded row with smaller text. Kinds 3 and 4 append
 * a second, tinted text. Kinds 1, 2, 5 and any other value share one plain layout.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.dorvatix.data.TagWithCount;
import androidx.compose.ui.ComposedModifierKt;

public final class TagChipLambda2 implements ComposeInvoker {
    /**
     * Selects the layout variant in invoke; values outside 0 to 5 fall to the default branch,
     * which matches kinds 1, 2 and 5.
     */
    public final byte kind;
    /**
     * Supplies the name and color shown; the name is read twice per call, once for the label and
     * once for the text.
     */
    public final TagWithCount tag;

    public TagChipLambda2(TagWithCount tagWithCount, byte b) {
        this.kind = b;
        this.tag = tagWithCount;
    }

    /**
     * Receives the Composer as the first argument and the changed flags as a boxed Integer as the
     * second. Anything else throws ClassCastException, and a null flag throws NullPointerException
     * on unboxing. Returns Unit whether it emitted or skipped.
     */
    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // The start arrangement packs the row's children from the leading edge; every branch
        // shares it.
        Arrangement.Horizontal alignment = Arrangement.INSTANCE.getStart();
        // The bare Modifier companion, the base every branch builds on.
        Modifier.Companion modifier = Modifier.Companion;
        TagWithCount tagWithCount = this.tag;
        // Each branch repeats the whole node sequence instead of sharing a helper, so a change to
        // the node structure must be made in every branch.
        switch (this.kind) {
            case 0: {
                Composer composerScope = (Composer) obj;
                int intValue = (Integer) obj2;
                // True unless the low two flag bits equal 2: flags 2 or 6 give false, flags 0 or 1
                // give true. Together with bit 0, this lets shouldExecute decide whether the body
                // runs.
                boolean z = (intValue & 3) != 2;
                Composer composer = composerScope;
                // When shouldExecute returns false, the else branch calls skipToGroupEnd and
                // leaves the node emitted on the last run in place.
                if (composer.shouldExecute(z, intValue & 1)) {
                    // Only kind 0 pads the row, with symmetric padding of 10 and 4. The padding is
                    // applied before materialization so it reaches the node's modifier.
                    Modifier padded = PaddingModifier.paddingSymmetric(modifier, 10.0F, 4.0F);
                    // Measure policy that places children from the start and centers them
                    // vertically.
                    MeasurePolicy rememberPainter = RowKt.rowMeasurePolicy(alignment, Alignment.Companion.getCenterVertically(), composer, 48);
                    // The current compound key hash; it is written to the node below only when it
                    // differs.
                    int keyHash = composer.getCompoundKeyHash();
                    // The composition locals in scope here, handed to the node on every run.
                    CompositionLocalMap currentOffset = composer.getCurrentCompositionLocalMap();
                    // Resolves any composed elements of the padded modifier against this composer
                    // before the modifier is set on the node.
                    Modifier withBackground = ComposedModifierKt.materializeModifier(composer, padded);
                    // Factory for a new layout node, used only when the composer is inserting.
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // startReusableNode must be balanced by the endNode call below, or the group
                    // structure is corrupted.
                    composer.startReusableNode();
                    // While inserting, a fresh node is created; on recomposition the existing node
                    // is reused instead.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Applies the measure policy through the ComposeUiNode setter. The locals, key
                    // hash and modifier follow in this fixed order.
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rememberPainter);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentOffset);
                    Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written when the node is new or when the remembered value
                    // differs from the current hash, so an unchanged reused node is left alone.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        NodeUpdater.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), withBackground);
                    // Kind 0 passes 8 as the label's third argument, with its own flag values; the
                    // other kinds pass 0.
                    TagFilterPartsKt.coloredLabel(tagWithCount.getTag().getName(), tagWithCount.getTag().getColor(), 8.0F, 0.0F, composer, 384, 8);
                    // The gap between label and name is 5, one less than the 6 the other kinds
                    // use.
                    SpacerKt.Spacer(PaddingModifier.width(modifier, 5.0F), composer, 0);
                    // The tag name is set at 12 sp, one below the 13 sp the other kinds use.
                    ActionButton.Text(tagWithCount.getTag().getName(), null, 0L, TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            3072, 0, 131062);
                    // Comes only after the label, spacer and text, so those three become this
                    // row's children.
                    composer.endNode();
                } else {
                    // Skipping keeps the node from the last run; no node was started, so no
                    // endNode is needed.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Plain layout with no padding, a label with zero arguments, a gap of 6 and the name
            // at 13 sp. It is identical to kinds 2 and 5 and the default.
            case 1: {
                Composer composerScope2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                boolean z2 = (intValue2 & 3) != 2;
                Composer composer2 = composerScope2;
                // Same skip test as kind 0, on the same flag bits.
                if (composer2.shouldExecute(z2, intValue2 & 1)) {
                    MeasurePolicy rememberPainter2 = RowKt.rowMeasurePolicy(alignment, Alignment.Companion.getCenterVertically(), composer2, 48);
                    int keyHash2 = composer2.getCompoundKeyHash();
                    CompositionLocalMap currentOffset2 = composer2.getCurrentCompositionLocalMap();
                    // Materializes the unpadded base modifier, so this kind has no padding.
                    Modifier withBackground2 = ComposedModifierKt.materializeModifier(composer2, modifier);
                    Function0 factory2 = ComposeUiNode.Companion.getConstructor();
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory2);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), rememberPainter2);
                    // The resolved locals go to the node on every run, as in kind 0.
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentOffset2);
                    Function2 keyHashSetter2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash2)) {
                        NodeUpdater.updateKeyHash(keyHash2, composer2, keyHash2, keyHashSetter2);
                    }
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), withBackground2);
                    // Passes 0 for both float arguments with flag values 0 and 12, the form every
                    // kind except 0 uses.
                    TagFilterPartsKt.coloredLabel(tagWithCount.getTag().getName(), tagWithCount.getTag().getColor(), 0.0F, 0.0F, composer2, 0, 12);
                    // A gap of 6 instead of kind 0's 5.
                    SpacerKt.Spacer(PaddingModifier.width(modifier, 6.0F), composer2, 0);
                    // The name at 13 sp, the size every kind except 0 uses.
                    ActionButton.Text(tagWithCount.getTag().getName(), null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer2,
                            3072, 0, 131062);
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            // Same output as kind 1, kept as its own case value.
            case 2: {
                Composer composerScope3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                boolean z3 = (intValue3 & 3) != 2;
                Composer composer3 = composerScope3;
                if (composer3.shouldExecute(z3, intValue3 & 1)) {
                    MeasurePolicy rememberPainter3 = RowKt.rowMeasurePolicy(alignment, Alignment.Companion.getCenterVertically(), composer3, 48);
                    int keyHash3 = composer3.getCompoundKeyHash();
                    CompositionLocalMap currentOffset3 = composer3.getCurrentCompositionLocalMap();
                    Modifier withBackground3 = ComposedModifierKt.materializeModifier(composer3, modifier);
                    Function0 factory3 = ComposeUiNode.Companion.getConstructor();
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(factory3);
                    } else {
                        composer3.useNode();
                    }
                    NodeUpdater.set(composer3, ComposeUiNode.Companion.getSetMeasurePolicy(), rememberPainter3);
                    NodeUpdater.set(composer3, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentOffset3);
                    Function2 keyHashSetter3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), keyHash3)) {
                        NodeUpdater.updateKeyHash(keyHash3, composer3, keyHash3, keyHashSetter3);
                    }
                    NodeUpdater.set(composer3, ComposeUiNode.Companion.getSetModifier(), withBackground3);
                    // The label, gap and name here match kind 1 exactly.
                    TagFilterPartsKt.coloredLabel(tagWithCount.getTag().getName(), tagWithCount.getTag().getColor(), 0.0F, 0.0F, composer3, 0, 12);
                    SpacerKt.Spacer(PaddingModifier.width(modifier, 6.0F), composer3, 0);
                    ActionButton.Text(tagWithCount.getTag().getName(), null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer3,
                            3072, 0, 131062);
                    composer3.endNode();
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            // Like kind 1, but ends with a second text after another gap of 6, so the row is one
            // spacer and one text longer.
            case 3: {
                Composer composerScope4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                boolean z4 = (intValue4 & 3) != 2;
                Composer composer4 = composerScope4;
                if (composer4.shouldExecute(z4, intValue4 & 1)) {
                    MeasurePolicy rememberPainter4 = RowKt.rowMeasurePolicy(alignment, Alignment.Companion.getCenterVertically(), composer4, 48);
                    int keyHash4 = composer4.getCompoundKeyHash();
                    CompositionLocalMap currentOffset4 = composer4.getCurrentCompositionLocalMap();
                    Modifier withBackground4 = ComposedModifierKt.materializeModifier(composer4, modifier);
                    Function0 factory4 = ComposeUiNode.Companion.getConstructor();
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(factory4);
                    } else {
                        composer4.useNode();
                    }
                    NodeUpdater.set(composer4, ComposeUiNode.Companion.getSetMeasurePolicy(), rememberPainter4);
                    NodeUpdater.set(composer4, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentOffset4);
                    Function2 keyHashSetter4 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // Same key hash test: written only for a new node or a changed hash.
                    if (composer4.getInserting() || !Intrinsics.areEqual(composer4.rememberedValue(), keyHash4)) {
                        NodeUpdater.updateKeyHash(keyHash4, composer4, keyHash4, keyHashSetter4);
                    }
                    NodeUpdater.set(composer4, ComposeUiNode.Companion.getSetModifier(), withBackground4);
                    // The label call is identical to kind 1's, before the extra glyph.
                    TagFilterPartsKt.coloredLabel(tagWithCount.getTag().getName(), tagWithCount.getTag().getColor(), 0.0F, 0.0F, composer4, 0, 12);
                    SpacerKt.Spacer(PaddingModifier.width(modifier, 6.0F), composer4, 0);
                    ActionButton.Text(tagWithCount.getTag().getName(), null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer4,
                            3072, 0, 131062);
                    // A second gap of 6 separates the name from the trailing glyph.
                    SpacerKt.Spacer(PaddingModifier.width(modifier, 6.0F), composer4, 0);
                    // The trailing glyph is 14 sp, larger than the 13 sp name.
                    long sp4 = TextUnitKt.getSp(14);
                    // Colors the glyph with the onSurfaceVariant role of the color scheme read
                    // from LocalColorScheme, so it follows theme changes.
                    ActionButton.Text("\u00d7", null, ColorSchemeRoles.onSurfaceVariant(composer4.consume(ColorSchemeKt.getLocalColorScheme())), sp4, null, 0L, null, 0L, 0, false, 0, 0, null, composer4,
                            3078, 0, 131058);
                    composer4.endNode();
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
            // Same content as kind 3: label, name, then the tinted 14 sp glyph.
            case 4: {
                Composer composerScope5 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                boolean z5 = (intValue5 & 3) != 2;
                Composer composer5 = composerScope5;
                if (composer5.shouldExecute(z5, intValue5 & 1)) {
                    MeasurePolicy rememberPainter5 = RowKt.rowMeasurePolicy(alignment, Alignment.Companion.getCenterVertically(), composer5, 48);
                    int keyHash5 = composer5.getCompoundKeyHash();
                    CompositionLocalMap currentOffset5 = composer5.getCurrentCompositionLocalMap();
                    Modifier withBackground5 = ComposedModifierKt.materializeModifier(composer5, modifier);
                    Function0 factory5 = ComposeUiNode.Companion.getConstructor();
                    composer5.startReusableNode();
                    if (composer5.getInserting()) {
                        composer5.createNode(factory5);
                    } else {
                        composer5.useNode();
                    }
                    NodeUpdater.set(composer5, ComposeUiNode.Companion.getSetMeasurePolicy(), rememberPainter5);
                    NodeUpdater.set(composer5, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentOffset5);
                    Function2 keyHashSetter5 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer5.getInserting() || !Intrinsics.areEqual(composer5.rememberedValue(), keyHash5)) {
                        NodeUpdater.updateKeyHash(keyHash5, composer5, keyHash5, keyHashSetter5);
                    }
                    NodeUpdater.set(composer5, ComposeUiNode.Companion.getSetModifier(), withBackground5);
                    TagFilterPartsKt.coloredLabel(tagWithCount.getTag().getName(), tagWithCount.getTag().getColor(), 0.0F, 0.0F, composer5, 0, 12);
                    SpacerKt.Spacer(PaddingModifier.width(modifier, 6.0F), composer5, 0);
                    ActionButton.Text(tagWithCount.getTag().getName(), null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer5,
                            3072, 0, 131062);
                    // As in kind 3, the glyph sits 6 after the name.
                    SpacerKt.Spacer(PaddingModifier.width(modifier, 6.0F), composer5, 0);
                    long sp5 = TextUnitKt.getSp(14);
                    // Reads the color scheme through composer.consume, so this composition depends
                    // on LocalColorScheme.
                    ActionButton.Text("\u00d7", null, ColorSchemeRoles.onSurfaceVariant(composer5.consume(ColorSchemeKt.getLocalColorScheme())), sp5, null, 0L, null, 0L, 0, false, 0, 0, null, composer5,
                            3078, 0, 131058);
                    composer5.endNode();
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            }
            // Same layout as kinds 1 and 2.
            case 5: {
                Composer composerScope6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                boolean z6 = (intValue6 & 3) != 2;
                Composer composer6 = composerScope6;
                if (composer6.shouldExecute(z6, intValue6 & 1)) {
                    MeasurePolicy rememberPainter6 = RowKt.rowMeasurePolicy(alignment, Alignment.Companion.getCenterVertically(), composer6, 48);
                    int keyHash6 = composer6.getCompoundKeyHash();
                    CompositionLocalMap currentOffset6 = composer6.getCurrentCompositionLocalMap();
                    Modifier withBackground6 = ComposedModifierKt.materializeModifier(composer6, modifier);
                    Function0 factory6 = ComposeUiNode.Companion.getConstructor();
                    composer6.startReusableNode();
                    if (composer6.getInserting()) {
                        composer6.createNode(factory6);
                    } else {
                        composer6.useNode();
                    }
                    NodeUpdater.set(composer6, ComposeUiNode.Companion.getSetMeasurePolicy(), rememberPainter6);
                    NodeUpdater.set(composer6, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentOffset6);
                    Function2 keyHashSetter6 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer6.getInserting() || !Intrinsics.areEqual(composer6.rememberedValue(), keyHash6)) {
                        NodeUpdater.updateKeyHash(keyHash6, composer6, keyHash6, keyHashSetter6);
                    }
                    NodeUpdater.set(composer6, ComposeUiNode.Companion.getSetModifier(), withBackground6);
                    // The zero-argument label call shared with kinds 1 to 4 and the default.
                    TagFilterPartsKt.coloredLabel(tagWithCount.getTag().getName(), tagWithCount.getTag().getColor(), 0.0F, 0.0F, composer6, 0, 12);
                    SpacerKt.Spacer(PaddingModifier.width(modifier, 6.0F), composer6, 0);
                    ActionButton.Text(tagWithCount.getTag().getName(), null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer6,
                            3072, 0, 131062);
                    // Ends the node after its three children, as in kinds 1 and 2.
                    composer6.endNode();
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            }
            // Any kind outside 0 to 5 lands here and gets the kind 1 layout.
            default: {
                Composer composerScope7 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                boolean z7 = (intValue7 & 3) != 2;
                Composer composer7 = composerScope7;
                // The same flag test decides whether to emit or skip.
                if (composer7.shouldExecute(z7, intValue7 & 1)) {
                    MeasurePolicy rememberPainter7 = RowKt.rowMeasurePolicy(alignment, Alignment.Companion.getCenterVertically(), composer7, 48);
                    int keyHash7 = composer7.getCompoundKeyHash();
                    CompositionLocalMap currentOffset7 = composer7.getCurrentCompositionLocalMap();
                    Modifier withBackground7 = ComposedModifierKt.materializeModifier(composer7, modifier);
                    Function0 factory7 = ComposeUiNode.Companion.getConstructor();
                    composer7.startReusableNode();
                    if (composer7.getInserting()) {
                        composer7.createNode(factory7);
                    } else {
                        composer7.useNode();
                    }
                    NodeUpdater.set(composer7, ComposeUiNode.Companion.getSetMeasurePolicy(), rememberPainter7);
                    NodeUpdater.set(composer7, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentOffset7);
                    Function2 keyHashSetter7 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer7.getInserting() || !Intrinsics.areEqual(composer7.rememberedValue(), keyHash7)) {
                        NodeUpdater.updateKeyHash(keyHash7, composer7, keyHash7, keyHashSetter7);
                    }
                    NodeUpdater.set(composer7, ComposeUiNode.Companion.getSetModifier(), withBackground7);
                    TagFilterPartsKt.coloredLabel(tagWithCount.getTag().getName(), tagWithCount.getTag().getColor(), 0.0F, 0.0F, composer7, 0, 12);
                    SpacerKt.Spacer(PaddingModifier.width(modifier, 6.0F), composer7, 0);
                    // The name at 13 sp, the last child of the row.
                    ActionButton.Text(tagWithCount.getTag().getName(), null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer7,
                            3072, 0, 131062);
                    // Ends the row node; the branch then returns Unit.
                    composer7.endNode();
                } else {
                    // A skipped call leaves the group as it was and still returns Unit.
                    composer7.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
