/*
 * Renders one text label inside a Compose composition, and the id fixed at construction picks how
 * it looks. invoke receives the Composer and the changed-flags int. Every case except 21 first
 * asks the composer whether it may skip. A skipped call jumps to the group end; otherwise the case
 * draws through ActionButton.show with its own size, padding, colour or text. Case 19 also emits
 * its own layout node around the label, and case 21 forwards to a section header with no skip
 * check. Many ids produce identical calls.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.text.StringsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.ComposedModifierKt;

// Each id selects a different text composable to render.
public final class TextLabelLambda implements ComposeInvoker {
   /**
    * Selects the branch in invoke; any value without its own case, such as 29 or a negative byte,
    * takes the default branch.
    */
   public final byte id;
   /**
    * Label source: most cases show it as is, 13, 25 and the default cut it to the part after the
    * last dot, and 7 and 8 test it for null.
    */
   public final String text;

   /**
    * p0 must be a Composer and p1 a boxed Integer of change flags; a wrong type throws
    * ClassCastException, and a null p1 throws when unboxed. Every branch returns Unit.
    */
   @Override
   public final Object invoke(Object p0, Object p1) {
      byte id = this.id;
      // Base modifier for the padded cases 3, 4 and 19; case 13 starts from Modifier.Companion
      // directly.
      Modifier modifier = Modifier.Companion;
      String text = this.text;
      Unit unit = Unit.INSTANCE;
      switch (id) {
         // Cases 0, 9 to 12, 15 to 18, 20, 22 to 24 and 26 to 28 all make this same call, showing
         // the text at a 13 sp font size.
         case 0: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            // The low two bits of changed equal 2 when the caller reports no parameter change, and
            // only then may shouldExecute let the composer skip; bit 0 goes along as the flags
            // argument.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               // A skipped call must still move the composer past this group, or the slots read by
               // later groups would be out of step.
               composer.skipToGroupEnd();
            }
            return unit;
         }
         // Cases 1, 2, 5 and 6 show the text with no font size, colour or modifier given.
         case 1: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 2: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         // Cases 3 and 4 are identical: text at 10 sp in a fixed colour, with padding from
         // paddingSymmetric(6, 1).
         case 3: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               Modifier padding = PaddingModifier.paddingSymmetric(modifier, 6.0F, 1.0F);
               long fontSize = TextUnitKt.getSp(10);
               // The colour comes from a fixed ARGB constant passed through ColorValues.fromArgb,
               // the same in cases 3 and 4.
               long color = ColorValues.fromArgb(4279900698L);
               ActionButton.show(this.text, padding, color, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3504, 0, 131056);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 4: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               Modifier padding = PaddingModifier.paddingSymmetric(modifier, 6.0F, 1.0F);
               long fontSize = TextUnitKt.getSp(10);
               long color = ColorValues.fromArgb(4279900698L);
               ActionButton.show(this.text, padding, color, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3504, 0, 131056);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 5: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 6: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         // The content of text is never shown here: any non-null text picks the first fixed
         // message and null picks the second.
         case 7: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(text != null ? "无法打开此文件" : "文件暂时找不到", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         // The fixed explanatory message appears only when text is null; any non-null text, even
         // an empty one, is shown unchanged.
         case 8: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(text == null
                     ? "这一卷的源文件暂时无法访问，可能已被移动、删除，或权限发生变化。\n\n「移除本卷进度」只清这一卷的阅读记录；「从书架移除」会连书带全部进度一起删。"
                     : text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 9: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 10: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 11: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 12: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         // Shows a short suffix label at 13 sp with padding built from the edge values 0, 0, 6, 0.
         case 13: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Keeps the part after the last dot, or the whole text if there is no dot, then at
               // most 10 chars: 'rain.forest.ogg' gives 'ogg', 'thunderstorm_night' gives
               // 'thundersto', and 'mix.' gives an empty label.
               String label = StringsKt.take(StringsKt.substringAfterLast(text, '.', text), 10);
               long fontSize = TextUnitKt.getSp(13);
               ActionButton.show(label, PaddingModifier.paddingEdges(Modifier.Companion, 0.0F, 0.0F, 6.0F, 0.0F, 11), 0L, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131060);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         // The only case that uses a 14 sp font size.
         case 14: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 15: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 16: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 17: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 18: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 19: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Emits a layout node that wraps a single-line label.
               Modifier padding = PaddingModifier.paddingSymmetric(modifier, 6.0F, 1.0F);
               // Box measure policy aligned top-start with propagateMinConstraints off; the call
               // may return a shared cached instance.
               MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
               // Compound key hash of this position in the composition; it is stored on the node
               // only when it has changed.
               int hashCode = composer.getCompoundKeyHash();
               CompositionLocalMap state = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, padding);
               ComposeUiNode.Companion.getClass();
               Function0 factory = ComposeUiNode.Companion.getConstructor();
               // Opens a node group that endNode closes below; whatever is emitted in between
               // belongs to this node.
               composer.startNode();
               // On first composition a new node is built from the factory. On recomposition the
               // existing node is reused, and only the setters below apply changes.
               if (composer.getInserting()) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               // Each NodeUpdater.set applies a setter to the current node: the measure policy and
               // composition locals first, the modifier after.
               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), state);
               Function2 updater = ComposeUiNode.Companion.getSetCompositeKeyHash();
               // The key hash is written only when the node is new or the remembered hash differs,
               // so an unchanged position skips the write.
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                  NodeUpdater.updateKeyHash(hashCode, composer, hashCode, updater);
               }

               // The materialized modifier, carrying the padding, is the last property set before
               // the label is drawn.
               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
               // Reads the text style in effect at this point so the label follows whatever style
               // the surrounding composition provides.
               TextStyle style = composer.consume(androidx.compose.material3.TextKt.getLocalTextStyle());
               ActionButton.show(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, style, composer, 0, 3072, 57342);
               // Must pair with startNode above; leaving it out would leave the node group
               // unbalanced for the rest of composition.
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 20: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 22: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 23: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 24: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         // Builds a removal prompt around the part after the last dot, e.g. 'birds.wav' puts 'wav'
         // inside the brackets; unlike case 13 it is not cut to 10 chars.
         case 25: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(StringHashLayoutHelpers.concat("将「", StringsKt.substringAfterLast(text, '.', text), "」从氛围音列表移除？\n只移除应用内的副本，你本地原来的音频文件不受影响。"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 26: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 27: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 28: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(this.text, null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         // Runs with no skip check and ignores the passed flags, always forwarding
         // updateChangedFlags(7) to SectionHeader; p1 is only checked for null. The second
         // constructor builds this case.
         case 21: {
            Composer scope = (Composer) p0;
            ((Integer) p1).getClass();
            ReaderSettingsKt.SectionHeader(text, scope, RecomposeScopeImplKt.updateChangedFlags(7));
            return unit;
         }
         // Reached by every id without its own case; same suffix rule as case 13 at 13 sp, but
         // with no padding.
         default: {
            Composer composer = (Composer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ActionButton.show(StringsKt.take(StringsKt.substringAfterLast(text, '.', text), 10), null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }

   /**
    * Any byte is accepted; the value only matters when invoke switches on it.
    */
   public TextLabelLambda(String text, byte id) {
      this.id = id;
      this.text = text;
   }

   /**
    * flags is ignored: the id is always 21, so this builds the section-header label.
    */
   public TextLabelLambda(String text, int flags) {
      this.id = 21;
      this.text = text;
   }
}
