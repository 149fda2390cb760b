/*
 * Collection source holding a parent node and its own list of items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class ItemsCollection extends CollectionSource {

   public final ParentNode parent;

   public final ArrayList items;

   @Override
   public final Collection getItems() {
      return (Collection)this.items;
   }

   public ItemsCollection(ParentNode parent, ArrayList items) {
      this.parent = parent;
      // A copy, so later changes to the caller's list are not seen here. getItems returns this
      // copy itself.
      this.items = new ArrayList(items);
   }
}
