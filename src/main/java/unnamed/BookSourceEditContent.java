package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import java.util.List;

/**
 * Dialog header for a book-source editor: variant 0 shows the SMB title, any other the WebDAV
 * title, followed by the selected source name.
 */
public final class BookSourceEditContent implements ComposeInvoker {
   public final byte variant;
   public final boolean editing;
   public final List sourceNames;
   public final MutableState selectedIndexState;

   public BookSourceEditContent(boolean editing, List sourceNames, MutableState selectedIndexState, byte variant) {
      this.variant = variant;
      this.editing = editing;
      this.sourceNames = sourceNames;
      this.selectedIndexState = selectedIndexState;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Unit unitValue = Unit.INSTANCE;
      Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
      Modifier.Companion modifier = Modifier.Companion;
      switch (this.variant) {
         case 0: {
            Composer scope = (Composer)o;
            int changed = (Integer)o1;
            // Low two bits equal to 2 mean the inputs are unchanged, so drawing can be skipped
            // unless the composer says otherwise.
            boolean shouldDraw = (changed & 3) != 2;
            int forceFlag = changed & 1;
            Composer composer = (Composer)scope;
            if (composer.shouldExecute(shouldDraw, forceFlag)) {
               MeasurePolicy policy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
               int keyHash = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
               Function0 factory = ComposeUiNode.Companion.getConstructor();
               composer.startReusableNode();
               // A node is created on first insertion and reused on recomposition; the setters
               // below then update it.
               if (composer.getInserting()) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
               Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
               // The key hash is reapplied only when inserting or when it has changed, which
               // avoids redundant writes.
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  NodeUpdater.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
               }

               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
               String title = editing ? "\u7f16\u8f91 SMB \u4e66\u6e90" : "\u6dfb\u52a0 SMB \u4e66\u6e90";
               ActionButton.Text(title, null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
               // selectedIndexState is 1-based: a value of 0 or anything past the list size throws
               // IndexOutOfBoundsException.
               String sourceName = (String)sourceNames.get(((Number)selectedIndexState.getValue()).intValue() - 1);
               long size = TextUnitKt.getSp(11);
               ActionButton.Text(sourceName, null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), size, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                     131058);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return unitValue;
         }
         default: {
            Composer scope = (Composer)o;
            int changed = (Integer)o1;
            boolean shouldDraw = (changed & 3) != 2;
            int forceFlag = changed & 1;
            Composer composer = (Composer)scope;
            if (composer.shouldExecute(shouldDraw, forceFlag)) {
               MeasurePolicy policy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
               int keyHash = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
               Function0 factory = ComposeUiNode.Companion.getConstructor();
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
               Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  NodeUpdater.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
               }

               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
               String title = editing ? "\u7f16\u8f91 WebDAV \u4e66\u6e90" : "\u6dfb\u52a0 WebDAV \u4e66\u6e90";
               ActionButton.Text(title, null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
               // Same 1-based lookup as the SMB variant; the index must lie within 1..size.
               String sourceName = (String)sourceNames.get(((Number)selectedIndexState.getValue()).intValue() - 1);
               long size = TextUnitKt.getSp(11);
               ActionButton.Text(sourceName, null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), size, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                     131058);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return unitValue;
         }
      }
   }
}
