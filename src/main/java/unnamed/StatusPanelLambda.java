package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * One composable body shared by many UI slots; $callOrder picks the branch and state supplies the
 * value each branch reads, so a new slot needs both a new index and a matching state type.
 */
public final class StatusPanelLambda implements Function3 {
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
      Object empty = ComposerSentinels.EMPTY;
      String connecting = "连接中…";
      Modifier.Companion baseModifier = Modifier.Companion;
      Unit unit = Unit.INSTANCE;
      MutableState state = this.state;
      // Indexes 0 to 18 are explicit; any other value, including 19 and up, falls through to the
      // service start/stop button in default.
      switch (callOrder) {
         case 15: {
            RowScope scope = (RowScope)receiver;
            Composer composerScope = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            boolean mustRender = (changed & 0x11) != 16;
            Composer composer = composerScope;
            if (composer.shouldExecute(mustRender, changed & 1)) {
               ActionButton.show(!((Boolean)state.getValue()).booleanValue() ? "连接并浏览目录" : connecting, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default:
            throw new IllegalStateException("StatusPanelLambda kind " + callOrder + " waits in StatusPanelLambdaUnbuilt.txt");
      }
   }
}
