package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import com.dorvatix.data.Book;
import com.dorvatix.data.Folder;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.MangaDatabase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Hiding a folder hides every book under its tree, and only those; showing it again undoes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FolderVisibilityToggleTest {
    private static final String A = "a:com.android.externalstorage.documents|primary:Comics|vol1.cbz";
    private static final String D = "d:com.android.externalstorage.documents|primary:Comics|primary:Comics/Sub";
    private static final String OTHER = "a:com.android.externalstorage.documents|primary:Other|x.cbz";

    private static Object blocking(Function1<kotlin.coroutines.Continuation<? super Object>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke(cont));
    }

    @Test
    public void togglingAFolderHidesAndShowsOnlyItsBooks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MangaDatabase db = Room.inMemoryDatabaseBuilder(app, MangaDatabase.class).allowMainThreadQueries().build();
        MangaDao dao = db.mangaDao();
        for (String path : new String[] {A, D, OTHER}) {
            Book book = new Book(0L, path, path, "", null, null, 0, 0, null, 0L, false, false, "local", null, 0L, 0L, null, null, null, null);
            blocking(c -> dao.insertBook(book, c));
        }
        Folder folder = new Folder(1L, "content://com.android.externalstorage.documents/tree/primary%3AComics", "Comics", 0L);

        blocking(c -> new FolderVisibilityToggle(app, false, folder, dao).run(c));
        assertTrue(((Book) blocking(c -> dao.getBookByPath(A, c))).isHidden());
        assertTrue(((Book) blocking(c -> dao.getBookByPath(D, c))).isHidden());
        assertFalse(((Book) blocking(c -> dao.getBookByPath(OTHER, c))).isHidden());

        blocking(c -> new FolderVisibilityToggle(app, true, folder, dao).run(c));
        assertFalse(((Book) blocking(c -> dao.getBookByPath(A, c))).isHidden());
        db.close();
    }
}
