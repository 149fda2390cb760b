package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The body of a download's card in the download list (DownloadUiUtils.DownloadStatusItem): title,
 * status in its colour, progress and the retry, open and delete buttons, drawn by
 * DownloadUi.ItemContent.
 */
public final class DownloadItemContent implements Function3 {
    public final DownloadTask book;
    public final long color;
    public final Action onRetry;
    public final Action onDelete;
    public final Action onOpen;
    public final String statusText;

    public DownloadItemContent(DownloadTask book, long color, Action onRetry, Action onDelete, Action onOpen, String statusText) {
        this.book = book;
        this.color = color;
        this.onRetry = onRetry;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.statusText = statusText;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Bits 16 and 1: skip only when nothing changed and skipping is allowed.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            DownloadUi.ItemContent(book, color, onRetry, onDelete, onOpen, statusText, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
