/*
 * Defers a bookshelf write on the DAO until a connection is supplied, with label choosing which
 * operation runs.
 */
package unnamed;

import com.dorvatix.data.BookshelfItem;
import com.dorvatix.data.MangaDao_Impl;

public final class DaoQueryLambda implements Callback {
   public final MangaDao_Impl dao;
   public final byte label;
   public final BookshelfItem list;

   public DaoQueryLambda(MangaDao_Impl dao, BookshelfItem item, byte label) {
      this.label = label;
      this.dao = dao;
      this.list = item;
   }

   @Override
   public final Object invoke(Object connection) {
      byte variant = this.label;
      BookshelfItem item = this.list;
      MangaDao_Impl dao = this.dao;
      SnapshotStore store = (SnapshotStore)connection;
      switch (variant) {
         // Label 0 inserts the item and every other label deletes it; both go through the store
         // cast from the connection argument.
         case 0:
            return MangaDao_Impl.insertBookshelfItem2(dao, item, store);
         default:
            return MangaDao_Impl.deleteBookshelfItem2(dao, item, store);
      }
   }
}
