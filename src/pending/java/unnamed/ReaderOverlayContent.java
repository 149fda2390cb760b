package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Set;

/**
 * Mode 0 and any other mode draw the same overlay body, differing only in the flag reader, group
 * keys and body mode.
 */
public final class ReaderOverlayContent implements BinaryFunction {
   public final byte mode;
   public final MutableValue flagState;
   public final boolean enabled;
   public final Set selectedIds;
   public final Context context;
   public final ArrayList items;
   public final CoroutineContextOwner scope;
   public final MutableValue bookState;
   public final MutableValue pagesState;
   public final MutableValue sessionState;
   public final MutableValue selectionState;
   public final MutableValue panelState;

   public ReaderOverlayContent(byte mode, CoroutineContextOwner scope, MutableValue flagState, MutableValue bookState,
         MutableValue pagesState, MutableValue sessionState, MutableValue selectionState, MutableValue panelState,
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
      Object unit = UnitValue.INSTANCE;
      switch (mode) {
         case 0: {
            ComposerScope scopeArg = (ComposerScope) p1;
            int changed = (Integer) p2;
            // Low two bits equal to 2 mean inputs are unchanged, so execution may be skipped
            // unless the composer requires it.
            boolean shouldRun = (changed & 3) != 2;
            int force = 1 & changed;
            ComposerHost composer = (ComposerHost) scopeArg;
            if (composer.shouldExecute(force, shouldRun)) {
               MutableValue flagState = this.flagState;
               if (SmbBrowseUi.getBooleanValue(flagState)) {
                  // Distinct group keys for the shown and hidden branches let the composer tell
                  // them apart across recompositions.
                  composer.startGroup(1101431399);
                  SurfaceContainer.show(null, 0L, 0L, null, null,
                        ObjectsUtil.composableLambda(-1090455577, new OverlayContentBody((byte) 0, scope, bookState, pagesState, sessionState, selectionState, panelState, flagState, context, this.items, selectedIds, enabled), composer),
                        composer, 1572864);
                  composer.endGroup(false);
               } else {
                  // An empty group keeps the structure stable when the overlay is hidden.
                  composer.startGroup(1102606702);
                  composer.endGroup(false);
               }
            } else {
               // When skipped, the previous output is reused by jumping to the end of the current
               // group.
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            ComposerScope scopeArg = (ComposerScope) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int force = 1 & changed;
            ComposerHost composer = (ComposerHost) scopeArg;
            if (composer.shouldExecute(force, shouldRun)) {
               MutableValue flagState = this.flagState;
               // Same flow as mode 0, but the flag is read through WebDavBrowseKt and the body is
               // built in mode 1.
               if (WebDavBrowseKt.readBoolean(flagState)) {
                  composer.startGroup(340639128);
                  SurfaceContainer.show(null, 0L, 0L, null, null,
                        ObjectsUtil.composableLambda(1279942928, new OverlayContentBody((byte) 1, scope, bookState, pagesState, sessionState, selectionState, panelState, flagState, context, this.items, selectedIds, enabled), composer),
                        composer, 1572864);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(341814431);
                  composer.endGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
