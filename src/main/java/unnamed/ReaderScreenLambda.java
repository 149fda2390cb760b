/*
 * Packs four composable lambda bodies into one class, with the kind byte choosing which one runs.
 * Up to five captured values are held as plain Objects and cast back inside the matching branch.
 * Kinds 2, 3 and 9 each draw a Material3 Button whose click handler is a LibraryActionTask
 * remembered in the composition and rebuilt only when a compared capture changes. Kind 14 forwards
 * its captures to DownloadUiUtils.DownloadStatusItem. Each call returns Unit, and composer must be
 * a Composer and changed an Integer, or the casts throw ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.dorvatix.data.Book;
import com.dorvatix.data.Folder;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.ReadingProgress;


import java.util.Set;

public final class ReaderScreenLambda implements ComposeInvoker {
    /**
     * Picks the branch of invoke; only 2, 3, 9 and 14 have bodies.
     */
    public final byte kind;
    public final Object third;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object fifth;


    @Override
    public final Object invoke(Object composer, Object changed) {
        // kind selects which of the merged lambda bodies runs
        byte kind = this.kind;
        Object empty = ComposerSentinels.EMPTY;
        boolean defaultFlag = false;
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object third = this.third;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 2:
                {
                    CoroutineScope owner = (CoroutineScope) first;
                    Folder folder = (Folder) second;
                    MangaDao dao = (MangaDao) fourth;
                    Context context = (Context) third;
                    MutableState state = (MutableState) fifth;
                    Composer scope = (Composer) composer;
                    int changedBits = (Integer) changed;
                    // When the low two bits equal 2, shouldRun is false, so changed 2 gives false
                    // while 0, 1 and 3 give true. Composer.shouldExecute then decides whether to
                    // draw or skip.
                    boolean shouldRun = (changedBits & 3) != 2 ? true : defaultFlag;
                    int flags = changedBits & 1;
                    Composer impl = scope;
                    if (impl.shouldExecute(shouldRun, flags)) {
                        // The non-short-circuit | runs every changedInstance check on each pass,
                        // so the composer sees the same sequence of comparisons. The MutableState
                        // is not compared.
                        boolean dirty = impl.changedInstance(owner) | impl.changedInstance(folder) | impl.changedInstance(dao) | impl.changedInstance(context);
                        Object cached = impl.rememberedValue();
                        // Rebuilds the handler when a compared capture changed or nothing is
                        // remembered yet, which the EMPTY sentinel signals; otherwise the
                        // remembered task is reused across recompositions.
                        if (dirty || cached == empty) {
                            // The final byte selects the LibraryActionTask variant, 1 here, and
                            // the arguments go in a different order from the captured fields.
                            LibraryActionTask task = new LibraryActionTask(owner, context, folder, dao, state, (byte) 1);
                            impl.updateRememberedValue(task);
                            cached = task;
                        }
                        ButtonKt.Button((Function0) cached, null, false, null, null, null, null, null, null, ComposableParts.folderButtonContent, impl, 805306368, 510);
                    } else {
                        // When skipping, the rest of this group keeps its previous output.
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    CoroutineScope owner = (CoroutineScope) first;
                    BookSyncProcessor processor = (BookSyncProcessor) second;
                    Uri uri = (Uri) fourth;
                    Context context = (Context) third;
                    MutableState state = (MutableState) fifth;
                    Composer scope = (Composer) composer;
                    int changedBits = (Integer) changed;
                    boolean shouldRun = (changedBits & 3) != 2 ? true : defaultFlag;
                    int flags = changedBits & 1;
                    Composer impl = scope;
                    if (impl.shouldExecute(shouldRun, flags)) {
                        boolean dirty = impl.changedInstance(owner) | impl.changedInstance(processor) | impl.changedInstance(uri) | impl.changedInstance(context);
                        Object cached = impl.rememberedValue();
                        if (dirty || cached == empty) {
                            // Variant 0 receives the processor and Uri where variant 1 takes the
                            // folder and DAO.
                            LibraryActionTask task = new LibraryActionTask(owner, context, processor, uri, state, (byte) 0);
                            impl.updateRememberedValue(task);
                            cached = task;
                        }
                        ButtonKt.Button((Function0) cached, null, false, null, null, null, null, null, null, ComposableParts.importButtonContent, impl, 805306368, 510);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    DownloadTask task = (DownloadTask) first;
                    Action action = (Action) fifth;
                    Action action2 = (Action) second;
                    Action action3 = (Action) third;
                    Action action4 = (Action) fourth;
                    Composer scope = (Composer) composer;
                    ((Integer) changed).getClass();
                    DownloadUiUtils.DownloadStatusItem(task, action, action2, action3, action4, scope, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 9:
                {
                    CoroutineScope owner = (CoroutineScope) first;
                    OpdsConnection opdsConnection = (OpdsConnection) second;
                    OpdsConnectionStore folderSource = (OpdsConnectionStore) third;
                    MutableState firstState = (MutableState) fourth;
                    MutableState secondState = (MutableState) fifth;
                    Composer scope = (Composer) composer;
                    int changedBits = (Integer) changed;
                    boolean shouldRun = (changedBits & 3) != 2 ? true : defaultFlag;
                    int flags = changedBits & 1;
                    Composer impl = scope;
                    if (impl.shouldExecute(shouldRun, flags)) {
                        // Only three captures are compared here; neither MutableState takes part.
                        boolean dirty = impl.changedInstance(owner) | impl.changedInstance(opdsConnection) | impl.changedInstance(folderSource);
                        Object cached = impl.rememberedValue();
                        if (dirty || cached == empty) {
                            // Variant 11 takes the store before the connection, the reverse of
                            // their field order.
                            LibraryActionTask task = new LibraryActionTask(owner, folderSource, opdsConnection, firstState, secondState, (byte) 11);
                            impl.updateRememberedValue(task);
                            cached = task;
                        }
                        // Unlike kinds 2 and 3, the button content is a new
                        // composableLambdaInstance wrapping an ActionRenderer of kind 25.
                        ButtonKt.Button((Function0) cached, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-140515207, false, new ActionRenderer((byte) 25)), impl, 805306368, 510);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                // Any kind outside the four handled values throws here.
                throw new IllegalStateException("ReaderScreenLambda kind " + kind + " has no block");
        }
    }




    /**
     * Captures are stored as given; kind comes last and is not checked until invoke runs.
     */
    public ReaderScreenLambda(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
