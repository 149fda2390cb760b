package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * One composable body shared by many UI slots; $callOrder picks the branch and state supplies the
 * value each branch reads, so a new slot needs both a new index and a matching state type.
 */
public final class StatusPanelLambda implements TriFunction {
   public final byte $callOrder;
   public final MutableState state;

   public StatusPanelLambda(MutableState stateHolder, byte callOrder) {
      this.$callOrder = callOrder;
      this.state = stateHolder;
   }

   @Override
   public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
      // Each case casts receiver and state differently, so a lambda built with the wrong index for
      // its state fails with a ClassCastException at composition time.
      byte callOrder = this.$callOrder;
      WebDavTransfer empty = ComposerSentinels.EMPTY;
      String connecting = "连接中…";
      ModifierCompanion baseModifier = ModifierCompanion.INSTANCE;
      UnitResult unit = UnitResult.INSTANCE;
      MutableState state = this.state;
      // Indexes 0 to 18 are explicit; any other value, including 19 and up, falls through to the
      // service start/stop button in default.
      switch (callOrder) {
         case 0: {
            FlowBuilder scope = (FlowBuilder)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            // The changed mask is tested on bits 0x11: a value of exactly 16 means nothing
            // changed, and together with bit 1 it lets the composer skip this body when it already
            // has a valid result.
            boolean mustRender = (changed & 0x11) != 16;
            CompositionComposer composer = (CompositionComposer)composerScope;
            if (composer.shouldExecute(changed & 1, mustRender)) {
               Modifier2 fillModifier = SizeModifiers.fillMaxWidth(baseModifier, 1.0F);
               // Reuse the remembered click handler, creating it on first composition.
               Object onClick = composer.rememberedValue();
               // The sentinel marks an empty remember slot, so the handler is built once per
               // composition and later recompositions keep the same instance.
               if (onClick == empty) {
                  onClick = new ActionHandler(state, (byte)29);
                  composer.updateRememberedValue(onClick);
               }

               // The click handler closes over state, so it stays current without being re-created
               // on each pass.
               IconCache.show(ApkFiles.clickable(fillModifier, false, null, (Function0)onClick, 15), null, null, null, null, ComparatorFactory.DEFAULT_CONTENT, composer, 196608, 30);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            FlowBuilder scope = (FlowBuilder)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            CompositionComposer composer = (CompositionComposer)composerScope;
            if (composer.shouldExecute(changed & 1, mustRender)) {
               // The field shows whatever string the state holds; edits go back through the
               // remembered setter rather than being written here.
               String value = (String)state.getValue();
               Modifier2 fieldModifier = SizeModifiers.fillMaxWidth(baseModifier, 1.0F);
               Object onValueChange = composer.rememberedValue();
               if (onValueChange == empty) {
                  onValueChange = new ReaderSettingsSetter(state, (byte)21);
                  composer.updateRememberedValue(onValueChange);
               }

               TextEntry.field(value, (Callback)onValueChange, fieldModifier, false, false, null, null, TextFieldSlots.PLACEHOLDER, TextFieldSlots.LEADING_ICON, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 113246640, 12582912, 8257144);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            FlowBuilder scope = (FlowBuilder)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            CompositionComposer composer = (CompositionComposer)composerScope;
            if (composer.shouldExecute(changed & 1, mustRender)) {
               // A true state means normal mode, where drag sorting is allowed; false shows the
               // searching hint because sorting is paused.
               String hint = ((Boolean)state.getValue()).booleanValue() ? "长按拖动排序" : "搜索中（拖动排序暂停）";
               long fontSize = TextUnits.sp(12);
               TextLabel.show(hint, null, ((ColorPalette)composer.consume(PaletteLocals.CURRENT)).mutedText, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 3: {
            FlowBuilder scope = (FlowBuilder)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            CompositionComposer composer = (CompositionComposer)composerScope;
            if (composer.shouldExecute(changed & 1, mustRender)) {
               // An empty list and a filtered list with no matches get different messages, so this
               // reads the full list's emptiness, not the filtered result's.
               String hint = ((List)state.getValue()).isEmpty() ? "还没有书架" : "没有匹配的书架";
               long fontSize = TextUnits.sp(14);
               TextLabel.show(hint, null, ((ColorPalette)composer.consume(PaletteLocals.CURRENT)).mutedText, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 4: {
            ActionScope scope = (ActionScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            CompositionComposer composer = (CompositionComposer)composerScope;
            if (composer.shouldExecute(changed & 1, mustRender)) {
               // The label flips to the shared connecting text while the flag read from state is
               // set.
               TextLabel.show(!SmbWizard.readFlag(state) ? "连接并获取共享列表" : connecting, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 5: {
            ActionScope scope = (ActionScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            CompositionComposer composer = (CompositionComposer)composerScope;
            if (composer.shouldExecute(changed & 1, mustRender)) {
               ButtonItem.icon(ComparatorFactory.downloadIcon(), null, SizeModifiers.size(baseModifier, 18.0F), 0L, composer, 432, 8);
               UiHelpers.spacer(composer, SizeModifiers.width(baseModifier, 4.0F));
               // The count is the size of the selected set, so an empty set shows a zero count
               // rather than hiding the label.
               TextLabel.show(BookmarkAdder.appendCount(((Set)state.getValue()).size(), "下载 "), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 6: {
            ActionScope scope = (ActionScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            CompositionComposer composer = (CompositionComposer)composerScope;
            if (composer.shouldExecute(changed & 1, mustRender)) {
               TextLabel.show(((Boolean)state.getValue()).booleanValue() ? "清理中…" : "全部清理", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 7: {
            ActionScope scope = (ActionScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            CompositionComposer composer = (CompositionComposer)composerScope;
            if (composer.shouldExecute(changed & 1, mustRender)) {
               TextLabel.show(((Boolean)state.getValue()).booleanValue() ? "测试中…" : "测速", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 8: {
            ActionScope scope = (ActionScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            CompositionComposer composer = (CompositionComposer)composerScope;
            if (composer.shouldExecute(changed & 1, mustRender)) {
               TextLabel.show(((Boolean)state.getValue()).booleanValue() ? "继续" : "暂停", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 9: {
            FlowBuilder scope = (FlowBuilder)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            CompositionComposer composer = (CompositionComposer)composerScope;
            if (composer.shouldExecute(changed & 1, mustRender)) {
               // The chapter count in the heading is the list size, so it updates whenever the
               // list state is replaced.
               TextLabel.show(MiscHelpersKt.joinWithInt(((List)state.getValue()).size(), "进行中 / 排队中（", " 章）"), null, 0L, 0L, TextWeight.BOLD, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 10: {
            FlowBuilder scope = (FlowBuilder)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            CompositionComposer composer = (CompositionComposer)composerScope;
            if (composer.shouldExecute(changed & 1, mustRender)) {
               VerticalAlign alignment = Alignments.CENTER_VERTICAL;
               Modifier2 rowModifier = SizeModifiers.fillMaxWidth(baseModifier, 1.0F);
               RowPolicy policy = RowPolicyFactory.create(ColorTokens.START, alignment, composer, 48);
               // The compound key hash is folded from long to int with Long.hashCode before it is
               // stored on the node.
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               ComposeState2 locals = composer.currentLocals();
               Modifier2 materialized = ApkFiles.materialize(composer, rowModifier);
               SettingsPreference constructor = PreferenceKeys.CONSTRUCTOR;
               // Emit the row node and apply its policy, locals, key hash and modifier.
               composer.startNode();
               // A new node is created only while inserting; on recomposition the existing node is
               // reused so its identity is kept.
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               StateWriter.set(composer, PreferenceKeys.SET_MEASURE_POLICY, policy);
               StateWriter.set(composer, PreferenceKeys.SET_LOCALS, locals);
               KeyHashSetter setKeyHash = PreferenceKeys.SET_KEY_HASH;
               // The key hash is written only when inserting or when the remembered value differs,
               // so unchanged rows avoid an extra write.
               if (composer.inserting || !ComposeUtils.matchesInt(composer.rememberedValue(), keyHash)) {
                  ComposeNodes.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
               }

               StateWriter.set(composer, PreferenceKeys.SET_MODIFIER, materialized);
               String title = MiscHelpersKt.joinWithInt(((List)state.getValue()).size(), "已完成（", " 章）");
               TextWeight weight = TextWeight.BOLD;
               // The title gets weight 1 with fill, so it takes the free width and pushes the hint
               // text to the end of the row.
               TextLabel.show(title, new ScaleBorderElement(1.0F, true), 0L, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131036);
               long fontSize = TextUnits.sp(12);
               TextLabel.show("点任意章直接去看", null, ((ColorPalette)composer.consume(PaletteLocals.CURRENT)).accent, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
               // This must pair with startNode above; skipping it would leave the node group
               // unbalanced.
               composer.endNode(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 11: {
            ActionScope scope = (ActionScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            CompositionComposer composer = (CompositionComposer)composerScope;
            if (composer.shouldExecute(changed & 1, mustRender)) {
               TextLabel.show(((Boolean)state.getValue()).booleanValue() ? "正在扫描书架…" : "把书架里未增强的书全部加入队列", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 12: {
            ActionScope scope = (ActionScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            CompositionComposer composer = (CompositionComposer)composerScope;
            if (composer.shouldExecute(changed & 1, mustRender)) {
               // Index 0 sorts by count, 1 by name, and any other value, including negatives,
               // falls back to manual.
               TextLabel.show(((Number)state.getValue()).intValue() == 0 ? "按数量" : ((Number)state.getValue()).intValue() == 1 ? "按名称" : "按手动", null, 0L, TextUnits.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 13: {
            ActionScope scope = (ActionScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            CompositionComposer composer = (CompositionComposer)composerScope;
            if (composer.shouldExecute(changed & 1, mustRender)) {
               TextLabel.show(((Boolean)state.getValue()).booleanValue() ? "检查中…" : "检查更新", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 14: {
            ActionScope scope = (ActionScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            CompositionComposer composer = (CompositionComposer)composerScope;
            if (composer.shouldExecute(changed & 1, mustRender)) {
               // The state value is concatenated as is, so a null value shows the text "null"
               // before the day unit.
               TextLabel.show(state.getValue() + " 天", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 15: {
            ActionScope scope = (ActionScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            CompositionComposer composer = (CompositionComposer)composerScope;
            if (composer.shouldExecute(changed & 1, mustRender)) {
               TextLabel.show(!((Boolean)state.getValue()).booleanValue() ? "连接并浏览目录" : connecting, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 16: {
            ActionScope scope = (ActionScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            CompositionComposer composer = (CompositionComposer)composerScope;
            if (composer.shouldExecute(changed & 1, mustRender)) {
               ButtonItem.icon(ComparatorFactory.downloadIcon(), null, SizeModifiers.size(baseModifier, 18.0F), 0L, composer, 432, 8);
               UiHelpers.spacer(composer, SizeModifiers.width(baseModifier, 4.0F));
               TextLabel.show(BookmarkAdder.appendCount(((Set)state.getValue()).size(), "下载 "), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 17: {
            FolderItem scope = (FolderItem)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            CompositionComposer composer = (CompositionComposer)composerScope;
            if (composer.shouldExecute(changed & 1, mustRender)) {
               Modifier2 columnModifier = Paddings.all(baseModifier, 16.0F);
               HorizontalAlign alignment = Alignments.CENTER_HORIZONTAL;
               StateValue policy = StateValueFactory.create(ColorTokens.TOP, alignment, composer, 48);
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               ComposeState2 locals = composer.currentLocals();
               Modifier2 materialized = ApkFiles.materialize(composer, columnModifier);
               SettingsPreference constructor = PreferenceKeys.CONSTRUCTOR;
               // Emit the column node and apply its policy, locals, key hash and modifier.
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               StateWriter.set(composer, PreferenceKeys.SET_MEASURE_POLICY, policy);
               StateWriter.set(composer, PreferenceKeys.SET_LOCALS, locals);
               KeyHashSetter setKeyHash = PreferenceKeys.SET_KEY_HASH;
               // Same rule as the row above: the hash is rewritten only on insert or change.
               if (composer.inserting || !ComposeUtils.matchesInt(composer.rememberedValue(), keyHash)) {
                  ComposeNodes.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
               }

               StateWriter.set(composer, PreferenceKeys.SET_MODIFIER, materialized);
               TextLabel.show("服务运行中", null, 0L, TextUnits.sp(16), TextWeight.BOLD, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
               // Adds an 8dp spacer, then reads the address string from state; a non-string value
               // fails this cast.
               String address = (String)BookmarkAdder.spaceThenRead(baseModifier, 8.0F, composer, state);
               TextLabel.show(address, null, 0L, TextUnits.sp(20), TextWeight.MEDIUM, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
               long fontSize = MiscHelpersKt.applyLayerAndGet(baseModifier, 4.0F, composer, 12);
               TextLabel.show("在同一局域网下用浏览器打开上述网址", null, ((ColorPalette)composer.consume(PaletteLocals.CURRENT)).mutedText, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
               composer.endNode(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 18: {
            FlowBuilder scope = (FlowBuilder)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            CompositionComposer composer = (CompositionComposer)composerScope;
            if (composer.shouldExecute(changed & 1, mustRender)) {
               // The card content is this same class with index 17, so changes to the column in
               // case 17 show up inside this card.
               IconCache.show(SizeModifiers.fillMaxWidth(baseModifier, 1.0F), null, CardColorDefaults.colors(((ColorPalette)composer.consume(PaletteLocals.CURRENT)).cardBackground, composer), null, null, ComposeUtils.composableLambda(-887380006, new StatusPanelLambda(state, (byte)17), composer), composer, 196614, 26);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            ActionScope scope = (ActionScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            CompositionComposer composer = (CompositionComposer)composerScope;
            if (composer.shouldExecute(changed & 1, mustRender)) {
               VectorIcon icon;
               // Unboxing a null state here would throw, so the state must always hold a Boolean.
               if ((Boolean)state.getValue()) {
                  // Build the stop icon once and cache it.
                  icon = FlowBuilders.stopIcon;
                  // The stop icon is built lazily into a static field and then shared by every
                  // later composition.
                  if (icon == null) {
                     ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Stop", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                     int defaultTint = TintDefaults.DEFAULT;
                     SolidColorBrush brush = new SolidColorBrush(ColorValues.BLACK);
                     ArrayList list = new ArrayList<>(32);
                     // The path outlines a 12 by 12 square starting at (6,6) inside the 24 by 24
                     // viewport.
                     list.add(new MoveToNode(6.0F, 6.0F));
                     list.add(new RelativeHorizontalNode(12.0F));
                     list.add(new HorizontalLineNode(12.0F));
                     list.add(new HorizontalToNode(6.0F));
                     list.add(PathCommand.CLOSE);
                     ImageVectorBuilder.addPath(builder, list, 0, brush);
                     icon = builder.build();
                     FlowBuilders.stopIcon = icon;
                  }
               } else {
                  icon = MediaIcons.startIcon();
               }

               ButtonItem.icon(icon, null, null, 0L, composer, 48, 12);
               UiHelpers.spacer(composer, SizeModifiers.width(baseModifier, 8.0F));
               TextLabel.show(((Boolean)state.getValue()).booleanValue() ? "停止服务" : "启动服务", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
