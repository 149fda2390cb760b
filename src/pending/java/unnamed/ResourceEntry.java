/*
 * A resource record with a mutable id and fixed name, type and config. Its items list starts with
 * room for one entry. extras gets one fresh TypedList per provider returned by
 * ExtraProviders.all(), in provider order.
 */
package unnamed;

import java.util.ArrayList;

public final class ResourceEntry {
   public int id;
   public final String name;
   public final int type;
   public final EntryConfig config;
   public final ArrayList items;
   public final ArrayList extras;

   public ResourceEntry(int id, String name, int type, EntryConfig config) {
      // Throws a NullPointerException on a null name before any field is set.
      name.getClass();
      this.id = id;
      this.name = name;
      this.type = type;
      this.config = config;
      this.items = new ArrayList<>(1);
      Iterable iterable = ExtraProviders.all();
      // The capacity is the provider count when the iterable reports a size, and 10 otherwise.
      int collectionSizeOrDefault = CollectionSizeKt.collectionSizeOrDefault(iterable, 10);
      ArrayList list = new ArrayList<>(collectionSizeOrDefault);

      for (ExtraProvider provider : (Iterable<ExtraProvider>) iterable) {
         ((DefaultExtraProvider) provider).getClass();
         list.add(new TypedList());
      }

      this.extras = list;
   }
}
