package unnamed;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

/**
 * Per-book override section: a switch with its title and description, followed by a summary
 * of how many items are set per book.
 */
public final class BookOverrideSection implements SuspendFunction3 {
   public final int overrideCount;
   public final int bookCount;
   public final SharedPreferences prefs;
   public final MutableState enabledState;
   public final MutableState otherState;
   public final IntProperty settingsSource;

   public BookOverrideSection(
         int overrideCount,
         int bookCount,
         SharedPreferences prefs,
         MutableState enabledState,
         MutableState otherState,
         IntProperty settingsSource) {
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

      // Bit 0 and bit 4 together decide whether the body may be skipped; exactly 16 means nothing
      // changed.
      boolean changedHint = (flags & 0x11) != 16;
      Composer comp = (Composer) composerScope;

      // When nothing changed the whole group is skipped and the previous output is kept.
      if (comp.shouldExecute(changedHint, (flags & 1))) {
         Modifier.Companion mod = Modifier.Companion;
         Modifier rowMod = IconBuilder.withInsets(PaddingModifier.padding(mod, 1.0F), 14.0F, 10.0F);
         HorizontalBias ha = Key2.horizontal;
         CoroutineContext2 ctx = ColorTokens.context;

         // Outer column
         StateValue colAlign = StateValueFactory.create(ctx, ha, comp, 0);
         int colKeyId = Long.hashCode(comp.compositeKeyHash);
         Density colDensity = comp.getDensity();
         Modifier colMod = ComposedModifierKt.materializeModifier(comp, rowMod);
         SettingsPreference preference = PreferenceKeys.nodeFactory;
         // Each layout node is created on first insert and reused on recomposition, so the start
         // and end calls must stay paired.
         comp.startNode();
         if (comp.getInserting()) {
            comp.createNode(preference);
         } else {
            comp.useNode();
         }
         StateWriter.write(comp, PreferenceKeys.setMeasurePolicy, colAlign);
         StateWriter.write(comp, PreferenceKeys.setDensity, colDensity);
         // The composite key hash is rewritten only on insert or when it differs from the stored
         // slot.
         if (comp.getInserting() || !Intrinsics.areEqual(comp.nextSlot(), colKeyId)) {
            GroupUpdater.update(colKeyId, comp, colKeyId, PreferenceKeys.setCompositeKeyHash);
         }
         StateWriter.write(comp, PreferenceKeys.setModifier, colMod);

         // Row holding the texts and the switch
         VerticalBias va = Key2.vertical;
         RowStateValue rowAlign2 = RowStateFactory.create(ColorTokens.rowContext, va, comp, 48);
         int rowKeyId = Long.hashCode(comp.compositeKeyHash);
         Density rowDensity = comp.getDensity();
         Modifier mod2 = ComposedModifierKt.materializeModifier(comp, mod);
         comp.startNode();
         if (comp.getInserting()) {
            comp.createNode(preference);
         } else {
            comp.useNode();
         }
         StateWriter.write(comp, PreferenceKeys.setMeasurePolicy, rowAlign2);
         StateWriter.write(comp, PreferenceKeys.setDensity, rowDensity);
         if (comp.getInserting() || !Intrinsics.areEqual(comp.nextSlot(), rowKeyId)) {
            GroupUpdater.update(rowKeyId, comp, rowKeyId, PreferenceKeys.setCompositeKeyHash);
         }

         // Weighted inner column holding title + description
         WeightedModifier weighted = BookmarkAdder.box(comp, mod2, PreferenceKeys.setModifier, 1.0F, true);
         StateValue colAlign3 = StateValueFactory.create(ctx, ha, comp, 0);
         int colKey3 = Long.hashCode(comp.compositeKeyHash);
         Density colDensity3 = comp.getDensity();
         Modifier boxed = ComposedModifierKt.materializeModifier(comp, weighted);
         comp.startNode();
         if (comp.getInserting()) {
            comp.createNode(preference);
         } else {
            comp.useNode();
         }
         StateWriter.write(comp, PreferenceKeys.setMeasurePolicy, colAlign3);
         StateWriter.write(comp, PreferenceKeys.setDensity, colDensity3);
         if (comp.getInserting() || !Intrinsics.areEqual(comp.nextSlot(), colKey3)) {
            GroupUpdater.update(colKey3, comp, colKey3, PreferenceKeys.setCompositeKeyHash);
         }
         StateWriter.write(comp, PreferenceKeys.setModifier, boxed);

         // Title Text (medium weight, 16sp)
         ActionButton.show("本书改动单独记",
               (Modifier) null, 0L,
               TextUnitKt.getSp(16), FontWeight.Medium,
               0L, (String) null, 0L, 0, false, 0, 0,
               null,
               comp, 199686, 0, 131030);

         // Description Text (secondary color, 11sp)
         long titleSp = TextUnitKt.getSp(11);
         // Read from the composition local, so the color follows the current theme.
         long labelColor = ((TextStyle) comp.consume(LocalTextSize.key)).secondaryColor;
         ActionButton.show("开启后，在书里调「本书」项会记住；关闭后不再记住新的调整（已记住的仍生效）",
               (Modifier) null, labelColor, titleSp,
               (FontWeight) null, 0L, (String) null, 0L, 0, false, 0, 0,
               null,
               comp, 3078, 0, 131058);

         // End inner Column
         comp.endGroup(true);

         // Switch
         boolean currentEnabled = (Boolean) this.enabledState.getValue();
         SharedPreferences prefs = this.prefs;
         // The switch callback is rebuilt only when the prefs object changes or no value is
         // remembered yet; otherwise the old lambda is reused.
         boolean changedPrefs = comp.changed(prefs);
         Object onChange = comp.nextSlot();
         if (changedPrefs || onChange == ComposerSentinels.EMPTY) {
            onChange = new SwitchLambda(prefs, this.enabledState, this.otherState, this.settingsSource, (byte) 20);
            comp.updateRememberedValue(onChange);
         }
         // The shown state comes from enabledState; the prefs are written only through the
         // callback.
         SwitchComposables.switchControl(currentEnabled, (Function1) onChange, (Modifier) null, false, (AstDeclaration) null, comp, 0, 124);

         BookmarkAdder.spacer(comp, true, mod, 6.0F, comp);

         // Summary footer text
         String summary = HttpRequests.join(
               TextBuilders.builderOf("共 ", ReaderSettingsPanel.settingItems.size(), " 项 · 已单独设置 ", this.overrideCount, " 项（"),
               this.bookCount, " 本书）");
         long librarySize = TextUnitKt.getSp(11);
         long summaryColor = ((TextStyle) comp.consume(LocalTextSize.key)).primaryColor;
         ActionButton.show(summary, (Modifier) null, summaryColor, librarySize,
               (FontWeight) null, 0L, (String) null, 0L, 0, false, 0, 0,
               null,
               comp, 3072, 0, 131058);

         // End outer Column
         comp.endGroup(true);
      } else {
         // Leaves the group unchanged when the body is not run.
         comp.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
