/*
 * Moves the reader to the next volume when the current one is finished and seamless switching is
 * on. invoke is called with no arguments and returns TRUE only when it has launched a switch,
 * otherwise FALSE. It reads the reader config, the volume list, the last switch time and the
 * current title. It finds the current volume in the list, picks the entry after it, stamps the
 * switch time, and launches NextVolumeLauncher in the given scope. Every other captured field is
 * only handed on to that launcher.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.dorvatix.App;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.ReaderConfig;

import java.util.Iterator;
import java.util.List;

public final class SeamlessNextChapterAction implements Function0 {
    public final MutableState readerConfigState;
    public final MutableState chaptersState;
    /**
     * Holds an elapsedRealtime value in milliseconds. It is compared against and written by invoke
     * to throttle switches.
     */
    public final MutableState lastSwitchTimeState;
    public final MutableState currentChapterTitleState;
    public final Context context;
    public final ReaderSession navigator;
    public final MutableState bookState;
    public final MutableState progressState;
    public final OrientationLock orientationLock;
    public final MutableState scrollState;
    public final MutableState zoomState;
    public final MutableState fontState;
    public final MutableState themeState;
    public final SharedPreferences prefs;
    /**
     * Not read here, only forwarded to the launcher along with the other states.
     */
    public final boolean seamless;
    public final MutableState readingState;
    public final MangaDao mangaDao;
    public final MutableState bookmarkState;
    public final MutableState historyState;
    public final ComposeInvoker delegate;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState selectionState;
    public final MutableState downloadState;
    public final MutableState sortState;
    public final IntProperty filterState;
    public final MutableState onVolumeChanged;
    public final ActionCallback2 uiState;
    public final MutableState resultFlow;
    public final MutableState tabState;
    public final Function0 onAction;
    public final MutableState repository;
    public final MutableState cursorState;
    public final MutableState timerState;
    public final MutableState progressBarState;
    public final ActionCallback2 visibleState;
    public final MutableState eventFlow;
    public final App app;
    public final MutableState sessionState;
    public final IntProperty onPageChanged;
    public final IntProperty onLoaded;
    public final FloatState2 zoomFloat;
    public final IntProperty listener;
    public final MutableState modeState;
    public final MutableState pendingState;
    public final Activity activity;
    public final MutableState restoreState;
    public final MutableState countState;
    /**
     * Scope in which the next-volume coroutine is launched. It is also passed to the launcher
     * itself.
     */
    public final CoroutineScope scope;

    /**
     * All fifty arguments are stored unchanged.
     */
    public SeamlessNextChapterAction(CoroutineScope coroutineContextOwner, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Context context, ReaderSession readerSession, MutableState mutableState5, MutableState mutableState6, OrientationLock orientationLock, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, SharedPreferences sharedPreferences, boolean z, MutableState mutableState11, MangaDao mangaDao, MutableState mutableState12, MutableState mutableState13, ComposeInvoker composeInvoker, MutableState mutableState14, MutableState mutableState15, MutableState mutableState16, MutableState mutableState17, MutableState mutableState18, IntProperty intProperty, MutableState mutableState19, ActionCallback2 actionCallback2, MutableState mutableState20, MutableState mutableState21, Function0 actionCallback, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25, ActionCallback2 actionCallback22, MutableState mutableState26, App app, MutableState mutableState27, IntProperty intProperty2, IntProperty intProperty3, FloatState2 floatState2, IntProperty intProperty4, MutableState mutableState28, MutableState mutableState29, Activity activity, MutableState mutableState30, MutableState mutableState31) {
        this.scope = coroutineContextOwner;
        this.readerConfigState = mutableState;
        this.chaptersState = mutableState2;
        this.lastSwitchTimeState = mutableState3;
        this.currentChapterTitleState = mutableState4;
        this.context = context;
        this.navigator = readerSession;
        this.bookState = mutableState5;
        this.progressState = mutableState6;
        this.orientationLock = orientationLock;
        this.scrollState = mutableState7;
        this.zoomState = mutableState8;
        this.fontState = mutableState9;
        this.themeState = mutableState10;
        this.prefs = sharedPreferences;
        this.seamless = z;
        this.readingState = mutableState11;
        this.mangaDao = mangaDao;
        this.bookmarkState = mutableState12;
        this.historyState = mutableState13;
        this.delegate = composeInvoker;
        this.loadingState = mutableState14;
        this.errorState = mutableState15;
        this.selectionState = mutableState16;
        this.downloadState = mutableState17;
        this.sortState = mutableState18;
        this.filterState = intProperty;
        this.onVolumeChanged = mutableState19;
        this.uiState = actionCallback2;
        this.resultFlow = mutableState20;
        this.tabState = mutableState21;
        this.onAction = actionCallback;
        this.repository = mutableState22;
        this.cursorState = mutableState23;
        this.timerState = mutableState24;
        this.progressBarState = mutableState25;
        this.visibleState = actionCallback22;
        this.eventFlow = mutableState26;
        this.app = app;
        this.sessionState = mutableState27;
        this.onPageChanged = intProperty2;
        this.onLoaded = intProperty3;
        this.zoomFloat = floatState2;
        this.listener = intProperty4;
        this.modeState = mutableState28;
        this.pendingState = mutableState29;
        this.activity = activity;
        this.restoreState = mutableState30;
        this.countState = mutableState31;
    }

    @Override
    public final Object invoke() {
        // The getSeamlessNextVolume setting must be on before anything else is checked.
        if (((ReaderConfig) this.readerConfigState.getValue()).getSeamlessNextVolume()) {
            MutableState mutableState = this.chaptersState;
            // A next volume can only exist when the list has at least two entries.
            if (((List) mutableState.getValue()).size() >= 2) {
                long jElapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime counts from boot and ignores wall-clock changes. For example, a
                // last switch at 10000 ms and now 12500 ms gives 2500, which is below the limit,
                // so invoke returns FALSE.
                MutableState mutableState2 = this.lastSwitchTimeState;
                // at most one switch every 3 seconds
                if (jElapsedRealtime - ((Number) mutableState2.getValue()).longValue() >= 3000) {
                    MutableState mutableState3 = this.currentChapterTitleState;
                    // ReaderActionsKt.currentChapterTitle derives the title from
                    // currentChapterTitleState.
                    String currentTitle = ReaderActionsKt.currentChapterTitle(mutableState3);
                    Iterator it = ((List) mutableState.getValue()).iterator();
                    int i = 0;
                    while (true) {
                        if (it.hasNext()) {
                            String str = ((BookEntry) it.next()).title;
                            // An entry matches when its title equals the current title or either
                            // one contains the other. The first match wins. For example, entries
                            // ["Vol 1", "Vol 2"] with current "Vol 1 Part" match index 0.
                            if (Intrinsics.areEqual(str, currentTitle) || StringPredicates.contains(currentTitle, str, false) || StringPredicates.contains(str, currentTitle, false)) {
                                break;
                            }
                            i++;
                        } else {
                            // -1 marks that no entry matched, and invoke then returns FALSE.
                            i = -1;
                            break;
                        }
                    }
                    if (i != -1) {
                        int i2 = i + 1;
                        // When the match is the last entry there is no next volume, so nothing is
                        // launched.
                        if (i2 < ((List) mutableState.getValue()).size()) {
                            BookEntry bookEntry = (BookEntry) ((List) mutableState.getValue()).get(i2);
                            // The time is stamped before the launch, so a second call within 3
                            // seconds is refused even while the switch is still running.
                            mutableState2.setValue(jElapsedRealtime);
                            CoroutineScope coroutineContextOwner = this.scope;
                            // Launches the switch and returns without waiting. The coroutine gets
                            // the chosen entry plus every captured state and service.
                            BuildersKt2.launch(coroutineContextOwner, null, null, new NextVolumeLauncher(bookEntry, this.context, this.navigator, this.bookState, this.progressState, this.orientationLock, coroutineContextOwner, this.scrollState, mutableState, mutableState3, this.zoomState, this.fontState, this.themeState, this.prefs, this.seamless, this.readingState, this.mangaDao, this.bookmarkState, this.historyState, this.delegate, this.loadingState, this.errorState, this.selectionState, this.readerConfigState, this.downloadState, this.sortState, this.filterState, this.onVolumeChanged, this.uiState, this.resultFlow, this.tabState, this.onAction, this.repository, this.cursorState, this.timerState, this.progressBarState, this.visibleState, this.eventFlow, this.app, this.sessionState, this.onPageChanged, this.onLoaded, this.zoomFloat, this.listener, this.modeState, this.pendingState, this.activity, this.restoreState, this.countState, null), 3);
                            // TRUE tells the caller that a switch has started.
                            return Boolean.TRUE;
                        }
                    }
                }
            }
        }
        return Boolean.FALSE;
    }
}
