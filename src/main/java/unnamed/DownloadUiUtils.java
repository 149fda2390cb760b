/*
 * Renders the download manager's UI in Compose. formatSize turns a byte count into a short label,
 * DownloadStatusItem draws one task as a card whose accent colour and status label follow the
 * task's status ordinal, and DownloadDialogHost hosts the whole screen. The host collects
 * BookEventBus.tasks as state and remembers the selected task, two dialog flags, a counter and a
 * MangaDao. It hands these to the scaffold's lambdas, then shows up to three alert dialogs driven
 * by those states. Both composables compute change bits, skip when nothing changed, and register a
 * lambda that re-invokes them with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dorvatix.data.MangaDao;
import com.dorvatix.data.MangaDatabase;

import java.util.Arrays;
import androidx.compose.foundation.layout.SizeKt;

public abstract class DownloadUiUtils {

    /**
     * Divides by 1024 until the value drops below 1024 or reaches GB, then prints one decimal with
     * String.format, which uses the default locale's decimal separator. For example, 1536 becomes
     * 1.5 and prints as "1.5 KB", and 3 * 1024^4 bytes stops at GB as "3072.0 GB".
     */
    public static final String formatSize(long j) {
        String str;
        // Zero and negative sizes get the same fixed label and never enter the loop.
        if (j <= 0) {
            str = "0 B";
        } else {
            String[] strArr = {"B", "KB", "MB", "GB"};
            double d = j;
            int i = 0;
            while (true) {
                // The i < 3 test caps the index at the last unit, so strArr[i] never runs past
                // "GB" however large the input is.
                if (d >= 1024.0 && i < 3) {
                    d /= 1024.0;
                    i++;
                } else {
                    Object[] objArr = {Double.valueOf(d)};
                    str = String.format("%.1f", Arrays.copyOf(objArr, objArr.length));
                    String n = str + " " + strArr[i];

                    return n;
                }
            }
        }
        return str;
    }

    /**
     * Draws one task as a card. The int carries the caller's change bits, which are merged with
     * this call's own comparisons of the five parameters.
     */
    public static final void DownloadStatusItem(
            final DownloadTask book, Action onRetry, Action onDelete, Action onOpen, Action onClick, Composer composer, int i) {
        DownloadStatus2 phase = book.status;
        Composer composerImpl = composer;
        composerImpl = composerImpl.startRestartGroup(1717018040);
        // Each parameter gets a pair of bits. The upper bit (4, 32, 256, 2048, 16384) is set when
        // the composer reports a change, and the lower bit (2, 16, 128, 1024, 8192) otherwise.
        int dirty = i | (composerImpl.changed(book) ? 4 : 2) | (composerImpl.changedInstance(onRetry) ? 32 : 16)
                | (composerImpl.changedInstance(onDelete) ? 256 : 128) | (composerImpl.changedInstance(onOpen) ? 2048 : 1024)
                | (composerImpl.changedInstance(onClick) ? 16384 : 8192);

        // 0x2493 masks the five "unchanged" bits plus bit 0. The body is skipped only when the
        // result is 9362, meaning every parameter reported unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            long color;
            // Ordinals 0 to 4 map to the outline, primary, tertiary, secondary and error colours
            // of the current Material colour scheme. Each branch opens its own replace-group key,
            // so a status change swaps the group rather than misaligning the slots of the others.
            switch (phase.ordinal()) {
                case 0:
                    composerImpl.startReplaceGroup(786913343);
                    color = LibraryUi.outline(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                    composerImpl.endReplaceGroup();
                    break;
                case 1:
                    composerImpl.startReplaceGroup(786904639);
                    color = LibraryUi.primary(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                    composerImpl.endReplaceGroup();
                    break;
                case 2:
                    composerImpl.startReplaceGroup(786906784);
                    color = LibraryUi.tertiary(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                    composerImpl.endReplaceGroup();
                    break;
                case 3:
                    composerImpl.startReplaceGroup(786909057);
                    color = LibraryUi.secondary(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                    composerImpl.endReplaceGroup();
                    break;
                case 4:
                    composerImpl.startReplaceGroup(786911261);
                    color = LibraryUi.error(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                    composerImpl.endReplaceGroup();
                    break;
                default:
                    composerImpl.startReplaceGroup(786902282);
                    composerImpl.endReplaceGroup();
                    if (true) throw new NoWhenBranchMatchedException();

                    return;
            }

            String statusText;
            // The labels follow the same ordinal order: queued, downloading, paused, completed,
            // failed. As in the colour switch, any other ordinal throws.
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
                    if (true) throw new NoWhenBranchMatchedException();

                    return;
            }

            Modifier clickModifier = Modifier.Companion;
            Modifier fillModifier = SizeKt.fillMaxWidth(clickModifier, 1.0F);
            // The click wrapper is remembered. It is rebuilt when onClick's bits under mask 0xE000
            // read 16384, which means changed, or when the slot is still empty.
            if (onClick != null) {
                composerImpl.startReplaceGroup(786924270);
                boolean clickChanged = (dirty & 0xE000) == 16384;

                Object clickAction = composerImpl.rememberedValue();
                if (clickChanged || clickAction == Composer.Companion.getEmpty()) {
                    clickAction = new TaggedInvokeWrapper(onClick, (byte)2);
                    composerImpl.updateRememberedValue(clickAction);
                }

                clickModifier = ModifierBridgesKt.labelledClickable(clickModifier, false, null, (Function0)clickAction, 15);
            } else {
                // The null branch opens a group under a different key, so both branches can close
                // with the shared endReplaceGroup below.
                composerImpl.startReplaceGroup(786925152);
            }

            composerImpl.endReplaceGroup();
            // When onClick is null, clickModifier is still the bare Modifier and the card only
            // fills the width. The content lambda receives the computed colour and status label
            // along with the retry, delete and open actions.
            LibraryUi.Card(fillModifier.then(clickModifier), LibraryUi.roundedShape(12.0F), ComposableLambdaKt.rememberComposableLambda(1558474922, true, new DownloadItemContent(book, color, onRetry, onDelete, onOpen, statusText), composerImpl, 54),
                    composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda re-invokes this item with the same arguments when its scope is
            // invalidated.
            // Slot order of the plain constructor: first book, second onDelete, third onOpen, fourth
            // onClick, fifth onRetry, as kind 14 reads them.
            scope.updateScope(new ReaderScreenLambda(book, onDelete, onOpen, onClick, onRetry, (byte)14));
        }
    }

    /**
     * Hosts the downloads screen. Unlike DownloadStatusItem, it computes a parameter's bits only
     * when the caller left them at zero (index & 6 for onDismiss, index & 48 for snackbar).
     */
    public static final void DownloadDialogHost(final Action onDismiss, final Function2 snackbar, Composer composer, final int index) {
        // Throws a NullPointerException straight away when onDismiss is null.
        onDismiss.getClass();
        Composer composerImpl = composer;
        composerImpl = composerImpl.startRestartGroup(234762007);
        int dirty;
        if ((index & 6) == 0) {
            dirty = (composerImpl.changedInstance(onDismiss) ? 4 : 2) | index;
        } else {
            dirty = index;
        }

        if ((index & 48) == 0) {
            dirty |= composerImpl.changedInstance(snackbar) ? 32 : 16;
        }

        // 0x13 covers bit 0 and the low bit of each parameter's pair. A result of 18 means both
        // parameters reported unchanged (2 and 16) and the force bit is clear, so the body may
        // skip.
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Bits 1 to 3 hold onDismiss's state. A value of 4 means it changed, so the dismiss
            // wrapper is rebuilt.
            boolean dismissChanged = (dirty & 0b1110) == 4;
            Object dismissAction = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (dismissChanged || dismissAction == empty) {
                dismissAction = new TaggedInvokeWrapper(onDismiss, (byte)3);
                composerImpl.updateRememberedValue(dismissAction);
            }

            // System back goes through the same remembered dismiss wrapper that the screen uses.
            BackHandlerKt.BackHandler(false, (Function0)dismissAction, composerImpl, 0, 1);
            State downloads = SnapshotStateKt.collectAsState(BookEventBus.tasks, null, composerImpl, 0, 1);
            // Each rememberedValue call reads the next slot. These remember blocks must keep this
            // order and must not become conditional, or one state would receive another's stored
            // value.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }

            MutableState selectedBook = (MutableState)remembered;
            remembered = composerImpl.rememberedValue();
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }

            MutableState firstDialogVisible = (MutableState)remembered;
            remembered = composerImpl.rememberedValue();
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }

            MutableState secondDialogVisible = (MutableState)remembered;
            remembered = composerImpl.rememberedValue();
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }

            MutableState count = (MutableState)remembered;
            Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            remembered = composerImpl.rememberedValue();
            if (remembered == empty) {
                // The DAO is looked up once, from the context of the first composition, and reused
                // after that.
                remembered = MangaDatabase.Companion.getDatabase(context).mangaDao();
                composerImpl.updateRememberedValue(remembered);
            }

            MangaDao dao = (MangaDao)remembered;
            // The top lambda gets the dismiss action, the DAO, the task list, the first dialog
            // flag, the counter and the second dialog flag. The body lambda gets the task list,
            // the snackbar and the selectedBook state.
            LibraryUi.Scaffold(ComposableLambdaKt.rememberComposableLambda(-1240913453, true, new DownloadListLambda(onDismiss, dao, downloads, firstDialogVisible, count, secondDialogVisible, (byte)3), composerImpl, 54),
                    ComposableLambdaKt.rememberComposableLambda(-374992984, true, new ChapterLoader(downloads, snackbar, selectedBook, (byte)0), composerImpl, 54), composerImpl, 0);
            // A non-null selection opens the detail dialog for that task. Its dismiss action is
            // built once around selectedBook and kept for later compositions.
            DownloadTask book = (DownloadTask)selectedBook.getValue();
            if (book == null) {
                composerImpl.startReplaceGroup(1591670974);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1591670975);
                Object dialogAction = composerImpl.rememberedValue();
                if (dialogAction == empty) {
                    dialogAction = new StateResetAction(selectedBook, (byte)17);
                    composerImpl.updateRememberedValue(dialogAction);
                }

                LibraryUi.AlertDialog((Action)dialogAction, ComposableLambdaKt.rememberComposableLambda(-775746767, true, new ComposeLambda2(book, selectedBook, (byte)25), composerImpl, 54),
                        ComposableLambdaKt.rememberComposableLambda(-1248982417, true, new UiActionLambda(selectedBook, (byte)12), composerImpl, 54), new ToolbarButtonRenderer((byte)16),
                        ComposableLambdaKt.rememberComposableLambda(-1958835892, true, new BookDetailText(book, (byte)0), composerImpl, 54), composerImpl,
                        0);
                composerImpl.endReplaceGroup();
            }

            // While the first flag is true, a dialog is shown whose two button lambdas and dismiss
            // action are all built over firstDialogVisible.
            if ((Boolean)firstDialogVisible.getValue()) {
                composerImpl.startReplaceGroup(1593028713);
                Object dialogAction = composerImpl.rememberedValue();
                if (dialogAction == empty) {
                    dialogAction = new StateResetAction(firstDialogVisible, (byte)19);
                    composerImpl.updateRememberedValue(dialogAction);
                }

                LibraryUi.AlertDialog((Action)dialogAction, ComposableLambdaKt.rememberComposableLambda(-1319828444, true, new UiActionLambda(firstDialogVisible, (byte)13), composerImpl, 54),
                        ComposableLambdaKt.rememberComposableLambda(-1475808986, true, new UiActionLambda(firstDialogVisible, (byte)14), composerImpl, 54), new ToolbarButtonRenderer((byte)17), new ToolbarButtonRenderer((byte)18), composerImpl,
                        0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1593891691);
                composerImpl.endReplaceGroup();
            }

            if ((Boolean)secondDialogVisible.getValue()) {
                composerImpl.startReplaceGroup(1593930069);
                Object dialogAction = composerImpl.rememberedValue();
                if (dialogAction == empty) {
                    dialogAction = new StateResetAction(secondDialogVisible, (byte)16);
                    composerImpl.updateRememberedValue(dialogAction);
                }

                // In this dialog the third lambda slot is null, and the last lambda is built over
                // count rather than the visibility flag.
                LibraryUi.AlertDialog((Action)dialogAction, ComposableLambdaKt.rememberComposableLambda(233473613, true, new UiActionLambda(secondDialogVisible, (byte)10), composerImpl, 54), null, new ToolbarButtonRenderer((byte)19),
                        ComposableLambdaKt.rememberComposableLambda(-847623790, true, new UiActionLambda(count, (byte)11), composerImpl, 54), composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1594227979);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda passes the original index, not the dirty bits computed above.
            scope.updateScope(new DownloadDialogRestart(onDismiss, snackbar, index, (byte)0));
        }
    }
}
