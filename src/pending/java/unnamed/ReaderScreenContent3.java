/*
 * Captures every value the reader screen's action content needs and, when called with three
 * arguments, forwards all of them to ReaderActionsKt.readerActions. The constructor stores its 88
 * parameters in 88 final fields in the same order, and invoke passes those fields in that order
 * followed by the three call arguments. Beyond the casts, the object does no work of its own. Most
 * fields are MutableState holders shared by reference, so readerActions sees later writes to them;
 * the long and boolean fields are copies fixed at construction.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dorvatix.App;
import com.dorvatix.data.MangaDao;

import java.util.List;

/**
 * invoke is the only method, and calling it again repeats the same forward with the same captured
 * values.
 */
public final class ReaderScreenContent3 implements SuspendFunction3 {
    /**
     * Primitive id passed first to readerActions; pointing at another book needs a new instance.
     */
    public final long bookId;
    public final MutableState title;
    public final MutableState author;
    public final MutableState cover;
    /**
     * Stored as given, not copied, so changes made to this list elsewhere are visible when invoke
     * runs.
     */
    public final List chapters;
    public final IntProperty progress;
    /**
     * The five boolean fields are fixed at construction; a changed flag reaches readerActions only
     * through a new instance.
     */
    public final boolean isOffline;
    public final boolean isCompactLayout;
    public final ComposeInvoker navigator;
    /**
     * Scope handed to readerActions; this class launches nothing itself.
     */
    public final CoroutineContextOwner coroutineScope;
    public final MangaDao mangaDao;
    public final ValueCallback changeMode;
    /**
     * The Context here and the Activity below are held by strong reference for as long as this
     * object lives.
     */
    public final Context context;
    public final boolean isLandscape;
    public final ActionCallback goBack;
    /**
     * Forwarded without being read by this class.
     */
    public final SharedPreferences prefs;
    public final MutableState isLoading;
    public final ActionCallback2 onPageChange;
    public final boolean fullscreen;
    public final boolean immersive;
    public final Activity activity;
    public final App app;
    /**
     * Composable content forwarded as a value; this class never invokes it.
     */
    public final ComposableLambda content;
    public final MutableState isEditing;
    public final MutableState theme;
    public final MutableState fontFamily;
    public final IntProperty pageIndex;
    public final MutableState fontSize;
    public final ReaderSession readingPrefs;
    public final MutableState lineHeight;
    public final MutableState lineSpacing;
    public final MutableState marginSize;
    public final MutableState columns;
    public final MutableState readingMode;
    public final MutableState autoScroll;
    public final MutableState keepScreenOn;
    public final PageChangeEvent pageEvent;
    public final MutableState pageLayout;
    public final MutableState showPageNumbers;
    public final MutableState paddingTop;
    public final MutableState paddingStart;
    public final MutableState paddingBottom;
    public final MutableState imageScale;
    public final MutableState volume;
    public final MutableState scrollSpeed;
    /**
     * The FloatState2, FloatProperty and IntProperty fields are forwarded like the MutableState
     * ones, as holder objects rather than current numbers.
     */
    public final FloatState2 pageOffset;
    public final MutableState ttsPitch;
    public final MutableState ttsVoice;
    public final MutableState scrollOffset;
    public final MutableState dualPage;
    public final MutableState textScale;
    public final MutableState ttsEnabled;
    public final FloatState2 zoomOffset;
    public final MutableState ttsSpeed;
    public final IntProperty bookmarkCount;
    public final IntProperty pageProgress;
    public final FloatProperty brightness;
    public final MutableState pageTurnStyle;
    public final MutableState highlightColor;
    public final MutableState nightMode;
    public final MutableState sepiaMode;
    public final MutableState tapZones;
    public final MutableState spreadMode;
    public final MutableState clockVisible;
    public final FloatState2 scrollPosition;
    public final MutableState pageCount;
    public final MutableState exportFormat;
    public final MutableState bookmark;
    public final MutableState shareTarget;
    public final MutableState annotationsOn;
    public final MutableState navBarVisible;
    public final IntProperty highlightCount;
    public final MutableState notesVisible;
    public final MutableState currentPage;
    public final MutableState statusBarVisible;
    public final MutableState zoom;
    public final MutableState soundOn;
    public final MutableState vibrateOn;
    public final MutableState sleepTimer;
    public final MutableState idleTimeout;
    public final MutableState orientationLock;
    public final MutableState timerSeconds;
    public final MutableState searchQuery;
    public final IntProperty chapterProgress;
    public final MutableState showSettings;
    public final MutableState showChapters;
    public final MutableState showBookmarks;
    public final MutableState showSearch;

    /**
     * Parameter order, field order and the argument order in invoke must stay aligned. Many
     * parameters share the MutableState type, so a swap would still compile and send one state to
     * another's position.
     */
    public ReaderScreenContent3(long bookId, MutableState title, MutableState author, MutableState cover, List chapters,
            IntProperty progress, boolean isOffline, boolean isCompactLayout, ComposeInvoker navigator,
            CoroutineContextOwner coroutineScope, MangaDao mangaDao, ValueCallback changeMode, Context context,
            boolean isLandscape, ActionCallback goBack, SharedPreferences prefs, MutableState isLoading,
            ActionCallback2 onPageChange, boolean fullscreen, boolean immersive, Activity activity, App app,
            ComposableLambda content, MutableState isEditing, MutableState theme, MutableState fontFamily,
            IntProperty pageIndex, MutableState fontSize, ReaderSession readingPrefs, MutableState lineHeight,
            MutableState lineSpacing, MutableState marginSize, MutableState columns, MutableState readingMode,
            MutableState autoScroll, MutableState keepScreenOn, PageChangeEvent pageEvent, MutableState pageLayout,
            MutableState showPageNumbers, MutableState paddingTop, MutableState paddingStart,
            MutableState paddingBottom, MutableState imageScale, MutableState volume, MutableState scrollSpeed,
            FloatState2 pageOffset, MutableState ttsPitch, MutableState ttsVoice, MutableState scrollOffset,
            MutableState dualPage, MutableState textScale, MutableState ttsEnabled, FloatState2 zoomOffset,
            MutableState ttsSpeed, IntProperty bookmarkCount, IntProperty pageProgress, FloatProperty brightness,
            MutableState pageTurnStyle, MutableState highlightColor, MutableState nightMode, MutableState sepiaMode,
            MutableState tapZones, MutableState spreadMode, MutableState clockVisible, FloatState2 scrollPosition,
            MutableState pageCount, MutableState exportFormat, MutableState bookmark, MutableState shareTarget,
            MutableState annotationsOn, MutableState navBarVisible, IntProperty highlightCount,
            MutableState notesVisible, MutableState currentPage, MutableState statusBarVisible, MutableState zoom,
            MutableState soundOn, MutableState vibrateOn, MutableState sleepTimer, MutableState idleTimeout,
            MutableState orientationLock, MutableState timerSeconds, MutableState searchQuery,
            IntProperty chapterProgress, MutableState showSettings, MutableState showChapters,
            MutableState showBookmarks, MutableState showSearch) {
        // Assignments only; no argument is checked for null, so a null reaches readerActions
        // unchanged.
        this.bookId = bookId;
        this.title = title;
        this.author = author;
        this.cover = cover;
        this.chapters = chapters;
        this.progress = progress;
        this.isOffline = isOffline;
        this.isCompactLayout = isCompactLayout;
        this.navigator = navigator;
        this.coroutineScope = coroutineScope;
        this.mangaDao = mangaDao;
        this.changeMode = changeMode;
        this.context = context;
        this.isLandscape = isLandscape;
        this.goBack = goBack;
        this.prefs = prefs;
        this.isLoading = isLoading;
        this.onPageChange = onPageChange;
        this.fullscreen = fullscreen;
        this.immersive = immersive;
        this.activity = activity;
        this.app = app;
        this.content = content;
        this.isEditing = isEditing;
        this.theme = theme;
        this.fontFamily = fontFamily;
        this.pageIndex = pageIndex;
        this.fontSize = fontSize;
        this.readingPrefs = readingPrefs;
        this.lineHeight = lineHeight;
        this.lineSpacing = lineSpacing;
        this.marginSize = marginSize;
        this.columns = columns;
        this.readingMode = readingMode;
        this.autoScroll = autoScroll;
        this.keepScreenOn = keepScreenOn;
        this.pageEvent = pageEvent;
        this.pageLayout = pageLayout;
        this.showPageNumbers = showPageNumbers;
        this.paddingTop = paddingTop;
        this.paddingStart = paddingStart;
        this.paddingBottom = paddingBottom;
        this.imageScale = imageScale;
        this.volume = volume;
        this.scrollSpeed = scrollSpeed;
        this.pageOffset = pageOffset;
        this.ttsPitch = ttsPitch;
        this.ttsVoice = ttsVoice;
        this.scrollOffset = scrollOffset;
        this.dualPage = dualPage;
        this.textScale = textScale;
        this.ttsEnabled = ttsEnabled;
        this.zoomOffset = zoomOffset;
        this.ttsSpeed = ttsSpeed;
        this.bookmarkCount = bookmarkCount;
        this.pageProgress = pageProgress;
        this.brightness = brightness;
        this.pageTurnStyle = pageTurnStyle;
        this.highlightColor = highlightColor;
        this.nightMode = nightMode;
        this.sepiaMode = sepiaMode;
        this.tapZones = tapZones;
        this.spreadMode = spreadMode;
        this.clockVisible = clockVisible;
        this.scrollPosition = scrollPosition;
        this.pageCount = pageCount;
        this.exportFormat = exportFormat;
        this.bookmark = bookmark;
        this.shareTarget = shareTarget;
        this.annotationsOn = annotationsOn;
        this.navBarVisible = navBarVisible;
        this.highlightCount = highlightCount;
        this.notesVisible = notesVisible;
        this.currentPage = currentPage;
        this.statusBarVisible = statusBarVisible;
        this.zoom = zoom;
        this.soundOn = soundOn;
        this.vibrateOn = vibrateOn;
        this.sleepTimer = sleepTimer;
        this.idleTimeout = idleTimeout;
        this.orientationLock = orientationLock;
        this.timerSeconds = timerSeconds;
        this.searchQuery = searchQuery;
        this.chapterProgress = chapterProgress;
        this.showSettings = showSettings;
        this.showChapters = showChapters;
        this.showBookmarks = showBookmarks;
        this.showSearch = showSearch;
    }

    /**
     * Expects an Anchor, a ComposerScope and a boxed Integer, in that order. Another type fails
     * its cast with ClassCastException, and a null third argument fails unboxing with
     * NullPointerException.
     */
    @Override // unnamed.SuspendFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Anchor anchor = (Anchor) obj;
        ComposerScope composer = (ComposerScope) obj2;
        int bitmap = ((Integer) obj3).intValue();
        // The 88 captured fields go first and the three call arguments last, 91 arguments in all;
        // a new field must be added at the matching position here and in readerActions.
        ReaderActionsKt.readerActions(this.bookId, this.title, this.author, this.cover, this.chapters, this.progress,
                this.isOffline, this.isCompactLayout, this.navigator, this.coroutineScope, this.mangaDao,
                this.changeMode, this.context, this.isLandscape, this.goBack, this.prefs, this.isLoading,
                this.onPageChange, this.fullscreen, this.immersive, this.activity, this.app, this.content,
                this.isEditing, this.theme, this.fontFamily, this.pageIndex, this.fontSize, this.readingPrefs,
                this.lineHeight, this.lineSpacing, this.marginSize, this.columns, this.readingMode, this.autoScroll,
                this.keepScreenOn, this.pageEvent, this.pageLayout, this.showPageNumbers, this.paddingTop,
                this.paddingStart, this.paddingBottom, this.imageScale, this.volume, this.scrollSpeed,
                this.pageOffset, this.ttsPitch, this.ttsVoice, this.scrollOffset, this.dualPage, this.textScale,
                this.ttsEnabled, this.zoomOffset, this.ttsSpeed, this.bookmarkCount, this.pageProgress,
                this.brightness, this.pageTurnStyle, this.highlightColor, this.nightMode, this.sepiaMode,
                this.tapZones, this.spreadMode, this.clockVisible, this.scrollPosition, this.pageCount,
                this.exportFormat, this.bookmark, this.shareTarget, this.annotationsOn, this.navBarVisible,
                this.highlightCount, this.notesVisible, this.currentPage, this.statusBarVisible, this.zoom,
                this.soundOn, this.vibrateOn, this.sleepTimer, this.idleTimeout, this.orientationLock,
                this.timerSeconds, this.searchQuery, this.chapterProgress, this.showSettings, this.showChapters,
                this.showBookmarks, this.showSearch, anchor, composer, bitmap);
        // Always returns Unit; any result of readerActions is discarded.
        return Unit.INSTANCE;
    }
}
