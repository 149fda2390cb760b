package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.dorvatix.data.MangaDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The top bar of the download list (DownloadUiUtils.DownloadDialogHost, kind 3), drawn by
 * DownloadUi.ListTopBar: back, the clean-up of downloads whose file is gone, and clearing the list.
 */
public final class DownloadListLambda implements Function2 {
    public final Action onDismiss;
    public final MangaDao dao;
    public final State downloads;
    public final MutableState clearDialogVisible;
    public final MutableState removedCount;
    public final MutableState removedDialogVisible;
    public final byte kind;

    public DownloadListLambda(Action onDismiss, MangaDao dao, State downloads, MutableState clearDialogVisible,
            MutableState removedCount, MutableState removedDialogVisible, byte kind) {
        this.onDismiss = onDismiss;
        this.dao = dao;
        this.downloads = downloads;
        this.clearDialogVisible = clearDialogVisible;
        this.removedCount = removedCount;
        this.removedDialogVisible = removedDialogVisible;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            DownloadUi.ListTopBar(onDismiss, dao, downloads, clearDialogVisible, removedCount, removedDialogVisible, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
