package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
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

/**
 * One class stands in for many small actions; kind selects the branch in invoke and fixes how
 * first and second are cast, so a kind must always be built with matching argument types.
 */
public final /* synthetic */ class TaskDispatcher implements Action {
    public final /* synthetic */ byte kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public /* synthetic */ TaskDispatcher(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        // Any throwable from a branch is rethrown unchanged and undeclared, so checked exceptions
        // such as PendingIntent.CanceledException from the pre-34 send still reach the caller.
        try {
            switch (this.kind) {
                case 0:
                    ObjectSet objectSet = (ObjectSet) this.first;
                    DrawModifier drawModifier = (DrawModifier) this.second;
                    Object[] objArr = objectSet.keys;
                    long[] jArr = objectSet.metadata;
                    // The final metadata word is a sentinel, so only length + 1 groups of eight
                    // slots are scanned; with fewer than two words there is nothing to visit.
                    int length = jArr.length - 2;
                    // Visit every occupied slot of the set's metadata groups.
                    if (length >= 0) {
                        int i = 0;
                        while (true) {
                            long j = jArr[i];
                            // A group is skipped when every slot's control byte has its high bit
                            // set and the next bit clear, which marks the whole group as empty.
                            if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                                // Every full group has eight slots; the last group gets seven, so
                                // its sentinel byte is never treated as a key.
                                int i2 = 8 - ((~(i - length)) >>> 31);
                                for (int i3 = 0; i3 < i2; i3++) {
                                    // A control byte below 128 marks a full slot; slot i3 of group
                                    // i holds its key at index i * 8 + i3.
                                    if ((255 & j) < 128) {
                                        drawModifier.accept(objArr[(i << 3) + i3]);
                                    }
                                    j >>= 8;
                                }
                                // A group shorter than eight can only be the last one, so the scan
                                // ends there.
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
                    RegexWrapper regexWrapper = (RegexWrapper) this.first;
                    CharSequence sequence = (CharSequence) this.second;
                    Matcher matcher = regexWrapper.pattern.matcher(sequence);
                    return RegexMatches.find(matcher, 0, sequence);
                case 2:
                    return RequestCookies.a((String) this.first, (CookieEncoding) this.second);
                case 3:
                    return ClassifierBase.classify((String) this.first, ClassifierKind.STANDARD, new ClassifierDescriptor[0], new CallbackWrapper((ClassifierCallback) this.second, (byte) 0));
                case 4:
                    return SessionTrackerById.a((SessionTrackerById) this.first, (ApplicationCall) this.second);
                case 5:
                    Bookshelf bookshelf = (Bookshelf) this.first;
                    MutableState mutableState = (MutableState) this.second;
                    // Toggles membership: an id already in the set is removed, any other id is
                    // added. A new set is stored so the state sees a change.
                    mutableState.setValue(((Set) mutableState.getValue()).contains(Long.valueOf(bookshelf.getId())) ? OverrideUtilKt.minus((Set) mutableState.getValue(), Long.valueOf(bookshelf.getId())) : OverrideUtilKt.plus((Set) mutableState.getValue(), Long.valueOf(bookshelf.getId())));
                    return Unit.INSTANCE;
                case 6:
                    Action action = (Action) this.first;
                    // The forced CPU mode and the session fuses are cleared before the action
                    // runs, so the action sees acceleration turned back on.
                    SrCore.INSTANCE.clearForceCpu();
                    SrCore.INSTANCE.getManager().resetSessionFuses();
                    action.invoke();
                    Toast.makeText((Context) this.second, "已恢复加速（GPU/NPU），若再崩溃会再次自动切 CPU", 1).show();
                    return Unit.INSTANCE;
                case 7:
                    Effects_jvmKt.launch((CoroutineScope) this.first, null, null, new ToastCoroutine((Context) this.second, null, (byte) 3), 3);
                    return Unit.INSTANCE;
                case 8:
                    ((VolumeKeysPreferenceHandler) this.first).invoke(((TagWithCount) this.second).getTag().getId());
                    return Unit.INSTANCE;
                case 9:
                    ((TagIdAction) this.first).invoke(((TagWithCount) this.second).getTag().getId());
                    return Unit.INSTANCE;
                case 10:
                    Context context = (Context) this.first;
                    TextClassification textClassification = (TextClassification) this.second;
                    String classifiedText = textClassification.getText();
                    // The request code comes from the text's hash, or 0 for null text, so
                    // different texts get separate PendingIntents. The flags value is
                    // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT.
                    PendingIntent activity = PendingIntent.getActivity(context, classifiedText != null ? classifiedText.hashCode() : 0, textClassification.getIntent(), 201326592);
                    // On API 34 and above the send passes options allowing a background activity
                    // start, and a cancelled intent is only logged.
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
                case 11:
                    Effects_jvmKt.launch((CoroutineScope) this.first, null, CoroutineStart.UNDISPATCHED, new SuspendTaskContinuation((Function1) this.second, null, (byte) 18), 1);
                    return Unit.INSTANCE;
                case 12:
                    Measurable2 measurable2 = (Measurable2) this.first;
                    long j2 = ((FloatValue) ((MutableState) this.second).getValue()).packed;
                    Offset tapPosition = measurable2.getTapPosition();
                    // This packed value is what the method returns when no position can be worked
                    // out, for example with no tap, empty text or no placement.
                    long position = 9205357640488583168L;
                    if (tapPosition != null) {
                        long j4 = tapPosition.packed;
                        AnnotatedString text = measurable2.getText();
                        if (text != null && text.text.length() != 0) {
                            ScaleMode scaleMode = (ScaleMode) measurable2.scaleState.getValue();
                            // A null scale mode maps to -1, which leaves the default position in
                            // place.
                            int i4 = scaleMode == null ? -1 : WhenMappings.$SwitchMap$unnamed$ScaleMode[scaleMode.ordinal()];
                            if (i4 != -1) {
                                long edge;
                                if (i4 == 1 || i4 == 2) {
                                    long j5 = measurable2.getSize().packed;
                                    int i5 = Constants.SHIFT;
                                    // Modes 1 and 2 take the size's high 32 bits and mode 3 the
                                    // low 32 bits; any other mapped value ends in throwNoValue.
                                    edge = j5 >> 32;
                                } else if (i4 != 3) {
                                    Updater.throwNoValue();
                                    return null;
                                } else {
                                    long j6 = measurable2.getSize().packed;
                                    int i6 = Constants.SHIFT;
                                    edge = j6 & 4294967295L;
                                }
                                int intValue = (int) edge;
                                LayoutNode layoutNode = measurable2.node;
                                LayoutPlacement placement = layoutNode != null ? layoutNode.getPlacement() : null;
                                if (placement != null) {
                                    LayoutNode layoutNode2 = measurable2.node;
                                    AnnotatedString annotatedString = layoutNode2 != null ? layoutNode2.layoutText.text : null;
                                    if (annotatedString != null) {
                                        // The offset is clamped to 0..length of the laid-out text
                                        // so the line lookup stays in range.
                                        int coerceIn = ResultKt.coerceIn(measurable2.layout.toOffset(intValue), 0, annotatedString.text.length());
                                        float intBitsToFloat = Float.intBitsToFloat((int) (placement.getPackedPosition(j4) >> 32));
                                        TextLayoutInput input = placement.input;
                                        TextPainter painter = input.painter;
                                        int lineForOffset = painter.getLineForOffset(coerceIn);
                                        float lineLeft = input.getLineLeft(lineForOffset);
                                        float lineRight = input.getLineRight(lineForOffset);
                                        float coerceIn2 = ResultKt.coerceIn(intBitsToFloat, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                        // The tap x is kept only if the limit is zero or it lies
                                        // within half the limit's high 32 bits of the clamped x.
                                        // The result packs clamped x high and the line's vertical
                                        // middle low; a line from 10 to 30 gives y 20.
                                        if (FloatValue.isZero(j2, 0L) || !(Math.abs(intBitsToFloat - coerceIn2) > ((int) (j2 >> 32)) / 2)) {
                                            float lineTop = painter.getLineTop(lineForOffset);
                                            position = (Float.floatToRawIntBits((painter.getLineBottom(lineForOffset) - lineTop) / 2.0f + lineTop) & 4294967295L) | ((long) Float.floatToRawIntBits(coerceIn2) << 32);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return new Offset(position);
                case 13:
                    Context context2 = (Context) this.first;
                    DownloadInfo downloadInfo = (DownloadInfo) this.second;
                    try {
                        // FLAG_ACTIVITY_NEW_TASK is set because the context may not be an
                        // activity; failure to start shows a short toast.
                        context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(downloadInfo.url)).addFlags(268435456));
                    }
                    catch (Exception unused) {
                        Toast.makeText((Context) this.first, "无法打开浏览器", 0).show();
                    }
                    return Unit.INSTANCE;
                case 14:
                    return Url.b((List) this.first, (Url) this.second);
                default:
                    return WebSocketExtensionsConfig.b((WebSocketExtensionFactory) this.first, (Function1) this.second);
            }
        }
        catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
