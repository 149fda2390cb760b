/*
 * Renders a composable confirmation message giving the book count and the maximum size in
 * megabytes. The message says the size exceeds 128 MB and asks whether to continue downloading
 * locally. Both numbers are fixed at construction. The type byte selects a branch, but every
 * branch renders the same text, so any type gives the same output.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class DownloadConfirmContent implements ComposeInvoker {
    public final int bookCount;
    public final byte type;

    public DownloadConfirmContent(int bookCount, int sizeMb, byte type) {
        this.type = type;
        this.bookCount = bookCount;
        this.sizeMb = sizeMb;
    }

    public final int sizeMb;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        int i = this.sizeMb;
        int i2 = this.bookCount;
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // When the low two flag bits equal 2, the composer may skip, which keeps the text
                // emitted earlier.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = composer;
                if (!composerImpl.shouldExecute(z, intValue & 1)) {
                    composerImpl.skipToGroupEnd();
                    break;
                } else {
                    // Only the message and the composer carry values here; the other arguments are
                    // placeholders. For example, with 400 books and 512 MB the text reads 共 400
                    // 本，最大约 512 MB（超过 128 MB）。继续下载到本地？
                    ActionButton.Text("共 " + i2 + " 本，最大约 " + i + " MB（超过 128 MB）。继续下载到本地？", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070);
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                Composer composerImpl2 = composer2;
                if (!composerImpl2.shouldExecute(z, intValue2 & 1)) {
                    composerImpl2.skipToGroupEnd();
                    break;
                } else {
                    ActionButton.Text("共 " + i2 + " 本，最大约 " + i + " MB（超过 128 MB）。继续下载到本地？", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 131070);
                    break;
                }
        }
        return unit;
    }
}
