/*
 * Renders a reader settings section as a Compose Function3 body. Kind 0 lays out the rows
 * directly. Any other kind wraps a kind-0 instance in a titled settings group. The rows are backed
 * by the preference keys reader_volume_keys, reader_volume_keys_inverted, long_press_save,
 * bookmark_note_enabled, progress_haptic_feedback and haptic_intensity. Each row is a Row holding
 * a weighted Column of title and description text, followed by a switch, a trailing text or
 * nothing. Every preference-backed state is read again whenever the int in valueState changes. A 0
 * to 10 intensity slider closes the section and is enabled only while progress_haptic_feedback is
 * on.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.material3.SliderKt;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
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
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;

public final class ReaderSettingsContent2 implements Function3 {
   /**
    * Selects the branch of invoke. The value 0 renders the rows, and every other value renders the
    * group wrapper, which creates a kind-0 instance with the same three references.
    */
   public final byte kind;
   /**
    * Used only to build the click handler of the clickable row. A different instance here makes
    * that handler be rebuilt.
    */
   public final ActionCallback pageTurnCallback;
   /**
    * Source of every toggle and of the intensity value. It is handed to each change handler.
    * Compared by instance (changedInstance) when deciding whether a remembered handler must be
    * rebuilt.
    */
   public final SharedPreferences preferences;
   /**
    * Holds an int that works as a reload key. When it changes, each preference-backed state below
    * is read again instead of being taken from its slot.
    */
   public final MutableState valueState;


   /**
    * The constructor takes kind last, unlike the field order, and the group wrapper relies on that
    * order when it creates the kind-0 instance.
    */
   public ReaderSettingsContent2(ActionCallback pageTurnCallback, SharedPreferences preferences, MutableState valueState, byte kind) {
      this.kind = kind;
      this.pageTurnCallback = pageTurnCallback;
      this.preferences = preferences;
      this.valueState = valueState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      MutableState valueState = this.valueState;
      SharedPreferences preferences = this.preferences;
      ActionCallback pageTurnCallback = this.pageTurnCallback;
      switch(kind) {
      case 0: {
         // Rows of the group: volume keys, key mapping, long-press save, bookmark note, haptics
         Object column = scopeArg;
         Composer composerScope = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // Only a null check: a null scope throws NullPointerException here, and the scope is not
         // used afterwards.
         column.getClass();
         // The body may be skipped only when (changed & 17) == 16. For example, changed 16 gives
         // false, while 17 or 0 gives true. shouldExecute combines this with the low force bit to
         // decide whether the body runs.
         boolean needsRecompose = (changed & 17) != 16;
         int groupFlags = changed & 1;
         Composer composer = composerScope;
         if (composer.shouldExecute(needsRecompose, groupFlags)) {
            boolean valueChanged = composer.changed(ReaderSettingsScreens.getIntState(valueState));
            Object cachedVolume = composer.rememberedValue();
            Object empty = ComposerSentinels.EMPTY;
            // Takes the state from the slot unless the reload key changed or the slot still holds
            // the EMPTY sentinel. In either of those cases getBooleanState reads
            // reader_volume_keys with default false.
            MutableState volumeKeys = (MutableState)(valueChanged || cachedVolume == empty ? MiscHelpersKt.getBooleanState(preferences, "reader_volume_keys", false, composer) : cachedVolume);
            boolean invertedChanged = composer.changed(((Number)valueState.getValue()).intValue());
            Object cachedInverted = composer.rememberedValue();
            // The inverted state is read even while the main toggle is off, because it is also
            // passed to the volume handler below.
            MutableState invertedVolumeKeys = (MutableState)(invertedChanged || cachedInverted == empty ? MiscHelpersKt.getBooleanState(preferences, "reader_volume_keys_inverted", false, composer) : cachedInverted);
            Modifier companion = Modifier.Companion;
            Modifier modifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, 10.0F, 1);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Arrangement.HorizontalOrVertical rowArrangement = Arrangement.INSTANCE.getSpaceBetween();
            // Space-between with vertical centring puts the text column at the start and the
            // trailing control at the end. The same arrangement and alignment objects are reused
            // for every row in this branch.
            MeasurePolicy painter = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 54);
            MutableState observedValue = valueState;
            int hashCode = composer.getCompoundKeyHash();
            CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            Modifier modifier1 = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 layoutFactory = ComposeUiNode.Companion.getConstructor();
            // Node pattern shared by every Row and Column below. A new node is created only while
            // inserting, and useNode reuses the existing one on recomposition. Then the measure
            // policy, composition locals, key hash and modifier are set, and a matching endNode
            // closes the node.
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(layoutFactory);
            } else {
               composer.useNode();
            }

            Function2 policyKey = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, policyKey, painter);
            Function2 localsKey = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, localsKey, density);
            Function2 hashKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is stored and applied only on first insertion or when it differs from
            // the remembered copy, so an unchanged hash skips the setter on recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
               composer.updateRememberedValue(hashCode); composer.apply(hashCode, hashKey);
            }

            Function2 modifierKey = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, modifierKey, modifier1);
            // Weight 1 gives the text column all width left after the trailing control, so the
            // control keeps its own size.
            Modifier modifier2 = RowWeights.weight(companion, 1.0F);
            Alignment.Horizontal stateKey = Alignment.Companion.getStart();
            Arrangement.Vertical colorC = Arrangement.INSTANCE.getTop();
            // Column children stack from the top and align to the start, which puts the title
            // above its description.
            MeasurePolicy stateValue = ColumnKt.columnMeasurePolicy(colorC, stateKey, composer, 0);
            int hashCode1 = composer.getCompoundKeyHash();
            CompositionLocalMap density1 = composer.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, modifier2);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(layoutFactory);
            } else {
               composer.useNode();
            }

            NodeUpdater.set(composer, policyKey, stateValue);
            NodeUpdater.set(composer, localsKey, density1);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode1)) {
               composer.updateRememberedValue(hashCode1); composer.apply(hashCode1, hashKey);
            }

            NodeUpdater.set(composer, modifierKey, modifier3);
            // Title at 16sp in the default text colour. Every row starts its column with such a
            // title.
            ActionButton.Text("\u97f3\u91cf\u952e\u7ffb\u9875", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
            long sp = TextUnitKt.getSp(12);
            // Description at 12sp, coloured with the onSurfaceVariant role of the ColorScheme read
            // from the composition local.
            ActionButton.Text("\u4f7f\u7528\u97f3\u91cf\u952e\u7ffb\u9875\uff0c\u83dc\u5355\u663e\u793a\u65f6\u4e0d\u62e6\u622a", null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), sp, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            // Closes the text column, so the switch becomes the row's second child.
            composer.endNode();
            boolean volumeEnabled = (Boolean)volumeKeys.getValue();
            // Bitwise | rather than || so every changed() call runs and consumes its slot.
            // Short-circuiting would skip slot reads and misalign later ones on recomposition.
            boolean volumeChanged = composer.changed(volumeKeys) | composer.changedInstance(preferences) | composer.changed(invertedVolumeKeys);
            Object volumeCallback = composer.rememberedValue();
            if (volumeChanged || volumeCallback == empty) {
               // The handler gets preferences and both volume states. It is rebuilt only when one
               // of them changes; otherwise the remembered instance is passed again, giving the
               // switch a stable callback.
               volumeCallback = new VolumeKeysPreferenceHandler(preferences, volumeKeys, invertedVolumeKeys, (byte)3);
               composer.updateRememberedValue(volumeCallback);
            }

            // volumeEnabled is read from the state here, so a change to volumeKeys recomposes this
            // scope.
            ToggleSwitchContentKt.ToggleSwitchContent(volumeEnabled, (Function1)volumeCallback, null, false, 124, composer, 0);
            // Closes the first row.
            composer.endNode();
            // The inverted-direction row exists only while volume keys are on. The two replace
            // groups use different keys, so the composer drops this row's slots and nodes when the
            // empty branch is taken.
            if ((Boolean)volumeKeys.getValue()) {
               composer.startReplaceGroup(-546118356);
               // This row uses paddingEdges rather than the symmetric padding of the other rows.
               Modifier modifier4 = PaddingModifier.paddingEdges(SizeKt.fillMaxWidth(companion, 1.0F), 24.0F, 8.0F, 0.0F, 8.0F, 4);
               MeasurePolicy painter1 = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 54);
               int hashCode2 = composer.getCompoundKeyHash();
               CompositionLocalMap density2 = composer.getCurrentCompositionLocalMap();
               Modifier modifier5 = ComposedModifierKt.materializeModifier(composer, modifier4);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(layoutFactory);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(composer, policyKey, painter1);
               NodeUpdater.set(composer, localsKey, density2);
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode2)) {
                  composer.updateRememberedValue(hashCode2); composer.apply(hashCode2, hashKey);
               }

               NodeUpdater.set(composer, modifierKey, modifier5);
               Modifier modifier6 = RowWeights.weight(companion, 1.0F);
               MeasurePolicy stateValue1 = ColumnKt.columnMeasurePolicy(colorC, stateKey, composer, 0);
               int hashCode3 = composer.getCompoundKeyHash();
               CompositionLocalMap density3 = composer.getCurrentCompositionLocalMap();
               Modifier modifier7 = ComposedModifierKt.materializeModifier(composer, modifier6);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(layoutFactory);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(composer, policyKey, stateValue1);
               NodeUpdater.set(composer, localsKey, density3);
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode3)) {
                  composer.updateRememberedValue(hashCode3); composer.apply(hashCode3, hashKey);
               }

               NodeUpdater.set(composer, modifierKey, modifier7);
               // The title here is 15sp, smaller than the 16sp titles of the other rows.
               ActionButton.Text("\u7ffb\u8f6c\u97f3\u91cf\u952e", null, 0L, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
               long sp1 = TextUnitKt.getSp(12);
               ActionButton.Text("\u4ea4\u6362\u97f3\u91cf\u4e0a/\u4e0b\u952e\u7684\u7ffb\u9875\u65b9\u5411", null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), sp1, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
               // Closes the inverted row's text column.
               composer.endNode();
               boolean invertedEnabled = (Boolean)invertedVolumeKeys.getValue();
               // Again | keeps both changed() calls running. The writer is rebuilt when the
               // inverted state or the preferences instance changes.
               boolean invertedKeyChanged = composer.changed(invertedVolumeKeys) | composer.changedInstance(preferences);
               Object invertedCallback = composer.rememberedValue();
               if (invertedKeyChanged || invertedCallback == empty) {
                  // Same constructor shape as the writers for the long-press, bookmark and haptic
                  // rows, which pass 10, 11 and 12 instead of 15.
                  invertedCallback = new PrefWriter(preferences, invertedVolumeKeys, (byte)15);
                  composer.updateRememberedValue(invertedCallback);
               }

               ToggleSwitchContentKt.ToggleSwitchContent(invertedEnabled, (Function1)invertedCallback, null, false, 124, composer, 0);
               // Closes the inverted row itself.
               composer.endNode();
               // Must pair with startReplaceGroup(-546118356). Each branch opens exactly one group
               // and closes it before the next row.
               composer.endReplaceGroup();
            } else {
               // The empty group keeps the slot structure consistent while the inverted row is
               // hidden.
               composer.startReplaceGroup(-545455266);
               composer.endReplaceGroup();
            }

            Modifier modifier8 = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, 10.0F, 1);
            // Keyed only on pageTurnCallback: a new callback instance yields a new wrapper.
            // Otherwise the remembered wrapper keeps the clickable modifier unchanged between
            // recompositions.
            boolean callbackChanged = composer.changed(pageTurnCallback);
            Object clickCallback = composer.rememberedValue();
            if (callbackChanged || clickCallback == empty) {
               clickCallback = new TaggedInvokeWrapper(pageTurnCallback, (byte)28);
               composer.updateRememberedValue(clickCallback);
            }

            // The whole row is the click target, and unlike the toggle rows it has no switch.
            Modifier modifier9 = ModifierBridgesKt.labelledClickable(modifier8, false, null, (Function0)clickCallback, 15);
            MeasurePolicy painter2 = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 54);
            int hashCode4 = composer.getCompoundKeyHash();
            CompositionLocalMap density4 = composer.getCurrentCompositionLocalMap();
            Modifier modifier10 = ComposedModifierKt.materializeModifier(composer, modifier9);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(layoutFactory);
            } else {
               composer.useNode();
            }

            NodeUpdater.set(composer, policyKey, painter2);
            NodeUpdater.set(composer, localsKey, density4);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode4)) {
               composer.updateRememberedValue(hashCode4); composer.apply(hashCode4, hashKey);
            }

            NodeUpdater.set(composer, modifierKey, modifier10);
            Modifier modifier11 = RowWeights.weight(companion, 1.0F);
            MeasurePolicy stateValue2 = ColumnKt.columnMeasurePolicy(colorC, stateKey, composer, 0);
            int hashCode5 = composer.getCompoundKeyHash();
            CompositionLocalMap density5 = composer.getCurrentCompositionLocalMap();
            Modifier modifier12 = ComposedModifierKt.materializeModifier(composer, modifier11);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(layoutFactory);
            } else {
               composer.useNode();
            }

            NodeUpdater.set(composer, policyKey, stateValue2);
            NodeUpdater.set(composer, localsKey, density5);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode5)) {
               composer.updateRememberedValue(hashCode5); composer.apply(hashCode5, hashKey);
            }

            NodeUpdater.set(composer, modifierKey, modifier12);
            ActionButton.Text("\u6309\u952e\u81ea\u5b9a\u4e49\uff08\u9065\u63a7\u5668/\u952e\u76d8\uff09", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
            long sp2 = TextUnitKt.getSp(12);
            ActionButton.Text("\u84dd\u7259\u9065\u63a7\u5668\u3001\u7ffb\u9875\u5668\u3001\u84dd\u7259\u952e\u76d8\u7684\u6309\u952e\u529f\u80fd\u6620\u5c04\uff0c\u652f\u6301\u6309\u952e\u7801\u81ea\u52a8\u4fa6\u6d4b", null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), sp2, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            // Closes the text column of the clickable row.
            composer.endNode();
            long sp3 = TextUnitKt.getSp(20);
            // A 20sp trailing text in onSurfaceVariant takes the place of a switch.
            ActionButton.Text("\u203a", null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), sp3, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            // Closes the clickable row.
            composer.endNode();
            boolean longPressChanged = composer.changed(((Number)observedValue.getValue()).intValue());
            Object cachedLongPress = composer.rememberedValue();
            // long_press_save, default false, follows the same reload-key rule as the volume
            // states.
            MutableState longPressSave = (MutableState)(longPressChanged || cachedLongPress == empty ? MiscHelpersKt.getBooleanState(preferences, "long_press_save", false, composer) : cachedLongPress);
            Modifier modifier13 = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, 10.0F, 1);
            MeasurePolicy painter3 = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 54);
            int hashCode6 = composer.getCompoundKeyHash();
            CompositionLocalMap density6 = composer.getCurrentCompositionLocalMap();
            Modifier modifier14 = ComposedModifierKt.materializeModifier(composer, modifier13);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(layoutFactory);
            } else {
               composer.useNode();
            }

            NodeUpdater.set(composer, policyKey, painter3);
            NodeUpdater.set(composer, localsKey, density6);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode6)) {
               composer.updateRememberedValue(hashCode6); composer.apply(hashCode6, hashKey);
            }

            NodeUpdater.set(composer, modifierKey, modifier14);
            Modifier modifier15 = RowWeights.weight(companion, 1.0F);
            MeasurePolicy stateValue3 = ColumnKt.columnMeasurePolicy(colorC, stateKey, composer, 0);
            int hashCode7 = composer.getCompoundKeyHash();
            CompositionLocalMap density7 = composer.getCurrentCompositionLocalMap();
            Modifier modifier16 = ComposedModifierKt.materializeModifier(composer, modifier15);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(layoutFactory);
            } else {
               composer.useNode();
            }

            NodeUpdater.set(composer, policyKey, stateValue3);
            NodeUpdater.set(composer, localsKey, density7);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode7)) {
               composer.updateRememberedValue(hashCode7); composer.apply(hashCode7, hashKey);
            }

            NodeUpdater.set(composer, modifierKey, modifier16);
            ActionButton.Text("\u957f\u6309\u4fdd\u5b58\u56fe\u7247", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
            long sp4 = TextUnitKt.getSp(12);
            ActionButton.Text("\u5f00\u542f\u540e\u7ffb\u9875\u9605\u8bfb\u65f6\u957f\u6309\u9875\u9762\u53ef\u5c06\u5f53\u524d\u56fe\u4fdd\u5b58\u5230\u76f8\u518c\uff1b\u9ed8\u8ba4\u5173\u95ed\uff0c\u907f\u514d\u7ffb\u9875\u65f6\u8bef\u89e6", null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), sp4, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            composer.endNode();
            boolean longPressEnabled = (Boolean)longPressSave.getValue();
            // Keyed on the long-press state and preferences, combined with | so both slots are
            // read.
            boolean longPressKeyChanged = composer.changed(longPressSave) | composer.changedInstance(preferences);
            Object longPressCallback = composer.rememberedValue();
            if (longPressKeyChanged || longPressCallback == empty) {
               // Writer for the long-press toggle, built from preferences and its state.
               longPressCallback = new PrefWriter(preferences, longPressSave, (byte)10);
               composer.updateRememberedValue(longPressCallback);
            }

            ToggleSwitchContentKt.ToggleSwitchContent(longPressEnabled, (Function1)longPressCallback, null, false, 124, composer, 0);
            // Closes the long-press row.
            composer.endNode();
            boolean bookmarkChanged = composer.changed(((Number)observedValue.getValue()).intValue());
            Object cachedBookmark = composer.rememberedValue();
            // bookmark_note_enabled, default false, reread when the reload key changes.
            MutableState bookmarkNote = (MutableState)(bookmarkChanged || cachedBookmark == empty ? MiscHelpersKt.getBooleanState(preferences, "bookmark_note_enabled", false, composer) : cachedBookmark);
            Modifier modifier17 = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, 10.0F, 1);
            MeasurePolicy painter4 = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 54);
            int hashCode8 = composer.getCompoundKeyHash();
            CompositionLocalMap density8 = composer.getCurrentCompositionLocalMap();
            Modifier modifier18 = ComposedModifierKt.materializeModifier(composer, modifier17);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(layoutFactory);
            } else {
               composer.useNode();
            }

            NodeUpdater.set(composer, policyKey, painter4);
            NodeUpdater.set(composer, localsKey, density8);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode8)) {
               composer.updateRememberedValue(hashCode8); composer.apply(hashCode8, hashKey);
            }

            NodeUpdater.set(composer, modifierKey, modifier18);
            Modifier modifier19 = RowWeights.weight(companion, 1.0F);
            MeasurePolicy stateValue4 = ColumnKt.columnMeasurePolicy(colorC, stateKey, composer, 0);
            int hashCode9 = composer.getCompoundKeyHash();
            CompositionLocalMap density9 = composer.getCurrentCompositionLocalMap();
            Modifier modifier20 = ComposedModifierKt.materializeModifier(composer, modifier19);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(layoutFactory);
            } else {
               composer.useNode();
            }

            NodeUpdater.set(composer, policyKey, stateValue4);
            NodeUpdater.set(composer, localsKey, density9);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode9)) {
               composer.updateRememberedValue(hashCode9); composer.apply(hashCode9, hashKey);
            }

            NodeUpdater.set(composer, modifierKey, modifier20);
            ActionButton.Text("\u4e66\u7b7e\u5907\u6ce8", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
            long sp5 = TextUnitKt.getSp(12);
            ActionButton.Text("\u5f00\u542f\u540e\u70b9\u51fb\u4e66\u7b7e\u65f6\u5f39\u51fa\u5907\u6ce8\u8f93\u5165\u6846\uff0c\u5907\u6ce8\u663e\u793a\u5728\u76ee\u5f55\u4e66\u7b7e\u6761\u76ee\u4e2d", null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), sp5, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            composer.endNode();
            boolean bookmarkEnabled = (Boolean)bookmarkNote.getValue();
            boolean bookmarkKeyChanged = composer.changed(bookmarkNote) | composer.changedInstance(preferences);
            Object bookmarkCallback = composer.rememberedValue();
            if (bookmarkKeyChanged || bookmarkCallback == empty) {
               // Writer for the bookmark toggle, rebuilt when its state or preferences change.
               bookmarkCallback = new PrefWriter(preferences, bookmarkNote, (byte)11);
               composer.updateRememberedValue(bookmarkCallback);
            }

            ToggleSwitchContentKt.ToggleSwitchContent(bookmarkEnabled, (Function1)bookmarkCallback, null, false, 124, composer, 0);
            // Closes the bookmark row.
            composer.endNode();
            boolean hapticChanged = composer.changed(((Number)observedValue.getValue()).intValue());
            Object cachedHaptic = composer.rememberedValue();
            // progress_haptic_feedback, default false. Its value also decides the colours and
            // enabled flag of the intensity controls below.
            MutableState hapticFeedback = (MutableState)(hapticChanged || cachedHaptic == empty ? MiscHelpersKt.getBooleanState(preferences, "progress_haptic_feedback", false, composer) : cachedHaptic);
            Modifier modifier21 = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, 10.0F, 1);
            MeasurePolicy painter5 = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 54);
            int hashCode10 = composer.getCompoundKeyHash();
            CompositionLocalMap density10 = composer.getCurrentCompositionLocalMap();
            Modifier modifier22 = ComposedModifierKt.materializeModifier(composer, modifier21);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(layoutFactory);
            } else {
               composer.useNode();
            }

            NodeUpdater.set(composer, policyKey, painter5);
            NodeUpdater.set(composer, localsKey, density10);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode10)) {
               composer.updateRememberedValue(hashCode10); composer.apply(hashCode10, hashKey);
            }

            NodeUpdater.set(composer, modifierKey, modifier22);
            Modifier modifier23 = RowWeights.weight(companion, 1.0F);
            MeasurePolicy stateValue5 = ColumnKt.columnMeasurePolicy(colorC, stateKey, composer, 0);
            int hashCode11 = composer.getCompoundKeyHash();
            CompositionLocalMap density11 = composer.getCurrentCompositionLocalMap();
            Modifier modifier24 = ComposedModifierKt.materializeModifier(composer, modifier23);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(layoutFactory);
            } else {
               composer.useNode();
            }

            NodeUpdater.set(composer, policyKey, stateValue5);
            NodeUpdater.set(composer, localsKey, density11);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode11)) {
               composer.updateRememberedValue(hashCode11); composer.apply(hashCode11, hashKey);
            }

            NodeUpdater.set(composer, modifierKey, modifier24);
            ActionButton.Text("\u8fdb\u5ea6\u6761\u89e6\u611f", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
            long sp6 = TextUnitKt.getSp(12);
            ActionButton.Text("\u62d6\u52a8\u8fdb\u5ea6\u6761\u65f6\u6bcf\u7ecf\u8fc7\u4e00\u9875\u632f\u52a8\u53cd\u9988\uff0c\u9700\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f00\u542f\u632f\u52a8", null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), sp6, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            composer.endNode();
            boolean hapticEnabled = (Boolean)hapticFeedback.getValue();
            boolean hapticKeyChanged = composer.changed(hapticFeedback) | composer.changedInstance(preferences);
            Object hapticCallbackObject = composer.rememberedValue();
            if (hapticKeyChanged || hapticCallbackObject == empty) {
               hapticCallbackObject = new PrefWriter(preferences, hapticFeedback, (byte)12);
               composer.updateRememberedValue(hapticCallbackObject);
            }

            Function1 hapticCallback = (Function1)hapticCallbackObject;
            // Alias read by the three colour checks and the slider's enabled flag. Each of those
            // reads subscribes this scope to the haptic state.
            MutableState hapticState = hapticFeedback;
            ToggleSwitchContentKt.ToggleSwitchContent(hapticEnabled, hapticCallback, null, false, 124, composer, 0);
            // Closes the haptic row.
            composer.endNode();
            // The intensity is an int state keyed on the same reload value. Unlike the toggles, it
            // is created here with mutableStateOf and stored with updateRememberedValue.
            boolean intensityChanged = composer.changed(((Number)observedValue.getValue()).intValue());
            Object cachedIntensity = composer.rememberedValue();
            if (intensityChanged || cachedIntensity == empty) {
               // The stored value is clamped to 0..10 with default 0. For example, a stored 15
               // reads as 10 and -3 reads as 0. Structural equality means setting an equal int
               // triggers no recomposition.
               cachedIntensity = SnapshotStateKt.mutableStateOf(RangesKt.coerceIn(preferences.getInt("haptic_intensity", 0), 0, 10), SnapshotStateKt.structuralEqualityPolicy());
               composer.updateRememberedValue(cachedIntensity);
            }

            MutableState intensityState = (MutableState)cachedIntensity;
            Modifier modifier25 = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, 10.0F, 1);
            MeasurePolicy painter6 = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 54);
            int hashCode12 = composer.getCompoundKeyHash();
            CompositionLocalMap density12 = composer.getCurrentCompositionLocalMap();
            Modifier modifier26 = ComposedModifierKt.materializeModifier(composer, modifier25);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(layoutFactory);
            } else {
               composer.useNode();
            }

            NodeUpdater.set(composer, policyKey, painter6);
            NodeUpdater.set(composer, localsKey, density12);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode12)) {
               composer.updateRememberedValue(hashCode12); composer.apply(hashCode12, hashKey);
            }

            NodeUpdater.set(composer, modifierKey, modifier26);
            Modifier modifier27 = RowWeights.weight(companion, 1.0F);
            MeasurePolicy stateValue6 = ColumnKt.columnMeasurePolicy(colorC, stateKey, composer, 0);
            int hashCode13 = composer.getCompoundKeyHash();
            CompositionLocalMap density13 = composer.getCurrentCompositionLocalMap();
            Modifier modifier28 = ComposedModifierKt.materializeModifier(composer, modifier27);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(layoutFactory);
            } else {
               composer.useNode();
            }

            NodeUpdater.set(composer, policyKey, stateValue6);
            NodeUpdater.set(composer, localsKey, density13);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode13)) {
               composer.updateRememberedValue(hashCode13); composer.apply(hashCode13, hashKey);
            }

            NodeUpdater.set(composer, modifierKey, modifier28);
            long titleSize = TextUnitKt.getSp(16);
            long titleColor;
            // Intensity texts are dimmed while haptic feedback is off
            if ((Boolean)hapticState.getValue()) {
               // Each colour branch opens its own replace group because it calls consume on the
               // colour scheme local. Distinct keys keep the slots of the two paths apart.
               composer.startReplaceGroup(-1283583166);
               titleColor = ColorSchemeRoles.primary(composer.consume(ColorSchemeKt.getLocalColorScheme()));
            } else {
               composer.startReplaceGroup(-1283581300);
               // Disabled look: onSurfaceVariant with its alpha replaced by 0.38.
               titleColor = ColorValues.copyAlpha(0.38F, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())));
            }

            // Ends whichever replace group was opened above. Both branches open exactly one group,
            // so the pairing holds either way.
            composer.endReplaceGroup();
            ActionButton.Text("\u9707\u52a8\u5f3a\u5ea6", null, titleColor, titleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            long descriptionSize = TextUnitKt.getSp(12);
            long descriptionColor;
            if ((Boolean)hapticState.getValue()) {
               composer.startReplaceGroup(-1283576407);
               descriptionColor = ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme()));
            } else {
               composer.startReplaceGroup(-1283574324);
               descriptionColor = ColorValues.copyAlpha(0.38F, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())));
            }

            composer.endReplaceGroup();
            ActionButton.Text("0=\u7cfb\u7edf\u9ed8\u8ba4\uff0c1-10=\u589e\u76ca\u632f\u52a8\uff08\u9700\u8bbe\u5907\u652f\u6301\uff09", null, descriptionColor, descriptionSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            composer.endNode();
            // 0 maps to a fixed label, and any other value shows its digits; for example, 7 gives
            // "7".
            String intensityLabel = ((Number)intensityState.getValue()).intValue() == 0 ? "\u9ed8\u8ba4" : String.valueOf(((Number)intensityState.getValue()).intValue());
            long valueSize = TextUnitKt.getSp(14);
            long valueColor;
            if ((Boolean)hapticState.getValue()) {
               composer.startReplaceGroup(1010842506);
               valueColor = ColorSchemeRoles.primary(composer.consume(ColorSchemeKt.getLocalColorScheme()));
            } else {
               composer.startReplaceGroup(1010844310);
               valueColor = ColorValues.copyAlpha(0.38F, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())));
            }

            composer.endReplaceGroup();
            ActionButton.Text(intensityLabel, null, valueColor, valueSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            // Closes the intensity header row. The slider is added after it, directly in the outer
            // column.
            composer.endNode();
            // Slider works on floats, so the int state is widened here. For example, 4 becomes
            // 4.0.
            float intensity = ((Number)intensityState.getValue()).intValue();
            // With steps 9 the slider snaps to 11 positions between 0 and 10, that is, every whole
            // number.
            ClosedFloatingPointRange bounds = RangesKt.rangeTo(0.0F, 10.0F);
            // The slider is disabled while haptic feedback is off, matching the dimmed texts above
            // it.
            boolean sliderEnabled = (Boolean)hapticState.getValue();
            Modifier sliderModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(companion, 1.0F), 4.0F, 0.0F, 2);
            boolean setterChanged = composer.changed(intensityState);
            Object setterObject = composer.rememberedValue();
            if (setterChanged || setterObject == empty) {
               // The onValueChange handler is keyed only on the intensity state, so it survives
               // recompositions while that state object stays the same.
               setterObject = new ReaderSettingsSetter(intensityState, (byte)9);
               composer.updateRememberedValue(setterObject);
            }

            Function1 onValueChange = (Function1)setterObject;
            // Both keys use | so the preferences and state slots are both consumed.
            boolean saveChanged = composer.changedInstance(preferences) | composer.changed(intensityState);
            Object intensityAction = composer.rememberedValue();
            if (saveChanged || intensityAction == empty) {
               // Passed as onValueChangeFinished and built from preferences and the intensity
               // state. It is rebuilt if either changes.
               intensityAction = new PreferenceUpdateAction(preferences, intensityState, (byte)9);
               composer.updateRememberedValue(intensityAction);
            }

            // Arguments follow the Material3 Slider order: value, onValueChange, modifier,
            // enabled, valueRange, steps, onValueChangeFinished. Colours and interaction source
            // take their defaults.
            SliderKt.Slider(intensity, onValueChange, sliderModifier, sliderEnabled, bounds, 9, (Function0)intensityAction, null, null, composer, 196992, 384);
         } else {
            // A skipped body leaves the previous nodes and slots untouched.
            composer.skipToGroupEnd();
         }

         return unit;
      }
      // Any kind other than 0 lands here, so this branch is the wrapper used around the rows.
      default: {
         // Wraps the rows above in a titled settings group
         Object box = scopeArg;
         Composer scope = (Composer)composerArg;
         int changed = (Integer)changedArg;
         box.getClass();
         // Same skip test as the kind-0 branch: only (changed & 17) == 16 allows skipping.
         boolean needsRecompose = (changed & 17) != 16;
         int groupFlags = changed & 1;
         Composer composer = scope;
         if (composer.shouldExecute(needsRecompose, groupFlags)) {
            // The content is a kind-0 instance sharing this instance's callback, preferences and
            // reload state. It is wrapped by rememberComposableLambda under key 1018109892, so one
            // lambda object is kept across recompositions.
            CacheSettingsUi.settingsGroup("\u7ffb\u9875\u4e0e\u64cd\u4f5c", ComposableLambdaKt.rememberComposableLambda(1018109892, true, new ReaderSettingsContent2(pageTurnCallback, preferences, valueState, (byte)0), composer, 54), composer, 54);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      }
   }
}
