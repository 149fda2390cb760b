/*
 * One function object serving two composable drag handlers, chosen by kind. The constructor
 * captures the drag flags, curl state, interaction config, page provider and coroutine scope;
 * invoke receives the modifier, composer and changed flags and forwards everything to
 * DragGestureKt.a when kind is 0, or to DragStartEndKt.a for any other kind, returning that call's
 * result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

import eu.belrabex.pagecurl.config.PageCurlConfig;
import eu.belrabex.pagecurl.page.DragGestureKt;
import eu.belrabex.pagecurl.page.DragStartEndKt;
import eu.belrabex.pagecurl.page.PageCurlState;

public final class DragInteractionInvoker implements SuspendFunction3 {
   public final byte kind;
   public final boolean dragEnabled;
   public final boolean reverse;
   public final PageCurlState.InternalState state;
   public final PageCurlConfig.DragInteraction interaction;
   public final Function1 pageProvider;
   public final CoroutineContextOwner coroutineScope;

   public DragInteractionInvoker(boolean dragEnabled, boolean reverse, PageCurlState.InternalState state, PageCurlConfig.DragInteraction interaction, Function1 pageProvider, CoroutineContextOwner coroutineScope, byte kind) {
      this.kind = kind;
      this.dragEnabled = dragEnabled;
      this.reverse = reverse;
      this.state = state;
      this.interaction = interaction;
      this.pageProvider = pageProvider;
      this.coroutineScope = coroutineScope;
   }

   @Override
   public final Object invoke(Object modifier, Object composer, Object changed) {
      byte kind = this.kind;
      PageCurlConfig.DragInteraction interaction = this.interaction;
      int changedFlags;
      // The interaction is cast to the subtype each handler expects, so kind 0 must be paired with
      // a GestureDragInteraction and any other kind with a StartEndDragInteraction, or the cast
      // throws ClassCastException.
      switch(kind) {
      case 0:
         // changed is unboxed from Integer, so a null or non-Integer argument fails here.
         changedFlags = (Integer)changed;
         return DragGestureKt.a(this.dragEnabled, this.reverse, this.state, (PageCurlConfig.GestureDragInteraction)interaction, this.pageProvider, this.coroutineScope, (Modifier2)modifier, (Composer)composer, changedFlags);
      default:
         changedFlags = (Integer)changed;
         return DragStartEndKt.a(this.dragEnabled, this.reverse, this.state, (PageCurlConfig.StartEndDragInteraction)interaction, this.pageProvider, this.coroutineScope, (Modifier2)modifier, (Composer)composer, changedFlags);
      }
   }
}
