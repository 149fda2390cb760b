/*
 * Composes the auto-tag name editor: a hint line, a wrapping row of tag chips shown only when the
 * config's customFieldNames list is non-empty, a row with a width-filling text field and an add
 * button, and an error-coloured line whenever summaryState holds a message. The class keeps no
 * state of its own. The chip content, the field's change handler and the add action all receive
 * the same MutableState fields, and that is how they share state with this content. invoke skips
 * the whole body when the composer reports unchanged inputs.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Composable content with two layouts chosen by constructor: the five-argument form starting with
 * booksState selects the tag editor, the form starting with Context selects batch actions (mode 0,
 * cut to BookListScreenContentUncreatedKinds.txt). The tag editor is the 自动标签 section's entry of
 * ComicInfo.xml tag names: booksState holds the auto-tag config (AutoCategorizeConfig), titleState
 * the typed name and summaryState the message under it.
 */
public final class BookListScreenContent implements Function3 {
   public final MutableState booksState;
   public final Context context;
   public final MutableState selectedIdsState;
   public final MutableState titleState;
   public final MutableState summaryState;
   // 0 composes the batch actions for the selected books, 1 the tag name editor
   public final byte mode;

   public BookListScreenContent(
      final MutableState booksState,
      final Context context,
      final MutableState selectedIdsState,
      final MutableState titleState,
      final MutableState summaryState
   ) {
      this.mode = 1;
      this.booksState = booksState;
      this.context = context;
      this.selectedIdsState = selectedIdsState;
      this.titleState = titleState;
      this.summaryState = summaryState;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      Unit unit = Unit.INSTANCE;
      // Sentinel that rememberedValue returns for an empty slot; the checks below compare against
      // it so the handlers are built only when none is stored yet.
      Object empty = Composer.Companion.getEmpty();
      switch (this.mode) {
         default: {
            int flags = (Integer) changed;
            // Flags 16 give 16 & 0x11 == 16, so shouldRun is false and the composer may skip;
            // flags 17 or 0 give a different result, so shouldRun is true and the body must run.
            boolean shouldRun = (flags & 0x11) != 16;
            Composer df = (Composer) composer;
            if (df.shouldExecute(shouldRun, flags & 1)) {
               long fontSize = TextUnitKt.getSp(12);
               // Despite its name this is the colour-scheme local; it is consumed for the hint
               // colour here and again for the error colour below.
               CompositionLocal typography = ColorSchemeKt.getLocalColorScheme();
               ActionButton.Text("\u586b ComicInfo.xml \u91cc\u7684\u6807\u7b7e\u540d\uff0c\u6bd4\u5982 Translator\u3001Inker",
                     null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) df.consume(typography)), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, df, 3078, 0,
                     131058);
               Modifier modifier = Modifier.Companion;
               MutableState tags = this.booksState;
               // StringHashLayoutHelpers.ellipsize, given the modifier, 6.0F, the composer and
               // booksState, yields the config; an empty customFieldNames list hides the chip row.
               boolean noTags = ((AutoCategorizeConfig) StringHashLayoutHelpers.ellipsize(modifier, 6.0F, df, tags)).customFieldNames.isEmpty();
               Context context = this.context;
               if (!noTags) {
                  // Each branch opens its own replace group with a distinct key, so switching
                  // between empty and non-empty tags swaps the chip subtree without shifting the
                  // slots of the row after it.
                  df.startReplaceGroup(-131854067);
                  // Chips wrap at full width, spaced by 8.0F horizontally and 2.0F between lines;
                  // TagChipsContent receives the tag state, the context and selectedIdsState, and
                  // a 4.0F spacer follows the chips.
                  FlowLayoutKt.FlowRow(SizeKt.fillMaxWidth(modifier, 1.0F), LibraryUi.spacedBy(8.0F),
                        LibraryUi.spacedBy(2.0F), null, 0, 0,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(-1630418043, true, new TagChipsContent(tags, context, this.selectedIdsState), df, 54), df, 1573302, 56);
                  SpacerKt.Spacer(PaddingModifier.height(modifier, 4.0F), df, 0);
                  df.endReplaceGroup();
               } else {
                  df.startReplaceGroup(-130454851);
                  df.endReplaceGroup();
               }

               // row holding the tag input field and its add button
               Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
               Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
               MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, df, 48);
               // From here to endNode the code does what Row does internally: it creates a layout
               // node on first composition or reuses it afterwards, sets the measure policy,
               // locals and modifier, and rewrites the key hash only when inserting or when the
               // hash differs from the remembered one.
               int compositeKey = df.getCompoundKeyHash();
               CompositionLocalMap locals = df.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(df, rowModifier);
               Function0 factory = ComposeUiNode.Companion.getConstructor();
               df.startReusableNode();
               if (df.getInserting()) {
                  df.createNode(factory);
               } else {
                  df.useNode();
               }
               NodeUpdater.set(df, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
               NodeUpdater.set(df, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
               Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
               if (df.getInserting() || !Intrinsics.areEqual(df.rememberedValue(), compositeKey)) {
                  df.updateRememberedValue(compositeKey); df.apply(compositeKey, setKey);
               }
               NodeUpdater.set(df, ComposeUiNode.Companion.getSetModifier(), materialized);
               MutableState input = this.titleState;
               String inputValue = (String) input.getValue();
               // Weight 1 with fill makes the field take all width left after the spacer and the
               // button.
               LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
               // Built once and then reused from the slot table, so later recompositions keep the
               // same TagInputUpdater over titleState and summaryState.
               Object onValueChange = df.rememberedValue();
               MutableState message = this.summaryState;
               if (onValueChange == empty) {
                  onValueChange = new TagInputUpdater(input, message, (byte) 8);
                  df.updateRememberedValue(onValueChange);
               }
               OutlinedTextFieldKt.OutlinedTextField(inputValue, (Function1) onValueChange, weight, false, false, null, AutoTagSettingsKt.TAG_NAME_LABEL, null, null, null, null, null, null, false,
                     null, null, null, true, 0, 0, null, null, null, df, 1572912, 12582912, 0, 8257464);
               SpacerKt.Spacer(PaddingModifier.width(modifier, 8.0F), df, 0);
               // Unlike the change handler, the add action is rebuilt whenever the Context
               // instance changes, so it does not keep an earlier context; it also receives
               // booksState.
               boolean contextChanged = df.changedInstance(context);
               Object addAction = df.rememberedValue();
               if (contextChanged || addAction == empty) {
                  addAction = new AddTagAction(context, input, message, tags, (byte) 1);
                  df.updateRememberedValue(addAction);
               }
               ButtonKt.Button((Function0) addAction, null, false, null, null, null, null, null, null, new ShelfTagLambda((byte) 28), df, 805306368, 510);
               // Closes the row node opened above; it must pair with startReusableNode or the composer's group
               // stack is left unbalanced.
               df.endNode();
               // A null message shows nothing; a non-null one appears in the error colour at 12sp.
               // The two branches use different group keys and share the endReplaceGroup below.
               String messageText = (String) message.getValue();
               if (messageText == null) {
                  df.startReplaceGroup(-128718511);
               } else {
                  df.startReplaceGroup(-128718510);
                  ActionButton.Text(messageText, null, LibraryUi.error((ColorScheme) df.consume(typography)), TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null,
                        df, 3072, 0, 131058);
               }
               df.endReplaceGroup();
            } else {
               // With inputs unchanged, the composer jumps past the whole group and keeps the
               // previous output.
               df.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
