/*
 * Four-argument callback whose tag picks one of two jobs. Tag 0 resolves an Android Typeface from
 * family, weight, style and synthesis through the request's loader. Any other tag works as a
 * SQLite cursor factory: it binds the query's arguments to the compiled SQLiteQuery, then wraps it
 * in an SQLiteCursor.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import java.util.Objects;

public final class TypefaceOrCursorFactory implements ComposeFunction4 {
  public final byte tag;
  public final Object field;

  public TypefaceOrCursorFactory(byte tag, Object field) {
    this.tag = tag;
    this.field = field;
  }

  @Override
  public final Object invoke(Object a, Object b, Object c, Object d) {
    switch (tag) {
      case 0: {
        TypefaceRequest req = (TypefaceRequest) field;
        FontFamilyBase family = (FontFamilyBase) a;
        FontWeightValue weight = (FontWeightValue) b;
        FontStyleSpec style = (FontStyleSpec) c;
        FontSynthesisSpec synthesis = (FontSynthesisSpec) d;
        TypefaceResult typefaceResult = ((TypefaceLoader) req.loader).resolve(family, weight, style.value, synthesis.value);
        android.graphics.Typeface value;
        if (!(typefaceResult instanceof TypefaceResult)) {
          // The new gate takes the result and the previous req.gate and then replaces req.gate, so
          // gates chain from newest to oldest.
          TypefaceGate gate = new TypefaceGate(typefaceResult, req.gate);
          req.gate = gate;
          Object t = gate.value;
          // getClass() throws NullPointerException on a null typeface value before the cast.
          t.getClass();
          value = (android.graphics.Typeface) t;
        } else {
          Object t = typefaceResult.value;
          t.getClass();
          value = (android.graphics.Typeface) t;
        }
        return value;
      }
      default: {
        BindableQuery query = (BindableQuery) field;
        SQLiteDatabase db = (SQLiteDatabase) a;
        SQLiteCursorDriver driver = (SQLiteCursorDriver) b;
        String editTable = (String) c;
        SQLiteQuery sqLiteQuery = (SQLiteQuery) d;
        // Arguments are bound to the query before the cursor wraps it. requireNonNull throws
        // NullPointerException on a null query.
        query.bindTo(new ProgramBinding(Objects.requireNonNull(sqLiteQuery)));
        return new SQLiteCursor(driver, editTable, sqLiteQuery);
      }
    }
  }
}
