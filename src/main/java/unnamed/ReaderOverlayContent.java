/*
 * Composable body that shows a browse overlay while a boolean state is true. In mode 0 it checks
 * the Compose change flags; when flagState reads true it opens a replace group and hands
 * BrowsePanelUi.surface a remembered lambda built from OverlayContentBody with every reader state,
 * the context, items, selection and enabled flag. When the flag is false it emits an empty group
 * instead. Any other mode throws IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.util.ArrayList;
import java.util.Set;
import kotlin.Unit;

public final class ReaderOverlayContent implements ComposeInvoker {
   public final byte mode;
   public final MutableState flagState;
   public final boolean enabled;
   public final Set selectedIds;
   public final Context context;
   public final ArrayList items;
   public final CoroutineScope scope;
   public final MutableState bookState;
   public final MutableState pagesState;
   public final MutableState sessionState;
   public final MutableState selectionState;
   public final MutableState panelState;

   public ReaderOverlayContent(byte mode, CoroutineScope scope, MutableState flagState, MutableState bookState,
         MutableState pagesState, MutableState sessionState, MutableState selectionState, MutableState panelState,
         Context context, ArrayList items, Set selectedIds, boolean enabled) {
      this.mode = mode;
      this.flagState = flagState;
      this.enabled = enabled;
      this.selectedIds = selectedIds;
      this.context = context;
      this.items = items;
      this.scope = scope;
      this.bookState = bookState;
      this.pagesState = pagesState;
      this.sessionState = sessionState;
      this.selectionState = selectionState;
      this.panelState = panelState;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      byte mode = this.mode;
      Object unit = Unit.INSTANCE;
      switch (mode) {
         case 0: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            // Low two bits equal to 2 report the parameters unchanged, which lets the composer
            // skip; bit 0 forces execution regardless.
            boolean shouldRun = (changed & 3) != 2;
            int force = 1 & changed;
            if (composer.shouldExecute(shouldRun, force)) {
               if (SmbBrowseUi.getBooleanValue(flagState)) {
                  // Each branch opens a group with its own key, so toggling flagState swaps whole
                  // groups instead of matching the surface's slots against the empty branch.
                  composer.startReplaceGroup(1101431399);
                  BrowsePanelUi.surface(
                        ComposableLambdaKt.rememberComposableLambda(-1090455577, true, new OverlayContentBody((byte) 0, scope, bookState, pagesState, sessionState, selectionState, panelState, flagState, context, this.items, selectedIds, enabled), composer, 54),
                        composer, 0);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(1102606702);
                  composer.endReplaceGroup();
               }
            } else {
               // Skipping reuses what this group emitted last time.
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default:
            throw new IllegalStateException("ReaderOverlayContent mode " + mode + " is not built (see ReaderOverlayContentUnbuilt.txt)");
      }
   }
}
