/*
 * Draws the body of a library settings sheet as a Compose function that receives a Composer and
 * change flags. The body is a vertically scrolling column with a grab handle, followed by sections
 * for layout mode, column count, sort mode, sort direction, a badge-hiding switch, a
 * title-scrolling switch and app orientation. The values live in the MutableState fields. Each
 * option row and both switch handlers are built from prefs and one of those states. Every layout
 * node is opened with startReusableNode and must be closed by a matching endNode in the same
 * nesting order, or the composer's groups go out of step.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Composable lambda body whose captured fields are fixed at construction and read again on each
 * invocation.
 */
public final class SettingsScreenContent3 implements ComposeInvoker {
   /**
    * Captured by the column slider's finish callback, so a change to this value rebuilds that
    * callback.
    */
   public final boolean enabled;
   /**
    * Handed to every option row and to both switch handlers; a different instance rebuilds the two
    * switch handlers.
    */
   public final SharedPreferences prefs;
   public final MutableState layoutMode;
   public final MutableState columnCount;
   public final MutableState sortMode;
   public final MutableState sortOrder;
   public final MutableState showSourceBadge;
   public final MutableState marqueeTitle;
   public final Context context;
   public final MutableState sourceSetting;

   public SettingsScreenContent3(boolean enabled, SharedPreferences prefs, MutableState layoutMode, MutableState columnCount, MutableState sortMode, MutableState sortOrder, MutableState showSourceBadge, MutableState marqueeTitle, Context context, MutableState sourceSetting) {
      this.enabled = enabled;
      this.prefs = prefs;
      this.layoutMode = layoutMode;
      this.columnCount = columnCount;
      this.sortMode = sortMode;
      this.sortOrder = sortOrder;
      this.showSourceBadge = showSourceBadge;
      this.marqueeTitle = marqueeTitle;
      this.context = context;
      this.sourceSetting = sourceSetting;
   }

   @Override
   public final Object invoke(Object scope, Object changedFlags) {
      Composer composerScope = (Composer) scope;
      int flags = (Integer) changedFlags;
      Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
      // Compose skip check: when the two low flag bits equal 2 and the composer allows skipping,
      // the body is not run.
      boolean shouldRender = (flags & 3) != 2;
      int skipFlag = flags & 1;
      Composer composer = composerScope;
      if (composer.shouldExecute(shouldRender, skipFlag)) {
         Modifier modifier = Modifier.Companion;
         // The outer column fills the width and scrolls vertically from a remembered scroll state
         // that starts at 0. It is padded by 24, and its children are spaced 16 apart and aligned
         // to the start.
         Modifier contentModifier = PaddingModifier.padding(ScrollKt.verticalScroll(SizeKt.fillMaxWidth(modifier, 1.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 24.0F);
         Arrangement.HorizontalOrVertical contentSpacing = LibraryUi.spacedBy(16.0F);
         Alignment.Horizontal start = Alignment.Companion.getStart();
         MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(contentSpacing, start, composer, 6);
         int contentHash = composer.getCompoundKeyHash();
         CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
         Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
         // The node factory and the four setters fetched here are reused for every layout node in
         // this body.
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         // An existing node is reused on recomposition, and a new one is created only while
         // inserting.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         NodeUpdater.set(composer, setPolicy, contentPolicy);
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         NodeUpdater.set(composer, setLocals, contentLocals);
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The compound key hash is written only on insertion or when it differs from the value
         // the composer remembered, which avoids a redundant node update.
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentHash)) {
            NodeUpdater.updateKeyHash(contentHash, composer, contentHash, setKeyHash);
         }

         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         NodeUpdater.set(composer, setModifier, contentMaterialized);

         // Drag handle at the top of the sheet
         Modifier headerModifier = PaddingModifier.paddingEdges(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, 0.0F, 0.0F, 8.0F, 0);
         // The header box aligns its content top-start and does not propagate minimum constraints.
         MeasurePolicy headerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
         int headerHash = composer.getCompoundKeyHash();
         CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
         Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, setPolicy, headerPolicy);
         NodeUpdater.set(composer, setLocals, headerLocals);
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
            NodeUpdater.updateKeyHash(headerHash, composer, headerHash, setKeyHash);
         }

         NodeUpdater.set(composer, setModifier, headerMaterialized);
         // The bar is 32 wide and 4 tall, clipped to corners rounded by 2, and filled with the
         // theme's onSurfaceVariant at 40% alpha.
         Modifier handleModifier = ClipKt.clip(PaddingModifier.height(PaddingModifier.width(modifier, 32.0F), 4.0F), LibraryUi.roundedShape(2.0F));
         androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.material3.ColorScheme> colorsKey = ColorSchemeKt.getLocalColorScheme();
         BoxKt.Box(ModifierBridgesKt.shapedBackground(handleModifier, ColorValues.withAlpha(0.4F, LibraryUi.onSurfaceVariant(composer.consume(colorsKey))), RectangleShapeKt.getRectangleShape()), composer, 0);
         // Closes the header box; the outer column stays open until the final endNode.
         composer.endNode();
         // Section titles share 14 sp text in medium weight.
         long titleSize = TextUnitKt.getSp(14);
         FontWeight medium = FontWeight.Companion.getMedium();
         // Section title reading layout mode.
         ActionButton.Text("布局模式", null, 0L, titleSize, medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
         SharedPreferences prefs = this.prefs;
         MutableState layoutMode = this.layoutMode;
         // The layout-mode options sit in a FlowRow spaced 8. Its content lambda is remembered
         // under a fixed key and built from prefs, the layout state and mode byte 4. The two sort
         // rows further down follow the same pattern with bytes 5 and 6.
         LibraryUi.FlowRow(LibraryUi.spacedBy(8.0F),
                 (Function3) ComposableLambdaKt.rememberComposableLambda(924041356, true, new ReaderKeyGuideContent(prefs, layoutMode, (byte) 4), composer, 54), composer, 0);
         // This value picks which of the two replace groups below is composed.
         int layout = LibraryHelpers.readInt(layoutMode);
         Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
         // Sentinel that rememberedValue returns when nothing has been stored yet; each remembered
         // callback below is compared against it.
         Object empty = ComposerSentinels.EMPTY;
         // The column settings are hidden for layout mode 3
         if (layout != 3) {
            // Separate group keys for the shown and hidden branches let the composer insert or
            // drop the column controls as one unit when the layout moves to or from 3.
            composer.startReplaceGroup(1929433618);
            // This row puts the column-count title on the left and the current value on the right,
            // using spaceBetween and vertical centering.
            MeasurePolicy columnLabelPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
            int columnLabelHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLabelLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnLabelMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            NodeUpdater.set(composer, setPolicy, columnLabelPolicy);
            NodeUpdater.set(composer, setLocals, columnLabelLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnLabelHash)) {
               NodeUpdater.updateKeyHash(columnLabelHash, composer, columnLabelHash, setKeyHash);
            }

            NodeUpdater.set(composer, setModifier, columnLabelMaterialized);
            // Title reading column count, with 0 meaning auto.
            ActionButton.Text("列数（0=自动）", null, 0L, TextUnitKt.getSp(14), medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
            MutableState columnCount = this.columnCount;
            String columnLabel;
            // A count of 0 shows the auto text. Any other count, for example 4, is passed to
            // withSuffix together with the columns suffix.
            if (((Number) columnCount.getValue()).intValue() == 0) {
               columnLabel = "自动";
            } else {
               columnLabel = ComposerStore.withSuffix(((Number) columnCount.getValue()).intValue(), "列");
            }

            long labelSize = TextUnitKt.getSp(12);
            ActionButton.Text(columnLabel, null, LibraryUi.onSurfaceVariant(composer.consume(colorsKey)), labelSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            composer.endNode();
            // The slider works on floats over the range 0 to 10, so the integer count is widened
            // here.
            float sliderValue = ((Number) columnCount.getValue()).intValue();
            kotlin.ranges.ClosedFloatingPointRange sliderRange = RangesKt.rangeTo(0.0F, 10.0F);
            // The value-change callback captures only columnCount and is created only when nothing
            // is remembered yet, so later compositions reuse it.
            Object onValueChange = composer.rememberedValue();
            if (onValueChange == empty) {
               onValueChange = new StateValueSetter(columnCount, (byte) 21);
               composer.updateRememberedValue(onValueChange);
            }

            Function1 valueCallback = (Function1) onValueChange;
            boolean enabled = this.enabled;
            // The finish callback also captures enabled, so it is rebuilt whenever enabled changes
            // as well as on first composition.
            boolean enabledChanged = composer.changed(enabled);
            Object onValueChangeFinished = composer.rememberedValue();
            if (enabledChanged || onValueChangeFinished == empty) {
               onValueChangeFinished = new DeferredAction2((byte) 1, columnCount, enabled);
               composer.updateRememberedValue(onValueChangeFinished);
            }

            SliderKt.Slider(sliderValue, valueCallback, null, false, sliderRange, 10, (Function0) onValueChangeFinished, null, null, composer, 196656, 396);
            // The scale row under the slider puts the off label at the left end and the 10-columns
            // label at the right, matching the ends of the range, 0 and 10.
            Modifier scaleModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy scalePolicy = RowKt.rowMeasurePolicy(spaceBetween, Alignment.Companion.getTop(), composer, 6);
            int scaleHash = composer.getCompoundKeyHash();
            CompositionLocalMap scaleLocals = composer.getCurrentCompositionLocalMap();
            Modifier scaleMaterialized = ComposedModifierKt.materializeModifier(composer, scaleModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            NodeUpdater.set(composer, setPolicy, scalePolicy);
            NodeUpdater.set(composer, setLocals, scaleLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), scaleHash)) {
               NodeUpdater.updateKeyHash(scaleHash, composer, scaleHash, setKeyHash);
            }

            NodeUpdater.set(composer, setModifier, scaleMaterialized);
            long offSize = TextUnitKt.getSp(10);
            ActionButton.Text("关闭", null, LibraryUi.onSurfaceVariant(composer.consume(colorsKey)), offSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            long maxSize = TextUnitKt.getSp(10);
            ActionButton.Text("10列", null, LibraryUi.onSurfaceVariant(composer.consume(colorsKey)), maxSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            composer.endNode();
            // Ends the shown-branch group after both of its rows have been closed.
            composer.endReplaceGroup();
         } else {
            // This empty group keeps the group structure consistent while the column controls are
            // hidden.
            composer.startReplaceGroup(1930672347);
            composer.endReplaceGroup();
         }

         // Section titles reading sort method and sort direction, each followed by its option row.
         ActionButton.Text("排序方式", null, 0L, TextUnitKt.getSp(14), medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
         LibraryUi.FlowRow(LibraryUi.spacedBy(8.0F),
                 (Function3) ComposableLambdaKt.rememberComposableLambda(-463026557, true, new ReaderKeyGuideContent(prefs, this.sortMode, (byte) 5), composer, 54), composer, 0);
         ActionButton.Text("排序方向", null, 0L, TextUnitKt.getSp(14), medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
         LibraryUi.FlowRow(LibraryUi.spacedBy(8.0F),
                 (Function3) ComposableLambdaKt.rememberComposableLambda(323324100, true, new ReaderKeyGuideContent(prefs, this.sortOrder, (byte) 6), composer, 54), composer, 0);
         // In the badge row, a weighted text column takes the free width and the switch sits at
         // the right end.
         Modifier badgeRowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
         MeasurePolicy badgeRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
         int badgeRowHash = composer.getCompoundKeyHash();
         CompositionLocalMap badgeRowLocals = composer.getCurrentCompositionLocalMap();
         Modifier badgeRowMaterialized = ComposedModifierKt.materializeModifier(composer, badgeRowModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, setPolicy, badgeRowPolicy);
         NodeUpdater.set(composer, setLocals, badgeRowLocals);
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), badgeRowHash)) {
            NodeUpdater.updateKeyHash(badgeRowHash, composer, badgeRowHash, setKeyHash);
         }

         NodeUpdater.set(composer, setModifier, badgeRowMaterialized);
         // A weight of 1 with fill set to true makes the text column take all the width the switch
         // leaves.
         Modifier badgeTextModifier = RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
         Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.getCenter();
         MeasurePolicy badgeTextPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, start, composer, 0);
         int badgeTextHash = composer.getCompoundKeyHash();
         CompositionLocalMap badgeTextLocals = composer.getCurrentCompositionLocalMap();
         Modifier badgeTextMaterialized = ComposedModifierKt.materializeModifier(composer, badgeTextModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, setPolicy, badgeTextPolicy);
         NodeUpdater.set(composer, setLocals, badgeTextLocals);
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), badgeTextHash)) {
            NodeUpdater.updateKeyHash(badgeTextHash, composer, badgeTextHash, setKeyHash);
         }

         NodeUpdater.set(composer, setModifier, badgeTextMaterialized);
         // Title reading hide all badges, followed by a hint that when it is on the shelf shows no
         // source or status badges.
         ActionButton.Text("隐藏所有角标", null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
         long badgeHintSize = TextUnitKt.getSp(12);
         ActionButton.Text("开启后书架不显示来源与状态角标", null, LibraryUi.onSurfaceVariant(composer.consume(colorsKey)), badgeHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
         // Closes the text column; the row stays open for the switch.
         composer.endNode();
         MutableState showSourceBadge = this.showSourceBadge;
         // The switch is checked when the boolean held in showSourceBadge is true.
         boolean hideBadges = LibraryHelpers.readBoolean(showSourceBadge);
         // The toggle handler captures prefs and the state with mode byte 5. It is rebuilt on
         // first composition or when prefs is a different instance.
         boolean prefsChanged = composer.changedInstance(prefs);
         Object onBadgeToggle = composer.rememberedValue();
         if (prefsChanged || onBadgeToggle == empty) {
            onBadgeToggle = new PrefWriter(prefs, showSourceBadge, (byte) 5);
            composer.updateRememberedValue(onBadgeToggle);
         }

         SwitchKt.Switch(hideBadges, (Function1) onBadgeToggle, null, null, false, null, null, composer, 0, 124);
         // Closes the badge row.
         composer.endNode();
         // The marquee row repeats the badge row's layout for the title-scrolling switch.
         Modifier marqueeRowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
         MeasurePolicy marqueeRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
         int marqueeRowHash = composer.getCompoundKeyHash();
         CompositionLocalMap marqueeRowLocals = composer.getCurrentCompositionLocalMap();
         Modifier marqueeRowMaterialized = ComposedModifierKt.materializeModifier(composer, marqueeRowModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, setPolicy, marqueeRowPolicy);
         NodeUpdater.set(composer, setLocals, marqueeRowLocals);
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), marqueeRowHash)) {
            NodeUpdater.updateKeyHash(marqueeRowHash, composer, marqueeRowHash, setKeyHash);
         }

         NodeUpdater.set(composer, setModifier, marqueeRowMaterialized);
         Modifier marqueeTextModifier = RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
         MeasurePolicy marqueeTextPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, start, composer, 0);
         int marqueeTextHash = composer.getCompoundKeyHash();
         CompositionLocalMap marqueeTextLocals = composer.getCurrentCompositionLocalMap();
         Modifier marqueeTextMaterialized = ComposedModifierKt.materializeModifier(composer, marqueeTextModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, setPolicy, marqueeTextPolicy);
         NodeUpdater.set(composer, setLocals, marqueeTextLocals);
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), marqueeTextHash)) {
            NodeUpdater.updateKeyHash(marqueeTextHash, composer, marqueeTextHash, setKeyHash);
         }

         NodeUpdater.set(composer, setModifier, marqueeTextMaterialized);
         // Title reading scroll overlong titles, followed by a hint that a title that does not fit
         // scrolls on the cover, off by default.
         ActionButton.Text("书名超长滚动", null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
         long marqueeHintSize = TextUnitKt.getSp(12);
         ActionButton.Text("书名太长显示不全时在封面上滚动播放；默认关", null, LibraryUi.onSurfaceVariant(composer.consume(colorsKey)), marqueeHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
         composer.endNode();
         MutableState marqueeTitle = this.marqueeTitle;
         // The state must hold a non-null Boolean, because the value is cast and unboxed here.
         boolean marqueeEnabled = (Boolean) marqueeTitle.getValue();
         boolean prefsChangedForMarquee = composer.changedInstance(prefs);
         Object onMarqueeToggle = composer.rememberedValue();
         if (prefsChangedForMarquee || onMarqueeToggle == empty) {
            // Same handler type as the badge switch, but with mode byte 6.
            onMarqueeToggle = new PrefWriter(prefs, marqueeTitle, (byte) 6);
            composer.updateRememberedValue(onMarqueeToggle);
         }

         SwitchKt.Switch(marqueeEnabled, (Function1) onMarqueeToggle, null, null, false, null, null, composer, 0, 124);
         // Closes the marquee row.
         composer.endNode();
         // The app orientation options come from a SourceSettingsCallback built with prefs, the
         // context, the sourceSetting state and mode byte 0.
         ActionButton.Text("软件方向", null, 0L, TextUnitKt.getSp(14), medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
         LibraryUi.FlowRow(LibraryUi.spacedBy(8.0F),
                 (Function3) ComposableLambdaKt.rememberComposableLambda(1109674757, true, new SourceSettingsCallback(prefs, this.context, this.sourceSetting, (byte) 0), composer, 54), composer, 0);
         // Closes the outer scrolling column opened at the top of the body.
         composer.endNode();
      } else {
         // Nothing changed and skipping is allowed, so the previously emitted UI is kept.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
