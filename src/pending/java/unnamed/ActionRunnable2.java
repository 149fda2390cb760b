package unnamed;

import android.content.SharedPreferences;

import com.dorvatix.MainActivity;
import com.dorvatix.data.Book;

/**
 * Switches on id to run one of two actions: filtering reader pages for a book, or persisting the
 * dark-mode preference and recreating the activity.
 */
public final class ActionRunnable2 implements rp1 {
    public final byte id;
    public final boolean isLight;
    public final Object subject;
    public final Object target;

    public ActionRunnable2(byte b, Object obj, Object obj2, boolean z) {
        this.id = b;
        this.isLight = z;
        this.subject = obj;
        this.target = obj2;
    }

    @Override
    public final Object invoke() {
        byte b = this.id;
        boolean z = this.isLight;
        e96 unit = e96.a;
        Object obj = this.target;
        Object obj2 = this.subject;
        switch (b) {
            case 0:
                Book book = (Book) obj2;
                pe3 mutableState = (pe3) obj;
                // isLight picks a DirectPageRef instead of a PageRef; both carry the same file
                // path and display title.
                ReaderPagesKt.filterPages(mutableState, z ? new DirectPageRef(book.getFilePath(), book.getDisplayTitle()) : new PageRef(book.getFilePath(), book.getDisplayTitle()));
                return unit;
            default:
                SharedPreferences sharedPreferences = (SharedPreferences) obj2;
                MainActivity mainActivity = (MainActivity) obj;
                int i = MainActivity.PLACEHOLDER_INT;
                // apply() writes asynchronously, so the preference is queued before recreate()
                // rebuilds the activity that reads it.
                sharedPreferences.edit().putString("dark_mode", z ? "LIGHT" : "DARK").apply();
                mainActivity.recreate();
                return unit;
        }
    }
}
