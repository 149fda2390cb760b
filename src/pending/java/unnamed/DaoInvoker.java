/*
 * Stores a selector, an argument, an int and a long. On `invoke` it casts the input to
 * `SnapshotStore` and forwards all four to one static DAO method picked by the selector. Selectors
 * 0 to 4 reach the String-based methods; every other value goes to `updateBookAggregate2`.
 */
package unnamed;

import com.elroro.core.database.dao.LocalGalleryDao_Impl;
import com.dorvatix.data.MangaDao_Impl;

public final class DaoInvoker implements Invokable {
   public final byte selector;
   public final long value;
   public final Object argument;
   public final int size;

   /**
    * This constructor always uses selector 4, which routes to `runSetAnimDialogChoice`.
    */
   public DaoInvoker(int size, String argument, long value) {
      this.selector = 4;
      this.size = size;
      this.value = value;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object input) {
      byte selector = this.selector;
      long value = this.value;
      Object argument = this.argument;
      int size = this.size;
      SnapshotStore connection = (SnapshotStore)input;
      // Selectors 0 to 4 cast the argument to String. Any other selector reaches the default
      // branch, which casts it to Long, so that path needs an instance built with the Object
      // constructor and a Long.
      switch(selector) {
      case 0:
         return LocalGalleryDao_Impl.runStatement((String)argument, size, value, connection);
      case 1:
         return MangaDao_Impl.findBookmark((String)argument, size, value, connection);
      case 2:
         return MangaDao_Impl.deleteBookmark2((String)argument, size, value, connection);
      case 3:
         return MangaDao_Impl.runCountBookmark((String)argument, size, value, connection);
      case 4:
         return MangaDao_Impl.runSetAnimDialogChoice((String)argument, size, value, connection);
      default:
         return MangaDao_Impl.updateBookAggregate2(size, (Long)argument, value, connection);
      }
   }

   /**
    * This is the only constructor that accepts a non-String argument, which the default branch
    * needs.
    */
   public DaoInvoker(int size, Object argument, long value, byte selector) {
      this.selector = selector;
      this.size = size;
      this.argument = argument;
      this.value = value;
   }

   public DaoInvoker(byte selector, int size, long value, String argument) {
      this.selector = selector;
      this.value = value;
      this.argument = argument;
      this.size = size;
   }
}
