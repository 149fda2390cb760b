package unnamed;

import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;

/**
 * actionType chooses which coroutine runs against the current book; any value above 2 acts as 3.
 */
public final class BookFavoriteAction implements ActionCallback {
    public final byte actionType;

    public final MutableState bookState;

    public final CoroutineContextOwner scope;

    public final MangaDao dao;

    public BookFavoriteAction(MutableState bookState, CoroutineContextOwner scope, MangaDao dao, byte actionType) {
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
              if (book != null) {
                  // Nothing is launched while the book is null, but Unit is still returned.
                  BuildersKt2.launch(scope, null, null, new BookStateCoroutine((byte) 2, null, state, book, dao), 3);
              }
              return unit;

          case 1:
              state = this.bookState;
              book = (Book) state.getValue();
              unit = Unit.INSTANCE;
              if (book != null) {
                  // Passes the opposite of the current favorite flag.
                  boolean bl = !book.isFavorite();
                  BuildersKt2.launch(scope, null, null, new MarkBookReadCoroutine(book, bl, dao, state, null, (byte) 1), 3);
              }
              return unit;

          case 2:
              state = this.bookState;
              book = (Book) state.getValue();
              unit = Unit.INSTANCE;
              if (book != null) {
                  boolean bl = !book.isFavorite();
                  BuildersKt2.launch(scope, null, null, new MarkBookReadCoroutine(book, bl, dao, state, null, (byte) 0), 3);
              }
              return unit;
              
          case 3:
          default:
              state = this.bookState;
              book = (Book) state.getValue();
              unit = Unit.INSTANCE;
              if (book != null) {
                  BuildersKt2.launch(scope, null, null, new BookStateCoroutine((byte) 1, null, state, book, dao), 3);
              }
              return unit;
      }
  }
}
