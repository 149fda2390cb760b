package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The text of the selected download's detail dialog (DownloadUiUtils.DownloadDialogHost, kind 0),
 * drawn by DownloadUi.DetailText: source, local file, size and the error of a failed download.
 */
public final class BookDetailText implements Function2 {
    public final DownloadTask book;
    public final byte kind;

    public BookDetailText(DownloadTask book, byte kind) {
        this.book = book;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            DownloadUi.DetailText(book, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
