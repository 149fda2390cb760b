/*
 * Supplies the small composable bodies of a status and control panel through a single
 * three-argument invoke. The byte given at construction picks which body runs. Each kind reads the
 * one MutableState it was built with and renders a text label from it: a busy-or-idle caption from
 * a Boolean, a count from a List's size, or the value followed by a day suffix. Every kind first
 * asks the composer whether it must run. When it need not run, it skips to the end of its group so
 * the earlier output is kept.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;

public final class StatusPanelLambda implements TriFunction {
   /**
    * Picks which branch of invoke runs and is fixed for the life of the object, so one instance
    * always renders the same kind of label; 6, 8, 9, 10, 11, 13, 14 and 15 are the handled values.
    */
   public final byte $callOrder;
   /**
    * Read on every invocation, so each recomposition shows the current value; the type it must
    * hold depends on the kind: a Boolean for 6, 8, 11, 13 and 15, a List for 9 and 10, and any
    * printable value for 14.
    */
   public final MutableState state;

   public StatusPanelLambda(MutableState stateHolder, byte callOrder) {
      this.$callOrder = callOrder;
      this.state = stateHolder;
   }

   @Override
   public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
      byte callOrder = this.$callOrder;
      Object empty = ComposerSentinels.EMPTY;
      String connecting = "连接中…";
      Modifier.Companion baseModifier = Modifier.Companion;
      Unit unit = Unit.INSTANCE;
      MutableState state = this.state;
      switch (callOrder) {
         case 6: {
            RowScope scope = (RowScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            // Rendering is forced unless the masked bits are exactly 0x10: changed = 16 gives 16 &
            // 0x11 = 16, so rendering is optional and the composer may skip, while changed = 0 or
            // 17 gives another value and forces execution.
            boolean mustRender = (changed & 0x11) != 16;
            Composer composer = composerScope;
            // shouldExecute weighs that flag together with the low bit; when it declines,
            // skipToGroupEnd keeps the group's earlier content instead of emitting nothing.
            if (composer.shouldExecute(mustRender, changed & 1)) {
               // The Boolean state swaps between a cleaning-in-progress caption and a clean-all
               // caption; the cast fails if the state holds anything other than a Boolean.
               ActionButton.Text(((Boolean)state.getValue()).booleanValue() ? "清理中…" : "全部清理", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 8: {
            RowScope scope = (RowScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            Composer composer = composerScope;
            if (composer.shouldExecute(mustRender, changed & 1)) {
               // True shows "继续" (continue) and false shows "暂停" (pause).
               ActionButton.Text(((Boolean)state.getValue()).booleanValue() ? "继续" : "暂停", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 9: {
            LazyItemScope scope = (LazyItemScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            Composer composer = composerScope;
            if (composer.shouldExecute(mustRender, changed & 1)) {
               // The count is the List's size, joined between the in-progress/queued prefix and
               // the chapter suffix, so an empty list shows 0; the text is bold.
               ActionButton.Text(MiscHelpersKt.joinWithInt(((List)state.getValue()).size(), "进行中 / 排队中（", " 章）"), null, 0L, 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 10: {
            LazyItemScope scope = (LazyItemScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            Composer composer = composerScope;
            if (composer.shouldExecute(mustRender, changed & 1)) {
               Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
               // The row fills the full width, lays its children out from the start and centres
               // them vertically.
               Modifier rowModifier = SizeKt.fillMaxWidth(baseModifier, 1.0F);
               MeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
               int keyHash = composer.getCompoundKeyHash();
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
               Function0 constructor = ComposeUiNode.Companion.getConstructor();
               // Emit the row node and apply its policy, locals, key hash and modifier.
               composer.startReusableNode();
               // On first composition a new UI node is created; on recomposition the existing node
               // at this position is reused.
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
               Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
               // The key hash is written to the node only when inserting or when it differs from
               // the remembered value, which avoids a redundant update on every recomposition.
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  NodeUpdater.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
               }

               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
               String title = MiscHelpersKt.joinWithInt(((List)state.getValue()).size(), "已完成（", " 章）");
               FontWeight weight = FontWeight.Companion.getBold();
               // A weight of 1 with fill set to true lets the title take all the width left after
               // the hint text, which pushes the hint to the row's end.
               ActionButton.Text(title, RowScopeInstance.INSTANCE.weight(baseModifier, 1.0F, true), 0L, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131036);
               long fontSize = TextUnitKt.getSp(12);
               // The hint is drawn at 12 sp in the primary colour read from the current Material 3
               // colour scheme.
               ActionButton.Text("点任意章直接去看", null, ColorSchemeRoles.primary(composer.consume(ColorSchemeKt.getLocalColorScheme())), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
               // Closes the node opened by startReusableNode; only the rendering path opens a
               // node, so only that path closes one.
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 11: {
            RowScope scope = (RowScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            Composer composer = composerScope;
            if (composer.shouldExecute(mustRender, changed & 1)) {
               // True shows the shelf-scanning progress caption; false shows the caption for
               // queueing every book on the shelf that is not yet enhanced.
               ActionButton.Text(((Boolean)state.getValue()).booleanValue() ? "正在扫描书架…" : "把书架里未增强的书全部加入队列", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 13: {
            RowScope scope = (RowScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            Composer composer = composerScope;
            if (composer.shouldExecute(mustRender, changed & 1)) {
               ActionButton.Text(((Boolean)state.getValue()).booleanValue() ? "检查中…" : "检查更新", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }

         case 14: {
            RowScope scope = (RowScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            Composer composer = composerScope;
            if (composer.shouldExecute(mustRender, changed & 1)) {
               // Any value is concatenated with the days suffix, so an Integer 7 renders as "7 天"
               // and a null state renders as "null 天".
               ActionButton.Text(state.getValue() + " 天", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 15: {
            RowScope scope = (RowScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            Composer composer = composerScope;
            if (composer.shouldExecute(mustRender, changed & 1)) {
               // The condition is negated: false shows the connect-and-browse caption and true
               // shows the connecting text.
               ActionButton.Text(!((Boolean)state.getValue()).booleanValue() ? "连接并浏览目录" : connecting, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }

         default:
            // Any kind outside the handled set throws, and the message names the unknown value.
            throw new IllegalStateException("StatusPanelLambda kind " + callOrder + " waits in StatusPanelLambdaPendingKinds.txt");
      }
   }
}
