package unnamed;

import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithSource;

public final class BookTagRunnable implements ActionCallback {
   public final byte action;
   public final CoroutineContextOwner scope;
   public final MangaDao dao;
   public final TagWithSource source;
   public final Book book;
   public final StateHolder state;

   public BookTagRunnable(byte action, CoroutineContextOwner scope, StateHolder state, Book book, MangaDao dao, TagWithSource source) {
      this.action = action;
      this.scope = scope;
      this.dao = dao;
      this.source = source;
      this.book = book;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      byte action = this.action;
      UnitValue unit = UnitValue.instance;
      CoroutineContextOwner scope = this.scope;
      switch (action) {
         case 0:
            BuildersKt2.launch(scope, null, null, new BookTagCoroutine(this.dao, this.source, this.book, this.state, null, (byte) 0), 3);
            return unit;
         default:
            BuildersKt2.launch(scope, null, null, new BookTagCoroutine(this.dao, this.source, this.book, this.state, null, (byte) 1), 3);
            return unit;
      }
   }
}
