/*
 * Composable content lambda that shows a bookshelf's name as 13 sp text. It receives the composer
 * and the changed-flags integer as its two arguments. It either emits the text or skips its group
 * when nothing requires the body to run again. Both kind values render the same way.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import com.dorvatix.data.Bookshelf;

public final class BookshelfTitle implements ComposeInvoker {
    public final byte kind;
    public final Bookshelf bookshelf;

    public BookshelfTitle(Bookshelf bookshelf, byte b) {
            this.kind = b;
        this.bookshelf = bookshelf;
    }

    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object obj, Object obj2) {
            byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        Bookshelf bookshelf = this.bookshelf;
        switch (b) {
            case 0:
                Composer composerScope = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Composer composerImpl = composerScope;
                // Compose changed-flag check: (flags & 3) == 2 marks the arguments as unchanged,
                // and the composer decides together with the low flag bit whether the body must
                // run. When it need not, skipToGroupEnd keeps the earlier output.
                if (composerImpl.shouldExecute((intValue & 3) != 2 ? true : z, intValue & 1)) {
                    ActionButton.Text(bookshelf.getName(), null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            default:
                Composer composerScope2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Composer composerImpl2 = composerScope2;
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2 ? true : z, intValue2 & 1)) {
                    ActionButton.Text(bookshelf.getName(), null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl2, 3072, 0, 131062);
                    break;
                } else {
                    composerImpl2.skipToGroupEnd();
                    break;
                }
        }
            // Unit is returned on every path because callers use this object as a Kotlin function
            // value.
            return unit;
    }
}
