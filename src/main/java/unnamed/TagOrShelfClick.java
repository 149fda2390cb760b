package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import com.dorvatix.data.Book;
import com.dorvatix.data.Bookshelf;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithCount;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * The click of a row of ShelfScreenLambda: kind 1 a tag chip of a book (scope, dao, book, tag and
 * the two states around the chips), kind 2 a shelf of the shelf column (the shelf, the preferences,
 * the selected shelf id and three more states of the screen that shows the column). Kind 1 is the
 * book detail sheet's suggestion chip: the tag goes to the book and the query is cleared. Kind 2 is the
 * library's 全部书架 sheet: the shelf opens (a second click on the open one leaves it), its name goes
 * to the shelf label, the filter back to 全部, and the sheet closes.
 */
public final class TagOrShelfClick implements Function0 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final MutableState fifth;
    public final MutableState sixth;

    public TagOrShelfClick(CoroutineScope scope, MangaDao dao, Book book, TagWithCount tag, MutableState selectionState, MutableState listState) {
        this.kind = 1;
        this.first = scope;
        this.second = dao;
        this.third = book;
        this.fourth = tag;
        this.fifth = selectionState;
        this.sixth = listState;
    }

    public TagOrShelfClick(Bookshelf shelf, SharedPreferences preferences, MutableState selectionState, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.kind = 2;
        this.first = shelf;
        this.second = preferences;
        this.third = selectionState;
        this.fourth = firstState;
        this.fifth = secondState;
        this.sixth = thirdState;
    }

    @Override
    public final Object invoke() {
        if (kind == 1) {
            BookDetailActions.addSuggested((CoroutineScope) first, (MangaDao) second, (Book) third, (TagWithCount) fourth, fifth, sixth);
            return kotlin.Unit.INSTANCE;
        }
        Bookshelf shelf = (Bookshelf) first;
        MutableState selected = (MutableState) third;
        Long selectedId = (Long) selected.getValue();
        if (selectedId != null && selectedId == shelf.getId()) {
            selected.setValue(null);
            ((MutableState) fourth).setValue("");
        } else {
            selected.setValue(shelf.getId());
            ((MutableState) fourth).setValue(shelf.getName());
            fifth.setValue(LibraryFilter.ALL);
            ((SharedPreferences) second).edit().putString("library_filter", "ALL").apply();
        }
        sixth.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
