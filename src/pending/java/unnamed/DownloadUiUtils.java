package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dorvatix.data.MangaDao;
import com.dorvatix.data.MangaDatabase;

import java.util.Arrays;

public abstract class DownloadUiUtils {

    /**
     * Zero or negative sizes print "0 B"; otherwise divide by 1024 up to GB, so 1536 gives "1.5
     * KB" and terabytes stay in GB.
     */
    public static final String formatSize(long j) {
        String str;
        if (j <= 0) {
            str = "0 B";
        } else {
            String[] strArr = {"B", "KB", "MB", "GB"};
            double d = j;
            int i = 0;
            while (true) {
                // The i < 3 cap keeps the index inside the four-unit array.
                if (d >= 1024.0 && i < 3) {
                    d /= 1024.0;
                    i++;
                } else {
                    Object[] objArr = {Double.valueOf(d)};
                    // Uses the default locale, so the decimal separator can be a comma.
                    str = String.format("%.1f", Arrays.copyOf(objArr, objArr.length));
                    String n = StringUtils.n(str, " ", strArr[i]);

                    return n;
                }
            }
        }
        return str;
    }

    public static final void DownloadStatusItem(
            final BookRecord book, Action onRetry, Action onDelete, Action onOpen, Action onClick, Composer composer, int i) {
        LoadPhase phase = book.f;
        Composer composerImpl = (Composer)composer;
        composerImpl.e0(1717018040);
        // Two bits per parameter: the higher bit marks that parameter as changed, the lower one as
        // unchanged, ORed onto the caller's bits.
        int dirty = i | (composerImpl.f(book) ? 4 : 2) | (composerImpl.h(onRetry) ? 32 : 16)
                | (composerImpl.h(onDelete) ? 256 : 128) | (composerImpl.h(onOpen) ? 2048 : 1024)
                | (composerImpl.h(onClick) ? 16384 : 8192);

        // 0x2493 covers the low bit of each of the five parameter pairs; if all are unchanged and
        // skipping is allowed, the body is skipped.
        if (composerImpl.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            long color;
            // Phase ordinals 0 to 4 map to queued, downloading, paused, completed and failed; any
            // other ordinal logs and returns without drawing.
            switch (phase.ordinal()) {
                case 0:
                    // Each branch opens and closes its own group so the slot table stays balanced
                    // whichever color is picked.
                    composerImpl.c0(786913343);
                    color = ((ColorScheme2)composerImpl.j(ColorScheme.a)).A;
                    composerImpl.p(false);
                    break;
                case 1:
                    composerImpl.c0(786904639);
                    color = ((ColorScheme2)composerImpl.j(ColorScheme.a)).a;
                    composerImpl.p(false);
                    break;
                case 2:
                    composerImpl.c0(786906784);
                    color = ((ColorScheme2)composerImpl.j(ColorScheme.a)).j;
                    composerImpl.p(false);
                    break;
                case 3:
                    composerImpl.c0(786909057);
                    color = ((ColorScheme2)composerImpl.j(ColorScheme.a)).f;
                    composerImpl.p(false);
                    break;
                case 4:
                    composerImpl.c0(786911261);
                    color = ((ColorScheme2)composerImpl.j(ColorScheme.a)).w;
                    composerImpl.p(false);
                    break;
                default:
                    composerImpl.c0(786902282);
                    composerImpl.p(false);
                    // Returning here skips the restart-scope registration below, so this item will
                    // not recompose on its own.
                    Logger2.a();

                    return;
            }

            String statusText;
            switch (phase.ordinal()) {
                case 0:
                    statusText = "排队中";
                    break;
                case 1:
                    statusText = "下载中";
                    break;
                case 2:
                    statusText = "已暂停";
                    break;
                case 3:
                    statusText = "已完成";
                    break;
                case 4:
                    statusText = "失败";
                    break;
                default:
                    Logger2.a();

                    return;
            }

            Modifier2 clickModifier = ColorPalette.b;
            Modifier2 fillModifier = Padding.d(clickModifier, 1.0F);
            // A null click handler leaves the card non-clickable; the empty group keeps both
            // branches structurally alike.
            if (onClick != null) {
                composerImpl.c0(786924270);
                // True only when onClick was flagged as changed, which forces a new wrapper.
                boolean clickChanged = (dirty & 0xE000) == 16384;

                Object clickAction = composerImpl.Q();
                if (clickChanged || clickAction == ComposerCompanion.a) {
                    clickAction = new ActionWrapper(onClick, (byte)2);
                    composerImpl.m0(clickAction);
                }

                clickModifier = BackgroundModifiers.h(clickModifier, false, null, (Action)clickAction, 15);
            } else {
                composerImpl.c0(786925152);
            }

            // Closes whichever group the click branch opened.
            composerImpl.p(false);
            CacheFiles.b(fillModifier.e(clickModifier), CornerShapes.b(12.0F), null, null, null, Objects2.N(1558474922, new DownloadItemContent(book, color, onRetry, onDelete, onOpen, statusText), composerImpl),
                    composerImpl, 196608, 28);
        } else {
            composerImpl.W();
        }

        ScopeUpdateScope scope = composerImpl.t();
        if (scope != null) {
            // The restart lambda re-invokes this item with the same arguments when its scope is
            // invalidated.
            scope.d = new ReaderScreenLambda(book, onRetry, onDelete, onOpen, onClick, i, (byte)14);
        }
    }

    public static final void DownloadDialogHost(final Action onDismiss, final SuspendFunction2 snackbar, Composer composer, final int index) {
        onDismiss.getClass();
        Composer composerImpl = (Composer)composer;
        composerImpl.e0(234762007);
        int dirty;
        // Parameter bits are checked only when the caller left them unset, so known caller state
        // is not overwritten.
        if ((index & 6) == 0) {
            dirty = (composerImpl.h(onDismiss) ? 4 : 2) | index;
        } else {
            dirty = index;
        }

        if ((index & 48) == 0) {
            dirty |= composerImpl.h(snackbar) ? 32 : 16;
        }

        // 0x13 equal to 18 means both parameters are unchanged and skipping is allowed.
        if (composerImpl.T(dirty & 1, (dirty & 0x13) != 18)) {
            boolean dismissChanged = (dirty & 0b1110) == 4;
            Object dismissAction = composerImpl.Q();
            WebDavUploader empty = ComposerCompanion.a;
            if (dismissChanged || dismissAction == empty) {
                dismissAction = new ActionWrapper(onDismiss, (byte)3);
                composerImpl.m0(dismissAction);
            }

            ColorTokenLoader.PreferenceBackHandler(false, (Action)dismissAction, composerImpl, 0, 1);
            MutableState downloads = FlowBuilders.j(BookEventBus.e, composerImpl, 0);
            // Each remembered state is created once and reused across recompositions in this fixed
            // order; reordering these reads would swap the values.
            Object remembered = composerImpl.Q();
            if (remembered == empty) {
                remembered = TimeoutKt.F(null);
                composerImpl.m0(remembered);
            }

            MutableState selectedBook = (MutableState)remembered;
            remembered = composerImpl.Q();
            if (remembered == empty) {
                remembered = TimeoutKt.F(Boolean.FALSE);
                composerImpl.m0(remembered);
            }

            MutableState firstDialogVisible = (MutableState)remembered;
            remembered = composerImpl.Q();
            if (remembered == empty) {
                remembered = TimeoutKt.F(Boolean.FALSE);
                composerImpl.m0(remembered);
            }

            MutableState secondDialogVisible = (MutableState)remembered;
            remembered = composerImpl.Q();
            if (remembered == empty) {
                remembered = TimeoutKt.F(0);
                composerImpl.m0(remembered);
            }

            MutableState count = (MutableState)remembered;
            Context context = (Context)composerImpl.j(AndroidCompositionLocals_androidKt.b);
            remembered = composerImpl.Q();
            if (remembered == empty) {
                // The database DAO is obtained once per composition lifetime, using the current
                // context.
                remembered = MangaDatabase.Companion.getDatabase(context).mangaDao();
                composerImpl.m0(remembered);
            }

            MangaDao dao = (MangaDao)remembered;
            DeleteIcons.d(null, Objects2.N(-1240913453, new DownloadListLambda(onDismiss, dao, downloads, firstDialogVisible, count, secondDialogVisible, (byte)3), composerImpl), null, null, null, 0, 0L,
                    0L, null, Objects2.N(-374992984, new ChapterLoader(downloads, snackbar, selectedBook, (byte)0), composerImpl), composerImpl, 805306416, 509);
            BookRecord book = (BookRecord)selectedBook.getValue();
            // The detail dialog shows only while a book is selected; resetting the selection
            // closes it.
            if (book == null) {
                composerImpl.c0(1591670974);
                composerImpl.p(false);
            } else {
                composerImpl.c0(1591670975);
                Object dialogAction = composerImpl.Q();
                if (dialogAction == empty) {
                    dialogAction = new StateResetAction(selectedBook, (byte)17);
                    composerImpl.m0(dialogAction);
                }

                PreferenceUtils.a((Action)dialogAction, Objects2.N(-775746767, new ComposeLambda2(book, selectedBook, (byte)25), composerImpl), null,
                        Objects2.N(-1248982417, new UiActionLambda(selectedBook, (byte)12), composerImpl), BackgroundModifiers.p,
                        Objects2.N(-1958835892, new BookDetailText(book, (byte)0), composerImpl), null, 0L, 0L, 0L, 0L, null, composerImpl, 1772598,
                        16276);
                composerImpl.p(false);
            }

            // Each dialog is driven by its own flag, and the dismiss action resets that flag.
            if ((Boolean)firstDialogVisible.getValue()) {
                composerImpl.c0(1593028713);
                Object dialogAction = composerImpl.Q();
                if (dialogAction == empty) {
                    dialogAction = new StateResetAction(firstDialogVisible, (byte)19);
                    composerImpl.m0(dialogAction);
                }

                PreferenceUtils.a((Action)dialogAction, Objects2.N(-1319828444, new UiActionLambda(firstDialogVisible, (byte)13), composerImpl), null,
                        Objects2.N(-1475808986, new UiActionLambda(firstDialogVisible, (byte)14), composerImpl), BackgroundModifiers.t, BackgroundModifiers.u, null, 0L, 0L, 0L, 0L, null, composerImpl,
                        1772598, 16276);
                composerImpl.p(false);
            } else {
                composerImpl.c0(1593891691);
                composerImpl.p(false);
            }

            if ((Boolean)secondDialogVisible.getValue()) {
                composerImpl.c0(1593930069);
                Object dialogAction = composerImpl.Q();
                if (dialogAction == empty) {
                    dialogAction = new StateResetAction(secondDialogVisible, (byte)16);
                    composerImpl.m0(dialogAction);
                }

                PreferenceUtils.a((Action)dialogAction, Objects2.N(233473613, new UiActionLambda(secondDialogVisible, (byte)10), composerImpl), null, null, BackgroundModifiers.w,
                        Objects2.N(-847623790, new UiActionLambda(count, (byte)11), composerImpl), null, 0L, 0L, 0L, 0L, null, composerImpl, 1769526, 16284);
                composerImpl.p(false);
            } else {
                composerImpl.c0(1594227979);
                composerImpl.p(false);
            }
        } else {
            composerImpl.W();
        }

        ScopeUpdateScope scope = composerImpl.t();
        if (scope != null) {
            // Re-registers this host with the original arguments for restart after invalidation.
            scope.d = new DownloadDialogRestart(onDismiss, snackbar, index, (byte)0);
        }
    }
}
