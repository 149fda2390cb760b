/*
 * Acts as a two-argument composable body whose behavior is picked by opcode, with the target cast
 * to the matching type. Each case reads the Composer and the change flags from its two arguments.
 * It then either emits UI or calls skipToGroupEnd when the composer says the group can be skipped.
 * Opcode 16 builds a vertically scrolling column layout node by hand and fills it with text lines,
 * a clickable line whose action is remembered per activity, a spacer, a divider and a faded hint.
 * Opcode 20 emits one text line built around the payload's title, and any other opcode throws.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.sydedex.elroro.gallery.KeyedJobRegistry;
import com.dorvatix.MainActivity;
import com.dorvatix.data.Folder;
import com.dorvatix.native_.NativeReaderScreenKt;
import com.dorvatix.native_.curl.CurlDoublePageView;
import com.dorvatix.native_.curl.CurlReaderView;
import com.dorvatix.sr.DenoiseLevel;
import com.dorvatix.sr.SRModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;

public final class PageCallback implements ComposeInvoker {
   public final byte opcode;
   public final Object target;

   /**
    * The opcode must match the target's type. Only opcodes 16 (MainActivity: the intro and
    * donation text of the settings' 请作者喝杯咖啡 dialog) and 20 (a Payload) have a case; the others
    * were cut with nothing creating them (PageCallbackUncreatedKinds.txt).
    */
   public PageCallback(byte opcode, Object target) {
      this.opcode = opcode;
      this.target = target;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte opcode = this.opcode;
      Object result = null;
      switch(opcode) {
         case 16: {
            MainActivity activity = (MainActivity)this.target;
            Composer scope = (Composer)first;
            int flags = (Integer)second;
            // The low two bits carry the change state: any value other than 2 counts as changed.
            // For example, flags 2 gives changed false and forced 0, which lets shouldExecute
            // skip; flags 3 gives changed true and forced 1.
            boolean changed = (flags & 3) != 2;
            int forced = flags & 1;
            Composer composer = (Composer)scope;
            if (composer.shouldExecute(changed, forced)) {
               Modifier modifier = Modifier.Companion;
               // The scroll wrapper goes on the column's own modifier, so the whole text block
               // scrolls as one.
               Modifier pressModifier = AboutParts.verticalScroll(modifier, composer, 0);
               MeasurePolicy stateValue = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
               // The key hash and composition locals are captured before the node starts, because
               // the setters below write them into it.
               int keyHash = composer.getCompoundKeyHash();
               CompositionLocalMap state = composer.getCurrentCompositionLocalMap();
               Modifier appliedModifier = ComposedModifierKt.materializeModifier(composer, pressModifier);
               Function0 layout = ComposeUiNode.Companion.getConstructor();
               composer.startReusableNode();
               // On first composition a new layout node is created; on recomposition the existing
               // node is reused and only updated.
               if (composer.getInserting()) {
                  composer.createNode(layout);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), stateValue);
               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), state);
               Function2 keyUpdater = ComposeUiNode.Companion.getSetCompositeKeyHash();
               // The key hash is written only when inserting or when the remembered value differs,
               // so an unchanged hash causes no node update.
               if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  NodeUpdater.updateKeyHash(keyHash, composer, keyHash, keyUpdater);
               }

               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), appliedModifier);
               // The first line is sized at 15 sp.
               ActionButton.Text("    \u6f2b\u8bfb\u662f\u4e00\u6b3e\u5b89\u5353\u672c\u5730\u6f2b\u753b\u9605\u8bfb\u5668\uff0c\u5168\u7a0b\u514d\u8d39\u3001\u65e0\u5e7f\u544a\u3001\u65e0\u4efb\u4f55\u5546\u4e1a\u6536\u76ca\u3002", null, 0L, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
               ActionButton.Text("    \u5f00\u53d1\u4e0d\u6613\uff0c\u5982\u679c\u7528\u7740\u5408\u5fc3\u610f\uff0c\u6b22\u8fce\u70b9\u51fb\u5de6\u4e0a\u89d2\u7684\u300c\u747e\u300d\u5b57\u8bf7\u6211\u559d\u676f\u5496\u5561\uff1b\u9047\u5230\u95ee\u9898\u6216\u5efa\u8bae\uff0c\u4e5f\u53ef\u4ee5\u76f4\u63a5\u52a0 QQ \u53cd\u9988\u3002", null, 0L, MiscHelpersKt.applyLayerAndGet(modifier, 8.0F, composer, 15), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
               long lineHeight = MiscHelpersKt.applyLayerAndGet(modifier, 8.0F, composer, 15);
               long primaryColor = ColorSchemeRoles.primary(AboutParts.colors(composer, 0));
               // The click action is created again only when the activity changes or the slot is
               // still empty. Otherwise the same ActivityAction instance is reused across
               // recompositions, which keeps the clickable modifier stable.
               boolean activityChanged = composer.changed(activity);
               Object clickAction = composer.rememberedValue();
               if (activityChanged || clickAction == ComposerSentinels.EMPTY) {
                  clickAction = new ActivityAction(activity, (byte)0);
                  composer.updateRememberedValue(clickAction);
               }

               // Only this line is clickable, and it is drawn in the scheme's primary color.
               ActionButton.Text("QQ\uff1a100000000\uff08\u70b9\u51fb\u53ef\u590d\u5236\uff09", ModifierBridgesKt.labelledClickable(modifier, false, null, (Function0)clickAction, 3), primaryColor, lineHeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
               ActionButton.Text("    \u7279\u522b\u611f\u8c22\u5c0f\u660e\u7ed8\u5236 Logo\uff0c\u5c0f\u7ea2\u540c\u5b66\u8010\u5fc3\u6d4b\u8bd5\u3002", null, 0L, MiscHelpersKt.applyLayerAndGet(modifier, 8.0F, composer, 15), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
               // A spacer of height 12 followed by a divider separates the text above from the
               // hint.
               SpacerKt.Spacer(PaddingModifier.height(modifier, 12.0F), composer, 0);
               SpacerDividerKt.SpacerDivider(null, 0.0F, 0L, 7, composer, 0);
               long hintHeight = MiscHelpersKt.applyLayerAndGet(modifier, 8.0F, composer, 10);
               // The hint uses the onSurface color at half alpha and spans the full width.
               long hintColor = ColorValues.copyWithAlpha(0.5F, ColorSchemeRoles.onSurface(AboutParts.colors(composer, 0)));
               ActionButton.Text("仅安装后首次提示", SizeKt.fillMaxWidth(modifier, 1.0F), hintColor, hintHeight, null, 0L, 3, 0L, 0, false, 0, 0, null, composer, 3126, 0, 130544);
               // Closes the node opened by startReusableNode, so every text, spacer and divider
               // above lands inside it.
               composer.endNode();
            } else {
               // A skipped group keeps its previous output.
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 20: {
            Payload payload = (Payload)this.target;
            Composer scope = (Composer)first;
            int flags = (Integer)second;
            Composer composer = (Composer)scope;
            // Uses the same skip test as opcode 16: changed unless the low two bits equal 2, with
            // bit 0 as the forced flag.
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               // concatThree places the payload title between a fixed prefix and suffix.
               ActionButton.Text(MiscHelpersKt.concatThree("清除「", payload.title, "」的单独设置"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
      // Other opcodes are not created by anything (see PageCallbackUncreatedKinds.txt).
      throw new IllegalArgumentException("PageCallback opcode " + opcode);
   }
}
