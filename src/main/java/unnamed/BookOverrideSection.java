/*
 * Composable content lambda that builds the per-book override card by hand through the Composer
 * and wires its switch to preferences and panel state. Each call emits three layout nodes: an
 * outer column, then a row inside it, then a weighted text column inside the row. After the text
 * column it adds a switch, and after the row a spacer and a summary line. Turning the switch on
 * writes the global flag and updates enabledState directly. Turning it off only sets
 * settingsSource and leaves the stored flag untouched. The two counts passed in appear only in the
 * summary text.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import com.dorvatix.data.ReaderScope;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Per-book override section: a switch with its title and description, followed by a summary
 * of how many items are set per book.
 */
public final class BookOverrideSection implements Function3 {
   /**
    * Number of settings items that have per-book values; shown in the summary line.
    */
   public final int overrideCount;
   /**
    * Number of books those per-book values span; shown in parentheses in the summary line.
    */
   public final int bookCount;
   public final SharedPreferences prefs;
   /**
    * Holds the Boolean used as the switch's checked state; this class only ever sets it to true.
    */
   public final MutableState enabledState;
   public final MutableState otherState;
   /**
    * Written only with 1, and only on the switch-off path.
    */
   public final MutableIntState settingsSource;

   public BookOverrideSection(
         int overrideCount,
         int bookCount,
         SharedPreferences prefs,
         MutableState enabledState,
         MutableState otherState,
         MutableIntState settingsSource) {
      this.overrideCount = overrideCount;
      this.bookCount = bookCount;
      this.prefs = prefs;
      this.enabledState = enabledState;
      this.otherState = otherState;
      this.settingsSource = settingsSource;
   }

   @Override
   public final Object invoke(Object col, Object composer, Object composing) {
      Composer composerScope = (Composer) composer;
      int flags = (Integer) composing;

      // Bits 0x11 equal to 16 mean no input changed, so the body may be skipped; for example flags
      // 16 gives false, while 17 or 0 gives true.
      boolean changedHint = (flags & 0x11) != 16;
      Composer comp = composerScope;

      // shouldExecute decides from that hint and bit 0 whether to emit the content or, in the else
      // branch, skip to the group end.
      if (comp.shouldExecute(changedHint, (flags & 1))) {
         Modifier.Companion mod = Modifier.Companion;
         Modifier rowMod = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(mod, 1.0F), 14.0F, 10.0F);
         Alignment.Horizontal ha = Alignment.Companion.getStart();
         Arrangement.Vertical ctx = Arrangement.INSTANCE.getTop();

         // Outer column
         MeasurePolicy colAlign = ColumnKt.columnMeasurePolicy(ctx, ha, comp, 0);
         int colKeyId = comp.getCompoundKeyHash();
         CompositionLocalMap colDensity = comp.getCurrentCompositionLocalMap();
         Modifier colMod = ComposedModifierKt.materializeModifier(comp, rowMod);
         // The same node factory is used for all three layout nodes below.
         Function0 preference = ComposeUiNode.Companion.getConstructor();
         // Every startNode must be matched by a later endNode in reverse order (inner column, row,
         // outer column), or the composition's node tree becomes unbalanced.
         comp.startNode();
         // On first composition a new layout node is created; on recomposition the existing node
         // is reused and only updated by the setters below.
         if (comp.getInserting()) {
            comp.createNode(preference);
         } else {
            comp.useNode();
         }
         NodeUpdater.set(comp, ComposeUiNode.Companion.getSetMeasurePolicy(), colAlign);
         NodeUpdater.set(comp, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), colDensity);
         // The compound key hash is written only when inserting or when it differs from the
         // remembered value, which avoids a redundant update on recomposition.
         if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), colKeyId)) {
            NodeHelpers.setKeyHash(colKeyId, comp, colKeyId, ComposeUiNode.Companion.getSetCompositeKeyHash());
         }
         NodeUpdater.set(comp, ComposeUiNode.Companion.getSetModifier(), colMod);

         // Row holding the texts and the switch
         Alignment.Vertical va = Alignment.Companion.getCenterVertically();
         MeasurePolicy rowAlign2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), va, comp, 48);
         int rowKeyId = comp.getCompoundKeyHash();
         CompositionLocalMap rowDensity = comp.getCurrentCompositionLocalMap();
         // The row gets the plain modifier; padding and full width come only from the outer
         // column's modifier.
         Modifier mod2 = ComposedModifierKt.materializeModifier(comp, mod);
         comp.startNode();
         if (comp.getInserting()) {
            comp.createNode(preference);
         } else {
            comp.useNode();
         }
         NodeUpdater.set(comp, ComposeUiNode.Companion.getSetMeasurePolicy(), rowAlign2);
         NodeUpdater.set(comp, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowDensity);
         if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), rowKeyId)) {
            NodeHelpers.setKeyHash(rowKeyId, comp, rowKeyId, ComposeUiNode.Companion.getSetCompositeKeyHash());
         }

         // Weighted inner column holding title + description
         NodeUpdater.set(comp, ComposeUiNode.Companion.getSetModifier(), mod2);
         // Weight 1 with fill set lets the text column take all row width left after the switch,
         // so long text wraps instead of pushing the switch out.
         Modifier weighted = RowScopeInstance.INSTANCE.weight(mod, 1.0F, true);
         MeasurePolicy colAlign3 = ColumnKt.columnMeasurePolicy(ctx, ha, comp, 0);
         int colKey3 = comp.getCompoundKeyHash();
         CompositionLocalMap colDensity3 = comp.getCurrentCompositionLocalMap();
         Modifier boxed = ComposedModifierKt.materializeModifier(comp, weighted);
         comp.startNode();
         if (comp.getInserting()) {
            comp.createNode(preference);
         } else {
            comp.useNode();
         }
         NodeUpdater.set(comp, ComposeUiNode.Companion.getSetMeasurePolicy(), colAlign3);
         NodeUpdater.set(comp, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), colDensity3);
         if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), colKey3)) {
            NodeHelpers.setKeyHash(colKey3, comp, colKey3, ComposeUiNode.Companion.getSetCompositeKeyHash());
         }
         NodeUpdater.set(comp, ComposeUiNode.Companion.getSetModifier(), boxed);

         // Title Text (medium weight, 16sp)
         ActionButton.show("本书改动单独记",
               (Modifier) null, 0L,
               TextUnitKt.getSp(16), FontWeight.Companion.getMedium(),
               0L, (String) null, 0L, 0, false, 0, 0,
               null,
               comp, 199686, 0, 131030);

         // Description Text (secondary color, 11sp)
         long titleSp = TextUnitKt.getSp(11);
         // The description takes onSurfaceVariant from the current color scheme, so it follows
         // theme changes on recomposition.
         long labelColor = ColorSchemeRoles.onSurfaceVariant(comp.consume(ColorSchemeKt.getLocalColorScheme()));
         ActionButton.show("开启后，在书里调「本书」项会记住；关闭后不再记住新的调整（已记住的仍生效）",
               (Modifier) null, labelColor, titleSp,
               (FontWeight) null, 0L, (String) null, 0L, 0, false, 0, 0,
               null,
               comp, 3078, 0, 131058);

         // End inner Column
         comp.endNode();

         // Switch
         boolean currentEnabled = (Boolean) this.enabledState.getValue();
         SharedPreferences prefs = this.prefs;
         // The callback is created only when prefs changes or nothing is remembered yet, so the
         // Switch receives the same lambda instance across recompositions.
         boolean changedPrefs = comp.changed(prefs);
         Object onChange = comp.rememberedValue();
         // EMPTY marks a slot with no remembered value, as on first composition.
         if (changedPrefs || onChange == ComposerSentinels.EMPTY) {
            // Switching on is stored at once; switching off first opens the two confirm dialogs
            // (step 1, then 2) of the settings panel.
            onChange = (Function1) (Object checked) -> {
               if ((Boolean) checked) {
                  // The flag is written through writeGlobal first; enabledState is then set so the
                  // switch redraws as checked without rereading prefs.
                  ReaderScope.INSTANCE.writeGlobal(prefs, ReaderScope.MASTER_KEY, true);
                  this.enabledState.setValue(true);
               } else {
                  // Neither prefs nor enabledState changes here, so the switch keeps showing as on
                  // for now.
                  this.settingsSource.setIntValue(1);
               }
               return Unit.INSTANCE;
            };
            comp.updateRememberedValue(onChange);
         }
         // The Switch is the row's second child, after the weighted column, so it sits at the
         // row's end.
         SwitchKt.Switch(currentEnabled, (Function1) onChange, (Modifier) null, null, false, null, null, comp, 0, 124);

         // Closes the row; the spacer and summary that follow belong to the outer column.
         comp.endNode();
         // A spacer of height 6 separates the row from the summary.
         SpacerKt.Spacer(PaddingModifier.height(mod, 6.0F), comp, 0);

         // Summary footer text
         String summary = StringHashLayoutHelpers.concat(
               "共 ", ReaderSettingsPanel.settingItems.size(), " 项 · 已单独设置 ", this.overrideCount, " 项（",
               this.bookCount, " 本书）");
         long librarySize = TextUnitKt.getSp(11);
         // The summary uses the scheme's primary color to stand out from the description.
         long summaryColor = ColorSchemeRoles.primary(comp.consume(ColorSchemeKt.getLocalColorScheme()));
         // The summary fills three numbers in order: the total size of settingItems, then
         // overrideCount, then bookCount; for example 30 items with 4 overrides over 2 books show
         // 30, 4 and 2.
         ActionButton.show(summary, (Modifier) null, summaryColor, librarySize,
               (FontWeight) null, 0L, (String) null, 0L, 0, false, 0, 0,
               null,
               comp, 3072, 0, 131058);

         // End outer Column
         comp.endNode();
      } else {
         // Nothing changed, so the nodes emitted earlier are kept as they are.
         comp.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
