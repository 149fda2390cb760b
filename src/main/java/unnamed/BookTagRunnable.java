/*
 * Deferred action that starts a BookTagCoroutine on the given CoroutineScope with the DAO, the tag
 * source, the book and the UI state. It returns Unit at once and does not wait for the coroutine.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithSource;

public final class BookTagRunnable implements Function0 {
   public final byte action;
   public final CoroutineScope scope;
   public final MangaDao dao;
   public final TagWithSource source;
   public final Book book;
   public final MutableState state;

   public BookTagRunnable(byte action, CoroutineScope scope, MutableState state, Book book, MangaDao dao, TagWithSource source) {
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
      Unit unit = Unit.INSTANCE;
      CoroutineScope scope = this.scope;
      // Only action 0 launches the coroutine in mode 0, and any other byte, such as 1 or 7,
      // launches it in mode 1. Both branches add no extra context and use the default start.
      switch (action) {
         case 0:
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookTagCoroutine(this.dao, this.source, this.book, this.state, null, (byte) 0));
            return unit;
         default:
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookTagCoroutine(this.dao, this.source, this.book, this.state, null, (byte) 1));
            return unit;
      }
   }
}
