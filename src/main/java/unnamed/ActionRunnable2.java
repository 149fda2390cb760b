/*
 * Wraps one of two deferred actions as a Kotlin no-argument function, chosen by the id byte.
 * invoke() casts the subject and target to the types that action needs and returns Unit.
 */
package unnamed;

import android.content.SharedPreferences;

import com.dorvatix.MainActivity;
import com.dorvatix.data.Book;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable2 implements Function0 {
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
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        Object obj2 = this.subject;
        switch (b) {
            case 0:
                Book book = (Book) obj2;
                MutableState mutableState = (MutableState) obj;
                ReaderPagesKt.filterPages(mutableState, z ? new DirectPageRef(book.getFilePath(), book.getDisplayTitle()) : new PageRef(book.getFilePath(), book.getDisplayTitle()));
                return unit;
            // Any id other than 0 comes here, so the subject must be SharedPreferences and the
            // target a MainActivity, or the casts throw ClassCastException.
            default:
                SharedPreferences sharedPreferences = (SharedPreferences) obj2;
                MainActivity mainActivity = (MainActivity) obj;
                // apply() updates the in-memory preferences at once, so the recreated activity
                // already reads the new mode.
                sharedPreferences.edit().putString("dark_mode", z ? "LIGHT" : "DARK").apply();
                mainActivity.recreate();
                return unit;
        }
    }
}
