/*
 * Undoes one level of browsing state per call, taking the first step that applies: cancel a
 * pending load, reset the expanded selection, drop the last path segment, or else call the
 * fallback. The mode byte picks between two helper sets, WebDavBrowseKt for 0 and SmbBrowseUi for
 * any other value. Both branches keep the same order of checks.
 */
package unnamed;

import kotlin.collections.SetsKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.text.StringsKt;
import java.util.Set;

public final class PathNavigationAction implements ActionCallback {
   /**
    * 0 selects the WebDavBrowseKt helpers; every other value selects the SmbBrowseUi helpers.
    */
   public final byte mode;
   public final ActionCallback fallback;
   public final MutableState loading;
   public final MutableState result;
   public final MutableState expanded;
   public final MutableState target;
   public final MutableState callback;
   public final MutableState extra;
   public final MutableState path;

   /**
    * Parameter names differ from the field names: targetChanged is stored as expanded,
    * currentLimit as callback and search as extra.
    */
   public PathNavigationAction(ActionCallback fallback, MutableState loading, MutableState result, MutableState targetChanged, MutableState target, MutableState currentLimit, MutableState search, MutableState path, byte mode) {
      this.mode = mode;
      this.fallback = fallback;
      this.loading = loading;
      this.result = result;
      this.expanded = targetChanged;
      this.target = target;
      this.callback = currentLimit;
      this.extra = search;
      this.path = path;
   }

   public final Object invoke() {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      // This empty set is written to result when an in-progress load is cancelled.
      Set empty = SetsKt.emptySet();
      MutableState path = this.path;
      MutableState extra = this.extra;
      MutableState callback = this.callback;
      MutableState target = this.target;
      MutableState expanded = this.expanded;
      MutableState result = this.result;
      MutableState loading = this.loading;
      ActionCallback fallback = this.fallback;
      switch(mode) {
         case 0:
            // Loading is checked first, so a pending load is cancelled before any selection or
            // path change.
            if (WebDavBrowseKt.readBoolean(loading)) {
               loading.setValue(false);
               result.setValue(empty);
            } else if ((Boolean)expanded.getValue()) {
               WebDavBrowseKt.resetSelectionState(expanded, target, callback, extra);
            } else if (((String)path.getValue()).length() > 0) {
               // go up one directory level
               path.setValue(kotlin.text.StringsKt.substringBeforeLast((String)path.getValue(), '/', ""));
            } else {
               // Reached only when nothing is loading, nothing is expanded and the path is empty.
               fallback.invoke();
            }

            return unit;
         default:
            if (SmbBrowseUi.getBooleanValue(loading)) {
               loading.setValue(false);
               result.setValue(empty);
            } else if ((Boolean)expanded.getValue()) {
               SmbBrowseUi.resetBrowseState(expanded, target, callback, extra);
            } else if (((String)path.getValue()).length() > 0) {
               // go up one directory level
               path.setValue(StringsKt.substringBeforeLast((String)path.getValue(), '/', ""));
            } else {
               fallback.invoke();
            }

            return unit;
      }
   }
}
