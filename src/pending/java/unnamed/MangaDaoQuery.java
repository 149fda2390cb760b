/*
 * Binds a text and an id to one MangaDao_Impl call so the call can run later as a function of a
 * DatabaseConnection. mode selects among eleven calls, and every value from 10 up, as well as
 * every negative byte, runs runUpdateBookCustomCover. The two constructors differ only in
 * parameter order, so (id, text) and (text, id) build the same object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.dorvatix.data.MangaDao_Impl;

// Runs one MangaDao_Impl statement with a string and an id; mode selects the statement.
public final class MangaDaoQuery implements Function1 {
    public final byte                        mode;
    public final String                      text;
    public final long                        id;

    public MangaDaoQuery(long id, String text, byte mode) {
        this.mode = mode;
        this.id = id;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts the argument to DatabaseConnection and returns the DAO result
        // unchanged. An argument of another type fails the cast.
        switch (this.mode) {
            case 0:
                return MangaDao_Impl.runPreinsertProgressIfAbsent(this.text, this.id, (DatabaseConnection) obj);
            case 1:
                return MangaDao_Impl.renameTag2(this.text, this.id, (DatabaseConnection) obj);
            case 2:
                return MangaDao_Impl.runRunHideProgress(this.text, this.id, (DatabaseConnection) obj);
            case 3:
                return MangaDao_Impl.rehomeBookToLocal2(this.text, this.id, (DatabaseConnection) obj);
            case 4:
                return MangaDao_Impl.updateBookTitle2(this.text, this.id, (DatabaseConnection) obj);
            case 5:
                return MangaDao_Impl.queryProgress(this.text, this.id, (DatabaseConnection) obj);
            case 6:
                return MangaDao_Impl.queryAnimDialogChoice(this.text, this.id, (DatabaseConnection) obj);
            case 7:
                return MangaDao_Impl.updateBookCoverPath2(this.text, this.id, (DatabaseConnection) obj);
            case 8:
                return MangaDao_Impl.updateBookCustomCoverPath2(this.text, this.id, (DatabaseConnection) obj);
            case 9:
                return MangaDao_Impl.runDeleteProgress(this.text, this.id, (DatabaseConnection) obj);
            default:
                return MangaDao_Impl.runUpdateBookCustomCover(this.text, this.id, (DatabaseConnection) obj);
        }
    }

    /**
     * Sets the same three fields as the other constructor. Because the long and the String take
     * different positions, the two overloads do not clash.
     */
    public MangaDaoQuery(String text, long id, byte mode) {
        this.mode = mode;
        this.text = text;
        this.id = id;
    }
}
