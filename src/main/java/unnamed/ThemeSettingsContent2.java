/*
 * Renders Compose settings content for a theme screen by switching on a fixed variant byte each
 * time the lambda is invoked with a scope, a composer and Compose change flags. Variant 1 wraps a
 * "dark mode" settings group whose body is a new instance of this class with variant 3, which
 * falls through to the default branch. Variant 2 hands off to MangaUiUtils.presetSection. Variant
 * 0 keeps hue, saturation, brightness and hex text in remembered states, seeded once from the
 * stored colour, and feeds them to pointer and text handlers. The preferences and activity are
 * passed to every handler that writes settings.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.Iterator;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;

/**
 * One composable body shared by four settings blocks, chosen by variant: 0 custom colour picker, 1
 * dark-mode section wrapper, 2 preset section, anything else the dark-mode chips plus AMOLED
 * switch.
 */
// ComposerScope, ComposerCore, ColumnReceiver, ListItemScope, MutableValue, StateHolder and FloatState2
// are the compiled names of the composer, scopes and states each variant casts to: type parameters
// bound to the Compose types.
public final class ThemeSettingsContent2<ComposerScope extends Composer, ComposerCore extends Composer, ColumnReceiver extends ColumnScope, ListItemScope extends LazyItemScope, MutableValue extends MutableState, StateHolder extends MutableState, FloatState2 extends MutableFloatState> implements Function3 {
   /**
    * Only 0, 1 and 2 have their own branches; every other value, including the 3 built by variant
    * 1, renders the dark-mode chips and the AMOLED switch.
    */
   public final byte variant;
   public final SharedPreferences preferences;
   public final Activity activity;

   public ThemeSettingsContent2(SharedPreferences preferences, Activity activity, byte variant) {
      this.variant = variant;
      this.preferences = preferences;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      byte variant = this.variant;
      Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
      Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
      // rememberedValue returns this sentinel for a slot that has never been written, which is how
      // each branch detects first composition.
      Object empty = ComposerSentinels.EMPTY;
      Modifier modifierCompanion = Modifier.Companion;
      Activity activity = this.activity;
      SharedPreferences preferences = this.preferences;
      Unit unitValue = Unit.INSTANCE;
      switch (variant) {
         case 0:
            {
               ColumnReceiver columnScope = (ColumnReceiver) scope;
               ComposerScope composerScope = (ComposerScope) composer;
               int intValue = (Integer) changed;
               columnScope.getClass();
               // The body may be skipped only when bit 4 of the flags is set and bit 0 is clear:
               // changed 16 gives 16 & 17 = 16, so active is false, while changed 0 or 17 gives
               // active true.
               boolean active = (intValue & 0x11) != 16;
               ComposerCore comp = (ComposerCore) composerScope;
               // Remembered slots are read by position, so the rememberedValue and
               // updateRememberedValue calls below must run in the same order on every
               // composition; inserting or reordering one shifts every slot after it.
               if (comp.shouldExecute(active, intValue & 1)) {
                  Object useCustomSlot = comp.rememberedValue();
                  // On first composition the state comes from getBooleanState, bound to the
                  // "use_custom_color" key with a default of false; later compositions reuse the
                  // remembered value.
                  MutableValue useCustom = (MutableValue) (useCustomSlot == empty ? MiscHelpersKt.getBooleanState(preferences, "use_custom_color", false, comp) : useCustomSlot);
                  // Read on every composition, but used only to seed the three HSV states when
                  // their slots are still empty.
                  int customColor = preferences.getInt("custom_color", -1499549);
                  float[] hsv = new float[]{
                     0.0F,
                     0.0F,
                     0.0F
                  };
                  // Splits the stored colour into hue (0 to 360), saturation (0 to 1) and
                  // brightness (0 to 1) in place.
                  Color.colorToHSV(customColor, hsv);
                  Object hueSlot = comp.rememberedValue();
                  // Hue is seeded only once; if "custom_color" changes later while this content
                  // stays composed, the picker keeps its current hue.
                  if (hueSlot == empty) {
                     float initial = hsv[0];
                     MutableFloatState cell = PrimitiveSnapshotStateKt.mutableFloatStateOf(initial);
                     comp.updateRememberedValue(cell);
                     hueSlot = cell;
                  }
                  FloatState2 hue = (FloatState2) hueSlot;
                  Object saturationSlot = comp.rememberedValue();
                  if (saturationSlot == empty) {
                     float initial = hsv[1];
                     MutableFloatState cell = PrimitiveSnapshotStateKt.mutableFloatStateOf(initial);
                     comp.updateRememberedValue(cell);
                     saturationSlot = cell;
                  }
                  FloatState2 saturation = (FloatState2) saturationSlot;
                  Object brightnessSlot = comp.rememberedValue();
                  if (brightnessSlot == empty) {
                     float initial = hsv[2];
                     brightnessSlot = PrimitiveSnapshotStateKt.mutableFloatStateOf(initial);
                     comp.updateRememberedValue(brightnessSlot);
                  }
                  FloatState2 brightness = (FloatState2) brightnessSlot;
                  Object hexSlot = comp.rememberedValue();
                  // The hex text always starts empty, not with the stored colour.
                  if (hexSlot == empty) {
                     hexSlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                     comp.updateRememberedValue(hexSlot);
                  }
                  MutableValue hexText = (MutableValue) hexSlot;
                  MutableFloatState hueCell = hue;
                  // preview colour built from the current hue, saturation and brightness
                  int previewColor = Color.HSVToColor(new float[]{hueCell.getFloatValue(), saturation.getFloatValue(), brightness.getFloatValue()});
                  // Header row: a weighted text column on the left, then the swatch, a spacer and
                  // the switch, pushed apart by spaceBetween and centred vertically.
                  Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                  Alignment.Vertical centerVertical = Alignment.Companion.getCenterVertically();
                  MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertical, comp, 54);
                  int hashCode = comp.getCompoundKeyHash();
                  CompositionLocalMap locals = comp.getCurrentCompositionLocalMap();
                  Modifier rowMaterialized = ComposedModifierKt.materializeModifier(comp, rowModifier);
                  Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                  // Starts the row node, creating it on first insertion and reusing it otherwise;
                  // the matching endNode comes right after the switch.
                  comp.startReusableNode();
                  if (comp.getInserting()) {
                     comp.createNode(nodeFactory);
                  } else {
                     comp.useNode();
                  }

                  NodeUpdater.set(comp, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                  NodeUpdater.set(comp, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                  Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                  // The compound key hash is written only when inserting or when the remembered
                  // hash differs, so an unchanged node is not updated.
                  if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), hashCode)) {
                     NodeUpdater.updateKeyHash(hashCode, comp, hashCode, setHash);
                  }

                  Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                  // Weight 1 with fill lets the text column take the width the swatch and switch
                  // leave over.
                  Modifier weighted = StringHashLayoutHelpers.setModifierAndWeight(comp, rowMaterialized, setModifier, 1.0F, true);
                  MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, Alignment.Companion.getStart(), comp, 0);
                  int hashCode1 = comp.getCompoundKeyHash();
                  CompositionLocalMap locals1 = comp.getCurrentCompositionLocalMap();
                  Modifier columnMaterialized = ComposedModifierKt.materializeModifier(comp, weighted);
                  comp.startReusableNode();
                  if (comp.getInserting()) {
                     comp.createNode(nodeFactory);
                  } else {
                     comp.useNode();
                  }

                  NodeUpdater.set(comp, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                  NodeUpdater.set(comp, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals1);
                  if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), hashCode1)) {
                     NodeUpdater.updateKeyHash(hashCode1, comp, hashCode1, setHash);
                  }

                  NodeUpdater.set(comp, setModifier, columnMaterialized);
                  ActionButton.Text(
                     "使用自定义主色",
                     null,
                     0L,
                     TextUnitKt.getSp(15),
                     null,
                     0L,
                     null,
                     0L,
                     0,
                     false,
                     0,
                     0,
                     null,
                     comp,
                     3078,
                     0,
                     131062
                  );
                  long captionSize = TextUnitKt.getSp(12);
                  ActionButton.Text("开启后优先于主题预设与动态色彩", null, ColorSchemeRoles.onSurfaceVariant(comp.consume(ColorSchemeKt.getLocalColorScheme())), captionSize, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 3078, 0, 131058);
                  // Closes the text column; the row stays open for the swatch and the switch.
                  comp.endNode();
                  Modifier swatchSize = PaddingModifier.size(modifierCompanion, 28.0F);
                  Shape circle = RoundedCornerShapeKt.getCircleShape();
                  // 28-unit circle filled with previewColor, so it follows every HSV change on
                  // recomposition.
                  BoxKt.Box(
                     PreferenceUi.swatch(swatchSize, circle, previewColor, ColorSchemeRoles.onSurfaceVariant(comp.consume(ColorSchemeKt.getLocalColorScheme()))),
                     comp,
                     0
                  );
                  UiHelpers.spacer(comp, PaddingModifier.width(modifierCompanion, 10.0F));
                  boolean useCustomValue = (Boolean) useCustom.getValue();
                  // Uses | rather than || so that both changed checks always run; each one
                  // consumes a slot, and short-circuiting would shift later slots.
                  boolean switchChanged = comp.changedInstance(preferences) | comp.changedInstance(activity);
                  Object switchHandler = comp.rememberedValue();
                  if (switchChanged || switchHandler == empty) {
                     // Rebuilt whenever the preferences or activity instance changes, so the
                     // callback never keeps stale references; variant 1 is bound to useCustom,
                     // while the default branch uses variant 0 for the AMOLED state.
                     switchHandler = new ThemeToggleCallback(preferences, activity, useCustom, (byte) 1);
                     comp.updateRememberedValue(switchHandler);
                  }

                  ToggleSwitchContentKt.ToggleSwitchContent(useCustomValue, (Function1) switchHandler, null, false, 124, comp, 0);
                  comp.endNode(); UiHelpers.spacer(comp, PaddingModifier.height(modifierCompanion, 12.0F));
                  // Saturation-brightness pad: full width, 150 high, clipped to 10-unit corners.
                  Modifier padModifier = PreferenceUi.clipRounded(PaddingModifier.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 150.0F), 10.0F);
                  // The pointerInput key is the current hue, so both pad gesture blocks restart
                  // whenever the hue changes, even though their handlers are remembered only once.
                  Float padKey = hueCell.getFloatValue();
                  Object padDrag = comp.rememberedValue();
                  if (padDrag == empty) {
                     // The two SatValDragHandler instances (variants 0 and 1) are stacked as
                     // separate pointerInput modifiers on the same pad, and both write only the
                     // saturation and brightness states.
                     padDrag = new SatValDragHandler(saturation, brightness, (byte) 0);
                     comp.updateRememberedValue(padDrag);
                  }

                  Modifier padWithDrag = SuspendingPointerInputFilterKt.pointerInput(padModifier, padKey, (PointerInputEventHandler) padDrag);
                  Float padTapKey = hueCell.getFloatValue();
                  Object padTap = comp.rememberedValue();
                  if (padTap == empty) {
                     padTap = new SatValDragHandler(saturation, brightness, (byte) 1);
                     comp.updateRememberedValue(padTap);
                  }

                  // The pad contents come from ComposableBarLambda, which reads hue, saturation
                  // and brightness, so the pad redraws when any of the three changes.
                  PreferenceUi.boxWith(SuspendingPointerInputFilterKt.pointerInput(padWithDrag, padTapKey, (PointerInputEventHandler) padTap), ComposableLambdaKt.rememberComposableLambda(1740533078, true, new ComposableBarLambda(hue, saturation, brightness, (byte) 0), comp, 54), comp, 0);
                  // Hue bar: 30 high, clipped to 8-unit corners, and sized through
                  // applyTransformedModifier.
                  Modifier barModifier = PreferenceUi.clipRounded(PaddingModifier.height(MiscHelpersKt.applyTransformedModifier(modifierCompanion, 10.0F, comp, modifierCompanion, 1.0F), 30.0F), 8.0F);
                  Object barDrag = comp.rememberedValue();
                  if (barDrag == empty) {
                     barDrag = new HueDragHandler(hue, (byte) 0);
                     comp.updateRememberedValue(barDrag);
                  }

                  // Keyed on Unit, so the hue gesture blocks are never restarted by recomposition;
                  // the handlers write only the hue state.
                  Modifier barWithDrag = SuspendingPointerInputFilterKt.pointerInput(barModifier, unitValue, (PointerInputEventHandler) barDrag);
                  Object barTap = comp.rememberedValue();
                  if (barTap == empty) {
                     barTap = new HueDragHandler(hue, (byte) 1);
                     comp.updateRememberedValue(barTap);
                  }

                  PreferenceUi.boxWith(SuspendingPointerInputFilterKt.pointerInput(barWithDrag, unitValue, (PointerInputEventHandler) barTap), ComposableLambdaKt.rememberComposableLambda(-1456808641, true, new ArcIconLambda(hue, (byte) 1), comp, 54), comp, 0);
                  UiHelpers.spacer(comp, PaddingModifier.height(modifierCompanion, 10.0F));
                  // Input row: the hex field, a 12-unit spacer and the apply button, laid out from
                  // the start.
                  MeasurePolicy inputRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertical, comp, 48);
                  int hashCode2 = comp.getCompoundKeyHash();
                  CompositionLocalMap locals2 = comp.getCurrentCompositionLocalMap();
                  Modifier inputRowMaterialized = ComposedModifierKt.materializeModifier(comp, modifierCompanion);
                  comp.startReusableNode();
                  if (comp.getInserting()) {
                     comp.createNode(nodeFactory);
                  } else {
                     comp.useNode();
                  }

                  NodeUpdater.set(comp, ComposeUiNode.Companion.getSetMeasurePolicy(), inputRowPolicy);
                  NodeUpdater.set(comp, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals2);
                  if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), hashCode2)) {
                     NodeUpdater.updateKeyHash(hashCode2, comp, hashCode2, setHash);
                  }

                  NodeUpdater.set(comp, setModifier, inputRowMaterialized);
                  String hexValue = (String) hexText.getValue();
                  Modifier inputModifier = PaddingModifier.width(modifierCompanion, 150.0F);
                  Object hexHandler = comp.rememberedValue();
                  if (hexHandler == empty) {
                     // Remembered once with the hex text and all three float states, so typing in
                     // the field can update the picker states directly.
                     hexHandler = new HexInputHandler(hexText, hue, saturation, brightness, (byte) 0);
                     comp.updateRememberedValue(hexHandler);
                  }

                  PreferenceUi.hexField(hexValue, (Function1) hexHandler, inputModifier, MangaUiUtils.hexPlaceholder, MangaUiUtils.hexPrefix, comp, 0);
                  UiHelpers.spacer(comp, PaddingModifier.width(modifierCompanion, 12.0F));
                  // Also keyed on previewColor, so the apply handler is rebuilt with each new
                  // colour and always applies the colour shown in the swatch.
                  boolean applyChanged = comp.changedInstance(preferences) | comp.changed(previewColor) | comp.changedInstance(activity);
                  Object applyHandler = comp.rememberedValue();
                  if (applyChanged || applyHandler == empty) {
                     // Receives the preferences, the current previewColor, the activity and
                     // useCustom, so applying can persist the colour, update the switch state and
                     // reach the activity.
                     applyHandler = new PreferenceActionTask(preferences, previewColor, activity, useCustom);
                     comp.updateRememberedValue(applyHandler);
                  }

                  ButtonKt.Button(
                     (Function0) applyHandler,
                     null,
                     false,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null, (Function3) MangaUiUtils.applyLabel,
                     comp,
                     805306368,
                     510
                  );
                  // Closes the input row before the trailing hint text.
                  comp.endNode(); UiHelpers.spacer(comp, PaddingModifier.height(modifierCompanion, 6.0F));
                  long hintSize = TextUnitKt.getSp(11);
                  ActionButton.Text(
                     "拖动选色，或输满 6 位 hex 实时换算；点「应用」立即生效，整套界面按该颜色整体染色",
                     null,
                     ColorSchemeRoles.onSurfaceVariant(comp.consume(ColorSchemeKt.getLocalColorScheme())),
                     hintSize,
                     null,
                     0L,
                     null,
                     0L,
                     0,
                     false,
                     0,
                     0,
                     null,
                     comp,
                     3078,
                     0,
                     131058
                  );
               } else {
                  // Nothing changed and skipping is allowed, so the composer jumps past this group
                  // and the earlier UI stays in place.
                  comp.skipToGroupEnd();
               }

               return unitValue;
            }
         case 1:
            {
               ListItemScope itemScope = (ListItemScope) scope;
               ComposerScope composerScope = (ComposerScope) composer;
               int intValue = (Integer) changed;
               itemScope.getClass();
               boolean active = (intValue & 0x11) != 16;
               ComposerCore comp = (ComposerCore) composerScope;
               if (comp.shouldExecute(active, intValue & 1)) {
                  // Builds a fresh variant-3 instance on each run; rememberComposableLambda keeps
                  // one lambda under the fixed key and refreshes the block it calls.
                  CacheSettingsUi.settingsGroup("暗色模式", ComposableLambdaKt.rememberComposableLambda(-1492893897, true, new ThemeSettingsContent2(preferences, activity, (byte) 3), comp, 54), comp, 54);
               } else {
                  comp.skipToGroupEnd();
               }

               return unitValue;
            }
         case 2:
            {
               ListItemScope itemScope = (ListItemScope) scope;
               ComposerScope composerScope = (ComposerScope) composer;
               int intValue = (Integer) changed;
               itemScope.getClass();
               boolean active = (intValue & 0x11) != 16;
               ComposerCore comp = (ComposerCore) composerScope;
               if (comp.shouldExecute(active, intValue & 1)) {
                  // Throws on null preferences before presetSection is called.
                  preferences.getClass();
                  MangaUiUtils.presetSection(preferences, activity, comp, 0);
               } else {
                  comp.skipToGroupEnd();
               }

               return unitValue;
            }
         default:
            {
               ColumnReceiver columnScope = (ColumnReceiver) scope;
               ComposerScope composerScope = (ComposerScope) composer;
               int intValue = (Integer) changed;
               columnScope.getClass();
               boolean active = (intValue & 0x11) != 16;
               int skipBit = intValue & 1;
               ComposerCore comp = (ComposerCore) composerScope;
               if (comp.shouldExecute(active, skipBit)) {
                  Object darkModeSlot = comp.rememberedValue();
                  SharedPreferences prefs = this.preferences;
                  if (darkModeSlot == empty) {
                     // Read only on first composition; "SYSTEM" serves both as the stored default
                     // and as the fallback for null, so the state always holds a non-null string.
                     String string = prefs.getString("dark_mode", "SYSTEM");
                     darkModeSlot = SnapshotStateKt.mutableStateOf(string == null ? "SYSTEM" : string, SnapshotStateKt.structuralEqualityPolicy());
                     comp.updateRememberedValue(darkModeSlot);
                  }

                  MutableState darkMode = (MutableState) darkModeSlot;
                  Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                  // Chips are spaced 8 units apart and aligned to the top.
                  MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(8.0F), Alignment.Companion.getTop(), comp, 6);
                  int hashCode = comp.getCompoundKeyHash();
                  CompositionLocalMap locals = comp.getCurrentCompositionLocalMap();
                  Modifier rowMaterialized = ComposedModifierKt.materializeModifier(comp, rowModifier);
                  Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                  comp.startReusableNode();
                  if (comp.getInserting()) {
                     comp.createNode(nodeFactory);
                  } else {
                     comp.useNode();
                  }

                  NodeUpdater.set(comp, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                  NodeUpdater.set(comp, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                  Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                  if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), hashCode)) {
                     NodeUpdater.updateKeyHash(hashCode, comp, hashCode, setHash);
                  }

                  NodeUpdater.set(comp, ComposeUiNode.Companion.getSetModifier(), rowMaterialized);
                  // The chips are built in a loop, so they sit inside their own replaceable group,
                  // keeping their slots separate from the AMOLED slots that follow.
                  comp.startReplaceGroup(648627634);
                  Iterator iterator = CollectionsKt.listOf(
                        new ObjectPair[]{new ObjectPair("亮色", "LIGHT"), new ObjectPair("暗色", "DARK"), new ObjectPair("系统", "SYSTEM")}
                     )
                     .iterator();

                  Activity currentActivity;
                  // currentActivity is assigned before the exit test, so it is set even when the
                  // option list is empty, and after the loop it is reused for the AMOLED handler.
                  while (true) {
                     boolean hasNext = iterator.hasNext();
                     currentActivity = this.activity;
                     if (!hasNext) {
                        break;
                     }

                     ObjectPair option = (ObjectPair) iterator.next();
                     String label = (String) option.first;
                     String mode = (String) option.second;
                     // Exact string match: a stored value other than LIGHT, DARK or SYSTEM leaves
                     // all three chips unselected.
                     boolean selected = Intrinsics.areEqual((String) darkMode.getValue(), mode);
                     // Each option has its own remembered handler, rebuilt when its mode string,
                     // the preferences or the activity changes; | keeps all three slot reads in
                     // step.
                     boolean optionChanged = comp.changed(mode) | comp.changedInstance(prefs) | comp.changedInstance(currentActivity);
                     Object optionHandler = comp.rememberedValue();
                     if (optionChanged || optionHandler == empty) {
                        optionHandler = new DarkModeOptionHandler(mode, prefs, currentActivity, darkMode, (byte) 0);
                        comp.updateRememberedValue(optionHandler);
                     }

                     ChipKt.FilterChip(
                        selected,
                        (Function0) optionHandler,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1639826657, true, new TextLabelLambda(label, (byte) 0), comp, 54),
                        RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true),
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        comp,
                        384,
                        0,
                        4080
                     );
                  }

                  comp.endReplaceGroup();
                  // Closes the chip row; the AMOLED row starts as a sibling node.
                  comp.endNode();
                  Object amoledSlot = comp.rememberedValue();
                  // On first composition the state comes from getBooleanState, bound to
                  // "is_amoled_dark" with a default of false.
                  MutableValue amoled = (MutableValue) (amoledSlot == empty ? MiscHelpersKt.getBooleanState(prefs, "is_amoled_dark", false, comp) : amoledSlot);
                  Modifier amoledRowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                  // AMOLED row: the text column at the start and the switch at the end, centred
                  // vertically; unlike variant 0 the column has no weight.
                  MeasurePolicy amoledRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, Alignment.Companion.getCenterVertically(), comp, 54);
                  int hashCode1 = comp.getCompoundKeyHash();
                  CompositionLocalMap locals1 = comp.getCurrentCompositionLocalMap();
                  Modifier amoledRowMaterialized = ComposedModifierKt.materializeModifier(comp, amoledRowModifier);
                  comp.startReusableNode();
                  if (comp.getInserting()) {
                     comp.createNode(nodeFactory);
                  } else {
                     comp.useNode();
                  }

                  NodeUpdater.set(comp, ComposeUiNode.Companion.getSetMeasurePolicy(), amoledRowPolicy);
                  NodeUpdater.set(comp, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals1);
                  Function2 setHash1 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                  if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), hashCode1)) {
                     NodeUpdater.updateKeyHash(hashCode1, comp, hashCode1, setHash1);
                  }

                  Function2 setModifier1 = ComposeUiNode.Companion.getSetModifier();
                  NodeUpdater.set(comp, setModifier1, amoledRowMaterialized);
                  MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, Alignment.Companion.getStart(), comp, 0);
                  int hashCode2 = comp.getCompoundKeyHash();
                  CompositionLocalMap locals2 = comp.getCurrentCompositionLocalMap();
                  Modifier columnMaterialized = ComposedModifierKt.materializeModifier(comp, modifierCompanion);
                  comp.startReusableNode();
                  if (comp.getInserting()) {
                     comp.createNode(nodeFactory);
                  } else {
                     comp.useNode();
                  }

                  NodeUpdater.set(comp, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                  NodeUpdater.set(comp, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals2);
                  if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), hashCode2)) {
                     NodeUpdater.updateKeyHash(hashCode2, comp, hashCode2, setHash1);
                  }

                  NodeUpdater.set(comp, setModifier1, columnMaterialized);
                  ActionButton.Text("AMOLED 纯黑", null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, comp, 3078, 0, 131062);
                  long captionSize = TextUnitKt.getSp(11);
                  ActionButton.Text("暗色下背景改为纯黑（OLED 省电）", null, ColorSchemeRoles.onSurfaceVariant(comp.consume(ColorSchemeKt.getLocalColorScheme())), captionSize, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 3078, 0, 131058);
                  // Closes the text column; the endNode after the switch closes the AMOLED row.
                  comp.endNode();
                  boolean amoledValue = (Boolean) amoled.getValue();
                  boolean amoledChanged = comp.changedInstance(prefs) | comp.changedInstance(currentActivity);
                  Object amoledHandler = comp.rememberedValue();
                  if (amoledChanged || amoledHandler == empty) {
                     // Variant 0 of the same callback class used by the custom-colour switch, here
                     // bound to the AMOLED state.
                     amoledHandler = new ThemeToggleCallback(prefs, currentActivity, amoled, (byte) 0);
                     comp.updateRememberedValue(amoledHandler);
                  }

                  ToggleSwitchContentKt.ToggleSwitchContent(amoledValue, (Function1) amoledHandler, null, false, 124, comp, 0);
                  comp.endNode();
                  return unitValue;
               }

               comp.skipToGroupEnd();
               return unitValue;
            }
      }
   }
}
