/*
 * Runs one of four book actions, picked by actionType, when invoked as a Function0. Each branch
 * reads the current Book from bookState. If a book is present, the branch launches a coroutine on
 * scope, handing it the DAO and the same state object, and then returns Unit. Values 0 and 3 start
 * a BookStateCoroutine with selector 2 or 1. Values 1 and 2 start a MarkBookReadCoroutine with the
 * negated favorite flag and selector 1 or 0.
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

public final class BookFavoriteAction implements Function0 {
    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 takes the same path as 3.
     */
    public final byte actionType;

    public final MutableState bookState;

    public final CoroutineScope scope;

    public final MangaDao dao;

    public BookFavoriteAction(MutableState bookState, CoroutineScope scope, MangaDao dao, byte actionType) {
        this.actionType = actionType;
        this.bookState = bookState;
        this.scope = scope;
        this.dao = dao;
    }

  @Override
  public final Object invoke() {
      switch (actionType) {
          case 0:
              MutableState state = this.bookState;
              Book book = (Book) state.getValue();
              Unit unit = Unit.INSTANCE;
              // A null book makes the call a no-op: nothing is launched, but Unit is still
              // returned.
              if (book != null) {
                  BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookStateCoroutine((byte) 2, null, state, book, dao));
              }
              return unit;

          case 1:
              state = this.bookState;
              book = (Book) state.getValue();
              unit = Unit.INSTANCE;
              if (book != null) {
                  // The flag passed on is the opposite of the book's isFavorite at the moment of
                  // the call, so a favorite book (true) sends false.
                  boolean bl = !book.isFavorite();
                  BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkBookReadCoroutine(book, bl, dao, state, null, (byte) 1));
              }
              return unit;

          case 2:
              state = this.bookState;
              book = (Book) state.getValue();
              unit = Unit.INSTANCE;
              if (book != null) {
                  boolean bl = !book.isFavorite();
                  BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkBookReadCoroutine(book, bl, dao, state, null, (byte) 0));
              }
              return unit;
              
          case 3:
          default:
              state = this.bookState;
              book = (Book) state.getValue();
              unit = Unit.INSTANCE;
              if (book != null) {
                  BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookStateCoroutine((byte) 1, null, state, book, dao));
              }
              return unit;
      }
  }
}
