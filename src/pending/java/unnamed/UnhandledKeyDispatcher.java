/*
 * Searches a view tree for a view registered in viewMap, trying children before the view itself.
 * Only registered views are descended into, so a null map or an unregistered root returns null at
 * once.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.dorvatix.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
   public static final ArrayList pendingListeners = new ArrayList();
   public WeakHashMap viewMap;
   public SparseArray tagStore;
   public WeakReference rootRef;

   public final View findUnhandledKeyView(View root) {
      WeakHashMap viewMap = this.viewMap;
      // Unregistered subtrees are skipped whole, even when their children are registered.
      if (viewMap != null && viewMap.containsKey(root)) {
         if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)root;
            // children are searched from the topmost one down
            for(int i = group.getChildCount() - 1; i >= 0; --i) {
               View child = this.findUnhandledKeyView(group.getChildAt(i));
               if (child != null) {
                  return child;
               }
            }
         }

         // The listener list is read from a view tag. A missing or empty list falls through to
         // null.
         ArrayList listeners = (ArrayList)root.getTag(R.id.tag_unhandled_key_listeners);
         if (listeners != null) {
            int last = listeners.size() - 1;
            if (last >= 0) {
               listeners.get(last).getClass();
               ThrowHelper.throwClassCast();
            }
         }
      }

      return null;
   }
}
