/*
 * A Function1 that reads the element at a numeric index from the wrapped list and always returns
 * null, whatever the kind byte is.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemAccessor implements Function1 {
   public final byte kind;
   public final List items;

   public ListItemAccessor(byte kind, List items) {
      this.kind = kind;
      this.items = items;
   }

   @Override
   public final Object invoke(Object index) {
      byte kind = this.kind;
      List items = this.items;
      switch(kind) {
      case 0:
         // The element read is discarded, but List.get still throws IndexOutOfBoundsException for
         // an index outside the list.
         items.get(((Number)index).intValue());
         return null;
      case 1:
         items.get(((Number)index).intValue());
         return null;
      case 2:
         items.get(((Number)index).intValue());
         return null;
      default:
         items.get(((Number)index).intValue());
         return null;
      }
   }
}
