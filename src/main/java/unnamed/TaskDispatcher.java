/*
 * Holds one deferred task and its two inputs, and runs that task when invoke() is called; kind
 * picks the task, and first and second are cast to whatever that kind expects. Tasks include
 * visiting every element of a ScatterSet, finding a regex match, toggling a bookshelf id in a set
 * state, re-enabling accelerated super-resolution, sending a text classification's intent and
 * opening a download URL. A kind with no branch does nothing and returns Unit. Any Throwable is
 * rethrown unchanged through sneakyThrow, so checked exceptions escape without a throws clause.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.SetsKt;
import kotlin.text.Regex;
import androidx.collection.ScatterSet;
import kotlinx.coroutines.CoroutineScope;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;
import android.widget.Toast;

import com.dorvatix.data.Bookshelf;
import com.dorvatix.data.TagWithCount;
import com.dorvatix.sr.SrCore;

import io.ktor.http.CookieEncoding;
import io.ktor.http.Url;
import io.ktor.server.application.ApplicationCall;
import io.ktor.server.request.RequestCookies;
import io.ktor.server.sessions.SessionTrackerById;
import io.ktor.websocket.WebSocketExtensionFactory;
import io.ktor.websocket.WebSocketExtensionsConfig;

import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

public final /* synthetic */ class TaskDispatcher implements Action {
    public final /* synthetic */ byte kind;
    /**
     * Its type depends on kind, and a mismatch fails with ClassCastException inside invoke.
     */
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public /* synthetic */ TaskDispatcher(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    ScatterSet objectSet = (ScatterSet) this.first;
                    Function1 drawModifier = (Function1) this.second;
                    Object[] objArr = objectSet.elements;
                    long[] jArr = objectSet.metadata;
                    // The scan runs i from 0 to length inclusive, so the last metadata word is
                    // never read.
                    int length = jArr.length - 2;
                    // Visit every occupied slot of the set's metadata groups.
                    if (length >= 0) {
                        int i = 0;
                        while (true) {
                            long j = jArr[i];
                            // A word for which this mask test yields every mask bit is skipped
                            // whole; any other word is scanned one byte per slot.
                            if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                                // i2 is 8 for each group before the last and 7 for the last one.
                                // With length 2, i = 0 gives ~(-2) >>> 31 = 0, so 8 slots; i = 2
                                // gives ~0 >>> 31 = 1, so 7 slots.
                                int i2 = 8 - ((~(i - length)) >>> 31);
                                for (int i3 = 0; i3 < i2; i3++) {
                                    // A low byte below 128 marks an occupied slot, and its element
                                    // sits at group*8 + slot; for example, i = 2 and i3 = 3 read
                                    // objArr[19].
                                    if ((255 & j) < 128) {
                                        drawModifier.invoke(objArr[(i << 3) + i3]);
                                    }
                                    j >>= 8;
                                }
                                // Only the last group scans fewer than 8 slots, so this ends the
                                // scan after it.
                                if (i2 != 8) {
                                    break;
                                }
                            }
                            if (i == length) {
                                break;
                            }
                            i++;
                        }
                    }
                    return Unit.INSTANCE;
                case 1:
                    Regex regexWrapper = (Regex) this.first;
                    CharSequence sequence = (CharSequence) this.second;
                    // Searches from index 0 and returns the first MatchResult, or null when
                    // nothing matches.
                    return regexWrapper.find(sequence, 0);
                case 5:
                    Bookshelf bookshelf = (Bookshelf) this.first;
                    MutableState mutableState = (MutableState) this.second;
                    // Stores a new set rather than changing the current one, so state readers see
                    // a new value: with {3, 7} and id 7 the result is {3}, and with id 5 it is {3,
                    // 7, 5}.
                    mutableState.setValue(((Set) mutableState.getValue()).contains(Long.valueOf(bookshelf.getId())) ? SetsKt.minus((Set) mutableState.getValue(), Long.valueOf(bookshelf.getId())) : SetsKt.plus((Set) mutableState.getValue(), Long.valueOf(bookshelf.getId())));
                    return Unit.INSTANCE;
                case 6:
                    Function0 action = (Function0) this.first;
                    // The forced-CPU flag and the manager's session fuses are cleared before the
                    // callback runs, so the callback sees acceleration enabled again. The long
                    // toast then says GPU/NPU acceleration is back and that another crash will
                    // switch to CPU again.
                    SrCore.INSTANCE.clearForceCpu();
                    SrCore.INSTANCE.getManager().resetSessionFuses();
                    action.invoke();
                    Toast.makeText((Context) this.second, "已恢复加速（GPU/NPU），若再崩溃会再次自动切 CPU", 1).show();
                    return Unit.INSTANCE;
                case 8:
                    ((VolumeKeysPreferenceHandler) this.first).invoke(((TagWithCount) this.second).getTag().getId());
                    return Unit.INSTANCE;
                case 10:
                    Context context = (Context) this.first;
                    TextClassification textClassification = (TextClassification) this.second;
                    String classifiedText = textClassification.getText();
                    // The request code is the text's hash, or 0 when there is no text. Flags
                    // 201326592 are FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE.
                    PendingIntent activity = PendingIntent.getActivity(context, classifiedText != null ? classifiedText.hashCode() : 0, textClassification.getIntent(), 201326592);
                    // From API 34 the send carries options that allow a background activity start,
                    // and a CanceledException is only logged. Before 34, send() failures reach the
                    // outer catch and are rethrown.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            ActivityOptions makeBasic = ActivityOptions.makeBasic();
                            activity.send(ActivityOptionsHelper.allowBackgroundStart(makeBasic).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                        }
                    } else {
                        activity.send();
                    }
                    return Unit.INSTANCE;
                case 13:
                    Context context2 = (Context) this.first;
                    DownloadInfo downloadInfo = (DownloadInfo) this.second;
                    try {
                        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets a non-Activity context
                        // start the browser. Any failure, including a bad URL or no app to handle
                        // it, shows a short toast saying the browser could not be opened.
                        context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(downloadInfo.url)).addFlags(268435456));
                    }
                    catch (Exception unused) {
                        Toast.makeText((Context) this.first, "无法打开浏览器", 0).show();
                    }
                    return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable itself is thrown. The
        // RuntimeException return type only lets callers write throw, and this method never
        // returns.
        throw (T) thrown;
    }
}
